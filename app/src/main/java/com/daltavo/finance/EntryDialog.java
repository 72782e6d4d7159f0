/*
 * Shows one shared input dialog (a combo box with its label, a text field with its label, and
 * buttons) and reuses it for many edit actions, picked by a mode string. A caller sets the
 * remarks, sets the mode, then calls display or open: configureForAction sets the titles, labels,
 * visibility and combo lists for the mode, and setItems stores the selected rows and fills the
 * combo and field from them. submit reads the two inputs, checks them for the mode, and builds and
 * sends the matching request through the facade; MODIFY_UID finishes later in
 * handleVerificationResult. The fields mode, selectedItems, remarks and pendingItem are shared by
 * all these steps, so the remarks must be set before configureForAction and the mode before
 * setItems. close and an emptied refreshSelectedList drop the singleton.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.BarcodeGenerator;
import com.as.client.asui.common.BarcodePrinter;
import com.as.client.asui.common.InvoiceMatchChecker;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiDialog;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.InputDialog;
import com.as.common.CodeRecord;
import com.as.common.messages.ItemRecord;
import com.as.common.LotRecord;
import com.as.common.Message;
import com.as.common.OrderItem;
import com.as.common.PhoneValidator;
import com.as.common.SaleEntry;
import com.as.common.SizeRecord;
import com.as.common.TaxRate2;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.CityRecord;
import com.as.common.messages.ClearQtyRequest;
import com.as.common.messages.DeliveryRecord;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.GroupTax;
import com.as.common.messages.GroupTaxRequest;
import com.as.common.messages.ImportEntry;
import com.as.common.messages.ItemAttribute;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.ReturnCauseResponse;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.ShelfStockRequest;
import com.as.common.messages.StockItem;
import com.as.common.messages.TemplateRecord;
import com.as.common.messages.TransportGrRequest;
import com.as.common.messages.UnitResponse;
import com.as.common.VoucherEntry;
import com.as.interfaces.ComboDataSource;
import com.as.interfaces.InputDialogListener;
import com.as.interfaces.ReturnCauseListener;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.app.lib.utility.ReflectHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;
import java.util.stream.Collectors;

import org.openide.util.Exceptions;

/**
 * One instance serves every mode in turn. Its fields keep their values from one use to the next
 * until close or refreshSelectedList sets the static instance to null, so a caller that skips
 * setItems or setRemarks sees the values left by the previous use.
 */
public final class EntryDialog implements InputDialogListener, ReturnCauseListener

{
    /**
     * Application context used to look up ledger accounts by id or name, to register the
     * clear-reason listener, and to send every request this class builds.
     */
    private final AppContext facade;
    /**
     * The single dialog all modes share. No mode builds its own widgets: each one only changes
     * label text, titles, borders, visibility and combo items on these same components.
     */
    private final InputDialog dialog;
    /**
     * Action key that selects the branch in configureForAction, setItems, submit, populateValue
     * and close. Some checks trim it and others compare it exactly, so it must be set without
     * surrounding spaces to match both kinds of check.
     */
    private String mode;
    /**
     * Number helper taken from the menu state. submit uses it to parse the case size with parseInt
     * and rates and percentages with parseAmount.
     */
    private final ValueFormatter numberUtil;
    /**
     * Static, so every caller of getInstance shares one dialog until close or refreshSelectedList
     * clears this field.
     */
    private static EntryDialog instance = null;
    /**
     * Rows the current action works on. Their element type depends on the mode: OrderItem,
     * ImportEntry, LotRecord, ItemRecord, ItemAttribute, GroupTax, LedgerAccount, VoucherEntry,
     * SaleEntry, AttribRelRequest, TransportGrRequest, or Long ids. Most branches read only
     * element 0.
     */
    private Vector selectedItems;
    /**
     * Extra message given through setPendingItem. Only the Rename_Policy branch of submit reads
     * it, and only when it is a UnitResponse.
     */
    private Message pendingItem;
    /**
     * Prefill text from setRemarks. BOOK_CONFIG_COPY reads it as the voucher kind, and the lot,
     * UID, mobile and transport modes copy it into the text field.
     */
    private String remarks = "";
    private int barcodeCount = 1;

    /**
     * Private, so instances are only made through getInstance. The number helper is set before the
     * dialog is created, and the dialog is centred and shown at once, before any mode has been
     * configured.
     */
    private EntryDialog(final AppContext facadeObj)
    {
        this.facade = facadeObj;
        numberUtil = ClientDataCache.getInstance().getMenuState();
        // Passes this object, which implements InputDialogListener, to the handler that creates
        // the dialog.
        dialog = facade.getHandler().createDialog(this);
        // Centres the dialog on its size at this point. configureForAction centres it again,
        // because each mode changes which widgets are visible.
        dialog.setLocation(ClientUtils.centeredLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    /**
     * There is one shared dialog at a time. close() and an emptied list in refreshSelectedList set
     * instance to null, so the next call builds a fresh dialog.
     */
    public static EntryDialog getInstance()
    {
        // The check creates the instance lazily. The constructor shows the dialog, so the first
        // call after a reset also makes the dialog visible.
        if (instance == null)
        {
            instance = new EntryDialog(AppContext.getInstance());
        }
        return instance;
    }

    /**
     * Uses the first selected order row: if its account has a head id above zero, the list holds
     * the names of code records in category H. Otherwise it holds the general clear reasons.
     */
    private ArrayList collectTypeHNames()
    {
        // Raw list of names. It ends up as the combo items through setItems.
        ArrayList list = new ArrayList();

        // Reads only the first selected row, so selectedItems must hold at least one OrderItem.
        // Vector.elementAt(0) throws on an empty vector. Every other selected row is ignored when
        // the list is chosen.
        OrderItem orderItem = (OrderItem) this.selectedItems.elementAt(0);
        LedgerAccount ledgerAccount;
        // The account is looked up by the row's account id, and the lookup result is used
        // directly. A head id of exactly 0 falls through to the clear reasons.
        if ((ledgerAccount = facade.getMessageById(orderItem.getAccountId())).getHeadId() > 0L)
        {
            // Goes through every cached code record. The order of the names follows the cache's
            // iteration order.
            for (Object o : ClientDataCache.getInstance().getCodeRecords())
            {
                CodeRecord codeRecord;
                // Code records with a null category are skipped.
                if ((codeRecord = (CodeRecord) o).getCategory() != null) {if (codeRecord.getCategory().equals("H")){list.add(codeRecord.getName());}}
            }
            return list;
        }

        // Passes false to the provider, the same flag onClearReasonResponse uses when it refreshes
        // this list.
        return AccountListProvider.getInstance().getClearReasons(false);
    }

    /**
     * Stores the action as the mode and lays the dialog out for it. The BOOK_CONFIG_COPY block
     * runs first and on its own, because it must read remarks before the reset step below clears
     * them. After that, a single if/else chain applies at most one mode's layout, and an unknown
     * mode leaves the layout unchanged. Almost every branch ends with pack so the window fits the
     * widgets it has shown or hidden.
     */
    public final void configureForAction(String action)
    {
        this.mode = action;
        // Centres again on the current size before any mode changes that size.
        dialog.setLocation(ClientUtils.centeredLocation(dialog.getSize()));
        if ((this.mode != null) && (this.mode.equals("BOOK_CONFIG_COPY"))) {
            // Book copy mode offers only a book combo. The text field and its label are hidden,
            // because submit reads the combo alone for this mode.
            dialog.setListTitle("Book List");
            dialog.setTitle("Book Configration Paste Book : www.ledgerpro.example");
            dialog.getComboLabel().setText("Book");
            dialog.getComboLabel().setVisible(true);

            dialog.getFieldLabel().setVisible(false);
            dialog.getTextField().setVisible(false);

            // purchase books for purchase vouchers, sale books for sale vouchers
            ArrayList bookNames = new ArrayList();
            // The trimmed remarks pick the book list: Purchase or SR gives purchase books, Sale or
            // SI gives sale books. Any other value hides and disposes the dialog, leaving a null
            // item list.
            if ((this.remarks.trim().equals("Purchase")) || (this.remarks.trim().equals("SR")))
            {
                // Purchase books are LedgerAccount entries, and only their names go into the
                // combo. submit later finds the chosen book again by this name in the
                // "BOOKS_DETAILS_NAME" table.
                Vector books = AppCache2.getInstance().getPurchaseBooks();
                for (int i = 0; i < books.size(); i++) {
                    bookNames.add(((LedgerAccount) books.elementAt(i)).getName());
                }
            }
            else if ((this.remarks.trim().equals("Sale")) || (this.remarks.trim().equals("SI")))
            {
                // Sale books are handled the same way as purchase books: their names fill the
                // combo, and submit resolves them by name.
                Vector books = AppCache2.getInstance().getSaleBooks();
                for (int i = 0; i < books.size(); i++) {
                    bookNames.add(((LedgerAccount) books.elementAt(i)).getName());
                }
            }
            else
            {
                // Hides the dialog before the error so the message is not shown behind it. The
                // dialog is then disposed.
                this.dialog.setVisible(false);
                MessageDialogs.showError(null, "Feature not applicable Sale and Purchase");
                this.dialog.dispose();
                bookNames = null;
            }
            // Runs in all three cases, so the book list or null is passed to the combo whichever
            // voucher kind was given.
            dialog.getComboBox().setItems(bookNames);
            dialog.getComboBox().setVisible(true);
            dialog.setLocation(ClientUtils.centeredLocation(dialog.getSize()));
            dialog.pack();
        }
        // This check calls equals on mode directly, so a null action fails here even though the
        // branch above tests for null.
        if (!((mode.equals("MODIFY_LOT_NAME")) || (mode.equals("MODIFY_UID"))
                || (mode.equals("MODIFY_MOBILE")) || (mode.equals("RENAME_TRANSPORT"))
                || (mode.equals("MODIFY_TPT_REMARKS")))) {
            // For the five listed modes the remarks from setRemarks survive here to prefill the
            // text field in their branches. For any other mode they become empty at this point,
            // and a later action does not inherit them.
            this.remarks = "";
        }
        if (mode.trim().equals("SCBalance"))
        {
            // Sales order clearing mode. A reason goes in the combo and a quantity in the field.
            // setItems later shows or hides the quantity and fills the reason list, depending on
            // how many rows are selected.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Order Clearing Dialog"));
            dialog.setTitle("Order Clearing Dialog :www.ledgerpro.example");
            dialog.getComboLabel().setText("Reason");
            dialog.getFieldLabel().setText("Quantity");

            // Free text lets the user type a reason name that is not in the list. submit turns
            // that text into a reason id by name, so only a known name gives a useful id.
            dialog.getComboBox().setFreeText(true);
            dialog.getComboBox().setDisplayRows(17);
            // Default quantity. With several rows selected, setItems hides the field and leaves
            // this value in place, and submit then compares every row's balance against 0.00.
            dialog.getTextField().setText("0.00");
            // Registers for clear-reason updates. onClearReasonResponse then refreshes the reason
            // list while the dialog is open.
            this.facade.registerListener("ReasonSc", this);

            dialog.pack();
        }

        else if (mode.trim().equals("PCBalance"))
        {
            // Purchase order clearing uses the same layout as the sales case, but the reason combo
            // is not set to free text, and the listener is registered under the key "R_P".
            dialog.getContentPanel().setBorder(AppContext.createBorder("Order Clearing Dialog"));
            dialog.setTitle("Order Clearing Dialog :www.ledgerpro.example");
            dialog.getComboLabel().setText("Reason");
            dialog.getFieldLabel().setText("Quantity");
            dialog.getComboBox().setDisplayRows(17);
            this.facade.registerListener("R_P", this);
            dialog.getTextField().setText("0.00");

            dialog.pack();

        }
        else if (mode.trim().equals("MODIFY_REMARKS"))
        {
            // Remarks mode hides the combo. submit sends the trimmed field text as the new value
            // for all selected ids.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Remarks Dialog"));
            dialog.setTitle("Modify Remarks Dialog :www.ledgerpro.example");
            dialog.getComboLabel().setVisible(false);
            dialog.getComboBox().setVisible(false);
            dialog.getFieldLabel().setText("Remarks");
            dialog.getTextField().setText(this.remarks);

            dialog.pack();
        }
        else if (mode.trim().equals("ORDER_ALLOCATION"))
        {
            // Shelf allocation mode. The combo lists shelf names, which submit looks up in the
            // product info map, and the field holds a case size that starts at 1.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Selection Dialog"));
            dialog.setTitle("Selection Dialog Dialog :www.ledgerpro.example");
            dialog.getComboLabel().setVisible(true);
            dialog.getComboLabel().setText("Shelf");
            dialog.getComboBox().setItems(AccountListProvider.getInstance().getShelfNames());
            dialog.getComboBox().setVisible(true);
            dialog.getFieldLabel().setText("Case Size");
            dialog.getTextField().setText("1");

            dialog.pack();
        }
        else if (mode.trim().equals("MODIFY_SUBS"))
        {
            // Substitution mode. The combo items are filled later by setItems from the first
            // entry's type code. The field is read-only, so it only shows the entry's detail.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Selection Dialog"));
            dialog.setTitle("Selection Dialog Dialog :www.ledgerpro.example");
            dialog.getComboLabel().setText("Type");
            dialog.getComboLabel().setVisible(true);
            dialog.getFieldLabel().setVisible(true);
            dialog.getFieldLabel().setText("Missing Field");
            dialog.getTextField().setEditable(false);
            dialog.getComboBox().setVisible(true);

            dialog.pack();
        }
        else if (mode.trim().equals("GET_INVALID_MOBILE"))
        {
            // Invalid mobile mode. refreshSelectedList fills the ledger combo, and populateValue
            // writes the stored number into the field when the selection changes.
            dialog.getContentPanel().setBorder(AppContext.createBorder("set Invalid Mobile Numbers"));
            dialog.setTitle("Dialog :www.ledgerpro.example");
            dialog.getComboLabel().setText("Ledger");
            dialog.getComboLabel().setVisible(true);
            dialog.getFieldLabel().setVisible(true);
            dialog.getFieldLabel().setText("Mobile Number");
            dialog.getTextField().setEditable(true);
            dialog.getComboBox().setVisible(true);
            // An operation code of 0 with the close button hidden means this dialog can only be
            // left by submitting or by the list emptying in refreshSelectedList.
            dialog.setDefaultCloseOperation(0);
            dialog.getCloseButton().setVisible(false);

            dialog.pack();
        }
        else if (mode.trim().equals("Generate Barcode"))
        {
            // Single barcode mode. The setting list loaded here with code 2 is replaced by
            // setItems with a list chosen from the selected items' type.
            dialog.getTextField().setVisible(true);
            // barcodeCount starts at 1 and is only shown as the default piece count.
            dialog.getTextField().setText(String.valueOf(this.barcodeCount));
            dialog.getComboLabel().setText("Setting");
            dialog.getFieldLabel().setText("No. Of Pcs.");
            dialog.getOkButton().setText("Proceed");

            dialog.getComboBox().setItems(AccountListProvider.getInstance().getBarcodeSettings(2));
            dialog.setTitle("Generate Barcode : www.ledgerpro.example");
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("Generate_Multiple_Barcode")))
        {
            // Multiple barcode mode has the same widgets as the single one, but the piece count
            // field is not prefilled. submit does not check the field in this mode.
            dialog.getTextField().setVisible(true);
            dialog.getComboLabel().setText("Setting");
            dialog.getFieldLabel().setText("No. Of Pcs.");
            dialog.getOkButton().setText("Proceed");

            dialog.getComboBox().setItems(AccountListProvider.getInstance().getBarcodeSettings(2));
            dialog.setTitle("Generate Barcode : www.ledgerpro.example");
            // Setting the size to its own value leaves it unchanged. pack right after it resizes
            // the window to its preferred size.
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("UPDATE_REL_NAME")))
        {
            // Relation name mode shows only the text field. submit writes the typed name into the
            // first selected ItemAttribute.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Relation Name"));
            dialog.getTextField().setVisible(true);

            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Relation Name");
            dialog.setTitle("Modify Relation Name: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_LOT_NAME")))
        {
            // Lot name mode keeps its remarks through the reset step, so the current name passed
            // by setRemarks shows in the field for editing.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Lot Name"));
            dialog.getTextField().setText(this.remarks);
            dialog.getTextField().setVisible(true);

            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Lot Name");
            dialog.setTitle("Modify Lot Name: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_UID")))
        {
            // UID mode prefills the current UID from remarks. submit only sends a verification
            // search, and the update itself waits for handleVerificationResult.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify UID"));
            dialog.getTextField().setText(this.remarks);
            dialog.getTextField().setVisible(true);

            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Enter UID");
            dialog.setTitle("Modify UID: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("GRADE_WISE_RATE")))
        {
            // Grade mode uses the combo only. The grade names are listed with "All" added at the
            // end and preselected, and submit passes the chosen text on as the report key.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Select Grade >>>>>>>"));

            dialog.getTextField().setVisible(false);

            dialog.getComboBox().setVisible(true);
            ArrayList list = ClientDataCache.getInstance().getGradeNames();
            list.add("All");
            dialog.getComboBox().setItems(list);
            dialog.getComboBox().setSelectedText("All");
            dialog.getComboLabel().setVisible(true);
            dialog.getComboLabel().setText("Grade");
            dialog.getFieldLabel().setVisible(false);

            dialog.setTitle("Select Grade Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("modi_Acc")))
        {
            // Account mode lists the names of all accounts from AppCache2. submit checks only that
            // a name was chosen.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Account >>>>"));

            dialog.getTextField().setVisible(false);

            dialog.getComboBox().setVisible(true);

            dialog.getComboBox().setItems(AccountListProvider.getInstance().getNames(AppCache2.getInstance().getAccounts()));
            dialog.getComboLabel().setVisible(true);
            dialog.getComboLabel().setText("Account");
            dialog.getFieldLabel().setVisible(false);

            dialog.setTitle("Select Account Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_MOBILE")))
        {
            // Mobile mode keeps its remarks, so the current number appears in the field. submit
            // validates the typed number against the company's country code.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Mobile No"));
            // Restricts typing in the mobile field to digits.
            dialog.getTextField().addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
            dialog.getTextField().setText(this.remarks);
            dialog.getTextField().setVisible(true);

            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Enter Mobile No.");
            dialog.setTitle("Modify Mobile No.: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("Modify_City")))
        {
            // City mode preselects the remarks text in the city combo. submit resolves the chosen
            // name with findCity.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify City >>>>"));

            dialog.getTextField().setVisible(false);

            dialog.getComboBox().setVisible(true);
            dialog.getComboBox().setItems(AccountListProvider.getInstance().getCityNames());
            dialog.getComboLabel().setVisible(true);
            dialog.getComboLabel().setText("City");
            dialog.getFieldLabel().setVisible(false);

            dialog.getComboBox().setSelectedText(this.remarks);

            dialog.setTitle("Select City Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("Modify_Rate")))
        {
            // Rate mode shows only the text field. submit parses it as an amount and writes it
            // into the first selected row.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Rate >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getComboBox().setVisible(false);

            dialog.getTextField().setText(this.remarks);

            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Rate");
            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Enter Rate Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("Modify_Tpt_Rate")))
        {
            // Transport rate mode has the same layout as the rate mode. The difference is in
            // submit, which writes the rate into every selected row instead of only the first.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Rate >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getComboBox().setVisible(false);

            dialog.getTextField().setText(this.remarks);

            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Rate");
            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Enter Rate Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && ((this.mode.equals("DETAILS_SALE_RATE_CHANGE")) || (this.mode.equals("DETAILS_MODIFY_SALE_RATE"))))
        {
            // Both sale rate detail modes share this layout. The field is read in submit as a
            // percentage, either of each row's base rate or of its quantity.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Change Sale Rate >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getComboBox().setVisible(false);

            dialog.getTextField().setText(this.remarks);

            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Rate %");
            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Enter Rate Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("ModifySaleRate")))
        {
            // Sale rate percent mode starts the field at 0. submit sends the percentage with the
            // first selected sale's id.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Rate Percent Dialog >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getComboBox().setVisible(false);

            dialog.getTextField().setText("0");

            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Rate %");
            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Enter Rate Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("ImportPendingSale")))
        {
            // Pending sale import has the same percentage layout. submit attaches the percentage
            // to the first selected AttribRelRequest and marks that request as an import.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Rate Percent Dialog >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getComboBox().setVisible(false);

            dialog.getTextField().setText("0");

            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Rate %");
            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Enter Rate Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("CreateReason")))
        {
            // Reason creation mode needs only a name. submit rejects an empty field and sends the
            // name as a new return cause.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Create Reason Dialog >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Reason Name");

            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Create Reason Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("Rename_Policy")))
        {
            // Policy rename mode. setPendingItem prefills the current policy name when it receives
            // a UnitResponse.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Rename Policy >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Rename Policy");

            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Rename Policy Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_NOTES")))
        {
            // Notes mode. setItems prefills the field with the first selected lot's notes.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Notes >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Notes");
            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Modify Notes Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_COMMENT_GRP_TAX")))
        {
            // Group tax comment mode. setItems prefills the field with the first GroupTax's
            // comment.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Comment >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Comment");
            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Modify Comment Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("RENAME_TRANSPORT")))
        {
            // Transport rename mode keeps its remarks, so the current transport name is shown for
            // editing.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Rename Transport >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getTextField().setText(this.remarks);
            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Transport");
            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Rename Transport Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_TPT_REMARKS")))
        {
            // Transport remarks mode keeps its remarks as well. submit rejects an empty field
            // before it sends the update.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Remarks >>>>"));

            dialog.getTextField().setVisible(true);
            dialog.getTextField().setText(this.remarks);
            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            dialog.getFieldLabel().setText("Remarks");
            dialog.getFieldLabel().setVisible(true);

            dialog.setTitle("Modify Remarks Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_ROUND_OFF")))
        {
            // Round-off mode lists the round-off options with the flag true. submit converts the
            // chosen option text back to a value through the provider.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Round Off >>>>"));

            dialog.getTextField().setVisible(false);

            dialog.getComboBox().setVisible(true);
            dialog.getComboBox().setItems(AccountListProvider.getInstance().getRoundOffOptions(true));
            dialog.getComboLabel().setVisible(true);
            dialog.getComboLabel().setText("Round Off");
            dialog.getFieldLabel().setVisible(false);

            dialog.setTitle("Select Round Off Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_BRANCH")))
        {
            // Branch mode lists branch names. submit resolves the chosen name through the product
            // info map, the same map the shelf mode uses.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Branch >>>>"));

            dialog.getTextField().setVisible(false);

            dialog.getComboBox().setVisible(true);
            dialog.getComboBox().setItems(AccountListProvider.getInstance().getBranchNames());
            dialog.getComboLabel().setVisible(true);
            dialog.getComboLabel().setText("Branch");
            dialog.getFieldLabel().setVisible(false);

            dialog.setTitle("Select Branch Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_WORKER")))
        {
            // Worker mode lists worker names with the flag false. submit resolves the chosen name
            // to a ledger account and sends that account's code.
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify Worker >>>>"));

            dialog.getTextField().setVisible(false);

            dialog.getComboBox().setVisible(true);
            dialog.getComboBox().setItems(AppCache2.getInstance().getWorkerNames(false));
            dialog.getComboLabel().setVisible(true);
            dialog.getComboLabel().setText("Worker");
            dialog.getFieldLabel().setVisible(false);

            dialog.setTitle("Modify Worker Dialog: www.ledgerpro.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
        }
        else if ((this.mode != null) && ((this.mode.equals("UPDATE_LED_MULTIPLIER"))
                || (this.mode.equals("UPDATE_LED_MARKUP"))))
        {

            // The same dialog serves both ledger update modes; only the label and border text
            // differ.
            String str = this.mode.equals("UPDATE_LED_MULTIPLIER") ? "Multiplier": "Markup";
            // The title is set without any mode text, and the mode word appears only in the border
            // and the field label.
            dialog.setTitle("www.ledgerpro.example");
            dialog.getContentPanel().setBorder(AppContext.createBorder("Modify " + str));
            dialog.getComboBox().setVisible(false);
            dialog.getComboLabel().setVisible(false);
            // The option panel is hidden only here. Other modes leave it as they found it.
            dialog.getOptionPanel().setVisible(false);
            dialog.getTextField().setVisible(true);
            dialog.getFieldLabel().setVisible(true);
            dialog.getFieldLabel().setText(str);
            dialog.setSize(dialog.getSize());
            dialog.pack();

        }
    }

    /**
     * Rebuilds the combo from pending invalid-mobile entries, naming only those whose account can
     * still be found. When no names remain, the dialog is disposed and the singleton dropped.
     */
    public final void refreshSelectedList()
    {
        // Replaces the selection on every call with the pending invalid-mobile entries from
        // AppCache2. Any rows given earlier through setItems are dropped.
        this.selectedItems = AppCache2.getInstance().getInvalidMobileEntries();
        ArrayList accountNames = new ArrayList();
        LedgerAccount account;
        if ((this.selectedItems != null) && (this.selectedItems.size() > 0))
        {
            for (Object item : this.selectedItems) {
                // An entry whose account cannot be found is left out of the names but stays in
                // selectedItems. For example, three entries where one account is unknown give two
                // names.
                if ((account = (LedgerAccount) this.facade.getMessageById(((ImportEntry) item).getAccountId())) != null) {
                    accountNames.add(account.getName());
                }
            }
            // The combo is replaced only when there are entries. If every account lookup fails,
            // the name list is empty and the dispose step below runs.
            dialog.getComboBox().setItems(accountNames);
        }
        if (accountNames.isEmpty())
        {
            // Disposing and clearing the singleton go together, so the next getInstance builds and
            // shows a fresh dialog instead of reusing the disposed one.
            dialog.dispose();
            instance = null;
        }
    }

    /**
     * Returns the first pending entry whose account id equals the id of the account with this
     * name. Returns null when the name is unknown or nothing is selected.
     */
    private ImportEntry findSubsFor(String key)
    {
        // The name is resolved to an account first. Each pending entry is then matched on that
        // account's id.
        LedgerAccount account;
        if (((account = (LedgerAccount) this.facade.getMessageByName(key)) != null) &&
                (this.selectedItems != null) &&
                (this.selectedItems.size() > 0)) {
            for (Object entry : this.selectedItems) {
                // Returns the first entry found. Any later entries for the same account are not
                // reached through this lookup.
                if (((ImportEntry) entry).getAccountId() == account.getId()) {
                    return (ImportEntry) entry;
                }
            }
        }
        return null;
    }

    /**
     * Reads the combo text and field text and acts for the current mode. Each branch checks its
     * inputs and returns with the dialog still open when a check fails. Most branches build one
     * request, send it through the facade, and call finish. The book copy and ledger update
     * branches call dispose instead. The remarks, invalid mobile, account and UID branches do not
     * close the dialog here.
     */
    public final void submit()
    {
        // One variable holds objects of different types, depending on the branch: an order row, a
        // shelf, a city, a delivery record, a lot, a sale or a source voucher.
        Object target;
        // Order clearing only counts rows that have an account id above zero and an order type of
        // S or P. Other rows are skipped silently.
        if ((mode.trim().equals("SCBalance")) || (mode.trim().equals("PCBalance")))
        {
            // The reason text is trimmed, so a reason of only spaces counts as empty.
            if (dialog.getComboBox().getSelectedText().trim().isEmpty())
            {
                MessageDialogs.showError(dialog, "please enter a reason");
                return;
            }
            // With no rows selected nothing is sent and the dialog stays open, because the reason
            // check already passed and no error is shown.
            if ((this.selectedItems != null) && (this.selectedItems.size() > 0))
            {
                // Collects the ids of the rows that pass the filter. A row that is filtered out is
                // neither checked against the quantity nor sent.
                Vector ids = new Vector();
                for (int i = 0; i < this.selectedItems.size(); i++) {
                    if (((target = (OrderItem) this.selectedItems.elementAt(i)) != null) &&
                            (((OrderItem) target).getAccountId() > 0L) &&
                            (((OrderItem) target).getOrderType() != null) &&
                            ((((OrderItem) target).getOrderType().trim().equals("S")) ||
                                    (((OrderItem) target).getOrderType().trim().equals("P")))) {
                        // compare returning -1 means the row's balance quantity is less than the
                        // entered quantity. Submission stops at the first such row.
                        if (ValueFormatter.compare(ValueFormatter.toDecimal(((OrderItem) target).getBalanceQty()), ValueFormatter.parseDecimal(dialog.getTextField().getText())) == -1)
                        {
                            MessageDialogs.showError(dialog, "Clear quantity greater than available");
                            return;
                        }
                        // The row id is added only after its balance check passes. A failure at a
                        // later row therefore sends nothing, since the request is built after the
                        // loop.
                        ids.add(Long.valueOf(((OrderItem) target).getId()));
                    }
                }
                ClearQtyRequest clearQtyRequest;
                (clearQtyRequest = new ClearQtyRequest()).setIds(ids);
                // An explicit quantity is sent only for a single selected row, because for several
                // rows the quantity field is hidden by setItems.
                if ((this.selectedItems != null) && (this.selectedItems.size() == 1)) {
                    // For one row with a balance of 12 and an entry of 5, the request carries 5.
                    // With several rows no quantity is set on the request.
                    clearQtyRequest.setQuantity(ValueFormatter.parseDecimal(dialog.getTextField().getText()));
                }
                clearQtyRequest.setModuleName("FIN");
                // SCBalance sends order type 2. PCBalance sends order type 4.
                if ((mode.trim().equals("SCBalance")) ) {
                    // The order type follows the mode and nothing else. The rows' own S or P types
                    // only take part in the filter above.
                    clearQtyRequest.setOrderType(2);
                } else {
                    clearQtyRequest.setOrderType(4);
                }
                // The reason id is looked up from the free text in the combo box, so a typed name
                // must match a known clear reason.
                clearQtyRequest.setReasonId(AccountListProvider.getInstance().getClearReasonId(dialog.getComboBox().getSelectedText()));
                // Sends first and closes after, so the dialog stays until the request has been
                // handed to the facade.
                this.facade.submitRequest(clearQtyRequest);
                dialog.finish();
            }
        }
        else if (this.mode.trim().equals("MODIFY_REMARKS"))
        {
            // Sends the selected vector itself as the ids, marked as a modify request, with the
            // trimmed field text as the new value.
            MultiFlagRequest flagRequest;
            (flagRequest = new MultiFlagRequest()).setModifyRequest(true);
            flagRequest.setIds(this.selectedItems);
            flagRequest.setTypeCode(785L);
            flagRequest.setNewValue(dialog.getTextField().getText().trim());
            flagRequest.setAction("ChangeRemarksPoDetails");
            flagRequest.setModuleName("FIN");
            this.facade.submitRequest(flagRequest);
        }
        else if ((this.mode != null) && (this.mode.trim().equals("ORDER_ALLOCATION")))
        {
            // The shelf is found by the exact combo text in the product info map. A name not in
            // the map shows an error and returns focus to the combo.
            if ((target = (ProductInfo) ClientDataCache.getInstance().getProductInfoMap().get(
                    dialog.getComboBox().getSelectedText())) == null) {
                MessageDialogs.showError(dialog, "Select a valid Shelf.");
                dialog.getComboBox().requestFocus();
            }
            else
            {
                int i;
                // A case size of 0 is rejected; parseInt's result for non-numeric text decides
                // whether that check is reached.
                if ((i = this.numberUtil.parseInt(dialog.getTextField().getText())) != 0)
                {

                    ShelfStockRequest shelfStockRequest;
                    (shelfStockRequest = new ShelfStockRequest()).setShelfId(((ProductInfo) target).getId());
                    shelfStockRequest.setRows(i);
                    // The message key is the mode itself, "ORDER_ALLOCATION".
                    shelfStockRequest.setMsg_key(this.mode);
                    shelfStockRequest.setModuleName("WH");
                    shelfStockRequest.setAction("SHELF_STOCK_REP");
                    // The selected rows are stored under "Order_Optimization" for the shelf stock
                    // report before the request is sent or the report panel opens.
                    ClientDataCache.getInstance().put("Order_Optimization", this.selectedItems);
                    // A shelf with an id above zero is sent to the server. Otherwise the request
                    // is shown directly in the local report panel, which is created and opened if
                    // needed.
                    if (((ProductInfo) target).getId() > 0L) {
                        this.facade.submitRequest(shelfStockRequest);
                    }
                    else
                    {
                        // The open report panel is reused when one exists. Otherwise a new one is
                        // created with the report type set before it opens.
                        AsuiReportPanelTopComponent reportPanelTopComponent;
                        if ((reportPanelTopComponent = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findReportPanel("Optimize Order Allocation Report")) == null)
                        {
                            (reportPanelTopComponent = new AsuiReportPanelTopComponent()).setReportType("Optimize Order Allocation Report");
                        }
                        if (!reportPanelTopComponent.isOpened()) {
                            reportPanelTopComponent.open();
                        }
                        // The request is handed to the panel as its response, so the local report
                        // is built from the case size and shelf without a server round trip.
                        reportPanelTopComponent.setResponse(shelfStockRequest);
                        reportPanelTopComponent.requestActive();
                        reportPanelTopComponent.setVisible(true);
                    }
                    // Reached on both the server and the local path, so the dialog closes
                    // whichever way the report is produced.
                    dialog.finish();
                }
                else
                {
                    MessageDialogs.showError(dialog, "Pack size not valid.");
                    dialog.getTextField().requestFocus();
                    dialog.getTextField().selectAll();
                }
            }
        }
        else if ((this.mode != null) && (this.mode.trim().equals("MODIFY_SUBS")))
        {
            // Builds a new entry from the first selected one. The detail holds the type code, the
            // id is resolved from the chosen name with resolveId, and the second setValue replaces
            // the first, so the field text is what is sent.
            ImportEntry entry1 = new ImportEntry();
            ImportEntry entry2 = (ImportEntry) this.selectedItems
                    .elementAt(0);
            entry1.setDetail(entry2.getType());
            entry1.setValue(entry2.getValue());
            entry1.setValue(dialog.getTextField().getText());
            // resolveId reads the type from the selected entry, so the chosen name is looked up in
            // the map for that type.
            entry1.setResolvedId(resolveId(entry2.getType(), dialog.getComboBox().getSelectedText()));
            entry1.setMsg_key("UPDATE_IMPORT_SUBS");
            this.facade.submitRequest(entry1);
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.trim().equals("MODIFY_SUBS")))
        {
            ImportEntry subsEntry = new ImportEntry();
            ImportEntry selectedEntry = (ImportEntry) this.selectedItems
                    .elementAt(0);
            subsEntry.setDetail(selectedEntry.getType());
            subsEntry.setValue(selectedEntry.getValue());
            subsEntry.setValue(dialog.getTextField().getText());
            subsEntry.setResolvedId(resolveId(selectedEntry.getType(), dialog.getComboBox().getSelectedText()));
            subsEntry.setMsg_key("UPDATE_IMPORT_SUBS");
            this.facade.submitRequest(subsEntry);
            dialog.finish();
        } else if ((this.mode != null) && (this.mode.trim().equals("GET_INVALID_MOBILE"))) {
            // An 11-character number starting with 0 is rejected before the entry is updated.
            if ((dialog.getTextField().getText().trim().length() == 11) && (dialog.getTextField().getText().trim().startsWith("0"))) {
                MessageDialogs.showError(dialog, "Mobile Number is not valid.");
                dialog.getTextField().requestFocus();
                return;
            }
            // findSubsFor returns null when the selected name matches no account or no pending
            // entry.
            ImportEntry subsEntry = findSubsFor(dialog.getComboBox().getSelectedText());
            // The typed number replaces the stored detail on the pending entry itself. The dialog
            // is not finished here, so the remaining ledgers stay available.
            subsEntry.setDetail(dialog.getTextField().getText());
            subsEntry.setMsg_key("UPDATE_INVALID_MOB");
            this.facade.submitRequest(subsEntry);
        }
        else if (this.mode.trim().equals("Generate Barcode"))
        {
            // The untrimmed check catches a truly empty combo as an error. A value of spaces only,
            // such as "   ", passes it and is caught by the trimmed check below as a warning.
            if (dialog.getComboBox().getSelectedText().isEmpty())
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");

                dialog.getComboBox().requestFocus();
                return;
            }
            if (dialog.getComboBox().getSelectedText().trim().isEmpty())
            {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Select setting option.");

                dialog.getComboBox().requestFocus();
                return;
            }
            if (dialog.getTextField().getText().trim().isEmpty())
            {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Specified No of Pcs.");

                dialog.getTextField().requestFocus();
                return;
            }
            // The piece count must compare above zero against null; the entered text is parsed by
            // ValueFormatter.
            if (ValueFormatter.compare(ValueFormatter.parseDecimal(dialog.getTextField().getText().trim()), null) <= 0)
            {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter the valid No of Pcs.");

                dialog.getTextField().requestFocus();
                return;
            }
            // The chosen setting name is passed as the template name. generateBarcodes prints all
            // selected rows with that template.
            generateBarcodes(dialog.getComboBox().getSelectedText());

            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("Generate_Multiple_Barcode")))
        {
            // Only the setting is checked here, not the piece count. The empty-setting error puts
            // focus on the text field, not the combo.
            if (dialog.getComboBox().getSelectedText().isEmpty())
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                return;
            }
            if (dialog.getComboBox().getSelectedText().trim().isEmpty())
            {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Select setting option.");

                dialog.getComboBox().requestFocus();
                return;
            }
            generateBarcodes(dialog.getComboBox().getSelectedText());

            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("UPDATE_REL_NAME")))
        {
            // The check is untrimmed, so a name of spaces only is accepted and sent.
            if (dialog.getTextField().getText().isEmpty())
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "The Relation name cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                return;
            }
            // With no selection nothing is sent, but the dialog is still finished below.
            if (this.selectedItems != null)
            {
                ItemAttribute itemAttribute;
                (itemAttribute = (ItemAttribute) this.selectedItems.elementAt(0)).setName(dialog.getTextField().getText());
                itemAttribute.setMsg_key(this.mode);
                this.facade.submitRequest(itemAttribute);
            }
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_LOT_NAME")))
        {
            if (this.selectedItems != null)
            {
                LotRecord lotRecord = (LotRecord) this.selectedItems.elementAt(0);
                Vector ids;
                (ids = new Vector()).add(Long.valueOf(lotRecord.getId()));
                MultiFlagRequest flagRequest = new MultiFlagRequest();
                // For lot type L the article number is renamed; for any other type the lot name is
                // renamed.
                if (lotRecord.getLotType().equals("L"))
                {
                    flagRequest.setOldName(lotRecord.getArticleNo());
                    flagRequest.setAction("CHANGE_ART_NO");
                }
                else
                {
                    flagRequest.setOldName(lotRecord.getLotName());
                    flagRequest.setAction("CHANGE_LOT_NAME");
                }

                // The field text is sent untrimmed as the new value. The old value sent with it
                // depends on the lot type chosen above.
                flagRequest.setNewValue(dialog.getTextField().getText());
                flagRequest.setIds(ids);
                flagRequest.setModuleName("PRD");
                this.facade.submitRequestWithFlag(flagRequest, true);
            }
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_UID")))
        {
            // A UID change first sends a transaction-id search. The actual update is sent from
            // handleVerificationResult after the server answers.
            try
            {
                ServerRequest serverRequest;
                (serverRequest = new ServerRequest()).setSearchValue(dialog.getTextField().getText());
                serverRequest.setSearchType("searchTrnId");
                serverRequest.setModuleName("FIN");
                serverRequest.setPrintRequest(true);

                // The search goes through handleResponse, not submitRequest. The dialog stays open
                // until handleVerificationResult finishes it.
                this.facade.handleResponse(serverRequest);
            }
            catch (Exception ex)
            {
                // A failure while sending the search is only printed, and the dialog stays open.
                Exceptions.printStackTrace(ex);
            }
        }
        else if ((this.mode != null) && (this.mode.equals("GRADE_WISE_RATE")))
        {
            // A length check with no trim, so a grade of spaces only passes it.
            if (dialog.getComboBox().getSelectedText().length() == 0)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Grade name cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                return;
            }
            AttribRelRequest attribRelRequest;
            (attribRelRequest = new AttribRelRequest()).setKey(dialog.getComboBox().getSelectedText());
            AsuiReportPanelTopComponent reportPanelTopComponent;
            // An open report panel is reused. Otherwise a new one is created with its report type
            // set.
            if ((reportPanelTopComponent = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findReportPanel("Grade Rate List")) == null)
            {
                (reportPanelTopComponent = new AsuiReportPanelTopComponent()).setReportType("Grade Rate List");
            }
            // The response is set before open, so the panel already has the request when it is
            // shown.
            reportPanelTopComponent.setResponse(attribRelRequest);
            reportPanelTopComponent.open();
            reportPanelTopComponent.requestActive();
            reportPanelTopComponent.setVisible(true);
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("modi_Acc")))
        {
            // After this check the branch sends no request and does not close the dialog.
            if (dialog.getComboBox().getSelectedText().length() == 0)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Account name cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                return;
            }
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_MOBILE")))
        {
            try
            {
                // The field text is what gets validated. The same text is read again below for the
                // update.
                String str = dialog.getTextField().getText();

                // An exception from the check is only printed, and the update still goes ahead
                // with the entered text.
                if (!PhoneValidator.isValidMobile(str, ClientDataCache.getInstance().getCompanyInfo().getCountryCode()))
                {
                    MessageDialogs.showError(null, "Mobile Number is not valid.");
                    dialog.getTextField().requestFocus();
                    return;
                }
            }
            catch (Exception ex)
            {
                Exceptions.printStackTrace(ex);
            }
            // The record's id comes from the first selected element, which must be a Long. Only
            // the mobile, message key and module are set on it besides the id.
            target = new DeliveryRecord();

            ((DeliveryRecord) target).setId(((Long) this.selectedItems.elementAt(0)).longValue());

            ((DeliveryRecord) target).setMobile(dialog.getTextField().getText());
            ((DeliveryRecord) target).setMsg_key("MODIFY_MOBILE");
            ((DeliveryRecord) target).setModuleName("FIN");

            this.facade.submitRequest((Message) target);
            dialog.finish();

        }
        else if ((this.mode != null) && (this.mode.equals("Modify_City")))
        {
            // An empty or unknown city name gives null from findCity and the same "cannot be
            // Empty" error.
            target = ClientDataCache.getInstance().findCity(dialog.getComboBox().getSelectedText());
            if (target == null)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "City cannot be Empty.");

                dialog.getTextField().requestFocus();
                return;
            }
            // The first row is edited in place, given the city's id and the key "TPT_MODIFY_CITY",
            // and sent.
            ItemRecord itemrecord = (ItemRecord) this.selectedItems.elementAt(0);
            if (itemrecord == null) {
                return;
            }
            // Only the city id changes. The other fields of the row are sent as they were.
            itemrecord.setCityId(((CityRecord) target).getId());
            itemrecord.setMsg_key("TPT_MODIFY_CITY");
            this.facade.submitRequest(itemrecord);
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("Modify_Rate")))
        {
            // Checks length only. Text that does not parse is left to parseAmount.
            if (dialog.getTextField().getText().length() == 0)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Rate cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                return;
            }
            ItemRecord itemrecord = (ItemRecord) this.selectedItems.elementAt(0);
            if (itemrecord == null) {
                return;
            }
            // The parsed amount replaces the first row's rate before it is sent with the key
            // "TPT_MODIFY_RATE".
            itemrecord.setRate(this.numberUtil.parseAmount(dialog.getTextField().getText()));
            itemrecord.setMsg_key("TPT_MODIFY_RATE");
            this.facade.submitRequest(itemrecord);
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("Modify_Tpt_Rate")))
        {
            if (dialog.getTextField().getText().length() == 0)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Rate cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                return;
            }
            // The same parsed rate is written into every selected transport row before the whole
            // vector is sent as the ids.
            for (int i = 0; i < this.selectedItems.size(); i++)
            {
                TransportGrRequest grRequest;
                (grRequest = (TransportGrRequest) this.selectedItems.elementAt(i)).setRate(this.numberUtil.parseAmount(dialog.getTextField().getText()));
            }

            MultiFlagRequest flagRequest;
            (flagRequest = new MultiFlagRequest()).setIds(this.selectedItems);
            flagRequest.setAction("MODIFY_TRANSPORT_GR_RATE");

            this.facade.submitRequest((Message) flagRequest);
            dialog.finish();

        }
        else if ((this.mode != null) && ((this.mode.equals("DETAILS_SALE_RATE_CHANGE")) || (this.mode.equals("DETAILS_MODIFY_SALE_RATE"))))
        {
            if (dialog.getTextField().getText().length() == 0)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Rate cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                return;
            }
            // The field holds a percentage of the base rate. For example, base rate 200 with 10
            // entered gives 10 / 100 * 200 = 20 extra, so the new rate is 220 before any round-off
            // is added. Dividing by 100 always terminates, so the exact BigDecimal divide cannot
            // throw here.
            BigDecimal ratePercent = this.numberUtil.parseAmount(dialog.getTextField().getText());
            // recalculates rate, taxes and totals of every selected row
            for (int j = 0; j < this.selectedItems.size(); j++)
            {
                ItemRecord itemRecord = (ItemRecord) this.selectedItems.elementAt(j);
                // Base rates are converted to BigDecimal for every row, so a missing or odd value
                // follows ValueFormatter's conversion.
                BigDecimal baseRate = ValueFormatter.toDecimal(itemRecord.getBaseRate());

                // Percentage of the base rate: a base rate of 150 with 4 entered gives 4 / 100 *
                // 150 = 6.
                BigDecimal rateIncrease = AdcNumberFormatter.getDefault()
                        .setAmount(ratePercent).divide(new BigDecimal("100")).multiply(baseRate);

                // In this mode the percentage is applied to the row quantity rather than the base
                // rate. For example, quantity 50 with 10 entered gives a rate of 5.
                if (mode.equals("DETAILS_MODIFY_SALE_RATE"))
                {
                    BigDecimal newRate = AdcNumberFormatter.getDefault()
                            .setAmount(ratePercent).divide(new BigDecimal("100")).multiply(itemRecord.getQuantity());

                    // A round-off step above zero adds BillCalculator's round-off of (base rate +
                    // computed part) on top of the computed rate. A step of zero or below stores
                    // the computed rate unchanged.
                    if (AppCache2.getInstance().getSettings().getRoundOffStep() > 0.0D) {
                        BigDecimal formattedRate = AdcNumberFormatter.getDefault().setAmount(newRate);

                        // The round-off is computed on base rate plus the computed part, but only
                        // the computed part and the round-off are stored as the rate.
                        BigDecimal roundOff = BillCalculator.getInstance().roundOff(baseRate.add(newRate));

                        itemRecord.setRate(formattedRate.add(AdcNumberFormatter.getDefault().setAmount(roundOff)));

                    }
                    else
                    {
                        itemRecord.setRate(AdcNumberFormatter.getDefault().setAmount(newRate));
                    }
                }
                else if (AppCache2.getInstance().getSettings().getRoundOffStep() > 0.0D)
                {
                    // For example, a base rate of 200 with 10 entered gives 220. With a round-off
                    // step above zero, the rate becomes 220 plus BillCalculator's round-off of
                    // 220.
                    BigDecimal newRate = baseRate.add(rateIncrease);
                    BigDecimal formattedRate = AdcNumberFormatter.getDefault().setAmount(newRate);

                    BigDecimal roundOff = BillCalculator.getInstance().roundOff(baseRate.add(rateIncrease));

                    itemRecord.setRate(formattedRate.add(
                            AdcNumberFormatter.getDefault().setAmount(roundOff)));
                }
                else
                {
                    // With no round-off step the formatted sum is stored as it is. In the same
                    // example that is 220.
                    BigDecimal newRate = baseRate.add(rateIncrease);

                    itemRecord.setRate(AdcNumberFormatter.getDefault().setAmount(newRate));
                }
                BillCalculator.getInstance();
                GroupTax groupTax;
                // If a group tax matches the row, gross and net totals are first taken from it.
                // They are then overwritten further down by the totals rebuilt from the taxable
                // value, tax and cess.
                if ((groupTax = BillCalculator.findGroupTax(facade
                                .getMessageById(itemRecord.getAccountId()), facade.getEntryById(itemRecord.getEntryId()), itemRecord.getItemGroup(), itemRecord.getAmount(), 1)) != null)
                {
                    // The tax amounts come from the matched group tax and the row quantity.
                    ItemAttribute attribute = BillCalculator.getInstance().computeTaxAmounts(groupTax, ValueFormatter.toDecimal(itemRecord.getQuantity()));
                    itemRecord.setTotal(attribute.getGrossAmount());
                    itemRecord.setNetTotal(attribute.getNetAmount());

                }

                // The amount is recomputed from the new rate times quantity, so the tax and cess
                // steps below read values based on the updated rate.
                BigDecimal amount = itemRecord.getRate();
                // Amount = new rate times quantity. For example, a rate of 220 and quantity 3 give
                // 660.
                itemRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(amount)
                        .multiply(ValueFormatter.toDecimal(itemRecord.getQuantity())));
                // A tax id of 0 or less means the row has no tax, so its tax amount is left as it
                // was. Tax mode "I" is passed as the inclusive flag.
                if (itemRecord.getTaxId() > 0L) {
                    // The tax rate is found by the row's tax id in the tax rate map, and its name
                    // is passed. The row's current tax amount is passed as the last argument.
                    itemRecord.setTaxAmount(BillCalculator.getInstance()
                            .computeTax(itemRecord.getTaxableValue(), itemRecord.getRate(), ClientDataCache.getInstance().getTaxRateMap().get
                                    (Long.valueOf(itemRecord.getTaxId())).getName(), (itemRecord.getTaxMode() != null) && (itemRecord.getTaxMode().equals("I")), itemRecord
                                    .getTaxAmount()));

                }

                // The cess uses the tax amount just computed, so this step must stay after the tax
                // step. The match check runs only when the row has an account id above zero.
                if (itemRecord.getCessId() > 0L) {
                    itemRecord.setCessAmount(BillCalculator.getInstance()
                            .computeCess(itemRecord.getTaxableValue(), ValueFormatter.toDecimal(itemRecord.getTaxAmount()), itemRecord.getRate(), ClientDataCache.getInstance().getTaxRateMap().get
                                    (Long.valueOf(itemRecord.getCessId())).getName(), itemRecord.getAccountId() > 0L ? InvoiceMatchChecker.getInstance().findMatch(itemRecord.getAccountId(), false, 0L, 0L).isMatched() : false));
                }
                // Starts the total again from the taxable value, which replaces any group tax
                // total set above.
                amount = itemRecord.getTaxableValue();
                BigDecimal taxAmount = itemRecord.getTaxAmount();

                // Total = taxable value + tax + cess. Net total below is the taxable value alone.
                amount = amount.add(AdcNumberFormatter.getDefault().setAmount(taxAmount).add(AdcNumberFormatter.getDefault().setAmount(itemRecord.getCessAmount())));

                // For example, taxable 660, tax 39.60 and cess 0 give a total of 699.60, while the
                // net total below stays at 660.
                itemRecord.setTotal(AdcNumberFormatter.getDefault().setAmount(amount));

                amount = itemRecord.getTaxableValue();

                itemRecord.setNetTotal(AdcNumberFormatter.getDefault().setAmount(amount));
            }

            // The dialog is finished before the panel is told to reload. The "ChangeRows" request
            // carries the same edited row objects so the sale detail panel can redraw them.
            dialog.finish();
            AttribRelRequest localattribRelRequest;
            (localattribRelRequest = new AttribRelRequest()).setItems(this.selectedItems);
            localattribRelRequest.setKey("ChangeRows");

            // The sale detail dialog is found by name, and a new one is created when it is absent.
            // Either way the "ChangeRows" request is handed to it.
            AsuiDialog saleDetailDialog = (AsuiDialog) ClientDataCache.getInstance().getDialog("Sale Detail With Cons");
            if (saleDetailDialog == null) {
                saleDetailDialog = new AsuiDialog();
            }
            saleDetailDialog.setResponse(localattribRelRequest);

        }
        else if ((this.mode != null) && (this.mode.equals("ImportPendingSale")))
        {
            if (dialog.getTextField().getText().length() == 0)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Rate % cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                dialog.getTextField().selectAll();
                return;
            }
            if (this.selectedItems != null)
            {
                AttribRelRequest localattribRelRequest;
                (localattribRelRequest = (AttribRelRequest) this.selectedItems.elementAt(0)).setKey("PENDING_SALE_IMPORT");
                localattribRelRequest.setRatePercent(this.numberUtil.parseAmount(dialog.getTextField().getText()));
                // The first account id in the request becomes its single account id.
                localattribRelRequest.setAccountId(((Long) localattribRelRequest.getAccountIds().elementAt(0)).longValue());
                localattribRelRequest.setImportFlag(true);
                this.facade.submitRequest(localattribRelRequest);
                // Cached under "ImportPendingSale" after sending, so the same request object stays
                // available after the dialog closes.
                ClientDataCache.getInstance().put("ImportPendingSale", localattribRelRequest);
            }
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("ModifySaleRate")))
        {
            if (dialog.getTextField().getText().length() == 0)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Rate % cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                dialog.getTextField().selectAll();
                return;
            }
            if (this.selectedItems != null)
            {
                // Only the first selected sale's id is sent, with the parsed percentage under the
                // action "MODIFY_SALE_RATE_PERCENT".
                target = (SaleEntry) this.selectedItems.elementAt(0);
                PrintRequest printRequest;
                (printRequest = new PrintRequest()).setAction("MODIFY_SALE_RATE_PERCENT");
                printRequest.setPercent(this.numberUtil.parseAmount(dialog.getTextField().getText()));

                printRequest.setSaleId(((SaleEntry) target).getId());
                this.facade.submitRequest(printRequest);
            }
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("CreateReason")))
        {
            if (dialog.getTextField().getText().isEmpty())
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Reason  cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                dialog.getTextField().selectAll();
                return;
            }
            ReturnCauseResponse returnCauseResponse;
            (returnCauseResponse = new ReturnCauseResponse()).setName(dialog.getTextField().getText());
            returnCauseResponse.setMsg_key("ADD_RETURN_CAUSE");
            this.facade.submitRequest(returnCauseResponse);
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("Rename_Policy")))
        {
            if (dialog.getTextField().getText().isEmpty())
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Policy Name cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                dialog.getTextField().selectAll();
                return;
            }
            // Without a UnitResponse pending, nothing is sent but the dialog still finishes.
            if ((this.pendingItem != null) &&
                    ((this.pendingItem instanceof UnitResponse))) {
                UnitResponse unitResponse;
                (unitResponse = (UnitResponse) this.pendingItem).setPolicyId(this.facade.getDataByName(unitResponse.getName()).getId());
                unitResponse.setOldName(unitResponse.getName());

                unitResponse.setNewName(dialog.getTextField().getText());
                unitResponse.setMsg_key("RENAME_TAX_POLICY");

                this.facade.submitRequest(unitResponse);
            }
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_NOTES")))
        {
            // Only the first lot's id is sent. The field text is the new value under the action
            // "MRemarks".
            target = (LotRecord) this.selectedItems.elementAt(0);
            Vector ids;
            (ids = new Vector()).add(Long.valueOf(((LotRecord) target).getId()));
            MultiFlagRequest flagRequest;
            (flagRequest = new MultiFlagRequest()).setNewValue(dialog.getTextField().getText());

            flagRequest.setIds(ids);
            flagRequest.setAction("MRemarks");
            flagRequest.setModuleName("PRD");
            this.facade.submitRequest(flagRequest);
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_COMMENT_GRP_TAX")))
        {
            Vector ids;
            if (this.selectedItems != null)
            {

                // Only GroupTax elements of the selection are turned into ids.
                ids = new Vector((Collection) ReflectHelper.filterInstances(this.selectedItems, GroupTax.class).map(GroupTax::getId).collect(Collectors.toList()));

                GroupTaxRequest groupTaxRequest;
                (groupTaxRequest = new GroupTaxRequest()).setComment(dialog.getTextField().getText());

                groupTaxRequest.setAction("AcntItmGrpTax_Comment");
                groupTaxRequest.setIds(ids);
                this.facade.submitRequest(groupTaxRequest);
                // finish is called only when a selection exists. With no selection nothing happens
                // and the dialog stays open.
                dialog.finish();
            }
        }
        else if ((this.mode != null) && (this.mode.equals("RENAME_TRANSPORT")))
        {
            if (dialog.getTextField().getText().isEmpty())
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Transport Name cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                dialog.getTextField().selectAll();
                return;
            }
            target = new DeliveryRecord();


            ((DeliveryRecord) target).setId(((Long) this.selectedItems.elementAt(0)).longValue());
            ((DeliveryRecord) target).setName(dialog.getTextField().getText());
            ((DeliveryRecord) target).setMsg_key("MODIFY_NAME");
            ((DeliveryRecord) target).setModuleName("FIN");
            this.facade.submitRequest((Message) target);
            dialog.finish();

        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_TPT_REMARKS")))
        {
            if (dialog.getTextField().getText().isEmpty())
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Remarks cannot be Left Empty.");

                dialog.getTextField().requestFocus();
                dialog.getTextField().selectAll();
                return;
            }
            target = new DeliveryRecord();


            ((DeliveryRecord) target).setId(((Long) this.selectedItems.elementAt(0)).longValue());
            ((DeliveryRecord) target).setRemarks(dialog.getTextField().getText());
            ((DeliveryRecord) target).setMsg_key("MODIFY_REMARKS");
            ((DeliveryRecord) target).setModuleName("FIN");
            this.facade.submitRequest((Message) target);
            dialog.finish();
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_ROUND_OFF")))
        {
            if (dialog.getComboBox().getSelectedText().isEmpty())
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Round Off cannot be Left Empty.");

                dialog.getComboBox().requestFocus();
                dialog.getComboBox().editor.selectAll();
                return;
            }
            if (this.selectedItems != null)
            {

                // Only GroupTax elements contribute ids, as in the comment branch.
                Vector ids = new Vector((Collection) ReflectHelper.filterInstances(this.selectedItems, GroupTax.class).map(GroupTax::getId).collect(Collectors.toList()));

                GroupTaxRequest groupTaxRequest;
                (groupTaxRequest = new GroupTaxRequest()).setRows(ValueFormatter.parseDecimal(ListProvider
                        .getInstance().getRoundOffValue(dialog.getComboBox().getSelectedText()).toString()).intValue());

                groupTaxRequest.setAction("MODIFY_ROUND_OFF");
                groupTaxRequest.setIds(ids);
                this.facade.submitRequest(groupTaxRequest);
                dialog.finish();
            }
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_BRANCH")))
        {
            // The branch is found by the exact combo text in the product info map. An unknown name
            // is reported as empty.
            if ((target = (ProductInfo) ClientDataCache.getInstance().getProductInfoMap().get(
                    dialog.getComboBox().getSelectedText())) == null)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Branch cannot be Left Empty.");

                dialog.getComboBox().requestFocus();
                dialog.getComboBox().editor.selectAll();
                return;
            }
            if (this.selectedItems != null)
            {

                Vector ids = new Vector((Collection) ReflectHelper.filterInstances(this.selectedItems, GroupTax.class).map(GroupTax::getId).collect(Collectors.toList()));

                GroupTaxRequest groupTaxRequest;
                (groupTaxRequest = new GroupTaxRequest()).setBranchId(((ProductInfo) target).getId());

                groupTaxRequest.setAction("MODIFY_BRANCH");
                groupTaxRequest.setIds(ids);
                this.facade.submitRequest(groupTaxRequest);
                dialog.finish();
            }
        }
        else if ((this.mode != null) && (this.mode.equals("MODIFY_WORKER")))
        {
            LedgerAccount worker;
            // The worker is looked up by name among the ledger accounts, so any account name
            // passes this check.
            if ((worker = this.facade.getMessageByName(dialog.getComboBox().getSelectedText())) == null)
            {
                MessageDialogs.showError(dialog, "Please select valid account");
                dialog.getComboBox().requestFocus();
                dialog.getComboBox().editor.selectAll();
                return;
            }
            if (this.selectedItems != null)
            {
                // Only the first lot's id is sent.
                target = (LotRecord) this.selectedItems.elementAt(0);
                Vector ids;
                (ids = new Vector()).add(Long.valueOf(((LotRecord) target).getId()));
                MultiFlagRequest flagRequest;
                (flagRequest = new MultiFlagRequest()).setAction("CHANGE_WORKER_NAME");

                // The worker is sent by its account code, not its id.
                flagRequest.setWorkerId(worker.getCode());
                flagRequest.setIds(ids);
                flagRequest.setModuleName("PRD");
                this.facade.submitRequest(flagRequest);
            }
            dialog.finish();
        }
        else if (this.mode.trim().equals("BOOK_CONFIG_COPY"))
        {
            // A null selection is checked before the combo, so with no rows the user is asked for
            // a book even if one is chosen.
            if (this.selectedItems == null)
            {
                MessageDialogs.showWarning(dialog, "Please select a Book");
                return;
            }
            if (dialog.getComboBox().getSelectedText().isEmpty())
            {
                MessageDialogs.showWarning(dialog, "Please select a valid Book");
                dialog.getComboBox().editor.requestFocus();
                dialog.getComboBox().editor.selectAll();
                return;
            }
            Hashtable<String, VoucherEntry> v;
            VoucherEntry sourceObj;
            // The source book is deep-copied from the "BOOKS_DETAILS_NAME" table keyed by book
            // name. No match means no copy and a warning.
            if ((sourceObj = ClientUtils.deepCopy((v = (Hashtable) ClientDataCache.getInstance().getCached("BOOKS_DETAILS_NAME")).get(dialog.getComboBox().getSelectedText()))) == null)
            {
                MessageDialogs.showWarning(dialog, "Please select a valid Book");
                dialog.getComboBox().editor.requestFocus();
                dialog.getComboBox().editor.selectAll();
                return;
            }
            VoucherEntry targetObj;

            (targetObj = (VoucherEntry) this.selectedItems.elementAt(0)).setConfig(BillCalculator.getInstance().toConfigValue(targetObj
                    .getConfig()));
            targetObj.setStatus("M");
            targetObj.setBookSettings(sourceObj.getBookSettings());

            targetObj.setPrintSettings(sourceObj.getPrintSettings());
            // The target is sent as a modify request, then the dialog is disposed rather than
            // finished.
            targetObj.setModifyRequest(true);
            this.facade.submitRequestWithFlag(targetObj, true);
            dialog.dispose();

        }
        else if ((this.mode != null) && ((this.mode.equals("UPDATE_LED_MULTIPLIER"))
                || (this.mode.equals("UPDATE_LED_MARKUP"))))
        {

            // An empty field stops here, and a null selection returns quietly below.
            if (dialog.getTextField().getText().trim().isEmpty())
            {
                MessageDialogs.showError(dialog, "Value cannot be empty");
                return;
            }
            if (this.selectedItems == null)
            {
                return;
            }
            Vector items = this.selectedItems;
            MultiFlagRequest multiFlagRequest;
            (multiFlagRequest = new MultiFlagRequest()).setAction(this.mode);
            multiFlagRequest.setModuleName("FIN");
            // Every selected element must be a LedgerAccount. Their ids are collected into a new
            // Vector in the selection's order.
            multiFlagRequest.setIds((Vector) ((Vector<LedgerAccount>) items).stream().map(LedgerAccount::getId).collect(Collectors.toCollection(Vector::new)));

            // new BigDecimal throws NumberFormatException on non-numeric text. abs makes a
            // negative entry such as -5 go out as 5.
            multiFlagRequest.setAmount(new BigDecimal(
                    dialog.getTextField().getText().trim()).abs());
            this.facade.submitRequest(multiFlagRequest);
            // Disposed rather than finished, as in the book copy branch.
            dialog.dispose();
        }
    }

    // maps the chosen name to the id of the record kind given by the type code
    private long resolveId(String type, String key)
    {
        // A, B and AG all resolve through the account map, so book and group names are looked up
        // there too. For each type the name must be present in its map.
        if (type.trim().equals("A"))
        {
            return ClientDataCache.getInstance().getAccountMap().get(key).getId();
        }
        if (type.trim().equals("B"))
        {
            return ClientDataCache.getInstance().getAccountMap().get(key).getId();
        }
        if (type.trim().equals("I"))
        {
            // Item names are looked up in the stock item map.
            return ((StockItem) ClientDataCache.getInstance().getStockItemMap().get(key)).getId();
        }
        if (type.trim().equals("T"))
        {
            return ((CodeRecord) ClientDataCache.getInstance().getCodeRecordMap().get(key)).getId();
        }
        if (type.trim().equals("S"))
        {
            return ((SizeRecord) ClientDataCache.getInstance().getSizeRecordMap().get(key)).getId();
        }
        if (type.trim().equals("SH"))
        {
            return ((ProductInfo) ClientDataCache.getInstance().getProductInfoMap().get(key)).getId();
        }
        if (type.trim().equals("AG"))
        {
            return ClientDataCache.getInstance().getAccountMap().get(key).getId();
        }
        if (type.trim().equals("T"))
        {
            return ClientDataCache.getInstance().getTaxRateByNameMap().get(key).getId();
        }
        // A type code not listed here gives an id of 0.
        return 0L;
    }

    /**
     * Stores the rows for the current mode, adjusts the combo and field to them, and shows the
     * dialog if it is hidden. The mode must already be set, because every step here reads it.
     */
    public final void setItems(Vector items)
    {
        // DETAILS_SALE_RATE_CHANGE keeps the caller's vector as given, so the rate, tax and total
        // edits made in submit() land on the caller's own row objects. Every other mode stores the
        // result of ClientUtils.copyVector instead.
        if (this.mode.trim().equals("DETAILS_SALE_RATE_CHANGE")) {
            this.selectedItems = items;
        } else {
            this.selectedItems = ClientUtils.copyVector(items);
        }
        if (this.mode.trim().equals("SCBalance"))
        {
            // One row shows its balance in the quantity field. A row with a reason id gets that
            // reason preset, and the choice is locked.
            if ((this.selectedItems != null) && (this.selectedItems.size() == 1))
            {
                dialog.getTextField().setVisible(true);
                dialog.getFieldLabel().setVisible(true);

                OrderItem orderItem;
                if ((orderItem = (OrderItem) this.selectedItems.elementAt(0)).getReasonId() != 0L)
                {
                    // The reason name is found from the row's reason id, and the combo choice is
                    // then disabled.
                    dialog.getComboBox().setSelectedText(AccountListProvider.getInstance().getClearReasonName(orderItem.getReasonId()));
                    dialog.getComboBox().setChoiceEnabled(false);
                }
                else
                {
                    dialog.getComboBox().setChoiceEnabled(true);
                }
                // The reason list comes from collectTypeHNames, which also reads the first row.
                dialog.getComboBox().setItems(collectTypeHNames());

                dialog.getTextField().setText(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.toDecimal(orderItem.getBalanceQty())).toString());
            }
            else
            {
                // With several rows no single balance applies, so the quantity is hidden, and
                // submit then checks each row against the hidden field's value.
                dialog.getTextField().setVisible(false);
                dialog.getFieldLabel().setVisible(false);
                dialog.getComboBox().setChoiceEnabled(true);
                dialog.getComboBox().setItems(collectTypeHNames());
            }
        } else if (this.mode.trim().equals("MODIFY_COMMENT_GRP_TAX"))
        {

            // This mode keeps the caller's vector rather than the copy, and its first element must
            // be a GroupTax.
            this.selectedItems = items;
            GroupTax groupTax = (GroupTax) items.elementAt(0);
            dialog.getTextField().setText(groupTax.getComment());
        }
        else if (this.mode.trim().equals("PCBalance")) {
            if ((this.selectedItems != null) && (this.selectedItems.size() == 1))
            {
                dialog.getTextField().setVisible(true);
                dialog.getFieldLabel().setVisible(true);

                OrderItem orderRow;
                if ((orderRow = (OrderItem) this.selectedItems.elementAt(0)).getReasonId() != 0L)
                {
                    dialog.getComboBox().setSelectedText(AccountListProvider.getInstance().getClearReasonName(orderRow.getReasonId()));

                    dialog.getComboBox().setChoiceEnabled(false);
                }
                else
                {
                    dialog.getComboBox().setChoiceEnabled(true);

                }

                // The purchase case sets the balance text before it rebuilds the reason list. The
                // sales case does these in the opposite order.
                dialog.getTextField().setText(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.toDecimal(orderRow.getBalanceQty())).toString());

                dialog.getComboBox().setItems(collectTypeHNames());
            }
            else
            {
                dialog.getTextField().setVisible(false);
                dialog.getFieldLabel().setVisible(false);
                dialog.getComboBox().setChoiceEnabled(true);

                dialog.getComboBox().setItems(collectTypeHNames());
            }
        } else if (this.mode.trim().equals("ORDER_ALLOCATION")) {
            // The caller's vector is kept, and submit caches these rows under
            // "Order_Optimization".
            this.selectedItems = items;
        }
        else if (this.mode.trim().equals("MODIFY_SUBS")) {
            ImportEntry subsEntry;
            Object options;
            // The entry's type code picks which names the combo offers; an unknown code leaves no
            // list.
            String str = (subsEntry = (ImportEntry) this.selectedItems.elementAt(0)).getType();
            // Type codes are compared without case, so "a" and "A" both give account names.
            if (str.equalsIgnoreCase("A")) {
                options = AccountListProvider.getInstance().getAccountNames();
            }
            else if (str.equalsIgnoreCase("I")) {
                options = AccountListProvider.getInstance().getItemNames(0L, false);
            }
            else if (str.equalsIgnoreCase("T")) {
                options = AccountListProvider.getInstance().getCodeNames();
            }
            else if (str.equalsIgnoreCase("S")) {
                options = AccountListProvider.getInstance().getSizeNames();
            }
            else if (str.equalsIgnoreCase("B")) {
                options = AccountListProvider.getInstance().getBookNames(AppCache2.getInstance().getSaleBooks());
            }
            else if (str.equalsIgnoreCase("SH")) {
                options = AccountListProvider.getInstance().getBranchNames();
            } else if (str.equalsIgnoreCase("T")) {
                ArrayList taxRate = new ArrayList();
                Vector taxRates = ClientDataCache.getInstance().getTaxRates();
                for (int i = 0; i < taxRates.size(); i++) {
                    TaxRate2 rateRecord;
                    if ((rateRecord = (TaxRate2) taxRates.elementAt(i)).getAccountName() != null) {
                        if (!rateRecord.getAccountName().equalsIgnoreCase("Rate Adjustment"))
                            taxRate.add(rateRecord.getName());
                    }
                }
                options = taxRate;
            }
            else
            {
                // AG lists account group names. Any other code leaves the options null, and the
                // combo keeps its items.
                options = str.equalsIgnoreCase("AG")
                        ? AccountListProvider.getInstance().getNames(ClientDataCache.getInstance()
                        .getAccountGroups()) : null;
            }

            // Only ArrayList and ComboDataSource results are loaded into the combo.
            if (options instanceof ArrayList) {
                // The list type decides which setItems overload is used.
                dialog.getComboBox().setItems((ArrayList) options);
            }
            if ((options instanceof ComboDataSource)) {
                dialog.getComboBox().setItems((ComboDataSource) options);
            }
            // The read-only field shows the entry's current detail.
            dialog.getTextField().setText(subsEntry.getDetail());
        } else if (!this.mode.trim().equals("MODIFY_UID")) {
            if ((this.mode != null) && (this.mode.equals("MODIFY_NOTES"))) {
                LotRecord lotRecord;
                if ((this.selectedItems != null) && ((lotRecord = (LotRecord)
                        this.selectedItems.elementAt(0)) != null))
                    dialog.getTextField().setText(lotRecord.getNotes());
            }
            else if ((this.mode != null) && ((mode.equals("BOOK_CONFIG_COPY")))) {
                // Book copy mode stores a fresh copy of the caller's vector. submit edits and
                // sends its first voucher.
                this.selectedItems = ClientUtils.copyVector(items);
                if (this.selectedItems != null) {
                    this.selectedItems.elementAt(0);
                }
            }
        }

        // The first item's type picks the barcode setting list, and type L is treated as R. Any
        // later item of another type shows an error and disposes the dialog.
        if ((this.mode != null) && ((this.mode.equals("Generate Barcode")) || (this.mode.equals("Generate_Multiple_Barcode")))) {
            // the first item's type decides the barcode settings; L counts as R
            String str = null;

            // Each item's type, an L counting as R, is compared without case against the first item's type.
            for (Object itemRecord : this.selectedItems) {
                if (str == null) {
                    // For example, types L, R and r are allowed: the first L becomes R, the R
                    // matches, and r matches without case. Types P then R show the error.
                    str = ((ItemRecord) itemRecord).getType().equals("L") ? "R" : ((ItemRecord) itemRecord).getType();
                } else if (str.equals("R") && ((ItemRecord) itemRecord).getType().equals("L")) {
                    // a later L item counts as R too, as the first one does
                } else if (!str.equalsIgnoreCase(((ItemRecord) itemRecord).getType())) {
                    MessageDialogs.showError(dialog, "Selection of multiple types for barcode generation not allowed.");
                    dialog.dispose();
                }
            }
            // The first type picks the setting list: P gives 2, R gives 3 (and so does L, which
            // became R above), and any other type gives 0.
            dialog.getComboBox().setItems(AccountListProvider.getInstance().getBarcodeSettings(str.equalsIgnoreCase("P") || (str
                    .equalsIgnoreCase("L")) ? 2 : str.equalsIgnoreCase("R") || str.equalsIgnoreCase("L") ? 3 : 0));
        }

        // Shown only when hidden, so a dialog that is already open is not shown again.
        if (!dialog.isVisible()) {
            dialog.setVisible(true);
        }
    }

    /**
     * The mode last set by setMode or configureForAction.
     */
    public final String getMode()
    {
        return this.mode;
    }

    /**
     * The SC/PC reason listener is removed by its key. The singleton is always cleared so the next
     * getInstance starts over.
     */
    public final void close()
    {
        // With a mode set, only BOOK_CONFIG_COPY disposes the dialog here. With no mode the dialog
        // is always disposed.
        if (mode != null)
        {
            if ((mode.equals("SCBalance")) || (mode.equals("PCBalance"))) {
                // The listener is removed by the key "ReasonSc" for both clearing modes.
                ClientDataCache.getInstance().unregisterListener((Object) "ReasonSc");
            }
            if (mode.equals("BOOK_CONFIG_COPY")) {
                dialog.dispose();
            }
        }
        else {
            dialog.dispose();
        }
        instance = null;
    }

    /**
     * Called when the combo selection changes. It fills the text field with the stored mobile
     * number for the chosen ledger, or with a suggested label count for barcode modes.
     */
    public final void populateValue()
    {
        // The pending entry's detail holds the mobile number, and it is written into the field for
        // editing.
        if (mode.trim().equals("GET_INVALID_MOBILE"))
        {
            if (dialog.getComboBox().getSelectedText() != null)
            {
                ImportEntry entry = findSubsFor(dialog.getComboBox().getSelectedText());
                dialog.getTextField().setText(entry.getDetail());
            }
        } else if ((this.mode != null) && ((this.mode.equals("Generate Barcode")) || (this.mode.equals("Generate_Multiple_Barcode"))))
        {
            BarcodeGenerator.getInstance();
            // The template is found by the chosen setting name. Its pieces-per-label value and
            // label type shape the suggested count.
            TemplateRecord templateRecord = BarcodeGenerator.getTemplate(dialog.getComboBox().getSelectedText());
            BigDecimal labelCount = BigDecimal.ZERO;
            for (Object itemRecord : this.selectedItems)
            {
                // Adds up the pieces of every selected row. For example, rows with 3 and 4 pieces
                // give 7.
                labelCount = labelCount.add(ValueFormatter.toDecimal(((ItemRecord) itemRecord).getPieces()));
            }
            if (templateRecord.getPiecesPerLabel().doubleValue() > 1.0D) {
                // The combined piece count is converted to labels at one decimal place, rounded
                // half up. For example, pieces 3 and 4 make 7; with 2 pieces per label that gives
                // 3.5.
                labelCount = labelCount.divide(templateRecord.getPiecesPerLabel(), 1, RoundingMode.HALF_UP);
            }
            // A non-zero label type, or fewer than one label, always forces a count of 1.
            if ((templateRecord.getLabelType() != 0) || (labelCount.doubleValue() < 1.0D)) {
                // For example, 1 piece with 2 pieces per label gives 0.5, which is below 1, so the
                // count becomes 1.
                labelCount = BigDecimal.ONE;
            }
            // longValue drops the fraction, so 3.5 labels is shown as 3.
            dialog.getTextField().setText(String.valueOf(labelCount.longValue()));
        }
    }

    /**
     * Keeps the reason list current while a clearing dialog is open. The action must be non-null
     * whenever the code is 545.
     */
    @Override
    public final void onClearReasonResponse(FlagRequest request)
    {
        // Only code 545 with action ClearReason or MOD_ClearReason refreshes the reason list. The
        // new value is then selected.
        if ((request != null) && (request.getCode() == 545L))
        {
            if ((request.getAction().trim().equals("ClearReason")) ||
                    (request.getAction().trim().equals("MOD_ClearReason"))) {
                // The reason list is reloaded with the same flag collectTypeHNames uses for its
                // fallback.
                dialog.getComboBox().setItems(AccountListProvider.getInstance().getClearReasons(false));
                dialog.getComboBox().setSelectedText(request.getValue());
            }
        }
    }

    /**
     * Must be called before configureForAction or display, because that step reads the remarks and
     * then resets them for most modes.
     */
    public final void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    /**
     * Clears both inputs. refreshTable calls this after an invalid-mobile update.
     */
    public final void reset()
    {
        dialog.getComboBox().setSelectedText("");
        dialog.getTextField().setText("");
    }

    /**
     * Prints every selected row with the template named by the chosen layout, and does so only in
     * the two barcode modes.
     */
    private void generateBarcodes(String layout)
    {
        if ((this.mode != null) &&

                ((this.mode.equals("Generate Barcode")) || (this.mode.equals("Generate_Multiple_Barcode"))))
        {
            // Every selected element must be an ItemRecord. The rows are copied into a new vector
            // in order.
            Vector v = new Vector();
            for (int i = 0; i < this.selectedItems.size(); i++) {
                v.add((ItemRecord) this.selectedItems.elementAt(i));
            }
            BarcodeGenerator.getInstance();
            // The template is found by the setting name from the combo.
            TemplateRecord template = BarcodeGenerator.getTemplate(layout);

            // A new printer is created for each print call.
            BarcodePrinter gRWidget = new BarcodePrinter();
            gRWidget.print(v, template);
        }
    }

    /**
     * For Rename_Policy the current policy name is prefilled so it can be edited.
     */
    public final void setPendingItem(Message item)
    {
        // Stored for any mode. Only Rename_Policy reads it later in submit.
        this.pendingItem = item;
        // The mode must be set before this call, since it is trimmed here.
        if ((this.mode.trim().equals("Rename_Policy")) && ((item instanceof UnitResponse)))
        {
            UnitResponse unitResponse;
            dialog.getTextField().setText((unitResponse = (UnitResponse) item).getName());
        }
    }

    /**
     * Answer to the transaction-id search sent by submit in MODIFY_UID mode.
     */
    public final void handleVerificationResult(ServerRequest response)
    {
        // Only the client that sent the search acts on the reply.
        if (response.isOriginalClient())
        {

            // Result code "0" means the transaction id was verified, and the UID update for the
            // first selected id is sent. Any other code shows the failure text.
            if ((response.getResultCode() != null) && (response.getResultCode().equals("0")))
            {
                DeliveryRecord deliveryRecord = new DeliveryRecord();

                // The first selected element must be a Long id. The UID is read from the field
                // when the reply arrives, so an edit made while waiting is what gets sent.
                deliveryRecord.setId(((Long) this.selectedItems.elementAt(0)).longValue());

                deliveryRecord.setUid(dialog.getTextField().getText());
                deliveryRecord.setMsg_key("MODIFY_UID");
                deliveryRecord.setModuleName("FIN");

                this.facade.submitRequest(deliveryRecord);

                dialog.finish();

                return;
            }

            // The server's failure text is appended when present. Otherwise only the fixed first
            // line is shown, and the dialog stays open.
            String message = "Transpor ID Verfication Failed \n" + (response.getFailMessage() != null ? response.getFailMessage() : "");
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);
        }
    }

    /** The action the dialog is to be shown for (ResponseDispatcher's GET_INVALID_MOBILE); display shows it. */
    public final void setMode(String action)
    {
        // Only stores the action. display performs the layout.
        this.mode = action;
    }

    /** Lays the dialog out for its mode and shows it (configureForAction). */
    public final void display()
    {
        // Lays the dialog out for the stored mode. The remarks must already be set for modes that
        // prefill the field.
        configureForAction(this.mode);
    }

    /** The dialog laid out for its mode, then the rows to act on, which show it (004 purchase order report's "PCBalance", "MODIFY_REMARKS"). */
    public final void open(Vector items)
    {
        // The layout comes first because setItems reads the mode and the widgets that
        // configureForAction prepared.
        display();
        setItems(items);
    }

    /** Reloads the pending invalid-mobile entries after one is updated (= refreshSelectedList). */
    public final void refreshData()
    {
        // The reload replaces the selection and combo, and closes the dialog when no ledgers
        // remain.
        refreshSelectedList();
    }

    /** Clears the chosen ledger and the number typed for it (= reset). */
    public final void refreshTable()
    {
        // Clears the combo text and the number field for the next ledger.
        reset();
    }
}
