/*
 * Callback the model invokes on each listener every time a session is set.
 */
package com.as.client.caplink.listeners;

public interface CapLinkListener {
    void onChanged();
}
