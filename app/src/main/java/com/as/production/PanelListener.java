package com.as.production;

/** Listener of the production module, registered with DataService. */
public interface PanelListener {
}
