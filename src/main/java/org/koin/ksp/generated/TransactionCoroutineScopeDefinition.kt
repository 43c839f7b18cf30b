package org.koin.ksp.generated

import Q4.DefinitionFunction
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.G_2
import kotlinx.coroutines.I_2
import kotlinx.coroutines.p0_2
import org.koin.core.scope.Scope
import v5.DefinitionParameters
import app.gdpr.model.NamedQualifier

class TransactionCoroutineScopeDefinition(private val koinModule: KoinModule) : DefinitionFunction<Scope, DefinitionParameters, I_2> {
    /**
     * Produces an I_2 through koinModule.transactionCoroutineScope. G_2 and p0_2 come from the
     * "sdk" and "public_job" qualifiers, while ISDKDispatchers is unqualified.
     */
    override fun invoke(_scope: Scope, params: DefinitionParameters) = koinModule.transactionCoroutineScope(
        _scope.b(null, ISDKDispatchers::class, null),
        _scope.b(null, G_2::class, NamedQualifier("sdk")),
        _scope.b(null, p0_2::class, NamedQualifier("public_job")),
    )
}
