// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.runtime;

/** A component that a screen holds and that can raise events on it. */
public interface Component {
}
