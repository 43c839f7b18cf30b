/*
 * Sets up Firebase Analytics and Crashlytics on demand and posts FCM tokens as JSON. One instance
 * comes from instanceLazy; initFirebase or analytics fill the FirebaseAnalytics field, and
 * requireAnalytics throws while it is still unset. uploadFcmToken builds a shared ElasticClient
 * and its service once, posts the token and passes the response to PixelCallback, with ErrorLogger
 * receiving errors.
 */
package app.push

import android.content.Context
import app.dispatch.AppContextHolder
import app.dispatch.PixelCallback
import logging.AdLogger
import app.network.ElasticApi
import app.network.ElasticClient
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class FirebaseReporter {
    /**
     * Applied to Analytics and Crashlytics only when non-empty and only during setup.
     */
    var userId: String = ""

    companion object {
        val instanceLazy: Lazy<FirebaseReporter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AnalyticsFactory.invoke()
        }

        fun uploadFcmToken(token: String) {
            AdLogger.log(2, "FCM-", "上报firebase message token ,source")
            val tokenMap = hashMapOf<String, String>()
            tokenMap["fcm_token"] = token

            // The body is a JSON object with a single fcm_token field.
            val jsonString = Gson().toJson(tokenMap)
            val requestBody = jsonString.toRequestBody("application/json;charset=UTF-8".toMediaType())
            // Shared client, created once under the companion's lock
            val client = ElasticClient.instance ?: synchronized(ElasticClient) {
                ElasticClient.instance ?: ElasticClient().also { ElasticClient.instance = it }
            }
            // The service is created on the first upload and reused afterwards.
            if (client.service == null) {
                client.service = client.mRetrofitBuilder.baseUrl("https://elastic.example/").build().create(ElasticApi::class.java)
            }
            // Success goes to PixelCallback with the token and mode 1; failures only print a stack
            // trace.
            client.service?.upload(requestBody)?.subscribe(PixelCallback(token, 1), ErrorLogger)
        }
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Sets up analytics on first use without the FirebaseApp check that initFirebase makes.
     */
    fun analytics(): FirebaseAnalytics {
        if (firebaseAnalytics == null) {
            setupAnalytics(AppContextHolder.getContext(), userId)
        }
        return requireAnalytics()
    }

    fun requireAnalytics(): FirebaseAnalytics {
        return firebaseAnalytics
            ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
    }

    /**
     * Returns true only when FirebaseApp already existed. When getInstance throws, it initializes
     * the app and sets up analytics, yet still returns false. An exception thrown in the recovery
     * step propagates.
     */
    fun initFirebase(): Boolean {
        // userId is read once, so both paths set up with the same value.
        val userIdString = userId
        return runCatching {
            FirebaseApp.getInstance()
            if (firebaseAnalytics == null) {
                setupAnalytics(AppContextHolder.getContext(), userIdString)
            }
        }.onFailure {
            // Firebase was not initialized yet: initialize it and set up analytics
            FirebaseApp.initializeApp(AppContextHolder.getContext())
            if (firebaseAnalytics == null) {
                setupAnalytics(AppContextHolder.getContext(), userIdString)
            }
        }.isSuccess
    }

    /**
     * Replaces the field on each call and enables collection for both services every time.
     */
    fun setupAnalytics(context: Context, userId: String) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        if (userId.isNotEmpty()) {
            requireAnalytics().setUserId(userId)
            FirebaseCrashlytics.getInstance().setUserId(userId)
        }
        requireAnalytics().setAnalyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
