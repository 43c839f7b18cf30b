// Stand-in for PageIndicatorView (com.romandanylyk, renamed in the project)'s indicatormodel.IndicatorConfig (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package indicatormodel;

public class IndicatorConfig {
}
