// Stand-in for the Unity Ads SDK's CommonInitAwaitingGetHeaderBiddingToken (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. It holds the inputs it is built from;
// its callers resolve them by inferred type, so their types are not known here and they are held as Any.
package com.unity3d.ads.core.domain

class CommonInitAwaitingGetHeaderBiddingToken(
    val input: Any,
    val input2: Any,
    val input3: Any,
    val input4: Any,
)
