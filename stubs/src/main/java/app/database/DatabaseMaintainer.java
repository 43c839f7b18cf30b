// Stand-in for FileDownloader's download database maintainer (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: returned only.
package app.database;

public interface DatabaseMaintainer {
}
