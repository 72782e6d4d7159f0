package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.InvoiceMessage;

import java.math.BigDecimal;

/**
 * Payment entry against a company's invoice: company id, invoice number, amount and remarks, sent
 * as an InvoiceMessage (ADD_INV_RECEIPT); the success reply (636) resets and closes it.
 */
public final class EnterPaymentDialog extends CoordinatorEntryDialog {

    private static EnterPaymentDialog instance;

    public static EnterPaymentDialog getInstance() {
        if (instance == null) {
            instance = new EnterPaymentDialog(CoordinatorMessageHandler.getInstance());
        }
        return instance;
    }

    private EnterPaymentDialog(CoordinatorMessageHandler handler) {
        super(handler, "Enter Payment", "Company Id", "Invoice No", "Amount", "Remarks");
    }

    /** Clears the entry and turns the buttons on for the next payment. */
    public void reset() {
        clearFields();
        setButtonsEnabled(true);
    }

    @Override
    protected void send() {
        InvoiceMessage request = new InvoiceMessage();
        try {
            request.setCompanyId(Long.parseLong(text(0)));
            request.setAmount(ClientDataCache.getInstance().getMenuState().parseDecimal(text(2)));
        } catch (NumberFormatException e) {
            MessageDialogs.showError(this, "Please enter a valid company id and amount");
            setButtonsEnabled(true);
            return;
        }
        request.setInvoiceNo(text(1));
        request.setRemarks(text(3));
        request.setMsg_key("ADD_INV_RECEIPT");
        handler.sendMessage(request);
    }
}
