/*
 * Label whose painting goes to the viewer's paintPage() on a copy of the Graphics context, unless
 * default label painting has been switched on.
 */
package com.as.report;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

final class PaintLabel extends JLabel {

    /**
     * False by default, so the viewer draws the page until setUseDefaultPaint(true) is called.
     */
    private boolean useDefaultPaint;
    private JasperViewerPanel window = null;

    public PaintLabel(JasperViewerPanel parent, JasperViewerPanel viewer) {
        window = viewer;

    }

    public final void paintComponent(Graphics g) {
        if (useDefaultPaint) {
            super.paintComponent(g);
        } else {
            Graphics2D grx = (Graphics2D) g.create();
            window.paintPage(grx);
        }
    }

    public final void setUseDefaultPaint(boolean useDefaultPaint) {
        this.useDefaultPaint = useDefaultPaint;
    }
}
