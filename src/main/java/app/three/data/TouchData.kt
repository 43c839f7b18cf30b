package app.three.data

/**
 * One touch input for PixelGLRenderer.dispatchTouchInput: action is the masked MotionEvent action
 * (-1 while there is none), offX/offY the move since the last input, lastX/lastY the first
 * finger's position, pointerNumber the fingers down, move 1 once the gesture went past the touch
 * slop, now the event time. Readers and writers hold lock.
 */
class TouchData(
    var action: Int = -1,
    var offX: Float = 0f,
    var offY: Float = 0f,
    var lastX: Float = 0f,
    var lastY: Float = 0f,
    var pointerNumber: Int = 0,
    var move: Int = 0,
    var now: Long = 0
) {
    val lock = Any()
}
