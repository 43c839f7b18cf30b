// Stand-in for InMobi's Q4.a_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package Q4;

public class a_2 {
}
