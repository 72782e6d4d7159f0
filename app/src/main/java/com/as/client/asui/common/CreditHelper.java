package com.as.client.asui.common;

import com.as.common.messages.ContactPerson;
import com.as.common.messages.Delivery;
import com.as.common.messages.PurchaseInvoice;
import com.as.common.messages.SaleInvoice;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

/** Helpers of the dismantling invoice panel: the credit limit check, its contact list and the delivery tool tips. */
public final class CreditHelper {

    private static CreditHelper instance;

    public static CreditHelper getInstance() {
        if (instance == null) {
            instance = new CreditHelper();
        }
        return instance;
    }

    /** True when the amount would take the ledger over its credit limit (BillCalculator.checkCreditLimit, quiet). */
    public static boolean exceedsCreditLimit(long ledgerId, BigDecimal amount) {
        return !BillCalculator.checkCreditLimit(ledgerId, amount, true).isWithinLimit();
    }

    /** Lists the contacts in the field as "name {mobile}", in the list's order (the field's index is the list's index). */
    public static void fillContacts(List<ContactPerson> contacts, LookupField field) {
        Vector<String> names = new Vector<String>();
        for (ContactPerson contact : contacts) {
            String mobile = contact.getMobile();
            names.add(contact.getName() + (mobile == null || mobile.isEmpty() ? "" : " {" + mobile + "}"));
        }
        field.setItems(names);
    }

    public static String describeSaleDelivery(SaleInvoice invoice) {
        return describe(invoice.getDelivery());
    }

    public static String describePurchaseDelivery(PurchaseInvoice invoice) {
        return describe(invoice.getDelivery());
    }

    /** The delivery details as a tool tip: address, suburb, region, postcode, contact and phone, freight and insurance. */
    private static String describe(Delivery delivery) {
        if (delivery == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("<html>");
        append(sb, delivery.getAddress());
        append(sb, join(delivery.getSuburb(), delivery.getRegion(), delivery.getPostcode()));
        append(sb, join(delivery.getContactName(), delivery.getPhone(), null));
        if (delivery.getFreight() != null) {
            append(sb, "Freight : " + delivery.getFreight().toPlainString());
        }
        if (delivery.getInsurance() != null) {
            append(sb, "Insurance : " + delivery.getInsurance().toPlainString());
        }
        return sb.append("</html>").toString();
    }

    private static String join(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[] {a, b, c}) {
            if (s != null && !s.isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(s);
            }
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String line) {
        if (line != null && !line.isEmpty()) {
            sb.append(line).append("<br>");
        }
    }
}
