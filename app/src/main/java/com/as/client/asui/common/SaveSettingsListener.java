/*
 * Saves the column choices from a content panel's popup menu, provided at least one column is
 * checked, and then rebuilds and refreshes the view.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JCheckBoxMenuItem;

import com.as.common.utils.ModuleSettings;
import com.as.common.utils.SettingsStore;

final class SaveSettingsListener implements ActionListener {

	private ContentPanel owner;

	SaveSettingsListener(ContentPanel contentPanel) {
		this.owner = contentPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		Properties userPrefs;
		userPrefs = SettingsStore.getInstance().loadTableBundle();
		boolean isValidate = true;
		// isValidate stays true only when no menu item is checked; the loop runs over
		// columns.size(), so columnMenuItems needs at least that many entries.
		for (int idx = 0; idx < owner.columns.size(); idx++) {
			if (((JCheckBoxMenuItem) owner.columnMenuItems.
					get(idx)).isSelected()) {
				isValidate = false;
			}
		}
		// With nothing checked, the user is warned and the popup stays open.
		if (isValidate) {
			ModuleSettings.warnNothingSelected();
		} else {
			// The selection is applied before saving, then the columns are rebuilt and the view
			// refreshed before the popup is hidden.
			owner.applyColumnSelection();
			SettingsStore.getInstance().
					saveProperties(userPrefs, owner.settingsKey, owner.getParentInfo()
							.getParentName());
			owner.rebuildColumns();
			owner.refreshView();
			owner.columnPopup.
					setVisible(false);
		}
	}
}
