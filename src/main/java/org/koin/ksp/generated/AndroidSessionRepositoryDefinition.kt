package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.E_2
import org.koin.core.scope.Scope
import parameter.DefinitionParameters
import app.gdpr.model.StringValue

/**
 * Stateless object. Each invoke builds a new AndroidSessionRepository.
 */
public object AndroidSessionRepositoryDefinition : (Scope, DefinitionParameters) -> AndroidSessionRepository {
    /**
     * The first four arguments are all ByteStringDataSource and are told apart only by their
     * labels: "gateway_cache.pb", "privacy.pb", "privacy_fsm.pb" and "native_configuration.pb".
     * Since they share a type, reordering them or editing a label still compiles but feeds the
     * wrong source into a parameter. NativeConfiguration is requested without a label. E_2 is
     * requested with "io_dispatcher".
     */
    public override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AndroidSessionRepository =
            AndroidSessionRepository(
        scope.b(
                                    null,
                                    com.unity3d.ads.core.data.datasource.ByteStringDataSource::class,
                                    StringValue("gateway_cache.pb")
                                ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
        scope.b(
                                    null,
                                    com.unity3d.ads.core.data.datasource.ByteStringDataSource::class,
                                    StringValue("privacy.pb")
                                ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
        scope.b(
                                    null,
                                    com.unity3d.ads.core.data.datasource.ByteStringDataSource::class,
                                    StringValue("privacy_fsm.pb")
                                ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
        scope.b(
                                    null,
                                    com.unity3d.ads.core.data.datasource.ByteStringDataSource::class,
                                    StringValue("native_configuration.pb")
                                ) as com.unity3d.ads.core.data.datasource.ByteStringDataSource, 
        scope.b(
                                    null,
                                    NativeConfiguration::class,
                                    null
                                ) as NativeConfiguration, 
        scope.b(
                                    null,
                                    E_2::class,
                                    StringValue("io_dispatcher")
                                ) as kotlinx.coroutines.E_2)
}
