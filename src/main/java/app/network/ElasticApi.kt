package app.network

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The push-token log endpoint: the body is {"fcm_token": token} as JSON.
 */
interface ElasticApi {
    @POST("api/v1/fcm/token")
    fun upload(@Body body: RequestBody): Observable<ResponseBody>
}
