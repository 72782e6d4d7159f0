package com.as.jobwork;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter in the rate field moves to the next field.
 */
final class RateFieldKeyListener extends KeyAdapter {

    private OutwardSlipPanel panel;

    RateFieldKeyListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            ((Component) e.getSource()).transferFocus();
        }
    }
}
