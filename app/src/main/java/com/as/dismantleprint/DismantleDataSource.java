/*
 * Feeds a dismantling sheet report one PartRecord per row. JasperReports calls next to advance an
 * iterator over the given Vector, then calls getFieldValue to read the current part's name, tag
 * number, status label and location.
 */
package com.as.dismantleprint;

import com.as.common.messages.PartRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class DismantleDataSource implements JRDataSource {

    private Iterator i;
    private PartRecord part = null;
    private DismantleSheetPrinter printer;

    @Override
    public Object getFieldValue(JRField field) {
        if (field.getName().equals("part")) {
            return part.getName();
        } else if (field.getName().equals("tag_no")) {
            if (part.getTagNo() != null) {
                return part.getTagNo();
            } else {
                return "";
            }
        } else if (field.getName().equals("status")) {
            // Status codes map to labels: 1 prints Dismantle, 2 prints LOV and 3 prints DNI, while
            // any other value, such as 0 or 4, prints an empty string.
            long status = part.getStatus();
            if (status == 2L) {
                return "LOV";
            } else if (status == 1L) {
                return "Dismantle";
            } else if (status == 3L) {
                return "DNI";
            } else {
                return "";
            }
        } else if (field.getName().equals("location")) {
            return part.getLocation();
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

    public DismantleDataSource(DismantleSheetPrinter pr,
            Vector elist) {
        printer = pr;
        i = elist.listIterator();
    }
}
