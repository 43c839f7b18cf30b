/*
 * Retrofit interface that fetches A/B test settings for one product as an RxJava Observable, keyed
 * by user, country, app version and day.
 */
package app.abtest;

import com.fenlazo.abtest.bean.TestInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public interface AbTestApi {

    /**
     * The product id fills the path segment and the other four arguments become query parameters;
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("/api/v1/abtest/{product_id}")
    Observable<TestInfo> getTestInfo(@Path("product_id") String product_id,
                              @Query("userId") String userId,
                              @Query("country") String country,
                              @Query("appVersion") String appVersion,
                              @Query("day") String day);
}
