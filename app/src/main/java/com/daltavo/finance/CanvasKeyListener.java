/*
 * Turns arrow-key presses into position nudges on the owning BarcodePrintConfigPanel. Each press
 * parses the current x or y text field, adds or subtracts owner.stepValue, writes the result back,
 * applies the change and then brings the matching pixel field in line. Up and left subtract while
 * down and right add, so y grows downward on screen. Typed and released keys only print a trace
 * line.
 */
package com.daltavo.finance;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

final class CanvasKeyListener implements KeyListener {

    private BarcodePrintConfigPanel owner;

    CanvasKeyListener(BarcodePrintConfigPanel owner) {

        this.owner = owner;
    }

    @Override
    public final void keyTyped(KeyEvent e) {

        System.out.println(".keyTyped()");
    }

    @Override
    public final void keyPressed(KeyEvent e) {

        BigDecimal xpos, ypos;

        switch (e.getKeyCode()) {
            // With a y field of 10.5 and a step of 0.5, Up writes 10.0 and Down would write 11.0.
            case KeyEvent.VK_UP:
                // Move up

                ypos = com.as.client.asui.common.ValueFormatter.parseDecimal(owner.yField.getText()).subtract(owner.stepValue);
                // The text is written before applyChanges and the unit conversion run, because
                // neither call is given the new value and both must see the moved position.
                owner.yField.setText(String.valueOf(ypos));
                owner.applyChanges();
                // Brings yPxField in line with the updated yField; the x cases below repeat the
                // same call pattern with xPxField.
                owner.convertBetweenUnits(owner.yField, owner.yPxField, false);
                break;

            case KeyEvent.VK_DOWN:
                // Move down

                ypos = com.as.client.asui.common.ValueFormatter.parseDecimal(owner.yField.getText()).add(owner.stepValue);
                owner.yField.setText(String.valueOf(ypos));
                owner.applyChanges();
                owner.convertBetweenUnits(owner.yField, owner.yPxField, false);
                break;

            case KeyEvent.VK_LEFT:
                // Move left

                xpos = com.as.client.asui.common.ValueFormatter.parseDecimal(owner.xField.getText()).subtract(owner.stepValue);
                owner.xField.setText(String.valueOf(xpos));
                owner.applyChanges();
                owner.convertBetweenUnits(owner.xField, owner.xPxField, false);
                break;

            case KeyEvent.VK_RIGHT:
                // Move right

                xpos = com.as.client.asui.common.ValueFormatter.parseDecimal(owner.xField.getText()).add(owner.stepValue);
                owner.xField.setText(String.valueOf(xpos));
                owner.applyChanges();
                owner.convertBetweenUnits(owner.xField, owner.xPxField, false);
                break;
        }
    }

    @Override
    public final void keyReleased(KeyEvent e) {

        System.out.println(".keyReleased()");
    }
}
