// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.annotations;

/** Marks a property getter or setter that blocks use. */
public @interface SimpleProperty {
}
