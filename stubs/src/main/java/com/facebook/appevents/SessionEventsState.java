// Stand-in for the Facebook SDK's SessionEventsState (the SDK is not served): only the members the project's
// files call. The events of one session, counted.

package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public class SessionEventsState {
    public final Object attributionIdentifiers;
    public final String anonymousAppDeviceGUID;
    private final List<AppEvent> accumulatedEvents = new ArrayList<>();

    public SessionEventsState(Object attributionIdentifiers, String anonymousAppDeviceGUID) {
        this.attributionIdentifiers = attributionIdentifiers;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    public synchronized void addEvent(AppEvent event) {
        accumulatedEvents.add(event);
    }

    public synchronized int getAccumulatedEventCount() {
        return accumulatedEvents.size();
    }
}
