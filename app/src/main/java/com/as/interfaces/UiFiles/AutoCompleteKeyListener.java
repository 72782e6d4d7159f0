package com.as.interfaces.UiFiles;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class AutoCompleteKeyListener extends KeyAdapter {
	private AutoCompleteField owner;

	AutoCompleteKeyListener(AutoCompleteField owner) {
		this.owner = owner;
	}

	@Override
	public final void keyTyped(KeyEvent ke) {
	}

	@Override
	public final void keyPressed(KeyEvent ke) {
		// Read before any change to the selection, so the arrow keys step from the row selected
		// before this key.
		int index =owner.popup.getTable().getSelectedRow();
		// Char 10 is a newline, which is how Enter arrives as a key char.
		if (ke.getKeyChar() == 10) {

			String appendText = "";
			if (owner.popup.getItems().size() > 0) {
				// With no row or the first row selected, the first row is used.
				if (owner.popup.table.getSelectedRow() <= 0) {
					appendText = owner.dataSource.getValueAt(owner.popup.table.convertRowIndexToModel(0), 0, false).toString();
				} else if (owner.popup.table.getSelectedRow() >= 0) {
					appendText = owner.dataSource.getValueAt(owner.popup.table.convertRowIndexToModel(owner.popup.table.getSelectedRow()), 0, false).toString().trim();
				}
				owner.appendSelection(appendText);
			}
			owner.popup.setVisible(false);
			owner.requestFocus();
		}

		else if (ke.getKeyCode() == KeyEvent.VK_DOWN
				|| ke.getKeyCode() == KeyEvent.VK_UP) {

			// Display the window below text field. If there is no place
			// below then display above.

			GraphicsEnvironment environ = GraphicsEnvironment
					.getLocalGraphicsEnvironment();
			Rectangle bmax = environ.getMaximumWindowBounds();

			Point startPoint = this.owner.getLocationOnScreen();

			// Testing if we have room left to the right
			int docRight = bmax.width - startPoint.x;
			// Keeps 315 pixels for the popup width; a field nearer the right edge moves it left.
			if (docRight < 315) {
				startPoint.x = bmax.width - 315;
			}

			// Testing if we have room below
			int docBottom = bmax.height - startPoint.y;
			// Needs 190 pixels below; otherwise the popup is placed 180 pixels above the field.
			if (docBottom < 190) {
				// No room below, place it above
				startPoint.y = startPoint.y - 180;
			} else {
				// The normal situation, room below.
				startPoint.y = startPoint.y + this.owner.getSize().height + 2;
			}
			owner.popup.setLocation(startPoint);
			owner.popup.setVisible(true);
			owner.popup.setFocusableWindowState(true);
			PopupWindow.refresh(owner.popup);
			// Focus goes back to the field so typing continues while the popup shows.
			owner.requestFocus();
			if (ke.getKeyCode() == KeyEvent.VK_UP) {
				// From row 0 this asks for row -1.
				if (index >=0)
				this.owner.popup.table.changeSelection(index - 1, 0, false,
						false);
			} else if (ke.getKeyCode() == KeyEvent.VK_DOWN) {
				// Stops at the last item, so Down never passes the end.
				if (index < this.owner.popup.getItems().size() - 1)
				this.owner.popup.table.changeSelection(index + 1, 0, false,
						false);
			}
		} else if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
			owner.popup.setVisible(false);
		}

	}

	@Override
	public final void keyReleased(KeyEvent ke) {
		if (!owner.popup.isVisible()) {
			// Editing, modifier and navigation keys do not open the popup; other keys open it only
			// while it is hidden.
			if (ke.getKeyCode() != KeyEvent.VK_ENTER
					&& ke.getKeyCode() != KeyEvent.VK_ESCAPE
					&& ke.getKeyCode() != KeyEvent.VK_BACK_SPACE
					&& ke.getKeyCode() != KeyEvent.VK_DELETE
					&& ke.getKeyCode() != KeyEvent.VK_HOME
					&& ke.getKeyCode() != KeyEvent.VK_SHIFT
					&& ke.getKeyCode() != KeyEvent.VK_ALT
					&& ke.getKeyCode() != KeyEvent.VK_CONTROL
					&& ke.getKeyCode() != KeyEvent.VK_F1
					&& ke.getKeyCode() != KeyEvent.VK_CAPS_LOCK
					&& ke.getKeyCode() != KeyEvent.VK_TAB) {
				// Display the window below text field. If there is no place
				// below then display above.

				GraphicsEnvironment environ = GraphicsEnvironment
						.getLocalGraphicsEnvironment();
				Rectangle bmax = environ.getMaximumWindowBounds();

				Point startPoint = this.owner.getLocationOnScreen();

				// Testing if we have room left to the right
				int docRight = bmax.width - startPoint.x;
				if (docRight < 315) {
					startPoint.x = bmax.width - 315;
				}

				// Testing if we have room below
				int docBottom = bmax.height - startPoint.y;
				if (docBottom < 190) {
					// No room below, place it above
					startPoint.y = startPoint.y - 180;
				} else {
					// The normal situation, room below.
					startPoint.y = startPoint.y + this.owner.getSize().height
							+ 2;
				}
				owner.popup.setLocation(startPoint);
				owner.popup.setVisible(true);
				owner.popup.setFocusableWindowState(true);
				PopupWindow.refresh(owner.popup);
				owner.requestFocus();
			}
		}

	}
}
