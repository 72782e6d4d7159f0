/*
 * Turns popup-menu commands on the disease table into actions on the first selected row. Approval
 * sends a fresh Disease carrying only that row's id and an action code through the report's
 * session. Replace, rename and description edits pass the row to the shared ClinicDialog or
 * EditRouter instance, then configure it with a mode string. Commands match without regard to
 * case, and an event with no command does nothing.
 */
package com.renvirio.clinic;

import com.as.common.Message;
import com.as.common.messages.Disease;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DiseaseActionListener implements ActionListener 
{
	private DiseaseReport owner;
	
	DiseaseActionListener(DiseaseReport owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		if (ev.getActionCommand() != null) {
			if (ev.getActionCommand().equalsIgnoreCase("Approved")) {
				// Only the first selected row is used, even when several rows are selected.
				Disease disease = (Disease) owner.table.getTablePanel().getSelectedRows().elementAt(0);
				Disease approveDisease;
				// A new message is built so that only the id and the action travel to the server,
				// not the whole row.
				approveDisease = new Disease();
				approveDisease.setId(disease.getId());
				approveDisease.setAction("APPROVE_DISEASE");
				owner.owner.send(approveDisease);
			} else if (ev.getActionCommand().equalsIgnoreCase("Replace Disease")) {
				ClinicDialog dialog = ClinicDialog.getInstance();
				dialog.setMessage((Message)owner.table.getTablePanel().getSelectedRows().elementAt(0));
				dialog.configure("REPLACE_DISEASE");
			} else if (ev.getActionCommand().equalsIgnoreCase("Rename Disease")) {
				EditRouter editRouter = EditRouter.getInstance();
				editRouter.setMessage((Message)owner.table.getTablePanel().getSelectedRows().elementAt(0));
				editRouter.configure("RENAME_DISEASE");
			} else if (ev.getActionCommand().equalsIgnoreCase("Modify Description")) {
				// The row is cast to Disease here, so a non-Disease selection fails with
				// ClassCastException before the router is touched.
				Disease disease = (Disease) owner.table.getTablePanel().getSelectedRows().elementAt(0);
				EditRouter editRouter = EditRouter.getInstance();
				editRouter.setMessage(disease);
				editRouter.configure("MODIFY_DIESEASE_DESC");				
			}
		}
	}
}
