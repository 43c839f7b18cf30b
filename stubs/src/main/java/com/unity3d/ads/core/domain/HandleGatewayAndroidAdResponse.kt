// Stand-in for the Unity Ads SDK's HandleGatewayAndroidAdResponse (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from;
// its callers resolve them by inferred type, so their types are not known here and they are held as Any.
package com.unity3d.ads.core.domain

class HandleGatewayAndroidAdResponse(
    val input: Any,
    val input2: Any,
    val input3: Any,
    val coroutineDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val input4: Any,
    val input5: Any,
    val input6: Any,
    val input7: Any,
    val input8: Any,
    val input9: Any,
    val input10: Any,
    val input11: Any,
    val input12: Any,
    val input13: Any,
)
