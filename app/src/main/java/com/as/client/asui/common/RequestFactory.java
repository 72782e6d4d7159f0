package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceRequest;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a saved invoice message (the sale as entered) into the InvoiceRequest the sale invoice
 * prints read, and a request into the Invoice the invoice print builder reads: every property the
 * target has under the same name and type is copied from the source.
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    public static InvoiceRequest createRequest(Message message) {
        InvoiceRequest request = new InvoiceRequest();
        if (message == null) {
            return request;
        }
        copyProperties(message, request);
        request.setModuleName(message.getModuleName());
        return request;
    }

    /**
     * The invoice a saved invoice message prints as (004 AppContext: the journal invoice's
     * InvoiceMessage): every property of the same name and type is copied.
     */
    public static Invoice toInvoice(Message message) {
        Invoice invoice = new Invoice();
        if (message == null) {
            return invoice;
        }
        copyProperties(message, invoice);
        invoice.setModuleName(message.getModuleName());
        return invoice;
    }

    /** The invoice a sale bill request prints as: every property of the same name and type is copied. */
    public static Invoice toInvoice(InvoiceRequest request) {
        Invoice invoice = new Invoice();
        if (request == null) {
            return invoice;
        }
        copyProperties(request, invoice);
        invoice.setModuleName(request.getModuleName());
        return invoice;
    }

    /**
     * The print options a book's print configuration previews with (004 BookConfigPanel's
     * form values, a VoucherEntry, handed to the print engine's voucher prints, which read
     * DocumentOptions): every property of the same name and type is copied.
     */
    public static com.as.common.messages.DocumentOptions toDocumentOptions(Object config) {
        com.as.common.messages.DocumentOptions options = new com.as.common.messages.DocumentOptions();
        if (config != null) {
            copyProperties(config, options);
        }
        // a book configuration names its voucher type typeCode, its print format printFormat, its type bookType
        if (config instanceof com.as.common.VoucherEntry) {
            options.setVoucherType(((com.as.common.VoucherEntry) config).getTypeCode());
            options.setCategoryCode(((com.as.common.VoucherEntry) config).getTypeCode());
            options.setType(((com.as.common.VoucherEntry) config).getBookType());
            options.setFormat(((com.as.common.VoucherEntry) config).getPrintFormat());
            // its address format (BookConfigPanel) is the address type the prints read
            options.setAddressType(((com.as.common.VoucherEntry) config).getAddressFormat());
        }
        return options;
    }

    /**
     * The rows a statement print reads as invoice lines (039 SaleStatementPrinter, handed the
     * sale register's selected VoucherTracker rows by 004 SaleInvoiceTable's "Print"): a row that is
     * an InvoiceLine stays as it is; any other row becomes a new InvoiceLine with every property of
     * the same name and type copied, and its date as the line's date. A service invoice's
     * InvoiceItem row also gives its ledger, taxable amount and HSN as 039 VoucherPrinter.printJournal
     * reads a line's account, amount, base amount and HSN id.
     */
    public static java.util.Vector toInvoiceLines(java.util.Vector rows) {
        java.util.Vector lines = new java.util.Vector();
        for (Object row : rows) {
            if (row instanceof com.as.common.InvoiceLine) {
                lines.add(row);
                continue;
            }
            com.as.common.InvoiceLine line = new com.as.common.InvoiceLine();
            copyProperties(row, line);
            if (row instanceof com.as.common.InvoiceLine2 && ((com.as.common.InvoiceLine2) row).getDate() != null) {
                line.setDate(new java.sql.Date(((com.as.common.InvoiceLine2) row).getDate().getTime()));
            }
            if (row instanceof com.as.common.messages.InvoiceItem) {
                com.as.common.messages.InvoiceItem item = (com.as.common.messages.InvoiceItem) row;
                line.setAccountId(item.getLedgerId());
                line.setAmount(item.getTaxableAmount());
                line.setBaseAmount(item.getTaxableAmount());
                line.setHsnId((int) item.getItemGroupId());
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * Copies each readable property of the source onto the writable one of the target with the same
     * name and a fitting type (the base Message members are left as they are).
     */
    static void copyProperties(Object source, Object target) {
        try {
            Map<String, Method> getters = new HashMap<String, Method>();
            BeanInfo from = Introspector.getBeanInfo(source.getClass(), stopClass(source));
            for (PropertyDescriptor pd : from.getPropertyDescriptors()) {
                if (pd.getReadMethod() != null) {
                    getters.put(pd.getName(), pd.getReadMethod());
                }
            }
            BeanInfo to = Introspector.getBeanInfo(target.getClass(), stopClass(target));
            for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
                Method getter = getters.get(pd.getName());
                Method setter = pd.getWriteMethod();
                if (getter != null && setter != null
                        && wrap(setter.getParameterTypes()[0]).isAssignableFrom(wrap(getter.getReturnType()))) {
                    Object value = getter.invoke(source);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(target, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Where the bean properties end: at Message for messages (its members are not copied), else at Object. */
    private static Class<?> stopClass(Object bean) {
        return bean instanceof Message ? Message.class : Object.class;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0).getClass();
    }
}
