package com.as.client.asui.commonUI;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Mouse moves and drags on a FieldLayoutPanel's canvas, handed to the panel's event handler. */
final class CanvasMotionListener extends MouseMotionAdapter {

    private final FieldLayoutPanel panel;

    CanvasMotionListener(FieldLayoutPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        FieldLayoutPanel.forwardMouseEvent(panel, e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        FieldLayoutPanel.forwardMouseEvent(panel, e);
    }
}
