package com.gst.common.messages;

/**
 * A listener kept in AppHelper's listener list.
 */
public interface Listener {
}
