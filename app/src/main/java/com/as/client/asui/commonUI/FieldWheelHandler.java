/*
 * Turns wheel movement over a box on the layout canvas into a size change. findRectAt picks the
 * box under the pointer, checking the barcode first and then the lowest slot, and also makes that
 * box the panel's selected one. The box is then grown or shrunk and the panel repainted. Unit
 * scrolling changes the width and block scrolling changes the height.
 */
package com.as.client.asui.commonUI;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;

/*package-private*/ final class FieldWheelHandler implements MouseWheelListener {

    /**
     * Resizes the box under the pointer with the mouse wheel.
     */
    private FieldLayoutPanel panel = null;

    FieldWheelHandler(FieldLayoutPanel layoutPanel) {
        this.panel = layoutPanel;
    }

    @Override
    public final void mouseWheelMoved(MouseWheelEvent mouseWheelEvent) {
        final int x;
        final int y;

        x = mouseWheelEvent.getX();
        y = mouseWheelEvent.getY();
        // Each wheel notch changes the width by 5. Example: a rotation of -2 shrinks the width by
        // 10. No lower bound is applied to the width.
        if (mouseWheelEvent.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
            final Rectangle2D.Float selectedRect;
            {
                selectedRect = panel.findRectAt(x, y);
                if (selectedRect != null) {
                    final float delta;
                    {
                        delta = (float) mouseWheelEvent.getWheelRotation() * 5f;
                    }
                    {
                        // The rectangle is the panel's own slot or barcode object, so this changes
                        // the stored layout directly. When the pointer is over empty canvas
                        // nothing is changed.
                        selectedRect.width += delta;
                    }
                    panel.repaint();
                }
            }
        } else if (mouseWheelEvent.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
            // Block scrolling uses the same step of 5 per notch but applies it to the height, also
            // with no lower bound. Example: a rotation of 1 on a box 20 high makes it 25.
            final Rectangle2D.Float selectedRect;
            {
                selectedRect = panel.findRectAt(x, y);
                if (selectedRect != null) {
                    final float delta;
                    {
                        delta = (float) mouseWheelEvent.getWheelRotation() * 5f;
                    }
                    {
                        selectedRect.height += delta;
                    }
                    panel.repaint();
                }
            }
        }
    }
}
