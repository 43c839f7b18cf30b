// Stand-in for PageIndicatorView (com.romandanylyk, renamed in the project)'s indicator.IndicatorHolder (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package indicator;

public class IndicatorHolder {
    private final int count;
    public Object indicator;

    public IndicatorHolder(int count) {
        this.count = count;
    }

    public void update(indicatorvalue.AnimationValue value) {
    }
}
