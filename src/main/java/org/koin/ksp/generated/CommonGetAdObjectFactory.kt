/*
 * Builds a CommonGetAdObject for Koin around the scope's unqualified AdRepository.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CommonGetAdObjectFactory : Function2<Scope, ParametersHolder, CommonGetAdObject> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetAdObject {
        // A new CommonGetAdObject is constructed on every invoke, and parameters go unused.
        return CommonGetAdObject(scope.get<AdRepository>(AdRepository::class, null))
    }
}
