/*
 * Drives one reusable detail-entry dialog whose visible fields, labels and submit action depend on
 * a mode string, and turns what the user types into requests for the application context. Callers
 * get the single instance, call configureForMode to reset and show the fields for a mode, then
 * populateFromItems to store the selected rows and prefill fields. The dialog calls submit back
 * through DetailInputController. A TransportGrRequest or OtpVerificationRequest handed in with
 * setPendingMessage feeds the goods-information and OTP modes. The mode, the selection and the
 * pending message stay on the shared instance between uses.
 */
package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.daltavo.finance.GoodsInformationDialog;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.DetailInputDialog;
import com.as.common.Message;
import com.as.common.PhoneValidator;
import com.as.common.PurchaseEntry;
import com.as.common.SaleEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.OtpVerificationRequest;
import com.as.common.messages.TransportGrRequest;
import com.lanriza.ItemStickerPrinter;
import com.as.interfaces.DetailInputController;
import com.as.interfaces.SaleResultListener;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Kept as a lazily created singleton, so the same dialog and the same fields serve each use until
 * clearInstance drops the reference.
 */
public final class ScreenNavigator implements DetailInputController {

    private final AppContext appContext;
    /**
     * Amount parser taken from the client data cache's menu state; it reads field text into
     * BigDecimal for commission balance, gross weight and the Touch_Sale difference.
     */
    private final com.as.client.asui.common.ValueFormatter amountHelper;
    private final DetailInputDialog view;
    /**
     * Set by configureForMode; submit, populateFromItems and refreshTotals all branch on it, so it
     * must be set before any of them runs.
     */
    private String mode;
    private static ScreenNavigator instance = null;
    /**
     * Rows chosen by the caller: SaleEntry or PurchaseEntry for delivery modes and LedgerAccount
     * for Rename_Account. For flag, description and sticker modes they are passed on unchanged as
     * items.
     */
    private Vector selectedItems;
    /**
     * Set through setPendingMessage. GOODS_INFORMATION reads and updates a TransportGrRequest
     * here, and OTP_ENTER completes an OtpVerificationRequest; both branches ignore any other
     * type.
     */
    private Message pendingMessage;

    /**
     * Builds the navigator, and with it the dialog, only while the static field is null; later
     * calls return the same object until clearInstance resets it.
     */
    public static ScreenNavigator getInstance() {
        if (instance == null) {
            instance = new ScreenNavigator(AppContext.getInstance());
        }
        return instance;
    }

    private ScreenNavigator(final AppContext appContext) {
        this.appContext = appContext;
        this.amountHelper = ClientDataCache.getInstance().getMenuState();
        // The handler creates the dialog with this object as its controller, which is how the
        // dialog's submit action reaches submit below.
        this.view = appContext.getHandler().createDetailDialog(this);
        // Centering uses the dialog's size before it is shown; configureForMode later packs and
        // shows it again with the fields for its mode.
        this.view.setLocation(ClientUtils.centerInScreen(this.view.getSize()));
        this.view.setVisible(true);
    }

    /**
     * Resets the shared dialog to a baseline and then shows only the inputs for the new mode, so
     * fields left visible by a previous mode do not carry over. The name label and name field are
     * not part of the reset and keep their earlier visibility.
     */
    public final void configureForMode(final String mode) {
        this.mode = mode;

        view.getNumberLabel().setVisible(false);
        view.getNumberField().setVisible(false);
        view.getDetailLabel().setVisible(false);
        view.getDetailField().setVisible(false);
        view.getDateLabel().setVisible(false);
        view.getDatePicker().setVisible(false);
        view.getNoDateCheckBox().setVisible(false);
        view.getWayNoLabel().setVisible(false);
        view.getRemarkField().setVisible(false);
        view.getAmountLabel().setVisible(false);
        view.getAmountField().setVisible(false);
        view.getRateLabel().setVisible(false);
        view.getRateField().setVisible(false);
        view.getQuantityLabel().setVisible(false);
        view.getQuantityField().setVisible(false);

        view.getBalanceLabel().setVisible(false);
        view.getBalanceField().setVisible(false);
        view.getWeightLabel().setVisible(false);
        view.getWeightField().setVisible(false);
        view.getReferenceField().setVisible(false);
        // The name field is made editable on every call because it is the main input for most
        // modes.
        view.getNameField().setEditable(true);
        view.getReferenceLabel().setVisible(false);

        // Trimming lets a mode with surrounding spaces still match here. Modes without a case,
        // such as Change_Trade, printStickers or Rename_Account, are left with the name field as
        // their only input.
        switch (this.mode.trim()) {
            case "DMode":
            case "DMode_SINGLE":
            case "DMode_despatch":
            case "DMode_Pur":
            case "Multi_DMode_Pur":
            case "DMode_PR":
                // Delivery modes show the name, number, detail and remark inputs and the date
                // picker with its no-date checkbox. The way-number label reads E Way No. in these
                // modes.
                view.getDateLabel().setVisible(true);
                view.getNumberLabel().setVisible(true);
                view.getDetailLabel().setVisible(true);
                view.getNameLabel().setVisible(true);
                view.getWayNoLabel().setVisible(true);
                view.getWayNoLabel().setText("E Way No.      ");
                view.getNumberField().setVisible(true);
                view.getDetailField().setVisible(true);
                view.getDatePicker().setVisible(true);
                view.getNoDateCheckBox().setVisible(true);
                view.getRemarkField().setVisible(true);
                // Only DMode_SINGLE adds the balance input (labelled Com Bal.), the weight input
                // and the reference input, and submit reads those three only in that mode.
                if (mode.trim().equals("DMode_SINGLE")) {
                    view.getBalanceLabel().setVisible(true);
                    view.getBalanceLabel().setText("Com Bal.");
                    view.getWeightLabel().setVisible(true);
                    view.getReferenceLabel().setVisible(true);
                    view.getBalanceField().setVisible(true);
                    view.adjustSingleLayout();
                    view.getWeightField().setVisible(true);
                    view.getReferenceField().setVisible(true);
                }
                view.getContentPanel().setBorder(AppContext.createTitledBorder("Delivery Mode Dialog"));
                view.setTitle("Delivery Mode Details:www.bookkeeper.example");
                break;

            // OTP mode clears the name field and focuses it, so the code is typed fresh each time
            // the dialog opens.
            case "OTP_ENTER": {
                view.getNameLabel().setVisible(true);
                view.getNameLabel().setText("Enter OTP");
                view.getNameField().setVisible(true);
                view.getNameField().setText("");
                view.getContentPanel().setBorder(AppContext.createTitledBorder("Enter OTP Dialog"));
                view.setTitle("OTP Dialog:www.bookkeeper.example");
                view.compactLayout();
                view.getNameField().requestFocus();
                break;
            }

            // Reuses the generic inputs under new labels. The name field holds delivery terms, the
            // number field commission balance, the detail field vehicle number and the balance
            // field payment terms. The weight field holds gross weight, and remark and reference
            // keep their own meaning. Submit writes them back in the same mapping, and the date
            // inputs stay hidden.
            case "GOODS_INFORMATION": {
                view.getContentPanel().setBorder(AppContext.createTitledBorder("Enter other Detail Dialog"));
                view.setTitle("Other Detail Dialog:www.bookkeeper.example");
                view.getDateLabel().setVisible(false);
                view.getNoDateCheckBox().setVisible(false);
                view.getNumberLabel().setVisible(true);
                view.getNumberLabel().setText("Comm. Bal");
                view.getDetailLabel().setVisible(true);
                view.getNameLabel().setVisible(true);
                view.getNameLabel().setText("Delivery Terms");
                view.getWayNoLabel().setVisible(true);
                view.getWeightLabel().setVisible(true);
                view.getReferenceLabel().setVisible(true);
                view.getBalanceLabel().setVisible(true);
                view.getBalanceLabel().setText("Payment Terms");

                view.getWayNoLabel().setText("Way Form No.");
                view.getWeightLabel().setText("Weight Gross");

                view.getReferenceLabel().setVisible(true);
                view.getNumberField().setVisible(true);
                // This default stays only when no TransportGrRequest is pending; otherwise the
                // pending request's commission balance replaces it below.
                view.getNumberField().setText("0.00");
                view.getReferenceField().setVisible(true);
                view.getDetailField().setVisible(true);
                view.getDatePicker().setVisible(false);
                view.getRemarkField().setVisible(true);
                view.getWeightField().setVisible(true);
                view.getBalanceField().setVisible(true);

                // Prefill works only if setPendingMessage ran before this call. instanceof is
                // false for null, so with no message the fields keep the values set above.
                if (this.pendingMessage instanceof TransportGrRequest) {
                    TransportGrRequest goods = (TransportGrRequest) this.pendingMessage;
                    if (goods != null) {
                        view.getNameField().setText(goods.getDeliveryTerms());
                        // Amounts are formatted with AdcNumberFormatter for display, and submit
                        // parses them back with amountHelper.
                        view.getNumberField().setText(AdcNumberFormatter.getDefault().setAmount(goods.getCommissionBalance()).toString());
                        view.getDetailField().setText(goods.getVehicleNumber());
                        view.getRemarkField().setText(goods.getRemark());
                        view.getBalanceField().setText(goods.getPaymentTerms());
                        view.getWeightField().setText(AdcNumberFormatter.getDefault().setAmount(goods.getGrossWeight()).toString());
                        view.getReferenceField().setText(goods.getReference());
                    }
                }
                break;
            }

            default:
                break;
        }
        // Packing after the visibility changes sizes the dialog to the fields now shown.
        view.pack();
        view.setVisible(true);
    }

    /**
     * Dispatches on the mode in a fixed order: delivery modes first, then OTP, then shared
     * name-field checks, then the remaining named modes, and finally a generic MultiFlagRequest
     * for any other mode. Each successful branch closes the dialog. A failed check shows a message
     * and returns, leaving the dialog open.
     */
    @Override
    public final void submit() {
        // DMode, DMode_SINGLE and DMode_despatch share this path. One selected sale updates that
        // voucher and several become a Multi_DMode batch. With no selection nothing is sent and
        // the dialog stays open.
        if ((this.mode != null && this.mode.trim().equals("DMode")) || this.mode.trim().equals("DMode_SINGLE") || this.mode.trim().equals("DMode_despatch")) {

            if (this.selectedItems != null && this.selectedItems.size() == 1) {
                final SaleEntry entry = (SaleEntry) this.selectedItems.elementAt(0);
                final TransportGrRequest tgrRequest = new TransportGrRequest();
                // The name field gives the transporter, the number field the GR number and the
                // detail field the vehicle. The remark text goes into the old-name slot.
                tgrRequest.setTransporter(view.getNameField().getText().trim());
                tgrRequest.setGrNumber(view.getNumberField().getText().trim());
                tgrRequest.setVehicleNumber(view.getDetailField().getText().trim());
                tgrRequest.setVoucherId(entry.getId());
                tgrRequest.setOldName(view.getRemarkField().getText().trim());

                // Extras read only in DMode_SINGLE: the reference as typed without trimming, the
                // commission balance parsed from the balance field, and the weight as raw text.
                if (this.mode.trim().equals("DMode_SINGLE")) {
                    tgrRequest.setReference(view.getReferenceField().getText());
                    tgrRequest.setCommissionBalance(amountHelper.parseAmount(view.getBalanceField().getText()));
                    tgrRequest.setWeight(view.getWeightField().getText());
                }

                // A ticked no-date checkbox sends a null delivery date; otherwise the picker's
                // text is parsed into the date.
                if (!view.getNoDateCheckBox().isSelected()) {
                    tgrRequest.setDeliveryDate(ValueFormatter.parseValue(view.getDatePicker().getDateText()));
                } else {
                    tgrRequest.setDeliveryDate((java.sql.Date) null);
                }
                // DMode_despatch is sent with request type DMode, while the message key below
                // carries the mode string unchanged.
                if (this.mode.trim().equals("DMode_SINGLE")) {
                    tgrRequest.setRequestType("DMode_SINGLE");
                } else {
                    tgrRequest.setRequestType("DMode");
                }

                tgrRequest.setMsg_key(this.mode);
                // Looks up the sale's ledger for the customer's mobile and contact name. If the
                // mobile fails validation against the company's country code, an error is shown
                // and nothing is sent.
                final LedgerAccount ledger = appContext.getMessageById(entry.getLedgerId());
                if (!PhoneValidator.isValidMobile(ledger.getMobile(), ClientDataCache.getInstance().getCompanyProfile().getCountryCode())) {
                    MessageDialogs.showError(null, "Ledger Mobile Number is not valid.");
                    return;
                }
                // SMS parameters come in this order: the mobile, and the bill number formatted
                // from its series and number. Next comes the contact name, or Customer when it is
                // absent. Last is the entry's stored transporter with a space and its GR number
                // appended when present, so transporter X with GR 42 gives "X 42". These values
                // come from the entry, not from the text just typed.
                tgrRequest.setSmsParams(new String[]{ledger.getMobile(), ValueFormatter.formatBillNumber(entry.getBillSeries(), entry.getBillNumber(), false), ledger.getContactName() != null ? ledger.getContactName() : "Customer", entry.getTransporter() + (entry.getGrNumber() == null ? "" : (" " + entry.getGrNumber()))});
                appContext.handleResponse(tgrRequest);
                view.closeDialog();

            } else {
                // The batch path copies every selected row into a new vector sent as the vouchers.
                // It sets no voucher id and no SMS parameters, makes no mobile check, and does not
                // read the DMode_SINGLE extras.
                if (this.selectedItems != null && this.selectedItems.size() > 1) {
                    final Vector toMessage = new Vector();
                    for (int i = 0; i < this.selectedItems.size(); i++) {
                        toMessage.add((SaleEntry) this.selectedItems.elementAt(i));
                    }
                    final TransportGrRequest tgrRequest = new TransportGrRequest();
                    tgrRequest.setTransporter(view.getNameField().getText().trim());
                    tgrRequest.setGrNumber(view.getNumberField().getText().trim());
                    tgrRequest.setVehicleNumber(view.getDetailField().getText().trim());
                    tgrRequest.setOldName(view.getRemarkField().getText().trim());
                    if (!view.getNoDateCheckBox().isSelected()) {
                        tgrRequest.setDeliveryDate(ValueFormatter.parseValue(view.getDatePicker().getDateText()));
                    } else {
                        tgrRequest.setDeliveryDate((java.sql.Date) null);
                    }
                    tgrRequest.setVouchers(toMessage);
                    tgrRequest.setRequestType("Multi_DMode");
                    tgrRequest.setMsg_key(this.mode);
                    appContext.handleResponse(tgrRequest);
                    view.closeDialog();
                }
            }

        } else if (mode.trim().equals("DMode_PR")) {
            // Takes the first selected purchase without checking the selection size. It sets no
            // delivery date and skips the mobile validation used for sales. The SMS mobile is the
            // first nine characters of the ledger mobile, or null when there is none.
            final PurchaseEntry entry = (PurchaseEntry) this.selectedItems.elementAt(0);
            final TransportGrRequest tgrRequest = new TransportGrRequest();
            tgrRequest.setTransporter(view.getNameField().getText().trim());
            tgrRequest.setGrNumber(view.getNumberField().getText().trim());
            tgrRequest.setVehicleNumber(view.getDetailField().getText().trim());
            tgrRequest.setVoucherId(entry.getId());
            tgrRequest.setOldName(view.getRemarkField().getText().trim());
            tgrRequest.setRequestType("DMode_PR");
            tgrRequest.setMsg_key(this.mode);
            final LedgerAccount ledger = appContext.getMessageById(entry.getLedgerId());
            tgrRequest.setSmsParams(new String[]{ledger.getMobile() != null ? ledger.getMobile().substring(0, 9) : null, ValueFormatter.formatBillNumber(entry.getBillSeries(), entry.getBillNumber(), false), ledger.getContactName() != null ? ledger.getContactName() : "Customer", entry.getTransporter() + (entry.getGrNumber() == null ? "" : (" " + entry.getGrNumber()))});

            appContext.handleResponse(tgrRequest);
            view.closeDialog();

        } else if (mode.trim().equals("DMode_Pur")) {

            // Same single-or-batch split as the sale path. One purchase gives a DMode_Pur update
            // with SMS parameters built as in DMode_PR. Several give a Multi_DMode batch, and an
            // empty selection sends nothing.
            if (this.selectedItems != null && this.selectedItems.size() == 1) {
                final PurchaseEntry entry = (PurchaseEntry) this.selectedItems.elementAt(0);
                final TransportGrRequest tgrRequest = new TransportGrRequest();
                tgrRequest.setTransporter(view.getNameField().getText().trim());
                tgrRequest.setGrNumber(view.getNumberField().getText().trim());
                tgrRequest.setVehicleNumber(view.getDetailField().getText().trim());
                tgrRequest.setVoucherId(entry.getId());
                tgrRequest.setOldName(view.getRemarkField().getText().trim());
                if (!view.getNoDateCheckBox().isSelected()) {
                    tgrRequest.setDeliveryDate(ValueFormatter.parseValue(view.getDatePicker().getDateText()));
                } else {
                    tgrRequest.setDeliveryDate((java.sql.Date) null);
                }
                tgrRequest.setRequestType("DMode_Pur");
                tgrRequest.setMsg_key(this.mode);
                final LedgerAccount ledger = appContext.getMessageById(entry.getLedgerId());
                tgrRequest.setSmsParams(new String[]{ledger.getMobile() != null ? ledger.getMobile().substring(0, 9) : null, ValueFormatter.formatBillNumber(entry.getBillSeries(), entry.getBillNumber(), false), ledger.getContactName() != null ? ledger.getContactName() : "Customer", entry.getTransporter() + (entry.getGrNumber() == null ? "" : (" " + entry.getGrNumber()))});
                appContext.handleResponse(tgrRequest);
                view.closeDialog();
            } else {
                if (this.selectedItems != null && this.selectedItems.size() > 1) {
                    final Vector toMessage = new Vector();
                    for (int i = 0; i < this.selectedItems.size(); i++) {
                        toMessage.add((SaleEntry) this.selectedItems.elementAt(i));
                    }
                    final TransportGrRequest tgrRequest = new TransportGrRequest();
                    tgrRequest.setTransporter(view.getNameField().getText().trim());
                    tgrRequest.setGrNumber(view.getNumberField().getText().trim());
                    tgrRequest.setVehicleNumber(view.getDetailField().getText().trim());
                    tgrRequest.setOldName(view.getRemarkField().getText().trim());
                    if (!view.getNoDateCheckBox().isSelected()) {
                        tgrRequest.setDeliveryDate(ValueFormatter.parseValue(view.getDatePicker().getDateText()));
                    } else {
                        tgrRequest.setDeliveryDate((java.sql.Date) null);
                    }
                    tgrRequest.setVouchers(toMessage);
                    tgrRequest.setRequestType("Multi_DMode");
                    tgrRequest.setMsg_key(this.mode);
                    appContext.handleResponse(tgrRequest);
                    view.closeDialog();
                }
            }
        } else if (mode.trim().equals("Multi_DMode_Pur")) {
            // Multi_DMode_Pur sends only the purchase ids as vouchers, not the entries, and has no
            // single-row case.
            final Vector toMessage = new Vector();
            for (int i = 0; i < this.selectedItems.size(); i++) {
                final PurchaseEntry entry = (PurchaseEntry) this.selectedItems.elementAt(i);
                toMessage.add(entry.getId());
            }
            final TransportGrRequest tgrRequest = new TransportGrRequest();
            tgrRequest.setTransporter(view.getNameField().getText().trim());
            tgrRequest.setGrNumber(view.getNumberField().getText().trim());
            tgrRequest.setVehicleNumber(view.getDetailField().getText().trim());
            tgrRequest.setOldName(view.getRemarkField().getText().trim());
            if (!view.getNoDateCheckBox().isSelected()) {
                tgrRequest.setDeliveryDate(ValueFormatter.parseValue(view.getDatePicker().getDateText()));
            } else {
                tgrRequest.setDeliveryDate((java.sql.Date) null);
            }
            tgrRequest.setVouchers(toMessage);
            tgrRequest.setRequestType("Multi_DMode_Pur");
            tgrRequest.setMsg_key(this.mode);
            appContext.handleResponse(tgrRequest);
            view.closeDialog();

        } else if (mode.trim().equals("OTP_ENTER")) {

            // Rejects empty input and codes of four characters or fewer, so 1234 is refused and
            // 12345 accepted; the accepted text is sent untrimmed.
            if (view.getNameField().getText() == null || view.getNameField().getText().isEmpty() || view.getNameField().getText().length() <= 4) {
                MessageDialogs.showError(view, "OTP  cannot be left empty or Invalid Length");
                view.getNameField().requestFocus();
                view.getNameField().selectAll();
                return;
            }
            // Without a pending OtpVerificationRequest the length check still passes, but nothing
            // is sent and the dialog stays open.
            if (this.pendingMessage instanceof OtpVerificationRequest) {
                OtpVerificationRequest request = (OtpVerificationRequest) this.pendingMessage;
                if (request != null) {
                    // Completes the pending request in place with type authToken, the typed code
                    // and module FIN, and routes it through handleGstResponse. The dialog is then
                    // disposed rather than closed with closeDialog.
                    request.setRequestType("authToken");
                    request.setOtp(view.getNameField().getText());
                    request.setModuleName("FIN");
                    appContext.handleGstResponse(request);
                    view.dispose();
                }
            }
        } else if (view.getNameField().getText() == null || view.getNameField().getText().isEmpty()) {
            // Only modes not handled above reach this check, so every remaining mode, including
            // Touch_Sale and GOODS_INFORMATION, needs a non-empty name field.
            MessageDialogs.showError(view, "This field cannot be left empty");
            view.getNameField().requestFocus();
            view.getNameField().selectAll();
            return;
        } else if (AppCache2.getInstance().getReservedNames().contains(view.getNameField().getText().trim())) {
            // Any remaining mode refuses a name that, after trimming, is in the reserved-names
            // set.
            MessageDialogs.showError(view, "This name not allowed. Please enter valid name");
            view.getNameField().requestFocus();
            view.getNameField().selectAll();
            return;
        } else if (view.getNameField().getText().trim().isEmpty()) {
            // blank input: nothing to submit
        } else if (this.mode != null && this.mode.equals("Change_Trade")) {
            // The whole selection goes in one request with id 0, the trimmed text as the new value
            // and action Change_Trade_Name.
            final MultiFlagRequest mfr = new MultiFlagRequest();
            mfr.setItems(this.selectedItems);
            mfr.setId((long) 0);
            mfr.setValue(view.getNameField().getText().trim());
            mfr.setAction("Change_Trade_Name");
            appContext.submitRequest((Message) mfr);
            view.closeDialog();
        } else if (this.mode != null && this.mode.equals("Modify Description")) {
            // A LedgerAccount carries the description edit: id 0, the untrimmed text as the
            // description, the selected rows as items and update type desc.
            final LedgerAccount lr = new LedgerAccount();
            lr.setId(0L);
            lr.setDescription(view.getNameField().getText());
            lr.setItems(this.selectedItems);
            lr.setUpdateType("desc");
            appContext.submitRequest((Message) lr);
            view.closeDialog();
        } else if (this.mode != null && (this.mode.equals("printStickers"))) {
            try {
                // The quantity must parse as a whole number above one. Text such as 1, 0, -2 or
                // abc shows the same warning and keeps focus on the field, while 3 passes and
                // prints with a count of 3.
                final int quantity = Integer.parseInt(view.getNameField().getText().trim());
                if (quantity <= 1) {
                    MessageDialogs.showWarning(view, "Please enter the numeric value greater than one");
                    view.getNameField().requestFocus();
                    view.getNameField().selectAll();
                    return;
                }
            } catch (final Exception e) {
                MessageDialogs.showWarning(view, "Please enter the numeric value greater than one");
                view.getNameField().requestFocus();
                view.getNameField().selectAll();
                return;
            }
            // With an empty selection nothing prints and the dialog stays open. The text is parsed
            // a second time for the printer call.
            if (this.selectedItems.size() > 0) {
                (new ItemStickerPrinter()).printStickers(this.selectedItems, Integer.parseInt(view.getNameField().getText().trim()));
                view.closeDialog();
            }
        } else if (mode.equals("Touch_Sale")) {
            // Both the number and the detail field must give ValueFormatter.compare a result above
            // zero against null. Otherwise the failing field is selected and focused and nothing
            // else happens.
            if (ValueFormatter.compare(ValueFormatter.parse(view.getNumberField().getText()), null) <= 0) {
                MessageDialogs.showWarning(view, "Enter Numeric Value");
                view.getNumberField().selectAll();
                view.getNumberField().requestFocus();
                return;
            }
            if (ValueFormatter.compare(ValueFormatter.parse(view.getDetailField().getText()), null) <= 0) {
                MessageDialogs.showWarning(view, "Enter Numeric Value");
                view.getDetailField().selectAll();
                view.getDetailField().requestFocus();
                return;
            }

            // Writes the difference into the detail field before closing, then calls each
            // registered sale listener with a null argument.
            updateDifference();
            view.closeDialog();

            final Enumeration salesDialogs = ClientDataCache.getInstance().getSalesListeners().elements();

            while (salesDialogs.hasMoreElements()) {
                final SaleResultListener sdSale = (SaleResultListener) salesDialogs.nextElement();
                sdSale.salesSucessfullReceived(null);
            }
        } else if (mode.equals("Modify_Password")) {
            // Sends the trimmed text as the value with the mode itself as the action; unlike the
            // other flag requests, no id is set.
            if (view.getNameField().getText() != null && !view.getNameField().getText().isEmpty()) {
                MultiFlagRequest mfr = new MultiFlagRequest();
                mfr.setItems(selectedItems);
                mfr.setValue(view.getNameField().getText().trim());
                mfr.setAction(mode);
                appContext.submitRequest((Message) mfr);
                view.closeDialog();
            } else {
                MessageDialogs.showError(view, "This field cannot be left empty");
                view.getNameField().requestFocus();
                view.getNameField().selectAll();
                return;
            }
        } else if (this.mode.trim().equals("GOODS_INFORMATION")) {

            // Writes the goods details back into the pending request object, with amounts parsed
            // by amountHelper, and hands it to GoodsInformationDialog instead of sending it. The
            // dialog closes even when no TransportGrRequest is pending.
            if (this.pendingMessage instanceof TransportGrRequest) {
                TransportGrRequest goods = (TransportGrRequest) this.pendingMessage;
                if (goods != null) {
                    goods.setDeliveryTerms(view.getNameField().getText());
                    goods.setVehicleNumber(view.getDetailField().getText());
                    goods.setPaymentTerms(view.getBalanceField().getText());
                    goods.setRemark(view.getRemarkField().getText());
                    goods.setGrossWeight(amountHelper.parseAmount(view.getWeightField().getText()));
                    goods.setReference(view.getReferenceField().getText().trim());
                    goods.setCommissionBalance(amountHelper.parseAmount(view.getNumberField().getText()));
                    GoodsInformationDialog goodInfo = GoodsInformationDialog.getInstance(this.appContext);
                    goodInfo.setCurrentRequest(goods);
                }
            }
            view.closeDialog();
        } else {
            // Any other mode, Rename_Account among them, is forwarded as a MultiFlagRequest whose
            // action is the mode string, whose value is the untrimmed name text and whose id is 0.
            final MultiFlagRequest mfr = new MultiFlagRequest();
            mfr.setItems(this.selectedItems);
            mfr.setAction(this.mode);
            mfr.setValue(view.getNameField().getText());
            mfr.setId((long) 0);
            appContext.submitRequest((Message) mfr);
            view.closeDialog();
        }
    }

    public final String getMode() {
        return this.mode;
    }

    /**
     * Only clears the static reference and does not dispose the dialog; the next getInstance
     * builds a new navigator and a new dialog.
     */
    public final void clearInstance() {
        instance = null;
    }

    /**
     * Stores the selection and prefills the fields for modes that edit one existing row. It must
     * follow configureForMode because it branches on the current mode. The mode comparisons here
     * are exact, without trimming, except for Rename_Account.
     */
    public final void populateFromItems(final Vector selectedItems) {

        this.selectedItems = selectedItems;
        if (this.mode != null && (this.mode.equals("DMode") || this.mode.equals("DMode_SINGLE"))) {
            // Prefill happens only for exactly one selected sale; with several rows the fields
            // keep whatever text they already had.
            if (this.selectedItems != null && this.selectedItems.size() == 1) {
                final SaleEntry entry = (SaleEntry) this.selectedItems.elementAt(0);
                view.getNameField().setText(entry.getTransporter() != null ? entry.getTransporter() : "");
                view.getNumberField().setText(entry.getGrNumber() != null ? entry.getGrNumber() : "");
                view.getDetailField().setText(entry.getVehicleNumber() != null ? entry.getVehicleNumber() : "");
                view.getRemarkField().setText(entry.getRemark() != null ? entry.getRemark() : "");
                if (this.mode.equals("DMode_SINGLE")) {
                    view.getWeightField().setText(entry.getWeight() != null ? entry.getWeight().toPlainString() : "");
                    view.getBalanceField().setText(AdcNumberFormatter.getDefault().setAmount(entry.getCommissionBalance()).toString());
                    view.getReferenceField().setText(entry.getReference() != null ? entry.getReference() : "");
                }

                // When no date is stored, the no-date box is ticked and the picker's text field
                // and calendar button are disabled, so submit sends a null date while the box
                // stays ticked.
                if (entry.getDeliveryDate() != null) {
                    view.getDatePicker().setDate(entry.getDeliveryDate());
                } else {
                    view.getNoDateCheckBox().setSelected(true);
                    view.getDatePicker().dateField.setEnabled(false);
                    view.getDatePicker().calendarButton.setEnabled(false);
                }
            }
        } else if (this.mode != null && this.mode.equals("DMode_PR")) {
            if (this.selectedItems != null && this.selectedItems.size() == 1) {
                // DMode_PR fills the same fields from a single PurchaseEntry and also sets weight,
                // balance and reference; here the weight is used as the text the entry returns.
                final PurchaseEntry entry = (PurchaseEntry) this.selectedItems.elementAt(0);
                view.getNameField().setText(entry.getTransporter() != null ? entry.getTransporter() : "");
                view.getNumberField().setText(entry.getGrNumber() != null ? entry.getGrNumber() : "");
                view.getDetailField().setText(entry.getVehicleNumber() != null ? entry.getVehicleNumber() : "");
                view.getRemarkField().setText(entry.getRemark() != null ? entry.getRemark() : "");
                view.getWeightField().setText(entry.getWeight() != null ? entry.getWeight() : "");
                view.getBalanceField().setText(AdcNumberFormatter.getDefault().setAmount(entry.getCommissionBalance()).toString());
                view.getReferenceField().setText(entry.getReference() != null ? entry.getReference() : "");
                if (entry.getDeliveryDate() != null) {
                    view.getDatePicker().setDate(entry.getDeliveryDate());
                } else {
                    view.getNoDateCheckBox().setSelected(true);
                    view.getDatePicker().dateField.setEnabled(false);
                    view.getDatePicker().calendarButton.setEnabled(false);
                }
            }
        } else if (this.mode != null && this.mode.trim().equals("Rename_Account")) {
            // Puts the first selected ledger's current name into the field for editing; submit
            // later sends the edited name through the generic MultiFlagRequest branch.
            final LedgerAccount ledger = (LedgerAccount) this.selectedItems.elementAt(0);
            view.getNameField().setText(ledger.getName());
        } else if (this.mode != null && this.mode.equals("Modify Description")) {
            // These modes only keep the selection stored at the top. Other modes such as
            // DMode_despatch, DMode_Pur, Multi_DMode_Pur and Change_Trade likewise get no prefill.
            this.selectedItems = selectedItems;

        } else if (this.mode != null && this.mode.equals("Modify_Password")) {
            this.selectedItems = selectedItems;

        }
    }

    /**
     * Must run before configureForMode for the GOODS_INFORMATION prefill to appear, and before
     * submit for the OTP and goods branches, which change this object in place.
     */
    public final void setPendingMessage(Message message) {
        this.pendingMessage = message;
    }

    /** = setPendingMessage (AppContext hands the GST token reply before OTP_ENTER). */
    public final void setResponse(Message message) {
        setPendingMessage(message);
    }

    /**
     * Subtracts the name field's amount from the number field's amount and writes the result into
     * the detail field. If parseAmount reads 500 and 120, the detail field shows 380.
     */
    private void updateDifference() {
        final BigDecimal credit = amountHelper.parseAmount(view.getNumberField().getText());
        final BigDecimal debit = amountHelper.parseAmount(view.getNameField().getText());
        view.getDetailField().setText(credit.subtract(debit).toString());
    }

    public final void refreshTotals() {
        // Only Touch_Sale recomputes the difference; in every other mode the call does nothing.
        if (mode.equals("Touch_Sale")) {
            updateDifference();
        }
    }
    /** = configureForMode (004 PurchaseRegisterModel's despatch mode modification, "DMode_Pur"/"DMode"). */
    public final void setAction(final String mode) {
        configureForMode(mode);
    }

    /** = populateFromItems (004 PurchaseRegisterModel). */
    public final void setRows(final Vector selectedItems) {
        populateFromItems(selectedItems);
    }

    /** = populateFromItems (004 SaleInvoiceTable's delivery mode of the selected invoices, "DMode_SINGLE"/"DMode"). */
    public final void setVouchers(final Vector selectedItems) {
        populateFromItems(selectedItems);
    }
}
