package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

object CommonGetAdObjectFactory : DefinitionFunction<Scope, DefinitionParameters, CommonGetAdObject> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonGetAdObject {
        // The only input is an AdRepository, and a new CommonGetAdObject is constructed on every
        // invoke call.
        return CommonGetAdObject(scope.b<AdRepository>(null, AdRepository::class, null))
    }
}
