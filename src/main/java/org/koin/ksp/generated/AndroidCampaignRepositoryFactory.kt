package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.scope.Scope
import v5.a_2

/**
 * Each call builds a new AndroidCampaignRepository around the unqualified GetSharedDataTimestamps
 * from this scope.
 */
public object AndroidCampaignRepositoryFactory : (Scope, a_2) -> AndroidCampaignRepository {
    override fun invoke(scope: Scope, parameters: a_2): AndroidCampaignRepository = AndroidCampaignRepository(
        scope.b(null, GetSharedDataTimestamps::class, null) as GetSharedDataTimestamps,
    )
}
