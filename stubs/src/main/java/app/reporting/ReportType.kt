// Stand-in for the Facebook SDK's kinds of crash report (the SDK is not served), in the package where
// app/shield and app/crash name it: only the kinds they use.
package app.reporting

enum class ReportType {
    CrashShield,
    CrashReport,
}
