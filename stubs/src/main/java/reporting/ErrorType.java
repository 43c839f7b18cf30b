// Stand-in for Digital Turbine Ignite (renamed in the project)'s reporting.ErrorType (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package reporting;

public enum ErrorType {
    ONE_DT_GENERAL_ERROR
}
