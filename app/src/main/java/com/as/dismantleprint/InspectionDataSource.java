/*
 * Feeds the inspection sheet report one PartRecord per row. It returns the part name and the two
 * amounts, cs and ms, each rounded through the printer's formatter.
 */
package com.as.dismantleprint;

import com.as.common.messages.PartRecord;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class InspectionDataSource implements JRDataSource {

    private Iterator i;
    private PartRecord part = null;
    private InspectionSheetPrinter printer;

    @Override
    public Object getFieldValue(JRField field) {
        if (field.getName().equals("partname")) {
            return part.getName();
        } else if (field.getName().equals("cs")) {
            if (part.getCsAmount() != null) {
                // Rounding takes the unit code that the context returns for the part's currency
                // id, then the amount; a null amount prints as an unrounded zero.
                return printer.formatter.roundAmount(printer.context.getStatus(part.getCurrencyId()), part.getCsAmount());
            } else {
                return BigDecimal.ZERO;
            }
        } else if (field.getName().equals("ms")) {
            if (part.getMsAmount() != null) {
                return printer.formatter.roundAmount(printer.context.getStatus(part.getCurrencyId()), part.getMsAmount());
            } else {
                return BigDecimal.ZERO;
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean next() {
        if (i.hasNext()) {
            part = (PartRecord) i.next();
            return true;
        } else {
            return false;
        }
    }

    public InspectionDataSource(InspectionSheetPrinter pr,
            Vector elist) {
        printer = pr;
        i = elist.listIterator();
    }
}
