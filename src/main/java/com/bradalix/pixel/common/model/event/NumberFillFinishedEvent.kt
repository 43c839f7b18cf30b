package com.bradalix.pixel.common.model.event

import android.graphics.PointF

import com.bradalix.pixel.common.model.pixel.FillArea

/**
 * 数字填充完成
 */
class NumberFillFinishedEvent(
    var number: Int,
    var area: FillArea,
    var moveToNext: Boolean,
    var point: PointF
)
