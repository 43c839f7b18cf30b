// Stand-in for Google Mobile Ads / AdMob (com.google.android.gms:play-services-ads): no network,
// no real ads; a banner reports loaded, impression and its (zero) paid value on the main looper.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
