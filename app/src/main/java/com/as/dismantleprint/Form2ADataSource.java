/*
 * Supplies the Form 2A report with one DisposalRecord per row, resolving the part name through the
 * printer's shared context and turning the salvaged code into a label.
 */
package com.as.dismantleprint;

import com.as.common.messages.DisposalRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class Form2ADataSource implements JRDataSource {

    private Iterator i;
    private DisposalRecord disposal = null;
    private Form2APrinter printer;

    @Override
    public Object getFieldValue(JRField field) {
        //Part Objects
        if (field.getName().equals("part")) {
            // The part is fetched from the client cache by the disposal's part id on each call; a
            // null name prints as an empty string.
            if (printer.context.getPart(disposal.getPartId()).getName() != null) {
                return printer.context.getPart(disposal.getPartId()).getName();
            } else {
                return "";
            }
            //Disposal Details object
        } else if (field.getName().equals("salvaged")) {
            // Codes 1, 2 and 3 print as Yes, No and NA; any other code, such as 0 or 4, prints an
            // empty string.
            int salvaged = disposal.getSalvaged();
            if (salvaged == 1) {
                return "Yes";
            } else if (salvaged == 2) {
                return "No";
            } else if (salvaged == 3) {
                return "NA";
            } else {
                return "";
            }
        } else if (field.getName().equals("vNo")) {
            // vNo and soldOn are always blank; unknown field names give null.
            return "";
        } else if (field.getName().equals("soldOn")) {
            return "";
        } else {
            return null;
        }
    }

    @Override
    public boolean next() {
        if (i.hasNext()) {
            disposal = (DisposalRecord) i.next();
            return true;
        } else {
            return false;
        }
    }

    public Form2ADataSource(Form2APrinter pr,
            Vector elist) {
        printer = pr;
        i = elist.listIterator();
    }
}
