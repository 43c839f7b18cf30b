// Stand-in for the Facebook SDK's on-device model tasks (the SDK is not served), in the package where
// app/integrity names it: only the task it uses.
package app.ml

enum class IntegrityTask {
    MTML_INTEGRITY_DETECT,
}
