package com.bradalix.pixel.common.model.event

import android.graphics.PointF

/**
 * One cell of colour number was filled at point (null when no point applies).
 */
class SingleFillColorEvent(var number: Int, var point: PointF?)
