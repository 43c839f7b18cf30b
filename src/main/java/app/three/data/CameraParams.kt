package app.three.data

/**
 * A camera pose for the 3D renderer. translateX, translateY, rotation and scale are what
 * PixelGLRenderer hands to the native transform; nearPlane and the angle limits are the camera's
 * own settings.
 */
class CameraParams {
    var translateX: Float = 0f
    var translateY: Float = 0f
    var rotation: Float = 0f
    var scale: Float = 1f
    var nearPlane: Float = 0f
    var maxAngle: Float = 0f
    var minAngle: Float = 0f
}
