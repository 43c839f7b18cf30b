// Stand-in for FileDownloader's download database default maintainer (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the constructor it calls.
package app.database;

public class DefaultMaintainer implements DatabaseMaintainer {
    public final DownloadDatabase database;
    public final Object models;
    public final Object connections;

    public DefaultMaintainer(DownloadDatabase database, Object models, Object connections) {
        this.database = database;
        this.models = models;
        this.connections = connections;
    }
}
