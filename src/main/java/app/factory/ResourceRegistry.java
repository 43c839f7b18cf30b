/*
 * Holds a lazily created shared provider built from ModelFactory.INSTANCE, plus a per-instance
 * concurrent entries map and a StartupModel field that starts null.
 */
package app.factory;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.ConcurrentHashMap;

import app.startup.model.StartupModel;

public final class ResourceRegistry {
    public static final Lazy sharedProvider;
    static {
        // Kotlin's default lazy is synchronized, so the value is computed once, on first access.
        sharedProvider = LazyKt.lazy(ModelFactory.INSTANCE);
    }

    public final ConcurrentHashMap entries;
    public StartupModel callbacks;

    public ResourceRegistry() {
        entries = new ConcurrentHashMap();
    }
}
