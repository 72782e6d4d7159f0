/*
 * Shows a restaurant bill as a table of order lines with totals, and turns it into a sale invoice
 * that goes out through the controller. A caller passes in a checkout through setCheckoutRequest,
 * or a BillRequest through loadBill. Either way the shared items vector, the table and the total
 * fields are filled, and the guest and ledger lists are chosen. The dialog is also the table's
 * model: getValueAt reads items, and a click on the "*" column flips a line's flag and recomputes
 * the totals from the flagged lines only. Adjustment entries come back through setAdjustmentInfo
 * and tax edits through applyServerUpdate. generateInvoice reads every amount back from the text
 * fields, sends one SaleMessage and closes the dialog.
 */
package com.restaurant;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AdjustmentDialog;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.InvoiceValidator;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.LineCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.TaxCalculator;
import com.as.common.TaxConfig;
import com.as.client.asui.common.Translator;
import com.as.client.asui.commonUI.TaxModifyController;
import com.as.common.AdjustmentEntry;
import com.as.common.OrderLine;
import com.as.common.messages.BillRequest;
import com.as.common.messages.Guest;
import com.as.common.messages.GuestVisit;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.SaleInvoice;
import com.as.common.messages.SaleMessage;
import com.as.common.messages.ServiceAllocMessage;
import com.as.common.messages.TaxUpdate;
import com.as.interfaces.InvoiceAdjustable;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

/**
 * Implements ReportTableModel so the table takes its columns, cell values and click handling from
 * this dialog. Implements InvoiceAdjustable so the adjustment dialog can be handed this instance.
 */
public class BillGenerationDialog extends javax.swing.JDialog implements ReportTableModel, InvoiceAdjustable {

    /**
     * Supplies the parent frame, booking and ledger lookups by id or by name, and the message
     * broker. It also receives the finished SaleMessage through handleSaleMessage.
     */
    final RestaurantMessageHandler controller;
    /**
     * Settings object used to parse the head counts and the amount fields in generateInvoice. It
     * is fetched once at construction, while the visit record in generateInvoice asks the
     * controller for its settings again.
     */
    private final ValueFormatter numberParser;
    /**
     * Adjustment entries sent with the invoice. setAdjustmentInfo replaces the whole vector with
     * the caller's vector. Toggling a line flag resets it to a new empty vector, which discards
     * any entries made before the toggle.
     */
    private Vector adjustments = null;
    /**
     * Ledger id of the loaded bill, written only by loadBill. generateInvoice uses it both as the
     * invoice ledger id and to look up the ledger name in the invoice details.
     */
    private long invoiceLedgerId = 0;
    /**
     * Pre-tax amount of the lines being counted. After loadBill this covers every line; after a
     * toggle in the table it covers only the flagged lines.
     */
    private BigDecimal invoiceAmount = BigDecimal.ZERO;
    /**
     * Last bill loaded. refreshItems recalculates from its lines and generateInvoice copies its
     * reference into the reply header. It is null until loadBill runs, so both of those need a
     * bill loaded first.
     */
    private BillRequest bill;
    /**
     * Rows the table shows. getValueAt, the flag toggle and generateInvoice all read this vector.
     * loadBill, refreshItems and applyServerUpdate replace it, and each one passes the new vector
     * to table.setData so the table and this field stay the same object.
     */
    private Vector items;
    /**
     * Text of the last head-count sum. Only updateMemberCount writes it, and it is copied straight
     * into the Members field.
     */
    private String memberCountText = "";

    /**
     * Creates new form BillGenerationDialog
     */
    public BillGenerationDialog(RestaurantMessageHandler controller) {
        // The controller is dereferenced here, before the field is assigned, so a null controller
        // fails while the dialog is being built.
        super(controller.getParentFrame());
        // Must run before every line below, because each Swing field used next is created inside
        // initComponents.
        initComponents();
        this.controller = controller;
        numberParser = this.controller.getClientSettings();
        // Both tax labels go through the translator, the same as the tax column headers in
        // getColumnNames, so the form and the table show the same wording.
        lblTax1.setText(Translator.getInstance().translate("Tax-1"));
        lblTax2.setText(Translator.getInstance().translate("Tax-2"));
        setTitle("Bill Generation :www.vendor.example");
        // Makes this dialog the table's handler. From here on the table calls back into
        // getColumnNames, getcolumnClass, getValueAt and tableMouseClickedAction on this instance.
        table.setHandler(this);
        // An empty vector gives the table data to show before loadBill supplies the bill's lines.
        // getValueAt therefore has a valid, empty source even on a dialog that never loads a bill.
        items = new Vector();
        table.setData(items);
        // The amount, tax, total, grand total and adjustment fields are filled by code only. The
        // discount/round-off field is the one amount the user may type, and leaving it recomputes
        // the grand total.
        txtAmount.setEditable(false);
        txtTax1.setEditable(false);
        txtTax2.setEditable(false);
        txtTotalAmount.setEditable(false);
        txtGrandTotal.setEditable(false);
        txtAdjust.setEditable(false);
        txtDiscRndOff.setEditable(true);
        // The Adjust button stays off until a ledger marked adjustable is chosen;
        // txtLedgerActionPerformed is what turns it on.
        btnAdjust.setEnabled(false);
        // The estimate button starts disabled, and nothing in this class enables it.
        btnGenEstimate.setEnabled(false);

        // Starting from an empty vector means an invoice sent before any adjustment is entered
        // carries an empty list rather than null.
        adjustments = new Vector();
        // Agent choices are the names of the cached agent accounts. Choosing an agent is optional;
        // generateInvoice sets an agent id only when one is picked.
        txtAgent.setItems(AccountListProvider.getInstance().toNames(AppCache2.getInstance().getAgentAccounts()));
        // Guest choices come from the account list provider. The rest of the dialog casts the
        // selected item to Guest, so this list must hold Guest objects.
        txtGuest.setItems(AccountListProvider.getInstance().getGuests());
        txtGuest.setVisibleRowCount(44);

        // Ctrl+S anywhere in the window generates the invoice like the button, after moving focus
        // to the button.
        KeyStroke processBill = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener keyListener = (ActionEvent d) -> {
            btnGenInvoice.requestFocus();
            generateInvoice();
        };
        // Registered on the invoice button, the shortcut runs the same generateInvoice path as a
        // click, with the same checks in the same order.
        btnGenInvoice.registerKeyboardAction(keyListener, processBill, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The two tax menu items are appended to the table's own popup menu, after any entries it
        // already holds.
        JPopupMenu popupMenu = table.getPopupMenu();

        JMenuItem mTax1 = new JMenuItem("Modify Tax-1");
        mTax1.addActionListener((ActionEvent e) -> {
            // The key "Rest_Tax1" tells the tax editor which tax component to change; the Tax-2
            // item below passes "Rest_Tax2" in the same way.
            openTaxEditor("Rest_Tax1");
        });

        JMenuItem mTax2 = new JMenuItem("Modify Tax-2");
        mTax2.addActionListener((ActionEvent e) -> {
            openTaxEditor("Rest_Tax2");
        });

        popupMenu.add(mTax1);
        popupMenu.add(mTax2);

    }

    /**
     * Opens the tax editor on the currently selected lines; the component key chooses between
     * Tax-1 and Tax-2.
     */
    private void openTaxEditor(String component) {
        // The editor gets whatever rows are selected when the menu item is clicked, which may be
        // none.
        Vector lines = table.getSelectedRows();
        TaxModifyController editor = TaxModifyController.getInstance();
        // The lines are set on the editor before it opens, so it sees the current selection from
        // the start.
        editor.setLines(lines);
        editor.open(component);
    }

    /**
     * Loads the checkout reply of a table (TABLE_CHECK_OUT, DISC_TABLE_CHECK_OUT) as the bill: its
     * lines billed to the table's ledger, the reply's message key as the bill reference.
     */
    public final void setCheckoutRequest(com.as.common.messages.RestaurantRequest request) {
        BillRequest checkout = new BillRequest();
        // A null item list becomes an empty vector, so the totals loop in loadBill runs zero
        // times, every total is zero and the table shows no rows.
        checkout.setLines(request.getItems() != null ? request.getItems() : new Vector());
        // A positive table id wins; otherwise the record id is used as the ledger. Example: table
        // id 0 and record id 42 give ledger 42, while table id 7 gives 7 whatever the record id
        // is.
        checkout.setLedgerId(request.getTableId() > 0L ? request.getTableId() : request.getRecordId());
        // The type is trimmed because loadBill compares it with equals against SERVICE_CHECK_OUT,
        // where a trailing space would select the normal ledger list instead of the empty one.
        checkout.setMessageType(request.getRequestType().trim());
        // This key is what generateInvoice later copies into the sale message header.
        checkout.setReference(request.getMsg_key());
        loadBill(checkout);
    }

    /**
     * Loads a bill into the dialog: fills the totals from all its lines, selects and locks the
     * guest when the booking already has a ledger, and sets the ledger list by message type.
     */
    public final void loadBill(BillRequest newBill) {
        // Each call replaces the previous bill outright. The adjustments vector is not cleared
        // here, so entries from an earlier bill stay unless a flag toggle or setAdjustmentInfo
        // replaces them.
        bill = newBill;
        // items starts as the bill's lines and is rebuilt by refreshItems when a ledger is found
        // for the booking reference.
        items = bill.getLines();
        // The table is pointed at the bill's own line vector, so toggling a flag in the table
        // changes those line objects until refreshItems builds a new vector.
        table.setData(items);
        // The bill's ledger becomes the invoice ledger and is also used for the panel title.
        invoiceLedgerId = bill.getLedgerId();
        // The title lookup uses the bill's ledger id, so that id must map to a booking the
        // controller knows.
        pnlBillGen.setBorder(RestaurantMessageHandler.createHeaderBorder("Bill Generation for " + controller.getBookingById(bill.getLedgerId()).getName()));
        BigDecimal tax1Total = BigDecimal.ZERO;
        BigDecimal tax2Total = BigDecimal.ZERO;
        BigDecimal amountTotal = BigDecimal.ZERO;
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal adjustmentTotal = new BigDecimal("0.0");

        // Totals are taken over every bill line whether flagged or not; cess is folded into the
        // Tax-2 total. Example: a line with Tax-2 10.00 and cess 1.50 adds 11.50 to Tax-2. Null
        // amounts count as zero.
        for (int i = 0; i < bill.getLines().size(); i++) {
            OrderLine line = (OrderLine) bill.getLines().elementAt(i);
            // ValueFormatter.orZero lets a line with no Tax-1 amount add nothing instead of
            // failing the BigDecimal addition.
            tax1Total = tax1Total.add(ValueFormatter.orZero(line.getTax1Amount()));
            tax2Total = tax2Total.add(ValueFormatter.orZero(line.getTax2Amount())).add(ValueFormatter.orZero(line.getCessAmount()));
            amountTotal = amountTotal.add(ValueFormatter.orZero(line.getAmount()));
            // The per-line total is summed as given and not rebuilt from amount plus taxes, so the
            // total field shows whatever each line carries.
            totalAmount = totalAmount.add(ValueFormatter.orZero(line.getTotal()));
            line.getLineType();
        }

        // The four sums are written as formatted text. From here on the text fields, not these
        // locals, carry the totals that updateTotals and generateInvoice read.
        txtTax1.setText(AdcNumberFormatter.getDefault().setAmount(tax1Total).toString());
        txtTax2.setText(AdcNumberFormatter.getDefault().setAmount(tax2Total).toString());
        txtAmount.setText(AdcNumberFormatter.getDefault().setAmount(amountTotal).toString());
        txtTotalAmount.setText(AdcNumberFormatter.getDefault().setAmount(totalAmount).toString());
        // The adjustment starts at zero for a new bill. It is written as the plain BigDecimal text
        // "0.0", not through the formatter.
        txtAdjust.setText(adjustmentTotal.toString());
        // invoiceAmount is the pre-tax sum, exposed through getInvoiceAmount.
        invoiceAmount = amountTotal;
        // Resetting the discount/round-off first means updateTotals gives total amount plus zero
        // plus zero, unless the round-off setting refills this field.
        txtDiscRndOff.setText("0.00");
        // Must run after the total and adjustment fields are written, because updateTotals parses
        // them from their text.
        updateTotals();

        String saleBookId = AppCache2.getInstance().getSaleBookType();
        // Sale book choices are the book names for the cached sale book type.
        txtSaleBook.setItems(AccountListProvider.getInstance().getBookNames(saleBookId));
        //Existing booking has ledger exists, hence move it into Guest Name combo
        AddressFormatter.getInstance();
        // The result is tested with isEmpty, so findLedger has to return a string, empty when the
        // booking reference has no ledger.
        String ledgerId = AddressFormatter.findLedger(bill.getBookingRef(), "");
        // A booking that already has a ledger is preselected as guest with one adult male, and
        // line 166 stops the guest being changed.
        if (!ledgerId.isEmpty()) {
            // The ledger found for the booking is chosen in the guest box by its text.
            txtGuest.setSelectedText(ledgerId);
            // refreshItems recalculates the bill's lines for the chosen guest and rewrites the
            // total fields through LineCalculator, replacing the sums written above.
            refreshItems();
            // One adult male and a member count of 1 are set directly. That passes the head-count
            // test in generateInvoice without the user typing a count.
            txtAdultM.setText("1");
            txtMembers.setText("1");
        }

        // The guest box is locked when a ledger was found and left open to choice when none was.
        txtGuest.setSelectionEnabled(ledgerId.isEmpty());
        // A SERVICE_CHECK_OUT bill gets an empty ledger list; any other bill gets the normal list,
        // then the session's ledger group list when that group id is positive.
        if (!bill.getMessageType().equals("SERVICE_CHECK_OUT")) {
            // Fills the ledger box from the Cash tick, the session ledger group or the default
            // group.
            updateLedgerSelection(); // set ledger list
            // For a positive session ledger group this overrides the list just set, including the
            // cash-only list that a ticked Cash box would have given.
            if (com.as.client.asui.common.ClientDataCache.getInstance().getSession().getLedgerGroupId() > 0) {
                txtLedger.setItems(controller.getBookingMap().get(com.as.client.asui.common.ClientDataCache.getInstance().getSession().getLedgerGroupId()).getAccounts());
            }
        } else {
            // The cast picks the setItems overload that takes an ArrayList. Passing null leaves
            // the ledger box with no list to choose from.
            txtLedger.setItems((ArrayList) null);
        }
    }

    /**
     * Recomputes the grand total as total + adjustment + discount/round-off. When the settings'
     * round-off value is above zero, the discount/round-off field is first overwritten by the
     * rounding of total + adjustment, so any value the user typed is replaced. Example: total
     * 100.40, adjustment 0.00 gives grand = 100.40 + roundOff(100.40).
     */
    final void updateTotals() {
        // The round-off setting is read on every call, so a change in settings takes effect the
        // next time the totals are recomputed.
        if (com.as.client.asui.common.ClientDataCache.getInstance().getSettings().getRoundOff() > 0) {
            // The rounding input is total amount plus adjustment, both parsed from their fields.
            // The discount/round-off field itself is not part of that input, so repeated calls do
            // not compound.
            txtDiscRndOff.setText(TaxCalculator.getInstance().roundOff(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parse(txtTotalAmount.getText()).add(ValueFormatter.parse(txtAdjust.getText())))).toString());
        }
        // All three terms are parsed from the fields' text, so whatever they show at this moment,
        // formatted or typed, is what gets summed. Net cess from adjustment entries is not part of
        // this sum, so a call after setAdjustmentInfo replaces the grand total it showed.
        txtGrandTotal.setText(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parse(txtTotalAmount.getText()).add(ValueFormatter.parse(txtAdjust.getText())).add(ValueFormatter.parse(txtDiscRndOff.getText()))).toString());
    }

    /**
     * Builds and sends the sale invoice. Every check that fails returns before anything is sent:
     * sale book, ledger, guest, members, at least one positive head count, a cash ledger when Cash
     * is ticked, a tax ledger with nonzero status, and InvoiceValidator. The dialog closes only
     * after a successful send.
     */
    final void generateInvoice() {
        // The four checks run in this order and stop at the first empty field, focusing that field
        // so the user can fill it in.
        if (txtSaleBook.getSelectedText().isEmpty()) {
            MessageDialogs.showWarning(controller.getParentFrame(), "Please select a Sale Book");
            txtSaleBook.requestFocus();
            return;
        } else if (txtLedger.getSelectedText().isEmpty()) {
            MessageDialogs.showWarning(controller.getParentFrame(), "Please select a Ledger Account");
            txtLedger.requestFocus();
            return;
        } else if (txtGuest.getSelectedText().isEmpty()) {
            MessageDialogs.showWarning(controller.getParentFrame(), "Please select a Guest Name");
            txtGuest.requestFocus();
            return;
        } else if (txtMembers.getText().isEmpty()) {
            // Only emptiness is checked here. The head-count test below is what rejects a bill
            // with nobody on it.
            MessageDialogs.showError(controller.getParentFrame(), "Please Enter Valid Members");
            txtMembers.requestFocus();
            return;
        }

        int adultM, adultF, childM, childF;
        // Each count is trimmed before parsing, so spaces around a number do not change the
        // result.
        adultM = numberParser.parseSignedInt(txtAdultM.getText().trim());
        adultF = numberParser.parseSignedInt(txtAdultF.getText().trim());
        childM = numberParser.parseSignedInt(txtChildM.getText().trim());
        childF = numberParser.parseSignedInt(txtChildF.getText().trim());

        // At least one of the four counts must be above zero; all zero (or all negative) stops the
        // invoice.
        if (adultM > 0 || adultF > 0 || childM > 0 || childF > 0) {
            //Do Nothing
        } else {
            // Example: counts 0, 0, 0, 0 reach this error, and 0, 1, 0, 0 passes.
            MessageDialogs.showError(controller.getParentFrame(), "Please Check Members");
            return;
        }
        SaleMessage saleMessage = new SaleMessage();
        SaleInvoice invoice = new SaleInvoice();
        // The sending user comes from the message broker, not from any field in the dialog.
        invoice.getDetails().setUserId(controller.getMessageBroker().getUserId());
        // Sale book, ledger and agent are all turned from their display name into an id through
        // getBookingByName. Each name shown must therefore be one the controller can find.
        invoice.setSaleBookId(controller.getBookingByName(txtSaleBook.getSelectedText()).getId());
        invoice.setPartyId(controller.getBookingByName(txtLedger.getSelectedText()).getId());
        invoice.setDescription(txtDescription.getText());
        // Amounts are parsed from the display text, so the invoice carries exactly what the fields
        // show, including a typed or rounded discount/round-off and the grand total as last
        // written.
        invoice.setAmount(numberParser.parseAmount(txtAmount.getText()));
        invoice.setDiscount(numberParser.parseAmount(txtDiscRndOff.getText()));
        invoice.setGrandTotal(numberParser.parseAmount(txtGrandTotal.getText()));
        invoice.setTax1Amount(numberParser.parseAmount(txtTax1.getText()));
        invoice.setTax2Amount(numberParser.parseAmount(txtTax2.getText()));

        if (!txtGuest.getSelectedText().isEmpty()) {
            // The selected item is cast to Guest, so the guest box must hold Guest objects for
            // this to succeed.
            invoice.setGuestId(((Guest) txtGuest.getSelectedItem()).getId());
        } else {
            invoice.setGuestId(0);
        }
        // The billing party is always the chosen ledger party.
        invoice.setBillingPartyId(invoice.getPartyId());
        // The cash flag is set before the cash-ledger check, but a failed check returns without
        // sending, so the flag never goes out with a non-cash ledger.
        if (chkCash.isSelected()) {
            invoice.setCashFlag("Y");
            // The test applies only when Cash is ticked; with Cash unticked, no cash-ledger check
            // is made.
            if (!TaxCalculator.getInstance().isCashLedger(invoice.getLedgerId())) {
                MessageDialogs.showError(this, "Please Select Cash Ledger");
                return;
            }
        }

        // This method always builds a real invoice; the estimate flag is set to false.
        invoice.setEstimate(false);
        // The ledger name comes from the bill's ledger, not from the ledger chosen in the box; the
        // chosen ledger becomes the party instead.
        invoice.getDetails().setLedgerName(controller.getBookingById(invoiceLedgerId).getName());
        invoice.setInvoiceLedgerId(invoiceLedgerId);
        // The invoice is dated when it is built, not when the bill was loaded.
        invoice.setInvoiceDate(ValueFormatter.toTimestamp(new Date()));
        //Invoice by Service Agent
        if (!txtAgent.getSelectedText().isEmpty()) {
            // With no agent chosen, the invoice gets no agent id from this method.
            invoice.setAgentId(controller.getBookingByName(txtAgent.getSelectedText()).getId());
        }
        // The dialog's adjustments vector is passed as it stands: empty from the constructor or a
        // toggle, or the caller's vector from setAdjustmentInfo.
        invoice.setAdjustments(adjustments);
        invoice.setInvoiceType(16);
        // Commission balance and rate are parsed with ValueFormatter.parse, not the settings
        // parser used for the amounts above.
        invoice.getDetails().setCommissionBalance(ValueFormatter.parse(txtcommosionBal.getText()));
        invoice.getDetails().setCommissionRate(ValueFormatter.parse(txtcommosionRate.getText()));
        saleMessage.setInvoice(invoice);
        // The adjustment amount travels on the message, separate from the invoice's own amount,
        // discount and grand total.
        saleMessage.setAdjustmentAmount(numberParser.parseAmount(txtAdjust.getText()));
        // The filter below runs on the result of copyLines, not directly on the rows shown in the
        // table.
        Vector lineItems = ClientUtils.cloneVector(items);
        // Only lines whose "*" flag is set go on the invoice; lines left unflagged are dropped
        // from the request but stay in the table.
        Vector modifiedLines = new Vector((Collection) lineItems.stream().filter((line) -> (((OrderLine) line).isModifyRequest())).collect(Collectors.toList()));
        // With no line flagged, the invoice carries an empty line list.
        invoice.setLines(modifiedLines);
        // The default scheme id is set first, and only the exempt branch below replaces it.
        invoice.setSis_id(TaxCalculator.getInstance().getDefaultScheme().getId());
        // The booking number is copied as typed; it is also put on the visit record.
        invoice.setBookingNo(txtBookingNo.getText());
        // look up the tax ledger for the party
        LedgerUpdate ledgerUpdate = TaxCalculator.getInstance().findTaxLedger(invoice.getLedgerId(), true, invoice.getSupplyType(), invoice.getDetails().getStateCode());
        // The invoice is only sent when a tax ledger is found and its status is nonzero; otherwise
        // the method returns with no message.
        if (ledgerUpdate != null) {
            // The ledger check takes the same arguments as findTaxLedger, so both answer for the
            // same ledger, supply type and state code.
            com.as.common.TaxLedgerStatus accountsAction = TaxCalculator.getInstance().checkTaxLedger(invoice.getLedgerId(), true, invoice.getSupplyType(), invoice.getDetails().getStateCode());
            // A zero status ends the method with nothing sent, no message shown and the dialog
            // left open.
            if (accountsAction.getStatus() != 0) {
                // An exempt party gets no tax ledger, and the scheme id is replaced by the found
                // ledger's id.
                if (accountsAction.isExempt()) {
                    invoice.setTaxLedgerId(0);
                    invoice.setSis_id(ledgerUpdate.getId());
                } else {
                    // A non-exempt party takes the found ledger's id as its tax ledger.
                    invoice.setTaxLedgerId(ledgerUpdate.getId());
                    // A zero tax ledger id stops the invoice without a message.
                    if (invoice.getTaxLedgerId() == 0) {
                        return;
                    }
                }

                //Manage IGST
                if (TaxCalculator.isIgstApplicable(invoice.getLedgerId())) {
                    // When IGST applies, the tax ledger set above is replaced by the broker's IGST
                    // ledger, even the zero of an exempt party, and the tax factor becomes 1.
                    invoice.setTaxLedgerId(controller.getMessageBroker().getIgstLedgerId());
                    invoice.setTaxFactor(ValueFormatter.parse("1"));
                }

                // A false result sends nothing and leaves the dialog open; this method shows no
                // message for it.
                boolean isProceed = InvoiceValidator.validate(invoice);
                if (isProceed) {
                    Vector ledgerUpdates = new Vector();
                    // One visit record for the whole bill, built only after validation passes.
                    GuestVisit updates = new GuestVisit();
                    updates.setVisitDate(ClientUtils.toDateValue(new Date())); // Set Current Date
                    // The counts are parsed again here without trimming, through the settings
                    // fetched from the controller, unlike the trimmed parse used for the
                    // head-count test.
                    updates.setChildMale(controller.getClientSettings().parseSignedInt(txtChildM.getText()));
                    updates.setChildFemale(controller.getClientSettings().parseSignedInt(txtChildF.getText()));
                    updates.setAdultMale(controller.getClientSettings().parseSignedInt(txtAdultM.getText()));
                    updates.setAdultFemale(controller.getClientSettings().parseSignedInt(txtAdultF.getText()));
                    // The visit's member count comes from the text in the Members field.
                    updates.setMemberCount(controller.getClientSettings().parseSignedInt(txtMembers.getText()));
                    updates.setBookingNo(txtBookingNo.getText());
                    if (!txtGuest.getSelectedText().isEmpty()) {
                        // The guest id on the visit matches the one set on the invoice, from the
                        // same selected Guest.
                        updates.setGuestId(((Guest) txtGuest.getSelectedItem()).getId());
                    } else {
                        updates.setGuestId(0);
                    }
                    // The visit is tied to the invoice's ledger id as it stands after every step
                    // above.
                    updates.setLedgerId(invoice.getLedgerId());
                    ledgerUpdates.add(updates);
                    // Exactly one visit record is sent, tied to the invoice's ledger.
                    saleMessage.setVisits(ledgerUpdates);
                    // The module name "REST" and the duplicate-request flag are the same for every
                    // sale sent from this dialog.
                    saleMessage.setModuleName("REST");
                    saleMessage.setDuplicateRequest(true);
                    // The reply is matched to the originating bill through this reference.
                    saleMessage.getHeader().setReference(bill.getReference());
                    // The controller takes the message. This method neither waits for a reply nor
                    // checks one before closing.
                    controller.handleSaleMessage(saleMessage);
                    // Disposing right after the hand-off closes the dialog, so the form's state is
                    // not kept for another attempt.
                    dispose();
                }
            }
        }
    }

    /**
     * Sums the four head-count fields into memberCountText and the Members field. Example: adult M
     * 2, adult F 1, child M 1, child F 0 gives 4. Values go through ValueFormatter.parse, so the text is
     * whatever BigDecimal.toString gives for the sum.
     */
    final void updateMemberCount() {
        // Runs on focus loss of each count field and on Enter in the adult male field, so Members
        // trails the last edit until one of those events fires.
        memberCountText = ValueFormatter.parse(txtAdultF.getText()).add(ValueFormatter.parse(txtAdultM.getText())).add(ValueFormatter.parse(txtChildF.getText())).add(ValueFormatter.parse(txtChildM.getText())).toString();
        txtMembers.setText(memberCountText.toString());
    }

    /**
     * The Cash tick limits the ledger list to cash accounts; otherwise a positive session ledger
     * group decides the list, else the default ledger group.
     */
    final void updateLedgerSelection() {
        // Also called from loadBill and from the Cash check box, so ticking Cash after a bill is
        // loaded changes the list at once.
        if (chkCash.isSelected()) {
            // The cash list is built from the cached cash ledgers turned into account names; the
            // true flag goes to setItemList unchanged.
            txtLedger.setItemList(true, com.as.client.asui.common.CompletionUiManager.getAccountNames(AppCache2.getInstance().getCashLedgers()));
        } else if (com.as.client.asui.common.ClientDataCache.getInstance().getSession().getLedgerGroupId() > 0) {
            txtLedger.setItems(controller.getBookingMap().get(com.as.client.asui.common.ClientDataCache.getInstance().getSession().getLedgerGroupId()).getAccounts());
        } else {
            // With neither Cash ticked nor a positive session group, ledger names are fetched with
            // a group id of 0.
            txtLedger.setItems(AccountListProvider.getInstance().getLedgerNames(0L));
        }
    }

    /**
     * Receives the adjustment entries from the adjustment dialog. txtAdjust shows the plain sum of
     * entry amounts, and the grand total set here is total + adjustment sum + discount/round-off +
     * net cess (cess debits minus cess credits). Example: entry amounts 5.00 and 2.00 with cess
     * debits 5.00 and credit 2.00 on a total of 200.00 with 0.00 discount give 210.00.
     */
    public void setAdjustmentInfo(Vector adjInfo) {
        // The caller's vector is kept as is, so generateInvoice later sends exactly the entries
        // passed here.
        adjustments = adjInfo;
        BigDecimal adjValue, netCessValue;
        adjValue = BigDecimal.ZERO;
        netCessValue = BigDecimal.ZERO;
        if (adjustments.isEmpty() || adjustments == null) {
            txtAdjust.setText("0.00");
        } else {
            for (int i = 0; i < adjustments.size(); i++) {
                // Each entry's amount must be non-null here; only the cess values below pass
                // through orZero.
                adjValue = adjValue.add(((AdjustmentEntry) adjustments.elementAt(i)).getAmount());
            }
            txtAdjust.setText(AdcNumberFormatter.getDefault().setAmount(adjValue).toString());
        }

        // Null cess amounts count as zero.
        for (int i = 0; i < adjustments.size(); i++) {
            // Both cess sides are read from each entry, so an entry may carry a debit, a credit or
            // both.
            AdjustmentEntry info = (AdjustmentEntry) adjustments.elementAt(i);
            netCessValue = netCessValue.add(ValueFormatter.orZero(info.getCessDebit()));
            netCessValue = netCessValue.subtract(ValueFormatter.orZero(info.getCessCredit()));
        }
        // The adjustment sum is used directly and not re-read from txtAdjust, while the total and
        // discount/round-off are parsed from their fields. The round-off setting is not applied on
        // this path.
        txtGrandTotal.setText(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parse(txtTotalAmount.getText()).add(adjValue).add(ValueFormatter.parse(txtDiscRndOff.getText())).add(netCessValue)).toString());
    }

    /**
     * Recalculates the bill's original lines, not the current items, for the selected guest, which
     * is null if none is chosen. LineCalculator receives the tax, amount, total, discount, grand
     * total, adjustment and round-off fields to write into. Its result replaces items and the
     * table's data, so earlier changes to the shown lines hold only if they were made on those
     * same line objects.
     */
    final void refreshItems() {
        items = LineCalculator.getInstance().calculate(bill.getLines(), 0l, 0, 0, (Guest) txtGuest.getSelectedItem(), txtTax1, txtTax2, txtAmount, txtTotalAmount, txtDiscount, txtGrandTotal, txtAdjust, txtDiscRndOff);
        table.setData(items);
    }

    /**
     * Reflects the last loadBill or flag toggle. applyServerUpdate and refreshItems leave it
     * unchanged, even though they recompute the amount field.
     */
    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    /**
     * Written only by loadBill; zero until a bill is loaded.
     */
    public long getInvoiceLedgerId() {
        return invoiceLedgerId;
    }

    /**
     * Returns the dialog's own vector, not a copy, so changes made through it reach the invoice.
     */
    public Vector getAdjustmentVector() {
        return adjustments;

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        pnlBillGen = new javax.swing.JPanel();
        lblTotalAmt = new javax.swing.JLabel();
        txtTotalAmount = new javax.swing.JTextField();
        lblTax2 = new javax.swing.JLabel();
        txtTax2 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtSaleBook = new com.as.client.asui.common.LookupField();
        btnAdjust = new javax.swing.JButton();
        txtAdjust = new javax.swing.JTextField();
        lblcommissionBal = new javax.swing.JLabel();
        txtDiscRndOff = new javax.swing.JTextField();
        btnGenInvoice = new javax.swing.JButton();
        btnGenEstimate = new javax.swing.JButton();
        lblAmount = new javax.swing.JLabel();
        txtAmount = new javax.swing.JTextField();
        lblTax1 = new javax.swing.JLabel();
        txtTax1 = new javax.swing.JTextField();
        lblGrandTotal = new javax.swing.JLabel();
        txtGrandTotal = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtLedger = new com.as.client.asui.common.LookupField();
        jLabel9 = new javax.swing.JLabel();
        txtAgent = new com.as.client.asui.common.LookupField();
        jLabel10 = new javax.swing.JLabel();
        txtDescription = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        txtGuest = new com.as.client.asui.common.LookupField();
        jLabel15 = new javax.swing.JLabel();
        txtAdultM = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        txtAdultF = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        txtChildM = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        txtChildF = new javax.swing.JTextField();
        txtMembers = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        chkCash = new javax.swing.JCheckBox();
        jSeparator1 = new javax.swing.JSeparator();
        txtDiscount = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        table = new com.as.client.asui.common.DataTablePanel();
        jLabel12 = new javax.swing.JLabel();
        txtcommosionBal = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        txtcommosionRate = new javax.swing.JTextField();
        txtBookingNo = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();

        // Closing the window disposes the dialog; nothing is sent on close.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        pnlBillGen.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(0, 0, 153))); // NOI18N

        lblTotalAmt.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel1.text")); // NOI18N

        // The pale green background marks the computed amount fields.
        txtTotalAmount.setBackground(new java.awt.Color(204, 255, 204));
        txtTotalAmount.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtTotalAmount.text")); // NOI18N
        // Computed fields cannot take focus, so tabbing skips them.
        txtTotalAmount.setFocusable(false);
        txtTotalAmount.setRequestFocusEnabled(false);
        txtTotalAmount.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalAmountActionPerformed(evt);
            }
        });

        lblTax2.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel2.text")); // NOI18N

        txtTax2.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtTax2.text")); // NOI18N
        txtTax2.setFocusable(false);
        txtTax2.setRequestFocusEnabled(false);
        txtTax2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTax2ActionPerformed(evt);
            }
        });

        jLabel3.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel3.text")); // NOI18N

        btnAdjust.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.btnAdjust.text")); // NOI18N
        btnAdjust.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAdjustActionPerformed(evt);
            }
        });

        txtAdjust.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtAdjust.text")); // NOI18N
        // Leaving the adjustment field triggers no recompute. The field is filled by loadBill,
        // setAdjustmentInfo and the flag toggle.
        txtAdjust.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtAdjustFocusLost(evt);
            }
        });

        lblcommissionBal.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblcommissionBal.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel4.text")); // NOI18N

        txtDiscRndOff.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDiscRndOff.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtDiscRndOff.text")); // NOI18N
        // Leaving the discount/round-off field recomputes the grand total through updateTotals.
        txtDiscRndOff.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDiscRndOffFocusLost(evt);
            }
        });

        btnGenInvoice.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.btnGenInvoice.text")); // NOI18N
        // The button and the Ctrl+S shortcut both end in generateInvoice.
        btnGenInvoice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenInvoiceActionPerformed(evt);
            }
        });

        btnGenEstimate.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.btnGenEstimate.text")); // NOI18N
        btnGenEstimate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenEstimateActionPerformed(evt);
            }
        });

        lblAmount.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel5.text")); // NOI18N

        txtAmount.setBackground(new java.awt.Color(204, 255, 204));
        txtAmount.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtAmount.text")); // NOI18N
        txtAmount.setFocusable(false);
        txtAmount.setRequestFocusEnabled(false);
        txtAmount.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtAmountActionPerformed(evt);
            }
        });

        lblTax1.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel6.text")); // NOI18N

        txtTax1.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtTax1.text")); // NOI18N
        txtTax1.setFocusable(false);
        txtTax1.setRequestFocusEnabled(false);
        txtTax1.setVerifyInputWhenFocusTarget(false);
        txtTax1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTax1ActionPerformed(evt);
            }
        });

        lblGrandTotal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lblGrandTotal.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel7.text")); // NOI18N

        txtGrandTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtGrandTotal.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtGrandTotal.text")); // NOI18N

        jLabel8.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel8.text")); // NOI18N

        // Choosing a ledger fills the description and decides whether the Adjust button can be
        // used.
        txtLedger.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtLedgerActionPerformed(evt);
            }
        });

        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel9.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel9.text")); // NOI18N

        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel10.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel10.text")); // NOI18N

        txtDescription.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtDesc.text")); // NOI18N

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel19.text")); // NOI18N

        // After the guest, focus moves on to the adult male count.
        txtGuest.setNextFocusableComponent(txtAdultM);
        txtGuest.setRequestFocusEnabled(false);
        txtGuest.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtGuestFocusGained(evt);
            }
        });
        // Choosing a guest reloads the lines and resets the head counts, as long as the guest has
        // a mobile number.
        txtGuest.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtGuestActionPerformed(evt);
            }
        });

        jLabel15.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel15.text")); // NOI18N

        txtAdultM.setBackground(new java.awt.Color(204, 204, 204));
        txtAdultM.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtAdultM.text")); // NOI18N
        txtAdultM.setToolTipText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtAdultM.toolTipText")); // NOI18N
        // Enter in the adult male field recounts members. Enter in the other three count fields
        // does nothing, and they recount only on focus loss.
        txtAdultM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtAdultMActionPerformed(evt);
            }
        });
        txtAdultM.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtAdultMFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtAdultMFocusLost(evt);
            }
        });

        jLabel16.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel16.text")); // NOI18N

        txtAdultF.setBackground(new java.awt.Color(255, 204, 255));
        txtAdultF.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtAdultF.text")); // NOI18N
        txtAdultF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtAdultFActionPerformed(evt);
            }
        });
        txtAdultF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtAdultFFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtAdultFFocusLost(evt);
            }
        });

        jLabel17.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel17.text")); // NOI18N

        txtChildM.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtChildM.text")); // NOI18N
        txtChildM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtChildMActionPerformed(evt);
            }
        });
        txtChildM.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtChildMFocusLost(evt);
            }
        });

        jLabel18.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel18.text")); // NOI18N

        txtChildF.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtChildF.text")); // NOI18N
        txtChildF.setFocusTraversalPolicyProvider(true);
        // After the last count, focus passes to the sale book.
        txtChildF.setNextFocusableComponent(txtSaleBook);
        txtChildF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtChildFActionPerformed(evt);
            }
        });
        txtChildF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtChildFFocusLost(evt);
            }
        });

        txtMembers.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtMembers.text")); // NOI18N
        // The Members field is disabled and unfocusable, so only code changes it:
        // updateMemberCount, loadBill and the guest handler.
        txtMembers.setEnabled(false);
        txtMembers.setFocusable(false);
        txtMembers.setRequestFocusEnabled(false);
        txtMembers.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMembersFocusGained(evt);
            }
        });
        txtMembers.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtMembersActionPerformed(evt);
            }
        });

        jLabel20.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel20.text")); // NOI18N

        chkCash.setForeground(new java.awt.Color(255, 0, 51));
        chkCash.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.chkCash.text")); // NOI18N
        // Ticking or unticking Cash rebuilds the ledger list through updateLedgerSelection.
        chkCash.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCashActionPerformed(evt);
            }
        });

        txtDiscount.setBackground(new java.awt.Color(255, 204, 204));
        txtDiscount.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtDiscount.text")); // NOI18N

        jLabel11.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel11.text")); // NOI18N

        table.setPreferredSize(new java.awt.Dimension(6020, 100));

        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel12.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel12.text")); // NOI18N

        txtcommosionBal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtcommosionBal.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtcommosionBal.text")); // NOI18N
        txtcommosionBal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtcommosionBalFocusGained(evt);
            }
        });

        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel13.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel13.text")); // NOI18N

        txtcommosionRate.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtcommosionRate.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtcommosionRate.text")); // NOI18N
        txtcommosionRate.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtcommosionRateFocusGained(evt);
            }
        });

        txtBookingNo.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.txtBookingNo.text")); // NOI18N

        jLabel14.setText(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel14.text")); // NOI18N

        // The layout below only places components; none of it affects the totals or the invoice.
        javax.swing.GroupLayout pnlBillGenLayout = new javax.swing.GroupLayout(pnlBillGen);
        pnlBillGen.setLayout(pnlBillGenLayout);
        pnlBillGenLayout.setHorizontalGroup(
            pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlBillGenLayout.createSequentialGroup()
                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pnlBillGenLayout.createSequentialGroup()
                                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel10, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel9, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(txtDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 159, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtAgent, javax.swing.GroupLayout.PREFERRED_SIZE, 159, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(6, 6, 6))
                            .addGroup(pnlBillGenLayout.createSequentialGroup()
                                .addComponent(btnGenInvoice)
                                .addGap(4, 4, 4)
                                .addComponent(btnGenEstimate))
                            .addGroup(pnlBillGenLayout.createSequentialGroup()
                                .addComponent(btnAdjust)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txtAdjust, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel12)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtDiscRndOff, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(pnlBillGenLayout.createSequentialGroup()
                                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(lblcommissionBal, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel13, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(lblGrandTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(32, 32, 32)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(txtcommosionBal, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtcommosionRate, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtGrandTotal, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtBookingNo, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(6, 6, 6))
                            .addGroup(pnlBillGenLayout.createSequentialGroup()
                                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                                        .addComponent(chkCash)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel8)
                                        .addGap(18, 18, 18)
                                        .addComponent(txtLedger, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(pnlBillGenLayout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                                                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                            .addComponent(lblAmount)
                                                            .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                                .addComponent(lblTax2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 52, Short.MAX_VALUE)
                                                                .addComponent(lblTax1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                                        .addGap(38, 38, 38))
                                                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                                                        .addComponent(lblTotalAmt)
                                                        .addGap(18, 18, 18))))
                                            .addGroup(pnlBillGenLayout.createSequentialGroup()
                                                .addComponent(jLabel11)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                            .addComponent(txtTax2)
                                            .addComponent(txtTax1)
                                            .addComponent(txtTotalAmount)
                                            .addComponent(txtDiscount)
                                            .addComponent(txtAmount, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 159, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addGap(9, 9, 9))))
                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(pnlBillGenLayout.createSequentialGroup()
                                .addComponent(jLabel19, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtGuest, javax.swing.GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE))
                            .addComponent(jSeparator1, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlBillGenLayout.createSequentialGroup()
                                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(pnlBillGenLayout.createSequentialGroup()
                                            .addComponent(jLabel15, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(18, 18, 18)
                                            .addComponent(txtAdultM)
                                            .addGap(12, 12, 12))
                                        .addGroup(pnlBillGenLayout.createSequentialGroup()
                                            .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(jLabel20, javax.swing.GroupLayout.PREFERRED_SIZE, 135, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, pnlBillGenLayout.createSequentialGroup()
                                                    .addGap(80, 80, 80)
                                                    .addComponent(txtChildM, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                                        .addComponent(jLabel17, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(65, 65, 65)))
                                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(txtMembers)
                                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlBillGenLayout.createSequentialGroup()
                                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel18, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jLabel16, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                            .addComponent(txtChildF, javax.swing.GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                                            .addComponent(txtAdultF))))))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtSaleBook, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addComponent(table, javax.swing.GroupLayout.PREFERRED_SIZE, 317, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        pnlBillGenLayout.setVerticalGroup(
            pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlBillGenLayout.createSequentialGroup()
                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel19)
                    .addComponent(txtGuest, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtSaleBook, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(txtAdultM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel15))
                            .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(jLabel16)
                                .addComponent(txtAdultF, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel17)
                            .addComponent(txtChildM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel18)
                            .addComponent(txtChildF, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(txtMembers, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel20))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(txtDiscount, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel11))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(lblAmount)
                            .addComponent(txtAmount, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(lblTax1)
                            .addComponent(txtTax1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(lblTax2)
                            .addComponent(txtTax2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(txtTotalAmount, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblTotalAmt))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(chkCash)
                            .addComponent(jLabel8)
                            .addComponent(txtLedger, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel10)
                            .addComponent(txtDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel9)
                            .addComponent(txtAgent, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(btnAdjust)
                            .addComponent(txtAdjust, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel12)
                            .addComponent(txtDiscRndOff, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(lblcommissionBal)
                            .addComponent(txtcommosionBal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel13)
                            .addComponent(txtcommosionRate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(lblGrandTotal)
                            .addComponent(txtGrandTotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel14)
                            .addComponent(txtBookingNo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBillGenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(btnGenEstimate, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(pnlBillGenLayout.createSequentialGroup()
                                .addComponent(btnGenInvoice, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(1, 1, 1)))
                        .addGap(12, 12, 12))
                    .addGroup(pnlBillGenLayout.createSequentialGroup()
                        .addComponent(table, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())))
        );

        lblAmount.getAccessibleContext().setAccessibleName(NbBundle.getMessage(BillGenerationDialog.class, "Rest_BillGenDialog.jLabel5.AccessibleContext.accessibleName")); // NOI18N

        // The bill panel is the only component in the content pane.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pnlBillGen, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pnlBillGen, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog to the preferred sizes set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void txtTotalAmountActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalAmountActionPerformed
    }//GEN-LAST:event_txtTotalAmountActionPerformed

    private void txtTax2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTax2ActionPerformed
    }//GEN-LAST:event_txtTax2ActionPerformed

    private void txtTax1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTax1ActionPerformed
    }//GEN-LAST:event_txtTax1ActionPerformed

    private void txtDiscRndOffFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDiscRndOffFocusLost
        updateTotals();
    }//GEN-LAST:event_txtDiscRndOffFocusLost

    private void txtAdjustFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtAdjustFocusLost
    }//GEN-LAST:event_txtAdjustFocusLost

    private void txtAmountActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtAmountActionPerformed
    }//GEN-LAST:event_txtAmountActionPerformed

    private void btnGenInvoiceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGenInvoiceActionPerformed
        generateInvoice();
    }//GEN-LAST:event_btnGenInvoiceActionPerformed

    private void btnGenEstimateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGenEstimateActionPerformed
    }//GEN-LAST:event_btnGenEstimateActionPerformed

    private void btnAdjustActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAdjustActionPerformed
        // The adjustment dialog is given this dialog, which implements InvoiceAdjustable, as its
        // owner.
        AdjustmentDialog adjustmentDialog = new AdjustmentDialog(this);
        adjustmentDialog.setEditMode(true);
        AddressFormatter.getInstance();
        // The book is looked up from the sale book name chosen so far, so the sale book should be
        // picked before adjusting.
        adjustmentDialog.setBook(AddressFormatter.findBook(txtSaleBook.getSelectedText()));
        // The dialog is centred on the screen using this dialog's size.
        adjustmentDialog.setLocation(ClientUtils.centerInScreen(getSize()));
        adjustmentDialog.setVisible(true);
    }//GEN-LAST:event_btnAdjustActionPerformed

    /**
     * The Adjust button is enabled only for a known ledger marked adjustable; otherwise it is
     * disabled and the adjustment field made read-only.
     */
    private void txtLedgerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtLedgerActionPerformed
        // The ledger is looked up in the controller's ledger map by the selected display text; a
        // name not in the map gives null.
        LedgerUpdate ledger = (LedgerUpdate) controller.getLedgerMap().get(txtLedger.getSelectedText());
        if (ledger != null) {
            // A known ledger overwrites any description typed before it was chosen.
            txtDescription.setText(ledger.getDescription());
        }
        if (ledger != null && ledger.isAdjustable()) {
            btnAdjust.setEnabled(true);
        } else {
            // On this path the adjustment field is made read-only and the button is turned off, so
            // adjustments cannot be opened for this ledger.
            txtAdjust.setEditable(false);
            btnAdjust.setEnabled(false);
        }
    }//GEN-LAST:event_txtLedgerActionPerformed

    private void txtChildMFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtChildMFocusLost
        // The male child count recounts on focus loss only; pressing Enter in this field does
        // nothing.
        updateMemberCount();
    }//GEN-LAST:event_txtChildMFocusLost

    /**
     * Leaving the last head-count field moves focus on to the sale book.
     */
    private void txtChildFFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtChildFFocusLost
        updateMemberCount();
        // The focus request goes to the lookup's inner input field rather than to the lookup
        // component itself.
        txtSaleBook.inputField.requestFocus();
    }//GEN-LAST:event_txtChildFFocusLost

    private void txtChildMActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtChildMActionPerformed
    }//GEN-LAST:event_txtChildMActionPerformed

    private void txtChildFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtChildFActionPerformed
    }//GEN-LAST:event_txtChildFActionPerformed

    private void txtAdultFFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtAdultFFocusGained
        // Selecting all the text on focus lets a typed count replace the old one instead of being
        // appended.
        txtAdultF.selectAll();
    }//GEN-LAST:event_txtAdultFFocusGained

    private void txtAdultFFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtAdultFFocusLost
        updateMemberCount();
    }//GEN-LAST:event_txtAdultFFocusLost

    private void txtAdultFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtAdultFActionPerformed
    }//GEN-LAST:event_txtAdultFActionPerformed

    private void txtAdultMFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtAdultMFocusGained
        txtAdultM.selectAll();
    }//GEN-LAST:event_txtAdultMFocusGained

    private void txtAdultMFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtAdultMFocusLost
        updateMemberCount();
    }//GEN-LAST:event_txtAdultMFocusLost

    private void txtAdultMActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtAdultMActionPerformed
        updateMemberCount();
    }//GEN-LAST:event_txtAdultMActionPerformed

    /**
     * A guest with a mobile number reloads the lines and resets the counts to one adult: male for
     * gender "M", female for anything else. A guest without a mobile number only gets an error and
     * the counts are left unchanged.
     */
    private void txtGuestActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtGuestActionPerformed
        Guest guest = (Guest) txtGuest.getSelectedItem();
        // A chosen guest must have a contact object; only the mobile number on it may be null.
        if (guest != null && guest.getContact().getMobile() != null) {
            refreshItems();
            // All counts and Members are cleared before one adult is set, so counts typed earlier
            // are lost.
            txtAdultM.setText("0");
            txtAdultF.setText("0");
            txtChildM.setText("0");
            txtChildF.setText("0");
            txtMembers.setText("0");
            // The gender test is case-sensitive: only "M" gives a male adult, so a guest with "m"
            // counts as female.
            if (guest.getGender().equals("M")) {
                txtAdultM.setText("1");
            } else {
                txtAdultF.setText("1");
            }
            txtMembers.setText("1");
        } else if (guest != null) {
            // The guest stays selected after this error, and generateInvoice does not check the
            // mobile number again.
            MessageDialogs.showError(this, "Mobile Number not Specified for " + guest.getName() + "\n Can't Proceed....");
        }
    }//GEN-LAST:event_txtGuestActionPerformed

    private void txtMembersActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtMembersActionPerformed
    }//GEN-LAST:event_txtMembersActionPerformed

    private void txtMembersFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMembersFocusGained
        updateMemberCount();
    }//GEN-LAST:event_txtMembersFocusGained

    private void txtGuestFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtGuestFocusGained
    }//GEN-LAST:event_txtGuestFocusGained

    /**
     * Unticking Cash also rebuilds the list, falling back to the session group or the default
     * ledgers.
     */
    private void chkCashActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCashActionPerformed
        updateLedgerSelection();
    }//GEN-LAST:event_chkCashActionPerformed

    private void txtcommosionBalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtcommosionBalFocusGained
        // Selecting all the text on focus lets a typed commission value replace the old one.
        txtcommosionBal.selectAll();
    }//GEN-LAST:event_txtcommosionBalFocusGained

    private void txtcommosionRateFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtcommosionRateFocusGained
        txtcommosionRate.selectAll();
    }//GEN-LAST:event_txtcommosionRateFocusGained

    /**
     * Nothing in this model depends on a key, so the id is ignored.
     */
    @Override
    public void setKey(String uniqueId) {
        //Do Nothing
    }

    /**
     * Footer totals are shown for the serial, Amount, Tax-1 and Tax-2 columns.
     */
    @Override
    public boolean showTotalForColumn(int colIndex) {
        // Example: a click-free footer shows sums under S.No, Amount, Tax-1 and Tax-2, and none
        // under Qty, Rate or the labels.
        if (colIndex == 0 || colIndex == 4 || colIndex == 5 || colIndex == 6) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    /**
     * The order here must match getValueAt and getcolumnClass, and the count must equal
     * getVisibleColumnCount (10).
     */
    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No", "Item", "Qty", "Rate", "Amount", Translator.getInstance().translate("Tax-1"), Translator.getInstance().translate("Tax-2"), "T-1", "T-2", "*"};

    }

    /**
     * No cell is editable, so the "*" flag can change only through tableMouseClickedAction, not
     * through cell editing.
     */
    @Override
    public boolean isCellEditable(int rowIndex, int colIndex) {
        return false;
    }

    /**
     * Matches the ten names in getColumnNames and the ten classes in getcolumnClass.
     */
    @Override
    public int getVisibleColumnCount() {
        return 10;
    }

    @Override
    public Class getcolumnClass(int colIndex) {
        Class[] classTypes;
        // Index 9 is Boolean so the modify flag shows as a check box.
        classTypes = new Class[]{SerialNumberCellRenderer.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class, Boolean.class};
        // An index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
        return classTypes[colIndex];
    }

    @Override
    public void getAddBtnAction() {

    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {
        // Rows are read from items, so the row index must be valid for the vector last passed to
        // table.setData.
        OrderLine line = (OrderLine) items.elementAt(rowIndex);
        BigDecimal amount;
        switch (colIndex) {
            case 0:
                // The serial number is 1-based.
                return rowIndex + 1;
            case 1:
                // Item names are looked up by the line's item id through getVisitorById, which has
                // to know every item on the bill.
                return controller.getVisitorById(line.getItemId()).getName();
            case 2:
                amount = line.getQuantity();
                // Quantity, rate, amount and both taxes are returned as the default formatter's
                // result for the raw amount.
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 3:
                amount = line.getRate();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 4:
                amount = line.getAmount();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 5:
                amount = line.getTax1Amount();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 6:
                amount = line.getTax2Amount();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 7:
                // The two tax label columns show a label for the line's tax code rather than the
                // code itself.
                return TaxCalculator.getInstance().getTaxLabel(line.getTax1Code());
            case 8:
                return TaxCalculator.getInstance().getTaxLabel(line.getTax2Code());
            case 9:
                // Shows the line's current flag, the same flag generateInvoice uses to choose
                // which lines are sent.
                return line.isModifyRequest();
            default:
                // Any other column index shows an empty string.
                return "";
        }

    }

    /**
     * The body is empty, which matches isCellEditable returning false for every cell.
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int colIndex) {

    }

    /**
     * Handles clicks on the table. Only a click in column 9 (the "*" column) does anything: it
     * flips that line's modify flag and rebuilds every total from the flagged lines alone, so the
     * totals always match what generateInvoice will send. A click in view column 0 is ignored, and
     * so is a click with no row selected.
     */
    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
        // Takes the first selected line; a click that leaves no row selected does nothing.
        if (table.getSelectedRows().isEmpty()) return;
        // The first selected line is the one toggled; when several rows are selected, the others
        // are left as they were.
        OrderLine order = (OrderLine) table.getSelectedRows().elementAt(0);
        int rowIndex = table.getSelectedRow();
        // The test uses the view column, so if the "*" column is dragged to the first view
        // position, clicks on it are ignored.
        if ((table.getTable().getSelectedColumn()) > 0) {
            // The view column is converted to the model index so the check against 9 still holds
            // if the user drags columns into a new order.
            int column = table.getTable().convertColumnIndexToModel(table.getTable().getSelectedColumn());
            // Clicks in any other column fall through with no change to flags or totals.
            if (column == 9) {
                if (order.isModifyRequest() == false) {
                    order.setModifyRequest(true);
                } else {
                    order.setModifyRequest(false);
                }
                // The table is refreshed straight after the toggle, so the check box shows the new
                // state before the totals are rebuilt.
                table.refresh();
                // Same sums as loadBill, but here unflagged lines are skipped. Example: lines of
                // 100.00 and 50.00 with only the second flagged give an amount of 50.00.
                BigDecimal tax1Total, tax2Total, amountTotal, totalAmount, adjustmentTotal;
                tax1Total = BigDecimal.ZERO;
                tax2Total = BigDecimal.ZERO;
                amountTotal = BigDecimal.ZERO;
                totalAmount = BigDecimal.ZERO;
                adjustmentTotal = new BigDecimal("0.0");

                OrderLine item;
                for (int i = 0; i < items.size(); i++) {
                    item = (OrderLine) items.elementAt(i);
                    if (item.isModifyRequest()) {
                        tax1Total = tax1Total.add(ValueFormatter.orZero(item.getTax1Amount()));
                        tax2Total = tax2Total.add(ValueFormatter.orZero(item.getTax2Amount())).add(ValueFormatter.orZero(item.getCessAmount()));
                        amountTotal = amountTotal.add(ValueFormatter.orZero(item.getAmount()));
                        totalAmount = totalAmount.add(ValueFormatter.orZero(item.getTotal()));
                        item.getLineType();
                    }
                }

                txtTax1.setText(AdcNumberFormatter.getDefault().setAmount(tax1Total).toString());
                txtTax2.setText(AdcNumberFormatter.getDefault().setAmount(tax2Total).toString());
                txtAmount.setText(AdcNumberFormatter.getDefault().setAmount(amountTotal).toString());
                txtTotalAmount.setText(AdcNumberFormatter.getDefault().setAmount(totalAmount).toString());
                // Toggling a line resets the adjustment and the discount/round-off to zero, so
                // they have to be entered again after the selection changes.
                txtAdjust.setText(adjustmentTotal.toString());
                // Entries from the adjustment dialog are dropped too, so the invoice sends none
                // unless adjustments are entered again.
                adjustments = new Vector();
                // invoiceAmount follows the flagged sum here, unlike loadBill where it covers
                // every line.
                invoiceAmount = amountTotal;
                txtDiscRndOff.setText("0.00");
                // updateTotals may refill the discount/round-off from the round-off setting after
                // the reset to 0.00.
                updateTotals();
            }
        }

    }

    /**
     * Only the serial column is sized here, with 30 for both width arguments.
     */
    @Override
    public void setTableAttributes() {
        table.setColumnWidth(0, 30, 30);
    }

    /**
     * The body is empty; the dialog refreshes the table through table.refresh and table.setData
     * instead.
     */
    @Override
    public void refreshTable() {

    }

    /**
     * The table is given an empty report title.
     */
    @Override
    public String getReportTitle() {
        return "";
    }

    /**
     * Applies server tax changes to the selected rows only, matching lines by line id.
     * MODIFY_SERV_TAX1 changes the Tax-1 id; any other action changes the Tax-2 id, tax group, tax
     * type and cess id. A failure on one line is logged and the rest still run. All items are then
     * recalculated and totals refreshed.
     */
    public final void applyServerUpdate(ServiceAllocMessage response) {
        // Updates apply only to the rows selected when the response arrives, so a line outside
        // that selection keeps its taxes even if the response names its id.
        Vector lineItems = table.getSelectedRows();
        OrderLine line;
        for (int i = 0; i < lineItems.size(); i++) {
            line = (OrderLine) lineItems.elementAt(i);
            // Every update is checked against every selected line. If several updates share a line
            // id, they apply in order and the last one's values remain.
            for (int j = 0; j < response.getUpdates().size(); j++) {
                TaxUpdate update = (TaxUpdate) response.getUpdates().elementAt(j);
                if (line.getLineId() == update.getLineId()) {
                    try {
                        // The action is trimmed before comparison, so surrounding spaces in the
                        // server value do not switch it to the Tax-2 branch.
                        if (response.getAction().trim().equals("MODIFY_SERV_TAX1")) {
                            line.setTax1Id(update.getTaxId());
                        } else {
                            line.setTax2Id(update.getTaxId());
                            line.setTaxGroup(update.getTaxGroup());
                            line.setTaxType(update.getTaxType());
                            line.setCessId(update.getCessId());
                        }
                        // Each matched line is recalculated at once. A failure in the setters or
                        // in this call is caught for that line alone and logged, and the loops
                        // carry on.
                        TaxCalculator.getInstance().calculate(line, 0);
                    } catch (Exception ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            }
        }
        // Unlike refreshItems, this recalculates the current items rather than the bill's original
        // lines.
        items = LineCalculator.getInstance().calculate(items, 0l, 0, 0, (Guest) txtGuest.getSelectedItem(), txtTax1, txtTax2, txtAmount, txtTotalAmount, txtDiscount, txtGrandTotal, txtAdjust, txtDiscRndOff);
        table.setData(items);
        // updateTotals runs after LineCalculator has written the fields, so the round-off setting
        // applies to the recalculated totals.
        updateTotals();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JButton btnAdjust;
    private javax.swing.JButton btnGenEstimate;
    private javax.swing.JButton btnGenInvoice;
    private javax.swing.JCheckBox chkCash;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lblAmount;
    private javax.swing.JLabel lblGrandTotal;
    private javax.swing.JLabel lblTax1;
    private javax.swing.JLabel lblTax2;
    private javax.swing.JLabel lblTotalAmt;
    private javax.swing.JLabel lblcommissionBal;
    private javax.swing.JPanel pnlBillGen;
    /**
     * Holds the line rows and the popup menu; this dialog is its model through setHandler.
     */
    private com.as.client.asui.common.DataTablePanel table;
    /**
     * Shows the adjustment sum. updateTotals reads it, and generateInvoice sends it as the
     * message's adjustment amount.
     */
    javax.swing.JTextField txtAdjust;
    javax.swing.JTextField txtAdultF;
    javax.swing.JTextField txtAdultM;
    private javax.swing.JTextField txtAmount;
    private javax.swing.JTextField txtBookingNo;
    javax.swing.JTextField txtChildF;
    javax.swing.JTextField txtChildM;
    private com.as.client.asui.common.LookupField txtAgent;
    javax.swing.JTextField txtDescription;
    /**
     * Discount/round-off: the user may type it, updateTotals overwrites it when the round-off
     * setting is above zero, and generateInvoice sends it as the invoice discount.
     */
    private javax.swing.JTextField txtDiscRndOff;
    /**
     * Handed to LineCalculator, but generateInvoice does not read it when building the invoice.
     */
    private javax.swing.JTextField txtDiscount;
    /**
     * Grand total sent on the invoice. updateTotals, setAdjustmentInfo and LineCalculator all
     * write it, and the last one to run wins.
     */
    private javax.swing.JTextField txtGrandTotal;
    /**
     * Holds Guest objects; the selection feeds the invoice and visit guest ids and the line
     * recalculation.
     */
    com.as.client.asui.common.LookupField txtGuest;
    /**
     * Holds display names that are turned into ids through getBookingByName and the controller's
     * ledger map.
     */
    com.as.client.asui.common.LookupField txtLedger;
    javax.swing.JTextField txtMembers;
    com.as.client.asui.common.LookupField txtSaleBook;
    private javax.swing.JTextField txtTax1;
    private javax.swing.JTextField txtTax2;
    private javax.swing.JTextField txtTotalAmount;
    /**
     * Commission balance, parsed with ValueFormatter.parse into the invoice details together with
     * the rate field below.
     */
    javax.swing.JTextField txtcommosionBal;
    javax.swing.JTextField txtcommosionRate;
    // End of variables declaration//GEN-END:variables
}
