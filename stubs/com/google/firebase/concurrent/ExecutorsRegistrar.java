// Stand-in for Firebase's com.google.firebase.concurrent.ExecutorsRegistrar (not served here): its
// lazily made shared executors a, b and c.
package com.google.firebase.concurrent;

import components.LazyValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final LazyValue<ScheduledExecutorService> a = new LazyValue<>(Executors::newSingleThreadScheduledExecutor);
    public static final LazyValue<ScheduledExecutorService> b = new LazyValue<>(Executors::newSingleThreadScheduledExecutor);
    public static final LazyValue<ScheduledExecutorService> c = new LazyValue<>(Executors::newSingleThreadScheduledExecutor);
}
