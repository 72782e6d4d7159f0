/*
 * Supplies a five-column lookup list of ledger entries (voucher id, date, invoice number, challan
 * number and amount) and also sizes the JTable showing them. getFlaggedSource is applied once, in
 * the constructor and in refresh, and the result is stored in rows. getRows returns that stored
 * vector whatever flag it is given, while getValueAt and findRow use withAll only to treat row 0
 * as the All entry. An "S" voucher is identified by its sales id and any other type by its entry
 * id. Dates are formatted through the ClientDataCache menu state passed in.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.LedgerEntry;
import com.as.interfaces.AdjustmentListModel;

import java.awt.Font;
import java.awt.FontMetrics;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

final class VoucherTableModel implements AdjustmentListModel {
    private CompletionUiManager owner;
    private Vector rows;
    private Vector baseRows;
    private boolean showAll;
    private ClientDataCache dataManager;

    VoucherTableModel(CompletionUiManager owner, Vector rows, boolean showAll, ClientDataCache dataManager) {
        this.owner =owner;
        this.baseRows = rows;
        this.showAll=showAll;
        this.dataManager=dataManager;
        // Flags the source once, using showAll; later reads do not flag again.
        this.rows = CompletionUiManager.getFlaggedSource(owner,this.baseRows,showAll);
    }

    @Override
    public final int getColumnCount() {
        return 5;
    }

    @Override
    public final String[] getColumnNames() {
        String colmns[] = {"U id", "Date", "Inv No", "Challan No", "Amount"};

        return colmns;
    }

    @Override
    public final Class getColumnClass(int column) {
        Class[] tClass = {Long.class, String.class, String.class, String.class,BigDecimal.class};
        return tClass[column];
    }

    @Override
    public final Object getValueAt(int row, int col, boolean withAll) {
        // A row index past the end of the stored vector yields an empty string instead of failing.
        if (row < rows.size()) {
            if (withAll && row == 0) {
                if (col == 0) {
                    return "All";
                } else
                    return null;
            }
            LedgerEntry og = (LedgerEntry) rows.elementAt(row);
            switch (col) {
                case 0:
                    // "S" vouchers show their sales id and all others their entry id; findRow and
                    // adjustLayout make the same choice.
                    return og.voucherType.equals("S")?og.salesId:og.entryId;

                case 1:
                    return dataManager.getMenuState().formatDate(og.date);

                case 2:
                    if(og.prefix!=null){
                        // Builds type-prefix-number text, where "P" and "J" use the reference
                        // number and other types the invoice number. For example, type "P", prefix
                        // "A" and reference "12" give "P-A-12".
                        return og.voucherType + "-" + og.prefix + "-"
                                + (og.voucherType.equals("P")?og.referenceNo:og.voucherType.equals("J")?og.referenceNo:og.invoiceNo);
                    }
                    else{
                        // Without a prefix the middle part is dropped, so an "S" voucher with
                        // invoice "7" gives "S-7".
                        return og.voucherType + "-" + (og.voucherType.equals("P")?og.referenceNo:og.voucherType.equals("J")?og.referenceNo:og.invoiceNo);
                    }

                case 3:
                    return og.getChallanNo();

                case 4:
                    return AdcNumberFormatter.getDefault().setAmount(og.amount);
            }
            return "";
        } else
            return "";
    }

    @Override
    public final Vector getRows(boolean withAll) {
        return rows;
    }

    @Override
    public final void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findRow(String aText, boolean withAll) {
        if (aText.toLowerCase().equals("all") && withAll) {
            return "All";
        }
        for (int i = 0; i < rows.size(); i++) {
            // Under withAll, index 0 is the All row and is never cast to a ledger entry.
            if (withAll && i == 0) {
                continue;
            }
            LedgerEntry og = (LedgerEntry) rows.elementAt(i);
            String zIndex = og.voucherType.equals("S")?og.salesId+"":og.entryId+"";
            if (ValueFormatter.textEqualsIgnoreCase(zIndex, aText)) {
                return og;
            }
        }
        // no match
        return null;
    }

    @Override
    public final void adjustLayout(JTable table, boolean withAll) {
        table.getColumnModel().getColumn(0).setPreferredWidth(90);
        int nameIndex=1;
        if(5>2){
            // Moving view column 1 (Date) to index 4 leaves the order U id, Inv No, Challan No,
            // Amount, Date. The 50-pixel widths below therefore fall on Challan No, Amount and
            // Date. When rows has entries, the loop further down resets every column.
            table.getColumnModel().moveColumn(nameIndex, 5 - 1);
        }
        if(5>2)
            table.getColumnModel().getColumn(nameIndex+1).setPreferredWidth(50);
        if(5>3)
            table.getColumnModel().getColumn(nameIndex+2).setPreferredWidth(50);

        if(5>4)
            table.getColumnModel().getColumn(nameIndex+3).setPreferredWidth(50);

        // Maps each header to a sample string for measuring. Each key starts empty, and each later
        // entry overwrites the previous one, so width is taken from the last entry that has a
        // value, not the widest.
        Hashtable columWidthMapper=new Hashtable();
        columWidthMapper.put("U id", "");
        columWidthMapper.put("Date", "");
        columWidthMapper.put("Inv No", "");
        columWidthMapper.put("Challan No", "");
        columWidthMapper.put("Amount", "");
        if (rows != null && !rows.isEmpty()) {
            for (int i = 0; i < rows.size(); i++) {
                if ((withAll && i != 0)|| (!withAll)) {
                    LedgerEntry og = (LedgerEntry) rows.elementAt(i);
                    if (og.date != null)
                        columWidthMapper.put(
                                "U id", ""+(og.voucherType.equals("S")?og.salesId:og.entryId));
                    if (og.date != null)
                        columWidthMapper.put("Date", og.date.toString());

                    if (og.invoiceNo != null||og.referenceNo!=null)
                        columWidthMapper.put("Inv No", (og.voucherType.equals("P")?og.referenceNo:og.invoiceNo)==null?"":(og.voucherType.equals("P")?og.referenceNo:og.invoiceNo));

                    if (og.getChallanNo() != null)
                        columWidthMapper.put("Challan No", og.getChallanNo() );

                    if (og.amount != null) {
                        columWidthMapper.put(
                                "Amount", AdcNumberFormatter.getDefault().setAmount(og.amount)
                                .toString());
                    }

                }
            }

            // Samples are measured in bold 11-point Tahoma. A sample wider than 90 pixels sets
            // that width, and anything else gets 90. For example, a 120-pixel amount string widens
            // Amount to 120.
            Font dFont = new Font("Tahoma", Font.BOLD, 11);
            FontMetrics metrics = table.getFontMetrics(dFont);
            for (int i = 0; i < table.getColumnCount(); i++) {
                if (SwingUtilities
                        .computeStringWidth(metrics, (String) columWidthMapper
                                .get(table.getColumnModel().getColumn(i)
                                        .getHeaderValue().toString())
                        ) > 90) {
                    table.getColumnModel().getColumn(i)
                            .setPreferredWidth(
                                    SwingUtilities.computeStringWidth(metrics,
                                            (String) columWidthMapper.get(table
                                                    .getColumnModel()
                                                    .getColumn(i)
                                                    .getHeaderValue()
                                                    .toString())));
                } else {
                    table.getColumnModel().getColumn(i).setPreferredWidth(90);
                }
            }

            // Expects the table inside a viewport inside a JScrollPane. Turning auto-resize off
            // keeps the preferred widths, and a horizontal scroll bar appears when they exceed the
            // view.
            JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

    }

    @Override
    public final void sortByColumn(JTable table) {
        RowSorter sorter = table.getRowSorter();
        try {
            sorter.toggleSortOrder(0);
        } catch (Exception e) {
            sorter.toggleSortOrder(0);
        }
        TableColumn tc = table.getColumnModel().getColumn(0);
        // After sorting, column 0 is drawn with a ColumnCellRenderer built from this model.
        tc.setCellRenderer(new ColumnCellRenderer(this));
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void refresh(Vector source, javax.swing.JComponent filter,
                                  boolean withAll) {
        LookupField f = (LookupField) filter;
        AdjustmentListModel info = f.getModel();
        String valueType= info.getTitle();
        // getTitle returns "", so this runs only for a filter model whose title is also empty.
        // Unlike the constructor, it flags the given source using the withAll argument.
        if(valueType.equals("")){
            this.rows = CompletionUiManager.getFlaggedSource(owner,source,withAll);
        }
    }

}
