package com.bradalix.pixel.common.model.simple

import java.io.File

/**
 * Callback that receives a finished file (a saved or exported image).
 */
interface SimpleRunnable {
    fun run(file: File)
}
