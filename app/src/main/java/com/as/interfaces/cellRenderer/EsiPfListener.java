package com.as.interfaces.cellRenderer;

/**
 * Callbacks of the esi pf listener.
 */
public interface EsiPfListener {

    void refresh();
}
