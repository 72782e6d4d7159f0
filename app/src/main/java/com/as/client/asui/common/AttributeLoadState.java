package com.as.client.asui.common;

/**
 * Whether the item attributes (GET_ATTRIBUTES reply of the finance context) have been loaded into
 * AppCache2; set once the reply is handled, also when it is empty.
 */
public final class AttributeLoadState {

    private static volatile boolean loaded;

    private AttributeLoadState() {
    }

    public static void setLoaded(boolean value) {
        loaded = value;
    }
}
