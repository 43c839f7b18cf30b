/*
 * Supplies Koin with a GetAndroidOpenGLRendererInfo built on the SessionRepository that the
 * calling scope resolves.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object GetAndroidOpenGLRendererInfoFactory : Lambda<GetAndroidOpenGLRendererInfo>(2),
    Function2<Scope, ParametersHolder, GetAndroidOpenGLRendererInfo> {
    /**
     * The SessionRepository is looked up by class with no qualifier; the parameters are not read.
     */
    override fun invoke(
        scoped: Scope,
        it: ParametersHolder
    ): GetAndroidOpenGLRendererInfo = GetAndroidOpenGLRendererInfo(
        scoped.get(SessionRepository::class, null))
}
