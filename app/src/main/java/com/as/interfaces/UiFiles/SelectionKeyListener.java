/*
 * Handles keys pressed in the popup. Enter hides it and appends the first-column value of the
 * chosen row to the field, Escape hides it, and Up or Down return focus to the field. Typed and
 * released events do nothing.
 */
package com.as.interfaces.UiFiles;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class SelectionKeyListener implements KeyListener {
    private PopupWindow popup;

    SelectionKeyListener(PopupWindow popupWindow) {
        this.popup = popupWindow;
    }

    @Override
	public final void keyTyped(KeyEvent event) {
    }

    @Override
	public final void keyPressed(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.VK_ENTER:
            	popup.setVisible(false);
                // With no row (or the first row) selected, the first row is taken
                if (this.popup.field.popup.table.getSelectedRow() <= 0) {
                    // The view index 0 is converted to a model index, so a sorted table yields the
                    // row shown on top. Unlike the other branch, this value is not trimmed.
                    this.popup.field.appendSelection(this.popup.field.dataSource
                            .getValueAt(this.popup.field.popup.table.convertRowIndexToModel(0), 0, false).toString());
                }
                else {
                    popup.field.appendSelection(popup.field.dataSource
                            .getValueAt(popup.field.popup.table.convertRowIndexToModel(popup.field.popup.table.getSelectedRow())
                            		, 0, false).toString().trim());
                }
                // Focus goes back to the field after the append so typing can go on there.
                this.popup.field.requestFocus();
                break;
            case KeyEvent.VK_ESCAPE:
                this.popup.field.popup.setVisible(false);
                this.popup.field.requestFocus();
                break;
            case KeyEvent.VK_UP:
            case KeyEvent.VK_DOWN:
                this.popup.field.requestFocus();
                break;
            default:
            	break;
        }

    }

    @Override
	public final void keyReleased(KeyEvent event) {
    }
}
