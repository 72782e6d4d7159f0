/*
 * Serves ProductionRecord entries to a JasperReports fill for the in/out report, turning each
 * record's in and out lines into small HTML blocks. next() advances the current record;
 * getFieldValue resolves the batch, department, worker and the two line lists, using the owning
 * InOutReportPrinter's session for department names and its formatter for item names and
 * quantities.
 */
package com.landetec;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.HtmlLine;
import com.as.common.ProductionRecord;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class InOutData implements JRDataSource {
    public final Object getFieldValue(JRField jrfield) {
        if(jrfield.getName().equals("batch")) {
            return ValueFormatter.formatBatch(Long.valueOf(currentRecord.getBatchSeries()),
                    Long.valueOf(currentRecord.getBatchNumber()));
        }
        if(jrfield.getName().equals("dept")) {
            // A department id of zero or less means the store, so no lookup is made.
            if(currentRecord.getDepartmentId() > 0)
                return owner.session.getDepartment(currentRecord.getDepartmentId()).getName();
            else
                return "Store";
        }

        if(jrfield.getName().equals("worker")) {
            return currentRecord.getWorker();
        }

        // Each in line becomes item name, "- ", formatted quantity; lines are joined by <br>
        // inside one <HTML> element, e.g. two lines give "<HTML>A- 5<br>B- 3</HTML>" when the
        // formatter returns those texts, and no lines give "<HTML></HTML>".
        if(jrfield.getName().equals("inData")) {
            Vector vector = currentRecord.getInLines();
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append("<HTML>");
            for(int i = 0; i < vector.size(); i++) {
                HtmlLine htmlline = (HtmlLine) vector.elementAt(i);
                if(i > 0)
                    stringbuffer.append("<br>");
                stringbuffer.append(owner.formatter.getItemName(htmlline.getItemId(), htmlline.getFirstAttributeId(), htmlline.getSecondAttributeId())).append("- ")
                        .append(owner.formatter.formatQuantity(htmlline.getItemId(), htmlline.getQuantity()));
            }

            stringbuffer.append("</HTML>");
            return stringbuffer.toString();
        }
        if(jrfield.getName().equals("outData")) {
            // Out lines go through formatLines, which differs from the in block only by wrapping
            // negative quantities in parentheses.
            return formatLines(currentRecord.getOutLines());
        }else
        {
            return null;
        }

    }

    public final boolean next()
    {
        if(rowIterator.hasNext())
        {
            currentRecord = (ProductionRecord)rowIterator.next();
            return true;
        } else
        {
            return false;
        }
    }

    public InOutData(InOutReportPrinter ar, Vector vector)
    {
        owner = ar;
        rowIterator = vector.listIterator();
    }

    // Negative quantities are shown in parentheses.
    private String formatLines(Vector vector)
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("<HTML>");
        for(int i = 0; i < vector.size(); i++)
        {
            HtmlLine htmlline = (HtmlLine)vector.elementAt(i);
            if(i > 0)
                stringbuffer.append("<br>");
            stringbuffer.append(owner.formatter.getItemName(htmlline.getItemId(), htmlline.getFirstAttributeId(), htmlline.getSecondAttributeId())).append("- ");
            // compareAmounts returning -1 marks a quantity below zero; such a quantity is written
            // as "(" + formatted quantity + ")", while zero and positive quantities are appended
            // as formatted.
            stringbuffer.append(ValueFormatter.compareAmounts(htmlline.getQuantity(), BigDecimal.ZERO) == -1 ? (new StringBuilder("(")).append(owner.formatter.formatQuantity(htmlline.getItemId(), htmlline.getQuantity())).append(")").toString() : owner.formatter.formatQuantity(htmlline.getItemId(), htmlline.getQuantity()));
        }

        stringbuffer.append("</HTML>");
        String s = stringbuffer.toString();
        return s;
    }

    private Iterator rowIterator;
    private ProductionRecord currentRecord;
    private InOutReportPrinter owner;
}
