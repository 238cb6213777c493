// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.runtime;

/** Base of the components that show nothing themselves; it remembers the screen that holds it. */
public abstract class AndroidNonvisibleComponent {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }
}
