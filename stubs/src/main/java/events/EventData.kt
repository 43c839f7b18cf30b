// Stand-in for Amazon APS's metrics custom event data (the SDK is not served), in the package where the project's
// files name it: the name and detail of a custom event.

package events

class EventData(@JvmField val source: String?, @JvmField val name: String, @JvmField val detail: String?)
