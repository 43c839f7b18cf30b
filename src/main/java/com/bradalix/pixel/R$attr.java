/*
 * Holds six attribute identifiers as static constants, read without any instance; their values run
 * consecutively, each one above the line before, in name order.
 */
package com.bradalix.pixel;

public final class R$attr {
    public static final int mbridge_click = 2130969437;
    public static final int mbridge_data = 2130969438;
    public static final int mbridge_effect = 2130969439;
    public static final int mbridge_effect_strategy = 2130969440;
    public static final int mbridge_report = 2130969441;
    public static final int mbridge_strategy = 2130969442;
}
