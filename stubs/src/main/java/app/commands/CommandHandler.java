// Stand-in for an ad SDK's command handler (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the members the merge overrides.
package app.commands;

import java.util.HashMap;

public interface CommandHandler {
    boolean hasRequiredArguments(String method, HashMap<?, ?> arguments);

    String stripPrefix(String path);
}
