/*
 * Builds a DiagnosticEventRequestWorkModifier for Koin from the SessionRepository and a
 * LifecycleDataSource, both resolved from the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object DiagnosticEventRequestWorkModifierFactory :
    Lambda<DiagnosticEventRequestWorkModifier>(2),
    Function2<Scope, ParametersHolder, DiagnosticEventRequestWorkModifier> {
    /**
     * Arguments are positional, SessionRepository first and then LifecycleDataSource; both lookups
     * are unqualified, the parameters are ignored and a new instance is built per call.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): DiagnosticEventRequestWorkModifier =
        DiagnosticEventRequestWorkModifier(
            scoped.get(SessionRepository::class, null),
            scoped.get(LifecycleDataSource::class, null)
        )
}
