// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): events stay in memory
// (the last few hundred, for a reader in the same process); nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private static final int KEEP = 500;
    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Events stay in memory only, at most 500 with the oldest dropped first and the bundle copied;
     * the real SDK sends them and offers no way to read them back.
     */
    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            if (!collectionEnabled) {
                return;
            }
            if (events.size() == KEEP) {
                events.remove(0);
            }
            events.add(new Event(name, params == null ? null : new Bundle(params)));
        }
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** The events kept so far, oldest first. */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public String getUserProperty(String name) {
        synchronized (userProperties) {
            return userProperties.get(name);
        }
    }
}
