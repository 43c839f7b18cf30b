package app.io

import java.io.InputStream
import java.io.OutputStream

/**
 * Stream helpers for the app's JSON and image files. Each call reads or writes the whole stream
 * and closes it.
 */
object FileUtils {

    fun readBytes(input: InputStream): ByteArray = input.use { it.readBytes() }

    fun readText(input: InputStream): String = String(readBytes(input), Charsets.UTF_8)

    fun writeText(output: OutputStream, text: String) {
        output.use { it.write(text.toByteArray(Charsets.UTF_8)) }
    }

    /**
     * Copies input to output; true once everything was written.
     */
    fun copy(input: InputStream, output: OutputStream): Boolean {
        input.use { src -> output.use { dst -> src.copyTo(dst) } }
        return true
    }
}
