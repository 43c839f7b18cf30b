/*
 * Maps color resource names to int identifiers, so code can ask the resources for a color by
 * constant rather than by string. The values run from 2131100278 to 2131100335, 58 constants in
 * all, rising by one per line in the same order as the names. Each is a static final int, a
 * compile-time constant that Java copies into any class reading it, so a changed value reaches
 * callers only once they are recompiled.
 */
package com.bradalix.pixel;

public final class R$color {
    /**
     * These are identifiers, not colors: 2131100278 is a lookup key, and the color it names is
     * resolved through the resources at run time.
     */
    public static final int mbridge_black = 2131100278;
    public static final int mbridge_black_66 = 2131100279;
    public static final int mbridge_black_alpha_50 = 2131100280;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100281;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100282;
    /**
     * The digits in these two names are part of the names only; the constants still hold
     * identifiers, 2131100283 and 2131100284.
     */
    public static final int mbridge_color_999999 = 2131100283;
    public static final int mbridge_color_cc000000 = 2131100284;
    public static final int mbridge_common_white = 2131100285;
    public static final int mbridge_cpb_blue = 2131100286;
    public static final int mbridge_cpb_blue_dark = 2131100287;
    public static final int mbridge_cpb_green = 2131100288;
    public static final int mbridge_cpb_green_dark = 2131100289;
    public static final int mbridge_cpb_grey = 2131100290;
    public static final int mbridge_cpb_red = 2131100291;
    public static final int mbridge_cpb_red_dark = 2131100292;
    public static final int mbridge_cpb_white = 2131100293;
    public static final int mbridge_dd_grey = 2131100294;
    public static final int mbridge_ee_grey = 2131100295;
    /**
     * Names that share a word are still unrelated ints: mbridge_interstitial_black (2131100296)
     * and mbridge_black (2131100278) are separate entries, 18 apart.
     */
    public static final int mbridge_interstitial_black = 2131100296;
    public static final int mbridge_interstitial_white = 2131100297;
    public static final int mbridge_more_offer_list_bg = 2131100298;
    public static final int mbridge_nativex_cta_txt_nor = 2131100299;
    public static final int mbridge_nativex_cta_txt_pre = 2131100300;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131100301;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131100302;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131100303;
    public static final int mbridge_nativex_sound_bg = 2131100304;
    public static final int mbridge_purple_200 = 2131100305;
    public static final int mbridge_purple_500 = 2131100306;
    public static final int mbridge_purple_700 = 2131100307;
    /**
     * Names with the mbridge_reward_ prefix sort together, so this group fills fifteen consecutive
     * values, 2131100308 to 2131100322.
     */
    public static final int mbridge_reward_black = 2131100308;
    public static final int mbridge_reward_cta_bg = 2131100309;
    public static final int mbridge_reward_desc_textcolor = 2131100310;
    public static final int mbridge_reward_endcard_hor_bg = 2131100311;
    public static final int mbridge_reward_endcard_land_bg = 2131100312;
    public static final int mbridge_reward_endcard_line_bg = 2131100313;
    public static final int mbridge_reward_endcard_vast_bg = 2131100314;
    public static final int mbridge_reward_kiloo_background = 2131100315;
    public static final int mbridge_reward_layer_text_bg = 2131100316;
    public static final int mbridge_reward_minicard_bg = 2131100317;
    public static final int mbridge_reward_six_black_transparent = 2131100318;
    public static final int mbridge_reward_six_black_transparent1 = 2131100319;
    public static final int mbridge_reward_six_black_transparent2 = 2131100320;
    public static final int mbridge_reward_title_textcolor = 2131100321;
    public static final int mbridge_reward_white = 2131100322;
    public static final int mbridge_teal_200 = 2131100323;
    public static final int mbridge_teal_700 = 2131100324;
    /**
     * The alert-view button colors come in default and pressed pairs, and each pair sits on
     * adjacent values, for example 2131100326 and 2131100327 for the cancel button background.
     */
    public static final int mbridge_video_common_alertview_bg = 2131100325;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100326;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100327;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100328;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100329;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100330;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100331;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100332;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100333;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100334;
    /**
     * mbridge_white, 2131100335, closes the range and is distinct from mbridge_common_white
     * (2131100285) and mbridge_reward_white (2131100322).
     */
    public static final int mbridge_white = 2131100335;
}
