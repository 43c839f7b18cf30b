/*
 * Lookup table from Lifecycle.Event ordinal to a case number: ON_STOP 1, ON_START 2, ON_DESTROY 3,
 * and 0 for every other event.
 */
package ads.bridge;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // A NoSuchFieldError for one constant is caught so the remaining entries are still set.
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Filled in a local array first and published only once every entry is set.
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
