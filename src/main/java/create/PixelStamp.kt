package create

/** One stamp of the photo pixelation: its shape, size in pixels and opacity (0..1). */
class PixelStamp {
    var opacity = 1.0f
    var shape = ShapeType.Square
    var size = 0.0f
}
