// Stand-in for BidMachine's media3's io.bidmachine.media3.ui.t_2 (the SDK is not served), under the name the project calls: only
// the type the project's files name; it has no members.
package io.bidmachine.media3.ui;

public class t_2 {
}
