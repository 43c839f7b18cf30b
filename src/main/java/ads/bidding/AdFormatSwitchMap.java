/*
 * Table from AdType ordinal to a case number: BANNER 1, INTERSTITIAL 2, REWARDED 3, and 0 for any
 * other constant.
 */
package ads.bidding;

import adtypes.AdType;

public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$adtypes$AdType = new int[AdType.values().length];

    static {
        // Each entry has its own try, so a constant absent from the loaded AdType leaves only its
        // slot at 0.
        try {
            $SwitchMap$adtypes$AdType[AdType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adtypes$AdType[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adtypes$AdType[AdType.REWARDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
