package com.as.client.asui.common;

import com.as.common.InvoiceItem;
import com.as.common.Message;
import com.as.common.OtherIntegrationResponse;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.SaleRequest;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
 * Turns the finance replies that carry a sale (a transaction to convert to a sale, an e-invoice
 * generation reply) into the sale request the sales window and the e-invoice manager take, and
 * their invoice lines into shelf lines and barcode rows: every property of the same name and a
 * fitting type is copied (as RequestFactory does for invoice prints).
 */
public final class MessageConverter {

    private MessageConverter() {
    }

    /** The sale a reply carries, with its message key and module (the e-invoice kind is read from the key). */
    public static SaleRequest toSaleRequest(Message response) {
        SaleRequest request = new SaleRequest();
        if (response == null) {
            return request;
        }
        RequestFactory.copyProperties(response, request);
        request.setModuleName(response.getModuleName());
        request.setMsg_key(response.getMsg_key());
        return request;
    }

    /** The sale a reply carries, booked to the given ledger (the ledger of the open sales window). */
    public static SaleRequest toSaleRequestForLedger(Message response, long ledgerId) {
        SaleRequest request = toSaleRequest(response);
        setProperty(request, "ledgerId", Long.valueOf(ledgerId));
        return request;
    }

    /** The shelf line of an invoice line (item, batch, shelf, quantities and rates of the same names). */
    public static OtherIntegrationResponse toShelfItem(InvoiceItem line) {
        OtherIntegrationResponse shelfItem = new OtherIntegrationResponse();
        if (line != null) {
            RequestFactory.copyProperties(line, shelfItem);
        }
        return shelfItem;
    }

    /** The barcode row of an invoice line, as the entry dialog's "Generate Barcode" prints it. */
    public static ItemRecord toBarcodeItem(InvoiceItem line) {
        ItemRecord record = new ItemRecord();
        if (line != null) {
            RequestFactory.copyProperties(line, record);
        }
        return record;
    }

    /** Sets one bean property of the target when it has a writable one of that name taking the value. */
    private static void setProperty(Object target, String name, Object value) {
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(target.getClass()).getPropertyDescriptors()) {
                if (pd.getName().equals(name) && pd.getWriteMethod() != null) {
                    Class<?> type = pd.getWriteMethod().getParameterTypes()[0];
                    if (type == long.class || type.isInstance(value)) {
                        pd.getWriteMethod().invoke(target, value);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
