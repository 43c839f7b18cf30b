/*
 * Holds per-event parameter restriction rules parsed from a JSON string in the app settings and
 * answers lookups against them. loadRules must run before getRestrictiveParam can find anything.
 * Each successful load replaces rules and processEventNames as a whole. Lookups scan a copy of
 * rules. Both methods do nothing while CrashShield reports this object as tracked. Exceptions are
 * swallowed; only other Throwables are reported.
 */
package app.analytics.restrictive

import app.shield.CrashShield
import com.facebook.D_2
import com.facebook.internal.F_2
import com.facebook.internal.h0_2
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 限制事件配置 - 从应用 settings（[F_2.f]）解析限制规则。
 *
 * 管理 [rules] 限制规则集与 [processEventNames] 集合，提供 [loadRules] 从
 * 配置加载、[getRestrictiveParam] 返回某事件某参数的限制值。
 */
object RestrictiveEventConfig {

    /** 限制规则列表（每条规则含事件名与限制参数集合） */
    @JvmField
    val rules: ArrayList<RestrictiveRule> = ArrayList()

    /** 需要本地处理的事件名集合（并发安全） */
    @JvmField
    val processEventNames: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()

    @JvmField
    var loaded: Boolean = false

    /**
     * 获取 [eventName] 事件 [paramName] 参数的限制值；命中返回限制字符串，否则 `null`。
     */
    fun getRestrictiveParam(eventName: String?, paramName: String?): String? {
        // While CrashShield tracks this object, every lookup yields null without reading rules.
        if (CrashShield.isTracked(this)) {
            return null
        }
        try {
            // The loop walks a copy, so additions or clears made by loadRules during the loop do
            // not affect it.
            val rules = ArrayList(rules)
            for (rule in rules) {
                if (rule != null && eventName == rule.eventName) {
                    val restrictiveParams: Map<String, String> = rule.restrictiveParams
                    // The first rule whose event matches decides. Example: a rule for event "e"
                    // mapping "p" to "x" makes ("e", "p") return "x", and ("e", "q") return null.
                    for (restrictiveParam in restrictiveParams.keys) {
                        if (paramName == restrictiveParam) {
                            return restrictiveParams[restrictiveParam]
                        }
                    }
                }
            }
        } catch (_: Exception) {
        } catch (earlyExit: Throwable) {
            // The Exception catch comes first, so only Errors and other non-Exception Throwables
            // reach trackAndReport.
            CrashShield.trackAndReport(this, earlyExit)
        }
        return null
    }

    /** 从应用 settings 解析限制规则与需处理事件名（解析失败时静默返回） */
    fun loadRules() {
        if (CrashShield.isTracked(this)) {
            return
        }
        val restrictiveEventJSONString: JSONObject
        try {
            // Missing settings, or a null or empty o, end the load with the previous rules
            // untouched.
            val appSettings = F_2.f(D_2.b(), false) ?: return
            val o = appSettings.o
            if (o.isNullOrEmpty()) {
                return
            }
            // Malformed JSON throws here and is caught below, so the old rules survive a bad
            // payload.
            restrictiveEventJSONString = JSONObject(o)
        } catch (_: Exception) {
            return
        } catch (earlyExit: Throwable) {
            CrashShield.trackAndReport(this, earlyExit)
            return
        }
        try {
            // Rules are cleared only after the payload has parsed, never before.
            this.rules.clear()
        } catch (_: Exception) {
            return
        } catch (earlyExit: Throwable) {
            CrashShield.trackAndReport(this, earlyExit)
            return
        }
        try {
            this.processEventNames.clear()
            val keys = restrictiveEventJSONString.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // A value that is not a JSON object throws, which ends the loop and keeps only the
                // keys read so far.
                val restrictiveParamJson = restrictiveEventJSONString.getJSONObject(key) ?: continue
                val restrictiveParamsJson: JSONObject? = restrictiveParamJson.optJSONObject("restrictive_param")
                val rule = RestrictiveRule()
                rule.eventName = key
                rule.restrictiveParams = HashMap()
                // An event enters rules only when restrictive_param is an object. For
                // {"a":{"process_event_name":1},"b":{"restrictive_param":{"k":"v"}}}, rules holds
                // b and processEventNames holds a.
                if (restrictiveParamsJson != null) {
                    rule.restrictiveParams = h0_2.i(restrictiveParamsJson)
                    this.rules.add(rule)
                }
                // Only the presence of the key counts; its value is ignored.
                if (restrictiveParamJson.has("process_event_name")) {
                    this.processEventNames.add(key)
                }
            }
        } catch (_: Exception) {
            return
        } catch (earlyExit: Throwable) {
            CrashShield.trackAndReport(this, earlyExit)
        }
    }
}
