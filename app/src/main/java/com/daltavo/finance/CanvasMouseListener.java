/*
 * Handles mouse presses on the barcode panel's canvas by recording the press point in the panel,
 * showing the canvas's selected name in the heading, and selecting the element whose bounds
 * contain the point; all other mouse callbacks do nothing.
 */
package com.daltavo.finance;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class CanvasMouseListener implements MouseListener {
    private BarcodePrintConfigPanel owner;

    CanvasMouseListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        owner.spareInt1 = event.getX();
        owner.spareInt2 = event.getY();
        String name = owner.canvas.getSelectedName();
        // With nothing selected on the canvas, the heading falls back to "Barcode".
        if (name == null)
            name = "Barcode";
        owner.headingLabel.setText(name);
        owner.selectedBounds = owner.canvas.findBoundsAt(owner.spareInt1, owner.spareInt2);
        // findBoundsAt gives null on a miss, so selectBounds runs only on a hit, though
        // selectedBounds is still overwritten.
        if (owner.selectedBounds != null) {
            BarcodePrintConfigPanel.selectBounds(owner, owner.selectedBounds);
        }
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
    }

    @Override
    public final void mouseExited(MouseEvent event) {
    }
}
