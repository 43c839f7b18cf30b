/*
 * Lists four style identifiers, 2131952935 to 2131952938, one apart: two common activity styles
 * and two themes.
 */
package com.bradalix.pixel;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131952935;
    public static final int mbridge_reward_theme = 2131952936;
    public static final int mbridge_transparent_common_activity_style = 2131952937;
    public static final int mbridge_transparent_theme = 2131952938;
}
