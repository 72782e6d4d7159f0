/*
 * Supplies transfer slip rows to a JasperReports fill: next() steps through a vector of
 * TransferItem objects and getFieldValue answers each named field from the current row. Names come
 * from formatter and cache helpers, and amounts go through the default AdcNumberFormatter. The
 * owning TransferSlipPrinter provides the context, formatter and invoiceMode that decide the mrp
 * column. In invoice mode, measured items take a price derived from their old-name dimension
 * entries and fall back to the row rate. formatDimensions parses those entries both for the
 * dimension text and for that price.
 */
package com.as.warehouseprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.TaxType;
import com.as.common.TransferItem;
import com.as.common.messages.Item;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class TransferSlipDataSource implements JRDataSource {

    private Iterator iterator;
    /**
     * Null until the first next() call; every field lookup reads it.
     */
    private TransferItem currentRow;
    /**
     * Gives access to the printer's context, formatter and invoiceMode, which must be set before
     * the fill.
     */
    private TransferSlipPrinter printer;

    @Override
    public final boolean next() {
        if (iterator.hasNext()) {
            currentRow = (TransferItem) iterator.next();
            return true;
        }
        return false;
    }

    @Override
    public final Object getFieldValue(JRField field) {
        Object value = null;
        String dimensions;
        // Fetched again on every field call; the same formatter converts rate, mrp, qty and
        // amount.
        AdcNumberFormatter NUMBER_FORMATTER = AdcNumberFormatter.getDefault();
        switch (field.getName()) {
            case "i_name":
                value = AddressFormatter.getItemName(currentRow.getItemId(), null);
                break;
            case "hsn_code":
               
                Item vd = printer.context.findItem(currentRow.getItemId());
                // An item whose HSN id is zero or less gets an empty code instead of a cache
                // lookup.
                value = vd.getHsnId() > 0 ? AppCache2.getInstance().findHsnCodeById(vd.getHsnId()).getCode() : "";
                break;
            case "rate":
                BigDecimal rate = currentRow.getRate();
                value = NUMBER_FORMATTER.setAmount(rate);
                break;

            // Both spellings of the field name give the same type name.
            case "type":
            case "TYPE":
                value = ValueFormatter.typeName(currentRow.getTypeId(), false);
                break;
            case "remarks":
                value = currentRow.getRemarks();
                break;
            case "con_item":
                value = formatDimensions(currentRow, false);
                break;
            case "mrp":
                // Only invoice mode, set from a print request, shows a price; every other mode
                // gives zero.
                if(printer.invoiceMode == 1)
                {
                    if(printer.context.isMeasuredItem(currentRow.getItemId())){
                        dimensions = formatDimensions(currentRow, true);
                        // parseDecimal turns the string product from formatDimensions back into a
                        // number; null means no usable Rate entry, so the row rate is used
                        // instead.
                        value = dimensions != null ? printer.formatter.parseDecimal(dimensions)
                                : NUMBER_FORMATTER.setAmount(currentRow.getRate());
                    }else{
                        BigDecimal mrp = currentRow.getRate();                        
                        value = NUMBER_FORMATTER.setAmount(mrp);                       
                    }
                }else{
                    value = BigDecimal.ZERO;
                }                
                break;
            case "qty":
                BigDecimal qty = currentRow.getQuantity();                        
                value = NUMBER_FORMATTER.setAmount(qty);
                break;
            case "amount":
                // A null quantity or rate counts as zero; for example quantity 3 and rate 12.50
                // give 37.50, and a missing rate gives 0.
                qty = ValueFormatter.orZero(currentRow.getQuantity()).multiply(ValueFormatter.orZero(currentRow.getRate()));
                value = NUMBER_FORMATTER.setAmount(qty);
                break;
            case "style":
                value = ValueFormatter.styleName(currentRow.getStyleId(), false);
                break;
        }

        // Field names with no case above leave value null.
        return value;
    }

    public TransferSlipDataSource(TransferSlipPrinter printer, Vector ids) {
        this.printer = printer;
        iterator = ids.listIterator();
    }

    // old name holds "unitId:value" pairs separated by commas
    private String formatDimensions(TransferItem currentRow, boolean forMrp) {
        // Each dimension stays an empty string unless a matching unit entry sets it.
        String weight = "", length = "", breadth = "";
        TaxType record = (TaxType) printer.context.session
                .getTypesById().get(currentRow.getTypeId());
        // Without an old name or a known tax type the result is " x  x ", empty dimensions.
        // In mrp mode null is returned instead, and the row rate is used.
        if (currentRow.getOldName() != null && record != null) {
            // For example, an old name "4:12,5:8" splits into two entries, and the first part of
            // each entry is a unit id.
            String[] dim = currentRow.getOldName().split(",");
            if (dim != null) {
                for (String d : dim) {
                    if (d != null) {
                        String[] ds = d.split(":");
                        if (ds != null) {
                            ClientDataCache UOM = ClientDataCache.getInstance();
                            // The unit's name picks the role. Length and Breadth take the entry
                            // value, Pcs takes the rate, and Rate matters only for mrp. Other
                            // names are ignored.
                            String result = UOM.getUnitName(printer.formatter.parseDecimal(ds[0]).longValue());
                            switch (result) {
                                case "Pcs":
                                    // Pcs ignores the entry value and uses the integer part of the
                                    // row rate as the third dimension.
                                    weight = AdcNumberFormatter.getDefault().setAmount(currentRow.getRate()).intValue() + "";
                                    break;
                                case "Length":
                                    // intValue drops the fraction, so 12.7 prints as 12.
                                    length = printer.formatter.parseDecimal(ds[1]).intValue() + "";
                                    break;
                                case "Breadth":
                                    breadth = printer.formatter.parseDecimal(ds[1]).intValue() + "";
                                    break;
                                case "Rate":
                                    if (forMrp) {
                                        // Returns at once in mrp mode, e.g. value 2 with tax type
                                        // rate 5 gives "10"; without a "Rate" entry mrp mode
                                        // returns null.
                                        return printer.formatter.parseDecimal(ds[1]).multiply(ValueFormatter.toDecimal(record.getRate())) + "";
                                    }

                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                }
            }
        }
        // The text is ordered length x breadth x weight, for example "12 x 8 x 3"; a later entry
        // of the same unit overwrites an earlier one.
        return forMrp ? null : (length + " x " + breadth + " x " + weight);
    }

}
