// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;

/**
 * A screen: the activity that holds its components and receives their events. A screen class
 * overrides dispatchEvent to handle events, as the app's event blocks do.
 */
public class Form extends Activity implements ComponentContainer {
    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Context $context() {
        return this;
    }

    /** Returns whether the screen handled the event; a screen with no blocks handles none. */
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        return false;
    }
}
