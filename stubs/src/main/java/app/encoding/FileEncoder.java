// Stand-in for Glide's Encoder (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the member the merge overrides.
package app.encoding;

import java.io.File;

public interface FileEncoder {
    boolean writeStream(Object data, File file, EncodeOptions options);
}
