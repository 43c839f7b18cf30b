package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object CommonGetHeaderBiddingTokenFactory : DefinitionFunction<Scope, DefinitionParameters, CommonGetHeaderBiddingToken> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonGetHeaderBiddingToken {
        // Six positional constructor arguments, none with a StringValue. The order must match the
        // CommonGetHeaderBiddingToken constructor: the three Get use cases come first, then the
        // three repositories.
        return CommonGetHeaderBiddingToken(scope.b<GetByteStringId>(null, GetByteStringId::class, null), scope.b<GetClientInfo>(null, GetClientInfo::class, null), scope.b<GetSharedDataTimestamps>(null, GetSharedDataTimestamps::class, null), scope.b<DeviceInfoRepository>(null, DeviceInfoRepository::class, null), scope.b<SessionRepository>(null, SessionRepository::class, null), scope.b<CampaignRepository>(null, CampaignRepository::class, null))
    }
}
