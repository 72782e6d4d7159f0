/*
 * Drives a shared report window for the monthly attendance sheet. getInstance builds the
 * ReportView once, with this object as its handler, and shows it. configure stores the report
 * type, resets the view and, only for "Attendance Sheet", shows month, year, department and
 * employee filters and fills them. submitReport checks the four filters, turns "All" into id 0,
 * makes the month zero-based, parses the year and sends a ReportRequestMessage to the controller.
 * Every branch depends on reportType equalling "Attendance Sheet", so configure must run before
 * submitting; any other type leaves the view unchanged.
 */
package com.app.payroll;

import com.as.client.asui.common.ValidationHelper;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.ReportRequestMessage;
import com.as.interfaces.ReportHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Monthly attendance report window: fills the filter combos and sends the
 * report request to the server.
 */
public final class SheetGenerator implements ReportHandler {

    /**
     * The singleton, despite its name; clearInstance resets it so the next getInstance call builds
     * a new view.
     */
    private static SheetGenerator getInstance;
    /**
     * Set by configure and compared with "Attendance Sheet" in every method; null or any other
     * value makes those methods do nothing beyond their shared steps.
     */
    private String reportType;
    private final com.as.client.asui.commonUI.ReportView reportView;
    private final PayrollManager controller;
    private final ValueFormatter numberParser;

    private SheetGenerator(PayrollManager controller) {
        this.controller = controller;
        this.numberParser = com.as.client.asui.common.ClientDataCache.getInstance().getDateUtils();

        // The view is created once per instance with this object as its handler and is reused by
        // every later configure call.
        reportView = controller.getActions().createReportView(this);
        reportView.setLocation(ClientUtils.centerLocation(reportView.getSize()));
        reportView.setVisible(true);

    }

    /**
     * Initialize new or existing window based on report type
     *
     * @param reportType Type of report to be loaded
     */
    public final void configure(String reportType) {
        this.reportType = reportType;
        // The view is reset before the type check, so even an unknown type leaves a cleared view.
        reportView.resetView();


        if (this.reportType != null && this.reportType.equals("Attendance Sheet")) {
            reportView.getMainPanel().setBorder(PayrollManager.createTitledBorder("Attendance Monthly"));
            reportView.setTitle("Attendance Monthly :www.vendor.example ");
            reportView.getFromDateLabel().setVisible(false);
            reportView.getToDateLabel().setVisible(false);
            reportView.getSecondOptionBox().setVisible(false);

            reportView.getToDatePicker().setVisible(false);
            reportView.getFromDatePicker().setVisible(false);

            reportView.getFirstFilterLabel().setText("Month");
            reportView.getSecondFilterLabel().setText("Year");

            reportView.getThirdFilterLabel().setText("Department");
            reportView.getThirdFilterLabel().setVisible(true);

            // Among the filters, only month, year, department and employee end up visible; the
            // fourth label is hidden and then shown again as "Employee".
            reportView.getFirstOptionBox().setVisible(false);

            reportView.getFourthFilterLabel().setVisible(false);
            reportView.getFifthFilterLabel().setVisible(false);
            reportView.getSixthFilterLabel().setVisible(false);

            reportView.getFourthFilterLabel().setText("Employee");
            reportView.getFourthFilterLabel().setVisible(true);

            reportView.getThirdFilterCombo().setItems(com.as.client.asui.common.MasterData.getInstance().getDepartmentNames(true));
            // Employees are loaded with department id 0 and get an extra "All" entry, which the
            // selection below picks.
            reportView.getFourthFilterCombo().setItemsWithAll(true, com.as.client.asui.common.MasterData.getInstance()
                    .toEmployeeNames(com.as.client.asui.common.MasterData.getInstance().getEmployees(0L, false)));

            reportView.getThirdFilterCombo().setSelectedText("All");
            reportView.getFourthFilterCombo().setSelectedText("All");

            // Years from the session start year up to next year
            com.as.client.asui.common.LookupField yearCombo = reportView.getSecondFilterCombo();
            ArrayList years = new ArrayList<java.lang.String>();
            // getYear counts from 1900, so adding 1900 gives the calendar year. The loop stops
            // after next year, so a session that began two years ago lists four years.
            for (int i = com.as.client.asui.common.ClientDataCache.getInstance().getStartDate().getYear(); i < new java.util.Date().getYear() + 2; i++) {
                years.add(String.valueOf(1900 + i));
            }
            yearCombo.setItems(years);
            reportView.getSixthFilterCombo().setVisible(false);
            reportView.getFifthFilterCombo().setVisible(false);

            com.as.client.asui.common.LookupField monthCombo = reportView.getFirstFilterCombo();

            // Each item's value is its month number from 1 to 12; the display name is what
            // submitReport later turns back into a number.
            Vector months = new Vector<com.as.common.messages.ComboItem>();

            months.add(new com.as.common.messages.ComboItem("", "JAN.", 1));
            months.add(new com.as.common.messages.ComboItem("", "FEB.", 2));
            months.add(new com.as.common.messages.ComboItem("", "MAR.", 3));
            months.add(new com.as.common.messages.ComboItem("", "APR.", 4));
            months.add(new com.as.common.messages.ComboItem("", "MAY.", 5));
            months.add(new com.as.common.messages.ComboItem("", "JUN.", 6));
            months.add(new com.as.common.messages.ComboItem("", "JUL.", 7));
            months.add(new com.as.common.messages.ComboItem("", "AUG.", 8));
            months.add(new com.as.common.messages.ComboItem("", "SEPT.", 9));
            months.add(new com.as.common.messages.ComboItem("", "OCT.", 10));
            months.add(new com.as.common.messages.ComboItem("", "NOV.", 11));
            months.add(new com.as.common.messages.ComboItem("", "DEC.", 12));

               // Sorts ascending by the integer value, which keeps January through December in
               // order.
               Collections.sort(months, (first, second) -> {

                   if (((com.as.common.messages.ComboItem) first).getValue() == ((com.as.common.messages.ComboItem) second).getValue()) {
                       return 0;
                   } else {
                       return (Integer) ((com.as.common.messages.ComboItem) first).getValue() < (Integer) ((com.as.common.messages.ComboItem) second).getValue() ? -1 : 1;
                   }

               });


            monthCombo.setItems(com.as.client.asui.common.MasterData.getInstance().toItemList(months));

            // pack runs after the size is set, so the final size comes from the components'
            // preferred sizes.
            reportView.setSize(reportView.getMainPanel().getSize());
            reportView.pack();
            reportView.setVisible(true);

        }

    }

    /**
     * in client side validation and Create a request to fetch data
     */
    public final void submitReport() {
        ValidationHelper validationHelper = new ValidationHelper();

        if (reportType != null && reportType.equals("Attendance Sheet")) {

            // Month, year, department and employee are checked in that order, and the first
            // missing choice stops the request.
            if (!com.as.client.asui.common.FieldValidator.validateSelection(reportView.getFirstFilterCombo(), "Month")) {
                return;

            }
            if (!com.as.client.asui.common.FieldValidator.validateSelection(reportView.getSecondFilterCombo(), "Year")) {
                return;

            }

            if (!com.as.client.asui.common.FieldValidator.validateSelection(reportView.getThirdFilterCombo(), "Department")) {
                return;

            }

            if (!com.as.client.asui.common.FieldValidator.validateSelection(reportView.getFourthFilterCombo(), "Employee")) {
                return;

            }

            ReportRequestMessage request = new ReportRequestMessage();

            // "All" in any letter case becomes department id 0; other names are looked up in the
            // department cache.
            if (reportView.getThirdFilterCombo().getSelectedText().equalsIgnoreCase("All")) {
                request.setDepartmentId(0L);

            } else {
                request.setDepartmentId(((com.as.common.Department) com.as.client.asui.common.ClientDataCache.getInstance()
                        .getDepartmentsByName().get(reportView.getThirdFilterCombo().getSelectedText())).getDepartmentId());

            }

            if (reportView.getFourthFilterCombo().getSelectedText().equalsIgnoreCase("All")) {
                request.setEmployeeId(0L);
            } else {

                // A named employee is turned into an id through PayrollUtils; "All" becomes 0, as
                // with the department.
                request.setEmployeeId(PayrollUtils.getInstance().getEmployeeId(reportView.getFourthFilterCombo().getSelectedText()));

            }


            // The display name, not the item value, is what gets converted into the month.
            com.as.common.messages.ComboItem month = (com.as.common.messages.ComboItem) reportView.getFirstFilterCombo().getSelectedItem();

            // Month index is sent zero-based
            request.setMonth(com.as.client.asui.common.ValueFormatter.getMonthNumber(month.getDisplayName()) - 1);
            // The year combo holds four-digit year text, which is parsed back into an int here.
            request.setYear(numberParser.parseSignedInt(reportView.getSecondFilterCombo().getSelectedText()));
            request.setModuleName("PAYROLL");
            request.setReportName("ATTENDANCE");

            // After the send the view is told the request has gone out; the reply is not handled
            // in this method.
            controller.sendMessage(request);
            reportView.onRequestSent();

        }

    }

    public final void clearInstance() {
        // Only clears the static field; the view this instance created is not closed here.
        this.getInstance = null;
    }

    public final void printReport() {
    }

    public final void exportReport() {
    }

    /**
     * returns singleton instance of this window
     * @return this window instance
     */
    public static SheetGenerator getInstance() {
        // Only the first call builds the object, and the constructor shows the view; configure
        // still has to be called to fill the filters.
        if (getInstance == null) {
            getInstance = new SheetGenerator(PayrollManager.getInstance());
        }
        return getInstance;
    }

    /**
     * Resets the search filter drop-down values.
     */
    public final void resetFilters() {
        //Reset Employee Name ComboBox
        reportView.getFourthFilterCombo().setSelectedText("");

        // Reload the employees of the chosen department
        if (reportType != null && reportType.equals("Attendance Sheet")) {

            // Only the attendance sheet type passes the department and employee combos on; for
            // other types the employee selection is just cleared.
            PayrollUtils.getInstance().setDisplayedAmount(reportView.getThirdFilterCombo(), reportView.getFourthFilterCombo(), true);

        }

    }
}
