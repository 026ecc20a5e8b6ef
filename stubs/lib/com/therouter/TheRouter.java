// Stand-in for TheRouter: path routing to activities and field injection, no code generation of
// its own. A route is an Activity annotated @Route(path = ...) and declared in the app's manifest:
// on the first path it does not know, TheRouter reads @Route from every activity the manifest
// declares (PackageManager.GET_ACTIVITIES). addRoute registers one by hand. inject(obj) calls the
// static autowiredInject(Object) of <Class>__TheRouter__Autowired for obj's class and each
// superclass that has one (superclasses first), which fill @Autowired fields through
// getParserList().
package com.therouter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.therouter.router.AutowiredParser;
import com.therouter.router.DefaultAutowiredParser;
import com.therouter.router.Navigator;
import com.therouter.router.Route;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TheRouter {
    private static final String TAG = "TheRouter";
    private static final String AUTOWIRED_SUFFIX = "__TheRouter__Autowired";

    private static final Map<String, Class<?>> ROUTES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static final List<AutowiredParser> PARSERS =
            new CopyOnWriteArrayList<>(Collections.singletonList(new DefaultAutowiredParser()));
    private static volatile Context appContext;
    private static volatile boolean manifestScanned;

    private TheRouter() {
    }

    /** Optional: the context used by navigation() without one. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Navigator build(String path) {
        return new Navigator(path);
    }

    /** Registers a route by hand, beside those found from @Route in the manifest. */
    public static void addRoute(String path, Class<? extends Activity> activityClass) {
        ROUTES.put(path, activityClass);
    }

    /** The parsers the generated autowired code tries, in order. */
    public static List<AutowiredParser> getParserList() {
        return PARSERS;
    }

    /** The service registered for {@code type}, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    public static <T> void registerService(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static void inject(Object target) {
        if (target == null) {
            return;
        }
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            Method inject;
            try {
                ClassLoader loader = c.getClassLoader() != null ? c.getClassLoader() : TheRouter.class.getClassLoader();
                inject = Class.forName(c.getName() + AUTOWIRED_SUFFIX, true, loader)
                        .getMethod("autowiredInject", Object.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                inject.invoke(null, target);
            } catch (IllegalAccessException e) {
                Log.w(TAG, "cannot call " + c.getName() + AUTOWIRED_SUFFIX, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }

    /** Context for navigation(): the one given to init, else the current Application. */
    public static Context getContext() {
        Context c = appContext;
        if (c != null) {
            return c;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The Activity class for {@code path}, or null. */
    public static Class<?> findRoute(Context context, String path) {
        Class<?> found = ROUTES.get(path);
        if (found == null && !manifestScanned && context != null) {
            scanManifest(context);
            found = ROUTES.get(path);
        }
        return found;
    }

    @SuppressWarnings("deprecation")
    private static synchronized void scanManifest(Context context) {
        if (manifestScanned) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    try {
                        Class<?> c = Class.forName(activity.name, false, context.getClassLoader());
                        Route route = c.getAnnotation(Route.class);
                        if (route != null) {
                            ROUTES.putIfAbsent(route.path(), c);
                        }
                    } catch (ClassNotFoundException | LinkageError e) {
                        // a declared activity that is not on the class path routes nowhere
                    }
                }
            }
            manifestScanned = true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "cannot read the manifest's activities", e);
        }
    }
}
