/*
 * Creates a CommonInitAwaitingGetHeaderBiddingToken for Koin from four dependencies in the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CommonInitAwaitingGetHeaderBiddingTokenFactory : (Scope, ParametersHolder) -> CommonInitAwaitingGetHeaderBiddingToken {
    /**
     * All four arguments are resolved by type alone, with no qualifier, and the parameters holder
     * is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) : CommonInitAwaitingGetHeaderBiddingToken = CommonInitAwaitingGetHeaderBiddingToken(scope.get(), scope.get(), scope.get(), scope.get())
}
