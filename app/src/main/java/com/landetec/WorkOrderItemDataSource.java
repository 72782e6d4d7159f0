/*
 * Supplies sale-order link lines to a JasperReports report. next() steps an iterator over the
 * given vector and holds the current SaleOrderLink, and getFieldValue resolves each field against
 * that row. Names and descriptions are looked up through the production report context's formatter
 * and its item, line and style maps. Quantities and rates pass through the default
 * AdcNumberFormatter.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.SaleOrderLink;
import com.as.common.utils.AppHelper;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Row source for work-order item lines; the item, type and style ids must all exist in the
 * context's maps.
 */
public final class WorkOrderItemDataSource implements JRDataSource {

    private final Iterator rows;
    private SaleOrderLink row;
    private ProductionReportContext context;

    @Override
    public final Object getFieldValue(final JRField field) {
        switch (field.getName()) {
            case "itemName":
                // Type and style ids are passed as 0 here, while the row's own type and style are
                // printed in separate fields.
                return this.context.numberFormatter.getItemName(this.row.getItemId(), 0L, 0L);

            case "itemdesc":
                return this.context.context.getItemsById().get(this.row.getItemId()).getDescription();

            case "remarks":
                return this.row.getRemarks();

            case "qty":
                return AdcNumberFormatter.getDefault().setAmount(this.row.getQty());
            case "rate":
                return AdcNumberFormatter.getDefault().setAmount(this.row.getRate());

            case "type":
                return this.context.context.getLinesById().get(this.row.getTypeId()).getName();

            case "style":
                return this.context.context.getStylesById().get(this.row.getStyleId()).getName();

            // The day count is turned into text and parsed with parseDecimal to get the int that
            // addToDate takes. The bracketed count is the raw value; e.g. 7 prints the shifted
            // date followed by " (7)".
            case "days":
                // Due date is the row date plus the row's day count, followed by that count in
                // brackets.
                return (AppHelper.getDateFormat()).format(AppHelper.addToDate(this.row.getDate(), ValueFormatter.parseDecimal("" + this.row.getDays()).intValue(), "D")) + " (" + this.row.getDays() + ")";

            // Field names not matched above yield null.
            default:
                return null;
        }
    }

    @Override
    public final boolean next() {
        if (this.rows.hasNext()) {
            this.row = (SaleOrderLink) this.rows.next();
        } else {
            return false;
        }
        return true;
    }

    public WorkOrderItemDataSource(final ProductionReportContext context, final Vector paramsVector) {
        // The context supplies the formatter and the id maps that every lookup field reads.
        this.context = context;
        this.rows = paramsVector.listIterator();
    }

}
