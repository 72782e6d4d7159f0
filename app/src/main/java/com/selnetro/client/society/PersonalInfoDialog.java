/*
 * Dialog that shows a PersonalDetailPanel as its whole content pane and loads a record into it on
 * request. showPersonalInfo sets the record id on the panel and only then asks it to refresh.
 */
package com.selnetro.client.society;


import com.as.client.asui.common.ClientDataCache;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

public final class PersonalInfoDialog extends JDialog {
	/**
	 * Creates new form PersonalInfoDialog
	 */
	public PersonalInfoDialog(SocietyMessageHandler controller) {
		super(ClientDataCache.getInstance().getFrame());
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// The empty 400 by 300 layout is packed first, then replaced by the panel as content pane,
		// and the second pack sizes the dialog to that panel.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));
		pack();

		this.infoPanel = new PersonalDetailPanel(controller, this);
		this.setContentPane(this.infoPanel);
		this.setTitle("Personal Information Master : www.ledgerapp.example");
		this.pack();
	}

	/**
	 * Shows the personal information of the given record.
	 */
	public final void showPersonalInfo(long recordId) {
		this.infoPanel.setRecordId(recordId);
		this.infoPanel.refresh();
	}

	private PersonalDetailPanel infoPanel;

}
