package app.animation

/** One particle square of a fill animation: moves from (startX, startY) to (endX, endY). */
class AnimatedRect {
    var startX = 0.0f
    var startY = 0.0f
    var endX = 0.0f
    var endY = 0.0f
    var currentX = 0.0f
    var currentY = 0.0f
}
