package app.three.data

/**
 * One colour of a 3D model: its ARGB value, its number on the palette (from 1), and how many of
 * its cells are filled out of all of them. played is set once its finish animation has run.
 */
class PixelColor3D(var color: Int, var number: Int) {
    var totalCount: Int = 0
    var filledCount: Int = 0
    var played: Boolean = false
}
