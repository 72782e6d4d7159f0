/*
 * Runs a Swing form for entering a purchase order against a supplier, with header fields, an entry
 * row for one line, a table of OrderItem lines and totals carrying two tax slots. Lines reach the
 * shared items vector from the entry row, clipboard paste, barcodes, loaded orders and server
 * replies, and each of these paths hands the vector to itemsTable.setRows. The panel is also the
 * table's model through getValueAt and setValueAt. Totals flow from updateTotalAmount through the
 * tax methods and end in updateGrandTotal, and the company tax mode decides whether taxes live per
 * line (mode 1) or on the totals spread to each line (mode 15). submitOrder validates the form,
 * assembles an Invoice with extra details from loadedOrder and sends it through the session, and
 * replies come back through handleResponse.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.commonUI.SalePurchaseOtherDetailsDialog;
import com.as.common.Message;
import com.as.common.BarcodeEntry;
import com.as.common.Currency;
import com.as.common.EntryLine;
import com.as.common.InvoiceLine;
import com.as.common.ItemBatch;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.OrderItem;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.CustomerItemFee;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemFeeDetails;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MessageRequest;
import com.as.common.messages.VoucherRequest;
import com.as.common.utils.AppHelper;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.Editable;
import com.as.interfaces.ItemReceiver;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

/**
 * The constructor hands this panel to itemsTable both as table data source and as adjustable
 * voucher. The table therefore calls back into getValueAt, setValueAt, isCellEditable and the
 * column methods further down, and those methods index straight into the items vector by row.
 */
public final class PurchaseOrderPanel extends JPanel implements ReportTableModel, AdjustableVoucher,
		ItemReceiver, Editable {
	/**
	 * Client-side cache that supplies the lookup maps (items, accounts, types, styles, tax
	 * details) and the company settings read throughout. It must be assigned before initComponents
	 * runs, because both remarks fields are built as autocomplete fields from
	 * session.getRemarksList().
	 */
	ClientDataCache session = null;
	PurchaseOrderTopComponent topComponent = null;
	/**
	 * Server id of the order being edited. loadOrder and handleResponse set it and clearForm
	 * resets it to 0; submitOrder and buildOrder send it only when isModifyRequest is true.
	 */
	private long modifiedOrderId = 0L;
	/**
	 * tax1Rate and tax2Rate hold TaxRate2.getId() of the last tax-1 and tax-2 records the tax
	 * methods processed, and tax1Type and tax2Type hold their getTaxType(). submitOrder,
	 * addItemToTable and applyTotalTaxes store these ids on invoices and lines and use the types
	 * to sign amounts, so they are only as current as the last tax calculation.
	 */
	private long tax1Rate, tax1Type, tax2Rate, tax2Type;
	/**
	 * Decimal places of the current item's unit. itemChanged sets it and uses it to scale the
	 * available stock and the typed quantity; it keeps the previous item's value when the unit
	 * lookup finds nothing.
	 */
	private int unitDecimals;
	/**
	 * isOrderMode chooses order type "O" over "P", and isJwModule chooses module "JW" over "FIN".
	 * isModifyRequest decides whether the submitted invoice carries the order number and id and
	 * whether the session gets a modify or a create request.
	 */
	private boolean isOrderMode = false, isJwModule = false,
			isModifyRequest = false;
	ValueFormatter numbers;
	/**
	 * Last invoice loaded, received or rebuilt. submitOrder copies transporter, delivery and other
	 * extra details from it, and saveOtherDetails writes the dialog's details into it.
	 * buildOrder(false) creates an empty Invoice when this is null, and submitOrder and
	 * showOtherDetails rely on that before they read it.
	 */
	private Invoice loadedOrder;
	private FieldValidator validator = new FieldValidator();
	/**
	 * Vector of OrderItem rows shown in the table. The table model methods index into it by row
	 * number, so it must match what itemsTable.setRows was last given. Every total and tax sum in
	 * this panel is computed from it.
	 */
	Vector items;
	/**
	 * Only the value "VOR" changes behaviour. With it, submitOrder passes the invoice to
	 * VorHandler instead of the session, and clearForm resets it to null and closes the window.
	 */
	private String sourceCode;
	/**
	 * Order-level tax amounts that are used only in tax mode 15. In that mode applyTax1 and
	 * applyTax2 leave their results here instead of writing the total tax fields, and
	 * applyTotalTaxes reads them straight after each call.
	 */
	private BigDecimal tax1Amount, tax2Amount;
	/**
	 * Agent account chosen by name. submitOrder and buildOrder send its id only when the typed
	 * text matches a ledger account, and the refresh and validate methods reload its name list.
	 */
	private LookupField agentField;
	LookupField contactPersonField, totalTax1Field, tax1TypeField, itemField,
			styleField, supplierField, typeField, totalTax2Field,
			tax2TypeField;
	private JButton addButton, cancelButton, convertButton, deleteButton,
			submitButton, otherDetailsButton;
	/**
	 * Whether addItemToTable may add a second line with the same item, type and style without
	 * asking. allowDuplicateChanged persists it, and the constructor and clearForm restore it.
	 */
	JCheckBox allowDuplicateCheck;
	private JCheckBox rememberCheck;
	JCheckBox contactPersonCheck;
	private JLabel unitsLabel, dateLabel, styleLabel, rateLabel,
			quantityLabel, pcsRemarksLabel, refByLabel, remarksLabel,
			creditDaysLabel, daysLabel, supplierLabel, deliveryPeriodLabel,
			amountLabel, tax1AmountLabel, tax2TypeLabel, tax2AmountLabel,
			grandTotalLabel, totalAmountLabel, totalTax1Label, totalTax2Label,
			tax1TypeLabel, itemNameLabel, orderNumberLabel, pcsLabel,
			creditPeriodLabel, availableStockLabel, typeLabel,
			contactPersonLabel;
	private JPanel mainPanel;
	private JSeparator separator;
	/**
	 * Table component that shows items. It receives this panel as its data source, and its
	 * selected index is what deleteSelectedItem and the edit path of addItemToTable act on.
	 */
	DataTablePanel itemsTable;
	JTextField amountField;
	private JTextField availableStockField;
	JTextField creditDaysField, deliveryDaysField;
	private DateField dateField;
	private JTextField tax1AmountField, grandTotalField, itemDescriptionField;
	JTextField orderNumberField, pcsField, quantityField, rateField;
	private JTextField masterRemarksField, lineRemarksField;
	JTextField totalTax1AmountField, totalTax2AmountField;
	private JTextField totalAmountField;
	JTextField tax2AmountField;

	/**
	 * Setup order matters here: first the session and number formatter, then initComponents, then
	 * the lookup lists, the tax selectors and their visibility by tax mode, the keyboard shortcuts
	 * and the saved allow-duplicate flag. Any exception during this setup is only printed, and the
	 * viewport listener at the end is still attached afterwards.
	 */
	public PurchaseOrderPanel(ClientDataCache session,
			PurchaseOrderTopComponent topComponent) {
		try {
			this.session = session;
			this.topComponent = topComponent;
			numbers = session.getMenuState();
			this.initComponents();
			// Type, style and both tax labels go through the translator, so the screen shows the
			// same translated names that getColumnNames uses for the table headers.
			typeLabel.setText(Translator.getInstance().getLabel("Type"));
			styleLabel.setText(Translator.getInstance().getLabel("Style"));
			tax1TypeLabel.setText(Translator.getInstance().getLabel("Tax-1"));
			tax2TypeLabel.setText(Translator.getInstance().getLabel("Tax-2"));
			BillCalculator.getInstance();
			supplierField.setItems(BillCalculator.getSupplierNames());
			itemField.setItems(BillCalculator.getItemNames());
			styleField.loadItems(session.getCachedGroupNames(), true);
			typeField.loadItems(session.getCachedNames(), true);
			BillCalculator.getInstance().loadTaxes(totalTax1Field, true);
			BillCalculator.getInstance().loadTaxes(totalTax2Field, false);
			agentField.setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgents(), false));
			// The line list starts empty. Further down the same vector is given to the table, so
			// the table and the totals work on one list.
			items = new Vector();
			// New lines default to the "General" type and style. addItemToTable puts these back
			// after each add unless Remember is ticked.
			typeField.setSelectedText("General");
			styleField.setSelectedText("General");
			itemsTable.setTableDataSource(this);
			// The contact-person box starts from the stored "Order_contact_person" setting. When
			// it is ticked, the field offers the global contact list. When it is not ticked,
			// filling the list is left to supplierChanged through loadContactPersons.
			if (SettingsStore.getInstance().isEnabledOrDefault("Order_contact_person", false)) {
				contactPersonCheck.setSelected(true);
				contactPersonField.setItems(CompletionUiManager.getInstance().getContactPersons());
			} else {
				contactPersonCheck.setSelected(false);
			}
			contactPersonField.setMaxLength(45);
			BillCalculator.getInstance().loadTaxes(tax1TypeField, true);
			BillCalculator.getInstance().loadTaxes(tax2TypeField, false);
			// The per-line tax widgets start hidden, and the tax-mode checks below decide which
			// tax group is shown. For a tax mode other than 1 or 15, the per-line widgets stay
			// hidden and the total tax widgets keep the visibility they were built with.
			tax1TypeField.setVisible(false);
			tax2TypeField.setVisible(false);
			tax1TypeLabel.setVisible(false);
			tax1AmountLabel.setVisible(false);
			tax2TypeLabel.setVisible(false);
			tax2AmountLabel.setVisible(false);
			tax1AmountField.setVisible(false);
			tax2AmountField.setVisible(false);
			totalTax1Field.setDefaultValue(AppHelper.getDefaultTax1());
			totalTax2Field.setDefaultValue(AppHelper.getDefaultTax2());
			tax1TypeField.setDefaultValue(AppHelper.getDefaultTax1());
			tax2TypeField.setDefaultValue(AppHelper.getDefaultTax2());

			// Tax mode 1 chooses and computes taxes per line, so it shows the line selectors and
			// read-only amount fields starting at "0.00" and hides the order-level tax widgets. In
			// this mode updateGrandTotal sums the line tax amounts instead of reading total
			// fields.
			if (session.getCompanyInfo().getSettings().getTaxMode() == 1) {
				tax1TypeField.setVisible(true);
				tax2TypeField.setVisible(true);
				this.tax1TypeLabel.setVisible(true);
				this.tax1AmountLabel.setVisible(true);
				this.tax1AmountField.setVisible(true);
				tax1AmountField.setText("0.00");
				tax1AmountField.setEditable(false);
				this.tax2AmountField.setVisible(true);
				tax2AmountField.setText("0.00");
				tax2AmountField.setEditable(false);
				this.tax2TypeLabel.setVisible(true);
				this.tax2AmountLabel.setVisible(true);
				totalTax1Field.setVisible(false);
				totalTax2Field.setVisible(false);
				totalTax1AmountField.setVisible(false);
				totalTax2AmountField.setVisible(false);
				totalTax2Label.setVisible(false);
				totalTax1Label.setVisible(false);
			} else if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
				// Tax mode 15 chooses taxes once, at order level, through totalTax1Field and
				// totalTax2Field, so only those widgets are shown. applyTotalTaxes then spreads
				// the chosen taxes onto each line.
				tax1TypeField.setVisible(false);
				tax2TypeField.setVisible(false);
				this.tax1TypeLabel.setVisible(false);
				this.tax1AmountLabel.setVisible(false);
				this.tax2TypeLabel.setVisible(false);
				this.tax2AmountLabel.setVisible(false);
				this.tax1AmountField.setVisible(false);
				this.tax2AmountField.setVisible(false);
				totalTax1Label.setVisible(true);
				totalTax2Label.setVisible(true);
				totalTax1Field.setVisible(true);
				totalTax2Field.setVisible(true);
				totalTax1AmountField.setVisible(true);
				totalTax2AmountField.setVisible(true);
			}

			itemsTable.setAdjustableVoucher(this);
			itemsTable.setRows(items);
			// These shortcuts are registered with WHEN_IN_FOCUSED_WINDOW, so they fire from any
			// field of the window. Ctrl+S submits, Ctrl+W asks to close, Ctrl+Y deletes the
			// selected row, and both Ctrl+F1 and Alt+A add the entry row after moving focus to the
			// matching button.
			KeyStroke keyStrokeForSubmit = KeyStroke.getKeyStroke(
					KeyEvent.VK_S, InputEvent.CTRL_MASK);
			ActionListener actionListenerForSubmit = new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					submitButton.requestFocus();
					submitOrder();
				}
			};
			submitButton.registerKeyboardAction(actionListenerForSubmit,
					keyStrokeForSubmit, JComponent.WHEN_IN_FOCUSED_WINDOW);
			KeyStroke keyStrokeForCancel = KeyStroke.getKeyStroke(
					KeyEvent.VK_W, InputEvent.CTRL_MASK);
			ActionListener actionListenerForCancel = new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					confirmClose();
				}
			};
			cancelButton.registerKeyboardAction(actionListenerForCancel,
					keyStrokeForCancel, JComponent.WHEN_IN_FOCUSED_WINDOW);
			KeyStroke keyStrokeForDelete = KeyStroke.getKeyStroke(
					KeyEvent.VK_Y, InputEvent.CTRL_MASK);
			ActionListener actionListenerForDelete = new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					deleteSelectedItem();
				}
			};
			deleteButton.registerKeyboardAction(actionListenerForDelete,
					keyStrokeForDelete, JComponent.WHEN_IN_FOCUSED_WINDOW);
			KeyStroke keyStrokeForAdd = KeyStroke.getKeyStroke(
					KeyEvent.VK_F1, InputEvent.CTRL_MASK);
			ActionListener actionListenerForAdd = new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					addButton.requestFocus();
					addItem();
				}
			};
			addButton.registerKeyboardAction(actionListenerForAdd,
					keyStrokeForAdd, JComponent.WHEN_IN_FOCUSED_WINDOW);
			KeyStroke keyStrokeForAddByA = KeyStroke.getKeyStroke(
					KeyEvent.VK_A, InputEvent.ALT_MASK);
			ActionListener actionListenerForAddByA = new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					addButton.requestFocus();
					addItem();
				}
			};
			addButton.registerKeyboardAction(actionListenerForAddByA,
					keyStrokeForAddByA, JComponent.WHEN_IN_FOCUSED_WINDOW);

			BillCalculator.attachAutoComplete(supplierField, true);
			BillCalculator.attachAutoComplete(itemField, true);
			// The allow-duplicate flag is read back from the value that allowDuplicateChanged
			// saved under this class name. Only the stored value's text is tested for "true" or
			// "false", and with no saved value the box starts unticked.
			if (BillCalculator.getSavedSetting(this.getClass().getName()) != null) {
				if (BillCalculator.getSavedSetting(this.getClass().getName()).toString().contains("true")) {
					allowDuplicateCheck.setSelected(true);
				}
				if (BillCalculator.getSavedSetting(this.getClass().getName()).toString().contains("false")) {
					allowDuplicateCheck.setSelected(false);
				}
			} else {
				allowDuplicateCheck.setSelected(false);
			}

		} catch (Exception exception) {
			System.out.println(exception + " ");
		}
		// Clicks on the viewport area around the rows also refresh the table view. The listener is
		// attached outside the try block, so it is registered even when the setup above failed.
		if (itemsTable.getTable().getParent() instanceof JViewport) {
			itemsTable.getTable().getParent().addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent mouseEvent) {
					PurchaseOrderPanel.this.itemsTable.updateView();
				}
			});
		}
	}

	/**
	 * Reads tab-separated text from the system clipboard, one order line per text line, with
	 * columns in the order item, type, style, quantity, rate, delivery days, remarks and pcs.
	 * Names that do not resolve are collected in itemNotExist and shown at the end. Each line
	 * whose item resolves is priced, given any supplier fee and tax ids, calculated and appended
	 * to items.
	 */
	@Override
	public final void pasteFromClipboard() {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// The report text starts with a 36-character prefix. The finally block shows it only when
		// its length exceeds 36, which means at least one conflict was appended.
		String string = null, itemNotExist = "Following Values Created Conflicts: ";
		try {
			string = (String) clipboard.getContents(this)
					.getTransferData(DataFlavor.stringFlavor);
			System.out.println("String is:" + string);
			StringTokenizer tokensindiffrentlines = new StringTokenizer(string,
					"\n");
			int lineNumber = 0;
			// StringTokenizer never returns empty tokens, so blank clipboard lines are skipped and
			// an empty cell shifts every later cell one column to the left. The Sr.No values in
			// messages count only the non-blank lines.
			while (tokensindiffrentlines.hasMoreTokens()) {
				OrderItem orderItem = new OrderItem();
				String line = tokensindiffrentlines.nextToken();
				StringTokenizer tokensindiffrenetcols = new StringTokenizer(line, "\t");
				try {
					int colNumber = 0;
					while (tokensindiffrenetcols.hasMoreTokens()) {
						String columnValue = tokensindiffrenetcols.nextToken()
								.trim();
						// Column 0 must resolve to an item key. If it does not, the name is
						// reported and the break skips the rest of that line's columns, and
						// without a positive item id the line is not appended at the end.
						if (colNumber == 0) {
							BillCalculator.getInstance();
							String itemId = BillCalculator.findItemKey(columnValue);
							if (itemId == null) {
								itemNotExist += " \n Item Name: " + columnValue
										+ " at Sr.No: " + (lineNumber + 1);
								break;
							}
							orderItem.setItemName(itemId);
							orderItem.setItemId(this.session
									.getItemsByCode().get(itemId).getId());
						} else if (colNumber == 1) {
							BillCalculator.getInstance();
							String typeId = BillCalculator.findTypeKey(columnValue);
							// Type and style names that do not resolve are reported, but the line
							// is still processed without those ids being set from the clipboard.
							if (typeId != null) {
								orderItem.setTypeId(this.session
										.getLinesByCode().get(typeId).getId());
							} else {
								itemNotExist += " \n Type Name: " + columnValue
										+ " at Sr.No: " + (lineNumber + 1);
							}
						} else if (colNumber == 2) {
							BillCalculator.getInstance();
							String styleId = BillCalculator.findStyleKey(columnValue);
							if (styleId != null) {
								orderItem.setStyleId(this.session
										.getGroupsByCode().get(styleId).getId());
							} else {
								itemNotExist += " \n Style Name: " + columnValue
										+ " at Sr.No: " + (lineNumber + 1);
							}
						} else if (colNumber == 3) {
							// A quantity not above zero falls back to one. A rate not above zero
							// leaves the line's rate unset before applyRate runs.
							if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(
									columnValue), null) > 0) {
								orderItem.setQuantity(ValueFormatter.parseDecimal(columnValue));
							} else {
								orderItem.setQuantity(BigDecimal.ONE);
							}
						} else if (colNumber == 4) {
							if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(columnValue),
									null) > 0) {
								orderItem.setRate(ValueFormatter.parseDecimal(columnValue));
							}
						} else if (colNumber == 5) {
							// Delivery days are parsed with Integer.valueOf, so a non-numeric cell
							// throws. The inner catch then prints the trace and drops the whole
							// line, and pasting continues with the next line.
							orderItem.setDeliveryDays(Integer.valueOf(columnValue));
						} else if (colNumber == 6) {
							orderItem.setRemarks(columnValue);
						} else if (colNumber == 7) {
							try {
								// Unlike delivery days, an unreadable pcs cell does not drop the
								// line; it becomes 1.
								orderItem.setPcs(Integer.valueOf(columnValue).intValue());
							} catch (NumberFormatException e) {
								orderItem.setPcs(1L);
							}
						}

						colNumber++;
					}

					// When applyRate returns false, the whole paste ends at this line. Earlier
					// lines are already in items and later lines are not read, and the finally
					// block still shows conflicts and refreshes the table.
					if (!BillCalculator.getInstance().applyRate(orderItem, false)) {
						MessageDialogs.showInfo(
								this.topComponent,
								"Rate not Specified for "
										+ this.session.getItemsById()
												.get(Long.valueOf(orderItem.getItemId()))
												.getName()
										+ " \n for Line Number:"
										+ (lineNumber + 1));
						return;
					}
					// A pcs value of zero or less is raised to 1, matching the rule used for
					// loaded and barcode lines.
					if (orderItem.getPcs() <= 0L) {
						orderItem.setPcs(1L);
					}
					// When the selected supplier has a fee entry for this item, type and style,
					// the fee rate replaces the pasted rate unless the rate mode is 16, and the
					// fee details supply both tax ids. With no matching supplier account, the rate
					// and tax ids stay as pasted.
					LedgerAccount ledgerAccount = this.session
							.getLedgerAccountsByName().get(this.supplierField.getSelectedText());
					if (ledgerAccount != null) {
						BillCalculator.getInstance();
						CustomerItemFee customerItemFees = BillCalculator.findItemFee(
								ledgerAccount,
								this.session.getItemsById().get(Long.valueOf(orderItem.getItemId())),
								orderItem.getTypeId(),
								orderItem.getStyleId(), 2);
						if (customerItemFees != null) {
							if (this.session.getCompanyInfo().getSettings().getRateMode() != 16) {
								orderItem.setRate(BillCalculator.getInstance().getFeeRate(
										customerItemFees, orderItem.getRate()));
							}
							ItemFeeDetails customerItemFeesDetails = BillCalculator
									.getInstance()
									.getFeeDetails(customerItemFees, orderItem.getRate());
							orderItem.setTax1Id(customerItemFeesDetails.getTax1Id());
							orderItem.setTax2Id(customerItemFeesDetails.getTax2Id());
						}
					}
					// The line is calculated first, and it is appended only when its item id ended
					// up positive.
					BillCalculator.getInstance().calculate(orderItem);
					if (orderItem.getItemId() > 0L) {
						items.add(orderItem);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				lineNumber++;
			}
			return;
		} catch (Exception exception) {
			exception.printStackTrace();
			return;
		} finally {
			// The finally block runs on every exit above, including the early return after a
			// missing rate and any outer exception, so conflicts are reported and the table shows
			// whatever was appended.
			if (itemNotExist.length() > 36) {
				MessageDialogs.showInfo(this, itemNotExist);
			}
			itemsTable.setRows(items);
		}
	}

	private void loadItemNames() {
		itemField.setItems(BillCalculator.getItemNames());
	}

	/**
	 * Acts only on lines from the "BARCODE" receiver and ignores any other receiver id. The
	 * incoming vector must hold OrderItem objects; they are appended as they are, then the total
	 * amount and the order-level taxes are recomputed before the table is refreshed.
	 */
	public final void receiveItems(Vector vector, String itemReceiverId) {
		if (itemReceiverId != null && itemReceiverId.equals("BARCODE")) {
			if (this.items == null) {
				this.items = new Vector();
			}
			for (OrderItem item : (Vector<OrderItem>) vector) {
				this.items.add(item);
			}
			// The total amount must be refreshed before calculateTax1, because calculateTax1 reads
			// totalAmountField.
			this.getTotalQuantity();
			this.updateTotalAmount();
			this.calculateTax1();
			itemsTable.setRows(items);
			itemsTable.updateView();
		}
	}

	/**
	 * Reloads supplier names and, when a supplier is still typed, takes its credit days again, or
	 * 0 when the name no longer matches an account. Exceptions there are ignored so that the agent
	 * reload still runs. The agent list is reloaded the same way, and a known agent's text is
	 * replaced by the account's trimmed name.
	 */
	public final void refreshAccounts() {
		BillCalculator.getInstance();
		supplierField.setItems(BillCalculator.getSupplierNames());
		if (supplierField.getSelectedText().trim().length() != 0) {
			try {
				LedgerAccount ledgerAccount;
				if ((ledgerAccount = this.session.getLedgerAccountsByName()
						.get(supplierField.getSelectedText())) != null) {
					ledgerAccount.getAddress();
					ledgerAccount.getStation();
					long creditDays = ledgerAccount.getCreditDays();
					ledgerAccount.getContact();
					this.setCreditDays(creditDays);
				} else {
					this.setCreditDays(0L);
				}
			} catch (Exception exception) {
			}
		}
		agentField.setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgents(), false));
		if (agentField.getSelectedText().trim().length() != 0) {
			try {
				String agentName = agentField.getSelectedText();
				LedgerAccount agent;
				if ((agent = this.session.getLedgerAccountsByName().get(
						agentName)) != null) {
					agentField.setSelectedText(agent.getName().trim());
				}
				return;
			} catch (Exception exception) {
				return;
			}
		}
	}

	/**
	 * Writes the number into the credit days field through FieldValidator.setValue; a failure is
	 * only printed and the field keeps its old text.
	 */
	private void setCreditDays(long creditDays) {
		try {
			FieldValidator.setValue(creditDaysField, String.valueOf(creditDays));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Unlike refreshAccounts, this clears the supplier or agent text when the trimmed name no
	 * longer matches a ledger account in the session, so submitOrder and addItem see an empty
	 * field instead of a stale name.
	 */
	public final void validateAccounts() {
		BillCalculator.getInstance();
		supplierField.setItems(BillCalculator.getSupplierNames());
		if (supplierField.getSelectedText().trim().length() != 0
				&& !this.session.hasLedgerAccount(supplierField.getSelectedText().trim())) {
			supplierField.setSelectedText("");
		}

		agentField.setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgents(), false));
		if (agentField.getSelectedText().trim().length() != 0
				&& !this.session.hasLedgerAccount(agentField.getSelectedText().trim())) {
			agentField.setSelectedText("");
		}
	}

	public final void refreshItems() {
		this.loadItemNames();
	}

	/**
	 * When the chosen item has disappeared from the session, this clears it together with the
	 * values derived from it (rate, available stock and unit label), so a rate left over from that
	 * item cannot be added under another item.
	 */
	public final void validateItems() {
		this.loadItemNames();
		if (itemField.getSelectedText().trim().length() != 0
				&& !this.session.hasItem(itemField.getSelectedText().trim())) {
			itemField.setSelectedText("");
			rateField.setText("");
			FieldValidator.setValue(availableStockField, "");
			unitsLabel.setText("Units");
		}
	}

	/**
	 * Reloads type names only and keeps the current selection even when it is no longer valid;
	 * validateTypes is the variant that checks the selection.
	 */
	public final void refreshTypes() {
		typeField.loadItems(this.session.getCachedNames(), true);
	}

	/**
	 * Reloads the type list and clears the type field when no category with the trimmed name
	 * exists.
	 */
	public final void validateTypes() {
		typeField.loadItems(this.session.getCachedNames(), true);
		if (typeField.getSelectedText().trim().length() != 0
				&& !this.session.hasCategory(typeField.getSelectedText().trim())) {
			typeField.setSelectedText("");
		}
	}

	public final void refreshStyles() {
		styleField.loadItems(this.session.getCachedGroupNames(), true);
	}

	/**
	 * Reloads the style list and clears the style field when no style with the trimmed name
	 * exists.
	 */
	public final void validateStyles() {
		styleField.loadItems(this.session.getCachedGroupNames(), true);
		if (styleField.getSelectedText().trim().length() != 0
				&& !this.session.hasStyle(styleField.getSelectedText().trim())) {
			styleField.setSelectedText("");
		}
	}

	/**
	 * Entry point for recomputing order-level taxes. It takes the absolute value of the total
	 * amount field and the summed quantity and passes them to applyTax1, which continues into
	 * applyTax2 and updateGrandTotal. totalAmountField must hold a plain number, since new
	 * BigDecimal throws NumberFormatException on anything else.
	 */
	final void calculateTax1() {
		BigDecimal totalAmount = new BigDecimal(totalAmountField.getText().trim()).abs();
		BigDecimal totalQuantity = ValueFormatter.parseDecimal(getTotalQuantity());
		applyTax1(totalAmount, totalQuantity);
	}

	/**
	 * Computes tax-1 for the given amount and quantity from the tax chosen in totalTax1Field. A
	 * blank or "NA" choice zeroes tax-1. A conflict between the two selected taxes zeroes both and
	 * returns without computing tax-2 or the grand total. Otherwise, in tax mode 15 the result
	 * goes to the tax1Amount field, and in other modes it is written to totalTax1AmountField.
	 * Every path except the conflict return reaches applyTax2.
	 */
	private void applyTax1(BigDecimal totalAmount, BigDecimal totalQuantity) {
		if (totalTax1Field.getSelectedText() != null
				&& !totalTax1Field.getSelectedText().trim().isEmpty()
				&& !totalTax1Field.getSelectedText().trim().equals("NA")) {
			TaxRate2 taxRate = this.session.getDetailsByName().get(
					totalTax1Field.getSelectedText());
			if (taxRate.getTaxType() != 5L
					&& taxRate.getTaxType() != 6L
					&& BillCalculator.hasTaxConflict(totalTax1Field,
							totalTax2Field)) {
				if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
					tax1Amount = BigDecimal.ZERO;
					tax2Amount = BigDecimal.ZERO;
				}
				totalTax1AmountField.setText("0.00");
				totalTax2AmountField.setText("0.00");
				return;
			}
			tax1Rate = taxRate.getId();
			tax1Type = taxRate.getTaxType();
			new BigDecimal(0);
			// The automatic calculation runs for every tax type other than 5 and 6, and for those
			// two types only when a rate is set. A type 5 or 6 tax without a rate makes
			// totalTax1AmountField editable instead, and later passes through this branch leave
			// the typed amount alone.
			if (tax1Type != 5L && tax1Type != 6L
					|| ValueFormatter.compare(taxRate.getRate(), null) != 0) {
				if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
					totalTax1AmountField.setEditable(false);
				}
				totalTax1AmountField.setEditable(false);
				try {
					BigDecimal taxValue;
					// Calculation basis "A" takes a percentage of the amount; any other basis
					// multiplies the quantity by the rate. For example, 2000 at a 5 percent "A"
					// tax gives 2000 × 5 / 100 = 100, while 40 units at rate 2.5 give 100.
					// Dividing by 100 always yields a terminating decimal, so the unrounded divide
					// cannot throw.
					if (taxRate.getCalculationBasis().equals("A")) {
						taxValue = totalAmount
								.multiply(ValueFormatter.orZero(taxRate.getRate()))
								.divide(new BigDecimal(100));
					} else {
						taxValue = totalQuantity
								.multiply(ValueFormatter.orZero(taxRate.getRate()));
					}
					// Type 5 stores the tax as a negative amount, so it lowers the grand total: a
					// computed 100 becomes -100.
					if (tax1Type == 5L) {
						taxValue = taxValue.negate();
					}
					if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
						tax1Amount = taxValue;
					} else {
						totalTax1AmountField.setText(AdcNumberFormatter.getDefault()
								.setAmount(taxValue).toString());
					}
				} catch (Exception exception) {
					// On any failure tax-1 becomes zero in the place the current mode uses, and
					// tax-2 is still computed.
					if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
						tax1Amount = BigDecimal.ZERO;
					} else {
						totalTax1AmountField.setText("0.00");
					}
					this.applyTax2(totalAmount, totalQuantity);
				}
			} else {
				if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
					totalTax1AmountField.setEditable(true);
				}
				totalTax1AmountField.setEditable(true);
			}
		} else {
			// With no usable tax-1 chosen, the amount is zeroed and locked. tax1Rate and tax1Type
			// keep their previous values, which is why submitOrder checks for "NA" before using
			// tax1Rate.
			if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
				tax1Amount = BigDecimal.ZERO;
			} else {
				totalTax1AmountField.setText("0.00");
			}
			totalTax1AmountField.setEditable(false);
		}
		this.applyTax2(totalAmount, totalQuantity);
	}

	/**
	 * Recomputes only tax-2 from the current total amount. On the way it refreshes
	 * totalAmountField through updateTotalAmount, and applyTax2 then refreshes the grand total. It
	 * is used outside tax mode 15 when the tax-2 selector or amount changes.
	 */
	final void calculateTax2() {
		BigDecimal totalAmount = ValueFormatter.parseDecimal(totalAmountField
				.getText());
		BigDecimal totalQuantity = ValueFormatter.parseDecimal(updateTotalAmount());
		this.applyTax2(totalAmount, totalQuantity);
	}

	/**
	 * Counterpart of applyTax1 for the second tax. The amount comes from
	 * BillCalculator.computeSecondTax, which also receives the tax-1 amount and the supplier's
	 * state code from TaxCalculator. Tax mode 15 passes the tax1Amount field, while other modes
	 * parse totalTax1AmountField, so tax-1 must already be current. Every path except the conflict
	 * return ends in updateGrandTotal.
	 */
	private void applyTax2(BigDecimal totalAmount, BigDecimal totalQuantity) {
		if (totalTax2Field.getSelectedText() != null
				&& !totalTax2Field.getSelectedText().trim().isEmpty()
				&& !totalTax2Field.getSelectedText().trim().equals("NA")) {
			TaxRate2 tax2 = this.session.getDetailsByName().get(
					totalTax2Field.getSelectedText());
			if (tax2.getTaxType() != 5L
					&& tax2.getTaxType() != 6L
					&& BillCalculator.hasTaxConflict(totalTax1Field,
							totalTax2Field)) {
				if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
					tax2Amount = BigDecimal.ZERO;
					return;
				}
				totalTax2AmountField.setText("0.00");
				return;
			}
			tax2Rate = tax2.getId();
			tax2Type = tax2.getTaxType();
			if (tax2Type != 5L && tax2Type != 6L
					|| ValueFormatter.compare(tax2.getRate(), null) != 0) {
				totalTax2AmountField.setEditable(false);
				try {
					// When the tax record has a null calculation basis, nothing is recomputed and
					// the previous tax-2 value stays in place.
					if (tax2.getCalculationBasis() != null) {
						if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
							tax2Amount = BillCalculator.getInstance().computeSecondTax(
									totalAmount,
									tax1Amount,
									totalQuantity,
									totalTax2Field.getSelectedText().toString(),
									TaxCalculator.getInstance()
											.getStateInfo(this.getSupplierId(), false, 0L, 0L)
											.getStateCode());
						} else {
							totalTax2AmountField.setText(BillCalculator.getInstance()
									.computeSecondTax(
											totalAmount,
											ValueFormatter.parseDecimal(totalTax1AmountField.getText()),
											totalQuantity,
											totalTax2Field.getSelectedText().toString(),
											TaxCalculator.getInstance()
													.getStateInfo(this.getSupplierId(), false, 0L, 0L)
													.getStateCode())
									.toString());
						}
					}
				} catch (Exception exception) {
					tax2Amount = BigDecimal.ZERO;
					exception.printStackTrace();
					totalTax2AmountField.setText("0.00");
				}
			} else {
				totalTax2AmountField.setEditable(true);
			}
		} else {
			// A blank or "NA" choice clears the tax-2 amount and resets its id and type to 0, so a
			// blank selector later submits tax-2 id 0.
			totalTax2AmountField.setText("0.00");
			tax2Amount = BigDecimal.ZERO;
			tax2Rate = 0L;
			tax2Type = 0L;
			totalTax2AmountField.setEditable(false);
		}

		updateGrandTotal();
	}

	/**
	 * The grand total is the total amount plus tax-1 plus tax-2. In tax mode 1 the taxes are the
	 * sums of the line tax amounts, with null counted as zero; in other modes they are parsed from
	 * the two total tax fields. For example, 1000 + 50 + 25 shows 1075, and a type-5 tax stored as
	 * -50 gives 975. The local tax1Amount and tax2Amount shadow the fields of the same name, so
	 * this method neither reads nor changes those fields. It returns the absolute grand total as
	 * text.
	 */
	final String updateGrandTotal() {
		BigDecimal amount, tax1Amount = BigDecimal.ZERO, tax2Amount = BigDecimal.ZERO;
		amount = numbers.parseDecimal(totalAmountField.getText());
		if (session.getCompanyInfo().getSettings().getTaxMode() == 1) {
			for (int i = 0; i < items.size(); i++) {
				OrderItem orderItem = (OrderItem) items.elementAt(i);
				tax1Amount = tax1Amount.add(ValueFormatter.orZero(orderItem.getTax1Amount()));
				tax2Amount = tax2Amount.add(ValueFormatter.orZero(orderItem.getTax2Amount()));
			}
		} else {
			tax1Amount = numbers.parseDecimal(totalTax1AmountField.getText());
			tax2Amount = numbers.parseDecimal(totalTax2AmountField.getText());
		}
		amount = amount.add(tax1Amount).add(tax2Amount);
		grandTotalField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());
		return amount.abs().toString();
	}

	/**
	 * Sums quantity × rate over all lines, passing each product through the default
	 * AdcNumberFormatter before adding it, then writes the sum to totalAmountField and returns
	 * that text. For example, lines of 10 × 12.50 and 3 × 4 sum to 137. Every line needs a
	 * non-null quantity and rate, since neither is checked here.
	 */
	private String updateTotalAmount() {
		BigDecimal wTotalAmount = new BigDecimal("0.00");
		for (int i = 0; i < items.size(); i++) {
			OrderItem orderItem = (OrderItem) items.elementAt(i);
			BigDecimal lineAmount = orderItem.getQuantity().multiply(
					orderItem.getRate());
			wTotalAmount = wTotalAmount.add(AdcNumberFormatter.getDefault().setAmount(
					lineAmount));
		}
		totalAmountField.setText(wTotalAmount.toString());
		return totalAmountField.getText();
	}

	/**
	 * Adds up the line quantities, counting a null quantity or an unreadable row as zero, and
	 * returns the absolute sum as text; quantities 2.5 and 4 give "6.50".
	 */
	private String getTotalQuantity() {
		BigDecimal xTotalAmount = new BigDecimal("0.00"), lineAmount = new BigDecimal(
				"0.00");

		for (int i = 0; i < items.size(); i++) {
			try {
				OrderItem orderItem = (OrderItem) items
						.elementAt(i);
				if (orderItem.getQuantity() == null) {
					lineAmount = new BigDecimal("0.00");
				} else {
					lineAmount = orderItem.getQuantity();
				}
			} catch (Exception exception) {
				lineAmount = new BigDecimal("0.00");
			}
			xTotalAmount = xTotalAmount.add(lineAmount);
		}

		return xTotalAmount.abs().toString();
	}

	/**
	 * Tax mode 1 counterpart of applyTax1, working on the entry row. It reads the row amount and
	 * quantity, asks BillCalculator.computeTax for the tax named in tax1TypeField (passing the
	 * field's current amount as well), and writes tax1AmountField. A blank or "NA" choice zeroes
	 * the field, and a conflict zeroes both line tax fields and stops. Other paths go on to
	 * calculateLineTax2, so tax-2 is computed from the new tax-1.
	 */
	final void calculateLineTax1() {
		if (tax1TypeField.getSelectedText().length() > 0
				&& !tax1TypeField.getSelectedText().toString().trim().equals("NA")) {
			TaxRate2 tax1 = this.session.getDetailsByName().get(
					tax1TypeField.getSelectedText());
			if (BillCalculator.hasTaxConflict(tax1TypeField,
					tax2TypeField)) {
				tax1AmountField.setText("0.00");
				tax2AmountField.setText("0.00");
				return;
			}

			tax1Rate = tax1.getId();
			tax1Type = tax1.getTaxType();
			tax1.getPercent();
			// Types 5 and 6 without a rate leave tax1AmountField editable for an amount typed by
			// hand, and this method does not overwrite that amount on later passes.
			if (tax1Type != 5L && tax1Type != 6L
					|| ValueFormatter.compare(tax1.getRate(), null) != 0) {
				tax1AmountField.setEditable(false);
				try {
					BigDecimal tax1Value = BillCalculator.getInstance().computeTax(
							ValueFormatter.parseDecimal(amountField.getText()),
							this.numbers.parseDecimal(quantityField.getText()),
							tax1.getName(),
							false,
							ValueFormatter.parseDecimal(tax1AmountField.getText()));
					tax1AmountField.setText(AdcNumberFormatter.getDefault()
							.setAmount(tax1Value).toString());
				} catch (Exception exception) {
					tax1AmountField.setText("0.00");
					this.calculateLineTax2();
				}
			} else {
				tax1AmountField.setEditable(true);
			}
		} else {
			tax1AmountField.setText("0.00");
			tax1AmountField.setEditable(false);
		}
		this.calculateLineTax2();
	}

	/**
	 * Computes line tax-2 for the entry row with computeSecondTax, from the row amount, the
	 * current tax1AmountField, the row quantity and the supplier's state code, and writes the
	 * result into tax2AmountField. A blank or "NA" choice zeroes and locks the field, and a
	 * conflict between the two line taxes zeroes only tax-2.
	 */
	final void calculateLineTax2() {
		for (int i = 0; i < this.session.getTaxRateList().size(); i++) {
			TaxRate2 listedTax = (TaxRate2) this.session.getTaxRateList()
					.elementAt(i);
			listedTax.getName().trim().equals(tax2TypeField.getSelectedText().trim());
		}

		if (tax2TypeField.getSelectedText().length() > 0
				&& !tax2TypeField.getSelectedText().toString().trim().equals("NA")) {
			TaxRate2 tax2 = this.session.getDetailsByName().get(tax2TypeField.getSelectedText());
			BillCalculator.getInstance();
			if (BillCalculator.hasTaxConflict(tax1TypeField,
					tax2TypeField)) {
				tax2AmountField.setText("0.00");
				return;
			}
			tax2Rate = tax2.getId();
			tax2.getPercent();
			tax2Type = tax2.getTaxType();
			if (tax2Type != 5L && tax2Type != 6L
					|| ValueFormatter.compare(tax2.getRate(), null) != 0) {
				tax2AmountField.setEditable(false);
				try {
					tax2AmountField.setText(BillCalculator.getInstance().computeSecondTax(
							ValueFormatter.parseDecimal(amountField.getText()),
							ValueFormatter.parseDecimal(tax1AmountField.getText()),
							ValueFormatter.parseDecimal(quantityField.getText()),
							tax2TypeField.getSelectedText(),
							TaxCalculator.getInstance()
									.getStateInfo(this.getSupplierId(), false, 0L, 0L)
									.getStateCode()).toString());
				} catch (Exception exception) {
					exception.printStackTrace();
					tax2AmountField.setText("0.00");
					return;
				}
			} else {
				tax2AmountField.setEditable(true);
			}
		} else {
			tax2AmountField.setText("0.00");
			tax2AmountField.setEditable(false);
		}
	}

	/**
	 * Asks for confirmation. Answer 0 clears the form and then closes the window; any other answer
	 * leaves the form untouched.
	 */
	final void confirmClose() {
		int answer = MessageDialogs.confirmWithStyle(this, "Do you want to close this Form ",
				"cancel");
		if (answer == 0) {
			clearForm();
			topComponent.close();
		}
	}

	/**
	 * Validation runs in a fixed order and stops at the first failure, usually with focus on the
	 * field at fault: pending Modify, date, supplier present and known, agent known if typed, each
	 * line's item allowed, numeric credit days, and at least one row. An Invoice is then built
	 * from the fields with extra details from loadedOrder, and it goes to VorHandler for a "VOR"
	 * source or to the session as a modify or create request.
	 */
	final void submitOrder() {
		try {
			// While the add button reads "Modify", submitting is refused until the edited row has
			// been added back.
			if (addButton.getText().trim().equals("Modify")) {
				MessageDialogs.showInfo(this,
						"Please enter the modified values");
				addButton.requestFocus();
				return;
			}
			if (!numbers.isValidDate(AppHelper.toSqlDate(dateField.getDate()))) {
				dateField.requestFocus();
				return;
			}
			if (!FieldValidator.isFilled(supplierField, "Supplier Name")) {
				return;
			}
			if (!this.session.hasLedgerAccount(supplierField.getSelectedText().trim())) {
				MessageDialogs.showInfo(this.getParent(),
						"Supplier does not exist");
				supplierField.requestFocus();
				supplierField.selectAll();
				return;
			}

			if (agentField.getSelectedText().length() != 0
					&& !this.session.hasLedgerAccount(agentField.getSelectedText().trim())) {
				MessageDialogs.showInfo(this.getParent(),
						"Agent does not exist");
				agentField.requestFocus();
				agentField.selectAll();
				return;
			}

			String vouchercheck = findInvalidItem(items);
			if (vouchercheck != null) {
				MessageDialogs.showInfo(this, vouchercheck
						+ "\n Please delete this entry from Voucher and Re-Enter it");
				return;
			}

			if (!ValidationHelper.isValidNumber(
					creditDaysField.getText())) {
				creditDaysField.requestFocus();
				creditDaysField.selectAll();
				return;
			}
			Vector vector = itemsTable.getRows();
			if (vector == null || vector.isEmpty()) {
				MessageDialogs.showInfo(this.getParent(),
						"Items do not exist for this order");
				return;
			}
			// buildOrder(false) is called for its side effect: it guarantees that loadedOrder is
			// not null before the details below are read from it. The invoice that is actually
			// sent is the new one built here.
			buildOrder(false);
			Invoice invoice = new Invoice();
			invoice.setOrderDate(AppHelper.toSqlDate(dateField.getDate()));
			invoice.setAccountId(this.session.getLedgerAccountsByName().get(supplierField.getSelectedText())
					.getId());
			invoice.setAccountGroup(this.session.getAccountsById().get(
					Long.valueOf(invoice.getAccountId())).getGroupId());
			invoice.setCreditDays(FieldValidator.getLong(creditDaysField).longValue());
			invoice.setItems(vector);
			invoice.setRemarks(masterRemarksField.getText().trim());
			invoice.setModifyRequest(this.isModifyRequest);
			invoice.getDetails().setTransporter(
					this.loadedOrder.getDetails().getTransporter());
			invoice.getDetails().setVehicleNumber(
					this.loadedOrder.getDetails().getVehicleNumber());
			invoice.getDetails().setLrNumber(
					this.loadedOrder.getDetails().getLrNumber());
			invoice.getDetails().setLrDate(
					this.loadedOrder.getDetails().getLrDate());
			invoice.getDetails().setDeliveryAddress(
					this.loadedOrder.getDetails().getDeliveryAddress());
			invoice.getDetails().setFreight(ValueFormatter.orZero(this.loadedOrder
					.getDetails().getFreight()));
			invoice.getDetails().setOtherCharges(ValueFormatter.orZero(this.loadedOrder
					.getDetails().getOtherCharges()));
			invoice.getDetails().setDeliveryStation(
					this.loadedOrder.getDetails().getDeliveryStation());
			invoice.getDetails().setPaymentTerms(
					this.loadedOrder.getDetails().getPaymentTerms());
			invoice.getDetails().setDeliveryTerms(
					this.loadedOrder.getDetails().getDeliveryTerms());
			invoice.getDetails().setDispatchDate(
					this.loadedOrder.getDetails().getDispatchDate());
			BillCalculator.getInstance();
			invoice.setContactPerson(
					BillCalculator.getContactPerson(contactPersonField, contactPersonCheck.isSelected(), supplierField.getSelectedText()));
			invoice.getDetails().setDestination(
					this.loadedOrder.getDetails().getDestination());
			invoice.getDetails().setBookingType(
					this.loadedOrder.getDetails().getBookingType());

			// The tax ids come from the last tax calculation, so they match the selectors only
			// after calculateTax1 or a selection event has processed them; an "NA" selector sends
			// id 0.
			if (!totalTax1Field.getSelectedText().toString().trim().equals("NA")) {
				invoice.setTax1Id(this.tax1Rate);
			} else {
				invoice.setTax1Id(0L);
			}
			if (!totalTax2Field.getSelectedText().toString().trim().equals("NA")) {
				invoice.setTax2Id(this.tax2Rate);
			} else {
				invoice.setTax2Id(0L);
			}
			// Totals are taken from the display fields, not recomputed, so they carry whatever the
			// last update wrote there.
			invoice.setTotalAmount(numbers.parseDecimal(totalAmountField.getText()));
			invoice.setTax1Total(numbers.parseDecimal(totalTax1AmountField.getText()));
			invoice.setTax2Total(numbers.parseDecimal(totalTax2AmountField.getText()));
			invoice.setGrandTotal(numbers.parseDecimal(grandTotalField.getText()));
			if (this.isModifyRequest) {
				invoice.setOrderNumber(orderNumberField.getText());
				invoice.setOrderId(this.modifiedOrderId);
			}
			// setOrderMode is the only place that sets these two flags, and it sets both together.
			// The result is therefore either order type "O" with module "JW", or "P" with "FIN"
			// and the message key "CREATE_SOP_ORDER".
			if (this.isOrderMode) {
				invoice.setOrderType("O");
			} else {
				invoice.setOrderType("P");
			}

			if (this.isJwModule) {
				invoice.setModuleName("JW");
			} else {
				invoice.setModuleName("FIN");
				invoice.setMsg_key("CREATE_SOP_ORDER");
			}

			LedgerAccount agent;
			if (this.agentField.getSelectedText().length() != 0
					&& (agent = this.session
							.getLedgerAccountsByName().get(this.agentField.getSelectedText().trim())) != null) {
				invoice.setAgentId(agent.getId());
			}
			this.topComponent.addSalePurchaseOrderListener();

			invoice.setModifyRequest(this.isModifyRequest);
			// A "VOR" source sends nothing through the session and leaves Submit enabled.
			if (sourceCode != null
					&& sourceCode.trim().equals("VOR")) {
				VorHandler handler = VorHandler.getInstance();
				handler.setSourceCode(sourceCode);
				handler.process(invoice);
				return;
			}

			// Submit is disabled before sending and only clearForm enables it again, so a second
			// press cannot resend the same form.
			setSubmitEnabled(false);
			if (invoice.isModifyRequest()) {
				BillCalculator.getInstance();
				this.session.sendModifyRequest(invoice, BillCalculator.getModificationDate((Date) null));
				return;
			}
			this.session.sendRequest(invoice);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Returns null when every line passes, or a message naming the first failing line (1-based)
	 * and its item. A line fails when its item is not in the session cache, or, for a supplier
	 * whose group id is positive, when the item's group is 0 or is a positive group listed among
	 * the session's restricted item groups. If a supplier's group id is 0 or less, every cached
	 * item passes. When checking a line throws, only the item name is returned.
	 */
	private String findInvalidItem(Vector vector) {
		LedgerAccount supplier = (LedgerAccount) supplierField.getSelectedObject();
		if (vector != null && vector.size() > 0) {
			for (int i = 0; i < vector.size(); i++) {
				OrderItem orderItem = (OrderItem) vector.elementAt(i);
				try {
					Item cachedItem;
					if ((cachedItem = this.session.getItemsById().get(orderItem.getItemId())) != null
							&& (supplier == null || supplier.getGroupId() <= 0L || cachedItem.getGroupId() != 0L)
							&& (supplier.getGroupId() <= 0L || cachedItem.getGroupId() <= 0L
									|| !this.session.getRestrictedItemGroups().contains(cachedItem.getGroupId()))) {
						continue;
					}
					return "Error on Line:  " + (i + 1)
							+ "  \n   For Item: "
							+ orderItem.getItemName();
				} catch (Exception exception) {
					exception.printStackTrace();
					return orderItem.getItemName();
				}
			}
		}
		return null;
	}

	/**
	 * The delete is refused while a row is in Modify state or when no row is selected. The row is
	 * removed through itemsTable.getModelRows(), and the table is then given items again. The
	 * totals afterwards are computed from items, so the two must be the same list for the totals
	 * to change. Totals are recomputed even when the removal failed.
	 */
	final void deleteSelectedItem() {
		try {
			if (addButton.getText().trim().equals("Modify")) {
				MessageDialogs.showInfo(this,
						"The Delete operation Cannot be performed\n Modify entry first");
				return;
			}
			if (itemsTable.getTable().getSelectedRow() < 0) {
				MessageDialogs.showInfo(this,
						"Please select a row first.");
				return;
			}
			itemsTable.getModelRows().remove(itemsTable.getSelectedIndex());
			itemsTable.setRows(this.items);
		} catch (Exception exception) {
			exception.printStackTrace();
			MessageDialogs.showInfo(this,
					"The Delete operation Cannot be performed");
		}

		addButton.setEnabled(true);
		this.getTotalQuantity();
		this.updateTotalAmount();
		// Tax mode 15 re-sums the line taxes into the total fields; other modes recompute the
		// order-level taxes from the new total amount.
		if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
			this.sumTax1Into(totalTax1AmountField);
			this.sumTax2Into(totalTax2AmountField);
			return;
		}
		this.calculateTax1();
	}

	/**
	 * Validates the entry row in a fixed order: supplier, item, nonzero quantity and rate, known
	 * item, type and style, number formats, and packs above zero. It then adds the row directly,
	 * or, when order checking is on and the button reads "Add", first asks the server for existing
	 * orders. In that case handleResponse's VoucherRequest branch adds the line later, and the
	 * totals computed below still cover only the earlier rows.
	 */
	final void addItem() {
		if (!FieldValidator.isFilled(supplierField, "Supplier Name")) {
			return;
		}
		if (!this.session.hasLedgerAccount(supplierField.getSelectedText().trim())) {
			MessageDialogs.showInfo(this.getParent(),
					"Supplier does not exist");
			supplierField.requestFocus();
			supplierField.selectAll();
			return;
		}
		if (!FieldValidator.isFilled(itemField, "Item Name")) {
			return;
		}
		// Only exactly zero is refused at this point; a negative quantity or rate passes this
		// check.
		if (ValueFormatter.parseDecimal(quantityField.getText()).compareTo(BigDecimal.ZERO) == 0) {
			MessageDialogs.showInfo(this.topComponent,
					"Quantity must be greater than Zero.");
			return;
		}
		if (ValueFormatter.parseDecimal(rateField.getText()).compareTo(BigDecimal.ZERO) == 0) {
			MessageDialogs.showInfo(this.topComponent,
					"Rate must be greater than Zero.");
			return;
		}
		if (!this.session.hasItem(itemField.getSelectedText().trim())) {
			MessageDialogs.showInfo(this.topComponent,
					"Item does not exist");
			itemField.requestFocus();
			itemField.selectAll();
			return;
		}
		if (!FieldValidator.isFilled(typeField, "Type")) {
			return;
		}
		if (typeField.getSelectedText().length() != 0
				&& !this.session.hasCategory(typeField.getSelectedText().trim())) {
			MessageDialogs.showInfo(this.topComponent,
					"Type does not exist");
			typeField.requestFocus();
			typeField.selectAll();
			return;
		}
		if (!FieldValidator.isFilled(styleField, "Style")) {
			return;
		}
		if (styleField.getSelectedText().length() != 0
				&& !this.session.hasStyle(styleField.getSelectedText().trim())) {
			MessageDialogs.showInfo(this.topComponent,
					"Style does not exist");
			styleField.requestFocus();
			styleField.selectAll();
			return;
		}
		if (!validator.validate(quantityField, "general", "Quantity")) {
			return;
		}
		if (!validator.validate(rateField, "general", "Rate")) {
			return;
		}
		if (!validator.validate(quantityField, "Qty", "Quantity")) {
			return;
		}
		// Packs must come out of parseSignedInt as a positive number; zero, a negative value or an
		// unparseable one is refused with a warning.
		if (numbers.parseSignedInt(pcsField.getText().trim()) <= 0) {
			MessageDialogs.showWarning(this.topComponent, "Please Enter Packs.");
			pcsField.requestFocus();
			return;
		}
		// The "PurInfo" request carries the supplier, item, type and style ids and the order date.
		// The add button is disabled here and re-enabled by handleResponse when the reply arrives.
		if (session.getCompanyInfo().getSettings().isOrderCheckEnabled()
				&& addButton.getText().equals("Add")) {
			VoucherRequest vocReq = new VoucherRequest();
			vocReq.setAccountId(this.session.getLedgerAccountsByName().get(
					supplierField.getSelectedText()).getId());
			vocReq.setItemId(this.session.getItemsByCode()
					.get(itemField.getSelectedText()).getId());
			vocReq.setTypeId(this.session.getLinesByCode().get(
					typeField.getSelectedText()).getId());
			vocReq.setStyleId(this.session.getGroupsByCode().get(
					styleField.getSelectedText()).getId());
			vocReq.setRequestType("PurInfo");
			vocReq.setDate(AppHelper.toSqlDate(dateField.getDate()));
			this.session.sendRequest(vocReq);
			addButton.setEnabled(false);
		} else {
			addItemToTable();
		}

		this.getTotalQuantity();
		this.updateTotalAmount();
		// Tax mode 15 refreshes the total tax fields from the line taxes, while mode 1 recomputes
		// the entry row's line taxes, which by now have been reset to "NA".
		if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
			this.sumTax2Into(totalTax2AmountField);
			this.sumTax1Into(totalTax1AmountField);
		}
		if (session.getCompanyInfo().getSettings().getTaxMode() == 1) {
			this.calculateLineTax1();
		}
		if (session.getCompanyInfo().getSettings().getEntryLayout() == 20) {
			quantityField.requestFocus();
			return;
		}
	}

	/**
	 * Builds or updates an OrderItem from the entry row and stores it in items. When the button
	 * reads "Add", a new line is created; otherwise the line at the table's selected index is
	 * edited in place. Item, type and style ids come from the session's name maps, the quantity
	 * goes through convertQuantity, told whether the supplier's group id is positive, and the
	 * amount is rate × quantity. Any exception, such as a non-numeric pcs field in new Long, is
	 * printed and the row is not added.
	 */
	private void addItemToTable() {
		try {
			LedgerAccount account = (LedgerAccount) this.supplierField
					.getSelectedObject();
			OrderItem orderItem;
			if (addButton.getText().trim().equals("Add")) {
				orderItem = new OrderItem();
			} else {
				orderItem = (OrderItem) items.elementAt(itemsTable
						.getSelectedIndex());
			}
			Item cachedItem = this.session
					.getItemsByCode().get(itemField.getSelectedText());
			orderItem.setItemName(cachedItem.getName());
			orderItem.setUnitId(cachedItem.getUnitId());
			orderItem.setItemId(cachedItem.getId());
			orderItem.setItemGroupId(cachedItem.getGroupId());
			orderItem.setTypeId(this.session
					.getLinesByCode().get(typeField.getSelectedText()).getId());
			orderItem.setStyleId(this.session
					.getGroupsByCode().get(styleField.getSelectedText()).getId());
			BillCalculator.getInstance();
			orderItem.setQuantity(BillCalculator.convertQuantity(
					cachedItem.getId(),
					ValueFormatter.parseDecimal(quantityField.getText()), account.getGroupId() > 0L));
			orderItem.setRate(FieldValidator.getDecimal(rateField));
			// For example, rate 12.50 and quantity 8 give an amount of 100.00 before formatting.
			BigDecimal lineAmount = orderItem.getRate()
					.multiply(orderItem.getQuantity());
			orderItem.setAmount(AdcNumberFormatter.getDefault()
					.setAmount(lineAmount));
			orderItem.setPcs(new Long(pcsField.getText().trim()).longValue());

			if (session.getCompanyInfo().getSettings().getTaxMode() == 1) {
				TaxRate2 secondTax = this.session
						.getDetailsByName()
						.get(tax2TypeField.getSelectedText().toString());
				TaxRate2 firstTax = this.session
						.getDetailsByName()
						.get(tax1TypeField.getSelectedText().toString());

				// Tax mode 1 refuses a line whose two taxes both have type 2 or 7, in any pairing.
				// The message is shown, and the row stays in the entry fields for correction.
				if ((secondTax.getTaxType() == 7L || secondTax.getTaxType() == 2L)
						&& (firstTax.getTaxType() == 2L || firstTax.getTaxType() == 7L)) {
					MessageDialogs.showInfo(this.topComponent,
							"Both taxes are of same type.");
					tax1TypeField.requestFocus();
					return;
				}
				// The typed line tax amounts are taken as absolute values and then signed by tax
				// type: type 5 is stored negative, so 18.00 becomes -18.00, and any other type
				// stays positive. tax1Type and tax2Type come from the last calculateLineTax1 and
				// calculateLineTax2 run, so those must have run for the current selectors.
				BigDecimal lineTax1 = numbers.parseDecimal(
						tax1AmountField.getText()).abs();
				BigDecimal lineTax2 = numbers.parseDecimal(
						tax2AmountField.getText()).abs();
				if (this.tax1Type == 5L) {
					lineTax1 = lineTax1.negate();
				}
				if (tax2Type == 5L) {
					lineTax2 = lineTax2.negate();
				}

				if (!tax1TypeField.getSelectedText().toString().trim()
						.equals("NA")) {
					orderItem.setTax1Id(this.tax1Rate);
				} else {
					orderItem.setTax1Id(0L);
				}
				if (!tax2TypeField.getSelectedText().toString().trim()
						.equals("NA")) {
					orderItem.setTax2Id(this.tax2Rate);
				} else {
					orderItem.setTax2Id(0L);
				}

				orderItem.setTax1Amount(lineTax1);
				orderItem.setTax2Amount(lineTax2);
			} else if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
				// Tax mode 15 takes the taxes from the order-level selectors through
				// applyTotalTaxes, and any other mode stores zero taxes on the line.
				applyTotalTaxes(orderItem);
			} else {
				orderItem.setTax1Amount(BigDecimal.ZERO);
				orderItem.setTax2Amount(BigDecimal.ZERO);
			}
			BillCalculator.getInstance().calculate(orderItem);
			// A non-numeric delivery period aborts the add with a message and focus on that field.
			// A blank one leaves the line's delivery days as they were.
			if (deliveryDaysField.getText().trim().length() > 0) {
				try {
					orderItem.setDeliveryDays(Integer.parseInt(deliveryDaysField
							.getText().trim()));
				} catch (Exception exception) {
					MessageDialogs.showInfo(
							this,
							"Enter delivery days in numbers.");
					deliveryDaysField.requestFocus();
					return;
				}
			}

			// The Remember state is saved on every add. When it is unticked, type and style go
			// back to "General" and both line tax selectors to "NA" for the next row.
			if (rememberCheck.isSelected()) {
				SettingsStore.getInstance().storeSaleSetting(
						"Remember_SO_Remarks", "Check");
			} else {
				SettingsStore.getInstance().storeSaleSetting(
						"Remember_SO_Remarks", "UnCheck");
			}
			if (!rememberCheck.isSelected()) {
				typeField.setSelectedText("General");
				styleField.setSelectedText("General");
				tax1TypeField.setSelectedText("NA");
				tax2TypeField.setSelectedText("NA");
			}

			orderItem.setRemarks(FieldValidator.getTrimmedText(lineRemarksField));
			if (items == null) {
				items = new Vector();
			}
			// A duplicate is a line with the same item, type and style ids; only the first match
			// is offered for merging.
			if (!allowDuplicateCheck.isSelected()) {
				boolean isDuplicate = false;
				String duplicateItemName = null;
				int duplication = 0;
				if (items != null && !items.isEmpty()) {
					for (int i = 0; i < items.size(); i++) {
						OrderItem orderingItem = (OrderItem) items
								.elementAt(i);
						if (orderItem.getItemId() == orderingItem.getItemId()
								&& orderItem.getTypeId() == orderingItem.getTypeId()
								&& orderItem.getStyleId() == orderingItem.getStyleId()) {
							isDuplicate = true;
							duplicateItemName = this.session
									.getItemsById().get(orderingItem.getItemId())
									.getName();
							duplication = i;
							break;
						}
					}
				}

				if (isDuplicate) {
					// The option-pane button captions are global UIManager keys, so they are
					// changed just for this dialog and set back to "Yes" and "No" straight after
					// it returns.
					UIManager.put("OptionPane.yesButtonText", "Add To Same");
					UIManager.put("OptionPane.noButtonText", "Add New");

					int question = JOptionPane.showConfirmDialog(
							this.topComponent,
							duplicateItemName
									+ " with Type "
									+ typeField.getSelectedText()
									+ " with Style "
									+ styleField.getSelectedText()
									+ "already exist in table.\n Define Action?");
					UIManager.put("OptionPane.yesButtonText", "Yes");
					UIManager.put("OptionPane.noButtonText", "No");
					// "Add To Same" merges into the existing line: its quantity grows and its rate
					// is replaced by the new one, so 10 at 50.00 plus 5 at 55.00 becomes 15 at
					// 55.00, and the new OrderItem is dropped. Cancel, or closing the dialog (-1,
					// JOptionPane.CLOSED_OPTION), abandons the add and leaves the entry fields
					// filled.
					if (question == JOptionPane.YES_OPTION) {
						OrderItem order = (OrderItem) items
								.get(duplication);
						order.setQuantity(order.getQuantity().add(
								orderItem.getQuantity()));
						order.setRate(orderItem.getRate());
					} else if (question == JOptionPane.NO_OPTION) {
						items.add(orderItem);
					} else if (question == JOptionPane.CANCEL_OPTION
							|| question == -1) {
						return;
					}
				} else {
					items.add(orderItem);
				}
			} else {
				items.add(orderItem);
			}

			// After an add the entry row is cleared for the next line. In the edit path, the table
			// selection is also reset and the button caption goes back to "Add".
			if (addButton.getText().trim().equals("Add")) {
				amountField.setText("");
			} else {
				itemsTable.resetSelection();
				itemsTable.setEnabled(true);
				addButton.setText("Add");
				amountField.setText("");
			}
			itemsTable.setRows(items);

			submitButton.setEnabled(true);
			quantityField.setText("0.000");
			lineRemarksField.setText("");
			itemField.requestFocus();

			tax1AmountField.setText("0.00");
			tax2AmountField.setText("0.00");

			tax1TypeField.setSelectedText("NA");
			tax2TypeField.setSelectedText("NA");
			// Entry layout 5 moves focus on to the type field, and other layouts leave it on the
			// item field requested above.
			if (this.session.getCompanyInfo().getSettings().getEntryLayout() != 5) {
				return;
			}
			typeField.requestFocus();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Writes the sum of all lines' tax-2 amounts into the given field, with null counted as zero;
	 * lines holding 9.00, null and 4.50 show 13.50.
	 */
	private void sumTax2Into(JTextField addedTaxField) {
		BigDecimal addedTaxAmount = new BigDecimal("0.00");

		for (int i = 0; i < items.size(); i++) {
			OrderItem orderItem = (OrderItem) items.elementAt(i);
			addedTaxAmount = addedTaxAmount.add(ValueFormatter.orZero(orderItem
					.getTax2Amount()));
		}
		addedTaxField.setText(addedTaxAmount.toString());
	}

	/**
	 * Writes the same kind of sum for tax-1. The loop bound is the table's row count while the
	 * elements are read from items, so both must have the same size. An exception is only printed
	 * and leaves the field unchanged.
	 */
	private void sumTax1Into(JTextField summedTaxField) {
		try {
			BigDecimal summedTax1Amount = new BigDecimal("0.00");

			for (int i = 0; i < itemsTable.getRows().size(); i++) {
				OrderItem orderItem = (OrderItem) items.elementAt(i);
				summedTax1Amount = summedTax1Amount.add(ValueFormatter.orZero(orderItem
						.getTax1Amount()));
			}
			summedTaxField.setText(summedTax1Amount.toString());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Applies the order-level tax selectors to one line in tax mode 15. applyTax1 and applyTax2
	 * run with the line's own amount and quantity and leave their results in the tax1Amount and
	 * tax2Amount fields. Each result is made absolute, negated for type 5 and stored on the line
	 * with the selected tax ids, where "NA" gives id 0. As a side effect, the chained calls also
	 * refresh the grand total from the current total fields.
	 */
	private void applyTotalTaxes(OrderItem orderItem) {
		applyTax1(orderItem.getAmount(), orderItem.getQuantity());
		BigDecimal tax1 = this.tax1Amount;
		BigDecimal tax1Amount1 = AdcNumberFormatter.getDefault().setAmount(tax1).abs();
		if (tax1Type == 5L) {
			tax1Amount1 = tax1Amount1.negate();
		}
		applyTax2(orderItem.getAmount(), orderItem.getQuantity());
		BigDecimal tax2 = this.tax2Amount;
		BigDecimal tax2Amount1 = AdcNumberFormatter.getDefault().setAmount(tax2).abs();
		if (tax2Type == 5L) {
			tax2Amount1 = tax2Amount1.negate();
		}
		TaxRate2 tT2 = this.session
				.getDetailsByName().get(totalTax2Field.getSelectedText().toString());
		TaxRate2 tT1 = this.session
				.getDetailsByName().get(totalTax1Field.getSelectedText().toString());
		// The line is taxed unless both selected taxes have type 2 or 7. In that case only a
		// message is shown, focus moves to the tax-1 selector, and the line keeps its previous tax
		// values.
		if (tT2.getTaxType() != 7L && tT2.getTaxType() != 2L
				|| tT1.getTaxType() != 2L && tT1.getTaxType() != 7L) {
			totalTax1Field.getSelectedText().toString();
			totalTax2Field.getSelectedText().toString();
			orderItem.setTax2Amount(tax2Amount1);
			orderItem.setTax1Amount(tax1Amount1);
			if (!totalTax2Field.getSelectedText().toString().trim().equals("NA")) {
				orderItem.setTax2Id(this.tax2Rate);
			} else {
				orderItem.setTax2Id(0L);
			}
			if (!totalTax1Field.getSelectedText().toString().trim().equals("NA")) {
				orderItem.setTax1Id(this.tax1Rate);
				return;
			}
			orderItem.setTax1Id(0L);
			return;
		}
		MessageDialogs.showInfo(null,
				"Both taxes are of same type.");
		totalTax1Field.requestFocus();
	}

	/**
	 * Runs when the quantity field loses focus and from rateFocusLost. The rate is made
	 * non-negative and rescaled through numbers.scale with the session code, the absolute quantity
	 * is used, and the row amount becomes quantity × rate, for example 12 × 7.50 = 90.00. The line
	 * taxes are then recomputed. An empty or non-numeric field makes new BigDecimal throw, and the
	 * rate field is then reset to "0.00".
	 */
	final void updateRateAndAmount() {
		try {
			BigDecimal rate = new BigDecimal(rateField.getText().trim());
			BigDecimal quantity = new BigDecimal(quantityField.getText().trim())
					.abs();

			if (rate.signum() == -1) {
				rate = rate.negate();
			}

			rateField.setText(this.numbers.scale(session.getSessionCode(), rate).toString());
			BigDecimal amount = quantity.multiply(rate);
			amountField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());
			this.calculateLineTax1();
		} catch (Exception exception) {
			rateField.setText("0.00");
		}
	}

	/**
	 * Takes the selected supplier's credit days into the header, or 0 for an unknown name, and
	 * reloads the contact persons for that supplier according to the contact-person checkbox.
	 */
	final void supplierChanged() {
		LedgerAccount ledgerAccount;
		if ((ledgerAccount = this.session
				.getLedgerAccountsByName().get(supplierField.getSelectedText())) != null) {
			ledgerAccount.getAddress();
			ledgerAccount.getStation();
			long creditDays = ledgerAccount.getCreditDays();
			ledgerAccount.getContact();
			this.setCreditDays(creditDays);
		} else {
			this.setCreditDays(0L);
		}
		BillCalculator.getInstance().loadContactPersons(contactPersonField, supplierField.getSelectedText(),
				contactPersonCheck.isSelected());
	}

	/**
	 * Returns the panel to a blank new-order state. Fields and totals are reset, the modify flag,
	 * order id and loadedOrder are cleared, Submit is enabled, and the lookups are refreshed. A
	 * "VOR" source is cleared and the window is closed.
	 */
	public final void clearForm() {
		orderNumberField.setText("");
		supplierField.setSelectedText("");
		creditDaysField.setText("");
		itemField.setSelectedText("");
		this.modifiedOrderId = 0L;
		availableStockField.setText("");
		quantityField.setText("");
		rateField.setText("");
		deliveryDaysField.setText("");
		lineRemarksField.setText("");
		addButton.setText("Add");
		setSubmitEnabled(true);
		agentField.setSelectedText("");
		masterRemarksField.setText("");
		amountField.setText("");
		pcsField.setText("1");
		this.isModifyRequest = false;
		unitsLabel.setText("Units");
		totalTax1Field.setSelectedText("NA");
		totalTax2Field.setSelectedText("NA");
		totalTax1AmountField.setText("0.00");
		totalTax2AmountField.setText("0.00");
		totalAmountField.setText("0.00");
		grandTotalField.setText("0.00");
		contactPersonField.setSelectedText("");
		contactPersonField.setLocked(false);
		this.loadedOrder = null;

		// items is emptied in place rather than replaced, so the table and this panel keep sharing
		// one vector.
		if (items != null) {
			items.clear();
			itemsTable.setRows(items);
		}
		// The allow-duplicate box goes back to its saved value, not to unticked, using the same
		// check as the constructor.
		if (BillCalculator.getSavedSetting(this.getClass().getName()) != null) {
			if (BillCalculator.getSavedSetting(this.getClass().getName()).toString().contains("true")) {
				allowDuplicateCheck.setSelected(true);
			}
			if (BillCalculator.getSavedSetting(this.getClass().getName()).toString().contains("false")) {
				allowDuplicateCheck.setSelected(false);
			}
		} else {
			allowDuplicateCheck.setSelected(false);
		}
		refreshLookups();
		if (sourceCode != null
				&& sourceCode.trim().equals("VOR")) {
			sourceCode = null;
			topComponent.close();
		}
	}

	/**
	 * Refreshes the four lookup fields, ignoring any exception, so clearForm always completes.
	 */
	public final void refreshLookups() {
		try {
			this.supplierField.refresh();
			this.itemField.refresh();
			this.styleField.refresh();
			this.typeField.refresh();
		} catch (Exception exception) {
		}
	}

	public final void setSubmitEnabled(boolean enabled) {
		submitButton.setEnabled(enabled);
	}

	/**
	 * One argument drives both the order type and the module name that submitOrder and buildOrder
	 * send.
	 */
	public final void setOrderMode(boolean isOrderMode) {
		this.isOrderMode = isOrderMode;
		this.isJwModule = isOrderMode;
	}

	/**
	 * Takes an Invoice into the form as the base for a new order. Its lines are appended to any
	 * lines already present, with pcs of 0 raised to 1, and supplier, agent, remarks, date and
	 * number are filled in. isModifyRequest is set false, so submitOrder creates an order rather
	 * than modifying this one. Other message types are ignored, and totals are not recomputed
	 * here.
	 */
	public final void loadOrder(Message adjustmentBase) {
		if (adjustmentBase instanceof Invoice) {
			this.loadedOrder = (Invoice) adjustmentBase;
			LedgerAccount ledgerAccount = this.session
					.getAccountsById().get(this.loadedOrder.getAccountId());

			if (this.loadedOrder.getAgentId() > 0L) {
				agentField.setSelectedText(this.session.getAccountsById()
						.get(Long.valueOf(this.loadedOrder.getAgentId())).getName());
			}

			if (this.loadedOrder.getRemarks() != null) {
				masterRemarksField.setText(this.loadedOrder.getRemarks().trim());
			}
			for (int i = 0; i < this.loadedOrder.getItems().size(); i++) {
				OrderItem orderItem = (OrderItem) this.loadedOrder.getItems().elementAt(i);
				orderItem.setPcs(orderItem.getPcs() == 0L ? 1L : orderItem.getPcs());
				items.add(orderItem);
			}
			itemsTable.setRows(items);
			itemsTable.resetSelection();
			// supplierChanged runs after the supplier is set, so credit days take the account's
			// default.
			supplierField.setSelectedText(ledgerAccount != null ? ledgerAccount.getName() : "");
			this.supplierChanged();
			dateField.setDate(this.loadedOrder.getOrderDate());
			orderNumberField.setText(this.loadedOrder.getOrderNumber());
			this.modifiedOrderId = this.loadedOrder.getOrderId();
			this.isModifyRequest = false;
		}
	}

	/**
	 * Returns the id of the ledger account whose name is in the supplier field, or 0 when the name
	 * matches none. The tax-2 calculations use it to look up the state code.
	 */
	public final long getSupplierId() {
		LedgerAccount ledgerAccount;
		if ((ledgerAccount = this.session.getLedgerAccountsByName().get(supplierField.getSelectedText())) != null) {
			return ledgerAccount.getId();
		}
		return 0L;
	}

	/**
	 * Selects a supplier by account id, or an empty name when the id is unknown, then applies its
	 * credit days and contacts.
	 */
	public final void setSupplier(long accountId) {
		LedgerAccount account = this.session.getAccountsById().get(accountId);
		supplierField.setSelectedText(account != null ? account.getName() : "");
		this.supplierChanged();
	}

	/**
	 * Handles a message returned to this panel according to its type. An Invoice puts that order
	 * into the form for editing, a VoucherRequest is the reply to addItem's "PurInfo" check, and
	 * an EntriesMessage or MessageRequest appends lines produced elsewhere. Other types are
	 * ignored.
	 */
	public final void handleResponse(Message adjustmentBase) {
		if (adjustmentBase instanceof Invoice) {
			this.loadedOrder = (Invoice) adjustmentBase;
			LedgerAccount ledgerAccount = this.session.getAccountsById().get(this.loadedOrder.getAccountId());
			if (this.loadedOrder.getAgentId() > 0L) {
				agentField.setSelectedText(this.session.getAccountsById()
						.get(Long.valueOf(this.loadedOrder.getAgentId())).getName());
			}
			if (this.loadedOrder.getRemarks() != null) {
				masterRemarksField.setText(this.loadedOrder.getRemarks().trim());
			}
			// The line list is replaced here, not appended to as in loadOrder.
			this.items = this.loadedOrder.getItems();
			itemsTable.setRows(this.items);
			itemsTable.resetSelection();
			supplierField.setSelectedText(ledgerAccount != null ? ledgerAccount.getName() : "");
			this.supplierChanged();
			dateField.setDate(this.loadedOrder.getOrderDate());
			orderNumberField.setText(this.loadedOrder.getOrderNumber());
			// Credit days are set after supplierChanged, so the order's own value wins over the
			// account default.
			creditDaysField.setText(new StringBuilder().append(this.loadedOrder.getCreditDays()).toString());
			this.modifiedOrderId = this.loadedOrder.getOrderId();
			// Only tax mode 15 restores the order-level tax selectors from the stored tax ids,
			// with 0 shown as "NA".
			if (this.session.getCompanyInfo().getSettings().getTaxMode() == 15) {
				totalTax1Field.setSelectedText(this.loadedOrder.getTax1Id() > 0L
						? this.session.getDetailsById().get(Long.valueOf(this.loadedOrder.getTax1Id())).getName()
						: "NA");
				totalTax2Field.setSelectedText(this.loadedOrder.getTax2Id() > 0L
						? this.session.getDetailsById().get(Long.valueOf(this.loadedOrder.getTax2Id())).getName()
						: "NA");
			}
			BillCalculator.getInstance().setContactPerson(contactPersonField, contactPersonCheck.isSelected(),
					this.loadedOrder.getContactPerson(), this.loadedOrder.getAccountId());
			// isModifyRequest is true unless the invoice is flagged as a duplicate request, and
			// that flag decides whether submitOrder sends a modify or a create.
			this.isModifyRequest = !this.loadedOrder.isDuplicateRequest();
			this.getTotalQuantity();
			this.updateTotalAmount();
			this.calculateTax1();
			return;
		}
		if (adjustmentBase instanceof VoucherRequest) {
			VoucherRequest voucherRequest = (VoucherRequest) adjustmentBase;
			Vector batchVector;
			// Existing orders returned by the server are listed with date, order number, quantity
			// and balance, and the line is added only when the user answers 0; an empty list adds
			// it at once. In both cases the add button is enabled again.
			if ((batchVector = voucherRequest.getBatches()).size() > 0) {
				StringBuilder msg = new StringBuilder();
				msg.append("Order for this item already exist");
				for (int i = 0; i < batchVector.size(); ++i) {
					ItemBatch itemBatch = (ItemBatch) batchVector.elementAt(i);
					msg.append("\nDate: ").append(this.numbers.formatDate(itemBatch.getDate()))
							.append(", Order No: ").append(itemBatch.getOrderNumber())
							.append(", Qty: ").append(itemBatch.getQuantity())
							.append(", Balance Qty: ").append(itemBatch.getBalanceQuantity());
				}
				int option = MessageDialogs.confirmWithStyle(this, msg.toString(), "Order Info");
				if (option == 0) {
					this.addItemToTable();
				}
			} else {
				this.addItemToTable();
			}
			this.addButton.setEnabled(true);
			this.getTotalQuantity();
			this.updateTotalAmount();
			this.calculateTax1();
			return;
		}
		if (adjustmentBase instanceof EntriesMessage) {
			EntriesMessage entries = (EntriesMessage) adjustmentBase;
			for (Object entryObject : entries.getEntries()) {
				EntryLine entry = (EntryLine) entryObject;
				Item item = this.session.getItemsById().get(entry.getItemId());
				OrderItem orderItem = new OrderItem();
				orderItem.setItemName(item.getName());
				orderItem.setItemId(item.getId());
				orderItem.setItemGroupId(item.getGroupId());
				orderItem.setTypeId(entry.getTypeId());
				orderItem.setStyleId(entry.getStyleId());
				// In balance-only mode the quantity is the ordered quantity minus the current
				// stock, limited to the ordered quantity, and the entry is skipped when that
				// difference is negative. With 100 ordered, a stock of 30 gives 70, a stock of 120
				// gives -20 and no line, and a stock of -10 gives 110, which is cut back to 100
				// when compare reports it above the ordered quantity.
				if (entries.isBalanceOnly()) {
					BigDecimal ordered = entry.getQuantity();
					BillCalculator.getInstance();
					BigDecimal balance = ordered.subtract(BillCalculator.getCurrentStock(entry.getItemId(),
							entry.getTypeId(), entry.getStyleId()));
					if (balance.doubleValue() < 0.0) {
						continue;
					}
					if (ValueFormatter.compare(balance, entry.getQuantity()) == 1) {
						orderItem.setQuantity(entry.getQuantity());
					} else {
						orderItem.setQuantity(balance);
					}
				} else {
					orderItem.setQuantity(entry.getQuantity());
				}

				orderItem.setRate(BillCalculator.getInstance().getStandardRate(entry.getItemId(),
						entry.getTypeId(), entry.getStyleId()));
				orderItem.setRemarks(entries.getRemarks());
				orderItem.setPcs(1L);
				this.items.add(orderItem);
			}
			// The entry row is reset the same way as after a manual add.
			if (this.addButton.getText().trim().equals("Add")) {
				this.amountField.setText("");
			} else {
				this.itemsTable.resetSelection();
				this.itemsTable.setEnabled(true);
				this.addButton.setText("Add");
				this.amountField.setText("");
			}
			this.itemsTable.setRows(this.items);

			this.submitButton.setEnabled(true);
			this.quantityField.setText("0.000");
			this.lineRemarksField.setText("");
			this.itemField.requestFocus();

			this.getTotalQuantity();
			this.updateTotalAmount();
			this.calculateTax1();
			return;
		}
		// For response id 1001, the supplier is first reconciled with the first invoice's account.
		// If a different supplier is already chosen, the user must confirm; the supplier is then
		// switched and the current lines are cleared, while declining keeps both. An empty
		// supplier field simply takes the invoice's account.
		if (adjustmentBase instanceof MessageRequest) {
			MessageRequest messageRequest = (MessageRequest) adjustmentBase;
			Invoice firstInvoice = (Invoice) messageRequest.getInvoices().elementAt(0);
			if (messageRequest.getResponse_id() == 1001) {
				if (!this.supplierField.getSelectedText().trim().isEmpty()) {
					if (!this.supplierField.getSelectedText().equals(
							this.session.getAccountsById().get(firstInvoice.getAccountId()).getName())
							&& MessageDialogs.confirmWithStyle(this.topComponent,
									"Data Again" + this.supplierField.getSelectedText()
											+ "is Clear \n Do You Want To continue",
									this.supplierField.getSelectedText()) == 0) {
						this.supplierField.setSelectedText("");
						this.supplierField.setSelectedText(this.session.getAccountsById()
								.get(Long.valueOf(firstInvoice.getAccountId())).getName());
						this.items.clear();
					}
				} else {
					this.supplierField.setSelectedText(this.session.getAccountsById()
							.get(Long.valueOf(firstInvoice.getAccountId())).getName());
				}
			}
			// The lines of every invoice are appended with absolute quantity and rate. The header
			// fields are rewritten once per invoice, so with several invoices the credit days,
			// order number, supplier, remarks and agent all end up taken from the last one.
			for (int k = 0; k < messageRequest.getInvoices().size(); ++k) {
				Invoice invoice = (Invoice) messageRequest.getInvoices().elementAt(k);
				for (int j = 0; j < invoice.getItems().size(); ++j) {
					SaleItem saleItem = (SaleItem) invoice.getItems().elementAt(j);
					Item item = this.session.getItemsById().get(saleItem.getItemId());
					OrderItem orderItem = new OrderItem();
					orderItem.setItemName(item.getName());
					orderItem.setItemId(saleItem.getItemId());
					orderItem.setTypeId(saleItem.getTypeId());
					orderItem.setStyleId(saleItem.getStyleId());
					orderItem.setQuantity(saleItem.getQuantity().abs());
					orderItem.setRate(saleItem.getRate().abs());
					orderItem.setRemarks(saleItem.getRemarks());
					this.items.add(orderItem);
				}
				if (this.addButton.getText().trim().equals("Add")) {
					this.amountField.setText("");
				} else {
					this.itemsTable.resetSelection();
					this.itemsTable.setEnabled(true);
					this.addButton.setText("Add");
					this.amountField.setText("");
				}
				this.itemsTable.setRows(this.items);

				this.getTotalQuantity();
				this.updateTotalAmount();
				this.calculateTax1();
				this.submitButton.setEnabled(true);
				this.quantityField.setText("0.000");
				this.lineRemarksField.setText("");
				this.creditDaysField.setText(new StringBuilder().append(invoice.getCreditDays()).toString());
				this.orderNumberField.setText(new StringBuilder().append(invoice.getReferenceNumber()).toString());
				this.supplierField.setSelectedText(this.session.getAccountsById()
						.get(Long.valueOf(invoice.getAccountId())).getName());
				this.masterRemarksField.setText(invoice.getRemarks());
				if (invoice.getAgentId() > 0L) {
					agentField.setSelectedText(this.session.getAccountsById()
							.get(Long.valueOf(invoice.getAgentId())).getName());
				}
				this.itemField.requestFocus();
			}
		}
	}

	/**
	 * Shows an invoice's lines in place of the current ones, without touching the header fields or
	 * the totals.
	 */
	public final void showOrderItems(Message adjustmentBase) {
		if (adjustmentBase instanceof Invoice) {
			this.loadedOrder = (Invoice) adjustmentBase;
			this.items = this.loadedOrder.getItems();
			itemsTable.setRows(this.items);
			itemsTable.resetSelection();
		}
	}

	/**
	 * Builds a FocusOrderPolicy for mainPanel from a map of names to this panel's components. The
	 * name sequence is chosen by the company's entry layout, the master remarks, delivery address,
	 * delivery station and Submit are appended at the end, and focus then starts on the date
	 * field. Both "CombItem" and "CombItm" name the item field, so either spelling reaches it.
	 */
	public final void setupFocusOrder() {
		Hashtable props = new Hashtable();
		props.put("txtFDt", dateField.textField);
		props.put("txtOrderNo", orderNumberField);
		props.put("CombAc", supplierField);
		props.put("txtCreditdays", creditDaysField);
		props.put("CombItem", itemField);
		props.put("txtAvailStock", availableStockField);
		props.put("CombType", typeField);
		props.put("CombStyle", styleField);
		props.put("CombAgent", agentField);
		props.put("txtQty", quantityField);
		props.put("txtPcs", pcsField);
		props.put("txtRate", rateField);
		props.put("txtFAmt", amountField);
		props.put("txtDePeriod", deliveryDaysField);
		props.put("txtTranRemarks", lineRemarksField);
		props.put("btnAdd", addButton);
		props.put("CombItm", itemField);
		props.put("txtMasterRemarks", masterRemarksField);
		props.put("CombExc1", tax1TypeField);
		props.put("CombVat1", tax2TypeField);
		props.put("btnSubmit", submitButton);
		// The policy's component list is created or emptied here, so only the sequence chosen
		// below is used.
		FocusOrderPolicy focusOrderPolicy = new FocusOrderPolicy(props);
		if (focusOrderPolicy.components == null) {
			focusOrderPolicy.components = new Vector();
		} else {
			focusOrderPolicy.components.clear();
		}

		// Each lookup is null-checked. Names that are not put into props above, such as
		// "CombBook", "txtFQty", "txtFRate", "txtChlNo" and "txtDelPDate", are added only if the
		// policy's namedComponents holds them.
		if (14 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			// Several sequences end by repeating an earlier name after btnAdd, as "txtFQty" here,
			// so that component appears twice in the list.
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
		} else if (12 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFRate"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (11 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("CombStyle") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombStyle"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (10 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtPcs") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtPcs"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFRate"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (9 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("CombStyle") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombStyle"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
		} else if (8 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("txtOrderNo") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtOrderNo"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFRate"));
			}
			if (focusOrderPolicy.namedComponents.get("txtTranRemarks") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtTranRemarks"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
		} else if (2 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			// Layout 2 leaves out the date field and starts the cycle at the supplier.
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItem") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItem"));
			}
			if (focusOrderPolicy.namedComponents.get("txtQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtQty"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItem") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItem"));
			}
		} else if (3 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("txtQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtTranRemarks") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtTranRemarks"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (4 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("txtOrderNo") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtOrderNo"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtTranRemarks") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtTranRemarks"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (5 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("txtOrderNo") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtOrderNo"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAgent") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAgent"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("txtQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtQty"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
		} else if (19 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("txtTranRemarks") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtTranRemarks"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFRate"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (20 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("CombStyle") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombStyle"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFRate"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
		} else if (25 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			// Layout 25 is the only sequence that includes the line tax selectors "CombExc1" and
			// "CombVat1".
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItem") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItem"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("CombStyle") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombStyle"));
			}
			if (focusOrderPolicy.namedComponents.get("txtQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtRate"));
			}
			if (focusOrderPolicy.namedComponents.get("CombExc1") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombExc1"));
			}
			if (focusOrderPolicy.namedComponents.get("CombVat1") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombVat1"));
			}
			if (focusOrderPolicy.namedComponents.get("txtTranRemarks") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtTranRemarks"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (30 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("CombStyle") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombStyle"));
			}
			if (focusOrderPolicy.namedComponents.get("txtQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtRate"));
			}
			if (focusOrderPolicy.namedComponents.get("txtTranRemarks") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtTranRemarks"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (31 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			// Layout 31 stops at the supplier and lists "CombBook" both before and after it; the
			// common tail below still adds the remarks and Submit.
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
		} else if (32 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("txtQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtRate"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFAmt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFAmt"));
			}
			if (focusOrderPolicy.namedComponents.get("txtDelPDate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtDelPDate"));
			}
			if (focusOrderPolicy.namedComponents.get("txtTranRemarks") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtTranRemarks"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (33 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayout()) {
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("CombStyle") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombStyle"));
			}
			if (focusOrderPolicy.namedComponents.get("txtQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtPcs") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtPcs"));
			}
			if (focusOrderPolicy.namedComponents.get("txtRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtRate"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (43 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayoutType()) {
			// These two branches compare getEntryLayoutType instead of getEntryLayout, and they
			// are reached only when none of the getEntryLayout values above matched.
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("txtPcs") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtPcs"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFRate"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		} else if (44 == ClientDataCache.getInstance().getCompanyInfo().getSettings().getEntryLayoutType()) {
			// Layout type 44 has no date field and ends at btnAdd without going back to an item
			// field.
			if (focusOrderPolicy.namedComponents.get("CombBook") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombBook"));
			}
			if (focusOrderPolicy.namedComponents.get("txtChlNo") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtChlNo"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("CombStyle") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombStyle"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFRate"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFAmt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFAmt"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
		} else {
			// The default sequence walks every header and entry field in screen order, including
			// credit days, available stock, amount and delivery period.
			if (focusOrderPolicy.namedComponents.get("txtFDt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFDt"));
			}
			if (focusOrderPolicy.namedComponents.get("txtOrderNo") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtOrderNo"));
			}
			if (focusOrderPolicy.namedComponents.get("CombAc") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombAc"));
			}
			if (focusOrderPolicy.namedComponents.get("txtCreditdays") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtCreditdays"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
			if (focusOrderPolicy.namedComponents.get("txtAvailStock") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtAvailStock"));
			}
			if (focusOrderPolicy.namedComponents.get("CombType") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombType"));
			}
			if (focusOrderPolicy.namedComponents.get("CombStyle") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombStyle"));
			}
			if (focusOrderPolicy.namedComponents.get("txtQty") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtQty"));
			}
			if (focusOrderPolicy.namedComponents.get("txtRate") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtRate"));
			}
			if (focusOrderPolicy.namedComponents.get("txtFAmt") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtFAmt"));
			}
			if (focusOrderPolicy.namedComponents.get("txtDePeriod") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtDePeriod"));
			}
			if (focusOrderPolicy.namedComponents.get("txtTranRemarks") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtTranRemarks"));
			}
			if (focusOrderPolicy.namedComponents.get("btnAdd") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnAdd"));
			}
			if (focusOrderPolicy.namedComponents.get("CombItm") != null) {
				focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("CombItm"));
			}
		}
		// Common tail for every layout: master remarks, then "txtDAddress" and "txtDStation" if
		// the policy holds them, then Submit.
		if (focusOrderPolicy.namedComponents.get("txtMasterRemarks") != null) {
			focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtMasterRemarks"));
		}
		if (focusOrderPolicy.namedComponents.get("txtDAddress") != null) {
			focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtDAddress"));
		}
		if (focusOrderPolicy.namedComponents.get("txtDStation") != null) {
			focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("txtDStation"));
		}
		if (focusOrderPolicy.namedComponents.get("btnSubmit") != null) {
			focusOrderPolicy.components.add(focusOrderPolicy.namedComponents.get("btnSubmit"));
		}
		this.mainPanel.setFocusTraversalPolicy(focusOrderPolicy);
		dateField.requestFocus();
	}

	/**
	 * Prints or previews an invoice through OrderPrinter. The method is static, so it needs no
	 * panel instance.
	 */
	public static void printOrder(Invoice invoice, boolean isPreview) {
		OrderPrinter printerEntry = new OrderPrinter(invoice);
		printerEntry.setPreview(isPreview);
		printerEntry.print();
	}

	/**
	 * Columns that get a footer total: serial number, quantity, amount, both taxes, line total and
	 * pcs, using the indexes from getColumnNames.
	 */
	@Override
	public final boolean showTotalForColumn(int column) {
		if (column == 0 || column == 4 || column == 6 || column == 7 || column == 8 || column == 9 || column == 14) {
			return true;
		}
		return false;
	}

	/**
	 * Nineteen headers, with type, style and both tax headers translated. Headers 15 to 17 also
	 * serve as keys for getDimensionValue in getValueAt, so renaming them changes what those cells
	 * show. "Pcs" appears at both index 14 and index 17.
	 */
	@Override
	public final String[] getColumnNames() {
		String[] columnNames = new String[]{"S.No.", "Item", Translator.getInstance().getLabel("Type"),
				Translator.getInstance().getLabel("Style"), "Qty", "Rate", "Amount",
				Translator.getInstance().getLabel("Tax-1"), Translator.getInstance().getLabel("Tax-2"),
				"Total Amount", "Delivery Period", "Remarks", "C.Stock", "Item Desc", "Pcs", "Length", "Breadth",
				"Pcs", "M Rate"};
		return columnNames;
	}

	public final Vector getItems() {
		return this.items;
	}

	/**
	 * Quantity, delivery period, remarks and pcs are always editable. Rate is editable only for
	 * users allowed to edit order rates or with access level "A". Edits arrive in setValueAt.
	 */
	@Override
	public final boolean isCellEditable(int row, int column) {
		if (column == 4 || column == 10 || column == 11 || column == 14) {
			return true;
		}
		if (column == 5 && (ClientDataCache.getInstance().getUser().isOrderRateEditable()
				|| ClientDataCache.getInstance().getAccessLevel().trim().equals("A"))) {
			return true;
		}
		return false;
	}

	/**
	 * With feature flag 25 all 19 columns are shown, including the dimension columns 15 to 18;
	 * otherwise only the first 15.
	 */
	@Override
	public final int getVisibleColumnCount() {
		if (FeatureFlags.isEnabled(25)) {
			return 19;
		}
		return 15;
	}

	/**
	 * Returns the column classes by index; the column must be between 0 and 18 or the array access
	 * throws. Column 0 reports SerialNumberCellRenderer.class as its class.
	 */
	@Override
	public final Class getcolumnClass(int column) {
		Class[] classes = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, Long.class, String.class, Long.class, String.class, Long.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class};
		return classes[column];
	}

	/**
	 * Each cell is read from the OrderItem at that row. Names are looked up by id and stock is
	 * requested from BillCalculator on every call, and rows outside items give an empty string.
	 */
	@Override
	public final Object getValueAt(int row, int col) {
		if (row >= 0 && row < this.items.size()) {
			OrderItem orderItem = (OrderItem) this.items.elementAt(row);
			switch (col) {
				case 0:
					return row + 1;
				case 1:
					return this.session.getItemsById().get(orderItem.getItemId()).getName();
				case 2:
					return this.session.getLinesById().get(orderItem.getTypeId()).getName();
				case 3:
					return this.session.getStylesById().get(orderItem.getStyleId()).getName();
				case 4:
					return this.numbers.formatQuantity(orderItem.getItemId(), orderItem.getQuantity());
				case 5: {
					BigDecimal rate = orderItem.getRate();
					return AdcNumberFormatter.getDefault().setAmount(rate);
				}
				case 6: {
					// Column 6 recomputes quantity × rate on each read, while column 9 adds the
					// stored amount and the two tax amounts.
					BigDecimal amount = orderItem.getQuantity().multiply(orderItem.getRate());
					return AdcNumberFormatter.getDefault().setAmount(amount);
				}
				case 7:
					return orderItem.getTax1Amount();
				case 8:
					return orderItem.getTax2Amount();
				case 9: {
					BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(orderItem.getAmount());
					BigDecimal tax2 = AdcNumberFormatter.getDefault().setAmount(orderItem.getTax2Amount());
					BigDecimal tax1 = orderItem.getTax1Amount();
					return amount.add(tax2.add(AdcNumberFormatter.getDefault().setAmount(tax1)));
				}
				case 10:
					return orderItem.getDeliveryDays();
				case 11:
					return orderItem.getRemarks();
				case 12: {
					BillCalculator.getInstance();
					return BillCalculator.getCurrentStock(orderItem.getItemId(), orderItem.getTypeId(),
							orderItem.getStyleId());
				}
				case 13:
					return this.session.getItemsById().get(orderItem.getItemId()).getDescription();
				case 14:
					return orderItem.getPcs();
				case 15:
					return BillCalculator.getInstance().getDimensionValue(getColumnNames()[15], orderItem.getDimensions());
				case 16:
					return BillCalculator.getInstance().getDimensionValue(getColumnNames()[16], orderItem.getDimensions());
				case 17:
					return BillCalculator.getInstance().getDimensionValue(getColumnNames()[17], orderItem.getDimensions());
				case 18:
					// The last column asks getDimensionValue for "Rate", not for its header "M
					// Rate".
					return BillCalculator.getInstance().getDimensionValue("Rate", orderItem.getDimensions());
				default:
					return "";
			}
		}
		return "";
	}

	/**
	 * A single left click on a selected row sets the table tooltip to the session's tooltip text
	 * for that row's item.
	 */
	@Override
	public final void tableMouseClickedAction(MouseEvent mouseEvent) {
		try {
			if (mouseEvent.getClickCount() == 1 && mouseEvent.getButton() == 1
					&& this.itemsTable.getTable().getSelectedRowCount() > 0) {
				OrderItem orderItem = (OrderItem) this.items.elementAt(this.itemsTable.getSelectedIndex());
				this.itemsTable.getTable().setToolTipText(this.session.getItemToolTip(
						this.session.getItemsById().get(Long.valueOf(orderItem.getItemId())).getName()));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Only the rate column gets a custom renderer, and that renderer is built with this panel.
	 */
	@Override
	public final void setTableAttributes() {
		this.itemsTable.setColumnRenderer(5, new AmountCellRenderer(this));
	}

	@Override
	public final void refreshTable() {
	}

	@Override
	public final String getReportTitle() {
		return "";
	}

	/**
	 * Writes an edited cell back to its line and then refreshes the totals. Quantity goes through
	 * convertQuantity with the supplier's group flag, and rate is reformatted; both recalculate
	 * the line and its amount. Delivery days are parsed from the value's text, and pcs of 0 or
	 * less become 1. Tax mode 15 then reapplies the order-level taxes to this row and re-sums the
	 * tax totals, and the grand total is refreshed for every edit.
	 */
	@Override
	public final void setValueAt(Object value, int row, int column) {
		OrderItem orderItem;
		switch (column) {
			case 4:
				if (value != null) {
					orderItem = (OrderItem) this.items.elementAt(row);
					// Under feature flag 25, a line with dimensions keeps its quantity, and edits
					// in this column are ignored.
					if (FeatureFlags.isEnabled(25) && orderItem.getDimensions() != null
							&& !orderItem.getDimensions().isEmpty()) {
						return;
					}
					BigDecimal qty = (BigDecimal) value;
					if (qty != null) {
						orderItem = (OrderItem) this.items.elementAt(row);
						BillCalculator.getInstance();
						// A quantity edit needs a supplier to be selected, since the selected
						// object is cast to LedgerAccount and its group id read.
						orderItem.setQuantity(BillCalculator.convertQuantity(orderItem.getItemId(), qty,
								((LedgerAccount) this.supplierField.getSelectedObject()).getGroupId() > 0L));
						try {
							BillCalculator.getInstance().calculate(orderItem);
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						// For example, editing the quantity to 6 on a line with rate 15.00 sets
						// its amount to 90.00.
						BigDecimal lineAmount = orderItem.getRate().multiply(orderItem.getQuantity());
						orderItem.setAmount(AdcNumberFormatter.getDefault().setAmount(lineAmount));
					}
				}
				break;
			case 5:
				if (value != null) {
					BigDecimal rate = (BigDecimal) value;
					if (rate != null) {
						orderItem = (OrderItem) this.items.elementAt(row);
						orderItem.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
						try {
							BillCalculator.getInstance().calculate(orderItem);
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						BigDecimal lineAmount = orderItem.getRate().multiply(orderItem.getQuantity());
						orderItem.setAmount(AdcNumberFormatter.getDefault().setAmount(lineAmount));
					}
				}
				break;
			case 10:
				orderItem = (OrderItem) this.items.elementAt(row);
				// Long.valueOf throws NumberFormatException for non-numeric text, which leaves
				// this method before the totals are refreshed.
				orderItem.setDeliveryDays(Long.valueOf(value.toString()).intValue());
				break;
			case 11:
				if (value != null) {
					orderItem = (OrderItem) this.items.elementAt(row);
					orderItem.setRemarks((String) value);
				}
				break;
			case 14:
				((OrderItem) this.items.elementAt(row)).setPcs(
						((Long) value).longValue() > 0L ? ((Long) value).longValue() : 1L);
				break;
			default:
				break;
		}

		// Reapplying the taxes here keeps the row's taxes in tax mode 15 in step with its edited
		// amount and quantity.
		if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
			this.applyTotalTaxes((OrderItem) this.items.elementAt(row));
		}
		this.getTotalQuantity();
		this.updateTotalAmount();

		if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
			this.sumTax1Into(totalTax1AmountField);
			this.sumTax2Into(totalTax2AmountField);
		}
		this.updateGrandTotal();
	}

	@Override
	public final String getParentName() {
		return "com.as.client.asui.common.Purchase_Order_panel";
	}

	/**
	 * Reloads the agent names and leaves the current agent text as it is; reloadAgents below does
	 * the same.
	 */
	public final void refreshAgents() {
		agentField.setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgents(), false));
	}

	public final void reloadAgents() {
		agentField.setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgents(), false));
	}

	@Override
	public final void getAddBtnAction() {
	}

	/**
	 * Colours a row by comparing its rate, with null counted as zero, against the standard rate
	 * for its item, type and style. A lower rate gets the lower-rate colour, a higher one the
	 * higher-rate colour, and an equal one white; for example, a standard rate of 100.00 and a
	 * line rate of 95.00 give the lower-rate colour. Rows are read from itemsTable.getRows(), not
	 * from items.
	 */
	public final Color getCellColor(int row, int column) {
		OrderItem alterOrderItem = (OrderItem) itemsTable.getRows().elementAt(row);
		BigDecimal standardRate = BillCalculator.getInstance().getStandardRate(alterOrderItem.getItemId(),
				alterOrderItem.getTypeId(), alterOrderItem.getStyleId());

		if (ValueFormatter.compare(ValueFormatter.orZero(alterOrderItem.getRate()), standardRate) < 0) {
			ClientUtils.getInstance();
			ColorPalette.getInstance();
			return ColorPalette.getLowerRateColor();
		}
		if (ValueFormatter.compare(ValueFormatter.orZero(alterOrderItem.getRate()), standardRate) > 0) {
			ClientUtils.getInstance();
			ColorPalette.getInstance();
			return ColorPalette.getHigherRateColor();
		}
		if (ValueFormatter.compare(ValueFormatter.orZero(alterOrderItem.getRate()), standardRate) == 0) {
			return Color.white;
		}
		return Color.white;
	}

	@Override
	public final Vector getToolTipForColor() {
		return null;
	}

	/**
	 * Appends another invoice's lines, filling item names from the cache, null rates as zero and
	 * pcs of 0 as 1, and resets the table after each line. Totals are not recomputed.
	 */
	public final void addOrderItems(Invoice alterOrder) {
		if (alterOrder.getItems().size() > 0) {
			for (int i = 0; i < alterOrder.getItems().size(); i++) {
				OrderItem alterOrderItem = (OrderItem) alterOrder.getItems().elementAt(i);
				alterOrderItem.setItemName(this.session.getItemsById().get(
						Long.valueOf(alterOrderItem.getItemId())).getName());
				alterOrderItem.setQuantity(alterOrderItem.getQuantity());
				alterOrderItem.setRate(ValueFormatter.orZero(alterOrderItem.getRate()));
				alterOrderItem.setDeliveryDays(alterOrderItem.getDeliveryDays());
				alterOrderItem.setPcs(alterOrderItem.getPcs() == 0L ? 1L : alterOrderItem.getPcs());
				this.items.add(alterOrderItem);
				itemsTable.setRows(this.items);
			}
		}
	}

	/**
	 * With rebuild true, builds a fresh Invoice from the header fields and current rows and stores
	 * it as loadedOrder, replacing any details held before; an exception is printed and leaves
	 * loadedOrder unchanged. In every case a non-null loadedOrder is returned, created empty when
	 * needed.
	 */
	public final Invoice buildOrder(boolean rebuild) {
		if (rebuild) {
			try {
				Vector vector = this.itemsTable.getRows();
				Invoice invoice = new Invoice();
				invoice.setOrderDate(AppHelper.toSqlDate(this.dateField.getDate()));
				invoice.setAccountId(this.session.getLedgerAccountsByName().get(this.supplierField.getSelectedText())
						.getId());
				invoice.setAccountGroup(this.session.getAccountsById().get(
						Long.valueOf(invoice.getAccountId())).getGroupId());
				invoice.setCreditDays(FieldValidator.getLong(this.creditDaysField).longValue());
				invoice.setItems(vector);
				invoice.setRemarks(this.masterRemarksField.getText().trim());
				invoice.setModifyRequest(this.isModifyRequest);
				if (this.isModifyRequest) {
					invoice.setOrderNumber(this.orderNumberField.getText());
					invoice.setOrderId(this.modifiedOrderId);
				}
				if (this.isOrderMode) {
					invoice.setOrderType("O");
				} else {
					invoice.setOrderType("P");
				}

				if (this.isJwModule) {
					invoice.setModuleName("JW");
				} else {
					invoice.setModuleName("FIN");
					invoice.setMsg_key("CREATE_SOP_ORDER");
				}
				LedgerAccount agent;
				if (this.agentField.getSelectedText().length() != 0
						&& (agent = this.session
								.getLedgerAccountsByName().get(this.agentField.getSelectedText().trim())) != null) {
					invoice.setAgentId(agent.getId());
				}
				this.loadedOrder = invoice;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		if (loadedOrder == null) {
			loadedOrder = new Invoice();
		}
		return this.loadedOrder;
	}

	/**
	 * Only "VOR" changes behaviour, in submitOrder and clearForm.
	 */
	public final void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	/**
	 * Selects an item chosen elsewhere, puts item.getRate() in the rate field, and runs
	 * itemChanged, whose getRate_Tax call can replace that rate.
	 */
	public final void selectItem(Item item) {
		itemField.setSelectedText(item.getName());
		rateField.setText(new StringBuilder().append(item.getRate()).toString());
		itemChanged();
	}

	/**
	 * Reacts to a new item choice. A blocked item is cleared at once. Otherwise the description,
	 * unit label and decimals, and the available stock scaled to the unit's decimals are shown,
	 * any typed quantity is rescaled, the rate is filled through topComponent.getRate_Tax for
	 * supplier, type and style, and the type list is narrowed for this supplier and item. An
	 * unknown name only clears the stock and unit label.
	 */
	final void itemChanged() {
		Item checkItem;
		if ((checkItem = this.session.getItemsByCode().get(itemField.getSelectedText())) != null) {
			if (BillCalculator.isItemBlocked(checkItem.getId())) {
				itemField.setSelectedText("");
				return;
			}
			long id = checkItem.getId();
			try {
				Item item;
				if ((item = this.session.getItemsById().get(id)) != null) {
					this.itemDescriptionField.setText(item.getDescription());
					Currency unitData;
					if ((unitData = this.session.entriesById().get(item.getUnitId())) != null) {
						this.unitDecimals = unitData.getDecimals();
						if (unitData.getUnitName() != null) {
							this.unitsLabel.setText(unitData.getUnitName());
						} else {
							this.unitsLabel.setText("Units");
						}
					}
					if (item.getStock() != null) {
						BigDecimal itemQty = this.numbers.scale(this.unitDecimals, item.getStock());
						FieldValidator.setValue(availableStockField, itemQty.toString());
					} else {
						FieldValidator.setValue(availableStockField, "");
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				this.unitsLabel.setText("Units");
			}
			// A typed quantity is rescaled to the new item's unit decimals, so it matches the unit
			// before it is added.
			if (this.quantityField.getText().length() != 0) {
				this.quantityField.setText(this.numbers.scaleText(this.unitDecimals,
						this.quantityField.getText().trim()).toString());
			}
			String supplier = supplierField.getSelectedText();
			session.getCompanyInfo().getSettings().getRateSource();
			this.topComponent.getRate_Tax(supplier, ValueFormatter.findItemByCode(itemField.getSelectedText()).getName(),
					this.typeField.getSelectedText(), this.styleField.getSelectedText(), this.rateField, null);
			BillCalculator.getInstance();
			BillCalculator.loadTypesFor(this.typeField, (LedgerAccount) this.supplierField.getSelectedObject(),
					checkItem, false);
		} else {
			FieldValidator.setValue(availableStockField, "");
			this.unitsLabel.setText("Units");
		}
		// Rate editing is allowed only for users with rate rights or access level "A". This check
		// runs for every call, including after an unknown item.
		if (!ClientDataCache.getInstance().getUser().isRateEditable()
				&& !ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
			this.rateField.setEditable(false);
			return;
		}
		this.rateField.setEditable(true);
	}

	/**
	 * Turns barcode entries into lines. The quantity is scaled to the item unit's decimals, the
	 * rate is the standard rate for item, type and style, the amount is quantity × rate with nulls
	 * counted as zero, and pcs of 0 becomes 1. Each entry's item and unit must exist in the cache.
	 * Totals are not recomputed.
	 */
	public final void addBarcodeItems(Vector vector) {
		for (int i = 0; i < vector.size(); i++) {
			BarcodeEntry orderBarcode = (BarcodeEntry) vector.elementAt(i);
			ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
			ClientDataCache client = ClientDataCache.getInstance();
			OrderItem orderItem = new OrderItem();
			Item item = client.getItemsById().get(orderBarcode.getItemId());
			orderItem.setItemName(client.getItemsById().get(Long.valueOf(orderBarcode.getItemId())).getName());
			orderItem.setItemId(orderBarcode.getItemId());
			orderItem.setTypeId(orderBarcode.getTypeId());
			orderItem.setStyleId(orderBarcode.getStyleId());
			orderItem.setPcs(orderBarcode.getPcs() == 0L ? 1L : orderBarcode.getPcs());
			orderItem.setQuantity(formatter.scale(
					client.entriesById().get(Long.valueOf(item.getUnitId())).getDecimals(),
					orderBarcode.getQuantity()));
			BigDecimal rate = BillCalculator.getInstance().getStandardRate(
					orderBarcode.getItemId(), orderBarcode.getTypeId(),
					orderBarcode.getStyleId());
			orderItem.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
			orderItem.setAmount(ValueFormatter.orZero(orderItem.getQuantity()).multiply(
					ValueFormatter.orZero(orderItem.getRate())));
			this.items.add(orderItem);
		}
		itemsTable.setRows(this.items);
	}

	/**
	 * Reloads only the selectors that the current tax mode uses (the total selectors for mode 15,
	 * the line selectors otherwise), but resets the default tax on all four.
	 */
	public final void reloadTaxes() {
		if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
			BillCalculator.getInstance();
			BillCalculator.loadTaxTypes(totalTax1Field, true, false);
			BillCalculator.getInstance();
			BillCalculator.loadTaxTypes(totalTax2Field, false, false);
		} else {
			BillCalculator.getInstance();
			BillCalculator.loadTaxTypes(tax1TypeField, true, false);
			BillCalculator.getInstance();
			BillCalculator.loadTaxTypes(tax2TypeField, false, false);
		}
		totalTax1Field.setDefaultValue(AppHelper.getDefaultTax1());
		totalTax2Field.setDefaultValue(AppHelper.getDefaultTax2());
		tax1TypeField.setDefaultValue(AppHelper.getDefaultTax1());
		tax2TypeField.setDefaultValue(AppHelper.getDefaultTax2());
	}

	/**
	 * Appends the given lines unchanged, with no checks or recalculation of totals.
	 */
	public final void appendItems(Vector vector) {
		this.items.addAll(vector);
		itemsTable.setRows(this.items);
	}

	/**
	 * The other-details dialog works on loadedOrder itself; pageName is not used.
	 */
	@Override
	public final Message getOtherDetails(String pageName) {
		return this.loadedOrder;
	}

	/**
	 * Copies the dialog's details onto loadedOrder, which must not be null; showOtherDetails
	 * ensures this through buildOrder(false). The button tooltip is then rebuilt from those
	 * details, and the master remarks are taken back from loadedOrder.
	 */
	@Override
	public final void saveOtherDetails(Message adjustmentBase) {
		this.loadedOrder.setOtherDetails(((Invoice) adjustmentBase).getDetails());
		BillCalculator.getInstance();
		otherDetailsButton.setToolTipText(BillCalculator.getOtherDetailsToolTip(this.loadedOrder));
		masterRemarksField.setText(this.loadedOrder.getRemarks());
	}

	/**
	 * Returns a small HTML table describing the entry sequence, shown as a tooltip.
	 */
	@Override
	public final String getEntrySequenceToolTip() {
		String toolTipSequence = "<html> "
				+ "<table border=1>"
				+ "<tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr>"
				+ "<tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Delivery Period</td><td>--></td></tr>"
				+ "<tr><td>Remarks</td><td>--></td><td>Pcs</td></tr>"
				+ "</table>" + "</html>";
		return toolTipSequence;
	}

	/**
	 * Creates every widget, wires its listeners to the handlers further down, and lays out
	 * mainPanel with GroupLayout. In the layout calls -1, -2 and 32767 are
	 * GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE and Short.MAX_VALUE, and
	 * setHorizontalAlignment(4) is SwingConstants.RIGHT.
	 */
	private void initComponents() {
		this.mainPanel = new JPanel();
		this.dateLabel = new JLabel();
		this.supplierLabel = new JLabel();
		this.itemNameLabel = new JLabel();
		this.orderNumberLabel = new JLabel();
		this.creditPeriodLabel = new JLabel();
		this.availableStockLabel = new JLabel();
		this.typeLabel = new JLabel();
		this.styleLabel = new JLabel();
		this.rateLabel = new JLabel();
		this.creditDaysField = new JTextField();
		this.availableStockField = new JTextField();
		this.rateField = new JTextField();
		this.orderNumberField = new JTextField();
		this.submitButton = new JButton();
		this.cancelButton = new JButton();
		this.addButton = new JButton();
		this.deleteButton = new JButton();
		this.quantityLabel = new JLabel();
		this.unitsLabel = new JLabel();
		this.creditDaysLabel = new JLabel();
		this.pcsRemarksLabel = new JLabel();
		this.lineRemarksField = new AutoCompleteField(this.session.getRemarksList());
		this.separator = new JSeparator();
		this.daysLabel = new JLabel();
		this.quantityField = new JTextField();
		this.deliveryPeriodLabel = new JLabel();
		this.deliveryDaysField = new JTextField();
		this.refByLabel = new JLabel();
		this.masterRemarksField = new AutoCompleteField(this.session.getRemarksList());
		this.remarksLabel = new JLabel();
		this.amountLabel = new JLabel();
		this.amountField = new JTextField();
		this.itemsTable = new DataTablePanel();
		this.dateField = new DateField();
		this.supplierField = new LookupField();
		this.itemField = new LookupField();
		this.typeField = new LookupField();
		this.styleField = new LookupField();
		this.agentField = new LookupField();
		this.itemDescriptionField = new JTextField();
		this.convertButton = new JButton();
		this.allowDuplicateCheck = new JCheckBox();
		this.pcsLabel = new JLabel();
		this.pcsField = new JTextField();
		this.otherDetailsButton = new JButton();
		this.totalAmountLabel = new JLabel();
		this.totalAmountField = new JTextField();
		this.totalTax1Label = new JLabel();
		this.totalTax1Field = new LookupField();
		this.totalTax1AmountField = new JTextField();
		this.totalTax2Label = new JLabel();
		this.totalTax2Field = new LookupField();
		this.totalTax2AmountField = new JTextField();
		this.grandTotalLabel = new JLabel();
		this.grandTotalField = new JTextField();
		this.tax1TypeLabel = new JLabel();
		this.tax1TypeField = new LookupField();
		this.tax1AmountLabel = new JLabel();
		this.tax1AmountField = new JTextField();
		this.tax2TypeLabel = new JLabel();
		this.tax2TypeField = new LookupField();
		this.tax2AmountLabel = new JLabel();
		this.tax2AmountField = new JTextField();
		this.contactPersonLabel = new JLabel();
		this.contactPersonField = new LookupField();
		this.contactPersonCheck = new JCheckBox();
		this.rememberCheck = new JCheckBox();

		// The titled border uses bold 14-point Tahoma, where style 1 is Font.BOLD; the two zeros
		// are the default title justification and position.
		this.mainPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Purchase Order", 0, 0, new Font("Tahoma", 1, 14),
				new Color(0, 0, 153)));
		this.mainPanel.setForeground(new Color(204, 204, 204));
		this.mainPanel.setFocusCycleRoot(true);
		this.dateLabel.setText("Date");
		this.supplierLabel.setText("Supplier");
		this.itemNameLabel.setText("Item Name");
		this.orderNumberLabel.setText("Order Number");
		this.creditPeriodLabel.setText("Credit Period");
		this.availableStockLabel.setHorizontalAlignment(4);
		this.availableStockLabel.setText("Available Stock");
		this.typeLabel.setText("Type");
		this.styleLabel.setHorizontalAlignment(4);
		this.styleLabel.setText("Style");
		this.rateLabel.setText("Rate");
		// Focus-gained handlers select all text so that typing replaces it, and focus-lost
		// handlers normalise or recompute the value.
		this.creditDaysField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				PurchaseOrderPanel.this.creditDaysField.selectAll();
			}

			public void focusLost(FocusEvent evt) {
				PurchaseOrderPanel.this.creditDaysFocusLost(evt);
			}
		});
		// Available stock is for display only and cannot receive focus.
		this.availableStockField.setEnabled(false);
		this.availableStockField.setFocusable(false);
		this.rateField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				PurchaseOrderPanel.this.rateField.selectAll();
			}

			public void focusLost(FocusEvent evt) {
				PurchaseOrderPanel.this.rateFocusLost(evt);
			}
		});
		// The order number cannot be typed here; loaded orders and server replies fill it.
		this.orderNumberField.setEditable(false);
		this.orderNumberField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				PurchaseOrderPanel.this.orderNumberField.selectAll();
			}

			public void focusLost(FocusEvent evt) {
				PurchaseOrderPanel.this.orderNumberFocusLost(evt);
			}
		});
		this.submitButton.setText("Submit");
		this.submitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.submitOrder();
			}
		});
		this.cancelButton.setText("Cancel");
		this.cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.confirmClose();
			}
		});
		this.addButton.setText("Add");
		// After Add, Tab moves back to the item field.
		this.addButton.setNextFocusableComponent(this.itemField);
		this.addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.addItem();
			}
		});
		this.deleteButton.setText("Delete");
		this.deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.deleteSelectedItem();
			}
		});
		this.quantityLabel.setText("Quantity ");
		this.unitsLabel.setText("Units");
		this.creditDaysLabel.setText("Days");
		this.pcsRemarksLabel.setText("Remarks");
		this.separator.setForeground(new Color(153, 153, 153));
		this.daysLabel.setText("Days");
		// Leaving the quantity field reformats the rate, recomputes the row amount and refreshes
		// the line taxes through updateRateAndAmount.
		this.quantityField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				PurchaseOrderPanel.this.quantityField.selectAll();
			}

			public void focusLost(FocusEvent evt) {
				PurchaseOrderPanel.this.updateRateAndAmount();
			}
		});
		this.deliveryPeriodLabel.setText("D/Period");
		this.deliveryDaysField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				PurchaseOrderPanel.this.deliveryDaysField.selectAll();
			}

			public void focusLost(FocusEvent evt) {
				PurchaseOrderPanel.this.deliveryDaysFocusLost(evt);
			}
		});
		this.refByLabel.setText("Ref By");
		this.masterRemarksField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
			}
		});
		this.remarksLabel.setText("Remarks");
		this.amountLabel.setHorizontalAlignment(4);
		this.amountLabel.setText("Amount");
		this.amountField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				PurchaseOrderPanel.this.amountFocusLost(evt);
			}
		});
		this.supplierField.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.supplierSelected(evt);
			}
		});
		this.itemField.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.itemSelected(evt);
			}
		});
		this.typeField.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.typeSelected(evt);
			}
		});
		this.styleField.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.styleSelected(evt);
			}
		});
		this.agentField.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
			}
		});
		this.itemDescriptionField.setEditable(false);
		// Cursor 2 is Cursor.TEXT_CURSOR.
		this.itemDescriptionField.setCursor(new Cursor(2));
		this.convertButton.setText("Convert to Invoice");
		this.convertButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.convertToInvoice(evt);
			}
		});
		this.allowDuplicateCheck.setText("Allow Duplicate");
		this.allowDuplicateCheck.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				PurchaseOrderPanel.this.allowDuplicateChanged(evt);
			}
		});
		this.pcsLabel.setText("Pcs");
		this.pcsField.setText("1");
		this.pcsField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				PurchaseOrderPanel.this.pcsFocusLost(evt);
			}
		});
		this.otherDetailsButton.setMnemonic('D');
		this.otherDetailsButton.setText("Other Details");
		this.otherDetailsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.showOtherDetails(evt);
			}
		});
		this.totalAmountLabel.setText("Total Amount");
		this.totalAmountField.setEditable(false);
		this.totalAmountField.setHorizontalAlignment(4);
		this.totalAmountField.setText("0.00");
		this.totalTax1Label.setDisplayedMnemonic('1');
		this.totalTax1Label.setText("Total Tax-1");
		this.totalTax1Field.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.totalTax1Selected(evt);
			}
		});
		this.totalTax1AmountField.setEditable(false);
		this.totalTax1AmountField.setHorizontalAlignment(4);
		this.totalTax1AmountField.setText("0.00");
		this.totalTax1AmountField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				PurchaseOrderPanel.this.totalTax1AmountFocusGained(evt);
			}

			public void focusLost(FocusEvent evt) {
				PurchaseOrderPanel.this.totalTax1AmountFocusLost(evt);
			}
		});
		this.totalTax2Label.setDisplayedMnemonic('2');
		this.totalTax2Label.setText("Total Tax-2");
		this.totalTax2Field.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.totalTax2Selected(evt);
			}
		});
		this.totalTax2AmountField.setEditable(false);
		this.totalTax2AmountField.setHorizontalAlignment(4);
		this.totalTax2AmountField.setText("0.00");
		this.totalTax2AmountField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				PurchaseOrderPanel.this.totalTax2AmountFocusGained(evt);
			}

			public void focusLost(FocusEvent evt) {
				PurchaseOrderPanel.this.totalTax2AmountFocusLost(evt);
			}
		});
		this.grandTotalLabel.setText("Grand Total");
		this.grandTotalField.setEditable(false);
		this.grandTotalField.setHorizontalAlignment(4);
		this.grandTotalField.setText("0.00");
		this.tax1TypeLabel.setText("Tax-1 Type");
		this.tax1TypeField.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.tax1TypeSelected(evt);
			}
		});
		this.tax1AmountLabel.setText("Tax Amount");
		this.tax1AmountField.setEditable(false);
		this.tax1AmountField.setHorizontalAlignment(4);
		this.tax1AmountField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
			}
		});
		this.tax1AmountField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				PurchaseOrderPanel.this.totalTax1AmountField.selectAll();
			}
		});
		this.tax2TypeLabel.setDisplayedMnemonic('2');
		this.tax2TypeLabel.setText("Tax-2 Type");
		this.tax2TypeField.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.tax2TypeSelected(evt);
			}
		});
		this.tax2AmountLabel.setText("Tax Amount");
		this.tax2AmountField.setEditable(false);
		this.tax2AmountField.setHorizontalAlignment(4);
		this.tax2AmountField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
			}
		});
		this.tax2AmountField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				PurchaseOrderPanel.this.totalTax2AmountField.selectAll();
			}
		});
		this.contactPersonLabel.setText("Contact Person");
		this.contactPersonField.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
			}
		});
		this.contactPersonCheck.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PurchaseOrderPanel.this.contactPersonCheckChanged(evt);
			}
		});
		this.rememberCheck.setText("Remember");

		// mainPanel holds every widget. Its horizontal and vertical groups place header fields,
		// entry row, tax rows, table, totals and buttons in that order from top to bottom.
		GroupLayout mainPanelLayout = new GroupLayout(this.mainPanel);
		this.mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup().addContainerGap()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.separator, -2, 607, -2)
				.addContainerGap(-1, 32767))
				.addGroup(mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.itemNameLabel)
				.addComponent(this.quantityLabel).addComponent(this.typeLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addComponent(this.typeField, GroupLayout.Alignment.LEADING, -1, 151, 32767)
				.addComponent(this.itemField, GroupLayout.Alignment.LEADING, -1, -1, 32767)))
				.addGroup(GroupLayout.Alignment.TRAILING,
				mainPanelLayout.createSequentialGroup().addComponent(this.pcsLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.quantityField)
				.addComponent(this.pcsField, -1, 108, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.pcsRemarksLabel)
				.addComponent(this.unitsLabel)))).addGap(18, 18, 18))
				.addGroup(mainPanelLayout.createSequentialGroup().addGap(21, 21, 21).addComponent(this.tax1TypeLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.tax1AmountLabel, -2, 64, -2)
				.addGap(3, 3, 3)))
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(GroupLayout.Alignment.LEADING,
				mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.styleLabel).addGap(9, 9, 9))
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.rateLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)))
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(this.styleField, -2, 151, -2)
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.rateField, -2, 94, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.amountLabel))))
				.addComponent(this.itemDescriptionField, -2, 173, -2))
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup().addGap(4, 4, 4)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.availableStockLabel)
				.addComponent(this.deliveryPeriodLabel)).addGap(18, 18, 18)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.availableStockField, -2, 147, -2)
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.deliveryDaysField, -2, 113, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, -1, 32767).addComponent(this.creditDaysLabel))))
				.addGroup(mainPanelLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(this.amountField, -2, 94, -2).addGap(0, 0, 32767))))
				.addGroup(mainPanelLayout.createSequentialGroup().addGap(50, 50, 50).addComponent(this.tax2TypeLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.tax2AmountLabel, -2, 66, -2)
				.addGap(183, 183, 183))
				.addGroup(GroupLayout.Alignment.LEADING,
				mainPanelLayout.createSequentialGroup().addComponent(this.lineRemarksField, -2, 288, -2).addGap(18, 18, 18)
				.addComponent(this.rememberCheck).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767))))
				.addGroup(GroupLayout.Alignment.LEADING,
				mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(GroupLayout.Alignment.LEADING,
				mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.dateLabel, -2, 35, -2)
				.addComponent(this.supplierLabel)).addGap(18, 18, 18)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.dateField, -2, -1, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.allowDuplicateCheck))
				.addComponent(this.supplierField, -2, 153, -2)).addGap(87, 87, 87)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.orderNumberLabel)
				.addComponent(this.creditPeriodLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.creditDaysField)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.daysLabel))
				.addComponent(this.orderNumberField, -2, 172, -2)))
				.addGroup(GroupLayout.Alignment.LEADING,
				mainPanelLayout.createSequentialGroup().addComponent(this.tax1TypeField, -2, 125, -2).addGap(13, 13, 13)
				.addComponent(this.tax1AmountField, -2, 106, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(this.tax2TypeField, -2, 142, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(this.tax2AmountField, -2, 95, -2).addGap(18, 18, 18).addComponent(this.addButton, -2, 72, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.deleteButton)))
				.addGap(0, 0, 32767))).addGap(166, 166, 166))))
				.addGroup(mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(mainPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.convertButton).addGap(18, 18, 18)
				.addComponent(this.otherDetailsButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
				.addComponent(this.submitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cancelButton)
				.addGap(18, 18, 18).addComponent(this.grandTotalLabel, -2, 76, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.grandTotalField, -2, 98, -2))
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.contactPersonLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.contactPersonField, -2, 171, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.contactPersonCheck)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.totalTax2Label)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalTax2Field, -2, 151, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.totalTax2AmountField, -2, 95, -2))
				.addGroup(GroupLayout.Alignment.LEADING,
				mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.remarksLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.masterRemarksField))
				.addGroup(mainPanelLayout.createSequentialGroup().addComponent(this.refByLabel, -2, 66, -2).addGap(18, 18, 18)
				.addComponent(this.agentField, -2, 171, -2).addGap(91, 91, 91).addComponent(this.totalTax1Label)))
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(this.totalTax1Field, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(this.totalTax1AmountField, -2, 95, -2))
				.addGroup(GroupLayout.Alignment.TRAILING,
				mainPanelLayout.createSequentialGroup().addGap(68, 68, 68).addComponent(this.totalAmountLabel, -2, 76, -2)
				.addGap(18, 18, 18).addComponent(this.totalAmountField, -2, 98, -2))))
				.addComponent(this.itemsTable, GroupLayout.Alignment.LEADING, -2, 661, -2)).addGap(165, 165, 165)));
		// linkSize(0, ...) gives the style and type fields the same width, since 0 is
		// SwingConstants.HORIZONTAL.
		mainPanelLayout.linkSize(0, new Component[]{this.styleField, this.typeField});
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup().addContainerGap()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.dateLabel)
				.addComponent(this.dateField, -2, -1, -2).addComponent(this.orderNumberLabel).addComponent(this.orderNumberField, -2, -1, -2)
				.addComponent(this.allowDuplicateCheck, -2, 15, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.supplierLabel)
				.addComponent(this.supplierField, -2, -1, -2).addComponent(this.creditPeriodLabel).addComponent(this.creditDaysField, -2, -1, -2)))
				.addGroup(mainPanelLayout.createSequentialGroup().addGap(43, 43, 43).addComponent(this.daysLabel)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.separator, -2, 1, -2)
				.addGap(15, 15, 15)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.itemNameLabel)
				.addComponent(this.itemField, -2, -1, -2).addComponent(this.itemDescriptionField, -2, -1, -2).addComponent(this.availableStockLabel)
				.addComponent(this.availableStockField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.typeLabel)
				.addComponent(this.typeField, -2, -1, -2).addComponent(this.styleLabel).addComponent(this.styleField, -2, -1, -2)
				.addComponent(this.deliveryPeriodLabel).addComponent(this.deliveryDaysField, -2, -1, -2).addComponent(this.creditDaysLabel))
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.quantityLabel)
				.addComponent(this.quantityField, -2, -1, -2).addComponent(this.unitsLabel).addComponent(this.rateLabel)
				.addComponent(this.rateField, -2, -1, -2).addComponent(this.amountLabel).addComponent(this.amountField, -2, 20, -2))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(this.lineRemarksField, -2, -1, -2).addComponent(this.pcsRemarksLabel).addComponent(this.pcsField, -2, -1, -2)
				.addComponent(this.pcsLabel).addComponent(this.rememberCheck))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tax2TypeLabel)
				.addComponent(this.tax1AmountLabel).addComponent(this.tax1TypeLabel).addComponent(this.tax2AmountLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.tax1AmountField, -2, -1, -2).addComponent(this.tax1TypeField, -2, -1, -2)))
				.addGroup(mainPanelLayout.createSequentialGroup().addGap(89, 89, 89)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(this.tax2AmountField, -2, -1, -2).addComponent(this.addButton).addComponent(this.deleteButton))
				.addComponent(this.tax2TypeField, -2, -1, -2)))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(this.itemsTable, -1, 107, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.totalAmountLabel)
				.addComponent(this.totalAmountField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.totalTax1Label)
				.addComponent(this.totalTax1Field, -2, -1, -2).addComponent(this.totalTax1AmountField, -2, -1, -2)))
				.addGroup(mainPanelLayout.createSequentialGroup()
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.remarksLabel)
				.addComponent(this.masterRemarksField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.refByLabel)
				.addComponent(this.agentField, -2, -1, -2)))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.totalTax2Label)
				.addComponent(this.totalTax2Field, -2, -1, -2).addComponent(this.totalTax2AmountField, -2, -1, -2))
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.contactPersonLabel)
				.addComponent(this.contactPersonField, -2, 23, -2).addComponent(this.contactPersonCheck)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(this.grandTotalField, -2, -1, -2).addComponent(this.grandTotalLabel).addComponent(this.cancelButton)
				.addComponent(this.submitButton).addComponent(this.convertButton).addComponent(this.otherDetailsButton))
				.addContainerGap()));

		// The panel itself contains only mainPanel, fixed at 697 pixels wide and stretched
		// vertically.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addComponent(this.mainPanel, -2, 697, -2).addGap(0, 0, 32767)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addComponent(this.mainPanel, -1, -1, 32767).addContainerGap()));
	}

	/**
	 * Normalises credit days: a negative number loses its sign, so "-15" becomes "15", and
	 * anything that does not parse as a long becomes "0".
	 */
	private void creditDaysFocusLost(FocusEvent evt) {
		try {
			Long creditDays = Long.valueOf(Long.parseLong(creditDaysField.getText().trim()));
			if (Long.signum(creditDays.longValue()) == -1) {
				Long positive = -creditDays;
				creditDaysField.setText(positive.toString());
			}
		} catch (Exception e) {
			creditDaysField.setText("0");
		}
	}

	/**
	 * After the rate is reformatted, and outside tax mode 15, the line tax selectors are set from
	 * rate, item, supplier, type and style through setTaxAsperRate, and the line taxes are
	 * recomputed.
	 */
	private void rateFocusLost(FocusEvent evt) {
		updateRateAndAmount();
		if (session.getCompanyInfo().getSettings().getTaxMode() != 15) {
			topComponent.setTaxAsperRate(tax1TypeField, tax2TypeField, ValueFormatter.parseDecimal(rateField.getText()),
					itemField.getSelectedText(), supplierField.getSelectedText(), session.lookupIdByName(typeField.getSelectedText()),
					session.lookupStyleIdByName(styleField.getSelectedText()));
			calculateLineTax1();
		}
	}

	/**
	 * Applies the same normalisation to the order number, but text that does not parse is cleared
	 * to empty instead of "0".
	 */
	private void orderNumberFocusLost(FocusEvent evt) {
		try {
			Long orderNumber = Long.valueOf(Long.parseLong(orderNumberField.getText().trim()));
			if (Long.signum(orderNumber.longValue()) == -1) {
				Long positive = -orderNumber;
				orderNumberField.setText(positive.toString());
			}
		} catch (Exception e) {
			orderNumberField.setText("");
		}
	}

	/**
	 * Applies the same normalisation to the delivery period. Text that does not parse is cleared,
	 * and addItemToTable treats an empty field as no delivery period.
	 */
	private void deliveryDaysFocusLost(FocusEvent evt) {
		try {
			Long deliveryDays = Long.valueOf(Long.parseLong(deliveryDaysField.getText().trim()));
			if (Long.signum(deliveryDays.longValue()) == -1) {
				Long positive = -deliveryDays;
				deliveryDaysField.setText(positive.toString());
			}
		} catch (Exception e) {
			deliveryDaysField.setText("");
		}
	}

	/**
	 * Hands the quantity, rate and amount fields and the item name to
	 * BillCalculator.recalculateFromAmount, which may change those fields.
	 */
	private void amountFocusLost(FocusEvent evt) {
		BillCalculator.recalculateFromAmount(quantityField, rateField, amountField, itemField.getSelectedText(), 4);
	}

	/**
	 * Reacts only to events from the supplier field. With tax source 4, a supplier change also
	 * reapplies the line tax selectors for the current item, type, style and rate. Focus then
	 * moves to credit days.
	 */
	private void supplierSelected(ActionEvent evt) {
		if (evt.getSource() == supplierField) {
			supplierChanged();
			if (session.getCompanyInfo().getSettings().getTaxSource() == 4) {
				session.getCompanyInfo().getSettings().getRateSource();
				Item item = ValueFormatter.findItemByCode(itemField.getSelectedText());
				BillCalculator.getInstance().applyTaxes((LedgerAccount) supplierField.getSelectedObject(), item,
						tax1TypeField, tax2TypeField, session.lookupIdByName(typeField.getSelectedText()),
						session.lookupStyleIdByName(styleField.getSelectedText()), null, ValueFormatter.parseDecimal(rateField.getText()), 2);
			}
			creditDaysField.requestFocus();
		}
	}

	/**
	 * An item rejected by validateItem is cleared. Otherwise the rate is reset to "0.00" before
	 * itemChanged fills it, so the previous item's rate is not carried over.
	 */
	private void itemSelected(ActionEvent evt) {
		if (evt.getSource() == itemField) {
			if (!ClientDataCache.getInstance().validateItem(itemField.getSelectedText(), topComponent.getAlternateKey(), false)) {
				itemField.setSelectedText("");
				return;
			}
			rateField.setText("0.00");
			itemChanged();
		}
		// The tax-source check sits outside the event-source test, so it runs on every call. Focus
		// then goes to type when that field is enabled, otherwise to quantity.
		if (session.getCompanyInfo().getSettings().getTaxSource() == 4) {
			session.getCompanyInfo().getSettings().getRateSource();
			Item item = ValueFormatter.findItemByCode(itemField.getSelectedText());
			BillCalculator.getInstance().applyTaxes((LedgerAccount) supplierField.getSelectedObject(), item,
					tax1TypeField, tax2TypeField, session.lookupIdByName(typeField.getSelectedText()),
					session.lookupStyleIdByName(styleField.getSelectedText()), null, ValueFormatter.parseDecimal(rateField.getText()), 2);
		}
		if (typeField.isEnabled()) {
			typeField.requestFocus();
			return;
		}
		quantityField.requestFocus();
	}

	/**
	 * A blank or "General" type forces the style to "General", and a blocked type is cleared. With
	 * a known item, the rate is looked up again for the new type and the style list is narrowed
	 * for type, supplier and item before focus moves on.
	 */
	private void typeSelected(ActionEvent evt) {
		if (typeField.getSelectedText().trim().equals("") || typeField.getSelectedText().trim().equals("General")) {
			styleField.setSelectedText("General");
		}
		ItemCategory category = session.getLinesByCode().get(typeField.getSelectedText());
		if (BillCalculator.isTypeBlocked(category.getId())) {
			typeField.setSelectedText("");
			return;
		}
		session.getCompanyInfo().getSettings().getRateSource();
		if (ValueFormatter.findItemByCode(itemField.getSelectedText()) != null) {
			String supplier = supplierField.getSelectedText();
			session.getCompanyInfo().getSettings().getRateSource();
			topComponent.getRate_Tax(supplier, ValueFormatter.findItemByCode(itemField.getSelectedText()).getName(),
					typeField.getSelectedText(), styleField.getSelectedText(), rateField, null);
			BillCalculator.getInstance();
			BillCalculator.loadStylesFor(styleField, typeField.getSelectedText(),
					(LedgerAccount) supplierField.getSelectedObject(), (Item) itemField.getSelectedObject(), false);
		}
		if (styleField.isEnabled()) {
			styleField.requestFocus();
			return;
		}
		quantityField.requestFocus();
	}

	/**
	 * A blocked style is cleared. When the type or style is blank, or the type is "General" while
	 * the style is something else, the style goes back to "General" with a message and focus
	 * returns to type. The rate is then looked up again for the current item, type and style.
	 */
	private void styleSelected(ActionEvent evt) {
		if (evt.getSource() == styleField) {
			ItemStyle style = session.getGroupsByCode().get(styleField.getSelectedText());
			if (BillCalculator.isStyleBlocked(style.getId())) {
				styleField.setSelectedText("");
				return;
			}
			String typeName = typeField.getSelectedText().trim();
			String styleName = styleField.getSelectedText().trim();
			if (typeName.equals("") || styleName.equals("")
					|| typeName.equals("General") && !styleName.equals("General")) {
				styleField.setSelectedText("General");
				MessageDialogs.showInfo(this, "Select Type first against Style");
				typeField.requestFocus();
			}
			session.getCompanyInfo().getSettings().getRateSource();
			if (ValueFormatter.findItemByCode(itemField.getSelectedText()) != null) {
				String supplier = supplierField.getSelectedText();
				session.getCompanyInfo().getSettings().getRateSource();
				topComponent.getRate_Tax(supplier, ValueFormatter.findItemByCode(itemField.getSelectedText()).getName(),
						typeField.getSelectedText(), styleField.getSelectedText(), rateField, null);
			}
		}
		quantityField.requestFocus();
	}

	/**
	 * Turns the current lines into invoice lines for the purchase window. Each keeps item, type,
	 * style, quantity, rate and remarks, and gets entry type "E", no discount and zero taxes; the
	 * amount is the formatted quantity × the formatted rate, for example 4 × 25.00 = 100.00. The
	 * request is handed to PurchaseTopComponent, which is opened if needed, only when lines and a
	 * supplier exist; otherwise a message is shown.
	 */
	private void convertToInvoice(ActionEvent evt) {
		VoucherRequest request;
		if (items != null && !items.isEmpty()) {
			VoucherRequest convertRequest = new VoucherRequest();
			Vector lines = new Vector();
			for (int i = 0; i < items.size(); i++) {
				OrderItem orderItem = (OrderItem) items.elementAt(i);
				ClientDataCache.getInstance();
				InvoiceLine line = new InvoiceLine();
				Item item = ClientDataCache.getInstance().getItemsById().get(orderItem.getItemId());
				line.setItemName(item.getName());
				line.setUnitId(item.getUnitId());
				line.setCode(item.getCode());
				line.setDiscount(BigDecimal.ZERO);
				line.setEntryType("E");
				line.setItemId(orderItem.getItemId());
				line.setTypeId(orderItem.getTypeId());
				line.setStyleId(orderItem.getStyleId());
				line.setQuantity(ValueFormatter.orZero(orderItem.getQuantity()));
				line.setRate(AdcNumberFormatter.getDefault().setAmount(orderItem.getRate()));
				BigDecimal quantity = AdcNumberFormatter.getDefault().setAmount(orderItem.getQuantity());
				line.setAmount(quantity.multiply(AdcNumberFormatter.getDefault().setAmount(orderItem.getRate())));
				line.setRemarks(orderItem.getRemarks());
				line.setMeasure(orderItem.getMeasure());
				line.setTax1Amount(BigDecimal.ZERO);
				line.setTax2Amount(BigDecimal.ZERO);
				lines.add(line);
			}
			convertRequest.setRequestType("Convert_Invoice");
			convertRequest.setLines(lines);
			request = convertRequest;
		} else {
			request = null;
		}
		if (request != null) {
			if (supplierField.getSelectedText().length() > 0 && supplierField.getSelectedText() != null) {
				request.setAccountId(session.getLedgerAccountsByName().get(supplierField.getSelectedText()).getId());
				PurchaseTopComponent component = PurchaseTopComponent.findInstance();
				if (!component.isOpened()) {
					component.open();
				}
				component.setAvblOrdersDetails(request);
				component.requestActive();
				return;
			}
			MessageDialogs.showInfo(session.getFrame(), "Please select Ledger account.");
			supplierField.requestFocus();
			return;
		}
		MessageDialogs.showInfo(session.getFrame(), "There is no data to Process.");
	}

	/**
	 * Persists the checkbox state as a Boolean under this class name; the constructor and
	 * clearForm read it back.
	 */
	private void allowDuplicateChanged(ItemEvent evt) {
		try {
			BillCalculator.getInstance().saveSetting(getClass().getName(),
					Boolean.valueOf(allowDuplicateCheck.isSelected()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Under feature flag 25, leaving pcs opens the dimension dialog for the current item, type,
	 * style and pcs count. Otherwise the quantity is derived from pcs by
	 * BillCalculator.updateQuantityFromPcs.
	 */
	private void pcsFocusLost(FocusEvent evt) {
		if (FeatureFlags.isEnabled(25)) {
			topComponent.openGlassDimensionDialog(null, itemField.getSelectedText(), typeField.getSelectedText(),
					styleField.getSelectedText(), numbers.parseSignedInt(pcsField.getText()), false);
			return;
		}
		BillCalculator.getInstance().updateQuantityFromPcs(quantityField, pcsField, itemField.getSelectedText());
	}

	/**
	 * Opens the other-details dialog for page "PurchaseOrder" with this panel and the current
	 * loadedOrder, centred on screen; buildOrder(false) ensures there is an order to edit.
	 */
	private void showOtherDetails(ActionEvent evt) {
		SalePurchaseOtherDetailsDialog dialog = session.getMainHandler().getOtherDetailsPanel(true, this);
		dialog.setPageName("PurchaseOrder");
		dialog.setOrder(buildOrder(false));
		dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
		dialog.setVisible(true);
	}

	/**
	 * A blocked tax is cleared. In tax mode 15, a new tax-1 is pushed onto every line through
	 * applyTotalTaxes, and the tax totals and grand total are summed again; with no lines nothing
	 * is recalculated. Other modes recompute the order-level taxes through calculateTax1.
	 */
	private void totalTax1Selected(ActionEvent evt) {
		if (evt.getSource() == totalTax1Field) {
			if (totalTax1Field.getSelectedText() != null) {
				BillCalculator.getInstance();
				if (BillCalculator.isTaxBlocked(totalTax1Field.getSelectedText())) {
					totalTax1Field.setSelectedText("");
					totalTax1Field.requestFocus();
					return;
				}
			}
			if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
				if (items != null && items.size() > 0) {
					for (int i = 0; i < items.size(); i++) {
						applyTotalTaxes((OrderItem) items.elementAt(i));
					}
					itemsTable.setRows(items);
					sumTax1Into(totalTax1AmountField);
					sumTax2Into(totalTax2AmountField);
					updateGrandTotal();
					return;
				}
			} else {
				calculateTax1();
			}
		}
	}

	/**
	 * Highlights the field and selects its text so it can be typed over.
	 */
	private void totalTax1AmountFocusGained(FocusEvent evt) {
		ColorPalette.highlight(totalTax1AmountField, false);
		totalTax1AmountField.selectAll();
	}

	/**
	 * Leaving the field recomputes the taxes, so a tax-1 amount typed by hand flows into tax-2 and
	 * the grand total.
	 */
	private void totalTax1AmountFocusLost(FocusEvent evt) {
		ColorPalette.unhighlight(totalTax1AmountField, false);
		calculateTax1();
	}

	/**
	 * Handles tax-2 the same way as totalTax1Selected, using calculateTax2 outside tax mode 15.
	 */
	private void totalTax2Selected(ActionEvent evt) {
		if (evt.getSource() == totalTax2Field) {
			if (totalTax2Field != null) {
				BillCalculator.getInstance();
				if (BillCalculator.isTaxBlocked(totalTax2Field.getSelectedText())) {
					totalTax2Field.setSelectedText("");
					totalTax2Field.requestFocus();
					return;
				}
			}
			if (session.getCompanyInfo().getSettings().getTaxMode() == 15) {
				if (items != null && items.size() > 0) {
					for (int i = 0; i < items.size(); i++) {
						applyTotalTaxes((OrderItem) items.elementAt(i));
					}
					itemsTable.setRows(items);
					sumTax2Into(totalTax2AmountField);
					sumTax1Into(totalTax1AmountField);
					updateGrandTotal();
					return;
				}
			} else {
				calculateTax2();
			}
		}
	}

	private void totalTax2AmountFocusGained(FocusEvent evt) {
		ColorPalette.highlight(totalTax2AmountField, false);
		totalTax2AmountField.selectAll();
	}

	/**
	 * Leaving the field recomputes tax-2 and the grand total from the current total amount.
	 */
	private void totalTax2AmountFocusLost(FocusEvent evt) {
		ColorPalette.unhighlight(totalTax2AmountField, false);
		calculateTax2();
	}

	/**
	 * A blocked line tax is cleared; otherwise line tax-1 and then line tax-2 are recomputed.
	 */
	private void tax1TypeSelected(ActionEvent evt) {
		if (tax1TypeField.getSelectedText() != null) {
			BillCalculator.getInstance();
			if (BillCalculator.isTaxBlocked(tax1TypeField.getSelectedText())) {
				tax1TypeField.setSelectedText("");
				tax1TypeField.requestFocus();
				return;
			}
		}
		calculateLineTax1();
	}

	/**
	 * After line tax-2 is recomputed, focus moves to its amount field when BillCalculator marks
	 * the chosen tax as manual.
	 */
	private void tax2TypeSelected(ActionEvent evt) {
		if (evt.getSource() == tax2TypeField) {
			if (tax2TypeField.getSelectedText() != null) {
				BillCalculator.getInstance();
				if (BillCalculator.isTaxBlocked(tax2TypeField.getSelectedText())) {
					tax2TypeField.setSelectedText("");
					tax2TypeField.requestFocus();
					return;
				}
			}
			calculateLineTax2();
			if (tax2TypeField.getSelectedText() != null) {
				tax2TypeField.getSelectedText().toString().trim().equals("NA");
			}
			BillCalculator.getInstance();
			if (BillCalculator.isManualTax(tax2TypeField.getSelectedText())) {
				tax2AmountField.requestFocus();
			}
		}
	}

	/**
	 * Stores the checkbox state under "Pur_Order_contact_person". When ticked, the field offers
	 * the global contact list; when not, it offers the selected supplier's contacts.
	 */
	private void contactPersonCheckChanged(ActionEvent evt) {
		SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(),
				contactPersonCheck.isSelected(), "Pur_Order_contact_person");
		if (contactPersonCheck.isSelected()) {
			contactPersonField.setItems(CompletionUiManager.getInstance().getContactPersons());
			return;
		}
		LedgerAccount account = session.getLedgerAccountsByName().get(supplierField.getSelectedText());
		BillCalculator.getInstance();
		BillCalculator.loadContactsFor(contactPersonField, account, 0L);
	}
}
