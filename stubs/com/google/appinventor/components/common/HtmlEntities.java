// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.common;

import org.apache.commons.text.StringEscapeUtils;

/** Decodes HTML character entities, such as "&#xE88A;" or "&amp;", into the characters they name. */
public final class HtmlEntities {
    private HtmlEntities() {
    }

    public static String decodeHtmlText(String text) {
        return StringEscapeUtils.unescapeHtml4(text);
    }
}
