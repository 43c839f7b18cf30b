// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk): no network; a bid request
// answers "no fill" on the main looper, so the MAX load goes on without a bid.
package com.amazon.device.ads;

/** Never handed out by the stand-in (no bid ever fills); the callbacks name its type. */
public class DTBAdResponse {
}
