/*
 * Declares two animation identifiers, mbridge_reward_activity_open and
 * mbridge_reward_activity_stay, written as hexadecimal int literals.
 */
package com.bradalix.pixel;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 0x7f010021;
    public static final int mbridge_reward_activity_stay = 0x7f010022;
}
