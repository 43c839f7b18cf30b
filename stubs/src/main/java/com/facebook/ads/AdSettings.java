// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk): keeps the data
// processing options it is given; no ads.
package com.facebook.ads;

public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options.clone();
    }
}
