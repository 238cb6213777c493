// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.annotations;

/** Marks a property setter that the designer shows, with its editor and default value. */
public @interface DesignerProperty {
    String editorType();
    String defaultValue();
}
