/*
 * Supplies a read-only report table of agency commissions. The constructor binds this model to the
 * panel's table, fills its row vector from the agency module and registers the table's popup menu
 * with an action listener built around this model. getValueAt turns each AgencyCommission row into
 * eight display cells: it resolves supplier, customer and item names by id and formats the four
 * commission amounts with their unit. refreshTable reloads the rows the same way. Three static
 * helpers gather the selected rows that have a stored id, then either send a deletion request or
 * open a commission dialog for incoming or outgoing commissions.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.AgencyCommission;
import com.as.common.messages.AgencyCommissionRequest;
import com.as.common.messages.Item;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class AgencyCommissionTableModel implements ReportTableModel {

    /**
     * Package-private so the static helpers below can reach the module through the model they are
     * passed; it is used for loading rows, looking up names and sending requests.
     */
    AgencyModule agency;
    private ClientDataCache dataSource;
    AsuiReportPanelTopComponent tablePanel;
    private Vector rows;
    /**
     * Built during field initialization, before the constructor body runs, and handed this model;
     * it is the listener the constructor registers with the popup menu.
     */
    private ActionListener actionListener = new CommissionActionListener(this);
    private String reportTitle;

    // --- Constructor ---
    public AgencyCommissionTableModel(AgencyModule clientModule, AsuiReportPanelTopComponent tablePanel) {
        this.agency = clientModule;
        dataSource = ClientDataCache.getInstance();
        this.tablePanel = tablePanel;
        reportTitle = "Agency Commision";
        this.tablePanel.getTable().setModel(this);
        // loadRows reads agency and tablePanel, so both assignments above must stay ahead of this
        // call.
        loadRows();

        ToolbarRegistry.getInstance().register(312, this.tablePanel.getTable().getPopupMenu(), actionListener);
    }

    @Override
    public void onMessage(com.as.common.Message message) {

    }

    @Override
    public void onIndexChanged(int index) {

    }

    @Override
    public void onToggle(Boolean setFilteredItems) {
    }

    @Override
    public void onActivate() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    /**
     * Keeps one Vector for the model's lifetime. The first call creates it and later calls empty
     * it; every call then refills it from the agency module and hands it to the table, so a
     * refresh replaces the old rows instead of appending to them.
     */
    private void loadRows() {
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        // fetch data
        rows.addAll(agency.getAgencyCommissions());
        tablePanel.getTable().setRows(rows);
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Only the serial-number column is marked for a total; every other index, including
        // out-of-range ones, returns false.
        if (column == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        String[] columnNames = {"S.No", "Supplier", "Customer", "Item", "In 1", "In 2", "Out 1", "Out 2"};
        return columnNames;
    }

    public void setValueAt(Object o, int i, int i1) {
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Matches the eight names from getColumnNames, so the two must change together.
        return 8;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // Column 0 reports SerialNumberCellRenderer.class rather than a data type, and the rest
        // are plain strings; an index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        Class[] types = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class,
            String.class, String.class, String.class, String.class};

        return types[columnIndex];
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        // Each row object is expected to be an AgencyCommission, and the cast fails if rows holds
        // anything else.
        AgencyCommission commissionTaxData = (AgencyCommission) rows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                // The serial number is one-based: row index 0 shows 1 and row index 4 shows 5.
                return rowIndex + 1;

            case 1:
                // A supplier id of zero or below gives an empty cell instead of a lookup.
                if (commissionTaxData.getSupplierId() > 0) {
                    return agency.findById(commissionTaxData.getSupplierId()).getName();
                } else {
                    return "";
                }

            case 2:
                // The customer cell is empty unless the supplier id is positive. With a supplier
                // set, customer id 0 shows All; any other id is looked up through the same
                // findById.
                if (commissionTaxData.getSupplierId() > 0) {
                    if (commissionTaxData.getCustomerId() == 0) {
                        return "All";
                    }
                    return agency.findById(commissionTaxData.getCustomerId()).getName();
                } else {
                    return "";
                }

            case 3:
                // Item id 0 or below shows All. Otherwise the name comes from the cache's item
                // map, keyed by the id widened to long.
                if (commissionTaxData.getItemId() > 0) {
                    return ClientDataCache.getInstance().getItemsById().get((long) commissionTaxData.getItemId()).getName();
                } else {
                    return "All";
                }
            case 4:
                // Columns 4 to 7 share one pattern: the formatted amount, a space, then Pcs when
                // the matching type is 1 and % for any other type. For example, an In 1 of 5 with
                // type 1 reads as the formatted 5 followed by Pcs.
                return new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(commissionTaxData.getIn1())).append(" ").append((commissionTaxData.getIn1Type() == 1) ? "Pcs" : "%").toString();

            case 5:
                return new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(commissionTaxData.getIn2())).append(" ").append((commissionTaxData.getIn2Type() == 1) ? "Pcs" : "%").toString();

            case 6:
                return new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(commissionTaxData.getOut1())).append(" ").append((commissionTaxData.getOut1Type() == 1) ? "Pcs" : "%").toString();

            case 7:
                return new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(commissionTaxData.getOut2())).append(" ").append((commissionTaxData.getOut2Type() == 1) ? "Pcs" : "%").toString();

        }
        // Reached only for a column index outside 0 to 7.
        return null;
    }

    public void tableMouseClickedAction(MouseEvent evt) {
    }

    /**
     * Opens an agency selection dialog built by the module's handler, sets its type to Agency,
     * centres it on screen and shows it.
     */
    public void getAddBtnAction() {
        AgencySelectionDialog dialog = agency.getHandler().createAgencyDialog(true);
        dialog.setDialogType("Agency");
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setTitle("Agency Dialog : www.vendor.example");
        dialog.setVisible(true);
    }

    public void setTableAttributes() {
        // Fixes the serial-number column by passing 45 for both width arguments.
        tablePanel.getTable().setColumnWidth(0, 45, 45);
    }

    public void refreshTable() {
        loadRows();
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public String getParentName() {
        // Returns the fully qualified class name of this model.
        return this.getClass().getName();
    }

    // Sends a delete request for the selected rows that are already stored
    static void deleteSelectedCommissions(AgencyCommissionTableModel model) {
        // Rows whose id is 0 or below count as unsaved and are skipped. getSelectedRows yields row
        // objects, which are cast to AgencyCommission. The request is still built and sent when
        // nothing qualifies, and then it carries an empty vector.
        Vector selected = new Vector();
        Vector selectedRows;
        if ((selectedRows = model.tablePanel.getTable().getSelectedRows()).size() > 0) {
            for (int i = 0; i < selectedRows.size(); i++) {
                AgencyCommission commission;
                if ((commission = (AgencyCommission) selectedRows.elementAt(i)).getId() > 0L) {
                    selected.add(commission);
                }
            }
        }
        // The request is marked for deletion twice, by the deletion flag and by the DEL action,
        // and is tagged with the AGENCY module name before the module sends it.
        AgencyCommissionRequest request = new AgencyCommissionRequest();
        request.setCommissions(selected);
        request.setDeletionRequest(true);
        request.setAction("DEL");
        request.setModuleName("AGENCY");
        model.agency.sendMessage(request);
    }

    static void openCommissionInDialog(AgencyCommissionTableModel model) {
        // Gathers the same positive-id selection as the delete helper; the dialog opens even when
        // that selection is empty.
        Vector selected = new Vector();
        Vector selectedRows;
        if ((selectedRows = model.tablePanel.getTable().getSelectedRows()).size() > 0) {
            for (int i = 0; i < selectedRows.size(); i++) {
                AgencyCommission commission;
                if ((commission = (AgencyCommission) selectedRows.elementAt(i)).getId() > 0L) {
                    selected.add(commission);
                }
            }
        }
        AgencyCommissionDialog dialog = new AgencyCommissionDialog(model.agency);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setCommissions(selected);
        // AGENCY_IN is the only difference from openCommissionOutDialog, which uses AGENCY_OUT.
        dialog.setCommissionType("AGENCY_IN");
        dialog.setVisible(true);
    }

    static void openCommissionOutDialog(AgencyCommissionTableModel model) {
        Vector selected = new Vector();
        Vector selectedRows;
        if ((selectedRows = model.tablePanel.getTable().getSelectedRows()).size() > 0) {
            for (int i = 0; i < selectedRows.size(); i++) {
                AgencyCommission commission;
                if ((commission = (AgencyCommission) selectedRows.elementAt(i)).getId() > 0L) {
                    selected.add(commission);
                }
            }
        }
        AgencyCommissionDialog dialog = new AgencyCommissionDialog(model.agency);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setCommissions(selected);
        dialog.setCommissionType("AGENCY_OUT");
        dialog.setVisible(true);
    }
}
