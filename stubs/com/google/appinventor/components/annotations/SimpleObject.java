// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.annotations;

/** Marks a component class; external is true for an extension. */
public @interface SimpleObject {
    boolean external();
}
