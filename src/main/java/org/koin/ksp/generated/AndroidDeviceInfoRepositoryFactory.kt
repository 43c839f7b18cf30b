/*
 * Assembles an AndroidDeviceInfoRepository from three device information data sources resolved
 * from the Koin scope. They are passed in a fixed order: static, then dynamic, then privacy.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AndroidDeviceInfoRepositoryFactory : (Scope, ParametersHolder) -> AndroidDeviceInfoRepository {
    /**
     * Each source is looked up without a qualifier. If any binding is missing, the scope lookup
     * throws before the repository is constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidDeviceInfoRepository = AndroidDeviceInfoRepository(
        scope.get(StaticDeviceInfoDataSource::class, null) as StaticDeviceInfoDataSource,
        scope.get(DynamicDeviceInfoDataSource::class, null) as DynamicDeviceInfoDataSource,
        scope.get(PrivacyDeviceInfoDataSource::class, null) as PrivacyDeviceInfoDataSource,
    )
}
