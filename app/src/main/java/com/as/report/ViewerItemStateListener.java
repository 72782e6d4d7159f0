/*
 * Calls the viewer panel's onItemStateChanged on every selection and deselection alike, without
 * passing the event or which change happened.
 */
package com.as.report;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ViewerItemStateListener implements ItemListener {
    private JasperViewerPanel viewer;

    ViewerItemStateListener(JasperViewerPanel viewer) {
        this.viewer = viewer;
    }

    @Override
	public final void itemStateChanged(ItemEvent ie) {
        viewer.onItemStateChanged();
    }
}
