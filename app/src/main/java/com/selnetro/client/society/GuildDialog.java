/*
 * Builds and runs a Swing dialog that enters or modifies an apartment record (a member record when
 * membership mode is on) and sends it to the server as a LedgerMaster request. The constructor
 * lays out the fields, attaches listener objects, Ctrl+S and Ctrl+W shortcuts and a focus order,
 * and registers the dialog for apartment, apartment-type and "SOC_TOWER" client-group events.
 * refreshLists fills the tower, type and occupancy lookups, and the event callbacks call it again.
 * populateForm, reached through loadSelected and fillForm, loads a record and changes the submit
 * button text to "Modify". submitActionPerformed reads that text to decide whether to clone the
 * loaded record or build a new one.
 */
package com.selnetro.client.society;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.utils.AppHelper;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.EmailValidator;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.common.messages.ClientGroupUpdate;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The dialog is itself the listener for tower-list, client-group, apartment and apartment-type
 * events, so each callback runs on this form's fields. Several callbacks have empty bodies. The
 * others either reload the lookup lists or reset the form and re-enable Submit.
 */
public final class GuildDialog extends javax.swing.JDialog
		implements com.as.interfaces.TowerListener,
		com.as.interfaces.ClientGroupListener,
		com.as.interfaces.AppartmentItemListener,
		com.as.interfaces.AppartmentListener,
		com.as.interfaces.AppartmentTypeListener {

	/**
	 * Society handler used for apartment-type names, type and group lookups by name, and bill
	 * lookups by name. It comes from SocietyMessageHandler.getInstance(), not from the
	 * constructor's argument.
	 */
	SocietyMessageHandler hRef;
	// variable used for debit and credit
	String drCr = "d";
	/**
	 * Tower name that refreshLists selects each time it rebuilds the tower list. It starts empty,
	 * so by default the tower lookup is left showing "".
	 */
	String defaultTowerName = "";
	/**
	 * Record loaded by populateForm. It stays null until populateForm runs. In "Modify" mode,
	 * submit reads its entry date for the modify-period check and clones it as the base of the
	 * request.
	 */
	com.as.common.messages.LedgerMaster ledgerMaster;
	/**
	 * Item order is fixed as Debit at index 0 and Credit at index 1. drCrActionPerformed and
	 * populateForm both depend on these indexes.
	 */
	JComboBox cmbDrCr;
	JTextField txtContactNo;
	JTextField txtEmail;
	JTextField txtfloor;
	JTextField txtMob;
	/**
	 * Holds the opening balance as an unsigned amount. The sign is carried separately by drCr and
	 * applied only when the request is built.
	 */
	JTextField txtOpeningAmount;
	private JButton btnCancel;
	JButton btnSubmit;
	/**
	 * Occupancy, tower and type lookups all accept free text. Submit therefore checks that the
	 * typed names resolve to real records before sending.
	 */
	com.as.client.asui.common.LookupField cmbOccupancy;
	com.as.client.asui.common.LookupField cmbTower;
	com.as.client.asui.common.LookupField cmbType;
	private JLabel jLabel1;
	private JLabel lblContactNo;
	private JLabel lblMobNo;
	private JLabel lblEmail;
	private JLabel lblOccupancy;
	private JLabel lblOpeningAmount;
	private JLabel lblTower;
	private JLabel lblbillingadd;
	private JLabel lblfloor;
	private JLabel lblType;
	private JLabel lblIntercomNo;
	private JLabel lblJoinDate;
	private JLabel lblAddressingName;

	private JScrollPane scroll_billingadd;
	private JPanel pnlStuct;
	JTextField txtAddressingName;
	JTextArea txtBilling_Add;
	DateField txtJoinDate;
	JTextField txtHeading;
	JTextField txtIntercom;

	/**
	 * The argument h is used only to register the apartment and apartment-type listeners. Lookups
	 * go through hRef.
	 */
	public GuildDialog(final SocietyMessageHandler h) {
		// The owner is the application frame held by ClientDataCache, so the dialog is tied to
		// that frame.
		super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
		this.hRef = SocietyMessageHandler.getInstance();
		pnlStuct = new JPanel();
		jLabel1 = new JLabel();
		txtHeading = new JTextField();
		lblOccupancy = new JLabel();
		lblTower = new JLabel();
		lblfloor = new JLabel();
		txtfloor = new JTextField();
		lblAddressingName = new JLabel();
		lblContactNo = new JLabel();
		txtContactNo = new JTextField();
		lblMobNo = new JLabel();
		txtMob = new JTextField();
		btnSubmit = new JButton();
		lblEmail = new JLabel();
		txtEmail = new JTextField();
		lblOpeningAmount = new JLabel();
		txtOpeningAmount = new JTextField();
		cmbDrCr = new JComboBox<>();
		btnCancel = new JButton();
		lblbillingadd = new JLabel();
		txtBilling_Add = new JTextArea();
		scroll_billingadd = new JScrollPane();
		lblType = new JLabel();
		cmbTower = new com.as.client.asui.common.LookupField();
		cmbType = new com.as.client.asui.common.LookupField();
		txtAddressingName = new JTextField();
		cmbOccupancy = new com.as.client.asui.common.LookupField();
		lblIntercomNo = new JLabel();
		txtIntercom = new JTextField();
		txtJoinDate = new DateField();
		lblJoinDate = new JLabel();
		// This close operation is replaced by DO_NOTHING_ON_CLOSE after pack. After that, closing
		// the window goes through the window listener and its confirmation instead of disposing at
		// once.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		pnlStuct.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Appartment Master", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));
		// setLabelFor makes the Alt+H mnemonic move focus to txtHeading. The same pairing is made
		// for contact, mobile and e-mail.
		jLabel1.setDisplayedMnemonic('h');
		jLabel1.setLabelFor(txtHeading);
		jLabel1.setText("Heading");
		// Each listener object below is given this dialog. The static handler methods further down
		// take the same dialog as their first argument and work on its package-private fields.
		txtHeading.addFocusListener(new com.selnetro.client.society.DialogFocusHandler(this));
		lblOccupancy.setDisplayedMnemonic('d');
		lblOccupancy.setText("Occupancy");
		lblTower.setDisplayedMnemonic('g');
		lblTower.setText("Tower");
		lblfloor.setDisplayedMnemonic('c');
		lblfloor.setText("Floor");
		txtfloor.addFocusListener(new com.selnetro.client.society.DialogFocusHandlerTwo(this));
		lblAddressingName.setDisplayedMnemonic('o');
		lblAddressingName.setText("Addressing Name");
		lblContactNo.setDisplayedMnemonic('n');
		lblContactNo.setLabelFor(txtContactNo);
		lblContactNo.setText("Contact No");
		txtContactNo.addFocusListener(new com.selnetro.client.society.DialogEmptyFocusHandler(this));
		lblMobNo.setDisplayedMnemonic('m');
		lblMobNo.setLabelFor(txtMob);
		lblMobNo.setText("Mobile No");
		txtMob.addFocusListener(new com.selnetro.client.society.DialogFocusHandlerThree(this));
		btnSubmit.setText("Submit");
		btnSubmit.addActionListener(new com.selnetro.client.society.DialogActionHandlerThree(this));
		lblEmail.setDisplayedMnemonic('e');
		lblEmail.setLabelFor(txtEmail);
		lblEmail.setText("E-mail Address");
		txtEmail.addFocusListener(new com.selnetro.client.society.DialogEmptyFocusHandlerTwo(this));
		lblOpeningAmount.setFont(new java.awt.Font("Tahoma", 1, 12));
		lblOpeningAmount.setText("Opening Amount");
		// Right alignment suits amounts. "0.00" is the starting value, and pack, resetForm and the
		// focus-lost handler all set it again.
		txtOpeningAmount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		txtOpeningAmount.setText("0.00");
		txtOpeningAmount.addFocusListener(new com.selnetro.client.society.DialogFocusHandlerFour(this));
		// These two entries map to the drCr values: index 0 gives "d" and index 1 gives "c".
		cmbDrCr.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Debit", "Credit" }));
		cmbDrCr.addActionListener(new com.selnetro.client.society.FirstForwardingListener(this));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new com.selnetro.client.society.SecondForwardingListener(this));
		lblbillingadd.setText("Billing Address");
		// A 20-column by 5-row text area inside a scroll pane. The layout places the scroll pane,
		// not the text area.
		txtBilling_Add.setColumns(20);
		txtBilling_Add.setRows(5);
		scroll_billingadd.setViewportView(txtBilling_Add);
		lblType.setText("Type");
		cmbOccupancy.addSelectionListener(new com.selnetro.client.society.DialogActionHandler(this));
		cmbOccupancy.addFocusListener(new com.selnetro.client.society.DialogFocusGainHandler(this));
		lblIntercomNo.setText("Intercom No.");
		lblJoinDate.setText("Join Date");
		// The horizontal group has a left column of labels, a block of lookups and fields, a
		// second column of labels with their fields, and a bottom row. The bottom row holds
		// opening amount with Debit/Credit, then Join Date with Submit and Cancel, pushed right by
		// a stretchable gap.
		javax.swing.GroupLayout pnlStuctLayout = new javax.swing.GroupLayout(pnlStuct);
		pnlStuct.setLayout(pnlStuctLayout);
		pnlStuctLayout
				.setHorizontalGroup(pnlStuctLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(pnlStuctLayout.createSequentialGroup()
								.addGroup(pnlStuctLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
										.addComponent(lblfloor, javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(lblbillingadd, javax.swing.GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
										.addComponent(lblOccupancy, javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(lblTower, javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(lblType, javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(pnlStuctLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addGroup(pnlStuctLayout.createSequentialGroup()
												.addGroup(pnlStuctLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
														pnlStuctLayout.createSequentialGroup().addComponent(lblOpeningAmount).addGap(68, 68, 68))
														.addGroup(pnlStuctLayout.createSequentialGroup()
																.addComponent(txtOpeningAmount, javax.swing.GroupLayout.PREFERRED_SIZE, 90,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(cmbDrCr, javax.swing.GroupLayout.PREFERRED_SIZE, 73,
																		javax.swing.GroupLayout.PREFERRED_SIZE)))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addGroup(pnlStuctLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
														pnlStuctLayout
																.createSequentialGroup()
																.addComponent(btnSubmit, javax.swing.GroupLayout.PREFERRED_SIZE, 77,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(btnCancel, javax.swing.GroupLayout.PREFERRED_SIZE, 71,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addGap(1, 1, 1))
														.addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
																pnlStuctLayout.createSequentialGroup()
																		.addComponent(lblJoinDate, javax.swing.GroupLayout.PREFERRED_SIZE, 89,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(txtJoinDate, javax.swing.GroupLayout.PREFERRED_SIZE,
																				168, javax.swing.GroupLayout.PREFERRED_SIZE))))
										.addGroup(
												pnlStuctLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
														.addComponent(scroll_billingadd, javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																pnlStuctLayout
																		.createSequentialGroup()
																		.addGroup(
																				pnlStuctLayout
																						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(txtfloor,
																								javax.swing.GroupLayout.PREFERRED_SIZE, 137,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(txtHeading,
																								javax.swing.GroupLayout.PREFERRED_SIZE, 140,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(cmbType,
																								javax.swing.GroupLayout.PREFERRED_SIZE, 102,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(cmbTower,
																								javax.swing.GroupLayout.PREFERRED_SIZE, 88,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(cmbOccupancy,
																								javax.swing.GroupLayout.PREFERRED_SIZE, 100,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addGroup(
																				pnlStuctLayout
																						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(lblIntercomNo,
																								javax.swing.GroupLayout.PREFERRED_SIZE, 89,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addGroup(
																								pnlStuctLayout
																										.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING,
																												false)
																										.addComponent(lblEmail,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)
																										.addComponent(lblContactNo,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)
																										.addComponent(lblAddressingName,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)
																										.addComponent(lblMobNo,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)))
																		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				pnlStuctLayout
																						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING,
																								false)
																						.addComponent(txtAddressingName)
																						.addComponent(txtContactNo)
																						.addComponent(txtMob)
																						.addComponent(txtEmail)
																						.addComponent(txtIntercom,
																								javax.swing.GroupLayout.PREFERRED_SIZE, 164,
																								javax.swing.GroupLayout.PREFERRED_SIZE))))).addContainerGap()));
		// Linking sizes gives these ten fields one width, the largest of their preferred widths.
		// That width is at least the 164 given to txtIntercom, so the two field columns line up.
		pnlStuctLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] { txtContactNo, txtEmail, txtfloor, txtMob,
				cmbOccupancy, cmbTower, cmbType, txtAddressingName, txtHeading, txtIntercom });

		// The vertical group stacks paired rows: heading with addressing name, occupancy with
		// contact, tower with mobile, floor with e-mail, and type with intercom. Below them come
		// the 67-high billing address (its label offset by 35), the opening-amount label with join
		// date, and a baseline row of amount, Debit/Credit, Submit and Cancel.
		pnlStuctLayout
				.setVerticalGroup(pnlStuctLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlStuctLayout
										.createSequentialGroup()
										.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(
												pnlStuctLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(jLabel1).addComponent(txtHeading, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(lblAddressingName).addComponent(txtAddressingName, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlStuctLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(lblOccupancy)
														.addComponent(cmbOccupancy, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(lblContactNo).addComponent(txtContactNo, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlStuctLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(lblTower)
														.addComponent(cmbTower, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(lblMobNo).addComponent(txtMob, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												pnlStuctLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(lblfloor)
														.addComponent(txtfloor, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
																javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(lblEmail).addComponent(txtEmail,
																javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlStuctLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(lblType)
														.addComponent(cmbType, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(lblIntercomNo)
														.addComponent(txtIntercom, javax.swing.GroupLayout.PREFERRED_SIZE, 18,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlStuctLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																pnlStuctLayout
																		.createSequentialGroup()
																		.addGap(35, 35, 35)
																		.addComponent(lblbillingadd))
														.addGroup(
																pnlStuctLayout
																		.createSequentialGroup()
																		.addComponent(scroll_billingadd, javax.swing.GroupLayout.PREFERRED_SIZE, 67,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(15, 15, 15)
																		.addGroup(
																				pnlStuctLayout
																						.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
																						.addComponent(lblOpeningAmount,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																						.addComponent(lblJoinDate,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																						.addComponent(txtJoinDate, javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlStuctLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(txtOpeningAmount, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(cmbDrCr, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(btnSubmit).addComponent(btnCancel))));  
		// The three lookups get one height, and floor, heading and intercom get another. The
		// second height is at least the 23 given to txtfloor, even though txtIntercom asks for 18.
		pnlStuctLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] { cmbOccupancy, cmbTower, cmbType });
		pnlStuctLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] { txtfloor, txtHeading, txtIntercom });
		// The content pane holds only pnlStuct at its preferred size, with a gap of 0 to unlimited
		// below it.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(pnlStuct,
				javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addComponent(pnlStuct, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 2, Short.MAX_VALUE)));

		// pack sizes the dialog to the layout's preferred size. Because setResizable(false)
		// follows, that size is kept.
		pack();
		txtOpeningAmount.setText("0.00");
		// From here on, closing the window disposes nothing by itself. The window listener added
		// next handles the close.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new com.selnetro.client.society.DialogWindowHandler(this));
		// WHEN_IN_FOCUSED_WINDOW makes Ctrl+S reach the Submit action from any focused component
		// in the dialog, not only from the button.
		javax.swing.KeyStroke submit = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK);
		com.selnetro.client.society.DialogActionHandlerOne submitAction = new com.selnetro.client.society.DialogActionHandlerOne(this);
		btnSubmit.registerKeyboardAction(submitAction, submit, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Ctrl+W is bound the same way to the cancel action.
		javax.swing.KeyStroke close = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK);
		com.selnetro.client.society.DialogActionHandlerTwo cancelAction = new com.selnetro.client.society.DialogActionHandlerTwo(this);
		btnCancel.registerKeyboardAction(cancelAction, close, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Changing the window title and labels for club accounts
		String str;
		// Membership mode changes only the title and three label texts. The fields and the record
		// sent on submit are the same in both modes.
		if (com.as.client.asui.common.FeatureFlags.isMembershipMode()) {
			str = "Member Master";
			lblTower.setText("Category");
			lblfloor.setText("Designation");
			lblIntercomNo.setText("Firm Name");
		} else {
			str = "Appartment Master";
			lblTower.setText("Tower");
			lblfloor.setText("Floor");
			lblIntercomNo.setText("Intercom No.");
		}
		// Replaces the border set earlier with the handler's titled border carrying the chosen
		// title, which is also used for the window title.
		pnlStuct.setBorder(SocietyMessageHandler.createTitledBorder(str));
		setTitle(str + " :www.softwarevendor.example");

		// The "SOC_TOWER" registration made here is removed on every path that disposes the dialog
		// in this class: cancel, window close, a sent request, and a rejected modify.
		h.addAppartmentListener("AppartmentMaster", this);
		com.as.client.asui.common.AppCache2.getInstance().addClientGroupListener("SOC_TOWER", this);
		h.addAppartmentTypeListener("AppartmentMaster", this);
		// The same numeric key listener from the factory is attached to mobile, contact and
		// opening amount.
		this.txtMob.addKeyListener(com.as.interfaces.cellRenderer.KeyListenerFactory.getInstance().getNumericKeyListener());
		txtContactNo.addKeyListener(com.as.interfaces.cellRenderer.KeyListenerFactory.getInstance().getNumericKeyListener());
		txtOpeningAmount.addKeyListener(com.as.interfaces.cellRenderer.KeyListenerFactory.getInstance().getNumericKeyListener());
		setResizable(false);
		// Free text lets the user type a name that is not in the list. submitActionPerformed
		// resolves such names and rejects any that match no type or group.
		cmbOccupancy.setFreeText(true);
		cmbTower.setFreeText(true);
		cmbTower.setFormId(36);
		cmbType.setFreeText(true);
		cmbType.setFormId(35);
		com.as.interfaces.utilities.TextCase.enableCapitalize(txtHeading, true);
		com.as.interfaces.utilities.TextCase.enableCapitalize(txtMob, true);
		com.as.interfaces.utilities.TextCase.enableCapitalize(txtBilling_Add, true);
		com.as.interfaces.utilities.TextCase.enableCapitalize(txtAddressingName, true);
		com.as.interfaces.utilities.TextCase.enableCapitalize(txtEmail, true);

		// The keys name the components for FocusOrderPolicy. Putting "txtHeading" a
		// second time only replaces the same entry. txtIntercom and txtJoinDate have no entry.
		Hashtable fields = new Hashtable();
		fields.put("txtHeading", this.txtHeading);
		fields.put("txtAddressingName", this.txtAddressingName);
		// For the lookups, the map stores their combo member rather than the LookupField wrapper,
		// so the policy orders the inner combo components.
		fields.put("combOccupancy", this.cmbOccupancy.combo);
		fields.put("TxtContactNo", this.txtContactNo);
		fields.put("combTower", this.cmbTower.combo);
		fields.put("TxtMo_No", this.txtMob);
		fields.put("TxtFloor", this.txtfloor);
		fields.put("TxtEmail", this.txtEmail);
		fields.put("combType", this.cmbType.combo);
		fields.put("txtBilling_Add", this.txtBilling_Add);
		fields.put("TxtOpeningBal", this.txtOpeningAmount);
		fields.put("CombDebitCredit", this.cmbDrCr);
		fields.put("btnSubmit", this.btnSubmit);
		fields.put("btnCancel", this.btnCancel);
		fields.put("txtHeading", this.txtHeading);

		// The policy is built from the named components, ordered by buildAddressOrder, and set on
		// the panel that holds every field.
		FocusOrderPolicy neworder = new FocusOrderPolicy(fields);
		neworder.buildAddressOrder();
		pnlStuct.setFocusTraversalPolicy(neworder);

	}

	/**
	 * Rebuilds the lookup lists from the caches. Towers are the account groups whose trimmed group
	 * type is "T". For example, groups typed "T ", "L" and null give one tower entry. If the cache
	 * has no account groups, the tower list is left as it is, but types and occupancy options are
	 * still reloaded.
	 */
	public final void refreshLists() {
		if (com.as.client.asui.common.ClientDataCache.getInstance().getAccountGroups() != null) {
			java.util.Vector towers = com.as.client.asui.common.ClientDataCache.getInstance().getAccountGroups();

			java.util.ArrayList towerItems = new java.util.ArrayList();

			// Walks the cached groups by index and keeps only the names of tower groups, in cache
			// order.
			for (int i = 0; towers.size() > i; i++) {
				com.as.common.messages.AccountGroup item;
				item = (com.as.common.messages.AccountGroup) towers.elementAt(i);
				// only groups of type "T" are listed as towers
				if ((item.getGroupType() != null) && item.getGroupType().trim().equals("T")) {
					towerItems.add(item.getName());
				}
			}
			cmbTower.setItems(towerItems);
			// Selecting the default name after setItems means a rebuild always leaves the tower
			// lookup on defaultTowerName, which is "" by default.
			cmbTower.setSelectedText(this.defaultTowerName);
		}
		cmbType.setItems(hRef.getAppartmentTypeNames());
		cmbOccupancy.setItems(com.as.client.asui.common.DropdownOptions.getPropertyOccupancyOptions());
	}

	/**
	 * Clears the entry fields for the next record. Addressing name, billing address, intercom,
	 * join date, the Debit/Credit choice, ledgerMaster and the button text keep their current
	 * values.
	 */
	final void resetForm() {
		this.txtContactNo.setText("");
		// occupancy defaults to self occupied
		this.cmbOccupancy.setSelectedText("Self");
		this.txtEmail.setText("");
		this.txtHeading.setText("");
		this.txtOpeningAmount.setText("0.00");
		this.txtMob.setText("");
		this.txtfloor.setText("");
		this.cmbTower.setSelectedText("");
		this.cmbType.setSelectedText("");
		// The lists are reloaded last. When account groups are cached, this puts the tower lookup
		// back on defaultTowerName after it was set to "".
		this.refreshLists();
	}

	/**
	 * Acts only on this client's own message carrying action code 7. It clears the form and
	 * re-enables the Submit button, which is disabled when a request is sent.
	 */
	@Override
	public final void appartmentEntered(com.as.common.messages.ChargeItem message) {
		// reset the form
		if (message.isOriginalClient()) {
			if (message.getActionCode() == 7) {
				this.resetForm();
				this.btnSubmit.setEnabled(true);
			}
		}
	}

	/**
	 * Only this client's own failure with action code 470 re-enables Submit. Other failures leave
	 * the button state as it is.
	 */
	@Override
	public final void appartmentEntryFailed(com.as.common.messages.ChargeItem message) {
		// enable the btnsave
		if (message.isOriginalClient()) {
			if (message.getActionCode() == 470) {
				this.btnSubmit.setEnabled(true);
			}
		}
	}

	/**
	 * A new apartment type changes the names cmbType can offer, so all lists are reloaded.
	 */
	@Override
	public final void appartmentTypeEntered(com.as.common.messages.ApartmentType message) {
		// refresh the lists
		this.refreshLists();
	}

	@Override
	public final void appartmentTypeChanged(com.as.common.messages.ApartmentType message) {
	}

	@Override
	public final void appartmentTypeDeleted(com.as.common.messages.ApartmentType message) {
	}

	@Override
	public final void appartmentTypeEntryFailed(com.as.common.messages.ApartmentType message) {
		// refresh the lists
		this.refreshLists();
	}

	/**
	 * A change to the tower list rebuilds the tower lookup, and the other lookups are reloaded
	 * with it.
	 */
	@Override
	public final void towerListChanged() {
		this.refreshLists();
	}

	/**
	 * Only entries that came from this client reset the form. Entries from other clients are
	 * ignored.
	 */
	public final void updateLedgerList(com.as.common.messages.LedgerMaster entry) {
		if (entry.isOriginalClient()) {
			this.resetForm();
			try {
				com.as.client.asui.common.ClientDataCache.getInstance().findAccountGroupById(entry.getGroupId());
			} catch (Exception ex) {

			}
		}
	}

	/**
	 * Loads a record into the form and switches it to modify mode. The tower name is looked up by
	 * group id and the type name by type id. The opening amount is shown as an unsigned value,
	 * with its sign moved to the Debit/Credit choice.
	 */
	public final void populateForm(com.as.common.messages.LedgerMaster led) {
		// prefill the form
		this.ledgerMaster = led;
		txtHeading.setText(ledgerMaster.getHeading());
		this.cmbOccupancy.setSelectedText(com.as.client.asui.common.DropdownOptions.getOccupancyName(led.getOccupancyId()));
		txtIntercom.setText(this.ledgerMaster.getIntercomNo());
		txtAddressingName.setText(ledgerMaster.getAddressingName());
		txtBilling_Add.setText(ledgerMaster.getBillingAddress());
		this.txtContactNo.setText(this.ledgerMaster.getContactNo());
		txtMob.setText(this.ledgerMaster.getMobileNo());
		txtEmail.setText(this.ledgerMaster.getEmail());
		txtJoinDate.setDate(ledgerMaster.getJoinDate());
		// The record's group id and type id must resolve in the cache and the handler, because
		// getName is called directly on the lookup results.
		this.cmbTower.setSelectedText(com.as.client.asui.common.ClientDataCache.getInstance().findAccountGroupById(this.ledgerMaster.getGroupId()).getName());
		this.cmbType.setSelectedText(this.hRef.getAppartmentType(ledgerMaster.getTypeId()).getName());
		this.txtfloor.setText(led.getFloor());
		// drCr is first taken from the tower group, compared after trimming and ignoring case. A
		// "D" or "d" group shows the absolute amount, and any other value shows it negated.
		this.drCr = com.as.client.asui.common.ClientDataCache.getInstance().findAccountGroupById(led.getGroupId()).getDrCr();
		if (drCr.trim().equalsIgnoreCase("D")) {
			txtOpeningAmount.setText(AdcNumberFormatter.getDefault().setAmount(this.ledgerMaster.getOpeningBalance()).abs().toString());
		} else {
			txtOpeningAmount.setText(AdcNumberFormatter.getDefault().setAmount(this.ledgerMaster.getOpeningBalance()).abs().negate().toString());
		}
		// When the balance is present, the record's own sign overrides the text above. For
		// example, -1500 shows as 1500 with Credit (index 1), while 1500 or 0 shows with Debit
		// (index 0). Selecting an index fires cmbDrCr's action listeners, as a user's choice
		// would.
		java.math.BigDecimal amt = this.ledgerMaster.getOpeningBalance();
		if (amt != null) {
			// BigDecimal.compareTo returns -1 when amt is below zero, so only negative balances
			// take this branch.
			if (amt.compareTo(new java.math.BigDecimal("0")) == -1) {
				this.txtOpeningAmount.setText(AdcNumberFormatter.getDefault().setAmount(amt.abs()).toString());
				this.cmbDrCr.setSelectedIndex(1);
			} else {
				this.txtOpeningAmount.setText(AdcNumberFormatter.getDefault().setAmount(amt).toString());
				this.cmbDrCr.setSelectedIndex(0);
			}
		}
		// This button text is the mode flag. submitActionPerformed compares it to "Modify" to
		// choose the modify-period check, cloning, and the "M" action.
		btnSubmit.setText("Modify");
	}

	@Override
	public final void appartmentTypeNameExists(com.as.common.messages.ApartmentType m) {
	}

	@Override
	public final void appartmentTypeChangeFailed(com.as.common.messages.ApartmentType m) {
	}

	/**
	 * The list is reloaded before the update's group name is selected. Reloading first selects
	 * defaultTowerName, and the later call then overrides that choice.
	 */
	public final void clientgroupupdatereceived(ClientGroupUpdate msg) {
		this.refreshLists();
		cmbTower.setSelectedText(msg.getGroupName());
	}

	public final void clientgrouprenamereceived(com.as.common.messages.ClientGroupRename m) {

	}

	/**
	 * Capitalization is switched on while the heading has focus. headingFocusLost then applies
	 * TextCase.capitalize to the text.
	 */
	static void headingFocusGained(GuildDialog dialog, FocusEvent event) {
		com.as.interfaces.utilities.TextCase.enableCapitalize(dialog.txtHeading, true);
	}

	static void headingFocusLost(GuildDialog dialog, FocusEvent event) {
		com.as.interfaces.utilities.TextCase.capitalize(dialog.txtHeading, true);
	}

	/**
	 * Selecting all on focus means typing replaces the existing floor text instead of adding to
	 * it.
	 */
	static void floorFocusGained(GuildDialog dialog, FocusEvent event) {
		dialog.txtfloor.setEnabled(true);
		dialog.txtfloor.selectAll();
	}

	static void mobileFocusGained(GuildDialog dialog, FocusEvent event) {
		com.as.interfaces.utilities.TextCase.enableCapitalize(dialog.txtHeading, true);
	}

	static void mobileFocusLost(GuildDialog dialog, FocusEvent event) {
		com.as.interfaces.utilities.TextCase.capitalize(dialog.txtHeading, true);
	}

	/**
	 * Checks run in a fixed order, and each one shows a single error and returns, so the user sees
	 * only the first failing rule. Nothing is sent unless all checks pass and the occupancy
	 * resolves to a code above zero. In "Modify" mode the request starts as a clone of
	 * ledgerMaster; otherwise it starts as a new LedgerMaster.
	 */
	static void submitActionPerformed(GuildDialog dialog, ActionEvent event) {
		// Edits to an entry outside the modify period (the formatter shows why) are dropped: the
		// form is reset and the dialog closes.
		if (dialog.btnSubmit.getText().equals("Modify")) {
			// In modify mode, ledgerMaster was set by populateForm, which is also where the button
			// text became "Modify".
			Date date = dialog.ledgerMaster.getEntryDate();
			// entries outside the editable period are not modified
			if (!com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().isWithinModifyPeriod(date)) {
				dialog.resetForm();
				com.as.client.asui.common.AppCache2.getInstance().removeClientGroupListener("SOC_TOWER");
				dialog.dispose();
				return;
			}
		}
		// This check uses the untrimmed length, so it rejects only an empty field. The value is
		// trimmed when it is stored on the request.
		if (dialog.txtAddressingName.getText().length() == 0) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "The Addressing Name Cannot Left Empty.");
			dialog.txtAddressingName.requestFocus();
			return;
		}
		if (dialog.txtHeading.getText().trim().length() == 0) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "The Name Cannot Left Empty.");
			return;
		}
		// "all" is refused in any letter case and with surrounding spaces. For example, " ALL " is
		// rejected.
		if (dialog.txtHeading.getText().trim().toLowerCase().equals("all")) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Please enter another name");
			return;
		}
		if (dialog.txtBilling_Add.getText().trim().length() == 0) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Please enter billing Address");
			dialog.txtBilling_Add.requestFocus();
			dialog.txtBilling_Add.selectAll();
			return;
		}
		if (dialog.txtEmail.getText().trim().length() == 0) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Please enter email Id");
			dialog.txtEmail.requestFocus();
			return;
		}
		// The instance call comes before the static isValidEmail check, which is given the e-mail
		// field itself.
		EmailValidator.getInstance();
		if (!EmailValidator.isValidEmail(dialog.txtEmail)) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Enter valid email address");
			dialog.txtEmail.requestFocus();
			return;
		}
		// The mobile number is validated against the session's country code.
		if (!com.as.common.RegexUtil.isValidMobile(dialog.txtMob.getText(),
				com.as.client.asui.common.ClientDataCache.getInstance().getSession().getCountryCode())) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Mobile Number is not valid.");
			dialog.txtMob.requestFocus();
			return;
		}
		if (dialog.cmbType.getSelectedText().trim().length() == 0) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select type");
			dialog.cmbType.requestFocus();
			return;
		}
		if (dialog.cmbTower.getSelectedText().trim().length() == 0) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select tower");
			dialog.cmbTower.requestFocus();
			return;
		}
		// The contact number is optional. It is checked only when something was typed, and the
		// check is AppHelper.isValidMobile.
		if (dialog.txtContactNo.getText().length() > 0 && !com.as.common.utils.AppHelper.isValidMobile(dialog.txtContactNo.getText())) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Enter valid Contact number");
			dialog.txtContactNo.requestFocus();
			dialog.txtContactNo.selectAll();
			return;
		}
		// Free text is allowed in the combos because setFreeText is on, so the selected names must
		// still resolve to existing records before anything is sent.
		com.as.common.messages.ApartmentType type = dialog.hRef.getAppartmentTypeByName(dialog.cmbType.getSelectedText().trim());
		if (type == null) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select valid Type");
			dialog.cmbType.requestFocus();
			return;
		}
		// The tower name is passed exactly as typed. The type name above is trimmed before its
		// lookup.
		com.as.common.messages.AccountGroup tower = dialog.hRef.getGroupByName(dialog.cmbTower.getSelectedText());
		if (tower == null) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select valid Tower");
			dialog.cmbTower.requestFocus();
			return;
		}
		com.as.common.messages.LedgerMaster ledger;
		// Cloning in modify mode keeps the loaded record's id and every field this form does not
		// set. The new record is built from the form alone.
		if (dialog.btnSubmit.getText().equals("Modify")) {
			ledger = (com.as.common.messages.LedgerMaster) dialog.ledgerMaster.clone();
		} else {
			ledger = new com.as.common.messages.LedgerMaster();
		}
		ledger.setHeading(dialog.txtHeading.getText().trim());
		// A floor longer than 20 characters is refused: 20 passes and 21 fails. Returning here
		// drops the partly built request, so nothing is sent.
		if (dialog.txtfloor.getText().length() > 20) {
			com.as.client.asui.common.MessageDialogs.showError(dialog, "Floor no cannot more then 20 Characters");
			dialog.txtfloor.requestFocus();
			return;
		}
		// All remaining building and sending happens inside this branch. An occupancy code of 0 or
		// below falls through to the "Please select occupancy" error at the end.
		long occupancyId = com.as.client.asui.common.DropdownOptions.getOccupancyCode(dialog.cmbOccupancy.getSelectedText());
		if (occupancyId > 0L) {
			ledger.setOccupancyId(occupancyId);
			ledger.setIntercomNo(dialog.txtIntercom.getText().trim());
			// The billing address is stored twice, as the contact address and as the billing
			// address.
			ledger.getContact().setAddress(dialog.txtBilling_Add.getText().trim());
			ledger.setFloor(dialog.txtfloor.getText().trim());
			ledger.getContact().setContactNo(dialog.txtContactNo.getText().trim());
			ledger.getContact().setEmail(dialog.txtEmail.getText().trim());
			ledger.getContact().setMobile(dialog.txtMob.getText().trim());
			ledger.setGroupId(dialog.hRef.getGroupByName(dialog.cmbTower.getSelectedText()).getId());
			ledger.setTypeId(dialog.hRef.getAppartmentTypeByName(dialog.cmbType.getSelectedText().trim()).getId());
			ledger.setAddressingName(dialog.txtAddressingName.getText().trim());
			ledger.setBillingAddress(dialog.txtBilling_Add.getText().trim());
			long groupId = dialog.hRef.getGroupByName(dialog.cmbTower.getSelectedText()).getId();
			// The group hierarchy is worked out from the tower's group id over the cached account
			// groups.
			ledger.setGroupHierarchy(com.as.common.utils.GroupUtils.getGroupHierarchy(groupId,
					com.as.client.asui.common.ClientDataCache.getInstance().getAccountGroups()));
			ledger.setJoinDate(AppHelper.toSqlDate(dialog.txtJoinDate.getDate()));
			// A typed minus sign is refused because the sign comes from the Debit/Credit choice,
			// not from the text.
			if (dialog.txtOpeningAmount.getText().startsWith("-")) {
				com.as.client.asui.common.MessageDialogs.showError(dialog, "Please enter a valid value for Opening Balance");
				dialog.txtOpeningAmount.selectAll();
				dialog.txtOpeningAmount.requestFocus();
				return;
			}
			// An empty amount is sent as zero, whichever of Debit or Credit is chosen.
			if (dialog.txtOpeningAmount.getText().trim().length() == 0) {
				ledger.setOpeningBalance(BigDecimal.ZERO);
			} else if (dialog.drCr.equals("d")) {
				ledger.setOpeningBalance(com.as.client.asui.common.ClientDataCache.getInstance().getMenuState()
						.parseAmount(dialog.txtOpeningAmount.getText()).abs());
			} else {
				ledger.setOpeningBalance(com.as.client.asui.common.ClientDataCache.getInstance().getMenuState()
						.parseAmount(dialog.txtOpeningAmount.getText()).abs().negate());
			}
			// A modify request is marked with action "M" and the modify flag. Its fy_from_date is
			// set from the entry date carried over by the clone.
			if (dialog.btnSubmit.getText().equals("Modify")) {
				ledger.setAction("M");
				ledger.setFy_from_date(ledger.getEntryDate());
				ledger.setModifyRequest(true);
			}
			// The created date comes from the date held by ClientDataCache, and the record type is
			// "T".
			ledger.setCreatedDate(AppHelper.toSqlDate(com.as.client.asui.common.ClientDataCache.getInstance().getDate()));
			ledger.setRecordType("T");
			// After sending, Submit is disabled, the "SOC_TOWER" listener is removed, and the
			// dialog is disposed. The reply then arrives through the apartment callbacks.
			com.as.client.asui.common.ClientDataCache.getInstance().sendRequest(ledger);
			dialog.btnSubmit.setEnabled(false);
			com.as.client.asui.common.AppCache2.getInstance().removeClientGroupListener("SOC_TOWER");
			dialog.dispose();
			return;
		}
		// Reached only when the occupancy text gives a code of 0 or below, which covers free text
		// with no matching option.
		com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select occupancy");
		dialog.cmbOccupancy.requestFocus();
	}

	/**
	 * Selecting all on focus means typing replaces the current amount, such as "0.00".
	 */
	static void openingAmountFocusGained(GuildDialog dialog, FocusEvent event) {
		dialog.txtOpeningAmount.selectAll();
	}

	/**
	 * On leaving the field, the text is rewritten in the form parseAmount returns. Any exception,
	 * for example from input that does not parse, resets the field to "0.00".
	 */
	static void openingAmountFocusLost(GuildDialog dialog, FocusEvent event) {
		try {
			dialog.txtOpeningAmount.setText(com.as.client.asui.common.ClientDataCache.getInstance().getMenuState()
					.parseAmount(dialog.txtOpeningAmount.getText()).toString());
		} catch (Exception e) {
			dialog.txtOpeningAmount.setText("0.00");
		}
	}

	/**
	 * Index 0 (Debit) gives "d", and any other index (Credit) gives "c". submitActionPerformed
	 * uses this value to choose the sign.
	 */
	static void drCrActionPerformed(GuildDialog dialog, ActionEvent event) {
		if (dialog.cmbDrCr.getSelectedIndex() == 0) {
			dialog.drCr = "d";
			return;
		}
		dialog.drCr = "c";
	}

	/**
	 * This cancel path removes the "SOC_TOWER" listeners before disposing the dialog, as do
	 * closing through the window frame and a successful submit.
	 */
	static void cancelActionPerformed(GuildDialog dialog, ActionEvent event) {
		// Only a confirm result of 0 removes the listener and closes the dialog. Any other answer
		// keeps the form open with its contents.
		if (com.as.client.asui.common.MessageDialogs.confirm(dialog, "Do You want to close this Form ", "cancel") == 0) {
			com.as.client.asui.common.AppCache2.getInstance().removeClientGroupListener("SOC_TOWER");
			dialog.dispose();
		}
	}

	/**
	 * Free text is switched back on every time the occupancy lookup gains focus.
	 */
	static void occupancyFocusGained(GuildDialog dialog, FocusEvent event) {
		dialog.cmbOccupancy.setFreeText(true);
	}

	/**
	 * The window-close path asks the same question as Cancel and does the same cleanup before
	 * disposing.
	 */
	static void formWindowClosing(GuildDialog dialog, WindowEvent event) {
		if (com.as.client.asui.common.MessageDialogs.confirm(dialog, "Do You want to close this Form ", "cancel") == 0) {
			com.as.client.asui.common.AppCache2.getInstance().removeClientGroupListener("SOC_TOWER");
			dialog.dispose();
		}
	}


	/** Name of the apartment to modify; SocietyModule sets it before loadSelected. */
	String selectedName = "";

	/**
	 * Fills the form (populateForm, which switches it to "Modify") with the apartment named
	 * selectedName, from the apartments the society handler holds. An unknown name leaves the form as it is.
	 */
	final void loadSelected() {
		// The apartment is found by its name among the handler's bills. A null result returns at
		// once, so a previously loaded record and the mode both stay as they are.
		com.as.common.messages.ChargeItem apt = this.hRef.getBillByName(selectedName);
		if (apt == null) {
			return;
		}
		fillForm(apt);
	}

	/** Fills the form (populateForm, which switches it to "Modify") with that apartment. */
	final void fillForm(com.as.common.messages.ChargeItem apt) {
		// Converts the ChargeItem into a fresh LedgerMaster. The id is copied, so a later modify
		// submit clones a record that keeps the apartment's id. The tower id becomes the group id,
		// and occupancy becomes the occupancy id.
		com.as.common.messages.LedgerMaster led = new com.as.common.messages.LedgerMaster();
		led.setHeading(apt.getName());
		led.setId(apt.getId());
		led.setAddressingName(apt.getAddressingName());
		led.setBillingAddress(apt.getBillingAddress());
		led.setContactNo(apt.getContactNo());
		led.setMobileNo(apt.getMobileNo());
		led.setEmail(apt.getEmail());
		led.setFloor(apt.getFloor());
		led.setIntercomNo(apt.getIntercomNo());
		led.setOccupancyId(apt.getOccupancy());
		led.setGroupId(apt.getTowerId());
		led.setTypeId(apt.getTypeId());
		led.setJoinDate(apt.getJoiningDate());
		led.setOpeningBalance(apt.getOpeningBalance());
		// populateForm then fills the fields and sets the button to "Modify".
		populateForm(led);
	}
}
