package org.koin.ksp.generated

import Q4.DefinitionFunction
import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import v5.DefinitionParameters

/**
 * The Context comes from koinModule.androidContext, not from a scope lookup, so this definition
 * needs a KoinModule instance.
 */
class AndroidContextDefinition(private val koinModule: KoinModule) : DefinitionFunction<Scope, DefinitionParameters, Context> {
    override fun invoke(_scope: Scope, params: DefinitionParameters) = koinModule.androidContext(
    )
}
