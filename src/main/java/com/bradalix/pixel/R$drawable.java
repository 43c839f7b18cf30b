/*
 * Lists 139 drawable resource identifiers as static final int constants, from 2131231544 to
 * 2131231682, each one greater than the constant above it and ordered by name. Code hands one of
 * these to the resource system to get an image or shape; the number itself is only a key and
 * carries no size, color or file information. Because they are compile-time constants, the values
 * are copied into reading classes when those classes compile, so callers must be rebuilt to see a
 * changed value.
 */
package com.bradalix.pixel;

public final class R$drawable {
    /**
     * mbridge_arrow_down_white and mbridge_arrow_down_white_blackbg are separate identifiers,
     * 2131231544 and 2131231545, so asking for one never yields the other.
     */
    public static final int mbridge_arrow_down_white = 2131231544;
    public static final int mbridge_arrow_down_white_blackbg = 2131231545;
    public static final int mbridge_arrow_up_black = 2131231546;
    public static final int mbridge_arrow_up_white = 2131231547;
    public static final int mbridge_banner_close = 2131231548;
    public static final int mbridge_bottom_media_control = 2131231549;
    /**
     * The mbridge_cm_ group runs from here to mbridge_cm_tail at 2131231586. Several entries come
     * in sets, a base name plus _nor and _pressed, _selected or _disabled forms, and each form has
     * its own value.
     */
    public static final int mbridge_cm_alertview_bg = 2131231550;
    public static final int mbridge_cm_alertview_cancel_bg = 2131231551;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231552;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231553;
    public static final int mbridge_cm_alertview_confirm_bg = 2131231554;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231555;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231556;
    /**
     * The backward and forward sets each hold four entries (base, _disabled, _nor, _selected); the
     * forward set sits 17 values later, at 2131231574 to 2131231577.
     */
    public static final int mbridge_cm_backward = 2131231557;
    public static final int mbridge_cm_backward_disabled = 2131231558;
    public static final int mbridge_cm_backward_nor = 2131231559;
    public static final int mbridge_cm_backward_selected = 2131231560;
    public static final int mbridge_cm_browser = 2131231561;
    public static final int mbridge_cm_btn_shake = 2131231562;
    /**
     * The 50 in mbridge_cm_circle_50black is part of the name; the constant is just the identifier
     * 2131231563.
     */
    public static final int mbridge_cm_circle_50black = 2131231563;
    public static final int mbridge_cm_end_animation = 2131231564;
    public static final int mbridge_cm_exits = 2131231565;
    public static final int mbridge_cm_exits_nor = 2131231566;
    public static final int mbridge_cm_exits_selected = 2131231567;
    public static final int mbridge_cm_feedback_btn_bg = 2131231568;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131231569;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231570;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231571;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131231572;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231573;
    public static final int mbridge_cm_forward = 2131231574;
    public static final int mbridge_cm_forward_disabled = 2131231575;
    public static final int mbridge_cm_forward_nor = 2131231576;
    public static final int mbridge_cm_forward_selected = 2131231577;
    public static final int mbridge_cm_head = 2131231578;
    public static final int mbridge_cm_highlight = 2131231579;
    public static final int mbridge_cm_progress = 2131231580;
    public static final int mbridge_cm_progress_drawable = 2131231581;
    public static final int mbridge_cm_progress_icon = 2131231582;
    public static final int mbridge_cm_refresh = 2131231583;
    public static final int mbridge_cm_refresh_nor = 2131231584;
    public static final int mbridge_cm_refresh_selected = 2131231585;
    public static final int mbridge_cm_tail = 2131231586;
    /**
     * Star images are spread across three name groups (mbridge_demo_star_*,
     * mbridge_download_message_* and the later mbridge_video_common_*_star), so their values are
     * not contiguous.
     */
    public static final int mbridge_demo_star_nor = 2131231587;
    public static final int mbridge_demo_star_sel = 2131231588;
    /**
     * mbridge_download_message_dialog_star_sel sorts before
     * mbridge_download_message_dilaog_star_nor because "dia" precedes "dil", which is why the _sel
     * entry takes the lower value, 2131231589.
     */
    public static final int mbridge_download_message_dialog_star_sel = 2131231589;
    public static final int mbridge_download_message_dilaog_star_nor = 2131231590;
    public static final int mbridge_finger_media_control = 2131231591;
    /**
     * mbridge_icon_click_circle and mbridge_icon_click_hand are adjacent at 2131231592 and
     * 2131231593, followed by mbridge_icon_play_bg.
     */
    public static final int mbridge_icon_click_circle = 2131231592;
    public static final int mbridge_icon_click_hand = 2131231593;
    public static final int mbridge_icon_play_bg = 2131231594;
    public static final int mbridge_interstitial_close = 2131231595;
    public static final int mbridge_interstitial_over = 2131231596;
    public static final int mbridge_native_bg_loading_camera = 2131231597;
    /**
     * The mbridge_nativex_ group spans 2131231598 to 2131231621. It includes eight numbered sound
     * entries whose digits belong to the names, while their values are 2131231610 through
     * 2131231617.
     */
    public static final int mbridge_nativex_close = 2131231598;
    public static final int mbridge_nativex_cta_land_nor = 2131231599;
    public static final int mbridge_nativex_cta_land_pre = 2131231600;
    public static final int mbridge_nativex_cta_por_nor = 2131231601;
    public static final int mbridge_nativex_cta_por_pre = 2131231602;
    public static final int mbridge_nativex_full_land_close = 2131231603;
    public static final int mbridge_nativex_full_protial_close = 2131231604;
    public static final int mbridge_nativex_fullview_background = 2131231605;
    public static final int mbridge_nativex_pause = 2131231606;
    public static final int mbridge_nativex_play = 2131231607;
    public static final int mbridge_nativex_play_bg = 2131231608;
    public static final int mbridge_nativex_play_progress = 2131231609;
    public static final int mbridge_nativex_sound1 = 2131231610;
    public static final int mbridge_nativex_sound2 = 2131231611;
    public static final int mbridge_nativex_sound3 = 2131231612;
    public static final int mbridge_nativex_sound4 = 2131231613;
    public static final int mbridge_nativex_sound5 = 2131231614;
    public static final int mbridge_nativex_sound6 = 2131231615;
    public static final int mbridge_nativex_sound7 = 2131231616;
    public static final int mbridge_nativex_sound8 = 2131231617;
    public static final int mbridge_nativex_sound_animation = 2131231618;
    public static final int mbridge_nativex_sound_bg = 2131231619;
    public static final int mbridge_nativex_sound_close = 2131231620;
    public static final int mbridge_nativex_sound_open = 2131231621;
    public static final int mbridge_order_layout_list_bg = 2131231622;
    /**
     * The mbridge_reward_ group is the largest here: 47 consecutive entries from 2131231623 to
     * 2131231669.
     */
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231623;
    public static final int mbridge_reward_close = 2131231624;
    public static final int mbridge_reward_close_ec = 2131231625;
    public static final int mbridge_reward_end_close_shape_oval = 2131231626;
    public static final int mbridge_reward_end_land_shape = 2131231627;
    public static final int mbridge_reward_end_pager_logo = 2131231628;
    public static final int mbridge_reward_end_shape_oval = 2131231629;
    /**
     * The _cn and _en flag entries are independent identifiers; nothing in this class selects
     * between them.
     */
    public static final int mbridge_reward_flag_cn = 2131231630;
    public static final int mbridge_reward_flag_en = 2131231631;
    public static final int mbridge_reward_more_offer_default_bg = 2131231632;
    public static final int mbridge_reward_notice = 2131231633;
    public static final int mbridge_reward_popview_close = 2131231634;
    /**
     * The reward shape entries, 2131231635 to 2131231644, are ten separate drawables; the mof_like
     * _normal and _pressed pair is adjacent at 2131231639 and 2131231640.
     */
    public static final int mbridge_reward_shape_choice = 2131231635;
    public static final int mbridge_reward_shape_choice_rl = 2131231636;
    public static final int mbridge_reward_shape_end_pager = 2131231637;
    public static final int mbridge_reward_shape_mf_selector = 2131231638;
    public static final int mbridge_reward_shape_mof_like_normal = 2131231639;
    public static final int mbridge_reward_shape_mof_like_pressed = 2131231640;
    public static final int mbridge_reward_shape_order = 2131231641;
    public static final int mbridge_reward_shape_order_history = 2131231642;
    public static final int mbridge_reward_shape_progress = 2131231643;
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131231644;
    public static final int mbridge_reward_sound_close = 2131231645;
    public static final int mbridge_reward_sound_open = 2131231646;
    /**
     * Title images come in _land and _por pairs for each name stem, and each pair sits on adjacent
     * values, for example 2131231647 and 2131231648; the two zh entries have no such pair.
     */
    public static final int mbridge_reward_two_title_arabia_land = 2131231647;
    public static final int mbridge_reward_two_title_arabia_por = 2131231648;
    public static final int mbridge_reward_two_title_en_land = 2131231649;
    public static final int mbridge_reward_two_title_en_por = 2131231650;
    public static final int mbridge_reward_two_title_france_land = 2131231651;
    public static final int mbridge_reward_two_title_france_por = 2131231652;
    public static final int mbridge_reward_two_title_germany_land = 2131231653;
    public static final int mbridge_reward_two_title_germany_por = 2131231654;
    public static final int mbridge_reward_two_title_japan_land = 2131231655;
    public static final int mbridge_reward_two_title_japan_por = 2131231656;
    public static final int mbridge_reward_two_title_korea_land = 2131231657;
    public static final int mbridge_reward_two_title_korea_por = 2131231658;
    public static final int mbridge_reward_two_title_russian_land = 2131231659;
    public static final int mbridge_reward_two_title_russian_por = 2131231660;
    public static final int mbridge_reward_two_title_zh = 2131231661;
    public static final int mbridge_reward_two_title_zh_trad = 2131231662;
    public static final int mbridge_reward_user = 2131231663;
    /**
     * The vast end entries sit together, close before ok, at 2131231664 and 2131231665.
     */
    public static final int mbridge_reward_vast_end_close = 2131231664;
    public static final int mbridge_reward_vast_end_ok = 2131231665;
    public static final int mbridge_reward_video_icon = 2131231666;
    public static final int mbridge_reward_video_progress_bg = 2131231667;
    public static final int mbridge_reward_video_progressbar_bg = 2131231668;
    public static final int mbridge_reward_video_time_count_num_bg = 2131231669;
    public static final int mbridge_shape_btn = 2131231670;
    public static final int mbridge_shape_line = 2131231671;
    public static final int mbridge_shape_splash_corners_14 = 2131231672;
    public static final int mbridge_slide_hand = 2131231673;
    public static final int mbridge_slide_rightarrow = 2131231674;
    /**
     * mbridge_splash_button_bg_gray and mbridge_splash_button_bg_gray_55 are distinct entries,
     * 2131231675 and 2131231676.
     */
    public static final int mbridge_splash_button_bg_gray = 2131231675;
    public static final int mbridge_splash_button_bg_gray_55 = 2131231676;
    public static final int mbridge_splash_button_bg_green = 2131231677;
    public static final int mbridge_splash_close_bg = 2131231678;
    public static final int mbridge_splash_notice = 2131231679;
    /**
     * The three mbridge_video_common_ star entries come last, so the class ends at 2131231682.
     */
    public static final int mbridge_video_common_full_star = 2131231680;
    public static final int mbridge_video_common_full_while_star = 2131231681;
    public static final int mbridge_video_common_half_star = 2131231682;
}
