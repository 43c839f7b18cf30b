// Stand-in for the Unity Ads SDK's generated protobuf message UniversalRequestStoreOuterClass.UniversalRequestStore (one of its data-store
// records; the SDK is not served), in the package where org/koin/ksp/generated names it. The
// callers use it only as the element type of a DataStore; it holds no fields.
package unnamed

class UniversalRequestStoreOuterClass private constructor() {
    class UniversalRequestStore
}
