package app.pixel.ui

import android.app.Activity

/** The activity the canvas-size dialog was opened from; the new canvas opens on it. */
class CanvasSizeCallback(val activity: Activity)
