package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import org.koin.core.scope.Scope
import v5.a_2

public object AndroidDeviceInfoRepositoryFactory : (Scope, a_2) -> AndroidDeviceInfoRepository {
    /**
     * The three device-info sources are passed by position in the order static, dynamic, privacy.
     * Each cast throws ClassCastException if a lookup returns another type.
     */
    override fun invoke(scope: Scope, parameters: a_2): AndroidDeviceInfoRepository = AndroidDeviceInfoRepository(
        scope.b(null, StaticDeviceInfoDataSource::class, null) as StaticDeviceInfoDataSource,
        scope.b(null, DynamicDeviceInfoDataSource::class, null) as DynamicDeviceInfoDataSource,
        scope.b(null, PrivacyDeviceInfoDataSource::class, null) as PrivacyDeviceInfoDataSource,
    )
}
