/*
 * Holds one process-wide registry that maps a Class key to a service object. Modules register
 * first and look up later, and a lookup before registration yields null.
 */
package com.norrenia.modulehub;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the modules find each other's services: each module registers the service it offers
 * under its type.
 */
public class ModuleContext {
    private static final ModuleContext INSTANCE = new ModuleContext();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ModuleContext getInstance() {
        return INSTANCE;
    }

    public <T> void registerService(Class<T> type, T service) {
        // A second registration under the same type replaces the first.
        services.put(type, service);
    }

    /** The service registered under the type, or null. */
    public <T> T getServiceInstanceByType(Class<T> type) {
        return type.cast(services.get(type));
    }
}
