/*
 * Holds shared compile-time values in a companion object: time spans in milliseconds, a scene
 * price, an assets URL prefix, a date pattern, web links, local folder names and MIME types.
 */
package com.bradalix.pixel.common

class Constant {

    companion object {

        const val PRICE_SCENE = 300
        const val ONE_HOUR: Long = 3_600_000
        /**
         * ONE_HOUR is a Long, so ONE_DAY is too: 3,600,000 × 24 = 86,400,000 ms.
         */
        const val ONE_DAY = ONE_HOUR * 24

        /**
         * In milliseconds: 5000 ms is five seconds.
         */
        const val AUTO_PAINT_TIME: Long = 5000


        const val ASSETS_PREFIX = "file:///android_asset/"

        const val DATE_FORMAT = "yyyy-MM-dd"

        const val PRIVACY_URL = "https://app.example/privacy.html"

        const val FB_URL = "https://www.facebook.com/examplepage"

        const val LOCAL_IMAGE_DIR_NAME = "imgPixel"
        const val LOCAL_IMAGE_GIF_THUMB_DIR_NAME = "imgGifThumb"
        const val LOCAL_IMAGE_VIDEO_THUMB_DIR_NAME = "imgVideoThumb"


        const val LOCAL_CREATE = "create"
        const val LOCAL_FAMILY = "mapFamily"
        const val LOCAL_MUSIC = "music"
        const val LOCAL_IMAGE_SHARE = "share"

        const val MIME_IMAGE_JPG = "image/jpeg"
        const val MIME_IMAGE_PNG = "image/png"
        const val MIME_IMAGE_GIF = "image/gif"
        const val MIME_VIDEO_MP4 = "video/mp4"

    }
}
