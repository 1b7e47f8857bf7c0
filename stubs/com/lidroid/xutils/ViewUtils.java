/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: view injection by
 * reflection. Written from this project's callers (activities, fragments with their view, custom
 * views): fields marked @ViewInject get the view with that id, methods marked @OnClick or
 * @OnItemClick become the listeners of the views with those ids.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    /** 注入Activity：在其内容视图中查找 */
    public static void inject(Activity activity) {
        // Only fields and listeners are set here; xUtils' own ViewUtils.inject(Activity) also sets
        // the activity's content view from a ContentView annotation, which this stub does not do.
        inject(activity, activity.getWindow().getDecorView());
    }

    /** 注入自定义视图：在其自身中查找 */
    public static void inject(View view) {
        inject(view, view);
    }

    /** 注入任意对象（如Fragment）：在给定视图中查找 */
    public static void inject(Object handler, View root) {
        // The handler's own classes and their app superclasses; the framework's own are skipped.
        for (Class<?> c = handler.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = root.findViewById(inject.value());
                if (view != null) {
                    try {
                        field.setAccessible(true);
                        field.set(handler, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(field.toString(), e);
                    }
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    for (int id : onClick.value()) {
                        View view = root.findViewById(id);
                        if (view != null) {
                            view.setOnClickListener(v -> call(method, handler, v));
                        }
                    }
                }
                OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
                if (onItemClick != null) {
                    for (int id : onItemClick.value()) {
                        View view = root.findViewById(id);
                        if (view != null) {
                            setOnItemClickListener(view, (parent, v, position, rowId) ->
                                    call(method, handler, parent, v, position, rowId));
                        }
                    }
                }
            }
        }
    }

    private static boolean isFramework(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }

    /** AdapterView or a wrapper (pull-to-refresh list) that has the same setter */
    private static void setOnItemClickListener(View view, AdapterView.OnItemClickListener listener) {
        try {
            view.getClass().getMethod("setOnItemClickListener", AdapterView.OnItemClickListener.class)
                    .invoke(view, listener);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(view.getClass() + " takes no OnItemClickListener", e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    private static void call(Method method, Object handler, Object... args) {
        try {
            method.setAccessible(true);
            method.invoke(handler, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(method.toString(), e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException(cause);
    }
}
