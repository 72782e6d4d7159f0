/*
 * Passes each key press, with the panel and the event, to the static
 * JasperViewerPanel.dispatchKeyPressed; typed and released keys are ignored, so each keystroke is
 * handled once.
 */
package com.as.report;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class ViewerKeyListener implements KeyListener {

    private JasperViewerPanel viewer;

    ViewerKeyListener(JasperViewerPanel viewer) {
        this.viewer = viewer;
    }

    @Override
	public final void keyTyped(KeyEvent ke) {
    }

    @Override
	public final void keyPressed(KeyEvent ke) {
        JasperViewerPanel.dispatchKeyPressed(viewer, ke);
    }

    @Override
	public final void keyReleased(KeyEvent ke) {
    }
}
