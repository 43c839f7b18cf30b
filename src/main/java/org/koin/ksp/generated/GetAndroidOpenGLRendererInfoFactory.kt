package org.koin.ksp.generated

import functions.DefinitionFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/**
 * Its single dependency is a SessionRepository; the definition parameters are never read.
 */
public object GetAndroidOpenGLRendererInfoFactory : Lambda<GetAndroidOpenGLRendererInfo>(2),
    DefinitionFunction<Scope, DefinitionParameters, GetAndroidOpenGLRendererInfo> {
    /**
     * A new renderer-info object is built on every call.
     */
    override fun invoke(
        scoped: Scope,
        it: DefinitionParameters
    ): GetAndroidOpenGLRendererInfo = GetAndroidOpenGLRendererInfo(
        scoped.b(null, SessionRepository::class, null))
}
