/*
 * Carries the data for one banner item, which can point to a collection, a daily image, a jigsaw
 * collection or a URL.
 */
package com.bradalix.pixel.common.model.banner;

import com.bradalix.pixel.common.model.discover.DiscoverCollection;
import com.bradalix.pixel.common.model.pixel.PixelImage;

public final class BannerItemData {
    /**
     * Collection and jigsaw have no setters in this class, so their getters return null unless
     * something outside this class fills them.
     */
    private DiscoverCollection collection;
    private PixelImage daily;
    private DiscoverCollection jigsaw;
    private String url;

    public final DiscoverCollection getCollection() {
        return this.collection;
    }

    public final PixelImage getDaily() {
        return this.daily;
    }

    public final DiscoverCollection getJigsaw() {
        return this.jigsaw;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDaily(PixelImage pixelImage) {
        this.daily = pixelImage;
    }

    public final void setUrl(String str) {
        this.url = str;
    }
}
