/*
 * Turns mouse input on the canvas into hover cursors, selection and dragging of the layout boxes.
 * It uses findRectAt for every hit test and keeps the last pointer position in the panel's
 * dragStartX and dragStartY. Dragging moves the box rectangles in place and then repaints.
 */
package com.as.client.asui.commonUI;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/*package-private*/ final class FieldMouseHandler extends MouseAdapter {

    FieldMouseHandler(FieldLayoutPanel layoutPanel) {
        this.panel = layoutPanel;
    }
    private FieldLayoutPanel panel = null;

    @Override
    public final void mouseMoved(MouseEvent mouseEvent) {
        final int x;
        final int y;
        final JPanel source;
        final Rectangle2D.Float selectedRect;

        x = mouseEvent.getX();
        y = mouseEvent.getY();
        source = (JPanel) mouseEvent.getSource();
        // Hovering also changes the panel's selected key, because findRectAt records every hit.
        if ((selectedRect = panel.findRectAt(x, y)) != null) {
            source.setCursor(new Cursor(Cursor.HAND_CURSOR));
        } else {
            source.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        panel.repaint();
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        panel.dragStartX = mouseEvent.getX();
        panel.dragStartY = mouseEvent.getY();
        Rectangle2D.Float rect = null;
        if ((rect = panel.findRectAt(panel.dragStartX, panel.dragStartY)) != null) {
            panel.repaint();
        }
    }

    @Override
    public final void mouseDragged(MouseEvent mouseEvent) {
        final int x;
        final int y;
        final Rectangle2D.Float selectedRect;
        final int dx;
        final int dy;

        x = mouseEvent.getX();
        y = mouseEvent.getY();
        // Offsets are measured from the previous event. For example, last point (100,50) and now
        // (106,47) give 6 and -3; the box under (100,50) moves by that amount, and the stored
        // point becomes (106,47), so the pointer keeps its spot inside the box.
        dx = x - panel.dragStartX;
        dy = y - panel.dragStartY;
        selectedRect = panel.findRectAt(panel.dragStartX, panel.dragStartY);
        if (panel.findRectAt(panel.dragStartX, panel.dragStartY) != null) {
            selectedRect.x += dx;
            selectedRect.y += dy;
            panel.repaint();
        }
        panel.dragStartX += dx;
        panel.dragStartY += dy;
    }
}
