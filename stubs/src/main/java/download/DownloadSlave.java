// Stand-in for an unidentified downloader SDK's download.DownloadSlave (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package download;

public class DownloadSlave {
    public DownloadListener listener;
    public java.io.File file;
    public Runnable callback;
}
