// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), in the package where the
// project's files name it: the show call its loaders implement.
package app.scarmodel;

import android.app.Activity;

public interface AdShowable {
    void show2(Activity activity);
}
