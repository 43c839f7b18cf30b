// Stand-in for Facebook's com.facebook.r_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook;

public class r_2 extends android.widget.Button {
    public String c;
    public android.view.View.OnClickListener d;
    public android.view.View.OnClickListener f_3;

    public r_2(android.content.Context context) {
        super(context);
    }
}
