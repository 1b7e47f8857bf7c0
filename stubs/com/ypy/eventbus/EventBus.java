/*
 * Stand-in for the EventBus under the package name this app imports (outside code that no registry
 * serves under that name). It is greenrobot's EventBus 2.4 (de.greenrobot:eventbus), which finds
 * the onEvent / onEventMainThread methods and delivers; a() and c(event) are the names
 * LoginActivity calls for getDefault() and post(event).
 */
package com.ypy.eventbus;

public class EventBus extends de.greenrobot.event.EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public static EventBus a() {
        return DEFAULT;
    }

    public void c(Object event) {
        post(event);
    }
}
