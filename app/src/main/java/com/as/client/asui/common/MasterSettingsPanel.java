/*
 * Shows a company's master settings in a Swing form, lets the user change them, and sends them
 * back through the client data cache. The constructor builds the components and fills every option
 * list, then populateFields turns each stored numeric code into the display text its list holds.
 * saveSettings checks the fields, turns each selected text back into a code through switch blocks
 * or DropdownOptions lookups, writes the codes onto the settings object and hands that object to
 * updateSettings. Load and save share no table, so each name-to-code pair is kept in step by hand
 * in two places. The focus policy handlers build HTML previews of a field order with
 * buildHtmlHeader and set them as hints on their lists.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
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
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

/**
 * The panel owns all of its components and reads and writes the one settings object that the
 * context returns. Call order matters: the option lists must hold their items before
 * populateFields selects from them. saveSettings writes each setting it handles from whatever the
 * components show at that moment, so any of those settings changed elsewhere after loading is
 * replaced on save.
 */
public class MasterSettingsPanel extends JPanel {

    /**
     * Supplies the company info with its settings object, the cheque field messages used as
     * account books, the menu state whose parseSignedInt reads the two number fields, and
     * updateSettings, which receives the edited settings. It is final and set once in the
     * constructor, so every method here works against the same cache.
     */
    private final ClientDataCache context;
    /**
     * Parent for the error and confirm dialogs, and the window that confirmAndClose disposes when
     * the user confirms. It is only stored by the constructor and is used later by saveSettings
     * and confirmAndClose.
     */
    private final ParentWindow owner;
    /**
     * Lists the account book names from accountBookNames plus "NA". The selection is matched to a
     * book by name on save and stored as a numeric id, so the list text itself is never persisted.
     */
    private LookupField defaultBook;
    private LookupField priceOption;
    private LookupField secondaryPriceOption;
    private LookupField invoicePrintOption;
    private LookupField purchaseCostingOption;
    private LookupField additionalDiscountOption;
    private LookupField saleOrderSeries;
    private LookupField purchaseTaxOption;
    private LookupField serviceSaleSeries;
    private JButton cancelButton;
    private JButton submitButton;
    /**
     * Each check box mirrors one boolean setting. populateFields sets it from the matching getter
     * and saveSettings writes it back with the matching setter; no check box here depends on
     * another.
     */
    private JCheckBox flexOrderCheck;
    private JCheckBox orderDupCheck;
    private JCheckBox accountAcceptCheck;
    private JCheckBox autoBundleCheck;
    private JCheckBox autoCashAcceptCheck;
    private JCheckBox maxOutputCheck;
    private JCheckBox mandatoryReceiptBookCheck;
    private JCheckBox multipleVoucherCheck;
    private JCheckBox purAcceptCheck;
    private JCheckBox saleDuplicateCheck;
    private JCheckBox saleReceiptCheck;
    private JCheckBox saleWithColBoyCheck;
    private JCheckBox showInvoiceInfoCheck;
    private JCheckBox showOnlyActiveCheck;
    private JCheckBox showNegativeItemsCheck;
    private JCheckBox voucherPopupCheck;
    private JCheckBox currentInvoiceCheck;
    private JCheckBox updateOrderOnReturnCheck;
    private LookupField groupDiscountOption;
    private LookupField negativeStockOption;
    private LookupField amountFigureOption;
    private LookupField batchStyleOption;
    private LookupField letterCaseOption;
    private LookupField checkOutOption;
    private LookupField groupTaxFocusPolicy;
    /**
     * This field and five other focus-policy fields, for job rate, purchase order, purchase, sale
     * order and sale, have package access instead of private, so classes in the same package can
     * reach them directly.
     */
    LookupField issueSlipFocusPolicy;
    LookupField jobRateFocusPolicy;
    private LookupField optionalItemAdjustment;
    private LookupField orderConversionOption;
    private LookupField outItemBasedOption;
    LookupField purchaseOrderFocusPolicy;
    private LookupField alreadyUsedOption;
    private LookupField purRateBase;
    private LookupField purRoundOff;
    LookupField purchaseFocusPolicy;
    private LookupField purchaseOrderConversion;
    private LookupField purchaseTaxType;
    LookupField saleOrderFocusPolicy;
    LookupField saleFocusPolicy;
    private LookupField saleCostingOption;
    private LookupField saleTaxType;
    private LookupField saleRateBase;
    private LookupField saleRoundOff;
    /**
     * Labels only carry bundle texts. purchaseOrderConversionLabel and outItemBasedLabel are also
     * shown or hidden together with their lists, depending on whether order conversion is enabled.
     */
    private JLabel saleRateBaseLabel;
    private JLabel sectionTitleLabel;
    private JLabel secondSectionTitleLabel;
    private JLabel purchaseOrderConversionLabel;
    private JLabel orderConversionLabel;
    private JLabel checkOutOptionLabel;
    private JLabel optionalAdjustmentLabel;
    private JLabel amountFigureLabel;
    private JLabel titleLabel;
    private JLabel outItemBasedLabel;
    private JLabel caseLabel;
    private JLabel purRateBaseLabel;
    private JLabel groupDiscountLabel;
    private JLabel priceOptionLabel;
    private JLabel groupTaxFocusLabel;
    private JLabel issueSlipFocusLabel;
    private JLabel saleCostingLabel;
    private JLabel purchaseCostingLabel;
    private JLabel alreadyUsedLabel;
    private JLabel saleTaxTypeLabel;
    private JLabel purchaseTaxTypeLabel;
    private JLabel invoicePrintLabel;
    private JLabel saleRoundOffLabel;
    private JLabel touchButtonLabel;
    private JLabel jobRateLabel;
    private JLabel saleOrderSeriesLabel;
    private JLabel lastInvoiceLabel;
    private JLabel secondaryPriceLabel;
    private JLabel negativeStockLabel;
    private JLabel noteLabel;
    private JLabel bookLabel;
    private JLabel purchaseTaxLabel;
    private JLabel extraLabel;
    private JLabel saleFocusLabel;
    private JLabel purRoundOffLabel;
    private JLabel purchaseFocusLabel;
    private JLabel saleOrderFocusLabel;
    private JLabel purchaseOrderFocusLabel;
    private JLabel batchStyleLabel;
    /**
     * Outer container with the titled, colored border. initComponents places the option lists,
     * labels, separators, text fields, the check box panel and the two buttons in it, and the
     * panel itself holds this one child.
     */
    private JPanel settingsPanel;
    /**
     * Titled sub-panel holding sixteen check boxes in four rows of four. showOnlyActiveCheck and
     * showNegativeItemsCheck sit outside it, on the bottom row of settingsPanel next to the
     * buttons.
     */
    private JPanel checkBoxPanel;
    /**
     * topSeparator is placed by the vertical layout in its own sequence 446 pixels down, while
     * midSeparator sits beside the second section title.
     */
    private JSeparator topSeparator;
    private JSeparator midSeparator;
    /**
     * Holds the touch button number as text. saveSettings parses it with the menu state parser and
     * refuses zero, and populateFields writes the stored number back with String.valueOf.
     */
    private JTextField touchButtonField;
    /**
     * Holds the number of last invoices. saveSettings accepts only values greater than zero here
     * and stops the whole save otherwise.
     */
    private JTextField lastInvoiceField;

    /**
     * context is used during construction, through accountBookNames, populateFields and the order
     * conversion check, so it must be non-null and already hold the company info and cheque field
     * messages. owner is only stored here. Some lists, such as priceOption, defaultBook, the
     * costing lists and the tax type lists, are not passed to setEditable(false) here, unlike the
     * twenty lists below.
     */
    public MasterSettingsPanel(ClientDataCache context, ParentWindow owner) {

        this.context = context;
        this.owner = owner;
        initComponents();
        // MasterSetting is just another name for this, so calls made through it and through this
        // reach the same fields.
        MasterSettingsPanel MasterSetting = this;
        // All combos are filled in one batch before any items are set. populateFields then picks
        // the stored values from these lists.
        BillCalculator.populateCombo(MasterSetting.amountFigureOption, true);
        BillCalculator.populateCombo(MasterSetting.saleRateBase, true);
        BillCalculator.populateCombo(MasterSetting.purRateBase, true);
        BillCalculator.populateCombo(MasterSetting.batchStyleOption, true);
        BillCalculator.populateCombo(MasterSetting.saleRoundOff, true);
        BillCalculator.populateCombo(MasterSetting.purRoundOff, true);
        BillCalculator.populateCombo(MasterSetting.saleFocusPolicy, true);
        BillCalculator.populateCombo(MasterSetting.purchaseFocusPolicy, true);
        BillCalculator.populateCombo(MasterSetting.issueSlipFocusPolicy, true);
        BillCalculator.populateCombo(MasterSetting.saleOrderFocusPolicy, true);
        BillCalculator.populateCombo(MasterSetting.purchaseOrderFocusPolicy, true);
        BillCalculator.populateCombo(MasterSetting.orderConversionOption, true);
        BillCalculator.populateCombo(MasterSetting.checkOutOption, true);
        BillCalculator.populateCombo(MasterSetting.optionalItemAdjustment, true);
        BillCalculator.populateCombo(MasterSetting.outItemBasedOption, true);
        BillCalculator.populateCombo(MasterSetting.purchaseOrderConversion, true);
        BillCalculator.populateCombo(MasterSetting.letterCaseOption, true);
        BillCalculator.populateCombo(MasterSetting.groupDiscountOption, true);
        BillCalculator.populateCombo(MasterSetting.groupTaxFocusPolicy, true);
        BillCalculator.populateCombo(MasterSetting.invoicePrintOption, true);
        BillCalculator.populateCombo(MasterSetting.jobRateFocusPolicy, true);
        BillCalculator.populateCombo(MasterSetting.saleOrderSeries, true);
        BillCalculator.populateCombo(MasterSetting.serviceSaleSeries, true);
        // These lists only accept a value picked from their items, so typed text cannot reach the
        // name-to-code switches in saveSettings.
        MasterSetting.amountFigureOption.setEditable(false);
        MasterSetting.saleRateBase.setEditable(false);
        MasterSetting.purRateBase.setEditable(false);
        MasterSetting.batchStyleOption.setEditable(false);
        MasterSetting.saleRoundOff.setEditable(false);
        MasterSetting.purRoundOff.setEditable(false);
        MasterSetting.saleFocusPolicy.setEditable(false);
        MasterSetting.purchaseFocusPolicy.setEditable(false);
        MasterSetting.issueSlipFocusPolicy.setEditable(false);
        MasterSetting.jobRateFocusPolicy.setEditable(false);
        MasterSetting.saleOrderFocusPolicy.setEditable(false);
        MasterSetting.purchaseOrderFocusPolicy.setEditable(false);
        MasterSetting.groupTaxFocusPolicy.setEditable(false);
        MasterSetting.orderConversionOption.setEditable(false);
        MasterSetting.checkOutOption.setEditable(false);
        MasterSetting.optionalItemAdjustment.setEditable(false);
        MasterSetting.outItemBasedOption.setEditable(false);
        MasterSetting.purchaseOrderConversion.setEditable(false);
        MasterSetting.letterCaseOption.setEditable(false);
        MasterSetting.invoicePrintOption.setEditable(false);
        // The two series lists are not made read-only; their filtering is turned off instead, and
        // saveSettings still validates both before writing anything.
        MasterSetting.saleOrderSeries.setFilterEnabled(false);
        MasterSetting.serviceSaleSeries.setFilterEnabled(false);
        // Seven unit names, not in any numeric order. The stored code comes from
        // DropdownOptions.getAmountUnitCode on save and the text back from getAmountUnitName on
        // load, so these strings have to be the exact names those two methods use for a value to
        // survive a load and save.
        LookupField amountFigure = this.amountFigureOption;
        ArrayList opts1;
        (opts1 = new ArrayList<>()).add("Crores");
        opts1.add("Hundreds");
        opts1.add("Lacs");
        opts1.add("Tens");
        opts1.add("Thousands");
        opts1.add("Units");
        opts1.add("Half");
        amountFigure.setItems(opts1);
        LookupField saleOrderSeriesField = this.saleOrderSeries;
        DropdownOptions.getInstance();
        // Each series list asks getPeriodOptions(false) for its list and appends "Manual" to it;
        // serviceSaleSeries below repeats the same steps for its own field. populateFields selects
        // "Manual" for a stored series of 0.
        ArrayList opts2;
        (opts2 = DropdownOptions.getPeriodOptions(false)).add("Manual");
        saleOrderSeriesField.setItems(opts2);
        LookupField serviceSaleSeriesField = this.serviceSaleSeries;
        DropdownOptions.getInstance();
        ArrayList opts3;
        (opts3 = DropdownOptions.getPeriodOptions(false)).add("Manual");
        serviceSaleSeriesField.setItems(opts3);
        // The two rate base lists each get a list built by a separate rateBaseItems call. Names
        // become codes through rateBaseCode on save and codes become names through rateBaseName on
        // load, not through DropdownOptions.
        saleRateBase.setItems(rateBaseItems());
        purRateBase.setItems(rateBaseItems());
        // Nine entries. Position and code differ past the sixth entry: "Consolidate on Rate" is
        // item 7 but code 8, and "Item LBH Glass" is item 8 but code 9, since neither batch switch
        // has a name for code 7.
        LookupField batchStyle = this.batchStyleOption;
        ArrayList opts4;
        (opts4 = new ArrayList<>()).add("NA");
        opts4.add("Purchase Date Wise");
        opts4.add("Art Wise");
        opts4.add("Remarks Wise");
        opts4.add("MRP Wise");
        opts4.add("Mfg Date Wise");
        opts4.add("Exp Date Wise");
        opts4.add("Consolidate on Rate");
        opts4.add("Item LBH Glass");
        batchStyle.setItems(opts4);
        // Item positions 0, 1 and 2 match the group discount modes 0, 1 and 2 used in both
        // populateFields and saveSettings.
        LookupField groupDiscount = this.groupDiscountOption;
        ArrayList opts5;
        (opts5 = new ArrayList<>()).add("Keep Data");
        opts5.add("Group Discount Without Rate Change");
        // The misspelled text must stay exactly the same. populateFields and saveSettings match on
        // this exact string to map it to mode 2.
        opts5.add("Group Disocunt with Rate Cahnge");
        groupDiscount.setItems(opts5);
        // Both round-off lists are built with the flag true, and populateFields names the stored
        // value with getAdjustmentName(..., true), so the list items and the loaded name come from
        // the same variant.
        LookupField saleRoundOffField = MasterSetting.saleRoundOff;
        DropdownOptions.getInstance();
        saleRoundOffField.setItems(DropdownOptions.getAdjustmentOptions(true));
        LookupField purRoundOffField = MasterSetting.purRoundOff;
        DropdownOptions.getInstance();
        purRoundOffField.setItems(DropdownOptions.getAdjustmentOptions(true));
        // Sale, purchase, sale order and purchase order focus lists take their names from
        // getTabSettingOptions. The same names feed getTabSettingCode both on save and in the
        // handlers that build the previews, so one selected name decides both the stored code and
        // the hint.
        LookupField saleFocus = MasterSetting.saleFocusPolicy;
        DropdownOptions.getInstance();
        saleFocus.setItems(DropdownOptions.getTabSettingOptions());
        LookupField purchaseFocus = MasterSetting.purchaseFocusPolicy;
        DropdownOptions.getInstance();
        purchaseFocus.setItems(DropdownOptions.getTabSettingOptions());
        // Issue slip and group tax get three fixed names instead of getTabSettingOptions, yet load
        // and save map them with getTabSettingName and getTabSettingCode. A stored code keeps its
        // value through a load and save only if getTabSettingName returns one of these three texts
        // for it.
        LookupField issueSlip = MasterSetting.issueSlipFocusPolicy;
        DropdownOptions.getInstance();
        ArrayList opts6;
        (opts6 = new ArrayList<>()).add("General");
        opts6.add("Tab Setting1");
        opts6.add("Tab Setting2");
        issueSlip.setItems(opts6);
        // Same three fixed names as the issue slip list, built as a separate list object for the
        // group tax focus field.
        LookupField groupTax = MasterSetting.groupTaxFocusPolicy;
        DropdownOptions.getInstance();
        ArrayList opts7;
        (opts7 = new ArrayList<>()).add("General");
        opts7.add("Tab Setting1");
        opts7.add("Tab Setting2");
        groupTax.setItems(opts7);
        LookupField saleOrderFocus = MasterSetting.saleOrderFocusPolicy;
        DropdownOptions.getInstance();
        saleOrderFocus.setItems(DropdownOptions.getTabSettingOptions());
        LookupField purchaseOrderFocus = MasterSetting.purchaseOrderFocusPolicy;
        DropdownOptions.getInstance();
        purchaseOrderFocus.setItems(DropdownOptions.getTabSettingOptions());
        // Item positions 0 to 4 match the order conversion codes 0 to 4 used by populateFields and
        // saveSettings; "N/A" is both the fallback shown on load and code 0 on save.
        MasterSetting.orderConversionOption.setItems(voucherRemarkItems());
        // Four entries in the order of codes 1 to 4. This list is a Vector where the others are
        // ArrayLists; setItems accepts both here.
        LookupField checkOut = MasterSetting.checkOutOption;
        Vector checkOutItems;
        (checkOutItems = new Vector<>()).add("Check Out Date");
        checkOutItems.add("Check Out Date & Time");
        checkOutItems.add("Effective Date");
        checkOutItems.add("Effective Date & Time");
        checkOut.setItems(checkOutItems);
        // Positions 0, 1 and 2 hold codes 1, 2 and 3. The list has no item for "N/A" or for an
        // empty value, the texts populateFields picks for any other stored code.
        LookupField optionalAdjust = MasterSetting.optionalItemAdjustment;
        DropdownOptions.getInstance();
        ArrayList opts8;
        (opts8 = new ArrayList<>()).add("PRO_RATA");
        opts8.add("FIFO");
        opts8.add("LIFO");
        optionalAdjust.setItems(opts8);
        // Codes for these three start at 4: "On Item" is 4, "On Type" 5 and "On Style" 6, the same
        // in populateFields and saveSettings.
        LookupField outItemBased = MasterSetting.outItemBasedOption;
        DropdownOptions.getInstance();
        ArrayList opts9;
        (opts9 = new ArrayList<>()).add("On Item");
        opts9.add("On Type");
        opts9.add("On Style");
        outItemBased.setItems(opts9);
        MasterSetting.purchaseOrderConversion.setItems(voucherRemarkItems());
        // List order matches letter case codes 0, 1 and 2: "User Entered", "Camel Case", "Proper
        // Case".
        LookupField letterCase = MasterSetting.letterCaseOption;
        DropdownOptions.getInstance();
        ArrayList opts10;
        (opts10 = new ArrayList<>()).add("User Entered");
        opts10.add("Camel Case");
        opts10.add("Proper Case");
        letterCase.setItems(opts10);
        LookupField priceOptionField = this.priceOption;
        DropdownOptions.getInstance();
        priceOptionField.setItems(DropdownOptions.getTaxPositionOptions());
        LookupField secondaryPriceField = MasterSetting.secondaryPriceOption;
        DropdownOptions.getInstance();
        secondaryPriceField.setItems(DropdownOptions.getTaxPositionOptions());
        // Sale and purchase costing each get their own list of the seven names from
        // costingMethodItems. Their codes are FIFO 2, LIFO 3, Adjust Manually 0, and 7 to 10 for
        // the last four names in list order.
        MasterSetting.saleCostingOption.setItems(costingMethodItems());
        MasterSetting.purchaseCostingOption.setItems(costingMethodItems());
        // Positions 0, 1 and 2 match the already-used codes 0, 1 and 2 used on load and in the
        // final switch of saveSettings.
        LookupField alreadyUsed = MasterSetting.alreadyUsedOption;
        ArrayList opts11;
        (opts11 = new ArrayList<>()).add("Manual");
        opts11.add("Already Used Compulsory");
        opts11.add("Already Used Information");
        alreadyUsed.setItems(opts11);
        // Sale and purchase tax type each get the three names from gstTypeItems; only the two GST
        // names have fixed codes, 15 and 1, while "Non GST" stands for the company's default tax
        // type on save.
        MasterSetting.saleTaxType.setItems(gstTypeItems());
        MasterSetting.purchaseTaxType.setItems(gstTypeItems());
        // Positions 0, 1 and 2 match negative stock codes 0, 1 and 2 in both directions.
        LookupField negativeStock = MasterSetting.negativeStockOption;
        ArrayList opts12;
        (opts12 = new ArrayList<>()).add("NA");
        opts12.add("Show Message");
        opts12.add("Strict");
        negativeStock.setItems(opts12);
        // This is the same getDefaultReportOptions() list that populateFields indexes and
        // saveSettings searches with indexOf, so the stored code is a position in it; reordering
        // the report options changes which report an existing code selects.
        LookupField invoicePrint = MasterSetting.invoicePrintOption;
        DropdownOptions.getInstance();
        invoicePrint.setItems(DropdownOptions.getDefaultReportOptions());
        // Only two names, unlike the three of the issue slip and group tax lists;
        // jobRateFocusPolicyChanged gives tab code 2 its own short preview and every other code
        // the long one.
        LookupField jobRate = MasterSetting.jobRateFocusPolicy;
        DropdownOptions.getInstance();
        ArrayList opts13;
        (opts13 = new ArrayList<>()).add("General");
        opts13.add("Tab Setting1");
        jobRate.setItems(opts13);
        // Additional discount and purchase tax both list billing types; populateFields uses
        // getBillingTypeName and saveSettings uses getBillingTypeCode for the same pair of
        // settings.
        LookupField additionalDiscount = MasterSetting.additionalDiscountOption;
        DropdownOptions.getInstance();
        additionalDiscount.setItems(DropdownOptions.getBillingTypeOptions());
        LookupField purchaseTax = MasterSetting.purchaseTaxOption;
        DropdownOptions.getInstance();
        purchaseTax.setItems(DropdownOptions.getBillingTypeOptions());
        // Filled from the cheque field messages once, at construction; books added to the cache
        // later do not appear in this list until a new panel is built.
        MasterSetting.defaultBook.setItems(accountBookNames());
        this.lastInvoiceField.addKeyListener(com.as.interfaces.cellRenderer.KeyListenerFactory.getInstance().getKeyListener());
        // populateFields must run after every setItems call above. Setting a selected value needs
        // the matching item to be in the list already.
        populateFields();
        // 83 is VK_S and modifier 2 is CTRL_MASK, so Ctrl+S saves. Focus moves to the submit
        // button first, so any field being edited finishes its edit before the values are read.
        KeyStroke key = KeyStroke.getKeyStroke(83, 2, false);
        ActionListener action = event -> {
            submitButton.requestFocus();
            saveSettings();
        };
        this.submitButton.registerKeyboardAction(action, key, 2);
        // 87 is VK_W. Ctrl+W asks for confirmation and then closes the window. The condition value
        // 2 is WHEN_IN_FOCUSED_WINDOW, so both shortcuts work from any field in the window.
        key = KeyStroke.getKeyStroke(87, 2, false);
        action = event -> confirmAndClose();
        this.cancelButton.registerKeyboardAction(action, key, 2);
        // The purchase order conversion and out-item-based rows are shown only when order
        // conversion is enabled. The purchase conversion field is still validated on save, even
        // when it is hidden.
        if (this.context.getCompanyInfo().isOrderConversionEnabled()) {
            this.purchaseOrderConversionLabel.setVisible(true);
            this.outItemBasedLabel.setVisible(true);
            this.purchaseOrderConversion.setVisible(true);
            this.outItemBasedOption.setVisible(true);
        } else {
            this.purchaseOrderConversionLabel.setVisible(false);
            this.outItemBasedLabel.setVisible(false);
            this.purchaseOrderConversion.setVisible(false);
            this.outItemBasedOption.setVisible(false);
        }
    }

    /**
     * gstTypeName produces these texts for codes 15, 1 and anything else, and gstTypeCode
     * recognises them by their endings.
     */
    private static ArrayList gstTypeItems() {
        ArrayList list;
        (list = new ArrayList<>()).add("Non GST");
        list.add("GST Single Tax");
        list.add("GST Multiple Taxes");
        return list;
    }

    /**
     * Seven names. "Adjust Manually" maps to 0, so choosing it and leaving an unknown name in the
     * field both save the same code.
     */
    private static ArrayList costingMethodItems() {
        ArrayList list;
        (list = new ArrayList<>()).add("FIFO");
        list.add("LIFO");
        list.add("Adjust Manually");
        list.add("Item Description Type Wise");
        list.add("Item Type Style");
        list.add("Item With Type");
        list.add("Item With Style");

        return list;
    }

    /**
     * Codes 2, 3 and 7 to 10 are named. Every other code, 0 included, is shown as "Adjust
     * Manually", which costingMethodCode saves as 0. So an unknown stored code becomes 0 after a
     * round trip.
     */
    private static String costingMethodName(int code) {
        // Example: 3 gives "LIFO", and costingMethodCode("LIFO") gives 3 back; 5 gives "Adjust
        // Manually", which is saved as 0.
        switch (code) {
            case 2:
                return "FIFO";
            case 3:
                return "LIFO";
            case 7:
                return "Item Description Type Wise";
            case 8:
                return "Item Type Style";
            case 9:
                return "Item With Type";
            case 10:
                return "Item With Style";
            default:
                return "Adjust Manually";
        }
    }

    /**
     * This is the inverse of costingMethodName. Its names must match the list in
     * costingMethodItems exactly, or a selection falls through and is saved as 0.
     */
    private static int costingMethodCode(String name) {
        // A null name throws NullPointerException, since a switch on a String calls hashCode on it
        // before comparing any case.
        switch (name) {
            case "LIFO":
                return 3;
            case "FIFO":
                return 2;
            case "Item Description Type Wise":
                return 7;
            case "Item Type Style":
                return 8;
            case "Item With Type":
                return 9;
            case "Item With Style":
                return 10;
            default:
                return 0;
        }
    }

    /**
     * Positions 0 to 4 equal the codes used by both order conversion and purchase order
     * conversion; the same five names serve both fields, "Sale Remarks" wording included.
     */
    private static ArrayList voucherRemarkItems() {
        ArrayList list;
        (list = new ArrayList<>()).add("N/A");
        list.add("Voucher No. in Sale Remarks");
        list.add("Voucher No. & Voucher date in Sale Remarks");
        list.add("Barcode Values");
        list.add("Lot Name in Sale Remarks");
        return list;
    }

    /**
     * These names must match the cases in rateBaseCode and rateBaseName character for character,
     * or the value is silently saved as 0.
     */
    private static ArrayList rateBaseItems() {
        // Twenty names in display order; their stored codes, 0 to 19, come only from rateBaseCode
        // and do not follow this order.
        ArrayList list;
        (list = new ArrayList<>()).add("NA");
        list.add("Previous");
        list.add("Profit on MRP");
        list.add("Profit on Tran Rate");
        list.add("Profit on Purchase");
        list.add("Relation");
        list.add("Tran Rate");
        list.add("Grade On MRP");
        list.add("Grade On Tran Rate");
        list.add("Grade On Tran Rate with Group Discount");
        list.add("Grade On Purchase");
        list.add("Group Discounting");
        list.add("MRP");
        list.add("Grade On Ledger Item Group");
        list.add("Discount Scheme");
        list.add("As Per Masters");
        list.add("As Per Masters with Group Tax");
        list.add("Auto Save Group Tax Relation");
        list.add("MRP Rate Relation");
        list.add("Pur Rate");
        return list;
    }

    /**
     * The list order in rateBaseItems is not the code order. For example, "Tran Rate" is item 6
     * but code 4. Codes come only from this switch, so items can be reordered without changing
     * what is stored.
     */
    private static int rateBaseCode(String name) {
        // Example: "Pur Rate" gives 18, and rateBaseName(18) gives "Pur Rate" back. A name that is
        // not listed, such as an empty selection, gives 0, the same code as "NA".
        switch (name) {
            case "Previous":
                return 1;
            case "Profit on MRP":
                return 8;
            case "Profit on Tran Rate":
                return 9;
            case "Profit on Purchase":
                return 2;
            case "Relation":
                return 3;
            case "Grade On Tran Rate":
                return 5;
            case "Grade On Tran Rate with Group Discount":
                return 13;
            case "Grade On MRP":
                return 10;
            case "Grade On Purchase":
                return 11;
            case "Tran Rate":
                return 4;
            case "Group Discounting":
                return 6;
            case "MRP":
                return 7;
            case "Grade On Ledger Item Group":
                return 12;
            case "Discount Scheme":
                return 14;
            case "As Per Masters":
                return 16;
            case "As Per Masters with Group Tax":
                return 19;
            case "Auto Save Group Tax Relation":
                return 15;
            case "NA":
                return 0;
            case "MRP Rate Relation":
                return 17;
            case "Pur Rate":
                return 18;
            default:
                return 0;
        }
    }

    /**
     * Must stay the exact inverse of rateBaseCode for codes 0 to 19. Anything outside that range
     * is shown as "NA" and saved back as 0.
     */
    private static String rateBaseName(int code) {
        // Example: a stored 13 shows "Grade On Tran Rate with Group Discount", which rateBaseCode
        // turns back into 13.
        switch (code) {
            case 0:
                return "NA";
            case 1:
                return "Previous";
            case 2:
                return "Profit on Purchase";
            case 3:
                return "Relation";
            case 4:
                return "Tran Rate";
            case 5:
                return "Grade On Tran Rate";
            case 6:
                return "Group Discounting";
            case 7:
                return "MRP";
            case 8:
                return "Profit on MRP";
            case 9:
                return "Profit on Tran Rate";
            case 10:
                return "Grade On MRP";
            case 11:
                return "Grade On Purchase";
            case 12:
                return "Grade On Ledger Item Group";
            case 13:
                return "Grade On Tran Rate with Group Discount";
            case 14:
                return "Discount Scheme";
            case 15:
                return "Auto Save Group Tax Relation";
            case 16:
                return "As Per Masters";
            case 17:
                return "MRP Rate Relation";
            case 18:
                return "Pur Rate";
            case 19:
                return "As Per Masters with Group Tax";
            default:
                return "NA";
        }
    }

    /**
     * This does nothing if there are no settings yet. Each stored code is turned back into the
     * display name its save-side mapping expects.
     */
    public final void populateFields() {
        com.as.common.messages.CompanyInfo settings;
        // When getSettings() returns null nothing is selected, and the two text fields keep the
        // texts set from the bundle in initComponents. populateFields is public and final, so a
        // later call reloads the form from the current settings, replacing what the user has
        // changed.
        if ((settings = this.context.getCompanyInfo().getSettings()) != null) {
            // Rate bases go through the private pair rateBaseName and rateBaseCode, while most
            // other lists below use DropdownOptions name and code methods.
            this.saleRateBase.setSelectedText(rateBaseName(settings.getSaleRateBase()));
            this.purRateBase.setSelectedText(rateBaseName(settings.getPurRateBase()));

            // Each focus policy is shown by the name getTabSettingName gives for its stored code;
            // the same method serves the fixed-name issue slip, group tax and job rate lists
            // further down.
            LookupField saleFocus = this.saleFocusPolicy;
            DropdownOptions.getInstance();
            saleFocus.setSelectedText(DropdownOptions.getTabSettingName(settings.getSaleFocusPolicy()));
            LookupField purchaseFocus = this.purchaseFocusPolicy;
            DropdownOptions.getInstance();
            purchaseFocus.setSelectedText(DropdownOptions.getTabSettingName(settings.getPurchaseFocusPolicy()));
            LookupField issueSlip = this.issueSlipFocusPolicy;
            DropdownOptions.getInstance();
            issueSlip.setSelectedText(DropdownOptions.getTabSettingName(settings.getIssueSlipFocusPolicy()));

            LookupField saleOrderFocus = this.saleOrderFocusPolicy;
            DropdownOptions.getInstance();
            saleOrderFocus.setSelectedText(DropdownOptions.getTabSettingName(settings.getSaleOrderFocusPolicy()));

            LookupField purchaseOrderFocus = this.purchaseOrderFocusPolicy;
            DropdownOptions.getInstance();
            purchaseOrderFocus.setSelectedText(DropdownOptions.getTabSettingName(settings.getPurchaseOrderFocusPolicy()));

            LookupField letterCase = this.letterCaseOption;
            String letterCaseText;
            DropdownOptions.getInstance();
            // Example: a stored 2 shows "Proper Case". Any code outside 0 to 2 shows an empty
            // selection, which saveSettings then writes back as 0.
            switch (settings.getLetterCase()) {
                case 0:
                    letterCaseText = "User Entered";
                    break;
                case 1:
                    letterCaseText = "Camel Case";
                    break;
                case 2:
                    letterCaseText = "Proper Case";
                    break;
                default:
                    letterCaseText = "";
                    break;
            }
            letterCase.setSelectedText(letterCaseText);

            LookupField groupDiscount = this.groupDiscountOption;
            String groupDiscountText;
            // Example: a stored 5 gives an empty selection. The save switch has no case for empty
            // text, so mode 5 stays as it was after a save.
            switch (settings.getGroupDiscountMode()) {
                case 0:
                    groupDiscountText = "Keep Data";
                    break;
                case 1:
                    groupDiscountText = "Group Discount Without Rate Change";
                    break;
                case 2:
                    groupDiscountText = "Group Disocunt with Rate Cahnge";
                    break;
                default:
                    groupDiscountText = "";
                    break;
            }
            groupDiscount.setSelectedText(groupDiscountText);
            LookupField groupTax = this.groupTaxFocusPolicy;
            DropdownOptions.getInstance();
            groupTax.setSelectedText(DropdownOptions.getTabSettingName(settings.getGroupTaxFocusPolicy()));
            LookupField secondaryPrice = this.secondaryPriceOption;
            DropdownOptions.getInstance();
            secondaryPrice.setSelectedText(DropdownOptions.getTaxPositionName(settings.getSecondaryPriceOption()));

            LookupField priceOptionField = this.priceOption;
            DropdownOptions.getInstance();
            // Primary and secondary price use the tax-position options for both the list items and
            // the names shown.
            priceOptionField.setSelectedText(DropdownOptions.getTaxPositionName(settings.getPriceOption()));
            LookupField jobRate = this.jobRateFocusPolicy;
            DropdownOptions.getInstance();
            jobRate.setSelectedText(DropdownOptions.getTabSettingName(settings.getJobRateFocusPolicy()));

            LookupField additionalDiscount = this.additionalDiscountOption;
            DropdownOptions.getInstance();
            additionalDiscount.setSelectedText(DropdownOptions.getBillingTypeName(settings.getAdditionalDiscountOption()));
            LookupField purchaseTax = this.purchaseTaxOption;
            DropdownOptions.getInstance();
            purchaseTax.setSelectedText(DropdownOptions.getBillingTypeName(settings.getPurchaseTaxOption()));
            LookupField defaultBookField = this.defaultBook;
            long bookId = settings.getDefaultBookId();
            String defaultBookName = "NA";
            // Only positive ids are looked up. A stored id with no matching book shows "NA", and
            // saving then writes 0 back.
            if (bookId > 0L) {
                // Linear search through the cheque field messages; the first book whose id matches
                // supplies the name, and the loop stops there.
                for (com.as.common.messages.ChequeFieldMessage cheque : this.context.getChequeFieldMessages()) {
                    if (cheque.getId() == bookId) {
                        defaultBookName = cheque.getName();
                        break;
                    }
                }
            }
            defaultBookField.setSelectedText(defaultBookName);

            this.showNegativeItemsCheck.setSelected(settings.isShowNegativeItems());
            // Code 0 means manual numbering. "Manual" is added to the period list in the
            // constructor so it can be selected here, and getPeriodCode is expected to turn it
            // back into 0 on save.
            if (settings.getSaleOrderSeries() == 0) {
                this.saleOrderSeries.setSelectedText("Manual");
            } else {
                LookupField saleOrderSeriesField = this.saleOrderSeries;

                DropdownOptions.getInstance();
                saleOrderSeriesField.setSelectedText(DropdownOptions.getPeriodName(settings.getSaleOrderSeries()));
            }
            if (settings.getServiceSaleSeries() == 0) {
                this.serviceSaleSeries.setSelectedText("Manual");
            } else {
                LookupField serviceSaleSeriesField = this.serviceSaleSeries;

                DropdownOptions.getInstance();
                serviceSaleSeriesField.setSelectedText(DropdownOptions.getPeriodName(settings.getServiceSaleSeries()));
            }
            // Code 7 has no entry, so it falls to "NA" and is saved back as 0.
            switch (settings.getBatchStyle()) {
                // Codes 1 to 6, 8 and 9 select the same names that the save switch maps back to
                // those codes.
                case 1:
                    this.batchStyleOption.setSelectedText("Purchase Date Wise");
                    break;
                case 2:
                    this.batchStyleOption.setSelectedText("Art Wise");
                    break;
                case 3:
                    this.batchStyleOption.setSelectedText("Remarks Wise");
                    break;
                case 4:
                    this.batchStyleOption.setSelectedText("MRP Wise");
                    break;
                case 5:
                    this.batchStyleOption.setSelectedText("Mfg Date Wise");
                    break;
                case 6:
                    this.batchStyleOption.setSelectedText("Exp Date Wise");
                    break;
                case 8:
                    this.batchStyleOption.setSelectedText("Consolidate on Rate");
                    break;
                case 9:
                    this.batchStyleOption.setSelectedText("Item LBH Glass");
                    break;
                default:
                    this.batchStyleOption.setSelectedText("NA");
                    break;
            }

            // Example: a stored 2 shows "Voucher No. & Voucher date in Sale Remarks", and saving
            // that text writes 2. A stored 0 or 7 shows "N/A", which is saved as 0.
            switch (settings.getOrderConversion()) {
                case 1:
                    this.orderConversionOption.setSelectedText("Voucher No. in Sale Remarks");
                    break;
                case 2:
                    this.orderConversionOption.setSelectedText("Voucher No. & Voucher date in Sale Remarks");
                    break;
                case 3:
                    this.orderConversionOption.setSelectedText("Barcode Values");
                    break;
                case 4:
                    this.orderConversionOption.setSelectedText("Lot Name in Sale Remarks");
                    break;
                default:
                    this.orderConversionOption.setSelectedText("N/A");
                    break;
            }
            // Same names and codes as order conversion above, read from the purchase order
            // conversion setting.
            switch (settings.getPurchaseOrderConversion()) {
                case 1:
                    this.purchaseOrderConversion.setSelectedText("Voucher No. in Sale Remarks");
                    break;
                case 2:
                    this.purchaseOrderConversion.setSelectedText("Voucher No. & Voucher date in Sale Remarks");
                    break;
                case 3:
                    this.purchaseOrderConversion.setSelectedText("Barcode Values");
                    break;
                case 4:
                    this.purchaseOrderConversion.setSelectedText("Lot Name in Sale Remarks");
                    break;
                default:
                    this.purchaseOrderConversion.setSelectedText("N/A");
                    break;
            }
            // Codes 1 to 3 follow the list order built in the constructor, and saveSettings maps
            // the same texts back to 1 to 3.
            switch (settings.getOptionalItemAdjustment()) {
                case 1:
                    this.optionalItemAdjustment.setSelectedText("PRO_RATA");
                    break;
                case 2:
                    this.optionalItemAdjustment.setSelectedText("FIFO");
                    break;
                case 3:
                    this.optionalItemAdjustment.setSelectedText("LIFO");
                    break;
                default:
                    this.optionalItemAdjustment.setSelectedText("N/A");
                    break;
            }
            // Example: a stored 5 shows "On Type", and saveSettings writes "On Type" back as 5.
            switch (settings.getOutItemBased()) {
                case 4:
                    this.outItemBasedOption.setSelectedText("On Item");
                    break;
                case 5:
                    this.outItemBasedOption.setSelectedText("On Type");
                    break;
                case 6:
                    this.outItemBasedOption.setSelectedText("On Style");
                    break;
                default:
                    this.outItemBasedOption.setSelectedText("N/A");
                    break;
            }

            // The amount unit name from getAmountUnitName has to be one of the seven constructor
            // texts for the stored code to come back unchanged on save.
            LookupField amountFigure = this.amountFigureOption;
            DropdownOptions.getInstance();
            amountFigure.setSelectedText(DropdownOptions.getAmountUnitName(settings.getAmountFigure()));

            // Each check box is set straight from its boolean; saveSettings writes each one back
            // through the setter that pairs with the getter used here.
            this.saleDuplicateCheck.setSelected(settings.isSaleDuplicate());
            this.mandatoryReceiptBookCheck.setSelected(settings.isMandatoryReceiptBook());
            this.autoCashAcceptCheck.setSelected(settings.isAutoCashAccept());
            this.maxOutputCheck.setSelected(settings.isDisplayMaxOutput());
            this.orderDupCheck.setSelected(settings.isOrderDuplicate());
            this.flexOrderCheck.setSelected(settings.isFlexOrder());
            this.updateOrderOnReturnCheck.setSelected(settings.isUpdateOrderOnReturn());
            this.saleWithColBoyCheck.setSelected(settings.isSaleWithCollectionBoy());
            this.showOnlyActiveCheck.setSelected(settings.isShowOnlyActiveProcess());
            // Codes 1 to 4 give the four list texts in list order; every other code, 0 included,
            // gives an empty selection.
            LookupField checkOut = this.checkOutOption;
            String checkOutText;
            switch (settings.getCheckOutOption()) {
                case 1:
                    checkOutText = "Check Out Date";
                    break;
                case 2:
                    checkOutText = "Check Out Date & Time";
                    break;
                case 3:
                    checkOutText = "Effective Date";
                    break;
                case 4:
                    checkOutText = "Effective Date & Time";
                    break;
                default:
                    checkOutText = "";
                    break;
            }
            checkOut.setSelectedText(checkOutText);
            // Round-off names use the flag true, as the list items do; saveSettings reads the
            // selection back through getAdjustmentValue.
            LookupField saleRoundOffField = this.saleRoundOff;

            DropdownOptions.getInstance();
            saleRoundOffField.setSelectedText(DropdownOptions.getAdjustmentName(settings.getSaleRoundOff(), true));
            LookupField purRoundOffField = this.purRoundOff;

            DropdownOptions.getInstance();
            purRoundOffField.setSelectedText(DropdownOptions.getAdjustmentName(settings.getPurRoundOff(), true));

            this.accountAcceptCheck.setSelected(settings.isAccountAcceptInfo());
            this.purAcceptCheck.setSelected(settings.isPurchaseAccept());
            this.autoBundleCheck.setSelected(settings.isAutoBundle());
            this.multipleVoucherCheck.setSelected(settings.isMultipleVoucher());
            this.voucherPopupCheck.setSelected(settings.isVoucherPopup());
            // This sets optionalItemAdjustment a second time. It replaces the "N/A" fallback from
            // the earlier switch with an empty string for unknown codes.
            LookupField optionalAdjust = this.optionalItemAdjustment;
            String adjustText;
            switch (settings.getOptionalItemAdjustment()) {
                case 1:
                    adjustText = "PRO_RATA";
                    break;
                case 2:
                    adjustText = "FIFO";
                    break;
                case 3:
                    adjustText = "LIFO";
                    break;
                default:
                    adjustText = "";
                    break;
            }
            optionalAdjust.setSelectedText(adjustText);
            // Same second pass for outItemBasedOption: unknown codes end up as an empty selection
            // instead of "N/A".
            LookupField outItemBased = this.outItemBasedOption;
            String outItemText;
            switch (settings.getOutItemBased()) {
                case 4:
                    outItemText = "On Item";
                    break;
                case 5:
                    outItemText = "On Type";
                    break;
                case 6:
                    outItemText = "On Style";
                    break;
                default:
                    outItemText = "";
                    break;
            }
            outItemBased.setSelectedText(outItemText);
            this.showInvoiceInfoCheck.setSelected(settings.isShowInvoiceInfo());
            this.saleReceiptCheck.setSelected(settings.isSaleReceipt());
            this.currentInvoiceCheck.setSelected(settings.isCurrentInvoice());
            // Costing codes go through costingMethodName; for example a stored 9 shows "Item With
            // Type", and a stored 4 shows "Adjust Manually".
            this.saleCostingOption.setSelectedText(costingMethodName(settings.getSaleCosting()));
            this.purchaseCostingOption.setSelectedText(costingMethodName(settings.getPurchaseCosting()));
            LookupField alreadyUsed = this.alreadyUsedOption;
            String alreadyUsedText;
            // Code 0 and any code other than 1 or 2 show "Manual", which saveSettings writes as 0.
            switch (settings.getAlreadyUsedOption()) {
                case 1:
                    alreadyUsedText = "Already Used Compulsory";
                    break;
                case 2:
                    alreadyUsedText = "Already Used Information";
                    break;
                case 0:
                default:
                    alreadyUsedText = "Manual";
                    break;
            }
            alreadyUsed.setSelectedText(alreadyUsedText);
            // Example: a sale tax type of 15 shows "GST Single Tax" and is saved back as 15; a
            // stored 0 shows "Non GST" and is saved as the default tax type.
            this.saleTaxType.setSelectedText(gstTypeName(settings.getSaleTaxType()));
            this.purchaseTaxType.setSelectedText(gstTypeName(settings.getPurchaseTaxType()));

            LookupField negativeStock = this.negativeStockOption;
            String negativeStockText;
            // Codes other than 1 and 2 show "NA", which is saved as 0.
            switch (settings.getNegativeStockOption()) {
                case 1:
                    negativeStockText = "Show Message";
                    break;
                case 2:
                    negativeStockText = "Strict";
                    break;
                case 0:
                default:
                    negativeStockText = "NA";
                    break;
            }
            negativeStock.setSelectedText(negativeStockText);

            LookupField invoicePrint = this.invoicePrintOption;

            DropdownOptions.getInstance();
            // The saved invoice print code is used as a list index here. A code that is negative
            // or past the end of the list throws IndexOutOfBoundsException, and this happens while
            // the panel is still being built.
            int invoiceCode = settings.getInvoicePrintOption();
            invoicePrint.setSelectedText(
                    DropdownOptions.getDefaultReportOptions().get(invoiceCode)
                            .toString());

            // Both numbers are written as plain decimal text; saveSettings parses them back with
            // the menu state's parseSignedInt.
            this.touchButtonField.setText(String.valueOf(settings.getTouchButton()));

            this.lastInvoiceField.setText(settings.getLastInvoices() + "");

        }
    }

    /**
     * Reverse of gstTypeCode: 15 is shown as single tax, 1 as multiple taxes, and every other
     * code, the default tax type included, is shown as "Non GST".
     */
    private static String gstTypeName(int code) {
        if (code == 15) {
            return "GST Single Tax";
        } else if (code == 1) {
            return "GST Multiple Taxes";
        } else {
            return "Non GST";
        }
    }

    /**
     * Matching uses endsWith, so any text ending in "Non GST" or "GST Single Tax" counts as that
     * name. A null name throws NullPointerException at the first endsWith call.
     */
    private static int gstTypeCode(String name, int code) {

        // "Non GST" does not get a code of its own: it keeps the company's default tax type,
        // passed in as the second argument. This means a load followed by a save can change the
        // stored value, for example 1 loaded, shown as "GST Multiple Taxes", and saved back as 1,
        // while 0 is shown as "Non GST" and saved as the default tax type.
        if (name.endsWith("Non GST")) {
            return code;
        } else if (name.endsWith("GST Single Tax")) {
            return 15;
        } else {
            // Any value other than the two GST names is treated as "GST Multiple Taxes" and saved
            // as 1, so an empty or unknown selection still becomes code 1.
            return 1;
        }

    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Creates every component before any property or layout is set. The constructor's later
        // steps read these fields, so initComponents has to run before anything else touches them.
        this.titleLabel = new JLabel();
        new LookupField();
        this.settingsPanel = new JPanel();
        this.saleRateBaseLabel = new JLabel();
        this.saleRateBase = new LookupField();
        this.purRateBaseLabel = new JLabel();
        this.purRateBase = new LookupField();
        this.saleRoundOffLabel = new JLabel();
        this.saleRoundOff = new LookupField();
        this.saleFocusLabel = new JLabel();
        this.saleFocusPolicy = new LookupField();
        this.purRoundOffLabel = new JLabel();
        this.purRoundOff = new LookupField();
        this.purchaseFocusLabel = new JLabel();
        this.purchaseFocusPolicy = new LookupField();
        this.saleOrderFocusLabel = new JLabel();
        this.saleOrderFocusPolicy = new LookupField();
        this.purchaseOrderFocusLabel = new JLabel();
        this.purchaseOrderFocusPolicy = new LookupField();
        this.batchStyleLabel = new JLabel();
        this.batchStyleOption = new LookupField();
        this.cancelButton = new JButton();
        this.submitButton = new JButton();
        this.topSeparator = new JSeparator();
        this.sectionTitleLabel = new JLabel();
        this.midSeparator = new JSeparator();
        this.secondSectionTitleLabel = new JLabel();
        this.orderConversionOption = new LookupField();
        this.orderConversionLabel = new JLabel();
        this.checkOutOption = new LookupField();
        this.checkOutOptionLabel = new JLabel();
        this.optionalAdjustmentLabel = new JLabel();
        this.optionalItemAdjustment = new LookupField();
        this.amountFigureOption = new LookupField();
        this.amountFigureLabel = new JLabel();
        this.outItemBasedLabel = new JLabel();
        this.outItemBasedOption = new LookupField();
        this.checkBoxPanel = new JPanel();
        this.accountAcceptCheck = new JCheckBox();
        this.autoCashAcceptCheck = new JCheckBox();
        this.maxOutputCheck = new JCheckBox();
        this.flexOrderCheck = new JCheckBox();
        this.orderDupCheck = new JCheckBox();
        this.multipleVoucherCheck = new JCheckBox();
        this.showInvoiceInfoCheck = new JCheckBox();
        this.saleReceiptCheck = new JCheckBox();
        this.currentInvoiceCheck = new JCheckBox();
        this.updateOrderOnReturnCheck = new JCheckBox();
        this.voucherPopupCheck = new JCheckBox();
        this.saleWithColBoyCheck = new JCheckBox();
        this.autoBundleCheck = new JCheckBox();
        this.purAcceptCheck = new JCheckBox();
        this.saleDuplicateCheck = new JCheckBox();
        this.mandatoryReceiptBookCheck = new JCheckBox();
        this.purchaseOrderConversionLabel = new JLabel();
        this.purchaseOrderConversion = new LookupField();
        this.caseLabel = new JLabel();
        this.letterCaseOption = new LookupField();
        this.groupDiscountLabel = new JLabel();
        this.groupDiscountOption = new LookupField();
        this.priceOptionLabel = new JLabel();
        this.priceOption = new LookupField();
        this.groupTaxFocusLabel = new JLabel();
        this.groupTaxFocusPolicy = new LookupField();
        this.issueSlipFocusLabel = new JLabel();
        this.issueSlipFocusPolicy = new LookupField();
        this.saleCostingOption = new LookupField();
        this.saleCostingLabel = new JLabel();
        this.purchaseCostingOption = new LookupField();
        this.purchaseCostingLabel = new JLabel();
        this.alreadyUsedOption = new LookupField();
        this.alreadyUsedLabel = new JLabel();
        this.purchaseTaxType = new LookupField();
        this.saleTaxTypeLabel = new JLabel();
        this.saleTaxType = new LookupField();
        this.purchaseTaxTypeLabel = new JLabel();
        this.invoicePrintLabel = new JLabel();
        this.invoicePrintOption = new LookupField();
        this.touchButtonLabel = new JLabel();
        this.touchButtonField = new JTextField();
        this.jobRateLabel = new JLabel();
        this.jobRateFocusPolicy = new LookupField();
        this.saleOrderSeriesLabel = new JLabel();
        this.saleOrderSeries = new LookupField();
        this.lastInvoiceLabel = new JLabel();
        this.lastInvoiceField = new JTextField();
        this.secondaryPriceOption = new LookupField();
        this.secondaryPriceLabel = new JLabel();
        this.negativeStockOption = new LookupField();
        this.negativeStockLabel = new JLabel();
        this.additionalDiscountOption = new LookupField();
        this.noteLabel = new JLabel();
        this.showOnlyActiveCheck = new JCheckBox();
        this.purchaseTaxOption = new LookupField();
        this.bookLabel = new JLabel();
        this.purchaseTaxLabel = new JLabel();
        this.defaultBook = new LookupField();
        this.showNegativeItemsCheck = new JCheckBox();
        this.extraLabel = new JLabel();
        this.serviceSaleSeries = new LookupField();

        // Texts come from the resource bundle of this class's package through NbBundle, under the
        // keys given; a missing key makes getMessage throw MissingResourceException while the
        // panel is being built.
        this.titleLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel17.text")); // NOI18N

        // The outer border draws its title in bold 14-point Tahoma in dark blue; the check box
        // panel border further down uses the same font without a color.
        this.settingsPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153))); // NOI18N

        this.saleRateBaseLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel1.text")); // NOI18N

        this.purRateBaseLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel2.text")); // NOI18N

        this.saleRoundOffLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel3.text")); // NOI18N

        this.saleFocusLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel4.text")); // NOI18N
        // Action listeners are attached to the sale, purchase, sale order and purchase order focus
        // lists here, and later to group tax, issue slip, job rate, order conversion, check out
        // and out-item lists and some check boxes; each listener object is given this panel.
        this.saleFocusPolicy.addActionListener(new SaleFocusPolicyListener(this));

        this.purRoundOffLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel5.text")); // NOI18N

        this.purchaseFocusLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel6.text")); // NOI18N
        this.purchaseFocusPolicy.addActionListener(new PurchaseFocusPolicyListener(this));

        this.saleOrderFocusLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel7.text")); // NOI18N
        this.saleOrderFocusPolicy.addActionListener(new SaleOrderFocusPolicyListener(this));

        this.purchaseOrderFocusLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel8.text")); // NOI18N
        this.purchaseOrderFocusPolicy.addActionListener(new PurchaseOrderFocusPolicyListener(this));

        this.batchStyleLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel9.text")); // NOI18N

        this.cancelButton.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.btnCancel.text")); // NOI18N
        this.cancelButton.addActionListener(new CancelButtonListener(this));

        this.submitButton.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.btnSubmit.text")); // NOI18N
        this.submitButton.addActionListener(new SubmitButtonListener(this));

        // The two section titles use the same bold 14-point font as the border titles.
        this.sectionTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        this.sectionTitleLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel10.text")); // NOI18N

        this.secondSectionTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        this.secondSectionTitleLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel11.text")); // NOI18N

        this.orderConversionOption.addActionListener(new OrderConversionListener(this));

        this.orderConversionLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel13.text")); // NOI18N
        this.checkOutOption.addActionListener(new CheckOutOptionListener(this));

        this.checkOutOptionLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel14.text")); // NOI18N

        this.optionalAdjustmentLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel15.text")); // NOI18N

        this.amountFigureLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel16.text")); // NOI18N

        this.outItemBasedLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel18.text")); // NOI18N
        this.outItemBasedOption.addActionListener(new OutItemBasedListener(this));

        this.checkBoxPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jPanel2.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14))); // NOI18N

        this.accountAcceptCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkAccountAcceptInfo.text")); // NOI18N
        // Zero margins remove the default padding around each box and its text in the check box
        // panel.
        this.accountAcceptCheck.setMargin(new Insets(0, 0, 0, 0));

        this.autoCashAcceptCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkAutoCashAccept.text")); // NOI18N
        this.autoCashAcceptCheck.setMargin(new Insets(0, 0, 0, 0));
        // Only some check boxes get listeners built with this panel; others, such as
        // maxOutputCheck and purAcceptCheck, have none and matter only when saved.
        this.autoCashAcceptCheck.addActionListener(new AutoCashAcceptListener(this));

        this.maxOutputCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkDisplayMaxOutPut.text")); // NOI18N
        this.maxOutputCheck.setMargin(new Insets(0, 0, 0, 0));

        this.flexOrderCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chFlexOrder.text")); // NOI18N
        this.flexOrderCheck.setMargin(new Insets(0, 0, 0, 0));

        this.orderDupCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chOrderDup.text")); // NOI18N
        this.orderDupCheck.setMargin(new Insets(0, 0, 0, 0));

        this.multipleVoucherCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkMultipleVoucher.text")); // NOI18N
        this.multipleVoucherCheck.setMargin(new Insets(0, 0, 0, 0));

        this.showInvoiceInfoCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkShowInvoiceInfo.text")); // NOI18N
        this.showInvoiceInfoCheck.setMargin(new Insets(0, 0, 0, 0));
        this.showInvoiceInfoCheck.addActionListener(new ShowInvoiceInfoListener(this));

        this.saleReceiptCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkSaleReceipt.text")); // NOI18N
        this.saleReceiptCheck.setMargin(new Insets(0, 0, 0, 0));
        this.saleReceiptCheck.addActionListener(new SaleReceiptListener(this));

        this.currentInvoiceCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkcurrentInvoice.text")); // NOI18N
        this.currentInvoiceCheck.setMargin(new Insets(0, 0, 0, 0));
        this.currentInvoiceCheck.addActionListener(new CurrentInvoiceListener(this));

        this.updateOrderOnReturnCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkupdateorderonreturn.text")); // NOI18N
        this.updateOrderOnReturnCheck.setMargin(new Insets(0, 0, 0, 0));
        this.updateOrderOnReturnCheck.addActionListener(new UpdateOrderOnReturnListener(this));

        this.voucherPopupCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkVoucherPopup.text")); // NOI18N
        this.voucherPopupCheck.setMargin(new Insets(0, 0, 0, 0));
        this.voucherPopupCheck.addActionListener(new VoucherPopupListener(this));

        this.saleWithColBoyCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkSaleWithColBoy.text")); // NOI18N

        this.autoBundleCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkAutoBundle.text")); // NOI18N
        this.autoBundleCheck.addActionListener(new AutoBundleListener(this));

        this.purAcceptCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkPurAccept.text")); // NOI18N

        this.saleDuplicateCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkSaleDuplicate.text")); // NOI18N
        this.saleDuplicateCheck.addActionListener(new SaleDuplicateListener(this));

        this.mandatoryReceiptBookCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkMandatoryReceiptBook.text")); // NOI18N

        // In the GroupLayout calls below, -1 is GroupLayout.DEFAULT_SIZE and -2 is
        // GroupLayout.PREFERRED_SIZE; a triple such as (-2, 157, -2) fixes a component at width
        // 157, and Short.MAX_VALUE as the last value lets it stretch.
        GroupLayout checkBoxLayout = new GroupLayout(this.checkBoxPanel);
        this.checkBoxPanel.setLayout(checkBoxLayout);
        // Horizontally the check boxes form two blocks: the left block stacks four pairs of boxes,
        // the right block holds two sequences that each have two columns.
        checkBoxLayout.setHorizontalGroup(
            checkBoxLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(checkBoxLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(checkBoxLayout.createParallelGroup(Alignment.LEADING, false)
                    .addGroup(checkBoxLayout.createSequentialGroup()
                        .addComponent(this.mandatoryReceiptBookCheck)
                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(this.currentInvoiceCheck, -2, 157, -2))
                    .addGroup(checkBoxLayout.createSequentialGroup()
                        .addComponent(this.saleWithColBoyCheck, -2, 178, -2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(this.maxOutputCheck, -1, -1, Short.MAX_VALUE))
                    .addGroup(checkBoxLayout.createSequentialGroup()
                        .addComponent(this.purAcceptCheck, -2, 160, -2)
                        .addGap(19, 19, 19)
                        .addComponent(this.autoCashAcceptCheck))
                    .addGroup(checkBoxLayout.createSequentialGroup()
                        .addComponent(this.accountAcceptCheck)
                        .addGap(18, 18, 18)
                        .addComponent(this.updateOrderOnReturnCheck, -2, 160, -2)))
                .addGroup(checkBoxLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(checkBoxLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addGroup(checkBoxLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(this.voucherPopupCheck, -1, 129, Short.MAX_VALUE)
                            .addComponent(this.flexOrderCheck, -1, -1, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(checkBoxLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(this.autoBundleCheck, -2, 141, -2)
                            .addComponent(this.saleDuplicateCheck))
                        .addContainerGap())
                    .addGroup(checkBoxLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(checkBoxLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(this.saleReceiptCheck, -2, 143, -2)
                            .addComponent(this.multipleVoucherCheck, -2, 138, -2))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(checkBoxLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(this.showInvoiceInfoCheck, -2, 134, -2)
                            .addComponent(this.orderDupCheck))
                        .addContainerGap(20, Short.MAX_VALUE)))));
        // Gives accountAcceptCheck and maxOutputCheck the same width, the larger of their
        // preferred widths.
        checkBoxLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {this.accountAcceptCheck, this.maxOutputCheck});

        // Vertically there are four rows of four boxes; the first row is centered, the others
        // align on baselines, and the fixed heights of 15 to 19 pixels come from the (-2, h, -2)
        // triples.
        checkBoxLayout.setVerticalGroup(
            checkBoxLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(checkBoxLayout.createSequentialGroup()
                .addGroup(checkBoxLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(this.accountAcceptCheck, -2, 15, -2)
                    .addComponent(this.updateOrderOnReturnCheck, -2, 19, -2)
                    .addComponent(this.flexOrderCheck, -2, 15, -2)
                    .addComponent(this.autoBundleCheck, -2, 16, -2))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(checkBoxLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(checkBoxLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(this.voucherPopupCheck, -2, 19, -2)
                        .addComponent(this.saleDuplicateCheck, -2, 16, -2))
                    .addGroup(checkBoxLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(this.mandatoryReceiptBookCheck, -2, 15, -2)
                        .addComponent(this.currentInvoiceCheck, -2, 16, -2)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(checkBoxLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(checkBoxLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(this.maxOutputCheck)
                        .addComponent(this.saleReceiptCheck, -2, 15, -2)
                        .addComponent(this.orderDupCheck))
                    .addComponent(this.saleWithColBoyCheck))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(checkBoxLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(this.purAcceptCheck, -2, 16, -2)
                    .addComponent(this.autoCashAcceptCheck)
                    .addComponent(this.multipleVoucherCheck, -2, 19, -2)
                    .addComponent(this.showInvoiceInfoCheck, -2, 15, -2))
                .addContainerGap())
        );

        this.purchaseOrderConversionLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel12.text")); // NOI18N

        this.caseLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel19.text")); // NOI18N

        this.groupDiscountLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel20.text")); // NOI18N

        this.priceOptionLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel21.text")); // NOI18N

        this.groupTaxFocusLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel22.text")); // NOI18N
        this.groupTaxFocusPolicy.addActionListener(new GroupTaxFocusPolicyListener(this));

        this.issueSlipFocusLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel23.text")); // NOI18N
        this.issueSlipFocusPolicy.addActionListener(new IssueSlipFocusPolicyListener(this));

        this.saleCostingLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel24.text")); // NOI18N
        this.purchaseCostingLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel25.text")); // NOI18N
        this.alreadyUsedLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel26.text")); // NOI18N
        this.saleTaxTypeLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel27.text")); // NOI18N
        this.purchaseTaxTypeLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel28.text")); // NOI18N
        this.invoicePrintLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel29.text")); // NOI18N
        this.touchButtonLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel30.text")); // NOI18N

        // The bundle text set next is only an initial value; populateFields replaces it when
        // settings exist.
        this.touchButtonField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.touchButtonField.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.txtTouchButton.text")); // NOI18N

        this.jobRateLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel31.text")); // NOI18N

        // The preferred size is set before the layout, which later gives this field a fixed
        // 156-pixel width and links it in width to the other three focus lists.
        this.jobRateFocusPolicy.setPreferredSize(new Dimension(133, 21));
        this.jobRateFocusPolicy.addActionListener(new JobRateFocusPolicyListener(this));

        this.saleOrderSeriesLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel32.text")); // NOI18N
        this.lastInvoiceLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel33.text")); // NOI18N

        this.lastInvoiceField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.lastInvoiceField.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.txtlastInv.text")); // NOI18N

        this.secondaryPriceLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel34.text")); // NOI18N
        this.negativeStockLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel35.text")); // NOI18N
        this.noteLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel36.text")); // NOI18N

        // showOnlyActiveCheck and showNegativeItemsCheck are placed on the bottom row of
        // settingsPanel, outside the check box panel.
        this.showOnlyActiveCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkShowOnlyActiveProcess.text")); // NOI18N

        this.bookLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel37.text")); // NOI18N
        this.purchaseTaxLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel38.text")); // NOI18N

        this.showNegativeItemsCheck.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.chkShownegativeItems.text")); // NOI18N
        this.showNegativeItemsCheck.addActionListener(new ShowNegativeItemsListener(this));

        this.extraLabel.setText(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel39.text")); // NOI18N

        // settingsLayout arranges the outer panel: a section title, two columns of labelled option
        // lists, a second title with a separator, the focus policy rows, the job rate and number
        // row, the check box panel, and the bottom row with two check boxes and the buttons.
        GroupLayout settingsLayout = new GroupLayout(this.settingsPanel);
        this.settingsPanel.setLayout(settingsLayout);
        // Horizontally four groups sit in parallel: the section title, the check box panel with
        // the bottom row, the focus policy block with the job rate row and second title, and the
        // label and list columns led by topSeparator.
        settingsLayout.setHorizontalGroup(
            settingsLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(settingsLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(this.sectionTitleLabel))
            .addGroup(settingsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(this.checkBoxPanel, -2, -1, -2)
                    .addGroup(settingsLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.showOnlyActiveCheck, -2, 189, -2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(Alignment.TRAILING, settingsLayout.createSequentialGroup()
                                .addComponent(this.showNegativeItemsCheck)
                                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                .addComponent(this.submitButton, -2, 88, -2)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(this.cancelButton, -2, 88, -2))
                            .addGroup(Alignment.TRAILING, settingsLayout.createSequentialGroup()
                                .addComponent(this.noteLabel)
                                .addGap(214, 214, 214))))))
            .addGroup(settingsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(settingsLayout.createSequentialGroup()
                        .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(this.saleFocusLabel)
                            .addComponent(this.purchaseFocusLabel)
                            .addComponent(this.issueSlipFocusLabel))
                        .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(settingsLayout.createSequentialGroup()
                                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(settingsLayout.createSequentialGroup()
                                        .addGap(11, 11, 11)
                                        .addComponent(this.purchaseFocusPolicy, -2, 163, -2))
                                    .addGroup(settingsLayout.createSequentialGroup()
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(this.issueSlipFocusPolicy, -2, 183, -2)))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(this.purchaseOrderFocusLabel)
                                    .addComponent(this.groupTaxFocusLabel)))
                            .addGroup(settingsLayout.createSequentialGroup()
                                .addGap(11, 11, 11)
                                .addComponent(this.saleFocusPolicy, -2, 163, -2)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(this.saleOrderFocusLabel)))
                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(this.saleOrderFocusPolicy, -1, -1, Short.MAX_VALUE)
                            .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(this.purchaseOrderFocusPolicy, Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                                .addComponent(this.groupTaxFocusPolicy, -2, 167, -2))))
                    .addGroup(Alignment.LEADING, settingsLayout.createSequentialGroup()
                        .addComponent(this.jobRateLabel)
                        .addGap(12, 12, 12)
                        .addComponent(this.jobRateFocusPolicy, -2, 156, -2)
                        .addGap(90, 90, 90)
                        .addComponent(this.touchButtonLabel)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(this.touchButtonField, -2, 39, -2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(this.lastInvoiceLabel)
                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(this.lastInvoiceField, -2, 39, -2))
                    .addGroup(settingsLayout.createSequentialGroup()
                        .addComponent(this.secondSectionTitleLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(this.midSeparator)))
                .addGap(26, 26, 26))
            .addGroup(settingsLayout.createSequentialGroup()
                .addComponent(this.topSeparator, -2, -1, -2)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(this.bookLabel)
                    .addComponent(this.saleRateBaseLabel)
                    .addComponent(this.saleRoundOffLabel)
                    .addComponent(this.purchaseOrderConversionLabel)
                    .addComponent(this.checkOutOptionLabel)
                    .addComponent(this.amountFigureLabel)
                    .addComponent(this.batchStyleLabel)
                    .addComponent(this.purchaseTaxTypeLabel)
                    .addComponent(this.saleCostingLabel)
                    .addComponent(this.priceOptionLabel)
                    .addComponent(this.negativeStockLabel)
                    .addComponent(this.alreadyUsedLabel)
                    .addComponent(this.groupDiscountLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(this.saleTaxType, Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                    .addComponent(this.saleRateBase, Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                    .addGroup(Alignment.TRAILING, settingsLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(Alignment.TRAILING, settingsLayout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(this.negativeStockOption, Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(this.saleRoundOff, Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                                    .addComponent(this.purchaseOrderConversion, Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                                    .addComponent(this.checkOutOption, Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                                    .addComponent(this.amountFigureOption, Alignment.TRAILING, -1, 163, Short.MAX_VALUE)
                                    .addComponent(this.batchStyleOption, Alignment.TRAILING, -1, 163, Short.MAX_VALUE)
                                    .addComponent(this.priceOption, Alignment.TRAILING, -1, 161, Short.MAX_VALUE)
                                    .addComponent(this.saleCostingOption, Alignment.TRAILING, -1, 157, Short.MAX_VALUE)
                                    .addComponent(this.alreadyUsedOption, Alignment.TRAILING, -1, 159, Short.MAX_VALUE)
                                    .addComponent(this.groupDiscountOption, Alignment.TRAILING, -1, 159, Short.MAX_VALUE)))
                            .addComponent(this.purchaseTaxOption, Alignment.TRAILING, -2, 163, -2))))
                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(settingsLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(this.orderConversionOption, -2, 168, -2)
                            .addComponent(this.outItemBasedOption, -2, 168, -2)))
                    .addGroup(Alignment.TRAILING, settingsLayout.createSequentialGroup()
                        .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(settingsLayout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(this.saleTaxTypeLabel)
                                    .addComponent(this.purRateBaseLabel)
                                    .addComponent(this.purRoundOffLabel)
                                    .addComponent(this.outItemBasedLabel)
                                    .addComponent(this.orderConversionLabel)
                                    .addComponent(this.optionalAdjustmentLabel)
                                    .addComponent(this.caseLabel)
                                    .addComponent(this.secondaryPriceLabel)
                                    .addComponent(this.purchaseCostingLabel)
                                    .addComponent(this.invoicePrintLabel)
                                    .addComponent(this.saleOrderSeriesLabel)
                                    .addComponent(this.extraLabel))
                                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE))
                            .addGroup(settingsLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(this.purchaseTaxLabel, -2, 122, -2)
                                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)))
                        .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(this.defaultBook, -2, 168, -2)
                            .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(this.saleOrderSeries, -1, 168, Short.MAX_VALUE)
                                .addComponent(this.invoicePrintOption, -1, 168, Short.MAX_VALUE)
                                .addComponent(this.purchaseCostingOption, -1, 168, Short.MAX_VALUE)
                                .addComponent(this.secondaryPriceOption, -1, 168, Short.MAX_VALUE)
                                .addComponent(this.letterCaseOption, -1, 168, Short.MAX_VALUE)
                                .addComponent(this.optionalItemAdjustment, -1, 168, Short.MAX_VALUE)
                                .addComponent(this.purRoundOff, -1, 168, Short.MAX_VALUE)
                                .addComponent(this.purRateBase, -1, 168, Short.MAX_VALUE)
                                .addComponent(this.purchaseTaxType, -1, 168, Short.MAX_VALUE)
                                .addComponent(this.additionalDiscountOption, -1, -1, Short.MAX_VALUE)
                                .addComponent(this.serviceSaleSeries, -1, 168, Short.MAX_VALUE)))))
                .addContainerGap())
        );

        // Each linkSize call makes its components equally wide, at the largest preferred width
        // among them, so the lists in one column line up.
        settingsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {this.priceOption, this.groupDiscountOption, this.amountFigureOption, this.batchStyleOption, this.checkOutOption, this.alreadyUsedOption, this.purchaseOrderConversion, this.saleCostingOption, this.saleRoundOff});
        settingsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {this.issueSlipFocusPolicy, this.jobRateFocusPolicy, this.purchaseFocusPolicy, this.saleFocusPolicy});
        settingsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {this.groupTaxFocusPolicy, this.purchaseOrderFocusPolicy, this.saleOrderFocusPolicy});

        // Vertically the option rows are placed in pairs, one left and one right list per row,
        // each row centered; topSeparator sits in a separate sequence 446 pixels from the top.
        settingsLayout.setVerticalGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(settingsLayout.createSequentialGroup()
                .addComponent(this.sectionTitleLabel)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(settingsLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(settingsLayout.createSequentialGroup()
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.purchaseTaxTypeLabel)
                            .addComponent(this.saleTaxType, -2, -1, -2)
                            .addComponent(this.saleTaxTypeLabel)
                            .addComponent(this.purchaseTaxType, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.saleRateBaseLabel)
                            .addComponent(this.saleRateBase, -2, -1, -2)
                            .addComponent(this.purRateBaseLabel)
                            .addComponent(this.purRateBase, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.saleRoundOffLabel)
                            .addComponent(this.saleRoundOff, -2, -1, -2)
                            .addComponent(this.purRoundOffLabel)
                            .addComponent(this.purRoundOff, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.purchaseOrderConversionLabel)
                            .addComponent(this.purchaseOrderConversion, -2, -1, -2)
                            .addComponent(this.outItemBasedLabel)
                            .addComponent(this.outItemBasedOption, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.checkOutOptionLabel)
                            .addComponent(this.checkOutOption, -2, -1, -2)
                            .addComponent(this.orderConversionLabel)
                            .addComponent(this.orderConversionOption, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.amountFigureLabel)
                            .addComponent(this.amountFigureOption, -2, -1, -2)
                            .addComponent(this.optionalAdjustmentLabel)
                            .addComponent(this.optionalItemAdjustment, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.batchStyleLabel)
                            .addComponent(this.batchStyleOption, -2, -1, -2)
                            .addComponent(this.caseLabel)
                            .addComponent(this.letterCaseOption, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.priceOptionLabel)
                            .addComponent(this.priceOption, -2, -1, -2)
                            .addComponent(this.secondaryPriceLabel)
                            .addComponent(this.secondaryPriceOption, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.saleCostingLabel)
                            .addComponent(this.saleCostingOption, -2, -1, -2)
                            .addComponent(this.purchaseCostingLabel)
                            .addComponent(this.purchaseCostingOption, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(this.alreadyUsedLabel)
                            .addComponent(this.alreadyUsedOption, -2, -1, -2)
                            .addComponent(this.invoicePrintLabel)
                            .addComponent(this.invoicePrintOption, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(this.serviceSaleSeries, -2, -1, -2))
                    .addComponent(this.extraLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(this.groupDiscountLabel)
                    .addComponent(this.groupDiscountOption, -2, -1, -2)
                    .addComponent(this.saleOrderSeriesLabel)
                    .addComponent(this.saleOrderSeries, -2, -1, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(this.negativeStockOption, -2, -1, -2)
                    .addComponent(this.negativeStockLabel)
                    .addComponent(this.additionalDiscountOption, -2, -1, -2)
                    .addComponent(this.noteLabel))
                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(settingsLayout.createSequentialGroup()
                        .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(settingsLayout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(this.bookLabel)
                                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE))
                            .addGroup(Alignment.TRAILING, settingsLayout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(this.defaultBook, -2, -1, -2)
                                    .addComponent(this.purchaseTaxOption, -2, -1, -2)
                                    .addComponent(this.purchaseTaxLabel))
                                .addPreferredGap(ComponentPlacement.RELATED)))
                        .addComponent(this.midSeparator, -2, -1, -2))
                    .addGroup(Alignment.TRAILING, settingsLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(this.secondSectionTitleLabel)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(this.saleFocusLabel)
                    .addComponent(this.saleFocusPolicy, -2, -1, -2)
                    .addComponent(this.saleOrderFocusLabel)
                    .addComponent(this.saleOrderFocusPolicy, -2, -1, -2))
                .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(this.purchaseFocusLabel)
                    .addComponent(this.purchaseFocusPolicy, -2, -1, -2)
                    .addComponent(this.purchaseOrderFocusLabel)
                    .addComponent(this.purchaseOrderFocusPolicy, -2, -1, -2))
                .addGap(6, 6, 6)
                .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(this.issueSlipFocusLabel)
                    .addComponent(this.issueSlipFocusPolicy, -2, -1, -2)
                    .addComponent(this.groupTaxFocusLabel)
                    .addComponent(this.groupTaxFocusPolicy, -2, -1, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(settingsLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(this.jobRateLabel)
                    .addComponent(this.jobRateFocusPolicy, -2, -1, -2)
                    .addComponent(this.touchButtonLabel)
                    .addComponent(this.touchButtonField, -2, -1, -2)
                    .addComponent(this.lastInvoiceLabel)
                    .addComponent(this.lastInvoiceField, -2, -1, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(this.checkBoxPanel, -2, -1, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(settingsLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(settingsLayout.createSequentialGroup()
                        .addGroup(settingsLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(this.showOnlyActiveCheck, -2, 0, Short.MAX_VALUE)
                            .addComponent(this.showNegativeItemsCheck, -2, 0, Short.MAX_VALUE))
                        .addContainerGap())
                    .addGroup(settingsLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(this.submitButton)
                        .addComponent(this.cancelButton))))
            .addGroup(settingsLayout.createSequentialGroup()
                .addGap(446, 446, 446)
                .addComponent(this.topSeparator, -2, -1, -2)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        // Vertical linkSize gives the two buttons one height, and each of the other groups one
        // shared height.
        settingsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {this.cancelButton, this.submitButton});
        settingsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {this.purchaseOrderFocusPolicy, this.purRateBase, this.purRoundOff, this.purchaseFocusPolicy, this.saleOrderFocusPolicy, this.saleFocusPolicy, this.saleRateBase, this.saleRoundOff});
        settingsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {this.priceOption, this.letterCaseOption, this.outItemBasedOption});
        settingsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {this.groupDiscountOption, this.batchStyleOption});

        this.touchButtonLabel.getAccessibleContext().setAccessibleName(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jLabel30.AccessibleContext.accessibleName")); // NOI18N

        // The panel's own layout holds only settingsPanel at its preferred size; the trailing gap
        // from 0 to Short.MAX_VALUE takes any extra height below it.
        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(this.settingsPanel, -2, -1, -2)
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addComponent(this.settingsPanel, -2, -1, -2)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        this.settingsPanel.getAccessibleContext().setAccessibleName(NbBundle.getMessage(MasterSettingsPanel.class, "MasterSettingsFormPanel.jPanel1.AccessibleContext.accessibleName")); // NOI18N
    }// </editor-fold>

    /**
     * Validation returns on the first failing field, before anything is written. After that, every
     * setting is written onto the shared settings object and then sent once through
     * updateSettings.
     */
    final void saveSettings() {
        // Only NumberFormatException is caught; it is printed and the method ends without calling
        // updateSettings. Other runtime exceptions, such as a NullPointerException from a switch
        // on a null selection, leave the method and reach the caller.
        try {

            MasterSettingsPanel ms = this;
            new FieldValidator();
            // The amount unit list is checked first and the letter case list last; the two number
            // fields are checked after all lists, so a bad number is reported only once every list
            // has passed.
            if (!FieldValidator.validateField(ms.amountFigureOption, "Amt. Figure in Voucher field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.saleRateBase, "Sale Rate Base field")) {
                return;
            }

            if (!FieldValidator.validateField(ms.purRateBase, "Pur Rate Base field")) {
                return;
            }

            if (!FieldValidator.validateField(ms.batchStyleOption, "Batch Style field")) {
                return;
            }

            if (!FieldValidator.validateField(ms.saleRoundOff, "Sale Round off. field")) {
                return;
            }

            if (!FieldValidator.validateField(ms.purRoundOff, "Pur Round off. field")) {
                return;
            }

            if (!FieldValidator.validateField(ms.saleFocusPolicy, "Sale Focus Policy field")) {
                return;
            }

            if (!FieldValidator.validateField(ms.purchaseFocusPolicy, "Purchase Focus Policy field")) {
                return;
            }

            if (!FieldValidator.validateField(ms.issueSlipFocusPolicy, "Issue Slip Focus Policy field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.jobRateFocusPolicy, "Job Rate Master Focus Policy field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.saleOrderFocusPolicy, "Sale Order Focus Policy field")) {
                return;
            }

            if (!FieldValidator.validateField(ms.groupTaxFocusPolicy, "Group Taxr Focus Policy field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.purchaseOrderFocusPolicy, "Purchase Order Focus Policy field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.orderConversionOption, "Order Conversion field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.checkOutOption, "Check Out Option field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.optionalItemAdjustment, "Optional Item Adjustment field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.saleOrderSeries, "Sale Order Series")) {
                return;
            }
            if (!FieldValidator.validateField(ms.serviceSaleSeries, "Service Sale Series")) {
                return;
            }
            // The out-item-based field is only checked when order conversion is enabled, which
            // matches the constructor hiding it otherwise. Its value is still saved from whatever
            // it holds.
            if (ms.context.getCompanyInfo().isOrderConversionEnabled()
                    && !FieldValidator.validateField(ms.outItemBasedOption, "Out Item Based field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.purchaseOrderConversion, "Purchase Order Conversion field")) {
                return;
            }
            if (!FieldValidator.validateField(ms.letterCaseOption, "Cases field")) {
                return;
            }
            // A blank or negative "last invoices" value is rejected before any setting is written.
            // Because of that, a bad entry here leaves the settings unchanged.
            int lastInvoice = context.getMenuState().parseSignedInt(lastInvoiceField.getText());
            // Example: text "0" or "-2" stops the save with an error and puts focus back on the
            // field; "5" passes.
            if (lastInvoice <= 0) {
                MessageDialogs.showError(owner, "Last Invoices Can't be Zero");
                lastInvoiceField.requestFocus();

                return;
            }
            // The text is parsed as an int and wrapped in BigDecimal only for compareAmounts.
            // Example: "0" stops the save, while "-4" passes and is stored as -4.
            BigDecimal touchButton = BigDecimal.valueOf(context.getMenuState().parseSignedInt(touchButtonField.getText()));
            // Only zero is rejected, after any fraction is dropped. Negative touch-button values get
            // past this check.
            if (ValueFormatter.compareAmounts(touchButton, BigDecimal.ZERO) == 0) {
                MessageDialogs.showError(owner, "Touch Button Can't be Zero");
                touchButtonField.requestFocus();
                return;
            }
            // Unlike populateFields, there is no null check: a null settings object throws
            // NullPointerException on the next line, which the catch does not handle. Every write
            // below goes to this one object before it is passed to updateSettings.
            com.as.common.messages.CompanyInfo settings;
            (settings = this.context.getCompanyInfo().getSettings()).setSaleTaxType(gstTypeCode(this.saleTaxType.getSelectedText(), settings.getDefaultTaxType()));
            // Both tax types are given the company's default tax type, which gstTypeCode returns
            // for "Non GST".
            settings.setPurchaseTaxType(gstTypeCode(this.purchaseTaxType.getSelectedText(), settings.getDefaultTaxType()));
            // Mirror of the batch switch in populateFields; "NA", empty text and anything not
            // listed are saved as 0.
            switch (this.batchStyleOption.getSelectedText()) {
                case "Purchase Date Wise":
                    settings.setBatchStyle(1);
                    break;
                case "Art Wise":
                    settings.setBatchStyle(2);
                    break;
                case "Remarks Wise":
                    settings.setBatchStyle(3);
                    break;
                case "MRP Wise":
                    settings.setBatchStyle(4);
                    break;
                case "Mfg Date Wise":
                    settings.setBatchStyle(5);
                    break;
                case "Exp Date Wise":
                    settings.setBatchStyle(6);
                    break;
                case "Consolidate on Rate":
                    settings.setBatchStyle(8);
                    break;
                case "Item LBH Glass":
                    settings.setBatchStyle(9);
                    break;
                default:
                    settings.setBatchStyle(0);
                    break;
            }

            LookupField groupDiscount = this.groupDiscountOption;

            // Example: "Group Disocunt with Rate Cahnge", spelled as in the list, saves 2; the
            // correctly spelled phrase would match no case and leave the mode unchanged.
            switch (groupDiscount.getSelectedText()) {
                case "Keep Data":
                    settings.setGroupDiscountMode(0);
                    break;
                case "Group Discount Without Rate Change":
                    settings.setGroupDiscountMode(1);
                    break;
                case "Group Disocunt with Rate Cahnge":
                    settings.setGroupDiscountMode(2);
                    break;
                // An unknown selection leaves the group discount mode as it was instead of
                // resetting it.
                default:
                    break;
            }
            // The first test reads alreadyUsedOption, but the two tests after it read
            // groupDiscountOption. The switch further down writes the already-used option again
            // from alreadyUsedOption, and that later value is the one that is kept.
            if (alreadyUsedOption.getSelectedText().equals("Manual")) {
                settings.setAlreadyUsedOption(0);
            } else if (groupDiscount.getSelectedText().equals("Already Used Compulsory")) {
                settings.setAlreadyUsedOption(1);
            } else if (groupDiscount.getSelectedText().equals("Already Used Information")) {
                settings.setAlreadyUsedOption(2);
            }
            // The amount unit code comes from getAmountUnitCode, the counterpart of
            // getAmountUnitName used on load.
            DropdownOptions.getInstance();
            settings.setAmountFigure(DropdownOptions.getAmountUnitCode(this.amountFigureOption.getSelectedText()));
            DropdownOptions.getInstance();
            // Every focus policy, including issue slip, job rate and group tax with their fixed
            // names, is turned into a code by getTabSettingCode.
            settings.setSaleFocusPolicy(DropdownOptions.getTabSettingCode(this.saleFocusPolicy.getSelectedText()));
            DropdownOptions.getInstance();
            settings.setPurchaseFocusPolicy(DropdownOptions.getTabSettingCode(this.purchaseFocusPolicy.getSelectedText()));
            DropdownOptions.getInstance();
            settings.setIssueSlipFocusPolicy(DropdownOptions.getTabSettingCode(this.issueSlipFocusPolicy.getSelectedText()));
            DropdownOptions.getInstance();
            settings.setJobRateFocusPolicy(DropdownOptions.getTabSettingCode(this.jobRateFocusPolicy.getSelectedText()));
            DropdownOptions.getInstance();
            settings.setSaleOrderFocusPolicy(DropdownOptions.getTabSettingCode(this.saleOrderFocusPolicy.getSelectedText()));
            DropdownOptions.getInstance();
            settings.setPurchaseOrderFocusPolicy(DropdownOptions.getTabSettingCode(this.purchaseOrderFocusPolicy.getSelectedText()));
            DropdownOptions.getInstance();
            settings.setGroupTaxFocusPolicy(DropdownOptions.getTabSettingCode(this.groupTaxFocusPolicy.getSelectedText()));
            LookupField letterCase = this.letterCaseOption;
            String letterCaseText;
            DropdownOptions.getInstance();
            int letterCaseCode;
            // Unknown and "User Entered" both save as 0. The comparisons ignore case, unlike most
            // other mappings in this method.
            if ((letterCaseText = letterCase.getSelectedText()).equalsIgnoreCase("Camel Case")) {
                // Example: "camel case" in any mix of letters saves 1, and "PROPER CASE" saves 2.
                letterCaseCode = 1;
            } else if (letterCaseText.equalsIgnoreCase("Proper Case")) {
                letterCaseCode = 2;
            } else if (letterCaseText.equalsIgnoreCase("User Entered")) {
                letterCaseCode = 0;
            } else {
                letterCaseCode = 0;
            }
            settings.setLetterCase(letterCaseCode);
            // Same four texts as populateFields, mapped to 1 to 4; "N/A" and anything else are
            // saved as 0.
            LookupField orderConversion = this.orderConversionOption;
            switch (orderConversion.getSelectedText()) {
                case "Voucher No. in Sale Remarks":
                    settings.setOrderConversion(1);
                    break;
                case "Voucher No. & Voucher date in Sale Remarks":
                    settings.setOrderConversion(2);
                    break;
                case "Barcode Values":
                    settings.setOrderConversion(3);
                    break;
                case "Lot Name in Sale Remarks":
                    settings.setOrderConversion(4);
                    break;
                default:
                    settings.setOrderConversion(0);
                    break;
            }
            LookupField purOdrConv = this.purchaseOrderConversion;

            // The cases are in a different order from order conversion, but each text maps to the
            // same code, for example "Barcode Values" to 3.
            switch (purOdrConv.getSelectedText()) {
                case "Voucher No. in Sale Remarks":
                    settings.setPurchaseOrderConversion(1);
                    break;
                case "Barcode Values":
                    settings.setPurchaseOrderConversion(3);
                    break;
                case "Lot Name in Sale Remarks":
                    settings.setPurchaseOrderConversion(4);
                    break;
                case "Voucher No. & Voucher date in Sale Remarks":
                    settings.setPurchaseOrderConversion(2);
                    break;
                default:
                    settings.setPurchaseOrderConversion(0);
                    break;
            }
            LookupField defaultBookField = this.defaultBook;

            // The book is found by display name. If two books have the same name, the first match
            // in getChequeFieldMessages() wins. "NA" or a name that is not found saves id 0.
            String defaultBookName = defaultBookField.getSelectedText();
            long bookId = 0L;
            // equals is called on the selected text, so a null selection throws
            // NullPointerException here; "NA" skips the search and keeps id 0.
            if (!defaultBookName.equals("NA")) {
                for (com.as.common.messages.ChequeFieldMessage cheque : this.context.getChequeFieldMessages()) {
                    if (cheque.getName().equals(defaultBookName)) {
                        bookId = cheque.getId();
                        break;
                    }
                }
            }

            // The book id is written even when no book matched, so a name that is no longer in the
            // cache sets the stored id to 0.
            settings.setDefaultBookId(bookId);
            settings.setShowNegativeItems(this.showNegativeItemsCheck.isSelected());
            DropdownOptions.getInstance();
            settings.setAdditionalDiscountOption(DropdownOptions.getBillingTypeCode(this.additionalDiscountOption.getSelectedText()));
            DropdownOptions.getInstance();
            settings.setPurchaseTaxOption(DropdownOptions.getBillingTypeCode(this.purchaseTaxOption.getSelectedText()));
            LookupField negativeStock = this.negativeStockOption;

            String negativeStockText;
            int negativeStockCode;
            // A null selection is treated as "NA" and saved as 0. This is the only option here
            // with a null check. Other switches on getSelectedValue() throw NullPointerException
            // if it returns null.
            if ((negativeStockText = negativeStock.getSelectedText()) != null) {
                switch (negativeStockText) {
                    case "NA":
                        negativeStockCode = 0;
                        break;
                    case "Show Message":
                        negativeStockCode = 1;
                        break;
                    case "Strict":
                        negativeStockCode = 2;
                        break;
                    default:
                        negativeStockCode = 0;
                        break;
                }
            } else {
                negativeStockCode = 0;
            }
            settings.setNegativeStockOption(negativeStockCode);
            String checkOutText;
            // The comparisons ignore case. Anything that matches none of them, an empty selection
            // included, is saved as 0. A stored 0 loads as an empty string.
            settings.setCheckOutOption((checkOutText = this.checkOutOption.getSelectedText()).equalsIgnoreCase("Check Out Date") ? 1
                    : checkOutText.equalsIgnoreCase("Check Out Date & Time") ? 2
                    : checkOutText.equalsIgnoreCase("Effective Date") ? 3 : checkOutText.equalsIgnoreCase("Effective Date & Time") ? 4 : 0);
            settings.setMultipleVoucher(this.multipleVoucherCheck.isSelected());
            // Rate bases go through rateBaseCode; for example "Grade On Purchase" saves 11 and
            // "NA" saves 0.
            settings.setSaleRateBase(rateBaseCode(this.saleRateBase.getSelectedText()));
            settings.setPurRateBase(rateBaseCode(this.purRateBase.getSelectedText()));

            // This marks the message as a modification for updateSettings, as opposed to a
            // first-time creation.
            settings.setModifyRequest(true);
            // This copies the revision from the same object it is setting it on, because
            // getSettings() returns that object again. The revision is not changed by this line.
            settings.setRevision(this.context.getCompanyInfo().getSettings().getRevision());

            // Check boxes are copied one for one, each to the setter that pairs with the getter
            // populateFields reads; showNegativeItems and showOnlyActive are written elsewhere in
            // this method.
            settings.setAutoCashAccept(this.autoCashAcceptCheck.isSelected());
            settings.setDisplayMaxOutput(this.maxOutputCheck.isSelected());
            settings.setOrderDuplicate(this.orderDupCheck.isSelected());
            settings.setFlexOrder(this.flexOrderCheck.isSelected());
            settings.setAccountAcceptInfo(this.accountAcceptCheck.isSelected());
            settings.setPurchaseAccept(this.purAcceptCheck.isSelected());
            settings.setShowInvoiceInfo(this.showInvoiceInfoCheck.isSelected());
            settings.setCurrentInvoice(this.currentInvoiceCheck.isSelected());
            settings.setSaleReceipt(this.saleReceiptCheck.isSelected());
            settings.setUpdateOrderOnReturn(this.updateOrderOnReturnCheck.isSelected());
            settings.setVoucherPopup(this.voucherPopupCheck.isSelected());
            settings.setSaleWithCollectionBoy(this.saleWithColBoyCheck.isSelected());
            settings.setAutoBundle(this.autoBundleCheck.isSelected());
            settings.setSaleDuplicate(this.saleDuplicateCheck.isSelected());
            settings.setMandatoryReceiptBook(this.mandatoryReceiptBookCheck.isSelected());
            DropdownOptions.getInstance();
            // Round-off values go through getAdjustmentValue, while populateFields uses
            // getAdjustmentName with the flag true; the two must agree for a load and save to keep
            // the value.
            settings.setSaleRoundOff(DropdownOptions.getAdjustmentValue(this.saleRoundOff.getSelectedText()));
            DropdownOptions.getInstance();
            settings.setPurRoundOff(DropdownOptions.getAdjustmentValue(this.purRoundOff.getSelectedText()));

            String adjustText;
            int adjustCode;
            // A null selection throws NullPointerException at this switch. Example: "LIFO" saves 3
            // and "PRO_RATA" saves 1.
            switch (adjustText = this.optionalItemAdjustment.getSelectedText()) {
                case "PRO_RATA":
                    adjustCode = 1;
                    break;
                case "FIFO":
                    adjustCode = 2;
                    break;
                case "LIFO":
                    adjustCode = 3;
                    break;
                default:
                    // An unknown selection is saved as -1, but on load any code not in 1 to 3 is
                    // shown as an empty selection. A "Manual"-style value here does not come back.
                    adjustCode = -1;
                    break;
            }
            settings.setOptionalItemAdjustment(adjustCode);

            String outItemText;
            int outItemCode;
            // Example: "On Style" saves 6 and "On Item" saves 4.
            switch (outItemText = this.outItemBasedOption.getSelectedText()) {
                case "On Item":
                    outItemCode = 4;
                    break;
                case "On Type":
                    outItemCode = 5;
                    break;
                case "On Style":
                    outItemCode = 6;
                    break;
                default:
                    // Same as the optional adjustment: unknown is saved as -1. The valid codes
                    // start at 4, not 1.
                    outItemCode = -1;
                    break;
            }
            settings.setOutItemBased(outItemCode);
            LookupField priceOption = this.priceOption;
            DropdownOptions.getInstance();
            // Load uses getTaxPositionName but save uses getRowActionCode. For a load and save to
            // keep the same value, these two must map names in matching ways.
            settings.setPriceOption(DropdownOptions.getRowActionCode(priceOption.getSelectedText()));
            LookupField secondaryPrice = this.secondaryPriceOption;
            DropdownOptions.getInstance();
            settings.setSecondaryPriceOption(DropdownOptions.getRowActionCode(secondaryPrice.getSelectedText()));
            // Costing names go through costingMethodCode; for example "Item With Style" saves 10
            // and "Adjust Manually" saves 0.
            settings.setSaleCosting(costingMethodCode(saleCostingOption.getSelectedText()));
            settings.setPurchaseCosting(costingMethodCode(purchaseCostingOption.getSelectedText()));

            String alreadyUsedText;
            int alreadyUsedCode;
            // This switch runs after the earlier if-chain, so whatever the chain set is replaced
            // here. An unknown or empty selection is saved as 0, the "Manual" code.
            switch (alreadyUsedText = this.alreadyUsedOption.getSelectedText()) {
                case "Manual":
                    alreadyUsedCode = 0;
                    break;
                case "Already Used Compulsory":
                    alreadyUsedCode = 1;
                    break;
                case "Already Used Information":
                    alreadyUsedCode = 2;
                    break;
                default:
                    alreadyUsedCode = 0;
                    break;
            }
            settings.setAlreadyUsedOption(alreadyUsedCode);
            LookupField invoicePrint = this.invoicePrintOption;
            DropdownOptions.getInstance();
            // Example: with report options A, B and C and C selected, indexOf gives 2, and
            // populateFields later calls get(2) to show C again. A null or empty selection saves
            // 0.
            String shelfName = invoicePrint.getSelectedText();
            // The stored code is the position of the selected name in getDefaultReportOptions().
            // indexOf gives -1 when the name is not in the list, so the report list must keep the
            // same order and contents between saving and loading.
            settings.setInvoicePrintOption(shelfName != null && !shelfName.isEmpty() ? DropdownOptions.getDefaultReportOptions().indexOf(shelfName) : 0);
            // The value checked above, read as the last invoices are: a fraction is dropped.
            int touchButton_int = touchButton.intValue();
            settings.setTouchButton(touchButton_int);
            DropdownOptions.getInstance();
            settings.setSaleOrderSeries(DropdownOptions.getPeriodCode(this.saleOrderSeries.getSelectedText()));
            DropdownOptions.getInstance();
            settings.setServiceSaleSeries(DropdownOptions.getPeriodCode(this.serviceSaleSeries.getSelectedText()));
            // lastInvoice was checked above to be greater than zero, so the stored value is at
            // least 1.
            settings.setLastInvoices(lastInvoice);
            settings.setShowOnlyActiveProcess(showOnlyActiveCheck.isSelected());
            // The whole settings object goes in one call, with the modify flag and revision set
            // above; nothing is sent when any earlier check returned.
            this.context.updateSettings(settings);
        } catch (NumberFormatException e) {
            // The stack trace goes to standard error; the user sees no message and the form stays
            // open.
            e.printStackTrace();
        }
    }

    /**
     * Closing disposes the whole owner window, not just this panel, and unsaved changes are
     * dropped without being saved.
     */
    final void confirmAndClose() {
        int answer;
        // Only answer 0, the confirming option, closes the owner window. Any other answer leaves
        // the form open and unchanged.
        if ((answer = MessageDialogs.confirmWithStyle((Component) this.owner, (Object) "Do you want to close this Form ", "cancel")) == 0) {
            this.owner.dispose();
        }
    }

    /**
     * Returns an HTML preview of the field order for the given tab setting;
     * "PO" selects the purchase order variant.
     */
    private String tabSettingHeader(int tab, String type) {
        // Cases 2 to 5, 32, 36 and 37 branch on "PO" for a separate purchase order layout; cases
        // such as 8 to 14 only swap "Order No." for "Book" in the second cell, and others such as
        // 15 to 18 ignore the type.
        switch (tab) {
            case 2:
                if (type.equals("PO")) {
                    // Example: tab 2 with "PO" gives five labels, so two rows: Account, Item,
                    // Quantity, then Add, Item, joined by arrows.
                    return buildHtmlHeader("Account", "Item", "Quantity", "Add", "Item");
                } else {
                    return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Quantity", "Rate", "Amount", "Remarks", "Add", "Item");
                }
            case 3:
                if (type.equals("PO")) {
                    return buildHtmlHeader("Date", "Account", "Item", "Quantity", "Remarks", "Add", "Item");
                } else {
                    return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Quantity", "Rate", "Remarks", "Add", "Item");
                }
            case 4:
                if (type.equals("PO")) {
                    return "This Setting is Not Available For Sale Order Panel.....";
                } else {
                    return buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Remarks", "Add", "Item");
                }
            case 5:
                if (type.equals("PO")) {
                    return buildHtmlHeader("Date", "CombAc", "OrderNo", "CombAgent", "Item", "Type", "Qty", "Add", "Type");
                } else {
                    return buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Add", "Item");
                }
            case 8:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Remarks", "Add", "Quantity");
            case 9:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Style", "Quantity", "Add", "Type");
            case 10:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Quantity", "Unit", "Rate", "Add", "Item");
            case 11:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Style", "Quantity", "Add", "Item");
            case 12:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Quantity", "Add", "Item");
            case 13:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Quantity", "Rate", "Add", "Type");
            case 14:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Quantity", "Add", "Quantity");
            case 15:
                return buildHtmlHeader("Date", "Account", "Item", "Type", "Remarks", "Quantity", "Add", "Quantity");
            case 16:
                return buildHtmlHeader("Date", "Book", "Item", "Quantity", "Type", "Rate", "Add", "Item");
            case 17:
                return buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Rate", "Tax-1", "Add", "Item");
            case 18:
                // Plain text, not HTML, so the hint shows one sentence instead of a table,
                // whatever the type.
                return "This Setting is Not Available For Sale Panel.....";
            case 19:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Remarks", "Quantity", "Rate", "Add", "Item");
            case 20:
                // The label carries an extra "--><td>Invoice</td>" so that "Invoice" shows up as
                // its own cell after "Book" in the HTML table.
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book--><td>Invoice</td>", "Account", "Item", "Type", "Style", "Rate", "Quantity", "Add", "Quantity");
            case 21:
                return buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Rate", "Tax-1", "Tax-2", "Add", "Item");
            case 22:
                return buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Rate", "Tax-1", "Tax-2", "Remarks", "Add", "Item");
            case 23:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Add", "Type");
            case 24:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Amount", "Add", "Item");
            case 25:
                return buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Style", "Qty", "Rate", "Tax-1", "Tax-2", "Remarks", "Add", "Item");
            case 26:
                return buildHtmlHeader("Date", "Book", "Account", "Item", "Remarks", "Qty", "Rate", "Amount", "Add", "Item");
            case 27:
                return buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Batch for Sale", "Qty", "Rate", "Add", "Item");
            case 28:
                return buildHtmlHeader("Date", "Book", "Account", "Agent", "Item", "Type", "Remarks", "Quantity", "Rate", "Add", "Item");
            case 29:
                return buildHtmlHeader("Date", "Inv No.", "Book", "Account", "Item", "Qty", "Amount", "Tax2 Amt", "Add", "Item");
            case 30:
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Remarks", "Add", "Item");
            case 31:
                // Tab 31 has only four labels, giving a full first row and a second row with
                // "Barcode" alone.
                return buildHtmlHeader("Date", "Book", "Account", "Barcode");
            case 32:
                if (type.equals("PO")) {
                    return buildHtmlHeader("Date", "Account", "Item", "Qty", "Rate", "Amount", "Days", "Remarks", "Add", "Item");
                } else {
                    return "This Setting is Not Available For Sale  Panel.....";
                }
            case 33:
                return buildHtmlHeader("Date", "Agent", "Invoice", "Account", "Item", "Type", "Style", "Qty", "Packs", "Rate", "Add", "Item");
            case 34:
                return buildHtmlHeader("Date", "Invoice", "Challan No", "Book", "Account", "Item", "Qty", "Add", "Item");
            case 35:
                return buildHtmlHeader("Date", "Book", "Invoice No", "Account", "Item", "Type", "Shelf", "Qty", "Packs", "Rate", "Tax2", "Add", "Item");
            case 36:
                if (type.equals("PO")) {
                    return "This Setting is Not Available For Purchase Order.....";
                } else {
                    return buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Shelf", "Batch for Sale", "Packs", "Item");
                }
            case 37:
                if (type.equals("PO")) {
                    return "This Setting is Not Available For Purchase Order.....";
                } else {
                    return buildHtmlHeader("Date", "Book", "Account", "Item", "Qty", "Rate", "Tax-1", "Tax-2", "Remarks", "Add", "Item");
                }
            case 38:
                return buildHtmlHeader("Date", "Book", "Account       ", "Item", "Type", "Batch for Sale", "Qty", "Rate", "Tax-1           ", "Tax-2", "Add", "Item");
            case 39:
                return buildHtmlHeader("Date", "Book", "Account ", "Item", "Type", "Style", "Qty", "Rate", "Remarks ", "Add", "Type");
            case 40:
                return buildHtmlHeader("Date", "Book", "Account ", "Agent", "Challan No.", "Item", "Type", "Style", "Qty ", "Rate", "Add", "Item ");
            case 41:
                return buildHtmlHeader("Date", "Book", "Account ", "Item", "Type", "Qty", "Pcs", "Rate", "Remarks ", "txtBarcode", "Add", "Item ");
            case 42:
                return buildHtmlHeader("Date", "Book", "Account ", "Challan", "Item", "Type", "Qty", "Packs", "Rate", "Add", "Item ");
            case 43:
                return buildHtmlHeader("Date", "Book", "Account ", "Item", "Type", "Packs", "Rate", "Add", "Item");
            case 44:
                return buildHtmlHeader("Book", "Challan", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Amount", "Add");
            default:
                // Any tab code not listed, 0 and 1 included, gets this full default layout.
                return buildHtmlHeader("Date", type.equals("PO") ? "Order No." : "Book", "Account", "Item", "Type", "Style", "Batch", "Quantity", "Rate", "Remarks", "Add", "Item");
        }
    }

    /**
     * Book names come from the context's cheque field messages, in the order they are returned.
     * The same source is used to map names to ids in both directions.
     */
    private ArrayList<String> accountBookNames() {
        // Names are collected in the order getChequeFieldMessages returns them, duplicates
        // included. A book actually named "NA" cannot be told apart from the sentinel, because
        // saveSettings skips the lookup for that text.
        ArrayList names = new ArrayList<>();
        for (com.as.common.messages.ChequeFieldMessage cheque : this.context.getChequeFieldMessages()) {
            names.add(cheque.getName());
        }
        // "NA" is added after the real book names so that id 0 has an entry to select.
        // populateFields shows "NA" for id 0 or for an id that is not found.
        names.add("NA");
        return names;
    }

    /**
     * Builds an HTML table listing the labels in order, three per row, joined by arrows.
     */
    private static String buildHtmlHeader(String... labels) {
        // Example: 4 labels give the rows [a → b → c →] and [d]. The arrow is added after every
        // label except the last, so a row can end with an arrow. The last row is not closed when
        // the label count is not a multiple of 3.
        StringBuilder builder;
        (builder = new StringBuilder()).append("<html><table border=\"1\">");
        // Example with six labels: row one gets a, arrow, b, arrow, c, arrow and is closed; row
        // two gets d, arrow, e, arrow, f and is closed. No labels give an empty table.
        for (int i = 0; i < labels.length; i++) {
            // A row opens at indices 0, 3, 6 and so on.
            if (i % 3 == 0) {
                builder.append("<tr>");
            }
            builder.append("<td>").append(labels[i]).append("</td>");
            // The arrow test uses the overall index, not the position in the row, so an arrow also
            // follows the third label of a row whenever more labels come.
            if (i < labels.length - 1) {
                builder.append("<td>--></td>");
            }
            // A row is closed after every third label, at indices 2, 5, 8 and so on.
            if (i % 3 == 2) {
                builder.append("</tr>");
            }
        }
        // The result starts with the html marker, so Swing components that render HTML show it as
        // a bordered table.
        builder.append("</table></html>");
        return builder.toString();
    }

    /**
     * A null or empty selection keeps the previous hint. "S" makes tabSettingHeader use its sale
     * layouts.
     */
    static void saleFocusPolicyChanged(MasterSettingsPanel panel, ActionEvent event) {
        // The code from getTabSettingCode picks the layout; "S" is any text other than "PO", so
        // the sale variants of tabSettingHeader are used.
        if (panel.saleFocusPolicy.getSelectedText() != null && !panel.saleFocusPolicy.getSelectedText().isEmpty()) {
            LookupField saleFocus = panel.saleFocusPolicy;
            DropdownOptions.getInstance();
            saleFocus.setHint(panel.tabSettingHeader(DropdownOptions.getTabSettingCode(panel.saleFocusPolicy.getSelectedText()), "S"));
        }
    }

    /**
     * These are purchase layouts of its own, separate from tabSettingHeader. Codes that are not
     * listed, 0, 1, 6 and 9 included, fall to the longest default layout.
     */
    static void purchaseFocusPolicyChanged(MasterSettingsPanel panel, ActionEvent event) {
        if (panel.purchaseFocusPolicy.getSelectedText() != null && !panel.purchaseFocusPolicy.getSelectedText().isEmpty()) {
            LookupField purchaseFocus = panel.purchaseFocusPolicy;
            DropdownOptions.getInstance();
            int tab = DropdownOptions.getTabSettingCode(panel.purchaseFocusPolicy.getSelectedText());
            String header;
            switch (tab) {
                case 2:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Rate", "Amount", "Remarks", "Add", "Item");
                    break;
                case 3:
                    // Example: code 3 gives ten labels, from Date to Item, shown in four rows of
                    // three, three, three and one.
                    header = buildHtmlHeader("Date", "Invoice", "Book", "Account", "Item", "Quantity", "Rate", "Remarks", "Add", "Item");
                    break;
                case 4:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Remarks", "Add", "Item");
                    break;
                case 5:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Add", "Item");
                    break;
                case 7:
                    // Codes 7, 13, 17, 18, 21 and 32 give a plain sentence instead of a table.
                    header = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 8:
                    header = buildHtmlHeader("Date", "Order No.", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Remarks", "Add",
                            "Quantity");
                    break;
                case 10:
                    header = buildHtmlHeader("Date", "Invoice No.", "Order No.", "Account", "Item", "Type", "Quantity", "Unit", "Rate",
                            "Add", "Item");
                    break;
                case 11:
                    header = buildHtmlHeader("Date", "Order No.", "Account", "Item", "Type", "Style", "Quantity", "Add", "Item");
                    break;
                case 12:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Rate", "Add", "Item");
                    break;
                case 13:
                    header = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 14:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Quantity", "Add", "Quantity");
                    break;
                case 15:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Rate", "Amount", "Add", "Item");
                    break;
                case 16:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Type", "Rate", "Add", "Item");
                    break;
                case 17:
                    header = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 18:
                    header = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 19:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Remarks", "Quantity", "Rate", "Add", "Item");
                    break;
                case 20:
                    header = buildHtmlHeader("Date", "Book", "Invoice", "Account", "Item", "Type", "Style", "Rate", "Quantity", "Add",
                            "Quantity");
                    break;
                case 21:
                    header = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 22:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Quantity", "Rate", "Tax-1", "Tax-2", "Remarks", "Add",
                            "Item");
                    break;
                case 23:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Add", "Type");
                    break;
                case 24:
                    header = buildHtmlHeader("Date", "Invoice", "Book", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Amount",
                            "Add", "Item");
                    break;
                case 25:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Style", "Qty", "Rate", "Tax-1", "Tax-2",
                            "Remarks", "Add", "Item");
                    break;
                case 26:
                    header = buildHtmlHeader("Date", "InvoiceNo.", "Book", "Account", "Item", "Remarks", "Qty", "Rate", "Amount", "Add",
                            "Item");
                    break;
                case 27:
                    header = buildHtmlHeader("Date", "Book", "Account       ", "Item", "Type", "Batch for Sale", "Qty", "Rate",
                            "Add           ", "Item");
                    break;
                case 28:
                    header = buildHtmlHeader("Date", "Book", "Account", "Agent", "Item", "Type", "Remarks", "Quantity", "Rate", "Add",
                            "Item");
                    break;
                case 29:
                    header = buildHtmlHeader("Date", "Inv No.", "Book", "Account", "Item", "Qty", "Amount", "Tax2 Amt", "Add", "Item");
                    break;
                case 30:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Remarks", "Add",
                            "Item");
                    break;
                case 31:
                    header = buildHtmlHeader("Date", "Book", "Account", "Barcode");
                    break;
                case 32:
                    header = "This Setting is Not Available For Purchase Panel.....";
                    break;
                case 33:
                    header = buildHtmlHeader("Date", "Agent", "Invoice", "Account", "Item", "Type", "Style", "Qty", "Packs", "Rate", "Add",
                            "Item");
                    break;
                case 34:
                    header = buildHtmlHeader("Date", "Invoice", "Challan No", "Book", "Account", "Item", "Qty", "Add", "Item");
                    break;
                case 35:
                    header = buildHtmlHeader("Date", "Book", "Invoice No", "Account", "Item", "Type", "Shelf", "Qty", "Packs", "Rate",
                            "Tax2", "Add", "Item");
                    break;
                case 36:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Shelf", "Batch for Sale", "Packs", "Item");
                    break;
                case 37:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Qty", "Rate", "Tax-1", "Tax-2", "Remarks", "Add", "Item");
                    break;
                case 38:
                    header = buildHtmlHeader("Date", "Invoice", "Book ", "Account", "Item", "Qty", "Rate", "Scheme Qty", "@ ", "Tax-1",
                            "Tax-2", "Add", "Item");
                    break;
                case 39:
                    header = buildHtmlHeader("Date", "Book", "Invoice", "Account", "Item", "Type", "Style", "Qty", "Rate", "Remarks",
                            "Add", "Type");
                    break;
                case 40:
                    header = buildHtmlHeader("Date", "Book", "Account ", "Agent", "Challan No.", "Item", "Type", "Style", "Qty ", "Rate",
                            "Add", "Item ");
                    break;
                case 41:
                    header = buildHtmlHeader("Date", "Book", "Account ", "Item", "Type", "Qty", "Pcs", "Rate", "Remarks ", "Barcode",
                            "Add", "Item ");
                    break;
                case 42:
                    header = buildHtmlHeader("Date", "Book", "Account ", "Challan", "Item", "Type", "Qty", "Packs", "Rate", "Add", "Item ");
                    break;
                case 43:
                    header = buildHtmlHeader("Date", "Book", "Account ", "Item", "Type", "Packs", "Rate", "Add", "Item");
                    break;
                case 44:
                    header = buildHtmlHeader("Book", "Challan", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Amount", "Add");
                    break;
                default:
                    // Fifteen labels, the longest purchase layout, fill five full rows.
                    header = buildHtmlHeader("Date", "Invoice", "Book", "Account", "Item", "Type", "Style", "Remarks", "Image",
                            "Batch No.", "Quantity", "Rate", "Amount", "Add", "Item");
                    break;
            }
            purchaseFocus.setHint(header);
        }
    }

    /**
     * Builds sale order previews with its own table, like the purchase handler, and ignores null
     * or empty selections. Codes 6, 7, 13, 15 to 17, 21 to 24, 26, 30, 34, 36, 40 and 42 give the
     * not-available sentence.
     */
    static void saleOrderFocusPolicyChanged(MasterSettingsPanel panel, ActionEvent event) {
        if (panel.saleOrderFocusPolicy.getSelectedText() != null && !panel.saleOrderFocusPolicy.getSelectedText().isEmpty()) {
            LookupField saleOrderFocus = panel.saleOrderFocusPolicy;
            DropdownOptions.getInstance();
            int tab = DropdownOptions.getTabSettingCode(panel.saleOrderFocusPolicy.getSelectedText());
            String header;
            switch (tab) {
                case 2:
                    header = buildHtmlHeader("Account", "Item", "Quantity", "Add", "Item");
                    break;
                case 3:
                    header = buildHtmlHeader("Date", "Order No.", "Account", "Item", "Qty", "Remarks", "Add", "Item");
                    break;
                case 4:
                    // Tab 4 has five labels, so the preview has a row of three and a row of two,
                    // with no Add step.
                    header = buildHtmlHeader("Date", "CombAc", "txtOrderNo", "CombAgent", "txtBarcode");
                    break;
                case 5:
                    header = buildHtmlHeader("Date", "CombAc", "OrderNo", "CombAgent", "Item", "Type", "Qty", "Add", "Type");
                    break;
                case 6:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 7:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 8:
                    header = buildHtmlHeader("Date", "Order No.", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Remarks", "Add",
                            "Quantity");
                    break;
                case 11:
                    header = buildHtmlHeader("Date", "Order No.", "Account", "Item", "Type", "Style", "Quantity", "Add", "Item");
                    break;
                case 12:
                    header = buildHtmlHeader("Date", "Account", "Item", "Quantity", "Rate", "Add", "Item");
                    break;
                case 13:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 14:
                    header = buildHtmlHeader("Date", "Account", "Item", "Type", "Quantity", "Add", "Quantity", "Item");
                    break;
                case 15:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 16:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 17:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 18:
                    // Eighteen labels give six full rows, the largest sale order preview.
                    header = buildHtmlHeader("Date", "Order No.", "Account", "Desc.", "Agent", "Credit Days", "Item", "Available Stocks",
                            "Type", "Style", "Quantity", "Rate", "Amount", "De Period", "Pcs.", "Remarks", "Add",
                            "Item");
                    break;
                case 19:
                    header = buildHtmlHeader("Date", "Account", "Item", "Type", "Remarks", "Quantity", "Rate", "Add", "Item");
                    break;
                case 20:
                    header = buildHtmlHeader("Date", "Customer", "Item", "Type", "Style", "Rate", "Quantity", "Add", "Quantity");
                    break;
                case 21:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 22:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 23:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 24:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 25:
                    header = buildHtmlHeader("Date", "Book", "Account", "Item", "Type", "Style", "Qty", "Rate", "Tax-1", "Tax-2",
                            "Remarks", "Add", "Item");
                    break;
                case 26:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 30:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 31:
                    header = buildHtmlHeader("Date", "Book", "Account", "Barcode");
                    break;
                case 32:
                    header = buildHtmlHeader("Date", "Account", "Item", "Qty", "Rate", "Amount", "Days", "Remarks", "Add", "Item");
                    break;
                case 33:
                    header = buildHtmlHeader("Date", "Agent", "Invoice", "Account", "Item", "Type", "Style", "Qty", "Packs", "Rate", "Add",
                            "Item");
                    break;
                case 34:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 36:
                case 40:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 42:
                    header = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 43:
                    header = buildHtmlHeader("Date", "Book", "Account ", "Item", "Type", "Packs", "Rate", "Add", "Item");
                    break;
                case 44:
                    header = buildHtmlHeader("Book", "Challan", "Account", "Item", "Type", "Style", "Quantity", "Rate", "Amount", "Add");
                    break;
                default:
                    // For codes that are not listed, the hint is set to null, so no preview is
                    // shown, unlike the other focus policies, which always show something.
                    header = null;
                    break;
            }
            saleOrderFocus.setHint(header);
        }
    }

    /**
     * Same path as the sale handler, but it passes "PO", so tabSettingHeader picks its purchase
     * order variants, for example "Order No." in place of "Book".
     */
    static void purchaseOrderFocusPolicyChanged(MasterSettingsPanel panel, ActionEvent event) {
        if (panel.purchaseOrderFocusPolicy.getSelectedText() != null && !panel.purchaseOrderFocusPolicy.getSelectedText().isEmpty()) {
            LookupField purchaseOrderFocus = panel.purchaseOrderFocusPolicy;
            DropdownOptions.getInstance();
            purchaseOrderFocus.setHint(panel.tabSettingHeader(DropdownOptions.getTabSettingCode(panel.purchaseOrderFocusPolicy.getSelectedText()), "PO"));
        }
    }

    /**
     * Button route to confirmAndClose; the confirm dialog decides whether the window closes.
     */
    static void cancelPressed(MasterSettingsPanel panel, ActionEvent event) {
        panel.confirmAndClose();
    }

    /**
     * Button route to saveSettings. Unlike the Ctrl+S action, this does not call requestFocus on
     * the submit button before saving.
     */
    static void submitPressed(MasterSettingsPanel panel, ActionEvent event) {
        panel.saveSettings();
    }

    /**
     * This listener only reads the selection. No hint is set for the issue slip policy.
     */
    static void issueSlipFocusPolicyChanged(MasterSettingsPanel panel, ActionEvent event) {
        if (panel.issueSlipFocusPolicy.getSelectedText() != null) {
            panel.issueSlipFocusPolicy.getSelectedText().isEmpty();
        }
    }

    static void jobRateFocusPolicyChanged(MasterSettingsPanel panel, ActionEvent event) {
        if (panel.jobRateFocusPolicy.getSelectedText() != null && !panel.jobRateFocusPolicy.getSelectedText().isEmpty()) {
            LookupField jobRate = panel.jobRateFocusPolicy;
            DropdownOptions.getInstance();
            // Example: tab 2 gives six labels in two full rows; any other code gives nine labels
            // in three rows, ending with Add.
            int tab = DropdownOptions.getTabSettingCode(panel.jobRateFocusPolicy.getSelectedText());
            // Tab setting 2 has its own short layout. Every other code gets the full job-rate
            // layout.
            jobRate.setHint(tab == 2 ? buildHtmlHeader("Item", "Job", "Art No", "Rate", "Rate Qty", "Item")
                    : buildHtmlHeader("Item", "Type", "Style", "Job", "Worker", "Art No", "Rate", "Rate Qty", "Add"));
        }
    }
}
