/*
 * Declares 162 view identifier constants, 2131362544 through 2131362705, one per name, each
 * exactly one above its predecessor. A layout tags a view with one of these ints and code finds
 * that view again by the same int. Since no two names share a value, a lookup by one name cannot
 * return the view tagged with another. Names are ordered by character code, which puts the three
 * camel-case names ahead of all the mbridge_ names. As compile-time constants, the values are
 * inlined into callers.
 */
package com.bradalix.pixel;

public final class R$id {
    /**
     * Attached, Clicked and Detached take the first three values, 2131362544 to 2131362546,
     * because the capital letter after mbridge sorts before the underscore: 'A' is 65, '_' is 95.
     */
    public static final int mbridgeAttached = 2131362544;
    public static final int mbridgeClicked = 2131362545;
    public static final int mbridgeDetached = 2131362546;
    public static final int mbridge_animation_click_view = 2131362547;
    /**
     * The bottom_ entries, 2131362548 to 2131362554, each have a top_ twin later in the table
     * exactly 116 higher; for example, mbridge_bottom_iv 2131362551 pairs with mbridge_top_iv
     * 2131362667. mbridge_top_control has no bottom twin.
     */
    public static final int mbridge_bottom_finger_bg = 2131362548;
    public static final int mbridge_bottom_icon_iv = 2131362549;
    public static final int mbridge_bottom_item_rl = 2131362550;
    public static final int mbridge_bottom_iv = 2131362551;
    public static final int mbridge_bottom_play_bg = 2131362552;
    public static final int mbridge_bottom_ration = 2131362553;
    public static final int mbridge_bottom_title_tv = 2131362554;
    /**
     * mbridge_bt_container also appears in the layout class as a layout. The two are different
     * values, 2131362555 and 2131558698, and cannot stand in for each other.
     */
    public static final int mbridge_bt_container = 2131362555;
    public static final int mbridge_bt_container_root = 2131362556;
    public static final int mbridge_center_view = 2131362557;
    public static final int mbridge_choice_frl = 2131362558;
    public static final int mbridge_choice_one_countdown_tv = 2131362559;
    public static final int mbridge_cta_layout = 2131362560;
    public static final int mbridge_ec_layout_center = 2131362561;
    public static final int mbridge_ec_layout_top = 2131362562;
    /**
     * The thirteen mbridge_full_ entries occupy 2131362563 to 2131362575; the tv_ ones carry
     * display content, description, icon, title, star and install names.
     */
    public static final int mbridge_full_animation_content = 2131362563;
    public static final int mbridge_full_animation_player = 2131362564;
    public static final int mbridge_full_iv_close = 2131362565;
    public static final int mbridge_full_pb_loading = 2131362566;
    public static final int mbridge_full_player_parent = 2131362567;
    public static final int mbridge_full_rl_close = 2131362568;
    public static final int mbridge_full_rl_playcontainer = 2131362569;
    public static final int mbridge_full_tv_display_content = 2131362570;
    public static final int mbridge_full_tv_display_description = 2131362571;
    public static final int mbridge_full_tv_display_icon = 2131362572;
    public static final int mbridge_full_tv_display_title = 2131362573;
    public static final int mbridge_full_tv_feeds_star = 2131362574;
    public static final int mbridge_full_tv_install = 2131362575;
    /**
     * mbridge_interstitial_iv_close (2131362576) is separate from mbridge_iv_close (2131362582),
     * six values later, so using the wrong constant targets a different view.
     */
    public static final int mbridge_interstitial_iv_close = 2131362576;
    public static final int mbridge_interstitial_pb = 2131362577;
    public static final int mbridge_interstitial_wv = 2131362578;
    /**
     * The mbridge_iv_ run holds sixteen names, 2131362579 to 2131362594, ending with vastclose and
     * vastok.
     */
    public static final int mbridge_iv_adbanner = 2131362579;
    public static final int mbridge_iv_adbanner_bg = 2131362580;
    public static final int mbridge_iv_appicon = 2131362581;
    public static final int mbridge_iv_close = 2131362582;
    public static final int mbridge_iv_flag = 2131362583;
    public static final int mbridge_iv_icon = 2131362584;
    public static final int mbridge_iv_iconbg = 2131362585;
    public static final int mbridge_iv_link = 2131362586;
    public static final int mbridge_iv_logo = 2131362587;
    public static final int mbridge_iv_pause = 2131362588;
    public static final int mbridge_iv_play = 2131362589;
    public static final int mbridge_iv_playend_pic = 2131362590;
    public static final int mbridge_iv_sound = 2131362591;
    public static final int mbridge_iv_sound_animation = 2131362592;
    public static final int mbridge_iv_vastclose = 2131362593;
    public static final int mbridge_iv_vastok = 2131362594;
    public static final int mbridge_layout_bottomLayout = 2131362595;
    public static final int mbridge_ll_loading = 2131362596;
    public static final int mbridge_ll_playerview_container = 2131362597;
    /**
     * The mbridge_lv_ entries occupy 2131362598 to 2131362607. mbridge_lv_sv_starlevel
     * (2131362605) and mbridge_sv_starlevel (2131362655) are separate ids, 50 apart.
     */
    public static final int mbridge_lv_desc_tv = 2131362598;
    public static final int mbridge_lv_icon_iv = 2131362599;
    public static final int mbridge_lv_item_rl = 2131362600;
    public static final int mbridge_lv_iv = 2131362601;
    public static final int mbridge_lv_iv_bg = 2131362602;
    public static final int mbridge_lv_iv_burl = 2131362603;
    public static final int mbridge_lv_iv_cover = 2131362604;
    public static final int mbridge_lv_sv_starlevel = 2131362605;
    public static final int mbridge_lv_title_tv = 2131362606;
    public static final int mbridge_lv_tv_install = 2131362607;
    public static final int mbridge_more_offer_ll_item = 2131362608;
    public static final int mbridge_moreoffer_hls = 2131362609;
    public static final int mbridge_my_big_img = 2131362610;
    /**
     * The native and nativex entries, 2131362611 to 2131362620, include ec controller, layer
     * layout and layout ids alongside order camp ids, each with its own value.
     */
    public static final int mbridge_native_ec_controller = 2131362611;
    public static final int mbridge_native_ec_layer_layout = 2131362612;
    public static final int mbridge_native_ec_layout = 2131362613;
    public static final int mbridge_native_endcard_feed_btn = 2131362614;
    public static final int mbridge_native_order_camp_controller = 2131362615;
    public static final int mbridge_native_order_camp_feed_btn = 2131362616;
    public static final int mbridge_native_pb = 2131362617;
    public static final int mbridge_native_rl_root = 2131362618;
    public static final int mbridge_nativex_webview_layout = 2131362619;
    public static final int mbridge_nativex_webview_layout_webview = 2131362620;
    /**
     * mbridge_order_view_h_lv and mbridge_order_view_lv are different ids, 2131362621 and
     * 2131362623. The close entry falls between them because "_i" sorts between "_h" and "_l".
     */
    public static final int mbridge_order_view_h_lv = 2131362621;
    public static final int mbridge_order_view_iv_close = 2131362622;
    public static final int mbridge_order_view_lv = 2131362623;
    public static final int mbridge_order_viewed_tv = 2131362624;
    public static final int mbridge_playercommon_ll_loading = 2131362625;
    public static final int mbridge_playercommon_ll_sur_container = 2131362626;
    public static final int mbridge_playercommon_rl_root = 2131362627;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three ids, 2131362628 to
     * 2131362630; the trailing digit makes a separate name, not an index.
     */
    public static final int mbridge_progress = 2131362628;
    public static final int mbridge_progressBar = 2131362629;
    public static final int mbridge_progressBar1 = 2131362630;
    /**
     * The mbridge_reward_ run spans twenty ids, 2131362631 to 2131362650.
     */
    public static final int mbridge_reward_bottom_layout = 2131362631;
    public static final int mbridge_reward_bottom_widget = 2131362632;
    public static final int mbridge_reward_choice_one_like_iv = 2131362633;
    public static final int mbridge_reward_click_tv = 2131362634;
    public static final int mbridge_reward_cta_layout = 2131362635;
    public static final int mbridge_reward_desc_tv = 2131362636;
    public static final int mbridge_reward_end_card_item_iv = 2131362637;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362638;
    public static final int mbridge_reward_end_card_like_tv = 2131362639;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362640;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362641;
    public static final int mbridge_reward_header_layout = 2131362642;
    public static final int mbridge_reward_icon_riv = 2131362643;
    public static final int mbridge_reward_logo_iv = 2131362644;
    public static final int mbridge_reward_popview = 2131362645;
    public static final int mbridge_reward_root_container = 2131362646;
    public static final int mbridge_reward_scale_webview_layout = 2131362647;
    public static final int mbridge_reward_segment_progressbar = 2131362648;
    public static final int mbridge_reward_stars_mllv = 2131362649;
    public static final int mbridge_reward_title_tv = 2131362650;
    public static final int mbridge_rl_content = 2131362651;
    public static final int mbridge_rl_mediaview_root = 2131362652;
    public static final int mbridge_rl_playing_close = 2131362653;
    /**
     * mbridge_sound_switch (2131362654) is distinct from mbridge_iv_sound (2131362591) and
     * mbridge_iv_sound_animation (2131362592).
     */
    public static final int mbridge_sound_switch = 2131362654;
    public static final int mbridge_sv_starlevel = 2131362655;
    public static final int mbridge_tag_icon = 2131362656;
    public static final int mbridge_tag_title = 2131362657;
    public static final int mbridge_temp_container = 2131362658;
    /**
     * mbridge_textView sorts before mbridge_text_layout because 'V' (86) precedes '_' (95), and
     * mbridge_text_layout sorts before mbridge_textureview because '_' precedes 'u'.
     */
    public static final int mbridge_textView = 2131362659;
    public static final int mbridge_text_layout = 2131362660;
    public static final int mbridge_textureview = 2131362661;
    public static final int mbridge_title_layout = 2131362662;
    public static final int mbridge_top_control = 2131362663;
    public static final int mbridge_top_finger_bg = 2131362664;
    public static final int mbridge_top_icon_iv = 2131362665;
    public static final int mbridge_top_item_rl = 2131362666;
    public static final int mbridge_top_iv = 2131362667;
    public static final int mbridge_top_play_bg = 2131362668;
    public static final int mbridge_top_ration = 2131362669;
    public static final int mbridge_top_title_tv = 2131362670;
    /**
     * The mbridge_tv_ run, 2131362671 to 2131362682, includes number and number_layout as two
     * adjacent ids, 2131362677 and 2131362678.
     */
    public static final int mbridge_tv_appdesc = 2131362671;
    public static final int mbridge_tv_apptitle = 2131362672;
    public static final int mbridge_tv_count = 2131362673;
    public static final int mbridge_tv_cta = 2131362674;
    public static final int mbridge_tv_desc = 2131362675;
    public static final int mbridge_tv_install = 2131362676;
    public static final int mbridge_tv_number = 2131362677;
    public static final int mbridge_tv_number_layout = 2131362678;
    public static final int mbridge_tv_reward_status = 2131362679;
    public static final int mbridge_tv_title = 2131362680;
    public static final int mbridge_tv_vasttag = 2131362681;
    public static final int mbridge_tv_vasttitle = 2131362682;
    /**
     * The five mbridge_vec_ ids are adjacent, 2131362683 to 2131362687, followed by mbridge_vfpv
     * and mbridge_vfpv_fl.
     */
    public static final int mbridge_vec_btn = 2131362683;
    public static final int mbridge_vec_iv_close = 2131362684;
    public static final int mbridge_vec_iv_icon = 2131362685;
    public static final int mbridge_vec_tv_desc = 2131362686;
    public static final int mbridge_vec_tv_title = 2131362687;
    public static final int mbridge_vfpv = 2131362688;
    public static final int mbridge_vfpv_fl = 2131362689;
    /**
     * These alert view ids share name stems with the alert view dimension and color entries, but
     * nothing in these classes links an id value to a dimen or color value.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131362690;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362691;
    public static final int mbridge_video_common_alertview_contentview = 2131362692;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362693;
    public static final int mbridge_video_common_alertview_private_action_button = 2131362694;
    public static final int mbridge_video_common_alertview_titleview = 2131362695;
    public static final int mbridge_video_progress_bar = 2131362696;
    /**
     * The four mbridge_video_templete_ ids are adjacent, container first and webview_parent last
     * at 2131362700.
     */
    public static final int mbridge_video_templete_container = 2131362697;
    public static final int mbridge_video_templete_progressbar = 2131362698;
    public static final int mbridge_video_templete_videoview = 2131362699;
    public static final int mbridge_video_templete_webview_parent = 2131362700;
    public static final int mbridge_videoview_bg = 2131362701;
    public static final int mbridge_view_cover = 2131362702;
    public static final int mbridge_viewgroup_ctaroot = 2131362703;
    /**
     * mbridge_windwv_close and mbridge_windwv_content_rl close the table at 2131362704 and
     * 2131362705.
     */
    public static final int mbridge_windwv_close = 2131362704;
    public static final int mbridge_windwv_content_rl = 2131362705;
}
