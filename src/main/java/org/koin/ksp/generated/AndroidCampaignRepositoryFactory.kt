/*
 * Creates an AndroidCampaignRepository from the scope's unqualified GetSharedDataTimestamps
 * binding. The parameters holder is never read, so parameters passed when the instance is
 * requested have no effect.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object AndroidCampaignRepositoryFactory : (Scope, ParametersHolder) -> AndroidCampaignRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidCampaignRepository = AndroidCampaignRepository(
        scope.get(GetSharedDataTimestamps::class, null) as GetSharedDataTimestamps,
    )
}
