package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CommonGetHeaderBiddingTokenFactory : Function2<Scope, ParametersHolder, CommonGetHeaderBiddingToken> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetHeaderBiddingToken {
        // Six positional constructor arguments, none with a StringQualifier. The order must match the
        // CommonGetHeaderBiddingToken constructor: the three Get use cases come first, then the
        // three repositories.
        return CommonGetHeaderBiddingToken(scope.get<GetByteStringId>(GetByteStringId::class, null), scope.get<GetClientInfo>(GetClientInfo::class, null), scope.get<GetSharedDataTimestamps>(GetSharedDataTimestamps::class, null), scope.get<DeviceInfoRepository>(DeviceInfoRepository::class, null), scope.get<SessionRepository>(SessionRepository::class, null), scope.get<CampaignRepository>(CampaignRepository::class, null))
    }
}
