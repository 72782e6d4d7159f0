/*
 * Prints address slips for a list of people. It stores the lookup used for address text, builds an
 * AddressSlipDataSource over the list, picks a layout by list size, fills it and shows the result
 * in a viewer. Any failure prints a stack trace and shows a fixed error dialog.
 */
package com.as.client.rep.ins;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Person;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class AddressSlipPrinter {

    public final void printSlips(ReportDataLookup context, Vector<Person> vector) {
        // Both fields must be set before the data source is built, because its getFieldValue reads
        // addressBuilder through this printer.
        this.addressBuilder = context;
        students = vector;
        try {
            HashMap map = new HashMap();
            AddressSlipDataSource t_dataSource = new AddressSlipDataSource(this, students);
            JasperReport report;
            // With more than one person, the list layout is filled and the single-slip layout is
            // passed in as the "value" parameter. With one person, that person's details go in as
            // parameters instead. An empty vector reaches elementAt(0), which throws and lands in
            // the catch.
            if (students.size() > 1) {
                report = new ReportLoader().loadReport("/com/as/report/objects/AddressList.rep");
                map.put("value",
                        new ReportLoader().loadReport("/com/as/report/objects/Address.rep"));
            } else {
                Person student = vector.elementAt(0);
                report = new ReportLoader().loadReport("/com/as/report/objects/Address.rep");
                map.put("Name",
                        student.getName()
                        + (student.getAdmissionNo() == null ? "" : " ( Adm. no. " + student.getAdmissionNo() + " )"));
                // The single-slip parameter uses getAddressText, while rows served by the data
                // source use getSlipAddress.
                map.put("address", addressBuilder.getAddressText(student));
                map.put("contact", student.getContactNo());
                map.put("mobile", student.getMobileNo());
            }
            JasperPrint print = JasperFillManager.fillReport(report, map, t_dataSource);
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle("Address Slips");
            viewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, "Error in Address Printing");
        }
    }
    ReportDataLookup addressBuilder;
    private Vector<Person> students;
}
