/*
 * A single label click raises press, release and then click. Each of these three events goes to
 * its own method on the dashboard window. Enter, exit and motion keep MouseAdapter's empty
 * defaults, so hovering triggers nothing.
 */
package com.app.production;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** The dashboard's Refresh label: hands click, press and release to the window. */
final class RefreshLabelMouseListener extends MouseAdapter {

    private final Prd_DashBoardWindowTopComponent window;

    RefreshLabelMouseListener(Prd_DashBoardWindowTopComponent window) {
        this.window = window;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        window.refreshLabelMouseClicked(e);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        window.refreshLabelMousePressed(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        window.refreshLabelMouseReleased(e);
    }
}
