/*
 * Builds a bill request from the panel's date fields, remarks and table rows, and sends it through
 * the client data cache. It then disables the panel's Generate button and hands the same rows to
 * the controller as report data.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.BillLine;
import com.as.common.messages.BillRequest;
import com.as.common.utils.AppHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class BillGenerateListener implements ActionListener{

	private BillGenerationPanel panel;

	BillGenerateListener(final BillGenerationPanel panel){
		this.panel = panel;
	}

	/** {@inheritDoc} */
	@Override
	public final void actionPerformed(final ActionEvent ae){

		Vector vector = new Vector();

		BillRequest billRequest = new BillRequest();

		billRequest.setStartDate(AppHelper.toSqlDate(panel.dueDateField.getDate()));
		billRequest.setEndDate(AppHelper.toSqlDate(panel.billDateField.getDate()));

		billRequest.setDescription(panel.remarksField.getText().trim());//SET REMARK

		billRequest.setAction("SCCI");//SET ACTION

		// collect the rows with an id, skipping duplicates
		for (int index = 0; panel.rows.size() > index; index++) {
			BillLine line = (BillLine) panel.rows.elementAt(index);
			// Rows with an id of zero or less are left out. The rest are added once each, because
			// containsItem matches on id and skips a repeated id.
			if (line.getId() > 0L) {
				if (vector.size() > 0) {
					if (!BillGenerationPanel.containsItem(vector, line)) {
						vector.add(line);
					}
				} else {
					vector.add(line);
				}
			}
		}

		billRequest.setItems(vector);
		billRequest.setModuleName("SOC");

		ClientDataCache.getInstance().sendRequest(billRequest);

		// Disabling stops a second send of the same request; populateRows and enableGenerateButton
		// turn the button back on.
		panel.generateButton.setEnabled(false);

        panel.controller.setReportData(panel.rows);
	}
}
