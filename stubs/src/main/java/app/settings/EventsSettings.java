// Stand-in for Facebook (renamed in the project)'s app.settings.EventsSettings (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.settings;

public class EventsSettings {
    public static com.facebook.appevents.o_2 getFlushBehavior() {
        return com.facebook.appevents.o_2.AUTO;
    }
}
