/*
 * Builds a dialog for typing one SMS text for a set of rows the caller selected. The caller passes
 * the message handler and the rows, and the dialog keeps both in package-visible fields. Its four
 * listener classes read those fields: SubmitButtonListener and SubmitKeyAction check the text and
 * collect numbers for the rows, while CancelButtonListener and CancelKeyAction dispose the dialog
 * after a confirmation. Button clicks and the Ctrl+S and Ctrl+W keys lead to matching code, so
 * submitting and cancelling work the same from mouse or keyboard.
 */
package com.selnetro.client.society;


import com.as.client.asui.common.ClientDataCache;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

public class SendSmsDialog extends javax.swing.JDialog {
	/**
	 * These are package-visible so the listener classes in this package can reach them.
	 * submitButton and messageArea stay null until initComponents runs.
	 */
	SocietyMessageHandler controller = null;
	JButton submitButton = null;
	JTextArea messageArea;
	/**
	 * Holds the rows chosen by the caller. The submit listeners cast each element to ChargeItem,
	 * so only ChargeItem objects may be put in it.
	 */
	Vector selectedRows;
	
	/**
	 * Construct a <code>SendSmsDialog</code> instance.
	 */
	public SendSmsDialog(SocietyMessageHandler controller,Vector selectedRows) {
		// The client's main frame becomes the owner window of the dialog.
		super(ClientDataCache.getInstance().getFrame());
		this.controller = controller;
		// This must run before the key bindings below, because it creates the buttons they are
		// registered on.
		initComponents();

		// WHEN_IN_FOCUSED_WINDOW lets Ctrl+S fire wherever focus sits inside the dialog, not only
		// when the button itself has focus.
		submitButton.registerKeyboardAction(new SubmitKeyAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
		cancelButton.registerKeyboardAction(new CancelKeyAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
		this.setTitle("Send SMS Dialog:www.vendor.example");
		// This replaces the bundle text set in initComponents. With 3 selected rows it reads "Send
		// SMS to", then "3 number of rows" on a second line. selectedRows must not be null, since
		// its size is read here before the field is stored.
		smsCountLabel.setText(String.format("<html>Send SMS to<br> %s number of rows </html>", String.valueOf(selectedRows.size())));
		this.selectedRows = selectedRows;
	}

	




	/**
	 * Creates the widgets, attaches the click listeners and lays them out. The border title, label
	 * and button captions come from the class's resource bundle.
	 */
	private void initComponents() {
		formPanel = new javax.swing.JPanel();
		smsCountLabel = new javax.swing.JLabel();
		scrollPane = new javax.swing.JScrollPane();
		messageArea = new javax.swing.JTextArea();
		submitButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();
		// Closing from the title bar disposes the dialog directly, without the confirmation that
		// the cancel listeners show.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SendSmsDialog.class, "SendSmsDialog.jPanel1.border.title_1"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));
		smsCountLabel.setText(org.openide.util.NbBundle.getMessage(SendSmsDialog.class, "SendSmsDialog.smsCount.text"));

		// Twenty columns by five rows is only the text area's preferred size; the layout below
		// fixes the scroll pane at 185 pixels high.
		messageArea.setColumns(20);
		messageArea.setRows(5);
		scrollPane.setViewportView(messageArea);
		submitButton.setText(org.openide.util.NbBundle.getMessage(SendSmsDialog.class, "SendSmsDialog.btnSubmit.text"));

		submitButton.addActionListener(new SubmitButtonListener(this));

		cancelButton.setText(org.openide.util.NbBundle.getMessage(SendSmsDialog.class, "SendSmsDialog.btnCancel.text"));

		cancelButton.addActionListener(new CancelButtonListener(this));

		GroupLayout formPanelLayout = new GroupLayout(formPanel);
		formPanel.setLayout(formPanelLayout);
		// The label and message box share one row, with the box growing from 303 pixels wide. The
		// two buttons sit right-aligned underneath, 18 pixels apart.
		formPanelLayout.setHorizontalGroup(
			formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(formPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(formPanelLayout.createSequentialGroup()
						.addComponent(smsCountLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE))
					.addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
						.addGap(0, 0, Short.MAX_VALUE)
						.addComponent(submitButton)
						.addGap(18, 18, 18)
						.addComponent(cancelButton)
						.addContainerGap()))));
		formPanelLayout.setVerticalGroup(
			formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(formPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(smsCountLabel)
					.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(submitButton)
					.addComponent(cancelButton))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, Short.MAX_VALUE)));
		// Sizes the dialog to its preferred layout; showing it is left to the caller.
		pack();
	}
	private JButton cancelButton;
	private JPanel formPanel;
	private JLabel smsCountLabel;
	private JScrollPane scrollPane;
}
