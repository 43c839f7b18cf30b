/*
 * Supplies Koin with a GetAndroidTransactionData built from one scoped dependency.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetAndroidTransactionDataFactory : (Scope, ParametersHolder) -> GetAndroidTransactionData {
    /**
     * The single argument is resolved by type alone; the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : GetAndroidTransactionData = GetAndroidTransactionData(scope.get())
}
