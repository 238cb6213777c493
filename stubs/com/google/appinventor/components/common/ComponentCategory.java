// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.common;

/** The designer's palette drawers. */
public enum ComponentCategory {
    EXTENSION
}
