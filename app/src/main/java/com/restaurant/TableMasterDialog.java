/*
 * Builds a dialog that edits one table record: heading, description, capacity, a table lookup and
 * a strict flag. A caller constructs it, then can call setFormType to set the title and load the
 * lookup list, and loadRecord to fill the fields and switch to modify mode. The static methods
 * formToObject, cancelForm and closeForm take the dialog as an argument and read its
 * package-private fields directly, so the listener classes in the package can call them.
 * formToObject validates the fields, builds a LedgerUpdate, sends it through the session and
 * disposes the dialog. cancelForm and closeForm ask for confirmation, then clear the fields and
 * dispose.
 */
package com.restaurant;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.Translator;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.TaxGroup;
import com.as.common.utils.FormatUtils;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

/**
 * Dialog for adding or modifying a table record; submitting builds a LedgerUpdate and sends it
 * through the session.
 */
public class TableMasterDialog extends JDialog
{
	private ValueFormatter formatter;
	private JButton cancelButton;
	private JPanel formPanel;
	private JLabel headingLabel;
	private JLabel descriptionLabel;
	private JLabel capacityLabel;
	private JLabel strictLabel;
	/**
	 * The field initializer runs right after the super call, so session is set before the
	 * constructor body reads it. setFormType, loadRecord and formToObject use it for lookups and
	 * for sending.
	 */
	RestaurantMessageHandler session = RestaurantMessageHandler.getInstance();
	/**
	 * These fields are package-private so the static form methods and the listener classes in this
	 * package can reach them.
	 */
	JButton submitButton;
	JCheckBox strictCheckBox;
	JTextField capacityField;
	LookupField tableCombo;
	JTextField descriptionField;
	JTextField headingField;
	/**
	 * True only from loadRecord until a successful submit. It decides between a fresh record and a
	 * clone, and it is sent as the record's modify flag.
	 */
	boolean modifyMode;
	/**
	 * Set only by loadRecord. formToObject clones it whenever modifyMode is true, so it must be
	 * non-null in that state.
	 */
	LedgerUpdate currentRecord;
	/**
	 * Null until setFormType is called. Only a value that trims to exactly Table turns on the
	 * table check and group type G.
	 */
	String formType;
	
	public TableMasterDialog(RestaurantMessageHandler session)
	{
		// Only the parent frame comes from the argument.
		super(session.getParentFrame());
		// Settings come from the singleton session field; the constructor argument only supplies
		// the parent frame.
		formatter = this.session.getClientSettings();
		formPanel = new JPanel();
		this.headingLabel = new JLabel();
		this.headingField = new JTextField();
		this.descriptionLabel = new JLabel();
		this.descriptionField = new JTextField();
		this.capacityLabel = new JLabel();
		this.strictLabel = new JLabel();
		this.submitButton = new JButton();
		this.cancelButton = new JButton();
		this.capacityField = new JTextField();
		this.strictCheckBox = new JCheckBox();
		this.tableCombo = new LookupField();
		
		// Closing goes through TableMasterWindowListener, which asks for confirmation before
		// disposing.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE );
		this.addWindowListener(new TableMasterWindowListener(this));
		
		// The bundle title, font and colour set here are replaced by the header border when
		// setFormType runs.
		this.formPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14), new java.awt.Color(0, 0, 153)));
		this.headingLabel.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.jLabel1.text"));
		this.headingField.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.txtHeading.text"));
		
		this.descriptionLabel.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.jLabel2.text"));
		this.descriptionField.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.txtDesc.text"));
		
		this.capacityLabel.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.jLabel3.text"));
		this.strictLabel.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.jLabel4.text"));
		
		this.submitButton.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.btnSubmit.text"));
		this.submitButton.addActionListener( new TableMasterSubmitListener(this));
		
		this.cancelButton.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.btnCancel.text"));
		this.cancelButton.addActionListener(new OwnerActionListener(this));
		
		this.capacityField.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.txtCapacity.text"));
		
		this.strictCheckBox.setText(NbBundle.getMessage(TableMasterDialog.class, "TableMasterDialog.chkStrict.text"));
		this.strictCheckBox.setMargin(new Insets(0, 0, 0, 0));
		
		tableCombo.addSelectionListener(new EmptyActionListener(this));
		// Horizontally there are two columns with labels on the left and inputs on the right. The
		// widths are fixed at 88 for the heading label, 178 for the heading field, 90 for Submit
		// and 100 for the check box, with a 116-pixel trailing gap.
		GroupLayout jPanel1Layout = new GroupLayout(formPanel);
		formPanel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addComponent(this.headingLabel, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
					.addComponent(this.descriptionLabel, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
					.addComponent(this.capacityLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(this.strictLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
							.addComponent(this.submitButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(this.cancelButton))
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
							.addComponent(this.capacityField, GroupLayout.Alignment.LEADING)
							.addComponent(this.tableCombo, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(this.descriptionField, GroupLayout.Alignment.LEADING)
							.addComponent(this.headingField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE)))
					.addComponent(this.strictCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
				.addGap(116, 116, 116))
		);
		// Vertically, rows run top to bottom in the order the components are grouped below, ending
		// with the Submit and Cancel buttons on one baseline.
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(this.headingField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(this.headingLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(this.descriptionField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
					.addComponent(this.descriptionLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(this.capacityLabel)
					.addComponent(this.tableCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(this.capacityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(this.strictLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(this.strictCheckBox, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(this.submitButton)
					.addComponent(this.cancelButton)))
		);

		// The content pane holds only formPanel, fixed at its preferred width of 308.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(this.formPanel, GroupLayout.PREFERRED_SIZE, 308, GroupLayout.PREFERRED_SIZE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(this.formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		);

		this.pack();
		// A new record starts with capacity 2, and the second pack sizes the dialog with that
		// value in place.
		capacityField.setText("2");
		modifyMode = false;
		this.pack();
		// Resizing is turned off after the final pack, so the packed size stays as the dialog's
		// size.
		this.setResizable(false);
		
		//keystrokes
		KeyStroke ctrlSKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
		ActionListener 	saveFormAction = new SaveKeyAction(this);
		// Ctrl+S submits and Ctrl+W cancels while any component in the dialog window has focus.
		submitButton.registerKeyboardAction(saveFormAction, ctrlSKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		KeyStroke ctrlWKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
		ActionListener 	cancelAction = new CancelKeyAction(this);
		cancelButton.registerKeyboardAction(cancelAction, ctrlWKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		//end of keystrokes
	}

	
	/**
	 * Form type "Table" makes the table selection mandatory on submit and marks the record as
	 * group type G.
	 */
	public final void setFormType(String str)
	{
		formType = str;
		// The title changes only for the restaurant or dock edition. In any other edition the
		// dialog keeps its current title.
		if (session.getMessageBroker().isRestaurantEdition())
		{
			setTitle("Table Master Dialog :"+ " " + "www.ledgerapp.example");
		}
		else if (session.getMessageBroker().isDockEdition())
		{
			setTitle("Dock Master Dialog :"+ " " + "www.ledgerapp.example");
		}
		// The header border is translated through Translator and replaces the bundle border set in
		// the constructor.
		formPanel.setBorder(RestaurantMessageHandler.createHeaderBorder(Translator.getInstance().translate("Table Master")));
		// The lookup shows names built from the session's table list. loadRecord and formToObject
		// map names back to groups through getTaxGroupByName.
		tableCombo.setItems(AccountListProvider.getInstance().toNames(session.getTableList()));
	}
	
	/**
	 * Fills the fields from an existing record and switches to modify mode, so the next submit
	 * sends a modification.
	 */
	public final void loadRecord(LedgerUpdate recordToEdit)
	{
		currentRecord = recordToEdit;
		
		//read values from the record and fill in the fields
		headingField.setText(recordToEdit.getHeading());
		descriptionField.setText(recordToEdit.getDescription());
		// The stored table name is resolved to a group, and that group's display name is what the
		// lookup selects.
		tableCombo.setSelectedText(session.getTaxGroupByName(recordToEdit.getTableName()).getDisplayName());
		// Capacity is shown through ValueFormatter.toDecimal, and formToObject reads it back with
		// parseDecimal.
		capacityField.setText(ValueFormatter.toDecimal(recordToEdit.getSettings().getCapacity()).toString());
		strictCheckBox.setSelected(recordToEdit.getSettings().isStrict());
		modifyMode = true;
	}
	
	/**
	 * Leaves the strict check box and modifyMode unchanged.
	 */
	final void clearForm()
	{
		// JTextComponent treats null text as deleting the current contents.
		capacityField.setText(null);
		descriptionField.setText(null);
		headingField.setText(null);
		tableCombo.clearSelection();
	}

	/**
	 * Validates the form and sends the table record to the server.
	 */
	static void formToObject(TableMasterDialog dialog, ActionEvent evt)
	{
		// Checks run in the order heading, description, capacity, then table; the first failure
		// shows an error, refocuses the field and stops.
		if (dialog.headingField.getText().trim().length() == 0)
		{
			MessageDialogs.showError(dialog, "The Heading name cannot be Left Empty.");
			dialog.headingField.requestFocus();
			dialog.requestFocus();
			return;
		}
		// Only the trimmed length is tested, so "   " is rejected. The value sent later is the
		// untrimmed text, so " Hall " passes and keeps its spaces.
		if (dialog.descriptionField.getText().trim().length() == 0)
		{
			MessageDialogs.showError(dialog, "The Description name cannot be Left Empty.");
			dialog.descriptionField.requestFocus();
			dialog.requestFocus();
			return;
		}
		if (dialog.capacityField.getText().trim().length() == 0)
		{
			MessageDialogs.showError(dialog, "The Capacity cannot be Left Empty.");
			dialog.capacityField.requestFocus();
			dialog.requestFocus();
			return;
		}
		// When formType is null or anything other than Table, an empty table selection passes this
		// check.
		if (dialog.formType != null && dialog.formType.trim().equals("Table") && dialog.tableCombo.getSelectedText().isEmpty())
		{
			MessageDialogs.showError(dialog, "The Table cannot be Left Empty.");
			dialog.tableCombo.requestFocus();
			dialog.requestFocus();
			return;
		}
		// In add mode the record stays fresh, and no action is set on it.
		LedgerUpdate record = new LedgerUpdate();
		// In modify mode the record starts as a clone of the loaded one, carrying its old heading
		// and action M.
		if (dialog.modifyMode)
		{
			// The clone keeps every field of the loaded record that the steps below do not
			// overwrite.
			record = (LedgerUpdate) dialog.currentRecord.clone();
			record.setOldHeading(dialog.currentRecord.getHeading());
			record.setAction("M");
		}
		// The selected text is resolved to a group twice: once here for the table code, and once
		// below for the account code.
		record.setTableCode(dialog.session.getTaxGroupByName(dialog.tableCombo.getSelectedText()).getCode());
		com.as.common.messages.ItemRecord taxGroup = dialog.session.getTaxGroupByName(dialog.tableCombo.getSelectedText());
		// Account code joins the selected group's code with the session code.
		record.setAccountCode(FormatUtils.formatCode(taxGroup.getCode(), String.valueOf(ClientDataCache.getInstance().getSessionCode())));
		record.setDescription(dialog.descriptionField.getText());
		record.getSettings().setCapacity(ValueFormatter.parseDecimal(dialog.capacityField.getText()));
		record.setHeading(dialog.headingField.getText());
		if (dialog.formType != null && dialog.formType.trim().equals("Table"))
		{
			// For other form types, the group type keeps whatever value the fresh or cloned record
			// holds.
			record.setGroupType("G");
		}
		// The user id comes from the current user in ClientDataCache, not from the session.
		record.setUserId(com.as.client.asui.common.ClientDataCache.getInstance().getUser().getUserId());
		record.getSettings().setStrict(dialog.strictCheckBox.isSelected());
		// Add mode sends false here, and modify mode sends true together with action M and the old
		// heading.
		record.setModifyRequest(dialog.modifyMode);
		record.setModuleName("FIN");
		// The request is sent and the dialog is disposed at once. This method does not wait for
		// any reply.
		dialog.session.sendRequest(record);
		// modifyMode is reset so that a reused dialog starts in add mode.
		dialog.modifyMode = false;
		dialog.dispose();
	}

	static void cancelForm(TableMasterDialog dialog, ActionEvent evt)
	{
		int confirmation;
		// This uses the same prompt and the same check as closeForm, so Cancel and the window
		// close button behave alike.
		confirmation = MessageDialogs.showConfirm(dialog, "Do You want to close this Form ", "cancel");
		// Only answer 0 counts as confirmation; any other answer keeps the form open.
		if ( confirmation == 0)
		{
			// The fields are cleared before disposing, so a reused dialog opens empty. The strict
			// check box and modifyMode are left unchanged.
			dialog.clearForm();
			dialog.dispose();
		}
	}

	/**
	 * Uses the same confirmation as cancelForm, but is reached from the window close button.
	 */
	static void closeForm(TableMasterDialog dialog, WindowEvent evt)
	{
		int confirmation;
		confirmation = MessageDialogs.showConfirm(dialog, "Do You want to close this Form ", "cancel");
		if ( confirmation == 0)
		{
			dialog.clearForm();
			dialog.dispose();
		}
	}
}
