// Stand-in for the Facebook SDK's on-device model runner (the SDK is not served), in the package where
// app/integrity names it. The SDK downloads its models from its servers; no model is available here,
// so detect gives no result, which the caller reads as "none".
package app.ml

object IntegrityEngine {
    fun detect(task: IntegrityTask, dense: Array<FloatArray>, texts: Array<String?>): Array<String?>? = null
}
