// Stand-in for Glide's LazyBitmapDrawableResource (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the wrapper it builds.
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import app.resource.ImageResource;

public class LazyDrawableResource implements ImageResource<BitmapDrawable> {
    private final Resources resources;
    private final ImageResource<?> bitmap;

    public LazyDrawableResource(Resources resources, ImageResource<?> bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }
}
