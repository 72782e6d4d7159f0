/*
 * Shows a grid of table buttons beside a list of sale invoices, with the grid filtered by a floor
 * selector. The constructor lays out the components, loads the floors, binds the invoice list to
 * the view and draws every table on the first floor. Occupancy messages replace the occupancy list
 * and redraw the grid. Service-data messages replace the invoice rows and re-enable refresh. The
 * invoice view reads its cells back through this panel's model methods.
 */
package com.restaurant;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.commonUI.SaleInvoiceDialog;
import com.as.common.messages.SaleInvoice;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.RestaurantRequest;
import com.as.common.messages.ServiceMessage;
import com.as.common.messages.TableOccupancy;
import com.as.interfaces.ButtonActionHandler;
import com.as.interfaces.UiFiles.ButtonGridPanel;
import com.as.interfaces.UiFiles.GridButton;
import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import org.openide.util.NbBundle;

/**
 * Acts as its own table model and button handler, so the invoice view and the button grid both
 * call back into this one object.
 */
class RestReportPanel extends JPanel implements ReportTableModel, ButtonActionHandler, TreeSelectionListener {
    /**
     * Package-private so RefreshButtonListener can send requests through it; settings and all
     * table, floor and booking data also come from this handler.
     */
    RestaurantMessageHandler context;
    private ValueFormatter settings;
    /**
     * Rows of the invoice view; getValueAt casts each element to SaleInvoice by row index, and
     * onServiceDataMessage replaces the whole vector.
     */
    private Vector invoiceList;
    /**
     * Current occupancy records, each cast to TableOccupancy and matched to a table by id; starts
     * empty and is replaced whole by onOccupancyMessage.
     */
    private Vector occupancyList;
    private LookupField floorSelector;
    /**
     * Grid of group buttons plus one item button per table; showTables writes the vacant and
     * occupied counts onto group buttons 1 and 2.
     */
    private ButtonGridPanel tablePanel;
    /**
     * Package-private so RefreshButtonListener can disable it; onServiceDataMessage enables it
     * again when the records arrive.
     */
    JButton btnRefreshList;
    private JLabel lblReportTitle;
    private JPanel pnlReport;
    private JPanel pnlHeading;
    private DataTablePanel tblListView;

    public RestReportPanel(RestaurantMessageHandler handler) {
        this.context = handler;
        this.settings = this.context.getClientSettings();
        RestReportPanel panel = this;
        this.pnlReport = new JPanel();
        panel.btnRefreshList = new JButton();
        panel.pnlHeading = new JPanel();
        panel.tblListView = new DataTablePanel();
        panel.floorSelector = new LookupField();
        panel.lblReportTitle = new JLabel();
        panel.tablePanel = new ButtonGridPanel(panel);
        panel.pnlReport.setBackground(new Color(255, 255, 255));
        panel.pnlReport.setBorder(BorderFactory.createTitledBorder(""));
        panel.btnRefreshList.setBackground(new Color(153, 153, 153));
        panel.btnRefreshList.setFont(new Font("Tahoma", 1, 11));
        panel.btnRefreshList.setText(NbBundle.getMessage(RestReportPanel.class, "RestReportPanel.btnRefreshList.text"));
        panel.btnRefreshList.setToolTipText(NbBundle.getMessage(RestReportPanel.class, "RestReportPanel.btnRefreshList.toolTipText"));
        panel.btnRefreshList.addActionListener(new RefreshButtonListener(panel));
        panel.pnlHeading.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(RestReportPanel.class, "RestReportPanel.jPanel3.border.title"), 0, 0, new Font("Tahoma", 1, 12), new Color(0, 0, 102)));
        panel.tblListView.setPreferredSize(new Dimension(6020, 100));
        GroupLayout headingLayout = new GroupLayout(panel.pnlHeading);
        panel.pnlHeading.setLayout(headingLayout);
        headingLayout.setHorizontalGroup(headingLayout.createParallelGroup(Alignment.LEADING).addComponent(panel.tblListView, GroupLayout.PREFERRED_SIZE, 0, 32767));
        headingLayout.setVerticalGroup(headingLayout.createParallelGroup(Alignment.LEADING).addComponent(panel.tblListView, GroupLayout.DEFAULT_SIZE, -1, 32767));
        panel.floorSelector.addSelectionListener(new PendingInvoiceListener(panel));
        panel.lblReportTitle.setText(NbBundle.getMessage(RestReportPanel.class, "RestReportPanel.jLabel2.text"));
        GroupLayout reportLayout = new GroupLayout(panel.pnlReport);
        panel.pnlReport.setLayout(reportLayout);
        reportLayout.setHorizontalGroup(reportLayout.createParallelGroup(Alignment.LEADING).addGroup(reportLayout.createSequentialGroup().addContainerGap().addGroup(reportLayout.createParallelGroup(Alignment.LEADING).addGroup(reportLayout.createSequentialGroup().addComponent(panel.pnlHeading, GroupLayout.DEFAULT_SIZE, -1, 32767).addContainerGap()).addGroup(reportLayout.createSequentialGroup().addComponent(panel.lblReportTitle).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(panel.floorSelector, GroupLayout.DEFAULT_SIZE, 252, 32767).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(panel.btnRefreshList, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)))));
        reportLayout.setVerticalGroup(reportLayout.createParallelGroup(Alignment.LEADING).addGroup(reportLayout.createSequentialGroup().addContainerGap().addGroup(reportLayout.createParallelGroup(Alignment.LEADING).addComponent(panel.btnRefreshList, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(panel.floorSelector, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(panel.lblReportTitle, Alignment.TRAILING)).addPreferredGap(ComponentPlacement.RELATED).addComponent(panel.pnlHeading, GroupLayout.DEFAULT_SIZE, -1, 32767)));
        GroupLayout mainLayout = new GroupLayout(panel);
        panel.setLayout(mainLayout);
        mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, mainLayout.createSequentialGroup().addComponent(panel.tablePanel, GroupLayout.DEFAULT_SIZE, 451, 32767).addPreferredGap(ComponentPlacement.RELATED).addComponent(panel.pnlReport, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)));
        mainLayout.setVerticalGroup(mainLayout.createParallelGroup(Alignment.LEADING).addComponent(panel.pnlReport, GroupLayout.DEFAULT_SIZE, -1, 32767).addComponent(panel.tablePanel, GroupLayout.DEFAULT_SIZE, 482, 32767));
        // Floors load before the final showTables call, so a floor is already selected when the
        // grid is first drawn; with no floors that call shows the warning instead.
        this.loadFloors();
        this.invoiceList = new Vector();
        this.tblListView.setDataProvider(this);
        this.tblListView.setData(this.invoiceList);
        // Must be non-null before showTables runs, since that method iterates this vector without
        // a null check.
        this.occupancyList = new Vector();
        // The grid's title follows the broker's mode; when it is neither spa nor restaurant, no
        // border is set here.
        if (this.context.getMessageBroker().isSpa()) {
            this.tablePanel.setBorder(RestaurantMessageHandler.createHeaderBorder("SPA Control"));
        } else if (this.context.getMessageBroker().isRestaurant()) {
            this.tablePanel.setBorder(RestaurantMessageHandler.createHeaderBorder("Restaurant Control"));
        }

        this.btnRefreshList.setIcon(IconFactory.getRefreshIcon());
        // Group buttons must exist before showTables, which overwrites the captions of buttons 1
        // and 2 with the counts.
        this.tablePanel.setGroupButtons(createGroupButtons());
        this.showTables(1);
    }

    /**
     * Fills the selector with the names from the handler's table list and selects the first; an
     * empty list leaves nothing selected and the selector unselectable, so showTables later warns.
     */
    private void loadFloors() {
        ClientDataCache.getInstance();
        ArrayList floors = com.as.client.asui.common.AccountListProvider.getInstance().toNames(this.context.getTableList());
        this.floorSelector.setItems(floors);
        if (floors.size() > 0) {
            this.floorSelector.setSelectedItem((String) floors.get(0));
        }

        this.floorSelector.setSelectable(floors.size() > 0);
    }

    @Override
    public void valueChanged(TreeSelectionEvent event) {
    }

    /**
     * Rebuilding the group buttons restores their plain captions before showTables(1) recounts, so
     * the summary buttons show fresh counts for the selected floor.
     */
    public final void onOccupancyMessage(RestaurantRequest message) {
        this.occupancyList = message.getOccupancyList();
        this.tablePanel.setGroupButtons(createGroupButtons());
        this.showTables(1);
    }

    /**
     * Replaces the rows with the message's records, hands them to the view and re-enables the
     * refresh button that RefreshButtonListener disabled.
     */
    public final void onServiceDataMessage(ServiceMessage message) {
        if (this.invoiceList == null) {
            this.invoiceList = new Vector();
        }

        this.invoiceList = message.getRecords();
        this.tblListView.setData(this.invoiceList);
        this.btnRefreshList.setEnabled(true);
    }

    /**
     * Linear scan by table id that returns true at the first match and false for a null or empty
     * list, so a table counts as occupied only while the latest occupancy message lists it.
     */
    public final boolean isOccupied(LedgerUpdate table) {
        if (this.occupancyList != null && this.occupancyList.size() > 0) {
            for(int index = 0; index < this.occupancyList.size(); ++index) {
                TableOccupancy occupancy;
                if ((occupancy = (TableOccupancy)this.occupancyList.elementAt(index)).getTableId() == table.getId()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void groupButtonsAction(GridButton button) {
        // Null buttons and empty captions are ignored. Occupancy buttons are matched with
        // startsWith because showTables appends a count to their captions, for example "Unoccupied
        // Tables <br>5".
        if (button != null && !button.getCaption().isEmpty()) {
            if (button.getCaption().equalsIgnoreCase("Refresh")) {
                // Refresh asks the main explorer to update and reloads the floor names; the table
                // grid itself is not redrawn here.
                MainExplorerTopComponent.findInstance().clientupdateRecieved(null);
                this.loadFloors();
            } else if (button.getCaption().startsWith("Unoccupied Tables")) {
                this.showTables(2);
            } else if (button.getCaption().startsWith("Occupied Tables")) {
                this.showTables(3);
            } else if (button.getCaption().equalsIgnoreCase("Add Floor")) {
                GroupMasterController groupMaster;
                (groupMaster = GroupMasterController.getInstance()).applyType("Floors");
                return;
            } else if (button.getCaption().equalsIgnoreCase("Add Table")) {
                TableMasterDialog tableDialog = this.context.getDialogFactory().getTableWindow(true);
                tableDialog.setFormType("Table");
                tableDialog.setLocation(ClientUtils.centerOnScreen(tableDialog.getSize()));
                tableDialog.setVisible(true);
            }
        }

    }

    @Override
    public void itemButtonsAction(GridButton button) {
        // Passes the clicked table's caption, which may carry the combination name and occupied
        // amount, and the button's tag to the shared options dialog.
        RightClickOptionsDialog optionsDialog;
        (optionsDialog = RightClickOptionsDialog.getInstance()).setSelectedTable(button.getCaption());
        optionsDialog.setTableStatus(button.getTag());
    }

    /**
     * Order is fixed: showTables relies on index 1 being the unoccupied button and index 2 the
     * occupied one.
     */
    private static Vector createGroupButtons() {
        Vector buttons = new Vector();
        buttons.add(new com.as.common.messages.ButtonEntry(com.as.common.messages.ButtonEntry.GROUP, "Refresh"));
        buttons.add(new com.as.common.messages.ButtonEntry(com.as.common.messages.ButtonEntry.GROUP, "Unoccupied Tables"));
        buttons.add(new com.as.common.messages.ButtonEntry(com.as.common.messages.ButtonEntry.GROUP, "Occupied Tables"));
        buttons.add(new com.as.common.messages.ButtonEntry(com.as.common.messages.ButtonEntry.GROUP, "Add Floor"));
        buttons.add(new com.as.common.messages.ButtonEntry(com.as.common.messages.ButtonEntry.GROUP, "Add Table"));
        return buttons;
    }

    // mode: 1 = all tables, 2 = unoccupied only, 3 = occupied only
    void showTables(int mode) {
        // Looks up the selected floor's record by name; a missing record or empty selection shows
        // a warning, moves focus to the selector and leaves the grid unchanged.
        com.as.common.messages.ItemRecord floor;
        if ((floor = this.context.getTaxGroupMap().get(this.floorSelector.getSelectedText())) != null && !this.floorSelector.getSelectedText().isEmpty()) {
            int vacantCount = 0;
            int occupiedCount = 0;
            Vector buttons = new Vector();
            // The scaled icon is built once per call and shared by every vacant button; occupied
            // buttons get no icon here.
            ImageIcon emptyTableIcon = IconFactory.scaleIcon(new ImageIcon(SerialNumberCellRenderer.class.getResource("/com/as/cellRenderer/icons/emptyTable.png")), 65, 65);

            for(int index = 0; index < this.context.getBookingList().size(); ++index) {
                LedgerUpdate table;
                // A table is shown only when it is non-null, has status "G" and lies on the
                // selected floor; a floor record of type "Building" matches tables on every floor.
                if ((table = (LedgerUpdate)this.context.getBookingList().elementAt(index)) != null && (floor.getType().equalsIgnoreCase("Building") || table.getFloorId() == floor.getId()) && table.getStatus().equals("G")) {
                    // A table in a combination gets the combination name in braces: table "T4" in
                    // combination "Hall" is captioned "T4 { Hall }".
                    String caption = table.getName() + (table.getCombinationId() > 0L ? " { " + this.context.getCombMapById().get(table.getCombinationId()).getName() + " }" : "");

                    // Each occupancy record for this table rebuilds the caption with its formatted
                    // amount, as "T4 { Hall } {amount}"; if several records match, the last one
                    // wins.
                    for(int occupancyIndex = 0; occupancyIndex < this.occupancyList.size(); ++occupancyIndex) {
                        TableOccupancy occupancy;
                        if ((occupancy = (TableOccupancy)this.occupancyList.elementAt(occupancyIndex)).getTableId() == table.getId()) {
                            caption = table.getName() + (table.getCombinationId() > 0L ? " { " + this.context.getCombMapById().get(table.getCombinationId()).getName() + " } {" + AdcNumberFormatter.getDefault().setAmount(occupancy.getAmount()) + "}" : " {" + AdcNumberFormatter.getDefault().setAmount(occupancy.getAmount()) + "}");
                        }
                    }

                    // Counts cover every listed table whatever the mode; the mode only filters
                    // buttons. With 3 occupied and 5 vacant tables, mode 2 yields 5 buttons while
                    // the captions still read 5 and 3.
                    if (this.isOccupied(table)) {
                        if (mode == 1 || mode == 3) {
                            buttons.add(new com.as.common.messages.ButtonEntry(com.as.common.messages.ButtonEntry.OCCUPIED, caption));
                        }

                        ++occupiedCount;
                    } else {
                        if (mode == 1 || mode == 2) {
                            com.as.common.messages.ButtonEntry vacantButton;
                            (vacantButton = new com.as.common.messages.ButtonEntry(com.as.common.messages.ButtonEntry.VACANT, caption)).setIcon(emptyTableIcon);
                            buttons.add(vacantButton);
                        }

                        ++vacantCount;
                    }
                }
            }

            // Item buttons are replaced first, then each count is written after a <br> in its
            // summary button's caption.
            this.tablePanel.setItemButtons(buttons);
            GridButton summaryButton;
            (summaryButton = this.tablePanel.getGroupButtons()[1]).setText("Unoccupied Tables <br>" + vacantCount);
            (summaryButton = this.tablePanel.getGroupButtons()[2]).setText("Occupied Tables <br>" + occupiedCount);
        } else {
            MessageDialogs.showWarning(this, "Please Select the Floor First");
            this.floorSelector.requestFocus();
        }
    }

    @Override
    public void setTableAttributes() {
    }

    /**
     * Eight headings, in the same order as the classes in getcolumnClass, the cases of getValueAt
     * and the count from getVisibleColumnCount.
     */
    public String[] getColumnNames() {
        String[] columnNames = new String[]{"S/no", "Date", "Inv.No", "I/Amount", "G.Name", "Particulars", "Ledger", "Remarks"};
        return columnNames;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 8;
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Totals appear only under the serial column and the invoice amount column.
        return column == 0 || column == 3;
    }

    @Override
    public Class getcolumnClass(int column) {
        // Indexed directly, so a column outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        Class[] columnClasses = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class};
        return columnClasses[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Rows outside the invoice list yield an empty string rather than an exception; row 0
        // shows serial number 1.
        if (row >= 0 && row < this.invoiceList.size()) {
            SaleInvoice invoice = (SaleInvoice)this.invoiceList.elementAt(row);
            switch (column) {
            case 0:
                return row + 1;
            case 1:
                return invoice.getDate();
            case 2:
                // The invoice number is prefixed with its series prefix from the client cache and
                // a space.
                return com.as.client.asui.common.ClientDataCache.getInstance().getPrefix(invoice.getSeriesId()) + " " + invoice.getInvoiceNo();
            case 3:
                BigDecimal amount = invoice.getAmount();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 4:
                // A positive guest id resolves to that ledger account's name; 0 or a negative id
                // shows "Cash".
                if (invoice.getGuestId() > 0L) {
                    return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(invoice.getGuestId())).getName();
                }
                return "Cash";
            case 5:
                return ValueFormatter.joinNonNull(invoice.getParticularType(), invoice.getParticularId());
            case 6:
                ValueFormatter ledgerSettings = this.settings;
                long ledgerId = invoice.getLedgerId();
                // Shows the name the settings formatter gives for the invoice's ledger id, with
                // null as the second argument.
                return ledgerSettings.getLedgerName(ledgerId, null);
            case 7:
                return invoice.getRemarks();
            default:
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
        // Any click with no selected row shows a prompt; with a selection only a double click
        // acts, and a single click does nothing.
        if (this.tblListView.getSelectedRow() < 0) {
            MessageDialogs.showMessage(this, "Please Select a row First.");
        } else if (event.getClickCount() == 2) {
            SaleInvoiceDialog saleDialog;
            (saleDialog = SaleInvoiceDialog.getInstance(this.context.getClientManager())).setPanelKey("Rest_Sale_Panel");
            // Only the first selected record is opened, in the shared sale dialog keyed
            // "Rest_Sale_Panel".
            SaleInvoice invoice = (SaleInvoice)this.tblListView.getSelectedRecords().elementAt(0);
            saleDialog.setInvoice(invoice);
            saleDialog.setLocation(ClientUtils.centerOnScreen(saleDialog.getSize()));
            saleDialog.setVisible(true);
        }
    }

    @Override
    public void getAddBtnAction() {
    }


}
