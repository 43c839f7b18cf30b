/*
 * Lazily builds a single IApi for the app. It chooses the test or production base URL and can add
 * a debug header to requests. Both settings are read only on the first getApi call.
 */
package com.bradalix.pixel.common.http

import lifecycle2.ServerUrls
import app.network.HeaderInterceptor
import com.fenlazo.BaseRepository
import com.bradalix.pixel.common.AppSetting

object PixelApiFactory : BaseRepository() {

    fun enableDebugModelIfCan() {
        for (obj in getOkHttpClient().interceptors) {
            if (obj is HeaderInterceptor) {
                if (AppSetting.isShowTestImage) {
                    obj.headers?.put("mode", "debug")
                }
                // The loop stops at the first HeaderInterceptor, whether or not the header was
                // added.
                break
            }
        }
    }

    private var mApi: IApi? = null
    fun getApi(): IApi {
        if (mApi == null) {
            enableDebugModelIfCan()
            mApi = getMRetrofitBuilder().baseUrl(
                if (AppSetting.isUseTestServer) {
                    ServerUrls.test
                } else {
                    ServerUrls.production
                }
            ).build().create(IApi::class.java)
        }
        return mApi!!
    }

}
