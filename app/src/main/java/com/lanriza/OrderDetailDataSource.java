/*
 * Supplies the rows of the order transaction details report from a vector of order details, one
 * row per detail in vector order. next advances the iterator, and getFieldValue reads fields of
 * the current detail, using the owning printer's facade for date formatting and party lookups.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.OrderDetail;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds the order detail rows of the order transaction details report,
 * resolving the party and the image path of each row.
 */
final class OrderDetailDataSource implements JRDataSource {

    private OrderDetail currentDetail;
    private Iterator<OrderDetail> detailIterator;
    private OrderDetailsPrinter owner;

    public OrderDetailDataSource(OrderDetailsPrinter aThis, Vector details) {
       this.owner=aThis;
       this.detailIterator = details.iterator();
    }

    @Override
    public final Object getFieldValue(JRField jrf) {

        // Field names are trimmed before matching; a name that matches no branch gives null.
        if (jrf.getName().trim().equals("i_name")) {
            return currentDetail.getItemName();

        } else if (jrf.getName().trim().equals("order_no")) {
            return currentDetail.getOrderNo();

        } else if (jrf.getName().trim().equals("order_date")) {
            return owner.context.session.getFormatter().formatDate(currentDetail.getOrderDate());

        } else if (jrf.getName().trim().equals("party_name")) {
            // A party id of zero or less yields an empty string without a party lookup; the
            // address below follows the same rule.
            return currentDetail.getPartyId() > 0 ? owner.context.getParty(currentDetail.getPartyId()).getName() : "";
        } else if (jrf.getName().trim().equals("address")) {
            return currentDetail.getPartyId() > 0 ? owner.context.getParty(currentDetail.getPartyId()).getAddress() : "";
        } else if (jrf.getName().trim().equals("orderno")) {
            // Heading text such as "Details of  Cloth @ 10.00", from the item name and the
            // formatted rate, with two spaces after "of".
            return "Details of  " + currentDetail.getItemName() + " @ " + ValueFormatter.formatAmount(currentDetail.getRate());

        } else if (jrf.getName().trim().equals("qty")) {
           return currentDetail.getQty();

        } else if (jrf.getName().trim().equals("notes")) {
            return currentDetail.getNotes();
        } else if(jrf.getName().trim().equals("image")){

            // The image path is the configured image folder joined to the detail's old name with a
            // backslash; with no old name the field is null.
            return currentDetail.getOldName()!=null ? owner.context.session.getConfig().getImageFolder()+"\\"+currentDetail.getOldName()  : null;

        }

        return null;
    }

    @Override
    public final boolean next() {

        if (detailIterator.hasNext()) {
            currentDetail = detailIterator.next();
            return true;
        }
        return false;
    }
}
