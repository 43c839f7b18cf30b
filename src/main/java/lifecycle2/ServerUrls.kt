package lifecycle2

/**
 * Base URLs of the game's server. They come from the run's settings (JVM system properties), so
 * they point at whatever machine serves the game: `pixel.server.url` for the production server
 * and `pixel.server.testUrl` for the test server, which falls back to the production one. Without
 * a setting the server on this machine's default port is used. Retrofit needs the trailing slash.
 */
object ServerUrls {
    val production: String
        get() = System.getProperty("pixel.server.url") ?: "http://localhost:8866/"

    val test: String
        get() = System.getProperty("pixel.server.testUrl") ?: production
}
