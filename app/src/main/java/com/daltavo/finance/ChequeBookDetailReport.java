/*
 * Lists every cheque leaf of the cheque books named in an incoming report message, one row per
 * cheque number, and fills gaps with blank entries for numbers that have no record. The
 * constructor makes this object the report table's handler and registers the cancel listener on
 * the table's toolbar. onMessageReceived rebuilds the shared rows vector and pushes it to the
 * table, and getValueAt renders each entry into eleven columns. refreshTable reads reportMessage,
 * which only onMessageReceived sets, and sends a new detail request built from the message's
 * getOldName text.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import adcnumberformatter.AdcNumberFormatter;

import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ChequeBookDetailReport implements ReportTableModel
{

    private com.as.client.asui.common.AsuiReportPanelTopComponent tablePanel;

    private final AppContext reportService;

    private final com.as.client.asui.common.ValueConverter valueConverter;

    /**
     * Created on the first report message and cleared on later ones, so the same Vector object is
     * reused and then handed to the table again.
     */
    private Vector rows;

    private com.as.common.messages.ReportMessage reportMessage;

    private String reportTitle;

    /**
     * Acts only on the "Cancel Cheque" command, compared case-insensitively; other commands and a
     * null command are ignored.
     */
    private final ActionListener cancelChequeListener = (ActionEvent e) -> {
        if (e.getActionCommand() != null && e.getActionCommand().equalsIgnoreCase("Cancel Cheque")) {
            if (this.tablePanel.getReportTable().getTable().getSelectedRowCount() <= 0) {
                com.as.client.asui.common.MessageDialogs.showMessage(this.tablePanel, "Please select Atleast one row");
                return;
            }
            // Only element 0 of the selection is used, so if several rows are selected only the
            // first is passed to ChequeOperations, wrapped in a one-entry Vector.
            final com.as.common.ChequeEntry cheque = (com.as.common.ChequeEntry) tablePanel.getReportTable().getSelectedData().elementAt(0);
            Vector bank_cashFields = new Vector();
            bank_cashFields.add(cheque);
            ChequeOperations operations = ChequeOperations.getInstance();
            operations.setEntries(bank_cashFields);
            operations.perform("cancel_cheque");
        }
    };

    public ChequeBookDetailReport(AppContext reportService, com.as.client.asui.common.AsuiReportPanelTopComponent tbl)
    {
        this.tablePanel = tbl;
        this.reportService = reportService;
        valueConverter = com.as.client.asui.common.ClientDataCache.getInstance().getValueConverter();
        this.tablePanel.getReportTable().setHandler(this);
        // Field initialisers run before the constructor body, so cancelChequeListener is already
        // set when it is registered here.
        com.as.client.asui.common.ToolbarRegistry.getInstance().register(633, this.tablePanel.getReportTable().getToolbar(), cancelChequeListener);
    }

    /**
     * For each number from the book's first to its last cheque number inclusive, scans msgRows for
     * an entry with that number and this book's id, parsing the stored number with
     * ValueConverter.toLong. If none is found, a blank entry is created. For example, a book
     * numbered 101 to 105 with entries for 102 and 104 adds five rows, three of them blank. It
     * expects rows to exist already, which onMessageReceived ensures, and the book to be in
     * ChequeBookCache.
     */
    private void addChequeRows(long chequeBookId, Vector msgRows, long seprateId)
    {
        com.as.common.messages.ChequeBook chequeBook = com.as.client.asui.common.ChequeBookCache.getInstance().getChequeBook(chequeBookId);
        for (int i = chequeBook.getFirstChequeNumber(); i <= chequeBook.getLastChequeNumber(); i++) {
            com.as.common.ChequeEntry cheque = null;
            Vector chequeFields = msgRows;
            if (chequeFields != null) {
                for (final Iterator it = chequeFields.iterator(); it.hasNext();) {
                    com.as.common.ChequeEntry cs = (com.as.common.ChequeEntry) it.next();
                    if (com.as.client.asui.common.ValueConverter.toLong(cs.getChequeNumber()).longValue() == i && cs.getChequeBookId() == chequeBook.getId()) {
                        cheque = cs;
                        break;
                    }
                }
            }
            if (cheque == null) {
                cheque = new com.as.common.ChequeEntry();
                cheque.setBankAccount(chequeBook.getBankAccount());
                // seprateId is set only when the message carried entries. It is the same single
                // value for the blank entries of every book.
                if (!msgRows.isEmpty()) {
                    cheque.setSeparateId(seprateId);
                }
                // The loop number is padded or formatted to the book's cheque number length so
                // that blank rows match the real cheque numbers.
                cheque.setChequeNumber(com.as.client.asui.common.ChequeNumberFormat.getInstance().formatChequeNumber((com.as.client.asui.common.ValueConverter.toLong(String.valueOf(i))).longValue(), chequeBook.getChequeNumberLength()));
            }
            // Found entries get the book name too, which overwrites whatever name they carried.
            cheque.setChequeBookName(chequeBook.getName());
            rows.add(cheque);
        }
    }

    @Override
    public void onIndexChanged(int index)
    {
    }

    @Override
    public void onToggle(Boolean b)
    {
    }

    @Override
    public void onRefresh()
    {
    }

    @Override
    public ComboBoxModel getComboBoxModel()
    {
        return null;
    }

    @Override
    public void onMessageReceived(com.as.common.AbstractMessage abstractMessage)
    {
        if (abstractMessage instanceof com.as.common.messages.ReportMessage) {
            reportMessage = (com.as.common.messages.ReportMessage) abstractMessage;
            Vector msgRows = reportMessage.getRows();
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            // Collects the distinct cheque book ids in first-seen order, and seprateId ends as the
            // last new id. For example, ids 7, 7, 9, 7 give al = [7, 9] and seprateId = 9.
            long seprateId = 0;
            ArrayList al = new ArrayList();
            for (final Iterator it = msgRows.iterator(); it.hasNext();) {
                com.as.common.ChequeEntry cs = (com.as.common.ChequeEntry) it.next();
                if (!al.contains(cs.getChequeBookId())) {
                    al.add(cs.getChequeBookId());
                    seprateId = cs.getChequeBookId();
                }
            }
            final ArrayList al1 = al;
            for (final Iterator it1 = al1.iterator(); it1.hasNext();) {
                Long chequeBookId = (Long) it1.next();
                ChequeBookDetailReport.this.addChequeRows(chequeBookId, msgRows, seprateId);
            }
            // When the message has no entries, the book ids come from getOldName, a bracketed list
            // such as "[12, 15]". It splits into "12" and " 15", and the leading space is passed
            // to ValueConverter.toLong as it is.
            if (al.isEmpty() && reportMessage.getOldName() != null) {
                String[] bankAccountNos = reportMessage.getOldName()
                        .trim().replace("[", "").replace("]", "").trim().split(",");
                ArrayList<String> al2 = new ArrayList<>(Arrays.asList(bankAccountNos));
                for (final Iterator it1 = al2.iterator(); it1.hasNext();) {
                    String string = (String) it1.next();
                    ChequeBookDetailReport.this.addChequeRows(com.as.client.asui.common.ValueConverter.toLong(string).longValue(), msgRows, seprateId);
                }
            }
            reportTitle = "Cheque Book Detail Report";
            tablePanel.setBorder(AppContext.createBorder(reportTitle));
            // The whole rows vector is set again after each message, so earlier rows never remain.
            tablePanel.getReportTable().setRows(rows);
        }
    }

    /**
     * Totals are shown only for the serial column and the amount column.
     */
    @Override
    public boolean showTotalForColumn(int column)
    {
        switch (column) {
            case 0://Serial Number
            case 3://Amount
                return true;
        }
        return false;
    }

    @Override
    public boolean isCellEditable(int i, int i1)
    {
        return false;
    }

    @Override
    public int getVisibleColumnCount()
    {
        // Matches the eleven entries in getcolumnClass and getColumnNames.
        return 11;
    }

    @Override
    public Class getcolumnClass(int columnIndex)
    {
        // The indexes line up with getColumnNames and the cases in getValueAt; column 0 uses the
        // serial number renderer class.
        final Class[] columnClasses = new Class[]{
            com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class,
            String.class, String.class, String.class};
        return columnClasses[columnIndex];
    }

    @Override
    public String[] getColumnNames()
    {
        final String[] columnNames = new String[]{
            "S No.", "Date", "Account", "Amount", "Vou No.", "Status", "Narration", "Cheuqe No.", "Cheque Book",
            "Cheque Clear/Cancel Date", "V-type"};
        return columnNames;
    }

    @Override
    public Object getValueAt(int r, int c)
    {
        com.as.common.ChequeEntry cheque = (com.as.common.ChequeEntry) rows.elementAt(r);

        switch (c) {
            case 0:
                // Serial numbers are 1-based row positions, not cheque numbers.
                return r + 1;
            case 1:
                return valueConverter.formatDate(cheque.getDate());
            case 2:
                // Only a positive account id is looked up through reportService; otherwise the
                // cell is blank.
                if (cheque.getAccountId() > 0) {
                    return reportService.getMessageById(cheque.getAccountId()).getDisplayName();
                } else {
                    return "";
                }
            case 3:
                BigDecimal amount = cheque.getAmount();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 4:
                return cheque.getVoucherNumber();
            case 5:
                // Any value other than "C", null included, shows as "Dr".
                if ("C".equals(cheque.getCrDr())) {
                    return "Cr";
                } else {
                    return "Dr";
                }
            case 6:
                return cheque.getNarration();
            case 7:
                return cheque.getChequeNumber();
            case 8:
                // The cache is queried twice; a missing book gives an empty cell.
                if (com.as.client.asui.common.ChequeBookCache.getInstance().getChequeBook(cheque.getChequeBookId()) != null) {
                    return com.as.client.asui.common.ChequeBookCache.getInstance().getChequeBook(cheque.getChequeBookId()).getName();
                } else {
                    return "";
                }
            case 9:
                return valueConverter.formatDateText(cheque.getClearCancelDate());
            case 10:
                // Only "C" is translated, to "Cancel"; other voucher types are shown as stored.
                if ("C".equals(cheque.getVoucherType())) {
                    return "Cancel";
                } else {
                    return cheque.getVoucherType();
                }
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt)
    {
    }

    @Override
    public void getAddBtnAction()
    {
    }

    @Override
    public void setValueAt(Object object, int r, int c)
    {
    }

    @Override
    public void setTableAttributes()
    {
        tablePanel.getReportTable().setColumnWidth(0, 45, 45);
    }

    @Override
    public void refreshTable()
    {
        // Sends GET_CHQ_BOOK_DETAIL for the FIN module with the book ids parsed from getOldName,
        // and does not update rows itself. Any exception, including one raised when no message has
        // arrived yet, only re-sets the current rows on the table.
        try {
            if (this.reportMessage.getOldName() != null) {
                String[] bankAccountNos = reportMessage.getOldName()
                        .trim().replace("[", "").replace("]", "").trim().split(",");
                ArrayList<String> al = new ArrayList<String>(Arrays.asList(bankAccountNos));
                com.as.common.messages.ReportMessage reportRequest = new com.as.common.messages.ReportMessage();
                reportRequest.setCommand("GET_CHQ_BOOK_DETAIL");
                reportRequest.setParameters(new Vector(al));
                reportRequest.setModuleName("FIN");
                reportService.submitRequest(reportRequest);
            }
        } catch (Exception ex) {
            tablePanel.getReportTable().setRows(rows);
        }
    }

    @Override
    public String getReportTitle()
    {
        return reportTitle;
    }

    @Override
    public String getParentName()
    {
        return "com.as.finance.ChequeBookDetailReport";
    }
}
