package com.as.client.asui.commonUI;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/** The drawing area of a FieldLayoutPanel: the panel paints its fields on it. */
final class CanvasPanel extends JPanel {

    private final FieldLayoutPanel panel;

    CanvasPanel(FieldLayoutPanel panel) {
        this.panel = panel;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // the panel draws loaded and moved fields through the graphics of its last paint
        panel.graphics = (Graphics2D) g;
        FieldLayoutPanel.renderCanvas(panel, (Graphics2D) g);
    }
}
