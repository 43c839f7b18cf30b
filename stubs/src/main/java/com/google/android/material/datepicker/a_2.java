// Stand-in for IAB TCF decoder (its obfuscated internals) (an outline parked in material's package)'s com.google.android.material.datepicker.a_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.android.material.datepicker;

public class a_2 {
    public static Object e(com.iabtcf.utils.a_2 source, java.util.function.Function<?, ?> calculator) {
        return null;
    }
}
