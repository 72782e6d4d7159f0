/*
 * Provides the Swing form for entering, editing and printing a challan: header details for the
 * issued-to ledger, a line-item entry row, a grid of ChallanItem rows, and totals with two taxes,
 * a discount or round-off and a grand total. The rows live in one Vector that the panel also
 * serves to its DataTablePanel as the table model. Every add, modify, delete, import or barcode
 * load changes that Vector and then recomputes through totalAmount, calculateTax1, calculateTax2
 * and totalAmountAndTaxes in that order, each writing a display field that the next one reads. The
 * Add button's caption doubles as state: "Add" appends a new row, while "Modify", set by a
 * double-click on a row, rewrites that row in place and blocks delete and save until it is
 * applied. save validates the form, copies the fields and displayed totals into a ChallanMessage
 * and sends it to AppContext as a new or modified challan depending on editMode, which loadChallan
 * sets and clearForm clears.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.ContactPersonLookup;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValidationHelper;
import com.as.client.asui.common.InvoiceMatchChecker;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.SalePurchaseOtherDetailsDialog;
import com.as.common.ChallanItem;
import com.as.common.messages.ItemGroup;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.Message;
import com.as.common.TaxRate2;
import com.as.common.messages.AcceptanceRequest;
import com.as.common.messages.ChallanMessage;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.StockItem;
import com.as.common.messages.SupportExecutive;
import com.as.common.messages.crm.CrmRecord;
import com.as.common.utils.SettingsStore;
import com.lanriza.ChallanPrinter;
import com.lanriza.SimpleReportPanel;
import com.as.interfaces.TableEventHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.as.interfaces.utilities.ColorPalette;
import com.as.services.utilities.ServiceUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Serves as both the table model and the table event handler for itemTable, since the constructor
 * sets both to this panel. Column names, classes, cell values and double-click handling for the
 * item grid are therefore all answered here from challanItems.
 */
public final class ChallanEntryPanel extends JPanel implements ReportTableModel, TableEventHandler {
   /**
    * The message being built or edited. For a new entry it stays null until getChallan or the
    * other-details dialog creates it. loadChallan and setFormFromRecord set it directly, save
    * replaces it with the filled message, and clearForm resets it to null so the next entry starts
    * from a fresh object. setChallanId and printChallan use it without a null check, so one of
    * those paths must have run first.
    */
   private ChallanMessage challan = null;
   final AppContext service;
   /**
    * Shared formatter from ClientDataCache. It parses typed numbers with a given decimal count,
    * rounds, converts text to amounts and checks that the challan date falls in the financial
    * year.
    */
   final ValueFormatter calculator;
   final ChallanTopComponent parentWindow;
   /**
    * True while an existing challan loaded by loadChallan is on screen. It makes save send a
    * modify request through updateChallan and applies the modification-permission check for
    * non-"A" access levels. It also lets clearForm reset the date to today. Only setEditMode
    * writes it.
    */
   private boolean editMode;
   /**
    * Unit code of the item most recently resolved by item selection, addOrModifyItem or loadItems.
    * It is passed to calculator.parse and round as the decimal precision for quantities. Several
    * paths overwrite it, so quantity parsing follows whichever item was touched last, not
    * necessarily the one in the entry row.
    */
   int unitId;
   /**
    * Rows of the challan as ChallanItem objects, in table order. getValueAt indexes it by row
    * number, and deleteItem and the Modify path use the table's selected row as an index into it,
    * so the Vector order must match the displayed order. Every change is followed by
    * itemTable.setData to refresh the grid.
    */
   private Vector challanItems;
   /**
    * Id and type of the tax applied in each tax slot. calculateTax1 and calculateTax2 write them
    * when a named tax is resolved and set them to 0 when the slot is empty or "NA". save copies
    * the ids into the message only when the slot does not read "NA".
    */
   private long tax1Id;
   private long tax1Type;
   private long tax2Id;
   private long tax2Type;
   JCheckBox inwardCheckBox;
   LookupField agentSearch;
   LookupField contactPersonSearch;
   LookupField tax1Search;
   LookupField styleSearch;
   LookupField typeSearch;
   LookupField tax2Search;
   private JButton addButton;
   private JButton cancelButton;
   private JButton deleteButton;
   private JButton otherDetailsButton;
   private JButton printButton;
   private JButton submitButton;
   JCheckBox contactPersonCheckBox;
   LookupField itemSearch;
   private JLabel dateLabel;
   private JLabel styleLabel;
   private JLabel rateLabel;
   private JLabel destinationLabel;
   private JLabel deliveryTermsLabel;
   private JLabel quantityLabel;
   private JLabel amountLabel;
   private JLabel agentLabel;
   private JLabel remarksLabel;
   private JLabel barcodeLabel;
   private JLabel daysLabel;
   private JLabel issuedToLabel;
   private JLabel deliveryModeLabel;
   private JLabel paymentTermsLabel;
   private JLabel totalAmountLabel;
   private JLabel inwardRemarksLabel;
   private JLabel pcsLabel;
   private JLabel grandTotalLabel;
   private JLabel discountLabel;
   private JLabel totalTax1Label;
   private JLabel totalTax2Label;
   private JLabel contactPersonLabel;
   private JLabel orderNoLabel;
   private JLabel itemNameLabel;
   private JLabel challanNumberLabel;
   private JLabel descriptionLabel;
   private JLabel creditPeriodLabel;
   private JLabel availableStockLabel;
   private JLabel typeLabel;
   private JPanel challanPanel;
   private JSeparator separator;
   JLabel unitLabel;
   LookupField issuedToSearch;
   private DataTablePanel itemTable;
   JTextField stockField;
   JTextField barcodeField;
   private DateField dateFieldHolder;
   JTextField addressField;
   JTextField amountField;
   JTextField inwardNoField;
   JTextField daysField;
   JTextField destinationField;
   JTextField deliveryTermsField;
   JTextField orderNoField;
   JTextField quantityField;
   JTextField rateField;
   private JTextField remarksField;
   private JTextField deliveryModeField;
   private JTextField paymentTermsField;
   JTextField grandTotalField;
   JTextField pcsField;
   JTextField discountField;
   JTextField tax1Field;
   JTextField tax2Field;
   private JTextField totalAmountField;
   private JTextField inwardRemarksField;

   /**
    * Runs in four stages: create the components; set text, mnemonics and listeners; build the
    * GroupLayout; then fill the lookups, bind the shortcuts and write default values. The contact
    * person mode at the end depends on a stored setting that is read once here.
    */
   public ChallanEntryPanel(AppContext service, ChallanTopComponent parentWindow) {
      new FieldValidator();
      this.parentWindow = parentWindow;
      this.service = service;
      this.calculator = ClientDataCache.getInstance().getCalculator();
      final ChallanEntryPanel thisForm = this;
      new ButtonGroup();
      this.challanPanel = new JPanel();
      this.dateLabel = new JLabel();
      this.issuedToLabel = new JLabel();
      this.orderNoLabel = new JLabel();
      this.itemNameLabel = new JLabel();
      this.challanNumberLabel = new JLabel();
      this.descriptionLabel = new JLabel();
      this.creditPeriodLabel = new JLabel();
      this.availableStockLabel = new JLabel();
      this.typeLabel = new JLabel();
      this.styleLabel = new JLabel();
      this.rateLabel = new JLabel();
      this.orderNoField = new JTextField();
      this.daysField = new JTextField();
      this.stockField = new JTextField();
      this.rateField = new JTextField();
      this.inwardNoField = new JTextField();
      this.deliveryTermsLabel = new JLabel();
      this.deliveryTermsField = new JTextField();
      this.submitButton = new JButton();
      this.cancelButton = new JButton();
      this.addButton = new JButton();
      this.deleteButton = new JButton();
      this.quantityLabel = new JLabel();
      this.destinationField = new JTextField();
      this.printButton = new JButton();
      this.addressField = new JTextField();
      this.unitLabel = new JLabel();
      this.destinationLabel = new JLabel();
      this.amountLabel = new JLabel();
      this.amountField = new JTextField();
      this.separator = new JSeparator();
      this.daysLabel = new JLabel();
      this.quantityField = new JTextField();
      this.agentLabel = new JLabel();
      this.remarksLabel = new JLabel();
      // The two remarks fields are AutoCompleteField instances built from the cache's file
      // context. The other text inputs are plain JTextFields.
      this.remarksField = new AutoCompleteField(ClientDataCache.getInstance().getFileContext());
      this.deliveryModeLabel = new JLabel();
      this.deliveryModeField = new JTextField();
      this.paymentTermsLabel = new JLabel();
      this.paymentTermsField = new JTextField();
      this.inwardRemarksField = new AutoCompleteField(ClientDataCache.getInstance().getFileContext());
      this.inwardRemarksLabel = new JLabel();
      this.inwardCheckBox = new JCheckBox();
      this.pcsField = new JTextField();
      this.pcsLabel = new JLabel();
      this.dateFieldHolder = new DateField();
      // The issued-to, item and agent lookups start with empty lists and receive their names later
      // in the constructor. The type and style lookups get their name lists immediately and are
      // given them again after the layout.
      this.issuedToSearch = new LookupField(ClientDataCache.getInstance().getFrame(), new ArrayList());
      this.itemSearch = new LookupField(ClientDataCache.getInstance().getFrame(), new ArrayList());
      this.typeSearch = new LookupField(ClientDataCache.getInstance().getFrame(), ClientDataCache.getInstance().getTypeNames(), true);
      this.agentSearch = new LookupField(ClientDataCache.getInstance().getFrame(), new ArrayList());
      this.styleSearch = new LookupField(ClientDataCache.getInstance().getFrame(), ClientDataCache.getInstance().getStyleNames(), true);
      this.itemTable = new DataTablePanel();
      this.totalTax1Label = new JLabel();
      this.tax1Search = new LookupField();
      this.tax1Field = new JTextField();
      this.tax2Field = new JTextField();
      this.tax2Search = new LookupField();
      this.totalTax2Label = new JLabel();
      this.totalAmountLabel = new JLabel();
      this.totalAmountField = new JTextField();
      this.grandTotalLabel = new JLabel();
      this.grandTotalField = new JTextField();
      this.barcodeField = new JTextField();
      this.barcodeLabel = new JLabel();
      this.discountField = new JTextField();
      this.discountLabel = new JLabel();
      this.contactPersonSearch = new LookupField();
      this.contactPersonCheckBox = new JCheckBox();
      this.contactPersonLabel = new JLabel();
      this.otherDetailsButton = new JButton();
      // Titled border with no base border, default title justification and position (0, 0), and a
      // bold 14-point Tahoma title in dark blue.
      this.challanPanel.setBorder(BorderFactory.createTitledBorder((javax.swing.border.Border)null, "Challan", 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
      this.challanPanel.setForeground(new Color(204, 204, 204));
      this.dateLabel.setText("Date");
      this.issuedToLabel.setDisplayedMnemonic('U');
      this.issuedToLabel.setLabelFor(this.issuedToSearch);
      this.issuedToLabel.setText("Issued to");
      this.orderNoLabel.setDisplayedMnemonic('O');
      this.orderNoLabel.setLabelFor(this.orderNoField);
      this.orderNoLabel.setText("Order No");
      this.itemNameLabel.setDisplayedMnemonic('N');
      this.itemNameLabel.setLabelFor(this.itemSearch);
      this.itemNameLabel.setText("Item Name");
      this.challanNumberLabel.setText("Challan Number");
      this.descriptionLabel.setText("Description");
      this.creditPeriodLabel.setText("Credit Period");
      // 11 is SwingConstants.TRAILING. It is used here and on the numeric fields so figures line
      // up on the right edge.
      this.availableStockLabel.setHorizontalAlignment(11);
      this.availableStockLabel.setText("Available Stock");
      this.typeLabel.setDisplayedMnemonic('T');
      this.typeLabel.setLabelFor(this.typeSearch);
      this.typeLabel.setText("Type");
      this.styleLabel.setDisplayedMnemonic('Y');
      this.styleLabel.setLabelFor(this.styleSearch);
      this.styleLabel.setText("Style");
      this.rateLabel.setDisplayedMnemonic('R');
      this.rateLabel.setLabelFor(this.rateField);
      this.rateLabel.setText("Rate");
      this.orderNoField.addActionListener(new ChallanOrderNoActionListener(this));
      this.orderNoField.addFocusListener(new ChallanOrderNoFocusListener(this));
      this.daysField.setHorizontalAlignment(11);
      this.daysField.addFocusListener(new ChallanDaysFocusListener(this));
      // The stock field is display-only: not editable, disabled, and not focusable so tabbing
      // skips it. Its disabled text colour is forced to black so the figure stays readable instead
      // of greyed out.
      this.stockField.setEditable(false);
      this.stockField.setHorizontalAlignment(11);
      this.stockField.setDisabledTextColor(new Color(0, 0, 0));
      this.stockField.setEnabled(false);
      this.stockField.setFocusable(false);
      this.rateField.setHorizontalAlignment(11);
      this.rateField.addFocusListener(new ChallanRateFocusListener(this));
      this.rateField.addActionListener(new ChallanRateActionListener(this));
      // The inward number field starts read-only, and the inward checkbox handler makes it
      // editable when checked. loadChallan also uses this field to show the stored challan number.
      this.inwardNoField.setEditable(false);
      this.inwardNoField.setHorizontalAlignment(0);
      this.inwardNoField.addFocusListener(new ChallanInwardNoFocusListener(this));
      this.inwardNoField.addActionListener(new ChallanInwardNoActionListener(this));
      this.deliveryTermsLabel.setText("Delivery terms");
      // setNextFocusableComponent fixes part of the footer tab order: delivery terms, then
      // destination, then the agent lookup.
      this.deliveryTermsField.setNextFocusableComponent(this.destinationField);
      this.deliveryTermsField.setPreferredSize(new Dimension(120, 20));
      this.deliveryTermsField.addFocusListener(new ChallanDeliveryTermsFocusListener(this));
      this.submitButton.setMnemonic('S');
      this.submitButton.setText("Submit");
      this.submitButton.addActionListener(new ChallanSubmitActionListener(this));
      this.cancelButton.setMnemonic('C');
      this.cancelButton.setText("Cancel");
      this.cancelButton.addActionListener(new ChallanCancelActionListener(this));
      this.addButton.setMnemonic('A');
      this.addButton.setText("Add");
      // After Add, tab returns to the item lookup, so a run of lines can be keyed without leaving
      // the entry row. Delete passes focus on to delivery terms.
      this.addButton.setNextFocusableComponent(this.itemSearch);
      this.addButton.addActionListener(new ChallanAddItemActionListener(this));
      this.deleteButton.setMnemonic('D');
      this.deleteButton.setText("Delete");
      this.deleteButton.setNextFocusableComponent(this.deliveryTermsField);
      this.deleteButton.addActionListener(new ChallanDeleteItemActionListener(this));
      this.quantityLabel.setDisplayedMnemonic('Q');
      this.quantityLabel.setLabelFor(this.quantityField);
      this.quantityLabel.setText("Quantity ");
      this.destinationField.setNextFocusableComponent(this.agentSearch);
      this.destinationField.setPreferredSize(new Dimension(120, 20));
      this.destinationField.addFocusListener(new ChallanDestinationFocusListener(this));
      this.printButton.setMnemonic('P');
      this.printButton.setText("Print");
      this.printButton.addActionListener(new ChallanPrintActionListener(this));
      this.addressField.setEditable(false);
      this.addressField.addFocusListener(new ChallanAddressFocusListener(this));
      this.unitLabel.setText("Units");
      this.destinationLabel.setDisplayedMnemonic('L');
      this.destinationLabel.setLabelFor(this.destinationField);
      this.destinationLabel.setText("Destination");
      this.amountLabel.setDisplayedMnemonic('M');
      this.amountLabel.setLabelFor(this.amountField);
      this.amountLabel.setText("Amount");
      this.amountField.setHorizontalAlignment(11);
      this.amountField.addFocusListener(new ChallanAmountFocusListener(this));
      this.separator.setForeground(new Color(153, 153, 153));
      this.daysLabel.setText("Days");
      this.quantityField.setHorizontalAlignment(11);
      this.quantityField.addFocusListener(new ChallanQuantityFocusListener(this));
      this.agentLabel.setDisplayedMnemonic('G');
      this.agentLabel.setLabelFor(this.agentSearch);
      this.agentLabel.setText("Agent");
      this.remarksLabel.setText("Remarks");
      this.remarksField.setPreferredSize(new Dimension(120, 20));
      this.deliveryModeLabel.setDisplayedMnemonic('B');
      this.deliveryModeLabel.setLabelFor(this.deliveryModeField);
      this.deliveryModeLabel.setText("Delivery Mode");
      this.deliveryModeField.setPreferredSize(new Dimension(120, 20));
      this.paymentTermsLabel.setText("Payment terms");
      this.paymentTermsField.setPreferredSize(new Dimension(120, 20));
      this.inwardRemarksField.addActionListener(new ChallanItemRemarksActionListener(this));
      this.inwardRemarksLabel.setText("Remarks");
      this.inwardCheckBox.setText("Inward");
      this.inwardCheckBox.addActionListener(new ChallanInwardActionListener(this));
      this.pcsField.addFocusListener(new ChallanPcsFocusListener(this));
      this.pcsLabel.setText("Pcs");
      this.issuedToSearch.addSelectionListener(new ChallanIssuedToSelectionListener(this));
      this.itemSearch.addSelectionListener(new ChallanItemSelectionListener(this));
      this.typeSearch.addSelectionListener(new ChallanTypeSelectionListener(this));
      this.agentSearch.addSelectionListener(new ChallanAgentSelectionListener(this));
      this.styleSearch.addSelectionListener(new ChallanStyleSelectionListener(this));
      this.totalTax1Label.setDisplayedMnemonic('1');
      this.totalTax1Label.setText("Total Tax-1");
      this.tax1Search.addSelectionListener(new ChallanTax1SelectionListener(this));
      // Tax amount fields start read-only at "0.00". calculateTax1 and calculateTax2 make them
      // editable only for a type 5 or 6 tax whose rate compares equal to null, where the amount is
      // keyed by hand. 4 is SwingConstants.RIGHT.
      this.tax1Field.setEditable(false);
      this.tax1Field.setHorizontalAlignment(4);
      this.tax1Field.setText("0.00");
      this.tax1Field.addFocusListener(new ChallanTax1FocusListener(this));
      this.tax2Field.setEditable(false);
      this.tax2Field.setHorizontalAlignment(4);
      this.tax2Field.setText("0.00");
      this.tax2Field.addFocusListener(new ChallanTax2FocusListener(this));
      this.tax2Search.addSelectionListener(new ChallanTax2SelectionListener(this));
      this.totalTax2Label.setDisplayedMnemonic('2');
      this.totalTax2Label.setText("Total Tax-2");
      this.totalAmountLabel.setText("Total Amount");
      // Total amount and grand total are always read-only. totalAmount and totalAmountAndTaxes
      // write them, and save reads them back as the stored totals.
      this.totalAmountField.setEditable(false);
      this.totalAmountField.setHorizontalAlignment(4);
      this.totalAmountField.setText("0.00");
      this.grandTotalLabel.setText("Grand Total");
      this.grandTotalField.setEditable(false);
      this.grandTotalField.setHorizontalAlignment(4);
      this.grandTotalField.setText("0.00");
      this.barcodeField.addActionListener(new ChallanBarcodeActionListener(this));
      this.barcodeLabel.setDisplayedMnemonic('R');
      this.barcodeLabel.setLabelFor(this.rateField);
      this.barcodeLabel.setText("Barcode");
      // The discount field holds a signed figure that is added to the net amount. When the
      // round-off setting is above zero, totalAmountAndTaxes overwrites it with the calculated
      // round-off.
      this.discountField.setHorizontalAlignment(4);
      this.discountField.setText("0.00");
      this.discountField.addFocusListener(new ChallanDiscountFocusListener(this));
      this.discountLabel.setText("Disc./Rnd-Off");
      this.contactPersonSearch.addSelectionListener(new ChallanContactPersonSelectionListener(this));
      this.contactPersonCheckBox.addActionListener(new ChallanContactPersonCheckActionListener(this));
      this.contactPersonLabel.setText("Contact Person");
      this.otherDetailsButton.setMnemonic('D');
      this.otherDetailsButton.setText("Other Details");
      this.otherDetailsButton.addActionListener(new ChallanOtherDetailsActionListener(this));
      // In the GroupLayout calls below, -1 is GroupLayout.DEFAULT_SIZE and -2 is PREFERRED_SIZE;
      // 32767 (Short.MAX_VALUE) as a maximum lets a component or gap stretch. The horizontal group
      // places the header and entry rows above the table. Below the table come the delivery
      // fields, tax lookups, buttons and total fields.
      GroupLayout challanPanelLayout = new GroupLayout(this.challanPanel);
      this.challanPanel.setLayout(challanPanelLayout);
      challanPanelLayout.setHorizontalGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup().addContainerGap()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addComponent(this.deliveryTermsLabel, -1, -1, 32767).addComponent(this.deliveryModeLabel).addComponent(this.remarksLabel)
            .addComponent(this.destinationLabel, -2, 0, 32767)).addComponent(this.paymentTermsLabel, -2, 76, -2))
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addComponent(this.deliveryModeField, -1, -1, -2).addComponent(this.remarksField, -1, -1, -2).addComponent(this.destinationField, -1, -1, -2)
            .addComponent(this.deliveryTermsField, -1, -1, -2).addComponent(this.paymentTermsField, -1, -1, -2))
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup().addPreferredGap(ComponentPlacement.RELATED)
            .addComponent(this.otherDetailsButton).addGap(23, 23, 23)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.TRAILING)
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.totalTax1Label)
            .addComponent(this.totalTax2Label)).addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addComponent(this.tax1Search, -1, -1, 32767).addComponent(this.tax2Search, -2, -1, -2)))
            .addGroup(challanPanelLayout.createSequentialGroup().addComponent(this.printButton, -2, 76, -2)
            .addPreferredGap(ComponentPlacement.RELATED).addComponent(this.discountLabel)
            .addPreferredGap(ComponentPlacement.UNRELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.discountField, -2, 82, -2)
            .addComponent(this.grandTotalLabel, -2, 76, -2)))))
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addPreferredGap(ComponentPlacement.UNRELATED, -1, 32767).addComponent(this.totalAmountLabel, -2, 76, -2)
            .addGap(20, 20, 20)))
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING,
            challanPanelLayout.createSequentialGroup().addComponent(this.submitButton)
            .addPreferredGap(ComponentPlacement.RELATED).addComponent(this.cancelButton))
            .addGroup(Alignment.TRAILING,
            challanPanelLayout.createParallelGroup(Alignment.LEADING, false).addComponent(this.grandTotalField)
            .addComponent(this.tax1Field).addComponent(this.totalAmountField, -2, 141, -2).addComponent(this.tax2Field, -2, 142, -2))))
            .addGroup(Alignment.TRAILING,
            challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.dateLabel)
            .addComponent(this.issuedToLabel).addComponent(this.orderNoLabel).addComponent(this.itemNameLabel).addComponent(this.pcsLabel, -2, 34, -2)
            .addComponent(this.typeLabel, -2, 58, -2)).addGap(0, 0, 0)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup().addComponent(this.pcsField, -2, 87, -2)
            .addPreferredGap(ComponentPlacement.RELATED).addComponent(this.quantityLabel)
            .addPreferredGap(ComponentPlacement.RELATED).addComponent(this.quantityField, -2, 112, -2))
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addComponent(this.orderNoField, -2, -1, -2).addComponent(this.typeSearch, -1, 167, 32767).addComponent(this.itemSearch, -1, -1, 32767))
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup().addGap(3, 3, 3).addComponent(this.inwardCheckBox))
            .addGroup(challanPanelLayout.createSequentialGroup().addGap(10, 10, 10).addComponent(this.barcodeLabel))))
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.issuedToSearch, -2, 158, -2)
            .addComponent(this.dateFieldHolder, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addComponent(this.contactPersonLabel, -1, -1, 32767).addComponent(this.challanNumberLabel, -2, 86, -2)))))
            .addGroup(challanPanelLayout.createSequentialGroup().addComponent(this.inwardRemarksLabel)
            .addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.inwardRemarksField, -2, 255, -2)))
            .addGap(7, 7, 7)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.TRAILING)
            .addGroup(Alignment.LEADING,
            challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup().addGap(4, 4, 4)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.TRAILING)
            .addGroup(Alignment.LEADING,
            challanPanelLayout.createSequentialGroup().addGap(1, 1, 1).addComponent(this.inwardNoField, -2, 144, -2))
            .addGroup(Alignment.LEADING,
            challanPanelLayout.createSequentialGroup().addComponent(this.contactPersonSearch, -2, 124, -2)
            .addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.contactPersonCheckBox))).addGap(24, 24, 24)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.descriptionLabel)
            .addComponent(this.agentLabel)).addGap(49, 49, 49))
            .addGroup(Alignment.TRAILING,
            challanPanelLayout.createSequentialGroup().addComponent(this.creditPeriodLabel).addGap(40, 40, 40)))
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addGroup(challanPanelLayout.createSequentialGroup().addComponent(this.daysField, -2, 115, -2)
            .addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.daysLabel)).addComponent(this.addressField)
            .addComponent(this.agentSearch, -1, 159, 32767)).addGap(19, 19, 19))
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.barcodeField, -2, 139, -2)
            .addGroup(challanPanelLayout.createSequentialGroup().addComponent(this.unitLabel)
            .addPreferredGap(ComponentPlacement.UNRELATED, -1, 32767).addComponent(this.rateLabel)
            .addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.rateField, -2, 100, -2)))
            .addPreferredGap(ComponentPlacement.UNRELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(this.amountLabel, Alignment.TRAILING, -1, -1, 32767)
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.TRAILING, false)
            .addComponent(this.styleLabel, -1, -1, 32767).addComponent(this.availableStockLabel, -1, -1, 32767)).addGap(0, 0, 32767)))
            .addGap(18, 18, 18)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addGroup(challanPanelLayout.createSequentialGroup().addGap(9, 9, 9).addComponent(this.addButton)
            .addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.deleteButton, -2, 63, -2))
            .addComponent(this.stockField, Alignment.TRAILING)
            .addComponent(this.styleSearch, Alignment.TRAILING, -1, 166, 32767)
            .addComponent(this.amountField, Alignment.TRAILING)).addGap(13, 13, 13))))
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.itemTable, -2, 770, -2)
            .addComponent(this.separator, -2, 281, -2)).addGap(0, 0, 32767))).addContainerGap()));
      // linkSize with axis 0 (SwingConstants.HORIZONTAL) gives the issued-to lookup and the order
      // number field the same width.
      challanPanelLayout.linkSize(0, new Component[]{this.issuedToSearch, this.orderNoField});
      // Vertical rows from the top: date, challan number and agent; then issued-to, address and
      // contact person; then order number, inward and credit days. The item entry rows follow,
      // then the table, which takes the spare height. The footer rows come last, with the column
      // of totals and the Submit/Cancel buttons aligned on the right.
      challanPanelLayout.setVerticalGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup().addContainerGap()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.dateLabel)
            .addComponent(this.dateFieldHolder, -2, -1, -2).addComponent(this.challanNumberLabel).addComponent(this.inwardNoField, -2, -1, -2)
            .addComponent(this.agentLabel).addComponent(this.agentSearch, -2, -1, -2))
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.issuedToLabel)
            .addComponent(this.issuedToSearch, -2, -1, -2).addComponent(this.addressField, -2, -1, -2).addComponent(this.descriptionLabel)
            .addComponent(this.contactPersonLabel).addComponent(this.contactPersonSearch, -2, 23, -2).addComponent(this.contactPersonCheckBox))
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.orderNoLabel)
            .addComponent(this.orderNoField, -2, -1, -2).addComponent(this.inwardCheckBox))
            .addGroup(Alignment.TRAILING,
            challanPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.daysField, -2, -1, -2)
            .addComponent(this.daysLabel))).addComponent(this.creditPeriodLabel, Alignment.TRAILING))
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup().addGap(4, 4, 4).addComponent(this.separator, -2, 8, -2)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.itemNameLabel)
            .addComponent(this.itemSearch, -2, -1, -2).addComponent(this.barcodeLabel))
            .addComponent(this.stockField, Alignment.TRAILING, -2, -1, -2))
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.typeLabel, -2, 14, -2)
            .addComponent(this.typeSearch, -2, -1, -2).addComponent(this.styleLabel).addComponent(this.styleSearch, -2, -1, -2))
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.rateField, -2, -1, -2)
            .addComponent(this.amountLabel).addComponent(this.amountField, -2, -1, -2)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.pcsLabel)
            .addComponent(this.pcsField, -2, -1, -2).addComponent(this.quantityLabel).addComponent(this.quantityField, -2, -1, -2)
            .addComponent(this.unitLabel).addComponent(this.rateLabel))).addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.inwardRemarksLabel)
            .addComponent(this.inwardRemarksField, -2, -1, -2).addComponent(this.addButton).addComponent(this.deleteButton)))
            .addGroup(challanPanelLayout.createSequentialGroup().addGap(18, 18, 18)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.barcodeField, -2, -1, -2)
            .addComponent(this.availableStockLabel)))).addPreferredGap(ComponentPlacement.RELATED)
            .addComponent(this.itemTable, -1, -1, 32767).addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.paymentTermsLabel)
            .addComponent(this.paymentTermsField, -2, -1, -2).addComponent(this.totalAmountLabel))
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.deliveryTermsLabel, -2, 17, -2)
            .addComponent(this.deliveryTermsField, -2, -1, -2)).addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.destinationLabel)
            .addComponent(this.destinationField, -2, -1, -2)).addGap(5, 5, 5)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.grandTotalLabel)
            .addComponent(this.deliveryModeField, -2, -1, -2).addComponent(this.deliveryModeLabel).addComponent(this.otherDetailsButton))
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.remarksLabel)
            .addComponent(this.remarksField, -2, -1, -2).addComponent(this.printButton, -2, 23, -2).addComponent(this.discountField, -2, -1, -2)
            .addComponent(this.discountLabel)))
            .addGroup(challanPanelLayout.createSequentialGroup()
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.tax1Search, -2, -1, -2)
            .addComponent(this.totalTax1Label)).addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.totalTax2Label)
            .addComponent(this.tax2Search, -2, -1, -2)))).addGap(9, 9, 9))
            .addGroup(Alignment.TRAILING,
            challanPanelLayout.createSequentialGroup().addComponent(this.totalAmountField, -2, -1, -2)
            .addPreferredGap(ComponentPlacement.RELATED).addComponent(this.tax1Field, -2, -1, -2)
            .addPreferredGap(ComponentPlacement.RELATED).addComponent(this.tax2Field, -2, -1, -2)
            .addPreferredGap(ComponentPlacement.RELATED).addComponent(this.grandTotalField, -2, -1, -2)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(challanPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.submitButton)
            .addComponent(this.cancelButton)).addContainerGap()))));
      // linkSize with axis 1 (SwingConstants.VERTICAL) gives these three fields the same height.
      challanPanelLayout.linkSize(1, new Component[]{this.amountField, this.deliveryModeField, this.paymentTermsField});
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // The outer layout keeps the challan panel at its preferred width on the left and lets it
      // fill the available height.
      layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.challanPanel, -2, -1, -2).addContainerGap(-1, 32767)));
      layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addComponent(this.challanPanel, -1, -1, 32767).addGap(0, 0, 0)));
      // Item and ledger names are loaded into the lookups that were created with empty lists.
      // reloadItems and reloadLedgers repeat these calls when the cached lists change.
      this.itemSearch.setItems(BillCalculator.getItemNames());
      this.issuedToSearch.setItems(AccountListProvider.getInstance().getAccountNames(false));
      // Key code 83 with modifier 2 is Ctrl+S. Focus moves to Submit first, but the focus-lost
      // handlers (amount, discount, days) run only later, so the taxes and grand total are
      // recalculated here before save reads the fields.
      KeyStroke submitKS = KeyStroke.getKeyStroke(83, 2);
      ActionListener saveListner = arg0 -> {
         thisForm.submitButton.requestFocus();
         thisForm.calculateTax1();
         thisForm.save();
      };
      // Condition 2 is JComponent.WHEN_IN_FOCUSED_WINDOW, so each shortcut fires wherever focus is
      // inside the window, not only when its button has focus.
      this.submitButton.registerKeyboardAction(saveListner, submitKS, 2);
      // Ctrl+W (key code 87) asks whether to close the form.
      KeyStroke cancelKS = KeyStroke.getKeyStroke(87, 2);
      ActionListener cancelListner = arg0 -> {
         thisForm.confirmClose();
      };
      this.cancelButton.registerKeyboardAction(cancelListner, cancelKS, 2);
      // Ctrl+Y (key code 89) deletes the selected row, subject to the same Add-caption guard as
      // the Delete button.
      KeyStroke deleteKS = KeyStroke.getKeyStroke(89, 2);
      ActionListener deleteListner = arg0 -> {
         thisForm.deleteItem();
      };
      this.deleteButton.registerKeyboardAction(deleteListner, deleteKS, 2);
      // Ctrl+F1 (key code 112) moves focus to Add and then adds or modifies the line. The entry
      // fields are read as they stand at that moment.
      KeyStroke addItemKS = KeyStroke.getKeyStroke(112, 2);
      ActionListener addItemListner = arg0 -> {
         thisForm.addButton.requestFocus();
         thisForm.addOrModifyItem();
      };
      this.addButton.registerKeyboardAction(addItemListner, addItemKS, 2);
      // Ctrl+R (key code 82) jumps to the footer remarks field.
      KeyStroke setremarksKS = KeyStroke.getKeyStroke(82, 2);
      ActionListener setremarksListner = arg0 -> {
         thisForm.remarksField.requestFocus();
      };
      this.remarksField.registerKeyboardAction(setremarksListner, setremarksKS, 2);
      // Both lookups that take typed names get the same editor configuration from BillCalculator,
      // with the flag true.
      BillCalculator.configureEditor(this.itemSearch.editor, true);
      BillCalculator.configureEditor(this.issuedToSearch.editor, true);
      // Agent names come from the cached agent data. reloadAgents and reloadLedgers refresh the
      // agent lookup from the same source.
      this.agentSearch.setItems(AccountListProvider.getInstance().getAgentNames(AppCache2.getInstance().getAgentData()));
      // Entry defaults show three decimals for quantity and two for rate and amount. Print stays
      // disabled until an existing non-inward challan is loaded.
      this.quantityField.setText("0.000");
      this.rateField.setText("0.00");
      this.amountField.setText("0.00");
      this.inwardNoField.setEditable(false);
      this.addressField.setEditable(false);
      this.printButton.setEnabled(false);
      // The table is given the same Vector object as challanItems, so later changes to the Vector
      // need only setData to appear.
      this.itemTable.setModelHandler(this);
      this.itemTable.setEventHandler(this);
      this.challanItems = new Vector();
      this.itemTable.setData(this.challanItems);
      this.itemTable.setEnabled(true);
      // Type and style default to "General". That is the value getValueAt shows for an id of 0 and
      // the one typeActionPerformed falls back to.
      this.typeSearch.setSelectedText("General");
      this.styleSearch.setSelectedText("General");
      this.typeSearch.setItems(ClientDataCache.getInstance().getTypeNames());
      this.styleSearch.setItems(ClientDataCache.getInstance().getStyleNames());
      // BillCalculator fills each tax lookup, with the flag true for tax 1 and false for tax 2.
      BillCalculator.getInstance().loadTaxes(this.tax1Search, true);
      BillCalculator.getInstance().loadTaxes(this.tax2Search, false);
      this.pcsField.setText("1");
      // Pcs defaults to 1 and gets a numeric-only key listener. addOrModifyItem still rejects a
      // value of zero or less.
      this.pcsField.addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
      this.typeLabel.setText(Translator.getInstance().getLabel("Type"));
      this.styleLabel.setText(Translator.getInstance().getLabel("Style"));
      this.totalTax1Label.setText(Translator.getInstance().getLabel("Tax-1"));
      this.totalTax2Label.setText(Translator.getInstance().getLabel("Tax-2"));
      // The stored "Challan_contact_person" flag, default false, picks the contact person mode.
      // Checked loads one global contact list now; unchecked leaves the list to be filled per
      // ledger. contactPersonCheckActionPerformed saves the flag under the same key, and save and
      // loadChallan branch on the checkbox the same way.
      if (SettingsStore.getInstance().isEnabledOrDefault("Challan_contact_person", false)) {
         this.contactPersonCheckBox.setSelected(true);
         this.contactPersonSearch.setItems(AccountListProvider.getInstance().getContactPersons());
      } else {
         this.contactPersonCheckBox.setSelected(false);
      }

   }

   /**
    * Appends the rows supplied by the parent window's Excel copy and recalculates. A null or empty
    * result adds nothing, but the table, the total and the taxes are still refreshed.
    */
   public final void importFromExcel() {
      Vector result = this.parentWindow.ChallanDetailsFromExcelDataCopy();
      if (result != null && result.size() > 0) {
         this.challanItems.addAll(result);
      }

      this.itemTable.setData(this.challanItems);
      this.totalAmount();
      this.calculateTax1();
   }

   /**
    * Refreshes the issued-to names and the agent lookup after ledgers change elsewhere.
    */
   public final void reloadLedgers() {
      this.issuedToSearch.setItems(AccountListProvider.getInstance().getAccountNames(false));
      this.agentSearch.refresh(AppCache2.getInstance().getAgentData());
   }

   public final void reloadItems() {
      this.itemSearch.setItems(BillCalculator.getItemNames());
   }

   /**
    * Keeps the item lookup from holding a name that is not a known item. After the names are
    * refreshed, non-empty text that is not a value of the cached item-name map clears the item,
    * the unit label and the stock. Empty text is left alone, and any exception from the lookup is
    * ignored so that leaving the field never fails.
    */
   public final void onItemFocusLost() {
      this.itemSearch.setItems(BillCalculator.getItemNames());
      if (this.itemSearch.getSelectedText().trim().length() != 0) {
         try {
            if (!ClientDataCache.getInstance().getItemNameMap().containsValue(this.itemSearch.getSelectedText())) {
               this.itemSearch.setSelectedText("");
               this.unitLabel.setText("");
               this.stockField.setText("");
            }
         } catch (Exception e) {
            ;
         }

      }
   }

   /**
    * Sets the amount from the absolute quantity and rate. Quantity is parsed with the current
    * unitId; rate and result use the cache's amount decimals. For example, quantity 2.5 and rate
    * 40 give 100, written as 100.00 with two amount decimals. Any parse failure shows an error and
    * resets the amount to 0.00.
    */
   final void recalculateAmount() {
      try {
         BigDecimal quantity = this.calculator.parse(this.unitId, this.quantityField.getText()).abs();
         BigDecimal rate = this.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), this.rateField.getText()).abs();
         BigDecimal grossAmount = rate.multiply(quantity);
         this.amountField.setText(this.calculator.round(ClientDataCache.getInstance().getAmountDecimals(), grossAmount).toString());
      } catch (Exception e) {
         MessageDialogs.showError((java.awt.Component)this, (Object)"Enter valid values quantity & rate.");
         this.amountField.setText("0.00");
      }

   }

   /**
    * Submit is re-enabled before the question, so declining to close leaves a form that can be
    * saved again, even after a previous save disabled the button. Only a result of 0 from the
    * confirm dialog closes the parent window.
    */
   final void confirmClose() {
      this.submitButton.setEnabled(true);
      int confirm = MessageDialogs.confirm((Component)this.parentWindow, (Object)"Do you want to close this Form ", "cancel");
      if (confirm == 0) {
         this.parentWindow.close();
      }

   }

   /**
    * Creates the message lazily for a new entry and keeps it in challan, so save and the
    * other-details dialog work on one object. In edit mode it returns whatever loadChallan stored
    * and never creates one.
    */
   public final ChallanMessage getChallan() {
      if (!this.editMode && this.challan == null) {
         this.challan = new ChallanMessage();
      }

      return this.challan;
   }

   /**
    * The checks run in a fixed order, and each failure returns without sending. Total quantity
    * must be non-zero, and every row's item id must still resolve. No row may be half-modified,
    * and credit days must be numeric. The date must fall in the financial year, and a non-"A"
    * access level needs permission when editing. Then the header fields, delivery details, taxes
    * and displayed totals are copied into the message. It goes to updateChallan or saveChallan,
    * and Submit is disabled.
    */
   final void save() {
      BigDecimal totalTax = new BigDecimal("0.00");
      BigDecimal totalQuantity = null;

      // totalQuantity returns text. If that text cannot be parsed, the total is treated as zero
      // and the zero-quantity error is shown.
      try {
         totalQuantity = new BigDecimal(this.totalQuantity());
      } catch (Exception e) {
         totalQuantity = new BigDecimal("0.00");
      }

      if (totalQuantity.compareTo(new BigDecimal("0.00")) == 0) {
         MessageDialogs.showError((java.awt.Component)this, "The Quantity cannot be zero ");
      } else {
         new ChallanItem();
         String missingItem;
         // A row whose item id no longer resolves blocks saving until the user deletes that row
         // and enters it again.
         if ((missingItem = this.findMissingItem()) != null) {
            MessageDialogs.showError((java.awt.Component)this, "Item " + missingItem + " not exist. Please delete this entry from Voucher and Re-Enter it");
         } else if (this.addButton.getText().trim().equals("Modify")) {
            MessageDialogs.showInfo(this, "Please enter the modified values");
            this.addButton.requestFocus();
         } else if (!ValidationHelper.isValidNumber(this.daysField.getText())) {
            this.daysField.requestFocus();
            this.daysField.selectAll();
         } else {
            String message = "Enter Date Between the Current Finanicial Year ";
            boolean dateVal = this.calculator.isInFinancialYear(this.dateFieldHolder.getDate());
            if (!dateVal) {
               MessageDialogs.showError((java.awt.Component)this, message);
            } else {
               // Users with access level "A" skip this check. Others may modify only when
               // BillCalculator.isModificationAllowed(null) returns true.
               if (this.editMode && !ClientDataCache.getInstance().getAccessLevel().equals("A")) {
                  BillCalculator.getInstance();
                  boolean achallan = BillCalculator.isModificationAllowed((Date)null);
                  if (!achallan) {
                     MessageDialogs.showError((java.awt.Component)this, "Modification not allow");
                     return;
                  }
               }

               ChallanMessage challanMessage = this.getChallan();
               // The message receives the panel's item Vector. The loop sums each row's amount
               // into totalTax, which is set as the total before the displayed total replaces it
               // below.
               challanMessage.setItems(this.challanItems);

               for(int i = 0; i < this.challanItems.size(); ++i) {
                  totalTax = totalTax.add(((ChallanItem)this.challanItems.elementAt(i)).getAmount());
               }

               try {
                  // ValueFormatter normalizes the date before it is stored. A failure aborts the
                  // save with a message.
                  challanMessage.setDate(ValueFormatter.normalizeDate(this.dateFieldHolder.getDate()));
               } catch (Exception e) {
                  MessageDialogs.showError((java.awt.Component)this, "Enter the valid date");
                  return;
               }

               // The ledger is resolved by the exact text of the issued-to lookup. Text that names
               // no ledger stops the save.
               LedgerAccount issuedTo = this.service.getMessageByName(this.issuedToSearch.getSelectedText());
               if (issuedTo == null) {
                  MessageDialogs.showError((java.awt.Component)this, "Please select Ledger First");
                  return;
               }
               challanMessage.setLedgerId(issuedTo.getId());
               challanMessage.setOrderNo(this.orderNoField.getText());

               // The contact person id stays 0 when the lookup is empty. With the checkbox
               // checked, the name is looked up in the global contact cache. Unchecked, it is
               // resolved by name within the issued-to ledger, whose id comes from the cache's
               // name map.
               boolean contactCheckBoxStatus = this.contactPersonCheckBox.isSelected();
               long contactPersonId = 0L;
               if (!this.contactPersonSearch.getSelectedText().isEmpty()) {
                  if (contactCheckBoxStatus) {
                     contactPersonId = AppCache2.getInstance().getContactPerson(this.contactPersonSearch.getSelectedText()).getId();
                  } else {
                     ContactPersonLookup.getInstance();
                     contactPersonId = ContactPersonLookup.getContactPersonId(this.contactPersonSearch.getSelectedText(), ClientDataCache.getInstance().getLedgerAccountsByName().get(this.issuedToSearch.getSelectedText()).getId());
                  }
               }

               challanMessage.setContactPersonId(contactPersonId);

               // Empty credit days are stored as 0. Text that Long.parseLong rejects stops the
               // save with a message.
               try {
                  if (this.daysField.getText().length() == 0) {
                     challanMessage.setCreditDays(0L);
                  } else {
                     challanMessage.setCreditDays(Long.parseLong(this.daysField.getText()));
                  }
               } catch (NumberFormatException e) {
                  MessageDialogs.showError((java.awt.Component)this, "Enter the valid No of Days");
                  return;
               }

               // Empty text in each optional field is stored as null rather than as an empty
               // string. Payment terms, delivery mode, destination and delivery terms go into the
               // message's delivery details; remarks go onto the message itself.
               if (this.paymentTermsField.getText().length() == 0) {
                  challanMessage.getDeliveryDetails().setPaymentTerms((String)null);
               } else {
                  challanMessage.getDeliveryDetails().setPaymentTerms(this.paymentTermsField.getText());
               }

               // An empty agent stores id 0. Otherwise the trimmed name is resolved through the
               // service and that ledger's id is used.
               if (this.agentSearch.getSelectedText().trim().length() == 0) {
                  challanMessage.setAgentId(0L);
               } else {
                  challanMessage.setAgentId(this.service.getMessageByName(this.agentSearch.getSelectedText().trim()).getId());
               }

               if (this.remarksField.getText().length() == 0) {
                  challanMessage.setRemarks((String)null);
               } else {
                  challanMessage.setRemarks(this.remarksField.getText());
               }

               if (this.deliveryModeField.getText().length() == 0) {
                  challanMessage.getDeliveryDetails().setDeliveryMode((String)null);
               } else {
                  challanMessage.getDeliveryDetails().setDeliveryMode(this.deliveryModeField.getText());
               }

               if (this.destinationField.getText().length() == 0) {
                  challanMessage.getDeliveryDetails().setDestination((String)null);
               } else {
                  challanMessage.getDeliveryDetails().setDestination(this.destinationField.getText());
               }

               if (this.deliveryTermsField.getText().length() == 0) {
                  challanMessage.getDeliveryDetails().setDeliveryTerms((String)null);
               } else {
                  challanMessage.getDeliveryDetails().setDeliveryTerms(this.deliveryTermsField.getText());
               }

               // The parent window is told whether this is an update or a new entry before the
               // message is sent. Edits also set the modify-request flag on the message.
               if (this.editMode) {
                  this.parentWindow.setChallanUpdatedEntered(true);
                  challanMessage.setModifyRequest(true);
               } else {
                  this.parentWindow.setChallanEntered(true);
               }

               // The inward number is copied only for inward challans. Otherwise the field holds
               // the displayed challan number and is not copied.
               challanMessage.setInward(this.inwardCheckBox.isSelected());
               if (this.inwardCheckBox.isSelected()) {
                  challanMessage.setInwardNo(this.inwardNoField.getText());
               }

               // Discount is parsed from the displayed field, which may hold a round-off figure
               // written by totalAmountAndTaxes.
               challanMessage.setDiscount(this.calculator.toAmount(this.discountField.getText()));
               this.challan = challanMessage;
               this.challan.setTotalAmount(totalTax);
               // A slot showing "NA" stores tax id 0. Otherwise the stored id is the one
               // calculateTax1 or calculateTax2 last resolved.
               if (!this.tax1Search.getSelectedText().trim().equals("NA")) {
                  this.challan.setTax1Id(this.tax1Id);
               } else {
                  this.challan.setTax1Id(0L);
               }

               if (!this.tax2Search.getSelectedText().trim().equals("NA")) {
                  this.challan.setTax2Id(this.tax2Id);
               } else {
                  this.challan.setTax2Id(0L);
               }

               // The stored totals are parsed from the display fields, so they reflect the most
               // recent run of the total and tax methods rather than being computed here.
               this.challan.setTotalAmount(this.calculator.toAmount(this.totalAmountField.getText()));
               this.challan.setTax1Amount(this.calculator.toAmount(this.tax1Field.getText()));
               this.challan.setTax2Amount(this.calculator.toAmount(this.tax2Field.getText()));
               this.challan.setGrandTotal(this.calculator.toAmount(this.grandTotalField.getText()));
               // The message is marked complete before it is sent.
               this.challan.setEntryComplete(true);
               // Edits pass the modification-allowed flag on to updateChallan; new entries go to
               // saveChallan.
               if (this.editMode) {
                  BillCalculator.getInstance();
                  this.service.updateChallan(challanMessage, BillCalculator.isModificationAllowed((Date)null));
               } else {
                  this.service.saveChallan(challanMessage);
               }

               // Submit stays disabled after sending until clearForm or confirmClose enables it
               // again. This keeps a second click from sending the same entry twice.
               this.setSubmitEnabled(false);
            }
         }
      }

   }

   /**
    * Deletes only while the caption reads "Add", so a row loaded for modification cannot be
    * removed while it is being edited. With no selection (-1) nothing happens. Otherwise the row
    * at the selected index is removed from the Vector, the grid is refreshed, and totals and taxes
    * are recalculated. Exceptions are reported as a failed delete.
    */
   final void deleteItem() {
      if ("Add".equals(this.addButton.getText())) {
         try {
            int selectedRow = this.itemTable.getSelectedRow();
            if (selectedRow != -1) {
               try {
                  if (this.itemTable.getSelectedRow() < 0) {
                     MessageDialogs.showError((java.awt.Component)this, "The Delete operation Cannot be performed");
                     return;
                  }

                  this.challanItems.remove(this.itemTable.getSelectedRow());
                  this.itemTable.setData(this.challanItems);
                  this.totalQuantity();
                  this.totalAmount();
                  this.calculateTax1();
               } catch (Exception e) {
                  MessageDialogs.showError((java.awt.Component)this, "The Delete operation Cannot be performed");
               }
            }
         } catch (Exception e) {
            MessageDialogs.showError((java.awt.Component)this, "The Delete operation Cannot be performed");
         }

      }
   }

   /**
    * Validates the entry row, then either appends a new ChallanItem or rewrites the selected one,
    * depending on the Add button's caption. The item must be non-empty, the raw quantity times
    * rate non-zero and pcs above zero. The item must resolve by name and the parsed quantity must
    * be non-zero. Text that BigDecimal or Integer.parseInt cannot read raises
    * NumberFormatException, which is reported as a data-entry error with nothing changed.
    */
   final void addOrModifyItem() {
      try {
         if (this.itemSearch.getSelectedText().trim().length() == 0) {
            MessageDialogs.showError((java.awt.Component)this, "Please select an item account");
            this.itemSearch.requestFocus();
         } else {
            BigDecimal grossAmount;
            // The raw product uses plain BigDecimal parsing and is later rounded to amount
            // decimals as the row amount. For example, quantity 2.5 and rate 40.00 give 100.000,
            // stored as 100.00 with two decimals.
            if ((grossAmount = (new BigDecimal(this.quantityField.getText())).multiply(new BigDecimal(this.rateField.getText()))).compareTo(new BigDecimal("0.00")) == 0) {
               MessageDialogs.showError((java.awt.Component)this, "Amount Cannot be Zero");
               this.quantityField.requestFocus();
            } else if (this.itemSearch.getSelectedText().trim().length() == 0) {
               MessageDialogs.showError((java.awt.Component)this, "Please select an item account");
               this.itemSearch.requestFocus();
            } else if (this.calculator.parseInt(this.pcsField.getText().trim()) <= 0) {
               MessageDialogs.showWarning(this.parentWindow, "Please Enter Packs.");
               this.pcsField.requestFocus();
            } else {
               String itemName = this.itemSearch.getSelectedText().trim();
               StockItem item = this.service.getEntryByName(this.itemSearch.getSelectedText());
               if (item == null) {
                  MessageDialogs.showError((java.awt.Component)this, "Please select an item account");
                  this.itemSearch.requestFocus();
                  return;
               }
               // The item's unit code becomes unitId, so the quantity is parsed with that unit's
               // decimals. The item's unit name, held in billDate, is copied onto the row.
               this.unitId = this.service.getStatusCodeByRecord(item.getId());
               String billDate = item.getUnitName();
               BigDecimal quantity = this.calculator.parse(this.unitId, this.quantityField.getText());
               if (itemName.length() == 0 || quantity.compareTo(new BigDecimal("0.00")) == 0) {
                  MessageDialogs.showError((java.awt.Component)this.parentWindow, "Quantity cannot be zero");
                  return;
               }

               BigDecimal rate = this.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), this.rateField.getText());
               // Add path: the new row takes the item, unit, quantity, rate and rounded amount. It
               // also takes the type and style ids resolved by trimmed name, the remarks, entry
               // flag "E" and the pieces. The last row is then selected. Quantity, amount, remarks
               // and pcs are reset, while item, type, style and rate are kept for the next line.
               if ("Add".equals(this.addButton.getText())) {
                  ChallanItem modifyItem = new ChallanItem();
                  modifyItem.setItemName(itemName);
                  modifyItem.setUnitName(billDate);
                  modifyItem.setQuantity(quantity);
                  modifyItem.setRate(rate);
                  modifyItem.setAmount(this.calculator.round(ClientDataCache.getInstance().getAmountDecimals(), grossAmount));
                  modifyItem.setItemId(item.getId());
                  modifyItem.setUnitId(item.getUnitId());
                  modifyItem.setTypeId(this.service.getRecordIdByName(this.typeSearch.getSelectedText().trim()));
                  modifyItem.setStyleId(this.service.getLedgerIdByName(this.styleSearch.getSelectedText().trim()));
                  modifyItem.setRemarks(this.inwardRemarksField.getText());
                  modifyItem.setEntryFlag("E");
                  modifyItem.setPieces(Integer.valueOf(Integer.parseInt(this.pcsField.getText())));
                  this.challanItems.add(modifyItem);
                  this.itemTable.setData(this.challanItems);
                  this.itemTable.selectLastRow();
                  this.quantityField.setText(this.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), "0.0").toString());
                  this.amountField.setText(this.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), "0.0").toString());
                  this.inwardRemarksField.setText("");
                  this.pcsField.setText("1");
               } else {
                  ChallanItem modifyItem = (ChallanItem)this.challanItems.elementAt(this.itemTable.getSelectedRow());
                  modifyItem.setItemName(itemName);
                  modifyItem.setUnitName(billDate);
                  modifyItem.setQuantity(quantity);
                  modifyItem.setRate(rate);
                  modifyItem.setRemarks(this.inwardRemarksField.getText());
                  modifyItem.setAmount(this.calculator.round(ClientDataCache.getInstance().getAmountDecimals(), grossAmount));
                  modifyItem.setTypeId(this.service.getRecordIdByName(this.typeSearch.getSelectedText()));
                  modifyItem.setStyleId(this.service.getLedgerIdByName(this.styleSearch.getSelectedText()));
                  modifyItem.setEntryFlag("E");
                  modifyItem.setItemId(item.getId());
                  modifyItem.setUnitId(item.getUnitId());
                  modifyItem.setPieces(Integer.valueOf(Integer.parseInt(this.pcsField.getText())));
                  this.itemTable.updateRows();
                  this.itemTable.setEnabled(true);
                  this.quantityField.setText(this.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), "0.0").toString());
                  this.amountField.setText(this.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), "0.0").toString());
                  this.inwardRemarksField.setText("");
                  this.pcsField.setText("");
                  this.deleteButton.setEnabled(true);
                  this.addButton.setText("Add");
                  this.printButton.setEnabled(false);
               }

               // Both paths end by recomputing totals and taxes and returning focus to the item
               // lookup.
               this.totalQuantity();
               this.totalAmount();
               this.calculateTax1();
               this.itemSearch.requestFocus();
            }
         }
      } catch (NumberFormatException e) {
         MessageDialogs.showError((java.awt.Component)this.itemTable, "Error in data entry");
      }

   }

   /**
    * Shows a supplied rate in black text, rounded to amount decimals and made absolute.
    * itemActionPerformed paints the field blue for a rate taken from the item. A null rate leaves
    * the field unchanged.
    */
   public final void setRate(BigDecimal rate) {
      if (rate != null) {
         this.rateField.setForeground(Color.BLACK);
         this.rateField.setText(this.calculator.round(ClientDataCache.getInstance().getAmountDecimals(), rate).abs().toString());
      }

   }

   /**
    * Prints the current challan field at once, with print mode on. The Print button is enabled
    * only for a loaded non-inward challan.
    */
   public final void printChallan() {
      ChallanPrinter printer = new ChallanPrinter(this.challan);
      printer.setPrintMode(true);
      printer.print();
   }

   /**
    * Returns the form to a blank new entry. Rows, header, delivery and item fields are cleared,
    * taxes go back to "NA" and totals to zero. challan is dropped so that getChallan builds a
    * fresh message. The date is reset to today only when leaving edit mode; because editMode is
    * read before setEditMode(false), a run of new entries keeps the date last typed.
    */
   public final void clearForm() {
      if (this.challanItems != null) {
         this.challanItems.clear();
      }

      this.paymentTermsField.setText("");
      this.remarksField.setText("");
      this.deliveryModeField.setText("");
      this.destinationField.setText("");
      this.deliveryTermsField.setText("");
      this.daysField.setText("");
      this.orderNoField.setText("");
      this.inwardNoField.setText("");
      this.addressField.setText("");
      this.stockField.setText("0.00");
      this.quantityField.setText("0.000");
      this.rateField.setText("0.00");
      this.amountField.setText("0.00");
      this.discountField.setText("0.00");
      this.itemSearch.setSelectedText("");
      this.issuedToSearch.setSelectedText("");
      this.agentSearch.setSelectedText("");
      this.typeSearch.setSelectedText("General");
      this.styleSearch.setSelectedText("General");
      this.setSubmitEnabled(true);
      if (this.editMode) {
         this.dateFieldHolder.setDate(ValueFormatter.normalizeDate(new Date()));
      }

      this.setEditMode(false);
      this.printButton.setEnabled(false);
      this.addButton.setText("Add");
      this.itemTable.setData(this.challanItems);
      this.itemTable.setEnabled(true);
      this.dateFieldHolder.requestFocus();
      this.inwardRemarksField.setText("");
      this.inwardCheckBox.setSelected(false);
      this.pcsField.setText("1");
      this.tax1Search.setSelectedText("NA");
      this.tax2Search.setSelectedText("NA");
      this.tax1Field.setText("0.00");
      this.tax2Field.setText("0.00");
      this.totalAmountField.setText("0.00");
      this.grandTotalField.setText("0.00");
      this.challan = null;
   }

   /**
    * Replaces the rows with items from a loaded challan. Each row's unit is resolved to set its
    * unit name and unitId, and its quantity is rounded to that unit's decimals. Quantity, rate,
    * amount and pieces are all made absolute. A null list only clears the grid, without
    * recalculating totals.
    */
   public final void loadItems(Vector items) {
      if (this.challanItems != null) {
         this.challanItems.clear();
      }

      if (items != null) {
         for(int i = 0; i < items.size(); ++i) {
            ChallanItem item = (ChallanItem)items.elementAt(i);
            ItemGroup unitDetail = this.service.getUnitById(item.getUnitId());
            // After the loop, unitId holds the unit code of the last row.
            this.unitId = unitDetail.getUnitCode();
            item.setUnitName(unitDetail.getUnitName());
            item.setQuantity(this.calculator.round(this.unitId, item.getQuantity()).abs());
            BigDecimal rate = item.getRate();
            item.setRate(AdcNumberFormatter.getDefault().setAmount(rate).abs());
            BigDecimal grossAmount = item.getAmount();
            item.setAmount(AdcNumberFormatter.getDefault().setAmount(grossAmount).abs());
            item.setPieces(Integer.valueOf(Math.abs(item.getPieces().intValue())));
            this.challanItems.add(item);
            this.itemTable.setData(this.challanItems);
         }

         this.itemTable.setData(this.challanItems);
         this.totalQuantity();
         this.totalAmount();
         this.calculateTax1();
      }

      this.itemTable.setData(this.challanItems);
   }

   /**
    * Appends rows only when source is exactly "BARCODE" and the list is non-null. Any other call
    * just recalculates and refreshes with the current rows. A null challanItems is replaced by a
    * new Vector first.
    */
   public final void addBarcodeItems(Vector items, String source) {
      if (this.challanItems == null) {
         this.challanItems = new Vector();
      }

      if (source != null && source.equals("BARCODE") && items != null) {
         this.challanItems.addAll(items);
      }

      this.totalQuantity();
      this.totalAmount();
      this.calculateTax1();
      this.itemTable.setData(this.challanItems);
   }

   /**
    * Returns the name of the first row whose item id no longer resolves through the service, or
    * whose lookup throws. null means every row resolves or there are no rows.
    */
   private String findMissingItem() {
      if (this.challanItems != null && this.challanItems.size() > 0) {
         for(int i = 0; i < this.challanItems.size(); ++i) {
            ChallanItem item = (ChallanItem)this.challanItems.elementAt(i);

            try {
               StockItem stockItem;
               if ((stockItem = this.service.getItemById(item.getItemId())) == null) {
                  return item.getItemName();
               }
            } catch (Exception e) {
               e.printStackTrace();
               return item.getItemName();
            }
         }
      }

      return null;
   }

   /**
    * Looks up the rate for the selected item and issued-to ledger, passing the type and style ids
    * and true for a non-inward challan. Both names must resolve to records with ids above zero;
    * otherwise rate and pcs stay as they are. On success pcs is reset to 1.
    */
   final void updateRate() {
      StockItem item = this.service.getEntryByName(this.itemSearch.getSelectedText().trim());
      LedgerAccount stockDebtor;
      if ((stockDebtor = this.service.getMessageByName(this.issuedToSearch.getSelectedText().trim())) != null && item != null && stockDebtor.getId() > 0L && item.getId() > 0L) {
         BillCalculator.getInstance();
         BigDecimal rate = BillCalculator.getRate(item.getId(), this.service.getRecordIdByName(this.typeSearch.getSelectedText()), this.service.getLedgerIdByName(this.styleSearch.getSelectedText()), !this.inwardCheckBox.isSelected());
         this.rateField.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
         this.pcsField.setText("1");
      }

   }

   /**
    * Recomputes tax 1 from the selected tax and then runs calculateTax2, which ends by refreshing
    * the grand total. An empty, null or "NA" selection zeroes the field and the stored id and
    * type. The exception is the conflict branch above, which zeroes both taxes and refreshes the
    * grand total directly.
    */
   final void calculateTax1() {
      if (this.tax1Search.getSelectedText() != null && !this.tax1Search.getSelectedText().trim().isEmpty() && !this.tax1Search.getSelectedText().trim().equals("NA")) {
         TaxRate2 tax1 = ClientDataCache.getInstance().getTaxesByName().get(this.tax1Search.getSelectedText());
         // Types 5 and 6 skip the conflict check. For other types a conflict with tax 2 zeroes
         // both taxes, refreshes the grand total and stops.
         if (tax1.getTaxType() != 5L && tax1.getTaxType() != 6L && BillCalculator.isTaxConflict(this.tax1Search, this.tax2Search)) {
            this.tax1Field.setText("0.00");
            this.tax2Field.setText("0.00");
            this.totalAmountAndTaxes();
            return;
         }

         // The resolved id and type are kept in the fields; save stores the id.
         this.tax1Id = tax1.getId();
         this.tax1Type = tax1.getTaxType();
         tax1.getAmount();
         new BigDecimal(0);
         // A type 5 or 6 tax whose rate compares equal to null through ValueFormatter.compare gets
         // an editable field and no computed value, so its amount is keyed by hand. Every other
         // tax is computed and its field locked.
         if (this.tax1Type != 5L && this.tax1Type != 6L || ValueFormatter.compare(tax1.getRate(), null) != 0) {
            this.tax1Field.setEditable(false);

            try {
               BigDecimal tax1Val;
               // Basis "A" treats the rate as a percentage of the total amount: a total of 1000.00
               // at rate 5 gives 50. Any other basis multiplies the total quantity by the rate: 20
               // units at 2.5 give 50. totalAmount also rewrites the total field here.
               if (tax1.getBasis().equals("A")) {
                  tax1Val = ValueFormatter.normalize(this.totalAmount());
                  tax1Val = tax1Val.multiply(ValueFormatter.normalize(tax1.getRate())).divide(new BigDecimal(100));
               } else {
                  tax1Val = ValueFormatter.toDecimal(this.totalQuantity());
                  tax1Val = tax1Val.multiply(ValueFormatter.normalize(tax1.getRate()));
               }

               // Type 5 taxes are negated, so the 50 in the example becomes -50 and reduces the
               // net amount.
               if (this.tax1Type == 5L) {
                  tax1Val = tax1Val.negate();
               }

               this.tax1Field.setText(AdcNumberFormatter.getDefault().setAmount(tax1Val).toString());
            } catch (Exception e) {
               this.tax1Field.setText("0.00");
               this.calculateTax2();
            }
         } else {
            this.tax1Field.setEditable(true);
         }
      } else {
         this.tax1Field.setText("0.00");
         this.tax1Id = 0L;
         this.tax1Type = 0L;
         this.tax1Field.setEditable(false);
      }

      this.calculateTax2();
   }

   /**
    * Computes tax 2 after tax 1 because BillCalculator.computeTax2 receives the tax 1 amount read
    * from its field. It also receives the total amount, the total quantity, the tax name and the
    * invoice-match result looked up for the issued-to ledger. It follows the same empty/"NA" and
    * type 5/6 rules as tax 1 and finishes by refreshing the grand total.
    */
   final void calculateTax2() {
      if (this.tax2Search.getSelectedText() != null && !this.tax2Search.getSelectedText().trim().isEmpty() && !this.tax2Search.getSelectedText().trim().equals("NA")) {
         TaxRate2 tax2 = ClientDataCache.getInstance().getTaxesByName().get(this.tax2Search.getSelectedText());
         // Unlike the tax 1 branch, a conflict here zeroes only tax 2 and returns without
         // refreshing the grand total.
         if (tax2.getTaxType() != 5L && tax2.getTaxType() != 6L && BillCalculator.isTaxConflict(this.tax1Search, this.tax2Search)) {
            this.tax2Field.setText("0.00");
            return;
         }

         this.tax2Id = tax2.getId();
         tax2.getAmount();
         this.tax2Type = tax2.getTaxType();
         if (this.tax2Type != 5L && this.tax2Type != 6L || ValueFormatter.compare(tax2.getRate(), null) != 0) {
            this.tax2Field.setEditable(false);

            try {
               // Here tax1Val holds the normalized total amount, not a tax.
               BigDecimal tax1Val = ValueFormatter.normalize(this.totalAmount());
               BigDecimal qty = ValueFormatter.toDecimal(this.totalQuantity());
               // With a null basis, the field keeps its previous text.
               if (tax2.getBasis() != null) {
                  BillCalculator converter = BillCalculator.getInstance();
                  BigDecimal tax1Amount = ValueFormatter.toDecimal(this.tax1Field.getText());
                  String taxName = this.tax2Search.getSelectedText();
                  InvoiceMatchChecker matchChecker = InvoiceMatchChecker.getInstance();
                  ServiceUtilities.getInstance();
                  this.tax2Field.setText(converter.computeTax2(tax1Val, tax1Amount, qty, taxName, matchChecker.lookup(ServiceUtilities.resolveLedger(this.issuedToSearch.getSelectedText()), false, 0L, 0L).getResult()).toString());
               }
            } catch (Exception e) {
               e.printStackTrace();
               this.tax2Field.setText("0.00");
            }
         } else {
            this.tax2Field.setEditable(true);
         }
      } else {
         this.tax2Field.setText("0.00");
         this.tax2Id = 0L;
         this.tax2Type = 0L;
         this.tax2Field.setEditable(false);
      }

      this.totalAmountAndTaxes();
   }

   /**
    * Sums the row amounts, counting a null or unreadable amount as zero, and writes the sum to the
    * total amount field. It returns the sum unrounded: rows of 100.00 and 250.50 give 350.50.
    * calculateTax1 and calculateTax2 call it for the tax base, so the field is refreshed on every
    * tax recalculation.
    */
   private BigDecimal totalAmount() {
      BigDecimal total = new BigDecimal("0.00");
      BigDecimal abl = new BigDecimal("0.00");

      for(int i = 0; i < this.challanItems.size(); ++i) {
         try {
            ChallanItem item;
            abl = (item = (ChallanItem)this.challanItems.elementAt(i)).getAmount();
            if (abl == null) {
               abl = new BigDecimal("0.00");
            } else {
               abl = item.getAmount();
            }
         } catch (Exception e) {
            abl = new BigDecimal("0.00");
         }

         total = total.add(abl);
      }

      this.totalAmountField.setText(total.toString());
      return total;
   }

   /**
    * Sums the row quantities the same way and returns the absolute sum as text: 2.500 and 3.000
    * added to the 0.00 start give "5.500". save parses the result to block zero-quantity challans.
    * For a tax basis other than "A", the result is multiplied by the rate.
    */
   private String totalQuantity() {
      BigDecimal totqty = new BigDecimal("0.00");
      BigDecimal abl = new BigDecimal("0.00");

      for(int i = 0; i < this.challanItems.size(); ++i) {
         try {
            ChallanItem item;
            abl = (item = (ChallanItem)this.challanItems.elementAt(i)).getQuantity();
            if (abl == null) {
               abl = new BigDecimal("0.00");
            } else {
               abl = item.getQuantity();
            }
         } catch (Exception e) {
            abl = new BigDecimal("0.00");
         }

         totqty = totqty.add(abl);
      }

      return totqty.abs().toString();
   }

   /**
    * Net amount is the displayed total plus both tax fields. The grand total is the net amount,
    * formatted by AdcNumberFormatter, plus the discount field. With a total of 1000.00, tax 1 of
    * 50.00 and tax 2 of 0.00, the net is 1050.00, and a discount of -0.40 gives 1049.60. When the
    * round-off setting is above zero, the discount field is first overwritten with
    * BillCalculator's round-off for the net amount, replacing any typed discount. The absolute net
    * is returned as text.
    */
   final String totalAmountAndTaxes() {
      BigDecimal grossAmount = BigDecimal.ZERO;
      BigDecimal dis = BigDecimal.ZERO;
      BigDecimal tax1 = BigDecimal.ZERO;
      BigDecimal tax2 = BigDecimal.ZERO;
      BigDecimal totalAmount = this.calculator.toAmount(this.totalAmountField.getText());
      tax1 = this.calculator.toAmount(this.tax1Field.getText());
      tax2 = this.calculator.toAmount(this.tax2Field.getText());
      BigDecimal netAmount = totalAmount.add(tax1).add(tax2);
      if (ClientDataCache.getInstance().getSettings().getRoundOff() > 0.0D) {
         this.discountField.setText(BillCalculator.getInstance().calculateRoundOff(netAmount).toString());
      }

      BigDecimal grandTotal = AdcNumberFormatter.getDefault().setAmount(netAmount).add(this.calculator.toAmount(this.discountField.getText()));
      this.grandTotalField.setText(AdcNumberFormatter.getDefault().setAmount(grandTotal).toString());
      return netAmount.abs().toString();
   }

   /**
    * Column totals are shown for S/no, Quantity and Amount, which are indices 0, 5 and 8 of
    * getColumnNames.
    */
   public final boolean showTotalForColumn(int col) {
      return col == 0 || col == 5 || col == 8;
   }

   /**
    * Twelve columns, in the order getValueAt returns them; the type and style headings are
    * translated. getVisibleColumnCount reports 10, and the item id and unit id columns come last.
    */
   public final String[] getColumnNames() {
      String[] colNames = new String[]{"S/no", "Item Name", Translator.getInstance().getLabel("Type"), Translator.getInstance().getLabel("Style"), "Unit", "Quantity", "Rate", "Taxation", "Amount", "Remarks", "ItmId", "UnitId"};
      return colNames;
   }

   /**
    * No cell is editable. Rows change only through the entry fields after a double-click.
    */
   public final boolean isCellEditable(int col, int row) {
      return false;
   }

   public final int getVisibleColumnCount() {
      return 10;
   }

   /**
    * Returns the class for each column index. An index outside 0 to 11 throws
    * ArrayIndexOutOfBoundsException.
    */
   public final Class getcolumnClass(int col) {
      Class[] colClass = new Class[]{Integer.class, String.class, String.class, String.class, Long.class, BigDecimal.class, BigDecimal.class, String.class, BigDecimal.class, String.class, Long.class, Long.class};
      return colClass[col];
   }

   /**
    * Rows outside the Vector return an empty string. Column 0 is a one-based serial number. The
    * item name comes from the cached item by id rather than from the row's stored name, and a type
    * or style id of 0 shows "General". Column 4, under the "Unit" heading, returns the pieces.
    * Quantity, rate and amount are shown as absolute values.
    */
   public final Object getValueAt(int curRow, int curCol) {
      if (curRow >= 0 && curRow < this.challanItems.size()) {
         ChallanItem item = (ChallanItem)this.challanItems.elementAt(curRow);
         switch(curCol) {
            case 0:
               return curRow + 1;
            case 1:
               if (item.getItemId() > 0L) {
                  return ((StockItem)ClientDataCache.getInstance().getItemsById().get(item.getItemId())).getName();
               }
               return "";
            case 2:
               if (item.getTypeId() > 0L) {
                  return ((ItemType)ClientDataCache.getInstance().getTypesById().get(item.getTypeId())).getName();
               }
               return "General";
            case 3:
               if (item.getStyleId() > 0L) {
                  return ClientDataCache.getInstance().getStylesById().get(item.getStyleId()).getName();
               }
               return "General";
            case 4:
               return item.getPieces();
            case 5:
               return item.getQuantity().abs();
            case 6:
               return item.getRate().abs();
            case 7:
               return item.getTaxation();
            case 8:
               return item.getAmount().abs();
            case 9:
               return item.getRemarks();
            case 10:
               return item.getItemId();
            case 11:
               return item.getUnitId();
            default:
               return "";
         }
      }

      return "";
   }

   /**
    * A left double-click loads the selected row into the entry fields and switches to modify
    * state. The caption becomes "Modify", and Delete and the table are disabled so the selected
    * index stays fixed until addOrModifyItem applies the change. When setting 25 is on and the row
    * carries dimensions, the click is ignored.
    */
   public final void tableMouseClickedAction(MouseEvent evt) {
      if (evt.getClickCount() == 2 && evt.getButton() == 1) {
         ChallanItem challanItem = (ChallanItem)this.challanItems.elementAt(this.itemTable.getSelectedRow());
         if (ClientSettings.isEnabled(25) && challanItem.getDimensions() != null && !challanItem.getDimensions().isEmpty()) {
            return;
         }

         if (this.challanItems.size() > 0 && challanItem.getItemId() > 0L) {
            StockItem stockItem = (StockItem)ClientDataCache.getInstance().getItemsById().get(challanItem.getItemId());
            String name = stockItem.getName();
            String att = challanItem.getUnitName();
            this.unitLabel.setText(challanItem.getUnitName());
            this.itemSearch.setSelectedText(name);
            this.typeSearch.setSelectedText(ValueFormatter.getTypeName(challanItem.getTypeId(), true));
            this.styleSearch.setSelectedText(ValueFormatter.getStyleName(challanItem.getStyleId(), true));
            this.unitLabel.setText(att);
            // The calculator formats the quantity for that item. AdcNumberFormatter formats the
            // rate and amount as absolute values.
            this.quantityField.setText(this.calculator.formatQuantity(challanItem.getItemId(), challanItem.getQuantity()).toString());
            BigDecimal value;
            this.rateField.setText(AdcNumberFormatter.getDefault().setAmount(value = challanItem.getRate()).abs().toString());
            this.amountField.setText(AdcNumberFormatter.getDefault().setAmount(value = challanItem.getAmount()).abs().toString());
            this.inwardRemarksField.setText(challanItem.getRemarks());
            this.pcsField.setText(challanItem.getPieces().toString());
            this.addButton.setText("Modify");
            this.deleteButton.setEnabled(false);
            // In edit mode, print is switched off while a row is being modified.
            if (this.editMode) {
               this.printButton.setEnabled(false);
            }

            this.itemTable.setEnabled(false);
         }
      }

   }

   public final void setTableAttributes() {
   }

   public final void refreshTable() {
   }

   public final String getReportTitle() {
      return "";
   }

   /**
    * Cells are never edited, so writes from the table are ignored.
    */
   public final void setValueAt(Object object, int curRow, int curCol) {
   }

   public final String getParentName() {
      return "com.as.finance.Fin_ChallanUi";
   }

   /**
    * Writes the id onto the current message. There is no null check, so challan must already be
    * set by getChallan, save or loadChallan.
    */
   public final void setChallanId(long id) {
      this.challan.setChallanId(id);
   }

   /**
    * Resets the five lookups in order. An exception from one skips those after it and is otherwise
    * ignored.
    */
   public final void resetSearchFields() {
      try {
         this.issuedToSearch.reset();
         this.itemSearch.reset();
         this.agentSearch.reset();
         this.typeSearch.reset();
         this.styleSearch.reset();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Entering edit mode enables print and the table. Leaving it changes only the flag, so callers
    * such as clearForm set the button state themselves.
    */
   private void setEditMode(boolean editMode) {
      this.editMode = editMode;
      if (this.editMode) {
         this.printButton.setEnabled(true);
         this.itemTable.setEnabled(true);
      }

   }

   /**
    * Fills the form from a stored challan and switches to edit mode. Header fields, delivery
    * details, discount, contact person, inward state, agent and stored tax amounts are shown as
    * saved, not recalculated. setFormFromRecord then sets the other-details tooltip and reapplies
    * the delivery fields. This method does not touch the rows; loadItems fills them.
    */
   public final void loadChallan(ChallanMessage challanRecord) {
      this.challan = challanRecord;
      this.setEditMode(true);
      challanRecord.initialize();
      long accountId = challanRecord.getLedgerId();

      // A failure resolving the ledger prints the trace and leaves the issued-to and address
      // fields as they were, without stopping the load.
      try {
         LedgerAccount ledger = this.service.getMessageById(accountId);
         this.issuedToSearch.setSelectedText(ledger.getName());
         if (ledger.getAddress() != null) {
            this.addressField.setText(ledger.getAddress().toString());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.dateFieldHolder.setDate(challanRecord.getDate());
      // The inward number field shows the stored challan number. For an inward challan it is
      // replaced below by the inward number and made editable.
      this.inwardNoField.setText(String.valueOf(challanRecord.getChallanNo()));
      this.orderNoField.setText(challanRecord.getOrderNo());
      this.daysField.setText(String.valueOf(challanRecord.getCreditDays()));
      this.deliveryModeField.setText(challanRecord.getDeliveryDetails().getDeliveryMode());
      this.destinationField.setText(challanRecord.getDeliveryDetails().getDestination());
      this.remarksField.setText(challanRecord.getRemarks());
      this.paymentTermsField.setText(challanRecord.getDeliveryDetails().getPaymentTerms());
      this.deliveryTermsField.setText(challanRecord.getDeliveryDetails().getDeliveryTerms());
      this.discountField.setText(AdcNumberFormatter.getDefault().setAmount(challanRecord.getDiscount()).toString());
      BigDecimal grossAmount;
      // The contact person follows the checkbox mode. Checked selects the record from the global
      // contact cache. Unchecked loads the ledger's contacts and passes the stored id for
      // selection.
      if (this.contactPersonCheckBox.isSelected()) {
         this.contactPersonSearch.setItems(AccountListProvider.getInstance().getContactPersons());
         if (challanRecord.getContactPersonId() > 0L) {
            SupportExecutive contactPerson = AppCache2.getInstance().getContactPersonCache().lookup(Long.valueOf(challanRecord.getContactPersonId()));
            this.contactPersonSearch.setSelectedRecord(contactPerson);
         }
      } else {
         BillCalculator.getInstance();
         BillCalculator.loadContactPersons(this.contactPersonSearch, ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(challanRecord.getLedgerId())), challanRecord.getContactPersonId());
      }

      // Inward challans disable Print; non-inward ones enable it.
      if (challanRecord.isInward()) {
         this.printButton.setEnabled(false);
         this.inwardNoField.setText(challanRecord.getInwardNo());
         this.inwardCheckBox.setSelected(true);
         this.inwardNoField.setEditable(true);
      } else {
         this.printButton.setEnabled(true);
         this.inwardCheckBox.setSelected(false);
         this.inwardNoField.setEditable(false);
      }

      LedgerAccount agent;
      // An agent id that resolves to no ledger leaves the agent lookup unchanged.
      if ((agent = this.service.getMessageById(challanRecord.getAgentId())) != null) {
         this.agentSearch.setSelectedText(agent.getName());
      }

      TaxRate2 entry;
      // Only slots with a positive stored id are filled, using the stored tax name and stored
      // amount.
      if (this.challan.getTax1Id() > 0L) {
         entry = this.service.getDataById(this.challan.getTax1Id());
         this.tax1Search.setSelectedText(entry.getName());
         this.tax1Field.setText(AdcNumberFormatter.getDefault().setAmount(grossAmount = this.challan.getTax1Amount()).toString());
      }

      if (this.challan.getTax2Id() > 0L) {
         entry = this.service.getDataById(this.challan.getTax2Id());
         this.tax2Search.setSelectedText(entry.getName());
         this.tax2Field.setText(AdcNumberFormatter.getDefault().setAmount(grossAmount = this.challan.getTax2Amount()).toString());
      }

      this.setFormFromRecord(this.challan);
   }

   public final void setSubmitEnabled(boolean flag) {
      this.submitButton.setEnabled(flag);
   }

   /**
    * Offers details when the response lists pending acceptances; an empty list shows nothing. On a
    * result of 0, access levels other than "A" and "M" get a simple list panel. "A" and "M" get
    * the registered "Challan Detail Report" component, or a new one, which is opened and given the
    * whole response.
    */
   public final void showAcceptances(ItemRateResponse response) {
      Vector acc;
      if ((acc = response.getAcceptances()).size() != 0) {
         int confirmVal = MessageDialogs.confirm((Component)this.parentWindow, (Object)("Acceptances for " + acc.size() + " challan due for this account ! \n Do you want to see details "), "Details");
         if (confirmVal == 0) {
            if (!ClientDataCache.getInstance().getAccessLevel().trim().equals("A") && !ClientDataCache.getInstance().getAccessLevel().trim().equals("M")) {
               SimpleReportPanel simpleReportPanel = new SimpleReportPanel(acc);
               simpleReportPanel.setReportTitle("Acceptance pending challans list");
               simpleReportPanel.display();
            } else {
               AsuiReportPanelTopComponent rep = (AsuiReportPanelTopComponent)(Object)ClientDataCache.getInstance().getComponent("Challan Detail Report");
               if (rep == null) {
                  rep = new AsuiReportPanelTopComponent();
                  rep.setReportType("Challan Detail Report");
               }

               rep.open();
               rep.setResponse(response);
               rep.requestActive();
               rep.setVisible(true);
            }

         }
      }
   }

   /**
    * Resolves the issued-to text through the cache's name map and returns that ledger's id.
    */
   public final long getLedgerId() {
      return ClientDataCache.getInstance().getLedgerAccountsByName().get(this.issuedToSearch.getSelectedText()).getId();
   }

   public final boolean isInward() {
      return this.inwardCheckBox.isSelected();
   }

   public final void reloadAgents() {
      this.agentSearch.refresh(AppCache2.getInstance().getAgentData());
   }

   /**
    * Focus goes to the date field's inner editor, not to the holder component.
    */
   public final void focusDate() {
      this.dateFieldHolder.dateEditor.requestFocus();
   }

   /**
    * Styles and types are reloaded with the flag true, as the constructor did when building these
    * lookups.
    */
   public final void reloadStyles() {
      this.styleSearch.reloadItems(ClientDataCache.getInstance().getStyleNames(), true);
   }

   public final void reloadTypes() {
      this.typeSearch.reloadItems(ClientDataCache.getInstance().getTypeNames(), true);
   }

   public final void getAddBtnAction() {
   }

   /**
    * An HTML table showing the entry order of the item row: item, type and style, then quantity,
    * rate and remarks.
    */
   public final String getHelpText() {
      return "<html> <table border=1><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Remarks</td></tr></table></html>";
   }

   /**
    * Fills the issued-to ledger and the contact person from a CRM record, each only when its id is
    * above zero.
    */
   public final void fillFromCrmRecord(CrmRecord saved) {
      if (saved.getLedgerId() > 0L) {
         LedgerAccount holder = ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(saved.getLedgerId()));
         this.issuedToSearch.setSelectedText(holder.getName());
      }

      if (saved.getContactPersonId() > 0L) {
         this.contactPersonSearch.setSelectedRecord((Message)AppCache2.getInstance().getContactPersonCache().lookup(Long.valueOf(saved.getContactPersonId())));
      }

   }

   /**
    * Casts the record to ChallanMessage, so any other Message type throws ClassCastException. Sets
    * the other-details tooltip from BillCalculator, refills remarks and delivery details, and
    * makes the record the current challan.
    */
   public final void setFormFromRecord(Message record) {
      ChallanMessage challan = (ChallanMessage)record;
      BillCalculator.getInstance();
      this.otherDetailsButton.setToolTipText(BillCalculator.getOtherDetailsText(challan));
      this.remarksField.setText(challan.getRemarks());
      this.paymentTermsField.setText(challan.getDeliveryDetails().getPaymentTerms());
      this.deliveryTermsField.setText(challan.getDeliveryDetails().getDeliveryTerms());
      this.destinationField.setText(challan.getDeliveryDetails().getDestination());
      this.deliveryModeField.setText(challan.getDeliveryDetails().getDeliveryMode());
      this.challan = challan;
   }

   // Handlers called by the listeners attached to the form's fields and buttons.

   static void orderNoFocusGained(ChallanEntryPanel panel, FocusEvent event) {
      // Selecting all the text on focus lets a new value replace the old one as it is typed. The
      // other focus-gained handlers do the same for their own fields.
      panel.orderNoField.selectAll();
   }

   static void daysFocusGained(ChallanEntryPanel panel, FocusEvent event) {
      panel.daysField.selectAll();
   }

   /**
    * Makes credit days non-negative. "-30" becomes "30", a positive value stays as typed, and
    * empty or non-numeric text becomes "0".
    */
   static void daysFocusLost(ChallanEntryPanel panel, FocusEvent event) {
      try {
         Long days;
         if (Long.signum((days = Long.valueOf(Long.parseLong(panel.daysField.getText().trim()))).intValue()) == -1) {
            Long positiveDays = -days;
            panel.daysField.setText(positiveDays.toString());
         }
      } catch (NumberFormatException e) {
         panel.daysField.setText("0");
      }
   }

   static void rateFocusGained(ChallanEntryPanel panel, FocusEvent event) {
      panel.rateField.selectAll();
   }

   /**
    * Acts only when the event comes from the rate field, and an empty rate becomes zero. Quantity
    * is parsed with unitId decimals and rate with amount decimals, and both are written back as
    * absolute values. Amount becomes rate times quantity: "-3" at 12.5 gives quantity 3 and 37.5
    * as the amount, parsed with amount decimals. A parse failure shows a message and leaves that
    * factor at zero.
    */
   static void rateFocusLost(ChallanEntryPanel panel, FocusEvent event) {
      if (event.getSource() == panel.rateField) {
         if (panel.rateField.getText().equals("")) {
            panel.rateField.setText(panel.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), "0.0").toString());
         }

         BigDecimal quantity = panel.calculator.parse(panel.unitId, "0.0");
         try {
            if (panel.quantityField.getText().length() == 0) {
               quantity = panel.calculator.parse(panel.unitId, "0.0");
            } else {
               quantity = panel.calculator.parse(panel.unitId, panel.quantityField.getText());
               panel.quantityField.setText(quantity.abs().toString());
            }
         } catch (Exception e) {
            MessageDialogs.showError(panel, "Enter the valid Quantity");
         }

         BigDecimal rate = panel.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), "0.0");
         try {
            if (panel.rateField.getText().length() == 0) {
               rate = panel.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), "0.0");
            } else {
               rate = panel.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), panel.rateField.getText());
               panel.rateField.setText(rate.abs().toString());
            }
         } catch (Exception e) {
            MessageDialogs.showError(panel, "Enter the valid Rate");
         }

         BigDecimal amount = panel.calculator.parse(ClientDataCache.getInstance().getAmountDecimals(), rate.multiply(quantity).toString());
         panel.amountField.setText(amount.abs().toString());
      }
   }

   /**
    * With inward unchecked, the text is reduced to an absolute whole number, so "-12.7" becomes
    * "12"; a NumberFormatException clears it. With inward checked, the typed inward number is kept
    * as entered.
    */
   static void inwardNoFocusLost(ChallanEntryPanel panel, FocusEvent event) {
      try {
         if (!panel.inwardCheckBox.isSelected()) {
            panel.inwardNoField.setText(new StringBuilder()
                  .append(ValueFormatter.toDecimal(panel.inwardNoField.getText()).abs().longValue()).toString());
         }
      } catch (NumberFormatException e) {
         panel.inwardNoField.setText("");
      }
   }

   static void deliveryTermsFocusGained(ChallanEntryPanel panel, FocusEvent event) {
      panel.deliveryTermsField.selectAll();
   }

   static void submitActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      panel.save();
   }

   static void cancelActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      panel.confirmClose();
   }

   static void addActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      panel.addOrModifyItem();
   }

   static void deleteActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      panel.deleteItem();
   }

   static void destinationFocusGained(ChallanEntryPanel panel, FocusEvent event) {
      panel.destinationField.selectAll();
   }

   static void printActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      panel.printChallan();
   }

   static void addressFocusGained(ChallanEntryPanel panel, FocusEvent event) {
      panel.addressField.selectAll();
   }

   static void amountFocusGained(ChallanEntryPanel panel, FocusEvent event) {
      panel.amountField.selectAll();
   }

   /**
    * Without a leading "=", the amount is recomputed from quantity and rate. With "=" and an empty
    * quantity, the text is left as typed. Unreadable text after "=" falls back to the normal
    * recalculation.
    */
   static void amountFocusLost(ChallanEntryPanel panel, FocusEvent event) {
      // An amount starting with "=" derives the rate from the entered amount and quantity.
      if (panel.amountField.getText().startsWith("=")) {
         try {
            BigDecimal amount = new BigDecimal(panel.amountField.getText().substring(1)).abs();
            if (panel.quantityField.getText().length() != 0) {
               try {
                  BigDecimal quantity = new BigDecimal(panel.quantityField.getText().trim()).abs();
                  // The rate is the amount divided by the quantity to 6 places with rounding mode
                  // 0 (ROUND_UP), then rounded to amount decimals. The amount is rewritten as
                  // quantity times that rate. For example, "=100" over quantity 3 gives 33.333334;
                  // if that rounds to 33.33, the amount becomes 99.99. A zero quantity makes the
                  // division throw and falls back to recalculateAmount.
                  BigDecimal rate = panel.calculator.round(ClientDataCache.getInstance().getAmountDecimals(), amount.divide(quantity, 6, 0));
                  panel.rateField.setText(rate.toString());
                  panel.amountField.setText(panel.calculator.round(ClientDataCache.getInstance().getAmountDecimals(), quantity.multiply(rate)).toString());
                  return;
               } catch (Exception e) {
                  panel.recalculateAmount();
               }
            }
            return;
         } catch (Exception e) {}
      }
      panel.recalculateAmount();
   }

   static void quantityFocusGained(ChallanEntryPanel panel, FocusEvent event) {
      panel.quantityField.selectAll();
   }

   /**
    * Rounds the absolute quantity to 4 places and sets the amount to it times the absolute rate,
    * without rounding. For example, "-2.5" at rate "40" gives quantity 2.5 and amount 100.0. If
    * either number cannot be parsed, the quantity field is cleared.
    */
   static void quantityFocusLost(ChallanEntryPanel panel, FocusEvent event) {
      try {
         BigDecimal quantity = new BigDecimal(panel.quantityField.getText().trim()).abs();
         panel.quantityField.setText(panel.calculator.round(4, quantity).toString());
         BigDecimal amount = quantity.multiply(new BigDecimal(panel.rateField.getText().trim()).abs());
         panel.amountField.setText(amount.abs().toString());
      } catch (Exception e) {
         panel.quantityField.setText("");
      }
   }

   /**
    * Each toggle makes the inward number editable only when checked, clears it and moves focus to
    * it.
    */
   static void inwardActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      panel.inwardNoField.setEditable(panel.inwardCheckBox.isSelected());
      panel.inwardNoField.setText("");
      panel.inwardNoField.requestFocus();
   }

   /**
    * With setting 25 on, the parent window opens its dimension dialog for the selected item, type,
    * style and pcs count. Otherwise BillCalculator updates the quantity field from the packs
    * entered.
    */
   static void pcsFocusLost(ChallanEntryPanel panel, FocusEvent event) {
      if (ClientSettings.isEnabled(25)) {
         panel.parentWindow.openGlassDimensionDialog(null, panel.itemSearch.getSelectedText(), panel.typeSearch.getSelectedText(), panel.styleSearch.getSelectedText(), panel.calculator.parseInt(panel.pcsField.getText()), false);
         return;
      }
      BillCalculator.getInstance().updateQuantityFromPacks(panel.quantityField, panel.pcsField, panel.itemSearch.getSelectedText());
   }

   /**
    * Handles a chosen issued-to ledger. A blocked ledger clears the selection and stops. Otherwise
    * the address and credit days are filled, with 0 days shown as empty. For a non-inward challan,
    * an "Accept" acceptance request for the ledger is sent through the service. The rate is then
    * refreshed for the current item, and the lookup is refreshed with the cached ledger details.
    */
   static void issuedToActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      if (event.getSource() == panel.issuedToSearch) {
         LedgerAccount ledger;
         if ((ledger = panel.service.getMessageByName(panel.issuedToSearch.getSelectedText())) != null) {
            if (BillCalculator.isLedgerBlocked(ledger.getId())) {
               panel.issuedToSearch.clearSelection();
               return;
            }
            if (ledger.getAddress() != null) {
               panel.addressField.setText(ledger.getAddress().toString());
            } else {
               panel.addressField.setText("");
            }
            if (ledger.getCreditDays() != 0L) {
               panel.daysField.setText(Long.toString(ledger.getCreditDays()));
            } else {
               panel.daysField.setText("");
            }
         }
         if (!panel.inwardCheckBox.isSelected() && ledger != null) {
            long ledgerId = ledger.getId();
            AcceptanceRequest request;
            (request = new AcceptanceRequest()).setLedgerId(ledgerId);
            request.setRequestType("Accept");
            panel.service.sendRequest(request);
         }
         panel.updateRate();
         panel.issuedToSearch.refresh(ClientDataCache.getInstance().getLedgerDetails(panel.issuedToSearch.getSelectedText()));
      }
   }

   /**
    * Handles a chosen item. Its unit sets unitId and the unit label, and stock is shown rounded to
    * amount decimals as an absolute value. Except for business type 16, updateRate runs and then
    * the item's own rate is written to the field. That rate is what remains, while any pcs reset
    * from updateRate stays. Business type 3 also has the parent narrow the type list, and the rate
    * is painted blue.
    */
   static void itemActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      if (event.getSource() == panel.itemSearch) {
         StockItem item = panel.service.getEntryByName(panel.itemSearch.getSelectedText());
         ItemGroup unitDetail = panel.service.getUnitById(item.getUnitId());
         panel.unitId = unitDetail.getUnitCode();
         panel.unitLabel.setText(unitDetail.getUnitName());
         panel.stockField.setText(panel.calculator.round(ClientDataCache.getInstance().getAmountDecimals(), item.getStock()).abs().toString());
         panel.itemSearch.refresh(ClientDataCache.getInstance().getItemDetails(panel.itemSearch.getSelectedText()));
         if (ClientDataCache.getInstance().getSettings().getBusinessType() != 16) {
            panel.updateRate();
            panel.rateField.setText(panel.calculator.round(ClientDataCache.getInstance().getAmountDecimals(), item.getRate()).abs().toString());
         }
         if (ClientDataCache.getInstance().getSettings().getBusinessType() == 3) {
            panel.parentWindow.setTypeList(panel.typeSearch, panel.issuedToSearch, panel.itemSearch);
         }
         panel.rateField.setForeground(Color.BLUE);
      }
   }

   /**
    * An empty or "General" type forces the style back to "General". A blocked type clears the
    * selection and stops. Otherwise the parent narrows the style list for this type, ledger and
    * item.
    */
   static void typeActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      if (panel.typeSearch.getSelectedText().trim().equals("") || panel.typeSearch.getSelectedText().trim().equals("General")) {
         panel.styleSearch.setSelectedText("General");
      }
      ItemType type = (ItemType)ClientDataCache.getInstance().getTypesByName().get(panel.typeSearch.getSelectedText());
      if (type != null && BillCalculator.isTypeBlocked(type.getStatus())) {
         panel.typeSearch.clearSelection();
         return;
      }
      panel.parentWindow.setStyleList(panel.styleSearch, panel.typeSearch, panel.issuedToSearch, panel.itemSearch);
   }

   static void agentActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      panel.agentSearch.refresh(ClientDataCache.getInstance().getLedgerDetails(panel.agentSearch.getSelectedText()));
   }

   /**
    * From the style lookup, a blocked style clears the selection and returns before any rate
    * update. An empty style, or a style other than "General" under an empty or "General" type, is
    * reset to "General" with a message, and focus moves to type. The rate is then refreshed from
    * the chosen type and style.
    */
   static void styleActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      if (event.getSource() == panel.styleSearch) {
         ItemStyle style = ClientDataCache.getInstance().getStylesByName().get(panel.styleSearch.getSelectedText());
         if (style != null && BillCalculator.isStyleBlocked(style.getStatus())) {
            panel.styleSearch.clearSelection();
            return;
         }
         String typeName = panel.typeSearch.getSelectedText().trim();
         String styleName = panel.styleSearch.getSelectedText().trim();
         if (typeName.equals("") || styleName.equals("") || typeName.equals("General") && !styleName.equals("General")) {
            panel.styleSearch.setSelectedText("General");
            MessageDialogs.showInfo(panel, "Select Type first against Style");
            panel.typeSearch.requestFocus();
         }
      }
      panel.updateRate();
   }

   /**
    * A tax name that BillCalculator reports as blocked clears the lookup and keeps focus there.
    * Any other choice, including a null selection, recalculates from tax 1 onward.
    */
   static void tax1ActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      if (event.getSource() == panel.tax1Search) {
         if (panel.tax1Search.getSelectedText() != null) {
            BillCalculator.getInstance();
            if (BillCalculator.isTaxBlocked(panel.tax1Search.getSelectedText())) {
               panel.tax1Search.clearSelection();
               panel.tax1Search.requestFocus();
               return;
            }
         }
         panel.calculateTax1();
      }
   }

   static void tax1FocusGained(ChallanEntryPanel panel, FocusEvent event) {
      ColorPalette.highlight(panel.tax1Field, false);
      panel.tax1Field.selectAll();
   }

   /**
    * Recalculates when the field loses focus. For a hand-keyed type 5 or 6 tax, the typed amount
    * is kept and flows on through tax 2 into the grand total.
    */
   static void tax1FocusLost(ChallanEntryPanel panel, FocusEvent event) {
      ColorPalette.unhighlight(panel.tax1Field, false);
      panel.calculateTax1();
   }

   static void tax2FocusGained(ChallanEntryPanel panel, FocusEvent event) {
      ColorPalette.highlight(panel.tax2Field, false);
      panel.tax2Field.selectAll();
   }

   /**
    * Recalculates only tax 2 and the grand total, leaving tax 1 as shown.
    */
   static void tax2FocusLost(ChallanEntryPanel panel, FocusEvent event) {
      ColorPalette.unhighlight(panel.tax2Field, false);
      panel.calculateTax2();
   }

   /**
    * Same blocked-tax check as for tax 1, but recalculation starts at tax 2, so tax 1 is not
    * recomputed.
    */
   static void tax2ActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      if (event.getSource() == panel.tax2Search) {
         if (panel.tax2Search.getSelectedText() != null) {
            BillCalculator.getInstance();
            if (BillCalculator.isTaxBlocked(panel.tax2Search.getSelectedText())) {
               panel.tax2Search.clearSelection();
               panel.tax2Search.requestFocus();
               return;
            }
         }
         panel.calculateTax2();
      }
   }

   /**
    * The parent window handles the scanned code, using the issued-to name and both tax lookups.
    * Focus then returns to the barcode field for the next scan.
    */
   static void barcodeActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      panel.parentWindow.getBarCodeAction(panel.barcodeField, panel.issuedToSearch.getSelectedText(), panel.tax1Search, panel.tax2Search);
      panel.barcodeField.requestFocus();
   }

   static void discountFocusGained(ChallanEntryPanel panel, FocusEvent event) {
      ColorPalette.highlight(panel.discountField, false);
      panel.discountField.selectAll();
   }

   /**
    * Normalizes a typed discount through toAmount, leaves an empty field as it is and ignores
    * unreadable text. It then clears the grand total and recomputes it. If round-off is enabled,
    * the recomputation replaces the discount with the calculated round-off.
    */
   static void discountFocusLost(ChallanEntryPanel panel, FocusEvent event) {
      ColorPalette.unhighlight(panel.discountField, false);
      panel.calculator.toAmount("0.0");
      try {
         if (panel.discountField.getText().length() == 0) {
            panel.calculator.toAmount("0.0");
         } else {
            BigDecimal discount = panel.calculator.toAmount(panel.discountField.getText());
            panel.discountField.setText(discount.toString());
         }
      } catch (Exception e) {}
      panel.grandTotalField.setText("0.00");
      panel.totalAmountAndTaxes();
   }

   /**
    * Saves the checkbox state under the same "Challan_contact_person" key the constructor reads,
    * so the choice persists. Checked loads the global contact list. Unchecked loads the contacts
    * of the ledger named in issued-to, with no contact preselected.
    */
   static void contactPersonCheckActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), panel.contactPersonCheckBox.isSelected(), "Challan_contact_person");
      if (panel.contactPersonCheckBox.isSelected()) {
         panel.contactPersonSearch.setItems(AccountListProvider.getInstance().getContactPersons());
         return;
      }
      LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsByName().get(panel.issuedToSearch.getSelectedText());
      BillCalculator.getInstance();
      BillCalculator.loadContactPersons(panel.contactPersonSearch, ledger, 0L);
   }

   /**
    * Needs an issued-to ledger and otherwise shows an error. The non-modal dialog runs in
    * "ON_CHALLAN" mode and receives getChallan(). For a new entry that call creates the message
    * that save later fills, so the dialog and save work on the same object.
    */
   static void otherDetailsActionPerformed(ChallanEntryPanel panel, ActionEvent event) {
      if (panel.issuedToSearch.getSelectedText() != null && !panel.issuedToSearch.getSelectedText().isEmpty()) {
         SalePurchaseOtherDetailsDialog dialog;
         (dialog = ClientDataCache.getInstance().getDialogFactory().createOtherDetailsDialog(true, panel.parentWindow)).setMode("ON_CHALLAN");
         dialog.setChallan(panel.getChallan());
         dialog.setModal(false);
         dialog.setLedgerName(panel.issuedToSearch.getSelectedText() != null ? panel.issuedToSearch.getSelectedText() : null);
         dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
         dialog.setVisible(true);
         return;
      }
      MessageDialogs.showError(panel.parentWindow, "Please select Ledger First");
   }
}
