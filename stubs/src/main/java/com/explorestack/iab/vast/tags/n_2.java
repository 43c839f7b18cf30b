// Stand-in for Explorestack IAB (shipped with BidMachine)'s com.explorestack.iab.vast.tags.n_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values. This one is a media file's data: its size and MIME type.
package com.explorestack.iab.vast.tags;

public class n_2 {
    private int width;
    private int height;
    private String type = "";

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getType() {
        return type;
    }

}
