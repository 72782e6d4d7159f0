/*
 * Supplies a nine-column lookup list of rate entries (BarcodeItem) by city, amount, type and
 * weight range. The constructor runs the source vector through CompletionUiManager.applyAllOption
 * once and keeps the result. getRows and getValueAt then index that stored vector directly, and
 * their own includeAll does not rebuild the row list. Amounts are rendered as formatted text, city
 * ids are resolved to names through ClientDataCache, and findRow matches by numeric id. refresh
 * swaps the stored rows only when the field's model carries this source's title.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.BarcodeItem;
import com.as.interfaces.AdjustmentListModel;

final class TransportRateListModelSource implements AdjustmentListModel {

    private Vector<BarcodeItem> rows;
    private ValueFormatter lookup;
    private Vector sourceRows;
    private boolean includeAll;
    private CompletionUiManager owner;

    TransportRateListModelSource(CompletionUiManager acl, Vector sRo, boolean includeAll) {
        this.owner = acl;
        this.sourceRows = sRo;
        this.includeAll = includeAll;
        this.rows = CompletionUiManager.applyAllOption(owner, sRo, includeAll);
        this.lookup = ClientDataCache.getInstance().getMenuState();
    }

    @Override
    public final int getColumnCount() {
        return 9;
    }

    @Override
    public final Object getValueAt(final int idx, int p_column, final boolean includeAll) {
        if (includeAll && idx == 0) {
            if (p_column == 0) {
                return "All";
            } else {
                return null;
            }
        }
        // Reads the stored rows directly, so idx follows the layout fixed at construction or by
        // the last setRows or matching refresh.
        final BarcodeItem m = rows.elementAt(idx);
        switch (p_column) {
            case 0:
                return m.getId();
            case 1:
                // A city id of zero or less means no city and shows blank. A positive id is looked
                // up with getPrimaryStateById and its name is shown.
                if (m.getCityId() > 0) {
                    return ClientDataCache.getInstance().getPrimaryStateById(m.getCityId()).getName();
                }
                return "";
            case 2:
                BigDecimal f = m.getRate();
                // Each amount column goes through the default AdcNumberFormatter, and setAmount's
                // return value is what the cell shows.
                AdcNumberFormatter ft = AdcNumberFormatter.getDefault();
                return ft.setAmount(f);
            case 3:
                BigDecimal f2 = m.getInsurance();
                AdcNumberFormatter ft2 = AdcNumberFormatter.getDefault();
                return ft2.setAmount(f2);
            case 4:
                return m.getToPay();
            case 5:
                // Type 0 shows "Surface"; every other value, including negatives, shows "Air".
                if (m.getType() == 0) {
                    return "Surface";
                }
                return "Air";
            case 6:
                BigDecimal f4 = m.getWeightFrom();
                AdcNumberFormatter ft4 = AdcNumberFormatter.getDefault();
                return ft4.setAmount(f4);
            case 7:
                BigDecimal f5 = m.getWeightTo();
                AdcNumberFormatter ft5 = AdcNumberFormatter.getDefault();
                return ft5.setAmount(f5);
            case 8:
                return m.getRemarks();
            default:
                return "";
        }
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"UID", "City", "Rate", "Insurance", "To Pay", "Type", "Weight From", "Weight To", "Remarks"};
    }

    @Override
    public Class getColumnClass(int columnNo) {
        return String.class;
    }

    @Override
    public Vector getRows(boolean includeAll) {
        return rows;
    }

    @Override
    public void setRows(Vector vector) {
        this.rows = vector;
    }

    @Override
    public Object findRow(String data, boolean includeAll) {
        if (data.toLowerCase().equals("all") && includeAll) {
            return "All";
        }
        Vector source = CompletionUiManager.applyAllOption(owner, rows, includeAll);
        for (int idx = includeAll ? 1 : 0; idx < source.size(); idx++) {
            if (ValueFormatter.parseDecimal(data).longValue() == ((BarcodeItem) source.elementAt(idx)).getId()) {
                return source.elementAt(idx);
            }
        }
        return null;
    }

    @Override
    public void sortByColumn(JTable jTable) {
        RowSorter rs = jTable.getRowSorter();
        // Sorts by the City column, index 1, not by UID. The table must have a row sorter.
        rs.toggleSortOrder(1);
    }

    @Override
    public String getTitle() {
        return "Transport Rate List";
    }

    @Override
    public void adjustLayout(JTable jTable, boolean includeAll) {
    }

    @Override
    public void refresh(Vector rows, javax.swing.JComponent lookupField, boolean includeAll) {
        String m_n = ((LookupField) lookupField).getModel().getTitle();
        if (m_n.equals("Transport Rate List")) {
            this.rows = CompletionUiManager.applyAllOption(owner, rows, includeAll);
        }
    }
}
