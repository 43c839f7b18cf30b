/*
 * Declares the Retrofit endpoints the app calls. Each one returns an RxJava Observable whose
 * request starts only when it is subscribed to. Most replies come wrapped in BaseResponse; the
 * server timestamp is the only raw body. Paths with a leading slash resolve from the root of the
 * base URL chosen in PixelApiFactory, and the config path resolves relative to that URL. Full URLs
 * bypass the base URL entirely. Paged lists send limit and skip as plain query values. Kotlin
 * default values on parameters apply only when Kotlin code calls these methods.
 */
package com.bradalix.pixel.common.http

import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.config.OnlineConfig
import com.bradalix.pixel.common.model.discover.CollectionItem
import com.bradalix.pixel.common.model.discover.EventItem
import com.bradalix.pixel.common.model.discover.JigsawItem
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import com.bradalix.pixel.common.model.response.DiscoverResponse
import com.bradalix.pixel.common.model.response.FamilyResponse
import com.bradalix.pixel.common.model.response.LibraryResponse
import com.bradalix.pixel.common.model.response.RegionUploadResponse
import com.bradalix.pixel.common.model.time.ServerTimestamp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

/**
 * There are two getCollectionDetails overloads. One takes an id, limit and skip and returns
 * CategoryDetailsResponse. The other takes only an id and returns ActiveItem from the
 * collection-event path. Kotlin picks between them by argument count, so adding a parameter to
 * either one can make calls ambiguous.
 */
interface IApi {

    //获取在线配置
    @GET("api/v1/config")
    fun getConfig(): Observable<BaseResponse<OnlineConfig>>


    //family类型数据
    @GET("/api/v1/homeland")
    fun getFamilyData(): Observable<BaseResponse<FamilyResponse>>

    //library类型数据
    @GET("/api/v1/library")
    fun getLibraryData(
        @Query("label") label: String,
        @Query("limit") limit: Int
    ): Observable<BaseResponse<LibraryResponse>>

    //看板数据
    @GET("/api/v1/discovery")
    fun getDiscoverList(): Observable<BaseResponse<DiscoverResponse>>

    //看板Collection数据
    @GET("/api/v1/discovery/collection")
    fun getCollectionList(
        @Query("rowId") label: String, @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<BaseResponse<CollectionItem>>

    //看板Jigsaw数据
    @GET("/api/v1/discovery/jigsaw")
    fun getJigsawList(
        @Query("rowId") label: String, @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<BaseResponse<JigsawItem>>

    //看板Event数据
    @GET("/api/v2/discovery/collection-event")
    fun getEventList(
        @Query("rowId") label: String, @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<BaseResponse<EventItem>>


    //Daily图库列表
    @GET("/api/v1/library/daily")
    fun getDailyDetails(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<BaseResponse<CategoryDetailsResponse>>

    //Lottery图库列表
    @GET("/api/v1/chosen/gallery")
    fun getLotteryImageList(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<BaseResponse<CategoryDetailsResponse>>

    //按月份获取Daily图库列表
    @GET("/api/v1/discovery/daily")
    fun getDaily2Details(
        @Query("month") month: String
    ): Observable<BaseResponse<CategoryDetailsResponse>>

    //Collection图库列表
    @GET("/api/v1/collection/{collectionId}/image")
    fun getCollectionDetails(
        @Path("collectionId") collectionId: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<BaseResponse<CategoryDetailsResponse>>

    //Jigsaw图库列表
    @GET("/api/v1/jigsaw/{jigsawId}/image")
    fun getJigsawDetails(
        @Path("jigsawId") jigsawId: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<BaseResponse<CategoryDetailsResponse>>

    //活动Collection图库列表
    @GET("api/v1/collection-event/{collectId}/image")
    fun getCollectionDetails(@Path("collectId") categoryId: String): Observable<BaseResponse<ActiveItem>>

    //分类图库列表
    @GET("/api/v1/library/image")
    fun getCategoryDetails(
        @Query("label") label: String,
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Observable<BaseResponse<CategoryDetailsResponse>>

    //根据图片ID，返回具体的图片像素数据
    @GET("/api/v1/library/image/{imageId}")
    fun getPixelData(@Path("imageId") imageId: String): Observable<BaseResponse<PixelImage>>


    //执行抽奖请求
    @POST("/api/v1/chosen/random")
    fun doLottery(
        @Body body: RequestBody
    ): Observable<BaseResponse<PixelImage>>

    //获取服务器时间
    @GET("https://elastic.example/api/v1/timestamp")
    fun getServerTimestamp(): Observable<ServerTimestamp>


    //后台上传3D数据
    @PUT("https://cms.example/cms/v1/bulk/{imageId}")
    fun uploadFro3DRegion(
        @Path("imageId") imageId: String,
        @Body body: RequestBody
    ): Observable<BaseResponse<RegionUploadResponse>>

    //后台上传2D数据
    @PUT("https://cms.example/cms/v1/region/{imageId}")
    fun uploadFroRegion(
        @Path("imageId") imageId: String,
        @Body body: RequestBody
    ): Observable<BaseResponse<RegionUploadResponse>>


    //后台获取需要产生2D信息的数据
    @GET("https://cms.example/cms/v1/region")
    fun getNeedGenerateRegionData(): Observable<BaseResponse<CategoryDetailsResponse>>

    /**
     * Uses the same path as getNeedGenerateRegionData. It resolves against the configured base URL
     * instead of the fixed host, so it follows the switch between the test and production servers.
     */
    @GET("/cms/v1/region")
    fun getNeedGenerateRegionDataForTest(): Observable<BaseResponse<CategoryDetailsResponse>>

    //后台获取需要产生块信息的数据
    @GET("https://cms.example/cms/v1/bulk")
    fun getNeedUpload3dBlockData(
        @Query("isAll") isAll: Boolean = false
    ): Observable<BaseResponse<CategoryDetailsResponse>>


    /**
     * Counterpart of getNeedUpload3dBlockData on the base URL. The default of false is filled in
     * by Kotlin callers, and because the type is a non-null Boolean, Retrofit always sends isAll
     * as a query value.
     */
    @GET("/cms/v1/bulk")
    fun getNeedUpload3dBlockForTest(
        @Query("isAll") isAll: Boolean = false
    ): Observable<BaseResponse<CategoryDetailsResponse>>


    /**
     * Relative twin of uploadFroRegion, so the PUT goes to whichever server the factory selected
     * when it built the API.
     */
    @PUT("/cms/v1/region/{imageId}")
    fun uploadFroRegionForTest(
        @Path("imageId") imageId: String,
        @Body body: RequestBody
    ): Observable<BaseResponse<RegionUploadResponse>>


    /**
     * Relative twin of uploadFro3DRegion. The caller builds the body, including its media type.
     */
    @PUT("/cms/v1/bulk/{imageId}")
    fun uploadFro3DRegionForTest(
        @Path("imageId") imageId: String,
        @Body body: RequestBody
    ): Observable<BaseResponse<RegionUploadResponse>>

    /**
     * Takes its input in a body built by the caller rather than in query parameters, and returns
     * the same list shape as the library endpoints.
     */
    @POST("/api/v1/library/recommend")
    fun getRecommendData(@Body body: RequestBody): Observable<BaseResponse<CategoryDetailsResponse>>

    /**
     * Uses an absolute URL, so it ignores both the base URL and the test-server switch. The reply
     * payload is a Boolean inside BaseResponse.
     */
    @POST("https://bapi.example/api/v1/welfare/third/pixel/finishTask")
    fun getCooperateReward(@Body body: RequestBody): Observable<BaseResponse<Boolean>>
}
