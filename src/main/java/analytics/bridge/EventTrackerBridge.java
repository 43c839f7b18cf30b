/*
 * Implements a(Event) by passing each event straight to a static method in the tracker package,
 * with no state or checks of its own.
 */
package analytics.bridge;

import io.bidmachine.analytics.entity.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventTrackerBridge implements io.bidmachine.analytics.service.b_2 {

    private EventTrackerBridge() {
    }

    public EventTrackerBridge(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public void a(Event event) {
        io.bidmachine.analytics.tracker.b_2.a(event);
    }
}
