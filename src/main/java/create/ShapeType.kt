package create

/** Shape a pixelation stamp paints. */
enum class ShapeType {
    Square, Circle, Diamond
}
