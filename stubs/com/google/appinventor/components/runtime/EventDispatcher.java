// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.runtime;

/** Hands a component's event to the screen that holds the component. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
    }
}
