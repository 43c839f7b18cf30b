// Stand-in for FileDownloader (its message station, renamed in the project)'s download.MessageReceiver (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package download;

public interface MessageReceiver {
    void receive(com.liulishuo.filedownloader.message.MessageSnapshot snapshot);
}
