/*
 * Holds the current session and a list of distinct listeners, calling each listener every time a
 * session is set, including to null or to the same session.
 */
package com.as.client.caplink.models;

import com.as.client.caplink.listeners.CapLinkListener;
import com.as.interfaces.ModuleComponent;

import java.util.ArrayList;
import java.util.List;

import org.openide.util.Lookup;

public class CapLinkModel implements ModuleComponent {

    private CapLinkSession session;
    private List<CapLinkListener> listeners = new ArrayList();

    public CapLinkModel() {
    }

    public final CapLinkSession getSession() {
        return this.session;
    }
    /**
     * Listeners run in registration order on the caller's thread; one that throws stops those
     * after it from being notified.
     */
    public final void setSession(CapLinkSession session) {
        this.session = session;
        for (CapLinkListener listener : this.listeners)
            listener.onChanged();
    }

    public final void addListener(CapLinkListener listener) {
        if (!this.listeners.contains(listener))
            this.listeners.add(listener);
    }

    @Override
    public final void initialize(Lookup context) {
    }
}
