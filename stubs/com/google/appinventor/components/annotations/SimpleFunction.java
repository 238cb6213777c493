// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.annotations;

/** Marks a method that a block calls. */
public @interface SimpleFunction {
    String description();
}
