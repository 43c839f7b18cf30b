package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import gateway.v1.`NativeConfigurationOuterClass$NativeConfiguration` as NativeConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier

/**
 * Stateless object. Each invoke builds a new AndroidSessionRepository.
 */
public object AndroidSessionRepositoryDefinition : (Scope, ParametersHolder) -> AndroidSessionRepository {
    /**
     * The first four arguments are all ByteStringDataSource and are told apart only by their
     * labels: "gateway_cache.pb", "privacy.pb", "privacy_fsm.pb" and "native_configuration.pb".
     * Since they share a type, reordering them or editing a label still compiles but feeds the
     * wrong source into a parameter. NativeConfiguration is requested without a label. CoroutineDispatcher is
     * requested with "io_dispatcher".
     */
    public override fun invoke(scope: Scope, definitionParameters: ParametersHolder): AndroidSessionRepository =
            AndroidSessionRepository(
        scope.get(
                                    com.unity3d.ads.core.data.datasource.ByteStringDataSource::class,
                                    StringQualifier("gateway_cache.pb")
                                ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
        scope.get(
                                    com.unity3d.ads.core.data.datasource.ByteStringDataSource::class,
                                    StringQualifier("privacy.pb")
                                ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
        scope.get(
                                    com.unity3d.ads.core.data.datasource.ByteStringDataSource::class,
                                    StringQualifier("privacy_fsm.pb")
                                ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
        scope.get(
                                    com.unity3d.ads.core.data.datasource.ByteStringDataSource::class,
                                    StringQualifier("native_configuration.pb")
                                ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
        scope.get(
                                    NativeConfiguration::class,
                                    null
                                ) as NativeConfiguration, 
        scope.get(
                                    CoroutineDispatcher::class,
                                    StringQualifier("io_dispatcher")
                                ) as kotlinx.coroutines.CoroutineDispatcher)
}
