/*
 * Holds four int arrays of attribute identifiers, and the number in each array's name matches its
 * length; for example, attrIds20 holds twenty values.
 */
package com.bradalix.pixel;

public final class R$styleable {
    public static final int[] attrIds11 = {2130968919, 2130968993, 2130968994, 2130968995, 2130969188, 2130969343, 2130969434,
            2130969502, 2130969636, 2130969724, 2130970043};
    /**
     * Values ascend within each array. attrIds2 and attrIds4 together cover 2130968996 through
     * 2130969001 with no gaps, with attrIds2 taking the middle two.
     */
    public static final int[] attrIds2 = {2130968997, 2130968998};
    public static final int[] attrIds20 = {2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672,
            2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681,
            2130969682, 2130969683, 2130969684, 2130969685};
    public static final int[] attrIds4 = {2130968996, 2130968999, 2130969000, 2130969001};
}
