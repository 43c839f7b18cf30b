/*
 * Rewrites each outgoing OkHttp request with the stored headers, a JSON Content-Type and optional
 * extra query parameters, and turns unexpected non-I/O failures into a locally built placeholder
 * response.
 */
package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class HeaderInterceptor : Interceptor {
    // 消息头map
    var headers: HashMap<String, String>? = null
    var queryParams: HashMap<String, String>? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        try {
            //新的请求
            val builder = oldRequest.newBuilder()
            //添加信息
            if (headers != null) {
                // addHeader appends rather than replaces, so a key already on the request, or a
                // Content-Type supplied in this map, ends up sent twice.
                for ((key, value) in headers!!) {
                    builder.addHeader(key, value)
                }
            }
            //添加统一默认格式
            builder.addHeader("Content-Type", "application/json;charset=UTF-8")
            if (queryParams != null) {
                if(queryParams!!.isNotEmpty()){
                    val modifiedUrl = oldRequest.url.newBuilder()
                    for ((key, value) in queryParams!!) {
                        modifiedUrl.addQueryParameter(key, value)
                    }
                    builder.url(modifiedUrl.build())
                }
            }
            //新的请求
            val newRequest = builder.build()
            return chain.proceed(newRequest).newBuilder().build()
        } catch (e: Exception) {
            // IOExceptions are rethrown so OkHttp's normal network-failure handling still sees
            // them; anything else yields a synthetic response with status 666, the request URL in
            // its message and a body of "{}".
            if (e is IOException) throw e
            return Response.Builder()
                .request(oldRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(666)
                .message("RequestInterceptor-SetHeaders-error -url --" + chain.request().url)
                .body(ResponseBody.create(null, "{}"))
                .build()
        }
    }
}
