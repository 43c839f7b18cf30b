// Stand-in for EventBus (its post queue, renamed in the project)'s messaging.QueuedPost (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package messaging;

public class QueuedPost {
}
