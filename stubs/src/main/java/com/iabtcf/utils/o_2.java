// Stand-in for IAB TCF decoder (its obfuscated internals)'s com.iabtcf.utils.o_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.iabtcf.utils;

public enum o_2 {
    CORE_VERSION;

    public boolean isDynamic() {
        return false;
    }
}
