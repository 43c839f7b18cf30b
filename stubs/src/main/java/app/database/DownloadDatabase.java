// Stand-in for FileDownloader's download database (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the members the merge overrides, under the names it gives them.
package app.database;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import java.util.ArrayList;

public interface DownloadDatabase {
    void clear();

    boolean remove(int id);

    void removeById(int id);

    void updateProgress(int id, String etag, long sofar, long total, int count);

    void saveModel(FileDownloadModel model);

    FileDownloadModel getModel(int id);

    void updateConnectionOffset(int id, long offset, int index);

    void insertConnection(ConnectionModel connection);

    void deleteConnections(int id);

    ArrayList<ConnectionModel> getConnections(int id);

    void markCompleted(long total, String etag, String fileName, int id);

    void markError(int id, long soFar, Exception exception);

    void markFailed(int id, Exception exception);

    void markPaused(int id, long soFar);

    void updateConnectionCount(int id, int connectionCount);

    void markRetry(int id, long soFar);

    DatabaseMaintainer newTransaction();
}
