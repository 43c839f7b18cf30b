// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), in the package where the
// project's files name it: the load listener, passed on only.
package app.scarmodel;

public interface AdLoadListener {
}
