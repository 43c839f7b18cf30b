/*
 * Holds one banner: a type code matching the constants below, an id, color and image that outside
 * code can read but only this class can set, and an optional data payload.
 */
package com.bradalix.pixel.common.model.banner

//两端协议
//0  每日一画
//1  收集本
//2  每日拼小拼图
//4 Intent to Facebook
//20230410 小店
class BannerItem {

    var type: Int = 0

    var id: String? = null
        private set

    var color: String? = null
        private set

    var image: String? = null
        private set

    var data: BannerItemData? = null

    companion object {
        const val TYPE_DAILY = 0
        const val TYPE_GOTO_FB = 4
        const val TYPE_COLLECTION = 1
        const val TYPE_JIGSAW = 2
        const val TYPE_BOUTIQUE = 20230410
        const val TYPE_COOPERATE = 20231102
    }


}
