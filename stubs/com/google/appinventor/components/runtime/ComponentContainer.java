// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.runtime;

import android.content.Context;

/** What holds components: the screen they belong to and its Android context. */
public interface ComponentContainer {
    Form $form();

    Context $context();
}
