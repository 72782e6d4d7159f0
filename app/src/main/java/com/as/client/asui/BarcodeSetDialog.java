/*
 * A non-resizable dialog for building a named barcode set. The user picks an item, type, style and
 * quantity and adds each combination as a PurchaseLine to an in-memory Vector, then submits the
 * whole list as one BarcodeSetMessage with the key CREATE_BARCODE_SET. The dialog acts as its own
 * table model: it renders the Vector rows by resolving their ids through ClientDataCache maps. It
 * also registers itself with the session's designation listeners under 1135, so
 * designationEnterSuccessfully can close it or reset it for another set. Static handlers take the
 * dialog as an argument and work on its package-visible fields. One shared instance lives in a
 * static field; it is created and shown by getInstance and cleared when the dialog closes.
 */
package com.as.client.asui;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.messages.BarcodeSetMessage;
import com.as.common.messages.Designation;
import com.as.common.messages.Item;
import com.as.common.messages.PurchaseLine;
import com.as.interfaces.ItemHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

public class BarcodeSetDialog extends javax.swing.JDialog implements ReportTableModel, ItemHandler {
	private ValueFormatter context;
	/**
	 * Shared client cache that supplies the owner frame, the lookup lists, the id and name maps
	 * used to build and show rows, and the channel that submit sends through.
	 */
	ClientDataCache session = null;
	/**
	 * Rows of the set being built, one PurchaseLine per item, type and style combination. The
	 * table reads it by index, submit sends it whole, and delete removes from it by selected row.
	 */
	Vector barcodeItems = new Vector();
	/**
	 * Shared dialog handed out by getInstance; it is set back to null on window close and when the
	 * user leaves after a successful submit.
	 */
	static BarcodeSetDialog instance;
	LookupField itemBox;
	LookupField styleBox;
	LookupField typeBox;
	private javax.swing.JButton addButton;
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton deleteButton;
	javax.swing.JButton submitButton;
	private javax.swing.JLabel typeLabel;
	private javax.swing.JLabel styleLabel;
	private javax.swing.JLabel qtyLabel;
	private javax.swing.JPanel panel;
	private javax.swing.JLabel barcodeLabel;
	private javax.swing.JLabel itemLabel;
	private javax.swing.JLabel setNameLabel;
	DataTablePanel itemTable;
	javax.swing.JTextField barcodeField;
	javax.swing.JTextField qtyField;
	javax.swing.JTextField setNameField;

	/** Creates new form BarcodeSetDialog */
	public BarcodeSetDialog() {
		// The dialog is owned by the application frame held in the cache. It is not made modal
		// here, so the constructor's setVisible call further down does not block.
		super(ClientDataCache.getInstance().getFrame());
		session = ClientDataCache.getInstance();
		context = session.getMenuState();

		// components initialization
		panel = new javax.swing.JPanel();
		setNameField = new javax.swing.JTextField();
		setNameLabel = new javax.swing.JLabel();
		barcodeLabel = new javax.swing.JLabel();
		barcodeField = new javax.swing.JTextField();
		itemLabel = new javax.swing.JLabel();
		typeBox = new LookupField();
		typeLabel = new javax.swing.JLabel();
		itemBox = new LookupField();
		styleLabel = new javax.swing.JLabel();
		styleBox = new LookupField();
		qtyLabel = new javax.swing.JLabel();
		qtyField = new javax.swing.JTextField();
		addButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		itemTable = new DataTablePanel();
		submitButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();
		// Disposing on close, rather than hiding, lets a later getInstance build a fresh dialog
		// once instance has been cleared.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		this.addWindowListener(new WindowCloseListener(this));

		panel.setBorder(javax.swing.BorderFactory
				.createTitledBorder(
						null,
						NbBundle.getMessage(BarcodeSetDialog.class,
								"BarcodeSetDialog.jPanel1.border.title"),
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Tahoma", 1, 14),
						new java.awt.Color(0, 0, 255)));

		setNameField.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.txtSetName.text"));
		setNameField.addActionListener(new SetNameActionListener(this));

		setNameLabel.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.lblSetName.text"));

		barcodeLabel.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.lblBarcode.text"));

		barcodeField.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.txtBarcode.text"));
		barcodeField.addActionListener(new BarcodeActionListener(this));

		itemLabel.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.lblItem.text"));

		typeBox.setListener(new TypeActionListener(this));

		typeLabel.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.jLabel1.text"));

		itemBox.setListener(new ItemActionListener(this));

		styleLabel.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.jLabel2.text"));

		styleBox.setListener(new StyleActionListener(this));

		qtyLabel.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.jLabel3.text"));

		qtyField.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.txtQty.text"));
		qtyField.addActionListener(new QtyActionListener(this));

		addButton.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.btnAdd.text"));
		addButton.addActionListener(new AddButtonListener(this));
		addButton.addFocusListener(new AddButtonFocusListener(this));
		addButton.addKeyListener(new AddButtonKeyListener(this));

		deleteButton.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.btnDelete.text"));
		deleteButton.addActionListener(new DeleteButtonListener(this));

		submitButton.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.btnSubmit.text"));
		submitButton.addActionListener(new SubmitButtonListener(this));

		cancelButton.setText(NbBundle.getMessage(BarcodeSetDialog.class,
				"BarcodeSetDialog.btnCancel.text"));
		cancelButton.addActionListener(new CancelButtonListener(this));

		// Panel rows from top to bottom: set name and barcode, then item, type, style and
		// quantity, then add and delete aligned right, then the item table at a fixed height of
		// 259, and finally submit and cancel.
		GroupLayout jPanel1Layout = new GroupLayout(panel);
		panel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup()
										.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(jPanel1Layout.createSequentialGroup()
														.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(setNameLabel)
																.addComponent(itemLabel))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
																GroupLayout.DEFAULT_SIZE, 32767)
														.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
																.addGroup(jPanel1Layout.createSequentialGroup()
																		.addComponent(setNameField, GroupLayout.PREFERRED_SIZE, 328,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(54, 54, 54))
																.addGroup(jPanel1Layout.createSequentialGroup()
																		.addComponent(itemBox, GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE, 32767)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(typeLabel)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(typeBox, GroupLayout.PREFERRED_SIZE, 169,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
														.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																.addGroup(jPanel1Layout.createSequentialGroup()
																		.addGap(8, 8, 8)
																		.addComponent(styleLabel)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(styleBox, GroupLayout.PREFERRED_SIZE, 150,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(qtyLabel)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(qtyField, GroupLayout.DEFAULT_SIZE, 63, 32767))
																.addGroup(jPanel1Layout.createSequentialGroup()
																		.addComponent(barcodeLabel)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(barcodeField))))
												.addGroup(GroupLayout.Alignment.TRAILING,
														jPanel1Layout.createSequentialGroup()
																.addGap(0, 0, 32767)
																.addComponent(addButton)
																.addGap(18, 18, 18)
																.addComponent(deleteButton))
												.addComponent(itemTable, GroupLayout.Alignment.TRAILING,
														GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767))
										.addContainerGap())
								.addGroup(GroupLayout.Alignment.TRAILING,
										jPanel1Layout.createSequentialGroup()
												.addGap(0, 0, 32767)
												.addComponent(submitButton)
												.addGap(18, 18, 18)
												.addComponent(cancelButton)
												.addGap(16, 16, 16)))));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addContainerGap(-1, 32767)
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(setNameField, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(setNameLabel))
								.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(barcodeField, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(barcodeLabel)))
						.addGap(18, 18, 18)
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(typeBox, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(itemBox, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(styleBox, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(qtyLabel)
										.addComponent(qtyField, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addComponent(styleLabel, GroupLayout.Alignment.TRAILING,
										GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
								.addComponent(typeLabel, GroupLayout.Alignment.TRAILING,
										GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
								.addComponent(itemLabel, GroupLayout.Alignment.TRAILING,
										GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(deleteButton)
								.addComponent(addButton))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(itemTable, GroupLayout.PREFERRED_SIZE, 259, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(submitButton)
								.addComponent(cancelButton))));

		// The content pane holds only the titled panel, at its preferred size, so the dialog's
		// size follows the panel.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));

		// First pack uses the resource-bundle texts; the labels and lookup contents are replaced
		// afterwards, so the dialog is packed again below.
		pack();

		typeLabel.setText(Translator.getInstance().getLabel("Type"));
		styleLabel.setText(Translator.getInstance().getLabel("Style"));
		// Style choices come from the cached group names, type choices from the cached names, and
		// item choices from the completion manager.
		styleBox.setItems(session.getCachedGroupNames());
		typeBox.setItems(session.getCachedNames());
		itemBox.setItems(CompletionUiManager.getInstance().getLongListFor(0L,
				false));
		// Type and style default to "General"; the reset after a successful submit restores the
		// same defaults.
		typeBox.setText("General");
		styleBox.setText("General");
		barcodeItems = new Vector();
		// The dialog becomes the table's data source, and the Vector is bound as its data. From
		// then on, adding or removing rows followed by a refresh is enough to redraw the table.
		itemTable.setDataSource(this);
		qtyField.setText("1");
		itemTable.setData(barcodeItems);
		// Registering under 1135 lets the session reach designationEnterSuccessfully; the matching
		// removal happens in formWindowClosed.
		session.getDesignationListeners().put(1135, this);
		// Packed again because the translated Type and Style labels may have changed the preferred
		// widths.
		pack();
		setTitle("www.ledgerapp.example : Barcode Set Dialog");
		// Centering uses the size computed by the preceding pack, so it must come after it.
		setLocation(ClientUtils.centerInScreen(this.getSize()));
		setResizable(false);
		// The dialog is shown before the key bindings below are added. Because setVisible does not
		// block here, they are still registered during construction.
		setVisible(true);
		// Ctrl+S submits and Ctrl+W cancels from anywhere in the focused window, by firing the
		// button bindings rather than needing the buttons to have focus.
		KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S,
				InputEvent.CTRL_MASK);
		SubmitKeyBindingListener submitKeyBinding = new SubmitKeyBindingListener(
				this);
		submitButton.registerKeyboardAction(submitKeyBinding, submitKeyStroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W,
				InputEvent.CTRL_MASK);
		CancelKeyBindingListener cancelKeyBinding = new CancelKeyBindingListener(
				this);
		cancelButton.registerKeyboardAction(cancelKeyBinding, cancelKeyStroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Emptying the forward traversal keys stops the focus manager from consuming Tab on the
		// add button, so the button's key listeners receive Tab key events.
		addButton.setFocusTraversalKeys(
				KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections
						.emptySet());
		addButton.addKeyListener(new AddButtonKeyListener2(this));
	}

	/**
	 * Lazy shared instance with no synchronization. Because the constructor shows the dialog, the
	 * first call both builds and displays it; later calls return the same dialog until it is
	 * closed.
	 */
	public static BarcodeSetDialog getInstance() {
		if (instance == null) {
			instance = new BarcodeSetDialog();
		}
		return instance;
	}

	@Override
	public boolean showTotalForColumn(int column) {
		// Totals are shown only for column 0 (serial number) and column 4 (quantity).
		if (column == 0 || column == 4) {
			return true;
		}
		return false;
	}

	@Override
	public String[] getColumnNames() {
		// Five headers in the same order as getValueAt's cases; only the type and style headers
		// are translated.
		String columnName[] = { "S/no", "Item",
				Translator.getInstance().getLabel("Type"),
				Translator.getInstance().getLabel("Style"), "Qty" };
		return columnName;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Rows are read-only in the table; changes happen only through the add and delete buttons,
		// which is why setValueAt does nothing.
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 5;
	}

	@Override
	public void setValueAt(java.lang.Object aValue, int rowIndex,
			int columnIndex) {
	}

	@Override
	public Class getcolumnClass(int x) {
		// Indexed directly by column, so any column outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException.
		Class className[] = { SerialNumberCellRenderer.class, String.class,
				String.class, String.class, BigDecimal.class };
		return className[x];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Rows outside the Vector's range, and unknown columns, yield an empty string instead of
		// failing.
		if (rowIndex >= 0 && rowIndex < barcodeItems.size()) {
			PurchaseLine line = (PurchaseLine) barcodeItems.elementAt(rowIndex);
			switch (columnIndex) {
			case 0:
				// Serial numbers are 1-based: row 0 shows 1, row 4 shows 5.
				return rowIndex + 1;
			case 1:
				// Item, type and style names are not stored on the line; each cell is looked up by
				// id in the session maps every time it is drawn.
				return ((Item) session.getItemsById().get(line.getItemId()))
						.getName();
			case 2:
				return ((ItemCategory) session.getLinesById().get(
						line.getCategoryId())).getName();
			case 3:
				return session.getStylesById().get(
						line.getStyleId()).getName();
			case 4:
				return line.getQty();
			default:
				return "";
			}
		}
		return "";
	}

	@Override
	public void tableMouseClickedAction(MouseEvent evt) {
	}

	@Override
	public void setTableAttributes() {
		// Column 0, the serial number, gets 40 for both width arguments.
		itemTable.setColumnWidth(0, 40, 40);
	}

	@Override
	public void refreshTable() {
	}

	@Override
	public String getReportTitle() {
		return "";
	}

	@Override
	public String getParentName() {
		return "";
	}

	@Override
	public void getAddBtnAction() {
	}

	@Override
	public void designationEnterSuccessfully(Designation object) {
		int choice;
		if ((choice = MessageDialogs.confirmWithStyle((Component) this,
				(Object) "Barcode Set Added Successfully \n Do you want to Proceed. ",
				"Success..")) == 1) {
			instance = null;
			dispose();
			return;
		}
		// Reset mirrors the constructor's defaults: quantity back to 1, type and style back to
		// "General", every other text field blank.
		setNameField.setText("");
		barcodeField.setText("");
		qtyField.setText("1");
		itemBox.setText("");
		typeBox.setText("General");
		styleBox.setText("General");
		// The bound Vector is emptied in place, so a refresh is enough for the table to show no
		// rows.
		barcodeItems.clear();
		itemTable.refresh();
	}

	public void designationEnterFailed(Designation object) {
	}

	/**
	 * Checks the set name first and the row list second, showing one message and stopping at the
	 * first failure. Nothing is cleared here; the form is reset only in
	 * designationEnterSuccessfully.
	 */
	static void submitButtonActionPerformed(BarcodeSetDialog dialog, ActionEvent evt) {
		// A name of only spaces, such as "   ", passes isEmpty but fails the trimmed check, so it
		// is rejected.
		if (!dialog.setNameField.getText().isEmpty() && !dialog.setNameField.getText().trim().equals("")) {
			if (dialog.barcodeItems != null && !dialog.barcodeItems.isEmpty() && dialog.barcodeItems.size() != 0) {
				BarcodeSetMessage message = new BarcodeSetMessage();
				message.setSetName(dialog.setNameField.getText().trim());
				// The barcode is sent trimmed but is not validated, so it may be empty.
				message.setBarcode(dialog.barcodeField.getText().trim());
				message.setItems(dialog.barcodeItems);
				message.setMsg_key("CREATE_BARCODE_SET");
				dialog.session.sendRequest(message);
				return;
			}
			MessageDialogs.showInfo(dialog, "No Data to Submit");
			return;
		}
		MessageDialogs.showInfo(dialog, "Set Name Cannot be Empty");
	}

	/**
	 * Only a confirmation result of 0 disposes the dialog; any other answer leaves it open with
	 * its rows intact.
	 */
	static void cancelButtonActionPerformed(BarcodeSetDialog dialog, ActionEvent evt) {
		int choice;
		if ((choice = MessageDialogs.confirmWithStyle((Component) dialog,
				(Object) "Do You want to close this Form ", "cancel")) == 0) {
			dialog.dispose();
		}
	}

	static void formWindowClosed(BarcodeSetDialog dialog, WindowEvent evt) {
		// Clearing the shared instance keeps getInstance from handing back this disposed dialog,
		// and the session stops notifying it.
		instance = null;
		dialog.session.getDesignationListeners().remove(1135, dialog);
	}

	/**
	 * Validates item, type, style and quantity in that order, reporting only the first blank one.
	 * It then resolves the texts to ids, rejects duplicates and appends the line.
	 */
	static void addButtonActionPerformed(BarcodeSetDialog dialog, ActionEvent evt) {
		if (!dialog.itemBox.getText().isEmpty() && !dialog.itemBox.getText().trim().equals("")) {
			if (!dialog.typeBox.getText().isEmpty() && !dialog.typeBox.getText().trim().equals("")) {
				if (!dialog.styleBox.getText().isEmpty() && !dialog.styleBox.getText().trim().equals("")) {
					if (!dialog.qtyField.getText().isEmpty() && !dialog.qtyField.getText().trim().equals("")) {
						PurchaseLine line = new PurchaseLine();
						// Names are resolved through exact-text lookups in the session maps: item
						// by name, type through the lines-by-code map and style through the
						// groups-by-code map.
						line.setItemId(((Item) dialog.session.getItemsByName().get(dialog.itemBox.getText())).getId());
						line.setCategoryId(dialog.session.getLinesByCode().get(dialog.typeBox.getText()).getId());
						line.setStyleId(dialog.session.getGroupsByCode().get(dialog.styleBox.getText()).getId());
						// the same item, type and style may appear only once in a set
						for (int i = 0; i < dialog.barcodeItems.size(); i++) {
							PurchaseLine existing = (PurchaseLine) dialog.barcodeItems.elementAt(i);
							// Example: an item already added as General/General may be added again
							// as General with another style, but a second General/General entry is
							// refused, whatever its quantity.
							if (existing.getItemId() == line.getItemId() && existing.getCategoryId() == line.getCategoryId()
									&& existing.getStyleId() == line.getStyleId()) {
								MessageDialogs.showInfo(dialog, "Duplicate Entry");
								return;
							}
						}
						// Quantity is parsed only after the duplicate check passes, so a refused
						// duplicate never reaches parseDecimal.
						line.setQty(ValueFormatter.parseDecimal(dialog.qtyField.getText().trim()));
						dialog.barcodeItems.add(line);
						dialog.itemTable.refresh();
						// The entry fields keep their text after adding; focus returns to the item
						// field for the next entry.
						dialog.itemBox.requestFocus();
						return;
					}
					MessageDialogs.showInfo(dialog, "Qty Cannot be Empty");
					return;
				}
				MessageDialogs.showInfo(dialog, "Style Cannot be Empty");
				return;
			}
			MessageDialogs.showInfo(dialog, "Type Cannot be Empty");
			return;
		}
		MessageDialogs.showInfo(dialog, "Item Cannot be Empty");
	}

	/**
	 * Does nothing when there are no rows. Otherwise it removes the selected table row from the
	 * Vector by the same index, so table rows and Vector order must match.
	 */
	static void deleteButtonActionPerformed(BarcodeSetDialog dialog, ActionEvent evt) {
		if (dialog.barcodeItems != null && dialog.barcodeItems.size() > 0) {
			// A selected row of -1 means nothing is selected; the message is shown with no parent
			// component.
			if (dialog.itemTable.getSelectedRow() == -1) {
				MessageDialogs.showInfo(null, "Select Row First");
				return;
			}
			int row = dialog.itemTable.getSelectedRow();
			dialog.barcodeItems.removeElementAt(row);
			// Re-binding the same Vector makes the table redraw without the removed row.
			dialog.itemTable.setData(dialog.barcodeItems);
		}
	}

}
