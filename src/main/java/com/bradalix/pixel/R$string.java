/*
 * Lists twenty-three string resource identifiers, 2131886667 to 2131886689, one apart in name
 * order. The text itself lives in the resources and is looked up by these ints, so the values say
 * nothing about wording or language.
 */
package com.bradalix.pixel;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 2131886667;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886668;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886669;
    /**
     * The six feedback content entries, 2131886670 to 2131886675, are separate strings; their
     * order here follows the names, not any display order.
     */
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886670;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886671;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886672;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886673;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886674;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886675;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886676;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886677;
    public static final int mbridge_cm_feedback_dialog_title = 2131886678;
    public static final int mbridge_reward_appdesc = 2131886679;
    public static final int mbridge_reward_apptitle = 2131886680;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886681;
    public static final int mbridge_reward_endcard_ad = 2131886682;
    public static final int mbridge_reward_endcard_vast_notice = 2131886683;
    public static final int mbridge_reward_heat_count_unit = 2131886684;
    public static final int mbridge_reward_install = 2131886685;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886686;
    /**
     * The reward_time _left and _left_skip_time strings are different entries, 2131886687 and
     * 2131886688, despite the shared prefix.
     */
    public static final int mbridge_reward_video_view_reward_time_left = 2131886687;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131886688;
    public static final int mbridge_reward_viewed_text_str = 2131886689;
}
