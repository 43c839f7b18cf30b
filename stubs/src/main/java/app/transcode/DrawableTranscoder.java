// Stand-in for Glide's ResourceTranscoder (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the member the merge overrides.
package app.transcode;

import app.encoding.EncodeOptions;
import app.resource.ImageResource;

public interface DrawableTranscoder {
    ImageResource<?> wrapDrawable(ImageResource<?> resource, EncodeOptions options);
}
