// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar and the example use.
package com.google.appinventor.components.runtime.util;

import java.util.Arrays;
import java.util.List;

/** A blocks list. As in the blocks, its elements are numbered from 1. */
public class YailList {
    private final List<Object> elements;

    private YailList(List<Object> elements) {
        this.elements = elements;
    }

    public static YailList makeList(Object... elements) {
        return new YailList(Arrays.asList(elements));
    }

    public int size() {
        return elements.size();
    }

    /** Returns the element at index, counting from 1. */
    public Object get(int index) {
        return elements.get(index - 1);
    }

    public static String YailListElementToString(Object element) {
        return String.valueOf(element);
    }
}
