// Stand-in for android-startup (renamed in the project)'s startup.StartupCostTimesUtils (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package startup;

public class StartupCostTimesUtils {
    public static Long startRecord;
    public static final java.util.Map<String, Object> costTimesMap = new java.util.LinkedHashMap<>();
}
