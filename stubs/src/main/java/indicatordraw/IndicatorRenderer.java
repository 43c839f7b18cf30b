// Stand-in for PageIndicatorView (com.romandanylyk, renamed in the project)'s indicatordraw.IndicatorRenderer (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package indicatordraw;

public class IndicatorRenderer {
    private final indicatormodel.IndicatorConfig config;
    private final Object listener;

    public IndicatorRenderer(indicatormodel.IndicatorConfig config, Object listener) {
        this.config = config;
        this.listener = listener;
    }
}
