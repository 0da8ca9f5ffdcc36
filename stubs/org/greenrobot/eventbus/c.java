// Stand-in for EventBus (the real one looks for @Subscribe only): registered objects get each
// posted event in their @m methods whose parameter takes it, on the main thread for ThreadMode.MAIN.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c {
    private static final c DEFAULT = new c();
    private static final Map<Class<?>, Class<?>> BOXES = Map.of(int.class, Integer.class, long.class, Long.class,
            boolean.class, Boolean.class, float.class, Float.class, double.class, Double.class);

    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // default instance
    public static c a() {
        return DEFAULT;
    }

    // register
    public void a(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(m.class) && method.getParameterTypes().length == 1) {
                methods.add(method);
            }
        }
        subscribers.put(subscriber, methods);
    }

    // unregister
    public void b(Object subscriber) {
        subscribers.remove(subscriber);
    }

    // post
    public void c(Object event) {
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                Class<?> type = method.getParameterTypes()[0];
                if (BOXES.getOrDefault(type, type).isInstance(event)) {
                    deliver(entry.getKey(), method, event);
                }
            }
        }
    }

    private void deliver(final Object subscriber, final Method method, final Object event) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (method.getAnnotation(m.class).a() == ThreadMode.MAIN && !onMain) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (subscribers.containsKey(subscriber)) {
                        invoke(subscriber, method, event);
                    }
                }
            });
        } else {
            invoke(subscriber, method, event);
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("Could not deliver " + event + " to " + subscriber, e);
        }
    }
}
