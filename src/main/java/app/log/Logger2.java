/*
 * Logging interface with debug, warning and info levels, each taking a format string and its
 * arguments.
 */
package app.log;

public interface Logger2 {
    void d(String format, Object... args);

    void w(String format, Object... args);
    void i(String format, Object... args);
}
