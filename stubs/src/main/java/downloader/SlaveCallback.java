// Stand-in for an unidentified downloader SDK's downloader.SlaveCallback (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package downloader;

public interface SlaveCallback {
    void onFileReady(java.io.File file);
}
