/*
 * Callback that delivers a raw list of results, whether they came from the network server, and
 * whether more pages remain.
 */
package app.list;

import java.util.List;

public interface ResultCallback {
    void onResult(List data, boolean isNetServer, boolean morePage);
}
