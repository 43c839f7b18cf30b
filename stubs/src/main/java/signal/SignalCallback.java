// Stand-in for the Unity Ads SCAR adapter's signal result callback (the SDK is not served), in the
// package where the project's files name it: held and passed on only, so it has no members.
package signal;

public interface SignalCallback {
}
