package callback

/**
 * What PixelGLRenderer is created with and reports its surface to (PixelGLSurfaceView).
 */
interface CreateCallback
