// Stand-in for Facebook's codeless-indexing timer task (the SDK part copied into app.indexing): it
// would send the resumed activity's UI tree to Facebook's Graph API, which is not available here,
// so each run sends nothing.
package app.indexing;

import java.util.TimerTask;

public class UiTreeTask extends TimerTask {
    public final Object uploader;

    public UiTreeTask(Object uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
    }
}
