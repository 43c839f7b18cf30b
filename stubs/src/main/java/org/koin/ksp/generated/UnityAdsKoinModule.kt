// Stand-in for the Unity Ads SDK's generated Koin registration UnityAdsKoinModule (the SDK is not
// served), called by SdkKoinModule. The SDK's own list of which definitions it binds, under which
// qualifiers, is not available, so this stand-in adds no definitions to the module it is given.
@file:JvmName("UnityAdsKoinModuleKt")

package org.koin.ksp.generated

import org.koin.core.module.Module

fun UnityAdsKoinModule(module: Module) {
}
