/*
 * Names 39 layout resources with identifiers 2131558698 to 2131558736, one apart and in name
 * order. A layout identifier selects which layout to inflate. It is unrelated to the view ids in
 * the id class even where the names match, as with mbridge_bt_container. These are compile-time
 * constants, so callers embed the values when they compile.
 */
package com.bradalix.pixel;

public final class R$layout {
    public static final int mbridge_bt_container = 2131558698;
    public static final int mbridge_cm_alertview = 2131558699;
    public static final int mbridge_cm_feedback_notice_layout = 2131558700;
    public static final int mbridge_cm_feedbackview = 2131558701;
    public static final int mbridge_cm_loading_layout = 2131558702;
    public static final int mbridge_interstitial_activity = 2131558703;
    public static final int mbridge_more_offer_activity = 2131558704;
    public static final int mbridge_nativex_fullbasescreen = 2131558705;
    public static final int mbridge_nativex_fullscreen_top = 2131558706;
    public static final int mbridge_nativex_mbmediaview = 2131558707;
    public static final int mbridge_nativex_playerview = 2131558708;
    public static final int mbridge_order_layout_item = 2131558709;
    /**
     * Landscape and portrait variants are separate identifiers, here 2131558710 and 2131558711;
     * nothing in this class chooses between them.
     */
    public static final int mbridge_order_layout_list_landscape = 2131558710;
    public static final int mbridge_order_layout_list_portrait = 2131558711;
    public static final int mbridge_playercommon_player_view = 2131558712;
    /**
     * The templete and templete_transparent entries are separate layouts on adjacent values,
     * 2131558713 and 2131558714.
     */
    public static final int mbridge_reward_activity_video_templete = 2131558713;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558714;
    public static final int mbridge_reward_clickable_cta = 2131558715;
    public static final int mbridge_reward_end_card_layout_landscape = 2131558716;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558717;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558718;
    public static final int mbridge_reward_endcard_h5 = 2131558719;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558720;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558721;
    public static final int mbridge_reward_endcard_native_hor = 2131558722;
    public static final int mbridge_reward_endcard_native_land = 2131558723;
    public static final int mbridge_reward_endcard_vast = 2131558724;
    /**
     * The layer_floor numeric suffixes are part of the names and sort as text: _302, _5002010,
     * _802, _904, then _bottom.
     */
    public static final int mbridge_reward_layer_floor = 2131558725;
    public static final int mbridge_reward_layer_floor_302 = 2131558726;
    public static final int mbridge_reward_layer_floor_5002010 = 2131558727;
    public static final int mbridge_reward_layer_floor_802 = 2131558728;
    public static final int mbridge_reward_layer_floor_904 = 2131558729;
    public static final int mbridge_reward_layer_floor_bottom = 2131558730;
    public static final int mbridge_reward_more_offer_view = 2131558731;
    public static final int mbridge_reward_videoend_cover = 2131558732;
    public static final int mbridge_reward_videoview_item = 2131558733;
    public static final int mbridge_reward_view_tag_item = 2131558734;
    public static final int mbridge_same_choice_one_layout_landscape = 2131558735;
    public static final int mbridge_same_choice_one_layout_portrait = 2131558736;
}
