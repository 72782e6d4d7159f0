/*
 * Edits one field across a set of selected records through a single shared modify dialog, then
 * turns the typed value into a request and sends it. Callers first pass in context through the
 * setters (selection, source entry, tagged set, narration, TDS amount), then call setupDialog with
 * a mode string that relabels, prefills, shows or hides the dialog's rows. On submit, the same
 * mode string is matched again to validate the input, build the matching request (mostly a
 * MultiFlagRequest), send it through the AppContext and usually close the dialog. The mode, the
 * selection and the rest of the context live in the fields of one lazily created instance, so each
 * use overwrites the state left by the previous one. The five voucher modes also compute rounded
 * totals and a generated narration through updateAmounts and buildVoucherPrefix.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.RoundOffHelper;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ModifyValueDialog;
import com.as.common.AccountEntry;
import com.as.common.DataRecord;
import com.as.common.DepreciationRecord;
import com.as.common.InvoiceRecord;
import com.as.common.JournalLine;
import com.as.common.Message;
import com.as.common.OrderItem;
import com.as.common.PurchaseEntry;
import com.as.common.SaleEntry;
import com.as.common.TaggedEntry;
import com.as.common.TdsEntry;
import com.as.common.TransactionLine;
import com.as.common.messages.AcceptRequest;
import com.as.common.messages.DeliveryModeRequest;
import com.as.common.messages.DetailRequest;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.RenameRequest;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.StockAuditTran;
import com.as.common.messages.StockItem;
import com.as.common.messages.TdsDeductionLine;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.as.interfaces.ModifyHandler;
import com.as.interfaces.cellRenderer.KeyListenerFactory;

import java.awt.Component;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Vector;

/**
 * BulkModifyController owns the singleton dialog
 * Handles bulk update operations for various fields
 */
public final class BulkModifyController implements ModifyHandler {

    /**
     * Holds the one shared controller. Only resetInstance clears it, and after that the next
     * getInstance call builds a new controller, which also builds and shows a new dialog.
     */
    private static BulkModifyController instance = null;
    /**
     * Built once in the constructor and reused for every mode. setupDialog changes its labels,
     * visibility, text and size each time instead of creating a fresh dialog, so leftover state
     * from the previous mode has to be reset explicitly.
     */
    private ModifyValueDialog dialog = null;
    /**
     * Every request goes out through this context. It also supplies the formatter, the company
     * (for the PF ledger choice) and the ledger lookup used by setSelectedItems.
     */
    private AppContext messageSender;
    /**
     * Used only by the PBillM and JBillM modes: setupDialog prefills its bill number and submit
     * sends its id and entry code. It must be set before setupDialog for those modes.
     */
    private PurchaseEntry sourceEntry;
    /**
     * Used only by the tag modes, whose request carries this set's id as the tag source. It must
     * be set before submit in those modes.
     */
    private TaggedEntry sourceSet;
    /**
     * Copy of the caller's selection. The element type depends on the mode (StockItem,
     * AccountEntry, TdsEntry, OrderItem, TransactionLine, PurchaseEntry, SaleEntry, DataRecord,
     * InvoiceRecord, StockAuditTran or raw Long ids), and each branch casts it to what it expects.
     */
    private Vector selectedItems;
    /**
     * Mode string set by setupDialog and matched again by submit and the voucher helpers. Most
     * matches trim it first, though a few compare the raw string.
     */
    private String modifyType;
    /**
     * Shared formatter from the client cache. It parses decimals for the TCS, commission-balance
     * and audit-qty modes, starts the voucher total, and checks the voucher date before
     * submission.
     */
    private ValueFormatter decimalHelper;
    /**
     * Set through setNarration or setDefaultText. It prefills the ChangeSaleMastRemarks field and
     * is appended after the generated prefix in the voucher modes, so it must be set before
     * setupDialog.
     */
    private String narration;
    /**
     * Read only in TDS_Voucher_D_AND_G submission, and only when it is above zero. It then
     * overwrites the first line of the pending deduction message.
     */
    private long tdsAmount;
    /**
     * Numeric key listener added only by the CDAYS modes. Keeping a reference lets the next
     * setupDialog call remove it, so later modes accept any text again.
     */
    private KeyListener creditDaysKeyListener;

    /**
     * Building the controller also builds the dialog through the context's handler, with this
     * controller as its handler. It then centres the dialog on screen and shows it, so the dialog
     * appears on the first getInstance call.
     */
    private BulkModifyController(AppContext context) {
        messageSender = context;
        // The formatter comes from the client cache's menu state and is kept for the controller's
        // whole life.
        decimalHelper = ClientDataCache.getInstance().getMenuState();
        dialog = context.getHandler().createDialog(this);
        // Centres the dialog using its current size. Later calls to setupDialog resize it without
        // centring it again.
        dialog.setLocation(ClientUtils.centeredLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    /**
     * This is a lazily created singleton. The first call builds the dialog and shows it
     * immediately, and it is not synchronized, so it should be called on the UI thread.
     */
    public static BulkModifyController getInstance() {
        if (instance == null) {
            instance = new BulkModifyController(AppContext.getInstance());
        }
        return instance;
    }

    /**
     * This clears the static reference only. The dialog itself is not closed.
     */
    public final void resetInstance() {
        instance = null;
    }

    /** Configure dialog based on modification style. */
    public final void setupDialog(String modifyStyle) {
        // The mode is stored before anything else so that submit, updateAmounts and
        // buildVoucherPrefix all read the new mode.
        modifyType = modifyStyle;
        // Removes the credit-days listener left by an earlier CDAYS setup, so a mode that expects
        // free text is not filtered.
        if (creditDaysKeyListener != null) {
            dialog.getValueField().removeKeyListener(creditDaysKeyListener);
            creditDaysKeyListener = null;
        }

        // Default visibility
        dialog.getDateLabel().setVisible(true);
        // Resets to the baseline of a visible date row and value row with generic labels. Each
        // branch below hides or relabels from this starting point.
        dialog.getValueLabel().setVisible(true);
        dialog.getDateField().setVisible(true);  // date field
        dialog.getValueField().setVisible(true);

        // Default labels
        dialog.getDateLabel().setText("Date");
        dialog.getValueLabel().setText("Value");
        // Focus starts on the date editor. Text-only branches move it to the value field
        // afterwards.
        dialog.getDateField().editor.requestFocus();

        String createBy = modifyType;

        // Each branch reconfigures the shared dialog and returns. Because the dialog is a
        // singleton, every branch must set visibility explicitly rather than rely on the defaults
        // above.
        if (createBy.trim().equals("PBillM") || createBy.trim().equals("JBillM")) {
            // The bill-number modes prefill the field with the current bill number of sourceEntry,
            // so setSourceEntry has to run first.
            dialog.getValueLabel().setText("Invoice no");
            dialog.getValueField().setText(sourceEntry.getBillNo());
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.setTitle("Modify Purchase Bill No");
            dialog.setHeading("Modify Bill No");
            // Sizing to the content panel and then packing lets the dialog fit only the rows that
            // are still visible. Every branch ends this way before returning.
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The IRN field starts blank. On submit this mode goes through the shared remarks request,
        // which asks for confirmation before sending a blank value.
        if (createBy.trim().equals("ChangeSaleEinvIrn")) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueLabel().setText("IRN No");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Sync Einvoice");
            dialog.setHeading("Sync Einvoice");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The return IRN modes use the same blank layout and share the same submit path as the
        // sale IRN mode.
        if (createBy.trim().equals("ChangePurchaseReturnEinvIrn")
                || createBy.trim().equals("ChangeSaleReturnEinvIrn")) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueLabel().setText("IRN No");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Sync Einvoice");
            dialog.setHeading("Sync Einvoice");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Ten remarks modes share this layout. They differ only in how the field is prefilled,
        // which is handled just below.
        if (createBy.trim().equals("ChangePurMastRemarks")
                || createBy.trim().equals("ChangeVoucRemarks")
                || createBy.trim().equals("ChangeSaleMastRemarks")
                || createBy.trim().equals("ChangeChallanMastRemarks")
                || createBy.trim().equals("ChangeSOMastRemarks")
                || createBy.trim().equals("ChangePOMastRemarks")
                || createBy.trim().equals("ChangeSOTranRemarks")
                || createBy.trim().equals("ChangeSaleTranRemarks")
                || createBy.trim().equals("ChangeSRTranRemarks")
                || createBy.trim().equals("ChangePurTranRemarks")) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            // Order remarks prefill from the first order when a selection exists. Sale master
            // remarks use the narration set earlier.
            if (createBy.equals("ChangeSOMastRemarks") || createBy.trim().equals("ChangePOMastRemarks")) {
                if (selectedItems != null) {
                    // The element is cast to OrderItem, so these two modes expect a selection of
                    // orders, such as the one passed through setOrders.
                    dialog.getValueField().setText(((OrderItem) selectedItems.elementAt(0)).getRemarks());
                }
            }
            else if (createBy.equals("ChangeSaleMastRemarks")) {
                // Sale master remarks start from the narration given earlier through setNarration
                // or setDefaultText. A null narration leaves nothing to show.
                dialog.getValueField().setText(narration);
            }
            else {
                // All other remarks modes start blank. The voucher and transaction modes below may
                // then overwrite the blank with the single selected row's remarks.
                dialog.getValueField().setText("");
            }
            dialog.getValueLabel().setText("New Remarks");
            dialog.getValueField().requestFocus();

            if (createBy.trim().equals("ChangeVoucRemarks")) {
                if (selectedItems != null && selectedItems.size() == 1) {
                    // Voucher remarks expect TdsEntry rows. With two or more rows selected, the
                    // field stays blank.
                    dialog.getValueField().setText(((TdsEntry) selectedItems.elementAt(0)).getRemarks());
                }
            }
            else if (createBy.trim().equals("ChangeSaleTranRemarks")
                    || createBy.trim().equals("ChangeSRTranRemarks")
                    || createBy.trim().equals("ChangePurTranRemarks")) {
                if (selectedItems != null && selectedItems.size() == 1) {
                    // Transaction remarks expect TransactionLine rows. The single-row prefill
                    // matches submit, which applies these modes only when exactly one row is
                    // selected.
                    dialog.getValueField().setText(((TransactionLine) selectedItems.elementAt(0)).getRemarks());
                }
            }
            dialog.setTitle("Change Remarks");
            dialog.setHeading("Change Remarks");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Screen notes start blank. Submit refuses blank text and sends the note under the
        // ChangeSaleScreenNotes type.
        if (createBy.trim().equals("Screen_Notes")) {
            dialog.getValueLabel().setText("Modify Screen Note");
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Modify Screen Note");
            dialog.setHeading("Modify Screen Note");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Commission rate starts blank. Submit refuses blank text and parses the rate with
        // ValueFormatter.parseDecimal.
        if (createBy.trim().equals("ChangeCommissionRate")) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueLabel().setText("New Commission Rate");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Change Rate");
            dialog.setHeading("Change Rate");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The four challan-number modes start blank. Submit sends the typed number for the first
        // selected Long id only, with the mode itself as the request type.
        if (modifyType.trim().equals("MODIFY_SR_CHALLAN_NO")
                || modifyType.trim().equals("MODIFY_PR_CHALLAN_NO")
                || modifyType.trim().equals("MODIFY_SALE_CHALLAN_NO")
                || modifyType.trim().equals("MODIFY_PUR_CHALLAN_NO")) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueLabel().setText("New Challan Number");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Change Challan Number");
            dialog.setHeading("Change Challan Number");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The debit-note mode works like the challan modes: one FlagRequest for the first selected
        // id.
        if (createBy.trim().equals("MODIFY_SR_DEBIT_NOTE")) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueLabel().setText("New Debit Note");
            dialog.getValueField().requestFocus();
            dialog.setTitle("New Debit Note");
            dialog.setHeading("New Debit Note");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The two commission-balance modes start blank. Submit parses the text with the shared
        // formatter and sends it with the whole selection.
        if (createBy.trim().equals("ModifyCammisionBalanve")
                || createBy.trim().equals("ModifyCommisionBalance_Pur")) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueLabel().setText("Commision Bal.");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Commision Bal.");
            dialog.setHeading("Commision Bal.");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.refreshLayout();
            dialog.pack();
            return;
        }

        // Sale challan number starts blank. Its submission goes through the shared remarks request
        // rather than the challan-number FlagRequest.
        if (createBy.trim().equals("ChangeSaleChallanNumber")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setText("Challan No.");
            dialog.getValueField().setText("");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Challan No");
            dialog.setHeading("Challan No");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Form No and ChangePurTaxForm have identical layouts. Submit sends them under the
        // ChangeTaxForm and ChangePurTaxForm types, trimmed and without a blank check.
        if (createBy.trim().equals("Form No")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setText("Tax Form No.");
            dialog.getValueField().setText("");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Form No");
            dialog.setHeading("Form No");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        if (createBy.trim().equals("ChangePurTaxForm")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setText("Tax Form No.");
            dialog.getValueField().setText("");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Form No");
            dialog.setHeading("Form No");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The tag modes leave the value text as it was from earlier use. Submit requires non-blank
        // text and sends it against the sourceSet id.
        if (StringUtils.equalsAny(createBy, new String[]{"ChangeSaleTag", "ChangeFabTag", "ChangeOutsourceTag", "ChangePurTag", "ChangeJITag"})) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueLabel().setText("Change Tag");
            dialog.setTitle("Change Tag");
            dialog.setHeading("Change Tag");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The level modes keep the date row and prefill "+0.00". A leading "+" or "-" makes the
        // change relative to each item's current level, and "=" or no sign makes it absolute.
        if (StringUtils.equalsAny(createBy, new String[]{"Reorder", "Reorder_ITS"})) {
            dialog.getValueLabel().setText("Change Value");
            dialog.getValueField().setText("+0.00");
            // Adds the factory's decimal key listener to the value field. Unlike the credit-days
            // listener, this one is not kept for later removal.
            dialog.getValueField().addKeyListener(KeyListenerFactory.getInstance().decimalKeyListener());
            dialog.getValueField().setToolTipText("<html>= for specifying Level<br> + for increasing previous level <br> - for decreasing previous level</html>");
            dialog.setTitle("Specify Reorder Level");
            dialog.setHeading("Specify Reorder Level");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The MOQ mode has the same layout and sign rules as the reorder modes. Relative changes
        // use each item's stored MOQ level.
        if (createBy.trim().equals("MOQLEVEL")) {
            dialog.getValueLabel().setText("Change Value");
            dialog.getValueField().setText("+0.00");
            dialog.refreshLayout();
            dialog.getValueField().addKeyListener(KeyListenerFactory.getInstance().decimalKeyListener());
            dialog.getValueField().setToolTipText("<html>= for specifying Level<br> + for increasing previous level <br> - for decreasing previous level</html>");
            dialog.setTitle("Minimum Order Level");
            dialog.setHeading("Minimum Order Level");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The max-level mode has the same layout and sign rules. Relative changes use each item's
        // stored max level.
        if (createBy.trim().equals("MaxLevel")) {
            dialog.getValueLabel().setText("Change Value");
            dialog.getValueField().setText("+0.00");
            dialog.getValueField().addKeyListener(KeyListenerFactory.getInstance().decimalKeyListener());
            dialog.getValueField().setToolTipText("<html>= for specifying Level<br> + for increasing previoue level <br> - for decreasing previous level</html>");
            dialog.setTitle("Specify Max. Level");
            dialog.setHeading("Specify Max. Level");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The MRP mode prefills "+0.00" but adds no key listener, so the typed text is only
        // checked when submit parses it.
        if (createBy.trim().equals("ITranChange")) {
            dialog.getValueLabel().setText("Change Value");
            dialog.getValueField().setText("+0.00");
            dialog.getValueField().setToolTipText("<html>= for specifying tran rate<br> + for increasing previoue rates <br> - for decreasing previoue rates</html>");
            dialog.setTitle("Specify MRP");
            dialog.setHeading("Specify MRP");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The voucher modes add the round-off and amount rows on top of the default date and value
        // rows. The date is required at submit time.
        if (isVoucherType()) {
            dialog.getRoundOffCombo().setVisible(true);
            RoundOffHelper.getInstance();
            // The round-off options come from RoundOffHelper. Later, the selected option is turned
            // into a rate for roundOffDifference in updateAmounts.
            dialog.getRoundOffCombo().setItems(RoundOffHelper.getRoundOffOptions(true));
            dialog.getAmountField().setVisible(true);
            dialog.getAmountLabel().setVisible(true);
            dialog.getRoundOffLabel().setVisible(true);
            // The narration defaults to the generated prefix plus the narration set earlier, so
            // setSelectedItems and setNarration must come before this call.
            dialog.getValueField().setText(buildVoucherPrefix() + narration);

            if (selectedItems != null) {
                // Restores this voucher type's saved round-off choice. For TDS_Voucher, for
                // example, the key is "TDS_Voucher_Voucher_Field".
                dialog.getRoundOffCombo().setSelectedValue(SettingsStore.getInstance().getStringSetting(createBy + "_Voucher_Field"));
                // Calling refreshTotals here fills the amount field and already adjusts each
                // entry's amount by the restored round-off.
                refreshTotals();
            }
            dialog.getValueLabel().setText("Narration");
            dialog.setTitle("Specify Narration");
            dialog.setHeading("Specify Narration");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Depreciation round-off shows only the round-off row. Submit builds journal lines on the
        // client instead of sending a request.
        if (createBy.trim().equals("Depreciation_RoundOff")) {
            dialog.getDateField().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getAmountField().setVisible(false);
            dialog.getAmountField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueLabel().setVisible(false);
            dialog.getAmountLabel().setVisible(false);
            dialog.getRoundOffLabel().setVisible(true);
            dialog.getRoundOffCombo().setVisible(true);
            RoundOffHelper.getInstance();
            dialog.getRoundOffCombo().setItems(RoundOffHelper.getRoundOffOptions(true));
            dialog.setTitle("Specify roundoff");
            dialog.setHeading("Specify roundoff value");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Same sign rules as the level modes, plus a "%" option that submit handles. Submit reads
        // the first character as the operator.
        if (createBy.trim().equals("ITSTranChange")) {
            dialog.getValueLabel().setText("Change M.R.P");
            dialog.refreshLayout();
            dialog.getValueField().setText("+0.00");
            dialog.getValueField().addKeyListener(KeyListenerFactory.getInstance().decimalKeyListener());
            dialog.getValueField().setToolTipText("<html>= for specifying tran rate<br> + for increasing previoue rates <br> - for decreasing previoue rates</html>");
            dialog.setTitle("Specify M.R.P");
            dialog.setHeading("Specify MRP");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Both rows stay visible. For CDMode, submit sends the date together with the trimmed
        // delivery-by text.
        if (createBy.trim().equals("DMode") || createBy.trim().equals("CDMode")) {
            dialog.getValueLabel().setText("Delivery By");
            dialog.setTitle("Delivery Mode Details");
            dialog.setHeading("Delivery Mode Details");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The receiving-date modes show only the date row. Submit converts the date to server form
        // and sends it with the ids gathered by collectReceivingIds.
        if (createBy.trim().equals("ChangePReceivingDate")
                || createBy.trim().equals("ChangeSReceivingDate")
                || createBy.trim().equals("ChangePReceivingDateMA")
                || createBy.trim().equals("ChangeSReceivingDateMA")) {
            dialog.getDateLabel().setText("Date");
            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.setTitle("Change Receiving Date");
            dialog.setHeading("Change Receiving Date");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Shows the value row and hides the date row explicitly. Submit sends the text as typed,
        // sign included, without parsing it on the client.
        if (createBy.trim().equals("DiscAmtChange")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setVisible(true);
            dialog.getValueField().setVisible(true);
            dialog.getValueLabel().setText("Change Value");
            dialog.getValueField().setText("+0.00");
            dialog.getValueField().setToolTipText("<html>= for specifying rate<br> + for increasing previoue rates <br> - for decreasing previoue rates</html>");
            dialog.setTitle("Change Disc.(Rs)");
            dialog.setHeading("Change Disc.(Rs)");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Item comments start blank. Submit confirms only when the field is completely empty, then
        // sends the text trimmed.
        if (createBy.trim().equals("Modify Comments")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setText("Comments");
            dialog.getValueField().setText("");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Modify Comments");
            dialog.setHeading("Modify Comments");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Ledger comments start blank and are sent as a LedgerAccount message without any blank
        // check.
        if (createBy.trim().equals("Modify Ledger Comments")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setText("Comments");
            dialog.getValueField().setText("");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Modify Comments");
            dialog.setHeading("Modify Comments");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The blank set here is replaced when setSelectedItems runs afterwards in this mode,
        // because it prefills the first ledger's stored location.
        if (createBy.trim().equals("Modify Ledger Location")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setText("Location");
            dialog.getValueField().setText("");
            dialog.getValueField().requestFocus();
            dialog.setTitle("Modify Location");
            dialog.setHeading("Modify Location");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        if (createBy.trim().equals("ChangeAccNameSelfie")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setText("Account Rename");
            // This requires a selection whose first element is a DataRecord, and prefills its
            // name.
            dialog.getValueField().setText(((DataRecord) selectedItems.get(0)).getName());
            dialog.getValueField().requestFocus();
            dialog.setTitle("Account Rename");
            dialog.setHeading("Account Rename");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Acceptance uses only the date row. Submit places the converted date in the request's
        // fy_from_date field.
        if (createBy.trim().equals("Accept")) {
            dialog.getDateLabel().setText("Date");
            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.setTitle("Acceptance Date");
            dialog.setHeading("Acceptance Date");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The purchase acceptance layout matches Accept. It differs only in the request type sent
        // on submit.
        if (createBy.trim().equals("pur_Accept")) {
            dialog.getDateLabel().setText("Date");
            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.setTitle("Acceptance Date");
            dialog.setHeading("Acceptance Date");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The credit-days modes hide the date row. Submit rejects text that Long.parseLong cannot
        // read.
        if (createBy.trim().equals("CDAYS") || createBy.trim().equals("CDAYS_P")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            // The listener is stored in the field so the next setupDialog call can detach it.
            creditDaysKeyListener = KeyListenerFactory.getInstance().numericKeyListener(false);
            dialog.getValueField().addKeyListener(creditDaysKeyListener);
            dialog.getValueLabel().setText("Enter Days");
            dialog.setTitle("Modify Credit Days: www.ledgerdesk.example");
            dialog.setHeading("Modify Credit Days");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // The TCS mode hides the date row and keeps any earlier text. Submit refuses only null or
        // empty text.
        if (createBy.trim().equals("MODIFY_TCS")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setText("Enter New Value");
            dialog.setTitle("Modify TCS: www.ledgerdesk.example");
            dialog.setHeading("Modify TCS");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Pack size prefills "0". Submit requires text that AppHelper.isNumeric accepts.
        if (createBy.trim().equals("IPackChange")) {
            dialog.getValueLabel().setText("Change Value");
            dialog.getValueField().setText("0");
            dialog.getValueField().setToolTipText("<html>= for specifying Pack Size<br> </html>");
            dialog.setTitle("Specify Pack Size");
            dialog.setHeading("Specify Pack Size");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        // Submit sends this mode under the ChangeSaleTranRemarks type with the FIN module name,
        // for the whole selection.
        if (createBy.trim().equals("Modify_Remarks")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueLabel().setText("Enter Remarks");
            dialog.getValueField().setText("");
            dialog.setTitle("Modify Remarks");
            dialog.setHeading("Modify Remarks");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
            return;
        }

        if (createBy.trim().equals("MODIFY_INV_DATE")) {
            // This requires at least one InvoiceRecord in the selection and prefills its date.
            InvoiceRecord invoice = (InvoiceRecord) selectedItems.elementAt(0);
            dialog.getDateField().setVisible(true);
            // Shows the first invoice's current date so the user edits it rather than typing it
            // from scratch.
            dialog.getDateField().setDate(invoice.getInvoiceDate());
            dialog.getDateLabel().setVisible(true);
            dialog.getDateLabel().setText("Invoice Date");
            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.setTitle("Modify Invoice Date");
            dialog.setHeading("Modify Invoice Date");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.refreshLayout();
            dialog.pack();
            return;
        }

        // Stock audit remarks go to the WH module by message key on submit, not by request code.
        if (createBy.trim().equals("MODIFY_COMMENTS")) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueLabel().setVisible(true);
            dialog.getValueLabel().setText("Comment");
            dialog.getValueField().setVisible(true);
            dialog.setTitle("Modify Comments");
            dialog.setHeading("Modify Comments");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.refreshLayout();
            dialog.pack();
            return;
        }

        // Audit quantity is sent for the first audit line only, parsed by the shared formatter.
        if (createBy.trim().equals("MODIFY_STOCK_AUDIT_TRAN_QTY")) {
            dialog.getDateField().setVisible(false);
            dialog.getDateLabel().setVisible(false);
            dialog.getValueLabel().setVisible(true);
            dialog.getValueLabel().setText("Qty");
            dialog.getValueField().setVisible(true);
            dialog.setTitle("Modify Audit Qty");
            dialog.setHeading("Modify Audit Qty");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.refreshLayout();
            dialog.pack();
            return;
        }
    }

    /** Handle submit action - send appropriate request based on modifyType */
    public final void submit() {
        // Modify purchase bill no
        if ((modifyType != null) &&
                ((modifyType.trim().equals("PBillM")) || (modifyType.trim().equals("JBillM")))) {
            // Blank bill numbers are rejected after trimming, but the value is sent untrimmed.
            if (dialog.getValueField().getText().trim().length() == 0) {
                MessageDialogs.showWarning(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
                return;
            }
            // The bill-number change travels as a ResponseMessage that names the source entry by
            // id and entry code.
            ResponseMessage response = new ResponseMessage();
            response.setValue(dialog.getValueField().getText());
            response.setEntryId(sourceEntry.getId());
            response.setEntryCode(sourceEntry.getEntryCode());
            response.setModifyType(modifyType);
            messageSender.send(response);
            dialog.closeDialog();
            return;
        }

        if ((modifyType != null) &&
                ((getModifyType().trim().equals("CDAYS")) ||
                        (getModifyType().trim().equals("CDAYS_P")))) {
            if (dialog.getValueField().getText().trim().length() == 0) {
                MessageDialogs.showWarning(dialog, "Please enter a Credit Days");
                dialog.getValueField().requestFocus();
                return;
            }
            else {
                MultiFlagRequest mfr = new MultiFlagRequest();
                // Credit days must be a plain integer, ignoring surrounding spaces. Anything else
                // shows a warning and keeps the dialog open.
                try {
                    // For example, " 30 " becomes 30, while "30.5" or "abc" falls into the warning
                    // below.
                    mfr.setLongValue(Long.parseLong(dialog.getValueField().getText().trim()));
                } catch (NumberFormatException ex) {
                    MessageDialogs.showWarning(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                }
                mfr.setRequestCode(658L);
                // The parsed day count is sent once, together with the whole selection.
                mfr.setItems(this.selectedItems);
                mfr.setModifyType(getModifyType());
                messageSender.send(mfr);
                dialog.closeDialog();
                return;
            }
        }

        if ((getModifyType() != null) &&
                (getModifyType().trim().equals("MODIFY_TCS"))) {
            // Only null or zero-length text is refused. A field holding only spaces passes this
            // check and goes to the formatter.
            if ((dialog.getValueField().getText() == null) || (dialog.getValueField().getText().isEmpty())) {
                MessageDialogs.showWarning(dialog, "Please Specify the Value");
                dialog.getValueField().requestFocus();
                return;
            }
            MultiFlagRequest mfr = new MultiFlagRequest();
            mfr.setRequestCode(1277L);
            // The parsed value goes in the decimal slot, with the whole selection and the FIN
            // module name.
            mfr.setDecimalValue(decimalHelper.toDecimal(dialog.getValueField().getText()));
            mfr.setItems(this.selectedItems);
            mfr.setModuleName("FIN");
            messageSender.send(mfr);
            dialog.closeDialog();
            return;
        }

        // These eleven modes share one request shape. The mode string in the request tells the
        // receiver which field to change.
        if ((getModifyType() != null)
                && ((getModifyType().trim().equals("ChangePurMastRemarks"))
                    || (getModifyType().trim().equals("ChangeVoucRemarks"))
                    || (getModifyType().trim().equals("ChangeSaleMastRemarks"))
                    || (getModifyType().trim().equals("ChangeSaleEinvIrn"))
                    || (getModifyType().trim().equals("ChangePurchaseReturnEinvIrn"))
                    || (getModifyType().trim().equals("ChangeSaleReturnEinvIrn"))
                    || (getModifyType().trim().equals("ChangeChallanMastRemarks"))
                    || (getModifyType().trim().equals("ChangeSOMastRemarks"))
                    || (getModifyType().trim().equals("ChangePOMastRemarks"))
                    || (getModifyType().trim().equals("ChangeSaleChallanNumber"))
                    || (getModifyType().trim().equals("ChangeSOTranRemarks")))) {

            if (dialog.getValueField().getText().trim().length() == 0) {
                // A blank value is allowed after confirmation and clears the existing text. Option
                // 1 (no) aborts.
                int optionSelected = MessageDialogs.showConfirm((Component) dialog,
                    (Object) "Entering the Empty Agent will remove the Existing Agent\n Do you want to continue"
                    , "Modify Agent");
                if (optionSelected == 1) {
                    return;
                }
            }
            MultiFlagRequest mfr = new MultiFlagRequest();
            // The text is sent exactly as typed, untrimmed, and may be blank once confirmed.
            mfr.setValueText(dialog.getValueField().getText());
            // SO and PO master remarks send only the id of the first order, even when more are
            // selected.
            if (modifyType.equals("ChangeSOMastRemarks") || modifyType.equals("ChangePOMastRemarks")) {
                if (selectedItems != null) {
                    Vector<Long> v = new Vector<Long>();
                    v.add(((OrderItem) selectedItems.elementAt(0)).getId());
                    mfr.setItems(v);
                }
            } else {
                // All other modes in this group send the whole selection.
                mfr.setItems(this.selectedItems);
            }
            mfr.setModifyType(modifyType);
            mfr.setRequestCode(785L);
            mfr.setModifyRequest(true);
            // Marked as a modify request and sent with the two-argument send, then the dialog
            // closes.
            messageSender.send(mfr, true);
            dialog.closeDialog();
            return;
        }

        if (modifyType.trim().equals("ChangeSaleTranRemarks")
                || modifyType.trim().equals("ChangeSRTranRemarks")
                || modifyType.trim().equals("ChangePurTranRemarks")) {

            // Blank text is refused here, unlike the master-remark modes above, which allow
            // clearing after confirmation.
            if (dialog.getValueField().getText().trim().length() == 0) {
                MessageDialogs.showWarning(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
                return;
            }
            // Transaction remarks apply only with exactly one selection. Otherwise control falls
            // through to the later checks without closing the dialog.
            if ((selectedItems != null) && (selectedItems.size() == 1)) {
                MultiFlagRequest mfr = new MultiFlagRequest();
                mfr.setValueText(dialog.getValueField().getText());
                Vector<Long> v = new Vector<Long>();
                // Only the id of the single TransactionLine is sent, not the line object itself.
                v.add(((TransactionLine) selectedItems.elementAt(0)).getId());
                mfr.setItems(v);
                mfr.setModifyType(modifyType);
                mfr.setRequestCode(785L);
                mfr.setModifyRequest(true);
                messageSender.send(mfr, true);
                dialog.closeDialog();
                return;
            }
        }

        if ((getModifyType() != null)
                && ((modifyType.trim().equals("ChangeSaleTag"))
                    || (modifyType.trim().equals("ChangeFabTag"))
                    || (modifyType.trim().equals("ChangeOutsourceTag"))
                    || (modifyType.trim().equals("ChangePurTag"))
                    || (modifyType.trim().equals("ChangeJITag")))) {

            // The tag modes require non-blank text. sourceSet must also be set, because its id
            // goes in the request.
            if (dialog.getValueField().getText().trim().length() == 0) {
                MessageDialogs.showWarning(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
                return;
            }
            MultiFlagRequest mfr = new MultiFlagRequest();
            mfr.setTagSourceId(sourceSet.getId());
            mfr.setModifyType(modifyType);
            mfr.setValueText(dialog.getValueField().getText());
            mfr.setRequestCode(785L);
            messageSender.send(mfr);
            dialog.closeDialog();
            return;
        }

        if (StringUtils.equalsAny(modifyType, new String[]{"Reorder"})) {
            try {
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showWarning(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                }
                // Collects one new AccountEntry per selected stock item, holding the item id, the
                // new level and a negative-stock flag.
                Vector v = new Vector();
                MultiFlagRequest mfr = new MultiFlagRequest();
                BigDecimal value = null;
                if ((dialog.getValueField().getText().startsWith("+")) || (dialog.getValueField().getText().startsWith("-"))
                        || (dialog.getValueField().getText().startsWith("="))) {
                    // A leading sign is stripped and the magnitude is kept, so "-3" and "+3" both
                    // give 3. The sign then decides whether the value is added or subtracted
                    // below.
                    value = new BigDecimal(dialog.getValueField().getText().substring(1)).abs();
                } else {
                    messageSender.getFormatter();
                    value = ValueFormatter.parseDecimal(dialog.getValueField().getText());
                }
                for (int i = 0; i < selectedItems.size(); i++) {
                    // The selected row is cloned and only read. The values sent are placed in the
                    // new AccountEntry built below.
                    StockItem items = ((StockItem) ((StockItem) selectedItems.elementAt(i)).clone());
                    AccountEntry ed = new AccountEntry();
                    ed.setItemId(items.getItemId());
                    messageSender.getFormatter();
                    if (ValueFormatter.compare(items.getClosingStock(), null) == -1) {
                        ed.setNegativeStock(true);
                    }
                    if (dialog.getValueField().getText().startsWith("+")) {
                        BillCalculator.getInstance();
                        // "+" and "-" are relative to the current reorder level looked up per
                        // item, and "=" or an unsigned number replaces it.
                        ed.setNewValue(value.add(BillCalculator.currentReorderLevel(items.getItemId(), 0L, 0L)));
                    } else if (dialog.getValueField().getText().startsWith("-")) {
                        BillCalculator.getInstance();
                        // For example, a current level of 8 gives 5 with "-3" and 11 with "+3".
                        ed.setNewValue((BillCalculator.currentReorderLevel(items.getItemId(), 0L, 0L)).subtract(value));
                    } else {
                        // "=" and unsigned input both store the parsed value unchanged for every
                        // item.
                        ed.setNewValue(value);
                    }
                    // Results below zero are clamped to zero. For example, a current level of 2
                    // with "-5" stores 0.
                    if (ed.getNewValue().doubleValue() < 0) {
                        ed.setNewValue(BigDecimal.ZERO);
                    }
                    // Each item overwrites the request's financial-year start, so the last
                    // selected item's value is the one sent.
                    mfr.setFy_from_date(items.getFyFromDate());
                    v.add(ed);
                }
                mfr.setItems(v);
                mfr.setModifyType(modifyType);
                mfr.setRequestCode(849L);
                messageSender.send(mfr);
                dialog.closeDialog();
            } catch (NumberFormatException ex) {
                MessageDialogs.showWarning(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        // Unlike Reorder, the selection here already holds AccountEntry rows. Each clone's own
        // reorder level is adjusted and sent, with no per-item lookup.
        if (StringUtils.equalsAny(modifyType, new String[]{"Reorder_ITS"})) {
            try {
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showWarning(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                }
                Vector v = new Vector();
                MultiFlagRequest mfr = new MultiFlagRequest();
                BigDecimal value = null;
                if ((dialog.getValueField().getText().startsWith("+")) || (dialog.getValueField().getText().startsWith("-"))
                        || (dialog.getValueField().getText().startsWith("="))) {
                    value = new BigDecimal(dialog.getValueField().getText().substring(1)).abs();
                } else {
                    messageSender.getFormatter();
                    value = ValueFormatter.parseDecimal(dialog.getValueField().getText());
                }
                for (int i = 0; i < selectedItems.size(); i++) {
                    // The clone is what gets sent, so the caller's row keeps its old level.
                    AccountEntry ed = ((AccountEntry) ((AccountEntry) selectedItems.elementAt(i)).clone());
                    // A null reorder level counts as zero, so "+" and "-" still work on items that
                    // never had a level.
                    if (ed.getReorderLevel() == null) {
                        ed.setReorderLevel(BigDecimal.ZERO);
                    }
                    if (dialog.getValueField().getText().startsWith("+")) {
                        // For example, "+4" on a stored level of 6 gives 10, and "=4" gives 4
                        // whatever the stored level was.
                        ed.setReorderLevel(value.add(ed.getReorderLevel()));
                    } else if (dialog.getValueField().getText().startsWith("-")) {
                        ed.setReorderLevel(ed.getReorderLevel().subtract(value));
                    } else {
                        ed.setReorderLevel(value);
                    }
                    if (ed.getReorderLevel().doubleValue() < 0) {
                        ed.setReorderLevel(BigDecimal.ZERO);
                    }
                    v.add(ed);
                }
                mfr.setItems(v);
                mfr.setModifyType(modifyType);
                mfr.setRequestCode(849L);
                messageSender.send(mfr);
                dialog.closeDialog();
            } catch (NumberFormatException ex) {
                MessageDialogs.showWarning(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        // Same sign and clamping rules as Reorder. Relative changes read the item's stored MOQ
        // level, and number errors reach the general catch, where they are only printed.
        if (modifyType.trim().equals("MOQLEVEL")) {
            try {
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showWarning(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                }
                Vector v = new Vector();
                MultiFlagRequest mfr = new MultiFlagRequest();
                BigDecimal value = null;
                if ((dialog.getValueField().getText().startsWith("+")) || (dialog.getValueField().getText().startsWith("-"))
                        || (dialog.getValueField().getText().startsWith("="))) {
                    value = new BigDecimal(dialog.getValueField().getText().substring(1)).abs();
                } else {
                    messageSender.getFormatter();
                    value = ValueFormatter.parseDecimal(dialog.getValueField().getText());
                }
                for (int i = 0; i < selectedItems.size(); i++) {
                    StockItem items = ((StockItem) ((StockItem) selectedItems.elementAt(i)).clone());
                    AccountEntry ed = new AccountEntry();
                    ed.setItemId(items.getItemId());
                    messageSender.getFormatter();
                    if (ValueFormatter.compare(items.getClosingStock(), null) == -1) {
                        ed.setNegativeStock(true);
                    }
                    if (dialog.getValueField().getText().startsWith("+")) {
                        // For example, "+5" on an MOQ of 10 gives 15, and "-15" gives -5, which
                        // the clamp below turns into 0.
                        ed.setNewValue(value.add(items.getMoqLevel()));
                    } else if (dialog.getValueField().getText().startsWith("-")) {
                        ed.setNewValue(items.getMoqLevel().subtract(value));
                    } else {
                        ed.setNewValue(value);
                    }
                    if (ed.getNewValue().doubleValue() < 0) {
                        ed.setNewValue(BigDecimal.ZERO);
                    }
                    mfr.setFy_from_date(items.getFyFromDate());
                    v.add(ed);
                }
                mfr.setItems(v);
                mfr.setModifyType(modifyType);
                mfr.setRequestCode(849L);
                messageSender.send(mfr);
                dialog.closeDialog();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        // Same rules again, applied to the max level. The rows are read directly without cloning,
        // and a different request code is used.
        if (modifyType.trim().equals("MaxLevel")) {
            try {
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showWarning(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                }
                Vector v = new Vector();
                MultiFlagRequest mfr = new MultiFlagRequest();
                BigDecimal value = null;
                if ((dialog.getValueField().getText().startsWith("+")) || (dialog.getValueField().getText().startsWith("-"))
                        || (dialog.getValueField().getText().startsWith("="))) {
                    value = new BigDecimal(dialog.getValueField().getText().substring(1)).abs();
                } else {
                    messageSender.getFormatter();
                    value = ValueFormatter.parseDecimal(dialog.getValueField().getText());
                }
                for (int i = 0; i < selectedItems.size(); i++) {
                    StockItem items = ((StockItem) selectedItems.elementAt(i));
                    AccountEntry ed = new AccountEntry();
                    ed.setItemId(items.getItemId());
                    messageSender.getFormatter();
                    if (ValueFormatter.compare(items.getClosingStock(), null) == -1) {
                        ed.setNegativeStock(true);
                    }
                    if (dialog.getValueField().getText().startsWith("+")) {
                        // For example, "+10" on a max level of 50 gives 60, and "=0" sets 0 with
                        // no confirmation.
                        ed.setNewValue(value.add(items.getMaxLevel()));
                    } else if (dialog.getValueField().getText().startsWith("-")) {
                        ed.setNewValue(items.getMaxLevel().subtract(value));
                    } else {
                        ed.setNewValue(value);
                    }
                    if (ed.getNewValue().doubleValue() < 0) {
                        ed.setNewValue(BigDecimal.ZERO);
                    }
                    mfr.setFy_from_date(items.getFyFromDate());
                    v.add(ed);
                }
                mfr.setItems(v);
                mfr.setModifyType(modifyType);
                mfr.setRequestCode(936L);
                messageSender.send(mfr);
                dialog.closeDialog();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        if (isVoucherType()) {
            // Voucher submission proceeds only with a valid date. Otherwise the dialog stays open
            // with no message.
            if (decimalHelper.isValidDate(dialog.getDateField().getDate())) {
                // The chosen round-off is saved per user under "<type>_Voucher_Field", and
                // setupDialog restores it the next time.
                SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), dialog.getRoundOffCombo().getSelectedValue(), modifyType + "_Voucher_Field");
                // Stays null except in PF vouchers, so only PF requests carry a ledger id.
                LedgerAccount lo = null;
                if (modifyType.trim().equals("PF_Voucher")) {
                    // Country code 13 uses the "Super Payable" ledger for PF vouchers. All other
                    // countries use "PF Payable".
                    if (messageSender.getCompany().getCountryCode() == 13L) {
                        ClientDataCache.getInstance();
                        lo = ClientDataCache.getInstance().findLedger("Super Payable");
                    } else {
                        ClientDataCache.getInstance();
                        lo = ClientDataCache.getInstance().findLedger("PF Payable");
                    }
                }
                if (modifyType.trim().equals("TCS_Voucher")) {
                    // TCS vouchers recompute amounts and per-entry narrations from the current
                    // field text just before sending.
                    updateAmounts();
                }
                MultiFlagRequest mfr = new MultiFlagRequest();
                // The voucher request carries the whole TdsEntry selection, with any amounts and
                // narrations already adjusted by updateAmounts.
                mfr.setItems(this.selectedItems);
                if (lo != null)
                    mfr.setLedgerId(lo.getLedgerId());
                // The date is converted with ValueFormatter.toDate, unlike the other date modes,
                // which use ClientUtils.toServerDate.
                mfr.setDate(ValueFormatter.toDate(dialog.getDateField().getDate()));
                mfr.setValueText(dialog.getValueField().getText());
                mfr.setModifyType(modifyType);
                mfr.setRequestCode(849L);
                if (modifyType.equals("TDS_Voucher_D_AND_G")) {
                    // For deducted-and-generated TDS, a pending deduction message stored earlier
                    // under "TDS_ENTRY_DEDUCTED" is sent first, using tdsAmount when it is
                    // positive. The voucher request itself is not sent here but parked under
                    // "TDS_ENTRY_GENERATION".
                    ResponseMessage rm = (ResponseMessage) ClientDataCache.getInstance().getCached("TDS_ENTRY_DEDUCTED");
                    if (rm != null) {
                        rm.setProcessed(true);
                        if (tdsAmount > 0) {
                            // Only the first line of the stored message is changed, and it gets
                            // the same value for both its amount and its deducted amount.
                            TdsDeductionLine ip = (TdsDeductionLine) rm.getLines().get(0);
                            ip.setAmount(tdsAmount);
                            ip.setDeductedAmount(tdsAmount);
                        }
                        // This renames the parked request to the plain TDS voucher type before it
                        // is stored.
                        mfr.setModifyType("TDS_Voucher");
                        messageSender.send(rm);
                        ClientDataCache.getInstance().remove("TDS_ENTRY_DEDUCTED");
                    }
                    // The request is parked even when no deduction message was cached. In that
                    // case it keeps the TDS_Voucher_D_AND_G type.
                    ClientDataCache.getInstance().put("TDS_ENTRY_GENERATION", mfr);
                } else {
                    messageSender.send(mfr);
                }
                dialog.closeDialog();
                return;
            }
        } else {
            if ((modifyType != null) && ((modifyType.trim().equals("Depreciation_RoundOff")))) {
                try {
                    Vector vc = new Vector();
                    // Each element is cast to DepreciationRecord. A cast failure lands in the
                    // catch below, which only prints it before the dialog closes.
                    for (Object object : selectedItems) {
                        DepreciationRecord ed = null;
                        ed = (DepreciationRecord) object;
                        // Only ledgers with a positive balance produce a credit journal line. The
                        // amount is the balance plus the round-off difference for the chosen rate,
                        // and the lines open in the journal screen rather than going to the
                        // server.
                        if (ValueFormatter.compare(ed.getBalance(), BigDecimal.ZERO) == 1) {
                            JournalLine vip = new JournalLine();
                            RoundOffHelper.getInstance();
                            double rate = RoundOffHelper.toRoundOffValue(dialog.getRoundOffCombo().getSelectedValue());
                            vip.setAmount(ed.getBalance().add((BillCalculator.getInstance()).roundOffDifference(rate, ed.getBalance())));
                            vip.setLedgerId(ed.getLedgerId());
                            vip.setSide("C");
                            vc.add(vip);
                        }
                    }
                    // An empty list means no ledger had a positive balance. The user is told, and
                    // nothing is opened.
                    if (!vc.isEmpty()) {
                        // Opens the journal screen if it is not open yet, hands it the credit
                        // lines and brings it to the front.
                        Fin_JournalTopComponent start = Fin_JournalTopComponent.findInstance();
                        if (!start.isOpened()) {
                            start.open();
                        }
                        start.setResponse(vc, true);
                        start.requestActive();
                    } else {
                        MessageDialogs.showInfo(dialog, "No Data To Process");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Closes even when an exception was printed above, unlike most of the other modes.
                dialog.closeDialog();
                return;
            }

            if ((modifyType != null) && (modifyType.trim().equals("ITranChange"))) {
                try {
                    if (dialog.getValueField().getText().trim().length() == 0) {
                        MessageDialogs.showWarning(dialog, "Please enter a valid value");
                        dialog.getValueField().requestFocus();
                        return;
                    }
                    Vector v = new Vector();
                    MultiFlagRequest mfr = new MultiFlagRequest();
                    BigDecimal value = null;
                    // substring(1) drops the leading sign, so "+5.50" gives 5.50. Input with no
                    // sign is parsed from the full text, here and again in the unsigned branch
                    // further down.
                    if ((dialog.getValueField().getText().startsWith("+")) || (dialog.getValueField().getText().startsWith("-"))
                            || (dialog.getValueField().getText().startsWith("="))) {
                        value = new BigDecimal(dialog.getValueField().getText().substring(1)).abs();
                    } else {
                        // Unsigned input goes through ValueFormatter.parseDecimal instead of the
                        // BigDecimal constructor used for signed input.
                        value = ValueFormatter.parseDecimal(dialog.getValueField().getText());
                    }
                    // The check runs only for "=": "=0" asks for confirmation because every
                    // selected MRP would become zero. An option of 1, 2 or -1 (no, cancel or
                    // closed) aborts, and only a yes marks the request as a modify request.
                    if ((ValueFormatter.compare(value, null) == 0) && (dialog.getValueField().getText().startsWith("="))) {
                        int optionSelected = MessageDialogs.showConfirm((Component) dialog,
                                (Object) "The MRP of Selected Items will be set to Zero.\nDo you want to continue"
                                , "Warning");
                        if ((optionSelected == 1) || (optionSelected == -1) || (optionSelected == 2)) {
                            return;
                        } else {
                            mfr.setModifyRequest(true);
                        }
                    }
                    // Builds one AccountEntry per stock item with its id and pack size. The value
                    // difference is filled only for items flagged with negative stock.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        StockItem ed = ((StockItem) selectedItems.elementAt(i));
                        AccountEntry newEd = new AccountEntry();
                        newEd.setItemId(ed.getItemId());
                        newEd.setPackSize(ed.getPackSize());
                        messageSender.getFormatter();
                        if (ValueFormatter.compare(ed.getClosingStock(), null) == -1) {
                            newEd.setNegativeStock(true);
                        }
                        if (dialog.getValueField().getText().startsWith("=")) {
                            newEd.setNewValue(value);
                            // The value difference is filled only for items with negative closing
                            // stock. For "=" it is (new - old MRP) * qty; for example, old 10, new
                            // 12 and qty 3 give 6.
                            if (newEd.isNegativeStock()) {
                                newEd.setValueDifference(value.subtract(ed.getMrp())
                                        .multiply(ed.getQuantity()));
                            }
                        } else if (dialog.getValueField().getText().startsWith("+")) {
                            // For example, "+2" on an MRP of 10 with a quantity of 3 gives a new
                            // MRP of 12 and a difference of 6.
                            newEd.setNewValue(value.add(ed.getMrp()));
                            if (newEd.isNegativeStock()) {
                                newEd.setValueDifference(value.multiply(ed.getQuantity()));
                            }
                        } else if (dialog.getValueField().getText().startsWith("-")) {
                            // For example, "-2" on an MRP of 10 with a quantity of 3 gives a new
                            // MRP of 8 and a difference of -6.
                            newEd.setNewValue((ed.getMrp()).subtract(value));
                            if (newEd.isNegativeStock()) {
                                newEd.setValueDifference(value.multiply(ed.getQuantity()).negate());
                            }
                        } else {
                            value = ValueFormatter.parseDecimal(dialog.getValueField().getText());
                            newEd.setNewValue(value);
                            if (newEd.isNegativeStock()) {
                                newEd.setValueDifference(value.subtract(ed.getMrp())
                                        .multiply(ed.getQuantity()));
                            }
                        }
                        // As in the level modes, the last selected item's financial-year start is
                        // the one left in the request.
                        mfr.setFy_from_date(ed.getFyFromDate());
                        v.add(newEd);
                    }
                    mfr.setItems(v);
                    mfr.setModifyType(modifyType);
                    mfr.setRequestCode(748L);
                    messageSender.send(mfr);
                    dialog.closeDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }

            if ((modifyType != null) && (modifyType.trim().equals("IPackChange"))) {
                try {
                    // The pack size must pass the numeric check, so the "=" prefix shown in the
                    // tooltip would be rejected here.
                    if (!(AppHelper.isNumeric(dialog.getValueField().getText()))) {
                        // Non-numeric text shows an error and keeps the dialog open. Nothing is
                        // sent.
                        MessageDialogs.showError(dialog, "Please Enter Only Numeric Value In Packs Field");
                        return;
                    }
                    Vector v = new Vector();
                    MultiFlagRequest mfr = new MultiFlagRequest();
                    BigDecimal value = null;
                    // This value is used only for the zero check just below. Each item's pack size
                    // is parsed again from the field.
                    value = new BigDecimal(dialog.getValueField().getText()).abs();
                    if ((ValueFormatter.compare(value, null) == 0) && (dialog.getValueField().getText().startsWith("="))) {
                        int optionSelected = MessageDialogs.showConfirm((Component) dialog,
                                (Object) "The Pack Size of Selected Items will be set to Zero.\nDo you want to continue"
                                , "Warning");
                        if ((optionSelected == 1) || (optionSelected == -1) || (optionSelected == 2)) {
                            return;
                        } else {
                            mfr.setModifyRequest(true);
                        }
                    }
                    for (int i = 0; i < selectedItems.size(); i++) {
                        StockItem ed = ((StockItem) selectedItems.elementAt(i));
                        // Sends fresh StockItem rows holding only the item id and the new pack
                        // size, not the selected rows themselves.
                        StockItem newEd = new StockItem();
                        newEd.setItemId(ed.getItemId());
                        newEd.setPackSize(ValueFormatter.parseDecimal(dialog.getValueField().getText()));
                        mfr.setFy_from_date(ed.getFyFromDate());
                        v.add(newEd);
                    }
                    mfr.setItems(v);
                    mfr.setModifyType(modifyType);
                    messageSender.send(mfr);
                    dialog.closeDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }

            if ((getModifyType() != null) && ((getModifyType().trim().equals("CDMode")))) {
                // Blank delivery-by text is refused. The date is taken from the date field as it
                // stands.
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showWarning(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                } else {
                    DeliveryModeRequest ad = new DeliveryModeRequest();
                    ad.setDeliveryBy(dialog.getValueField().getText().trim());
                    // The date is converted to the server's form by ClientUtils before it is sent.
                    ad.setDate(ClientUtils.toServerDate(dialog.getDateField().getDate()));
                    ad.setModifyType("CDMode");
                    ad.setItems(this.selectedItems);
                    messageSender.send(ad);
                    dialog.closeDialog();
                    return;
                }
            }
            if ((getModifyType() != null) && ((getModifyType().trim().equals("Form No")))) {
                MultiFlagRequest mO = new MultiFlagRequest();
                mO.setRequestCode(785L);
                // Sent under the ChangeTaxForm type even though the dialog mode is named "Form
                // No". Blank text is not refused here.
                mO.setModifyType("ChangeTaxForm");
                mO.setItems(this.selectedItems);
                mO.setValueText(dialog.getValueField().getText().trim());
                messageSender.send(mO);
                dialog.closeDialog();
                return;
            }
            if ((getModifyType() != null) && ((getModifyType().trim().equals("ChangePurTaxForm")))) {
                MultiFlagRequest mO = new MultiFlagRequest();
                mO.setRequestCode(785L);
                mO.setModifyType("ChangePurTaxForm");
                mO.setItems(this.selectedItems);
                mO.setValueText(dialog.getValueField().getText().trim());
                messageSender.send(mO);
                dialog.closeDialog();
                return;
            }
            if ((getModifyType() != null) && ((getModifyType().trim().equals("ChangeCommissionRate")))) {
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showWarning(dialog, "Please enter a Commission Rate");
                    dialog.getValueField().requestFocus();
                    return;
                } else {
                    MultiFlagRequest mO = new MultiFlagRequest();
                    mO.setRequestCode(1066L);
                    mO.setModifyType("ChangeCommissionRate");
                    mO.setItems(this.selectedItems);
                    // Parsed with ValueFormatter.parseDecimal, not the instance formatter used by
                    // the TCS and commission-balance modes.
                    mO.setDecimalValue(ValueFormatter.parseDecimal(dialog.getValueField().getText()));
                    messageSender.send(mO);
                    dialog.closeDialog();
                    return;
                }
            }
            if ((getModifyType() != null) && ((getModifyType().trim().equals("Screen_Notes")))) {
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showWarning(dialog, "Please enter a Screen Note");
                    dialog.getValueField().requestFocus();
                    return;
                } else {
                    MultiFlagRequest mO = new MultiFlagRequest();
                    mO.setModifyType("ChangeSaleScreenNotes");
                    mO.setItems(this.selectedItems);
                    mO.setValueText(dialog.getValueField().getText().trim());
                    mO.setRequestCode(785L);
                    messageSender.send(mO);
                    dialog.closeDialog();
                    return;
                }
            }
            if ((getModifyType() != null) && ((getModifyType().trim().equals("ChangeAccNameSelfie")))) {
                // Only the first selected DataRecord is renamed, matching the prefill done in
                // setupDialog.
                DataRecord dr = (DataRecord) selectedItems.elementAt(0);
                // A rename is sent only when the name actually changes, ignoring case. An
                // unchanged name shows an error and keeps the dialog open.
                if (!((dr.getName()).equalsIgnoreCase(dialog.getValueField().getText().trim()))) {
                    RenameRequest nrm = new RenameRequest();
                    // The rename is addressed by the record's sis id and account user id and sent
                    // to the HEADOFFICE module with the trimmed new name.
                    nrm.setSisId(dr.getSis_id());
                    nrm.setUserId(dr.getAccountUserId());
                    nrm.setMsg_key("ChangeAccNameSelfie");
                    nrm.setNewName(dialog.getValueField().getText().trim());
                    nrm.setModuleName("HEADOFFICE");
                    messageSender.send(nrm);
                    dialog.closeDialog();
                    return;
                } else {
                    MessageDialogs.showError(dialog, "Error in sending new Name.");
                }
            }
            if ((getModifyType() != null) && ((getModifyType().trim().equals("ChangePReceivingDate")) || (getModifyType().trim().equals("ChangeSReceivingDate")))) {
                // An empty or missing selection returns without a message and leaves the dialog
                // open.
                if ((this.selectedItems == null) || (this.selectedItems.isEmpty())) {
                    return;
                }
                MultiFlagRequest mO = new MultiFlagRequest();
                // collectReceivingIds fills the id list. It can also refuse a purchase date
                // earlier than an invoice date, which likewise keeps the dialog open.
                if (!(collectReceivingIds(mO)))
                    return;
                // The "S" or "P" marker tells the shared ChangeReceivingDate request which kind of
                // entry the ids belong to.
                if (getModifyType().trim().equals("ChangeSReceivingDate")) {
                    mO.setValueText("S");
                } else if (getModifyType().trim().equals("ChangePReceivingDate")) {
                    mO.setValueText("P");
                }
                mO.setRequestCode(785L);
                mO.setModifyType("ChangeReceivingDate");
                mO.setDate(ClientUtils.toServerDate(dialog.getDateField().getDate()));
                messageSender.send(mO);
                dialog.closeDialog();
                return;
            }
            // The MA variants use the same request as the plain receiving-date modes, but
            // collectReceivingIds gathers parent entry ids from TransactionLine rows and checks no
            // dates.
            if ((getModifyType() != null) && ((getModifyType().trim().equals("ChangePReceivingDateMA")) || (getModifyType().trim().equals("ChangeSReceivingDateMA")))) {
                if ((this.selectedItems == null) || (this.selectedItems.isEmpty())) {
                    return;
                }
                MultiFlagRequest mO = new MultiFlagRequest();
                if (!(collectReceivingIds(mO)))
                    return;
                if (getModifyType().trim().equals("ChangeSReceivingDateMA")) {
                    mO.setValueText("S");
                } else if (getModifyType().trim().equals("ChangePReceivingDateMA")) {
                    mO.setValueText("P");
                }
                mO.setRequestCode(785L);
                mO.setModifyType("ChangeReceivingDate");
                mO.setDate(ClientUtils.toServerDate(dialog.getDateField().getDate()));
                messageSender.send(mO);
                dialog.closeDialog();
                return;
            }
            if ((modifyType != null) && (modifyType.trim().equals("DiscAmtChange"))) {
                try {
                    MultiFlagRequest mfr = new MultiFlagRequest();
                    // The raw text, sign included, is sent for the whole selection. Exceptions are
                    // printed and leave the dialog open.
                    mfr.setValueText(dialog.getValueField().getText());
                    mfr.setItems(this.selectedItems);
                    mfr.setModifyType(modifyType);
                    mfr.setRequestCode(748L);
                    messageSender.send(mfr);
                    dialog.closeDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            if ((getModifyType() != null) && ((getModifyType().trim().equals("Modify Comments")))) {
                // Only a completely empty field triggers the confirmation. Text made only of
                // spaces skips it and is then sent trimmed to empty.
                if (dialog.getValueField().getText().isEmpty()) {
                    int optionSelected = MessageDialogs.showConfirm((Component) dialog,
                        (Object) "Enter the Blank Comments Delete the Comments\n Do you want to continue"
                        , "Comment");
                    if (optionSelected == 1) {
                        return;
                    }
                }
                MultiFlagRequest mfr = new MultiFlagRequest();
                mfr.setRequestCode(785L);
                mfr.setModifyType("ChangeItemComment");
                mfr.setItems(this.selectedItems);
                mfr.setValueText(dialog.getValueField().getText().trim());
                messageSender.send(mfr);
                dialog.closeDialog();
                return;
            }
            if ((getModifyType() != null) && ((getModifyType().trim().equals("Modify Ledger Comments")))) {
                LedgerAccount mO = new LedgerAccount();
                // Ledger comments are sent trimmed, with the ChangeLedgerComments request type,
                // and blank text needs no confirmation.
                mO.setValueText(dialog.getValueField().getText().trim());
                mO.setItems(this.selectedItems);
                mO.setRequestType("ChangeLedgerComments");
                messageSender.send((Message) mO);
                dialog.closeDialog();
                return;
            }
            if ((getModifyType() != null) && ((getModifyType().trim().equals("Modify Ledger Location")))) {
                String[] loc = dialog.getValueField().getText().split(",");
                // The location must be exactly "lat,lon" with 4 to 6 digits after each decimal
                // point, for example "12.3456,77.654321". Input with no dot or no comma is rejected
                // too, and an empty field takes the "0,0" default below.
                boolean invalid;
                // For example, "12.34,77.6543" fails because the first part has only two decimals,
                // and "12.3456" alone fails because there is no second part to index.
                try {
                    invalid = (loc.length > 2) || (loc[0].split("\\.")[1].length() < 4) || (loc[0].split("\\.")[1].length() > 6)
                            || (loc[1].split("\\.")[1].length() < 4) || (loc[1].split("\\.")[1].length() > 6);
                } catch (ArrayIndexOutOfBoundsException ex) {
                    invalid = true;
                }
                // Validation is skipped only for an empty field. A field holding only spaces is
                // validated and rejected.
                if (!dialog.getValueField().getText().isEmpty() && invalid) {
                    MessageDialogs.showError(dialog, "Enter a valid location. \n Decimal Places between 4 - 6.");
                    return;
                }
                LedgerAccount mO = new LedgerAccount();
                mO.setValueText(dialog.getValueField().getText().isEmpty() ? "0,0" : dialog.getValueField().getText().trim());
                mO.setItems(this.selectedItems);
                mO.setRequestType("ChangeLedgerLocation");
                messageSender.send((Message) mO);
                dialog.closeDialog();
                return;
            }
            if ((modifyType != null) && (modifyType.trim().equals("ITSTranChange"))) {
                try {
                    MultiFlagRequest mfr = new MultiFlagRequest();
                    Vector v = new Vector();
                    // The first character is taken as the operator and the rest as the magnitude,
                    // so "+5", "-5", "=5" and "%5" all give 5.
                    BigDecimal value = new BigDecimal(dialog.getValueField().getText().substring(1)).abs();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        // Each selected AccountEntry is cloned, and its newValue is treated as the
                        // current rate being adjusted.
                        AccountEntry ed = ((AccountEntry) ((AccountEntry) selectedItems.elementAt(i)).clone());
                        if (dialog.getValueField().getText().startsWith("=")) {
                            ed.setNewValue(value);
                        } else if (dialog.getValueField().getText().startsWith("+")) {
                            // For example, "+5" on a rate of 100 gives 105, while "-120" gives
                            // -20, which the check below rejects.
                            ed.setNewValue(value.add(ed.getNewValue()));
                        } else if (dialog.getValueField().getText().startsWith("-")) {
                            ed.setNewValue((ed.getNewValue()).subtract(value));
                        } else if (dialog.getValueField().getText().startsWith("%")) {
                            // "%" raises the current rate by a percentage rounded to whole units
                            // with HALF_EVEN. For example, "%10" on 125 adds 12.5, which rounds to
                            // 12, giving 137.
                            BigDecimal invRate = ValueFormatter.orZero(ed.getNewValue());
                            ed.setNewValue(ValueFormatter.orZero(invRate.add(
                                    ((ValueFormatter.orZero(value)).divide(new BigDecimal("100"))).multiply(invRate).setScale(0, RoundingMode.HALF_EVEN))));
                        }
                        // A single item that would go negative aborts the whole batch before
                        // anything is sent, so no partial update is ever sent.
                        if (-1 == ValueFormatter.compare(ed.getNewValue(), null)) {
                            MessageDialogs.showError(dialog, "This value can not be processed because \n it will change tran rate negative.");
                            return;
                        }
                        // Entries are only collected at this point. Nothing is sent until every
                        // item has passed the negative check.
                        v.add(ed);
                    }
                    mfr.setItems(v);
                    mfr.setModifyType(modifyType);
                    mfr.setRequestCode(748L);
                    messageSender.send(mfr);
                    dialog.closeDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            if ((modifyType != null) && (modifyType.trim().equals("Accept"))) {
                AcceptRequest mO = new AcceptRequest();
                mO.setItems(this.selectedItems);
                mO.setFlag("T");
                // The acceptance date, converted to server form, goes in the fy_from_date field.
                // Accept sends the SAccept type and pur_Accept sends PAccept.
                mO.setFy_from_date(ClientUtils.toServerDate(dialog.getDateField().getDate()));
                mO.setRequestType("SAccept");
                messageSender.send(mO);
                dialog.closeDialog();
                return;
            }
            if ((modifyType != null) && (modifyType.trim().equals("pur_Accept"))) {
                AcceptRequest mO = new AcceptRequest();
                mO.setItems(this.selectedItems);
                mO.setFlag("T");
                mO.setFy_from_date(ClientUtils.toServerDate(dialog.getDateField().getDate()));
                mO.setRequestType("PAccept");
                messageSender.send(mO);
                dialog.closeDialog();
                return;
            }
            if ((modifyType != null) && (modifyType.trim().equals("Modify_Remarks"))) {
                MultiFlagRequest mfr = new MultiFlagRequest();
                // The text is sent untrimmed and may be blank. There is no check or confirmation
                // in this mode.
                mfr.setValueText(dialog.getValueField().getText());
                mfr.setItems(this.selectedItems);
                mfr.setModuleName("FIN");
                mfr.setRequestCode(785L);
                mfr.setModifyType("ChangeSaleTranRemarks");
                messageSender.send(mfr);
                dialog.closeDialog();
                return;
            }
            if ((modifyType != null) &&
                    ((modifyType.trim().equals("MODIFY_SR_CHALLAN_NO")) ||
                            (modifyType.trim().equals("MODIFY_PR_CHALLAN_NO")) ||
                            (modifyType.trim().equals("MODIFY_SALE_CHALLAN_NO")) ||
                            (modifyType.trim().equals("MODIFY_PUR_CHALLAN_NO")))) {
                FlagRequest mfr = new FlagRequest();
                // FlagRequest carries the typed value untrimmed, and the mode string itself
                // becomes the request type.
                mfr.setValue(dialog.getValueField().getText());
                // The selection here holds raw Long ids, and only the first one is used.
                mfr.setId(((Long) this.selectedItems.elementAt(0)).longValue());
                mfr.setRequestType(modifyType);
                mfr.setModuleName("FIN");
                messageSender.send(mfr);
                dialog.closeDialog();
                return;
            }
            if ((modifyType != null) && ((modifyType.trim().equals("MODIFY_SR_DEBIT_NOTE")))) {
                FlagRequest mfr = new FlagRequest();
                // Like the challan modes, the debit note is sent for the first selected Long id
                // only.
                mfr.setValue(dialog.getValueField().getText());
                mfr.setId(((Long) this.selectedItems.elementAt(0)).longValue());
                mfr.setRequestType("MODIFY_SR_DEBIT_NOTE");
                mfr.setModuleName("FIN");
                messageSender.send(mfr);
                dialog.closeDialog();
                return;
            }
            if ((modifyType != null) && ((modifyType.trim().equals("ModifyCammisionBalanve") ||
                    (modifyType.trim().equals("ModifyCommisionBalance_Pur"))))) {
                MultiFlagRequest mfr = new MultiFlagRequest();
                mfr.setRequestCode(1225L);
                mfr.setModifyType(modifyType);
                mfr.setItems(selectedItems);
                // The balance is parsed with the shared formatter, and the whole selection is sent
                // with the mode as the modify type.
                mfr.setDecimalValue(decimalHelper.toDecimal(dialog.getValueField().getText()));
                messageSender.send(mfr);
                dialog.closeDialog();
                return;
            }
            if (modifyType != null && modifyType.trim().equals("MODIFY_INV_DATE")) {
                DetailRequest dr = new DetailRequest();
                dr.setDate(ClientUtils.toServerDate(dialog.getDateField().getDate()));
                // Only the first selected invoice's id is sent, together with the new date, under
                // UPDATE_ECR_DATE.
                dr.setId(((InvoiceRecord) this.selectedItems.elementAt(0)).getId());
                dr.setRequestType("UPDATE_ECR_DATE");
                dr.setModuleName("FIN");
                messageSender.send(dr);
                dialog.closeDialog();
                return;
            }
            if (modifyType != null && modifyType.trim().equals("MODIFY_COMMENTS")) {
                MultiFlagRequest mfr = new MultiFlagRequest();
                mfr.setValueText(dialog.getValueField().getText());
                mfr.setItems(this.selectedItems);
                // Stock audit remarks are sent untrimmed for the whole selection to the WH module
                // under a message key.
                mfr.setMsg_key("UPDATE_STOCK_AUDIT_REMARKS");
                mfr.setModuleName("WH");
                messageSender.send(mfr);
                dialog.closeDialog();
                return;
            }
            if (modifyType != null && modifyType.trim().equals("MODIFY_STOCK_AUDIT_TRAN_QTY")) {
                MultiFlagRequest mfr = new MultiFlagRequest();
                // The first audit line's id goes in the long slot and the parsed quantity in the
                // decimal slot.
                mfr.setLongValue(((StockAuditTran) this.selectedItems.elementAt(0)).getId());
                mfr.setDecimalValue(decimalHelper.toDecimal(dialog.getValueField().getText()));
                mfr.setMsg_key("MODIFY_STOCK_AUDIT_TRAN_QTY");
                mfr.setModuleName("WH");
                messageSender.send(mfr);
                dialog.closeDialog();
                return;
            }
        }
    }

    /**
     * Recomputes the voucher total and each entry's narration. It does nothing in other modes, and
     * every call applies the round-off again to the amounts already stored.
     */
    public final void refreshTotals() {
        if (isVoucherType())
            updateAmounts();
    }

    /**
     * Walks the TdsEntry selection. It adjusts each amount by the chosen round-off, adds the
     * results into the amount field and sets each entry's narration. Any exception is swallowed,
     * so entries processed before the failure keep their changes and the total is not shown.
     */
    private void updateAmounts() {
        try {
            // The running total starts at zero, parsed through the shared formatter.
            BigDecimal amount = decimalHelper.toDecimal("0");
            // Each entry's amount is adjusted in place by the selected round-off, so calling this
            // again rounds the already rounded amounts. The total shown is the sum of the adjusted
            // amounts.
            for (TdsEntry ed : (Vector<TdsEntry>) selectedItems) {
                // With no round-off selected, the amounts are summed unchanged.
                if (dialog.getRoundOffCombo().getSelectedValue() != null) {
                    BigDecimal amt = ed.getAmount();
                    RoundOffHelper.getInstance();
                    amt = amt.add((BillCalculator.getInstance()).roundOffDifference(RoundOffHelper.toRoundOffValue(dialog.getRoundOffCombo().getSelectedValue()), ed.getAmount()));
                    ed.setAmount(amt);
                }
                // Each addition is passed through the default AdcNumberFormatter's setAmount, and
                // the running total is passed through it again.
                BigDecimal sum = amount.add(AdcNumberFormatter
                        .getDefault().setAmount(ed.getAmount()));
                amount = AdcNumberFormatter.getDefault().setAmount(sum);
                // TCS entries take the typed narration, and the other voucher types get the
                // generated prefix followed by the gross amount.
                if (modifyType != null && modifyType.trim().equals("TCS_Voucher"))
                    ed.setOldName(dialog.getValueField().getText());
                else
                    ed.setOldName(buildVoucherPrefix() + ed.getGrossAmount());
            }
            // The amount field shows the final total as text. It is only set when the whole loop
            // completes without an exception.
            dialog.getAmountField().setText(String.valueOf(amount));
        } catch (Exception ignored) {
        }
    }

    /**
     * The five voucher modes that show the round-off and amount rows and take the date-checked
     * voucher path in submit.
     */
    private boolean isVoucherType() {
        return modifyType != null &&
                (modifyType.trim().equals("TDS_Voucher") ||
                        modifyType.trim().equals("TDS_Voucher_D_AND_G") ||
                        modifyType.trim().equals("TCS_Voucher") ||
                        modifyType.trim().equals("ESI_Voucher") ||
                        modifyType.trim().equals("PF_Voucher"));
    }

    /**
     * Returns the mode untrimmed. Callers trim before comparing.
     */
    private String getModifyType() {
        return modifyType;
    }

    // ================== Data setters ==================

    /** Other name of setupDialog (004 ItemListReport's item value actions: ITranChange, Reorder, MaxLevel, Modify Comments, IPackChange, MOQLEVEL). */
    public final void setAction(String modifyStyle) {
        setupDialog(modifyStyle);
    }

    /** Other name of setSelectedItems (004 ItemListReport). */
    public final void setData(Vector selectedItems) {
        setSelectedItems(selectedItems);
    }

    /** Other name of setSelectedItems (004 OrderReport's remarks change: the selected orders, before setAction ChangeSOMastRemarks/ChangePOMastRemarks prefills from the first). */
    public final void setOrders(Vector orders) {
        setSelectedItems(orders);
    }

    /**
     * Needed before setupDialog in the PBillM and JBillM modes, which read its bill number there.
     */
    public final void setSourceEntry(PurchaseEntry sourceEntry) {
        this.sourceEntry = sourceEntry;
    }

    public final void setSourceSet(TaggedEntry sourceSet) {
        this.sourceSet = sourceSet;
    }

    /**
     * Replaces the selection. Call it before setupDialog in modes that prefill from the selection,
     * and after it in ledger-location mode. A null argument throws on the clone.
     */
    public final void setSelectedItems(Vector selectedItems) {
        // Only the outer vector is cloned. The elements are shared with the caller.
        this.selectedItems = (Vector) selectedItems.clone();
        // For ledger location, the field is prefilled from the first selected ledger id, so the
        // modify type must already be set before this call.
        if ((modifyType != null && modifyType.trim().equals("Modify Ledger Location"))) {
            // Looks up the ledger by the first selected id and copies its stored old name into the
            // field. If no ledger is found, the field is left as it was.
            LedgerAccount lo = messageSender.findLedger((Long) selectedItems.firstElement());
            if (lo != null)
                dialog.getValueField().setText(lo.getOldName());
        }
    }

    /**
     * Turns the selection into a list of Long ids in mO for the receiving-date modes. It returns
     * false only when a purchase entry fails the date check, after showing an error. For any other
     * mode the list stays empty.
     */
    private boolean collectReceivingIds(MultiFlagRequest mO) {
        Vector<Long> selectedItemsId = new Vector<Long>();
        if (modifyType.trim().equals("ChangePReceivingDate")) {
            for (int i = 0; i < selectedItems.size(); i++) {
                PurchaseEntry ed = (PurchaseEntry) selectedItems.elementAt(i);
                selectedItemsId.add(ed.getId());
                // Purchase receiving dates earlier than an invoice date are rejected, and one bad
                // entry stops the whole batch.
                if (ValueFormatter.compareDates(ed.getInvoiceDate(), dialog.getDateField().getDate()) < 0) {
                    MessageDialogs.showError(dialog, "Receiving Date is less than Invoice Date");
                    return false;
                }
            }
        } else if (modifyType.trim().equals("ChangeSReceivingDate")) {
            for (int i = 0; i < selectedItems.size(); i++) {
                // Sale entries are converted to ids without any date check.
                SaleEntry item = (SaleEntry) selectedItems.elementAt(i);
                selectedItemsId.add(item.getId());
            }
        } else if (modifyType.trim().equals("ChangePReceivingDateMA") || modifyType.trim().equals("ChangeSReceivingDateMA")) {
            for (int i = 0; i < selectedItems.size(); i++) {
                // The MA variants send the parent entry ids of the transaction lines, not the line
                // ids.
                TransactionLine item = (TransactionLine) selectedItems.elementAt(i);
                selectedItemsId.add(item.getEntryId());
            }
        }
        // The request's items are replaced by the id list. The caller then sets the S or P marker,
        // the date and the request code.
        mO.setItems(selectedItemsId);
        return true;
    }

    /**
     * Must be called before setupDialog in the voucher and sale master remark modes, which read
     * the narration there.
     */
    public final void setNarration(String narration) {
        this.narration = narration;
    }

    /**
     * A value of zero or below leaves the stored deduction line's amounts unchanged.
     */
    public final void setTdsAmount(long tdsAmount) {
        this.tdsAmount = tdsAmount;
    }

    /**
     * Builds the start of a voucher narration from a tax label, the first entry's party name and "
     * on Amount ". The caller appends an amount or the narration. Modes other than the five
     * voucher types get an empty string.
     */
    private String buildVoucherPrefix() {
        AddressFormatter.getInstance();
        // The party is taken from the first selected entry only, so this assumes the selection is
        // non-empty and made of TdsEntry items.
        String partyName = AddressFormatter.getPartyName(((TdsEntry) selectedItems.firstElement()).getPartyId(), null);
        switch (modifyType.trim()) {
            case "TDS_Voucher":
            case "TDS_Voucher_D_AND_G":
                // Both TDS modes share the same wording, with the label passed through the
                // Translator.
                return Translator.getInstance().getLabel("TDS") + " Deducted For " + partyName + " on Amount ";
            case "TCS_Voucher":
                return Translator.getInstance().getLabel("TCS") + " Genrated For " + partyName + " on Amount ";
            case "ESI_Voucher":
                // ESI is the only label written literally rather than looked up through the
                // Translator.
                return "ESI Deducted For " + partyName + " on Amount ";
            case "PF_Voucher":
                return Translator.getInstance().getLabel("PF") + " Deducted For " + partyName + " on Amount ";
            default:
                return "";
        }
    }

    /** = setNarration (004 sale register: the remarks "ChangeSaleMastRemarks" shows first). */
    public final void setDefaultText(String text) {
        setNarration(text);
    }
}
