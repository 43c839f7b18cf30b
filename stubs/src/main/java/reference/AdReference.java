// Stand-in for the Unity Ads SCAR adapter's ad reference (the SDK is not served), in the package
// where the project's files name it: only the field they read.
package reference;

public class AdReference {
    public String requestAgent;
}
