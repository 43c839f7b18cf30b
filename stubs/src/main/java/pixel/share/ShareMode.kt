// Stand-in for the Facebook SDK's share dialog modes (the SDK is not served), in the package where
// pixel/share names them: only those it uses.
package pixel.share

enum class ShareMode {
    AUTOMATIC,
    NATIVE,
    WEB,
    FEED,
}
