package app.factory;

import H4.t_2;

import com.bumptech.glide.e_2;

import java.util.concurrent.ConcurrentHashMap;

import app.startup.model.StartupModel;

public final class ResourceRegistry {
    public static final t_2 sharedProvider;
    static {
        // Built once at class load and shared by every registry.
        sharedProvider = e_2.n(ModelFactory.INSTANCE);
    }

    public final ConcurrentHashMap entries;
    public StartupModel callbacks;

    public ResourceRegistry() {
        // A concurrent map allows access from several threads.
        entries = new ConcurrentHashMap();
    }
}
