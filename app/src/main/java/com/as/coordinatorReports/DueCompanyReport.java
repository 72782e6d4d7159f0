package com.as.coordinatorReports;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.CompanyInfo;
import com.as.client.asui.common.ValueFormatter;

import java.awt.print.PrinterException;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Prints the companies whose payment is due (the coordinator's company list, sorted by due date):
 * company, due date, valid upto, monthly charge and due amount.
 */
public final class DueCompanyReport {

    public DueCompanyReport(List<CompanyInfo> companies) {
        DefaultTableModel model = new DefaultTableModel(new Object[] {"C Id", "Company", "Due On", "Valid Upto", "Monthly", "Total Due"}, 0);
        for (CompanyInfo company : companies) {
            model.addRow(new Object[] {company.getCompanyId(), company.getCompanyName(), ValueFormatter.formatDate(company.getDueDate()),
                ValueFormatter.formatDate(company.getValidUpto()), company.getMonthly(), company.getDueAmount()});
        }
        try {
            new JTable(model).print(JTable.PrintMode.FIT_WIDTH);
        } catch (PrinterException e) {
            MessageDialogs.showError(null, "Printing failed: " + e.getMessage());
        }
    }
}
