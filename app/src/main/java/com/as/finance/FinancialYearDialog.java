package com.as.finance;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import com.as.common.FinancialYear;
import com.as.common.messages.FinancialYearResponse;
import com.as.common.utils.AppHelper;

/**
 * The company's financial years (DialogFactory's quote window): each year with its period, its
 * status ("W" = the working year, "A" = another year) and whether it is audited. The finance
 * context hands it the years again after a year was added (reply 429) or deleted (716), and the
 * audit replies (976/977) of a year. At a login without a financial year it is shown for the user
 * to pick one.
 */
public class FinancialYearDialog extends JDialog {

    private static final String[] COLUMNS = { "From", "To", "Status", "Audited" };

    private final JLabel heading = new JLabel(" ");
    private final YearTableModel model = new YearTableModel();
    /** Audit states the server reported after the years were handed over, by year id. */
    private final Map<Long, Boolean> auditStates = new HashMap<>();
    private Vector<FinancialYear> years = new Vector<>();

    public FinancialYearDialog(Frame owner) {
        super(owner, false);
        getContentPane().add(heading, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        setSize(420, 260);
    }

    public void setFinancialYears(Vector<FinancialYear> years) {
        this.years = years != null ? years : new Vector<>();
        auditStates.clear();
        refreshTable();
    }

    public void refreshTable() {
        model.fireTableDataChanged();
    }

    /** The audit reply of one year: its audited state as the server now holds it. */
    public void updateAuditStatus(FinancialYearResponse response) {
        auditStates.put(response.getFinancialYearId(), response.isAudited());
        refreshTable();
    }

    /** Set when no financial year came with the login: the user has to pick the year to work in. */
    public void setSelectionRequired(boolean required) {
        heading.setText(required ? "Select the financial year to work in" : " ");
    }

    private final class YearTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return years.size();
        }

        @Override
        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            FinancialYear year = years.get(row);
            switch (column) {
                case 0:
                    return AppHelper.formatDate(year.getStartDate());
                case 1:
                    return AppHelper.formatDate(year.getEndDate());
                case 2:
                    return year.getStatus();
                default:
                    Boolean audited = auditStates.get(year.getId());
                    return (audited != null ? audited : year.isAudited()) ? "Yes" : "No";
            }
        }
    }
}
