// Stand-in for PageIndicatorView (com.romandanylyk)'s com.rd.PageIndicatorView (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.rd;

public class PageIndicatorView extends android.view.View {
    public static class Manager {
        public void d() {
        }
    }

    public final Manager b = new Manager();

    public PageIndicatorView(android.content.Context context) {
        super(context);
    }
}
