package app.network

import com.fenlazo.BaseRepository

/**
 * Holder of the push-token log service; FirebaseReporter builds the service on first upload.
 */
class ElasticClient : BaseRepository() {
    var service: ElasticApi? = null

    companion object {
        @Volatile
        var instance: ElasticClient? = null
    }
}
