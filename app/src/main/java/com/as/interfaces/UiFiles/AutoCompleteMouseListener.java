/*
 * Makes a left double-click in the popup's table pick the selected row: its first-column value
 * goes into the field, then the popup hides.
 */
package com.as.interfaces.UiFiles;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AutoCompleteMouseListener extends MouseAdapter {

	private PopupWindow owner;

	AutoCompleteMouseListener(PopupWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseClicked(MouseEvent me) {
		if (me.getButton() == MouseEvent.BUTTON1 && me.getClickCount() == 2) {
			// The view row is mapped to a model row so the data source gets the right index when
			// the table is sorted or filtered.
			owner.field.appendSelection(owner.field.dataSource.getValueAt(owner.table.convertRowIndexToModel(owner.table.getSelectedRow()),0,false).toString());
			owner.setVisible(false);
		}
	}

	@Override
	public final void mouseReleased(MouseEvent me) {
		
	}

}
