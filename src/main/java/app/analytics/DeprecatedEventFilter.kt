/*
 * Keeps a set of deprecated event names and a list of per-event parameter rules, both filled by
 * loadDeprecatedEvents from a JSON object keyed by event name, and removes events whose name is in
 * that set from a list in place. filterDeprecatedEvents does nothing until enabled is set true, so
 * loading and enabling must both happen before it removes anything. Both methods return early
 * while CrashShield reports the class as tracked, and pass any Throwable to CrashShield instead of
 * throwing.
 */
package app.analytics

import app.shield.CrashShield
import com.facebook.appevents.i_2
import com.facebook.internal.F_2
import com.facebook.internal.h0_2
import org.json.JSONObject

object DeprecatedEventFilter {
    @JvmField
    var enabled = false
    @JvmField
    val deprecatedEvents = HashSet<String>()
    @JvmField
    val rules = ArrayList<DeprecatedParamRule>()

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<i_2>) {
        if (CrashShield.isTracked(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator changes the list in place without a
            // ConcurrentModificationException; for example, names [a, b] with b deprecated leave
            // [a].
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEvents.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (th: Throwable) {
            CrashShield.trackAndReport(DeprecatedEventFilter::class.java, th)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isTracked(this)) {
            return
        }
        try {
            val appSettings = F_2.f(com.facebook.D_2.b(), false)
            if (appSettings == null) {
                return
            }
            val eventBindings = appSettings.o
            if (eventBindings == null || eventBindings.length <= 0) {
                return
            }
            val json = JSONObject(eventBindings)
            // rules is rebuilt from scratch on each load, while deprecatedEvents only gains names
            // across calls.
            rules.clear()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val eventConfig = json.getJSONObject(key)
                if (eventConfig != null) {
                    // An entry flagged is_deprecated_event goes into deprecatedEvents; any other
                    // entry becomes a rule, whose parameter list stays empty when deprecated_param
                    // is absent.
                    if (eventConfig.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(key)
                    } else {
                        val paramsArray = eventConfig.optJSONArray("deprecated_param")
                        val params = ArrayList<String>()
                        rules.add(DeprecatedParamRule(key, params).also { deprecatedParamRule ->
                            if (paramsArray != null) {
                                deprecatedParamRule.deprecateParams =
                                    h0_2.g(paramsArray)
                            }
                        })
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashShield.trackAndReport(this, th)
        }
    }
}
