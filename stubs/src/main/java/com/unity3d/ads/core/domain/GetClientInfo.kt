// Stand-in for the Unity Ads SDK's GetClientInfo (the SDK is not served): only the shape that the Koin
// definitions in org/koin/ksp/generated call. The callers use it only as a type.
package com.unity3d.ads.core.domain

interface GetClientInfo
