// Stand-in for the Unity Ads SDK's KoinModule (the SDK is not served): only the providers that the
// Koin definitions in org/koin/ksp/generated call. Dispatchers, coroutine scopes and jobs are real
// kotlinx-coroutines objects; the data stores keep their record in memory (no file); values of the
// SDK's own types are inert stand-ins.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import gateway.v1.`NativeConfigurationOuterClass$NativeConfiguration`
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import unnamed.UniversalRequestStoreOuterClass.UniversalRequestStore
import unnamed.WebviewConfigurationStore.WebViewConfigurationStore

/**
 * Supplies the objects the Koin definitions ask for, building a new one on each call. The
 * coroutine-scope providers each return a scope with a supervisor job under the given parent job
 * and the given error handler. The data-store providers return in-memory stores that start from a
 * newly constructed record and apply the migrations passed to them on their first update. The
 * other SDK types come back as anonymous objects with no members of their own.
 */
class KoinModule(private val context: Context) {
    /** A data store that keeps its record in memory, running its migrations before the first update. */
    private class MemoryDataStore<T>(initial: T, private val migrations: List<DataMigration<T>> = emptyList()) : DataStore<T> {
        private val state = MutableStateFlow(initial)
        private val lock = Mutex()
        private var migrated = migrations.isEmpty()
        /**
         * Reading data before any updateData call gives the initial value with no migration
         * applied, unlike androidx DataStore, which runs its migrations before the first read as
         * well as before the first write.
         */
        override val data: Flow<T> get() = state

        override suspend fun updateData(transform: suspend (t: T) -> T): T = lock.withLock {
            if (!migrated) {
                for (migration in migrations) {
                    if (migration.shouldMigrate(state.value)) state.value = migration.migrate(state.value)
                    migration.cleanUp()
                }
                migrated = true
            }
            transform(state.value).also { state.value = it }
        }
    }

    /** A migration with nothing to carry over. */
    private class NoMigration<T> : DataMigration<T> {
        override suspend fun shouldMigrate(currentData: T) = false
        override suspend fun migrate(currentData: T) = currentData
        override suspend fun cleanUp() {}
    }

    private class DataStoreSource(val dataStore: DataStore<*>) : ByteStringDataSource

    private fun byteStringStore(vararg migrations: DataMigration<ByteStringStore>): DataStore<ByteStringStore> =
        MemoryDataStore(ByteStringStore(), migrations.toList())

    private fun scope(errorHandler: CoroutineExceptionHandler, parentJob: Job) = CoroutineScope(SupervisorJob(parentJob) + errorHandler)

    fun androidContext(): Context = context
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun sdkDispatchers(): ISDKDispatchers = object : ISDKDispatchers {}
    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): Job = SupervisorJob()

    fun loadCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) = scope(errorHandler, parentJob)
    fun showCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) = scope(errorHandler, parentJob)
    fun initCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) = scope(errorHandler, parentJob)
    fun getTokenCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) = scope(errorHandler, parentJob)
    fun transactionCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) = scope(errorHandler, parentJob)

    fun defaultNativeConfiguration(): `NativeConfigurationOuterClass$NativeConfiguration` =
        `NativeConfigurationOuterClass$NativeConfiguration`.getDefaultInstance()
    fun defaultByteStringMigration(): DataMigration<ByteStringStore> = NoMigration()
    fun auidDataMigration(context: Context): DataMigration<ByteStringStore> = NoMigration()
    fun idfiDataMigration(context: Context): DataMigration<ByteStringStore> = NoMigration()

    fun gatewayDataStore(context: Context, dispatcher: CoroutineDispatcher) = byteStringStore()
    fun iapTransactionDataStore(context: Context, dispatcher: CoroutineDispatcher) = byteStringStore()
    fun nativeConfigurationDataStore(context: Context, dispatcher: CoroutineDispatcher) = byteStringStore()
    fun privacyDataStore(context: Context, dispatcher: CoroutineDispatcher) = byteStringStore()
    fun privacyFsmDataStore(context: Context, dispatcher: CoroutineDispatcher) = byteStringStore()
    fun auidDataStore(context: Context, dispatcher: CoroutineDispatcher, migration: DataMigration<ByteStringStore>) = byteStringStore(migration)
    fun glInfoDataStore(context: Context, dispatcher: CoroutineDispatcher, migration: DataMigration<ByteStringStore>) = byteStringStore(migration)
    fun idfiDataStore(context: Context, dispatcher: CoroutineDispatcher, migration: DataMigration<ByteStringStore>, defaultMigration: DataMigration<ByteStringStore>) =
        byteStringStore(migration, defaultMigration)
    fun universalRequestDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<UniversalRequestStore> =
        MemoryDataStore(UniversalRequestStore())
    fun webViewConfigurationDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<WebViewConfigurationStore> =
        MemoryDataStore(WebViewConfigurationStore())

    fun gatewayCacheDataStore(dataStore: DataStore<*>): ByteStringDataSource = DataStoreSource(dataStore)
    fun iapTransactionDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = DataStoreSource(dataStore)
    fun nativeConfigurationDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = DataStoreSource(dataStore)
    fun privacyDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = DataStoreSource(dataStore)
    fun privacyFsmDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = DataStoreSource(dataStore)
    fun auidDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = DataStoreSource(dataStore)
    fun glInfoDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = DataStoreSource(dataStore)
    fun idfiDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = DataStoreSource(dataStore)

    fun privateJsonStorage(): JsonStorage = object : JsonStorage {}
    fun publicJsonStorage(): JsonStorage = object : JsonStorage {}
    fun sdkMetrics(): SDKMetricsSender = object : SDKMetricsSender {}
    fun asyncTokenStorage(first: Any, second: Any): AsyncTokenStorage = object : AsyncTokenStorage {}
    fun volumeChangeMonitor(input: Any): VolumeChangeMonitor = object : VolumeChangeMonitor {}
    fun measurementService(context: Context, dispatchers: ISDKDispatchers): MeasurementsService = object : MeasurementsService {}
    fun topicsService(context: Context, dispatchers: ISDKDispatchers): TopicsService = object : TopicsService {}
    fun provideHttpClient(
        configFileFromLocalStorage: ConfigFileFromLocalStorage,
        alternativeFlowReader: AlternativeFlowReader,
        dispatchers: ISDKDispatchers,
        sendDiagnosticEvent: SendDiagnosticEvent,
        context: Context,
    ): HttpClient = object : HttpClient {}
}
