/*
 * Maps one Form2BEntry per report row to the Form 2B fields. Entry values are returned directly,
 * with null replaced by an empty string. Dealer, id type, make and body details are fetched
 * through the printer's shared DismantleContext, and dates go through the printer's formatter.
 * Several disposal fields are always returned blank.
 */
package com.as.dismantleprint;

import com.as.common.messages.Form2BEntry;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class Form2BDataSource implements JRDataSource {

    private Iterator i;
    private Form2BEntry entry = null;
    private Form2BPrinter printer;

    @Override
    public Object getFieldValue(JRField field) {
        //Entry (line) Details
        if (field.getName().equals("Entry_No")) {
            if (entry.getEntryNo() != null) {
                return entry.getEntryNo();
            } else {
                return "";
            }
        } else if (field.getName().equals("Entry_no")) {
            if (entry.getEntryNo() != null) {
                return entry.getEntryNo();
            } else {
                return "";
            }
            //Trade Details
        } else if (field.getName().equals("Name_Address")) {
            // Joins the dealer name and address with two spaces and leaves each null part blank;
            // for example, name N with a null address gives N followed by two spaces.
            return ((printer.context.getDealer(entry.getDealerId()).getName() != null) ? printer.context.getDealer(entry.getDealerId()).getName() : "") + "  " + ((printer.context.getDealer(entry.getDealerId()).getAddress() != null) ? printer.context.getDealer(entry.getDealerId()).getAddress() : "");
        } else if (field.getName().equals("Licence_PhotoID")) {
            String buff = "";
            // An id type id above 0 adds that record's name and a dash separator before the id
            // number. For example, type name Passport with number 123 gives Passport - 123, while
            // id type 0 gives just 123.
            buff += (entry.getIdTypeId() > 0) ? ((printer.context.getVehicle(entry.getIdTypeId()).getName() != null) ? printer.context.getVehicle(entry.getIdTypeId()).getName() + " - " : "") : "";
            buff += (entry.getIdNumber() != null) ? entry.getIdNumber() : "";
            return buff;
        } else if (field.getName().equals("Trade_Owners_No")) {
            // Reads the owners number from the dealer's trade details and returns blank when it is
            // null.
            if (printer.context.getDealer(entry.getDealerId()).getTradeDetails().getOwnersNo() != null) {
                return printer.context.getDealer(entry.getDealerId()).getTradeDetails().getOwnersNo();
            } else {
                return "";
            }
            //Purchase Object
        } else if (field.getName().equals("Invoice_No")) {
            if (entry.getInvoiceNo() != null) {
                return entry.getInvoiceNo();
            } else {
                return "";
            }
            //Disposal (item level details)
        } else if (field.getName().equals("Disposal_Date")) {
            return "";
        } else if (field.getName().equals("How_Disposed")) {
            return "";
        } else if (field.getName().equals("Receipt_No")) {
            return "";
            //Transaction
        } else if (field.getName().equals("Date")) {
            return printer.formatter.formatDate(entry.getDate());
        } else if (field.getName().equals("How_Acquired")) {
            // How_Acquired returns null rather than an empty string.
            return null;
            //vehicle info (first element)
        } else if (field.getName().equals("Make_Body")) {
            // Unlike Form 2A, make and body are joined without spaces, as in A{B}, with a null
            // name left blank.
            return ((printer.context.getMake(entry.getMakeId()).getName() != null) ? printer.context.getMake(entry.getMakeId()).getName() : "") + "{" + ((printer.context.getBody(entry.getBodyId()).getName() != null) ? printer.context.getBody(entry.getBodyId()).getName() : "") + "}";
        } else if (field.getName().equals("Date_of_Manufacture")) {
            // The year and month are cast to int for Date's deprecated constructor, which counts
            // years from 1900 and months from 0.
            return printer.formatter.formatDate(new Date((int) entry.getYear(), (int) entry.getMonth(), 1));
            //Part Obj(item level)
        } else if (field.getName().equals("Part_Description")) {
            if (entry.getPartDescription() != null) {
                return entry.getPartDescription();
            } else {
                return "";
            }
            //Other info    
        } else if (field.getName().equals("Engine_No")) {
            if (entry.getEngineNo() != null) {
                return entry.getEngineNo();
            } else {
                return "";
            }
        } else if (field.getName().equals("VIN")) {
            if (entry.getVin() != null) {
                return entry.getVin();
            } else {
                return "";
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean next() {
        if (i.hasNext()) {
            entry = (Form2BEntry) i.next();
            return true;
        } else {
            return false;
        }
    }

    public Form2BDataSource(Form2BPrinter pr,
            Vector elist) {
        printer = pr;
        i = elist.listIterator();
    }
}
