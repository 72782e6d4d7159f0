/*
 * Shows one of six society master lists in a report table inside a window-system component. The
 * component registers itself as the table's data source. Its column and cell methods switch on the
 * reportType code that loadRows last stored. ReportSelectionListener calls loadRows with a code
 * whenever the user picks a list. loadRows refills the shared rows vector from the message handler
 * or client cache and passes it to the table. Only one instance is kept, reached through
 * getInstance or findInstance, and serialization swaps it for a resolver that returns that same
 * instance.
 */
package com.selnetro.client.society;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.ApartmentType;
import com.as.common.messages.ChargeType;
import com.as.common.messages.ConsumptionChartMessage;
import com.as.common.messages.Occupation;
import com.as.common.messages.Relation;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Top component showing the society master report tables.
 */
final class SocietyMasterReport extends TopComponent implements ReportTableModel {

    /**
     * The singleton is created lazily and assigned only inside the synchronized getInstance.
     */
    private static SocietyMasterReport instance;
    /**
     * Package-visible so ReportSelectionListener can read the chosen name.
     */
    LookupField reportSelector;
    /**
     * Holds the code of the list on show: APP, OCC, REL, CHA, VEH, CON, or empty for an unknown
     * name. loadRows sets it first, so it is never null once the constructor has run.
     */
    private String reportType = null;
    /**
     * Field initialisers run before the constructor body, so the handler is already set when the
     * constructor calls loadRows.
     */
    private SocietyMessageHandler messageHandler = SocietyMessageHandler.getInstance();
    /**
     * One Vector is reused for every report; loadRows clears it rather than replacing it. Its
     * elements are the message objects that getValueAt casts according to reportType.
     */
    private Vector rows;

    private SocietyMasterReport() {
        initComponents();
        // Registers this object as the table's model before any rows are loaded.
        reportTable.setDataSource(this);
        // A null code falls back to APP, so reportType is set before anything asks for columns.
        loadRows(null);
        // The table is then given a fresh empty vector, so it starts with no rows on view even
        // though rows holds the apartment types.
        reportTable.setRows(new Vector());
        setName(NbBundle.getMessage(SocietyMasterReport.class, "CTL_Soc_Master_ReportsTopComponent"));
        setToolTipText(NbBundle.getMessage(SocietyMasterReport.class, "HINT_Soc_Master_ReportsTopComponent"));
        // These names must match the strings ReportSelectionListener compares against to choose a
        // code.
        ArrayList<String> reportTypesList = new ArrayList<String>();
        reportTypesList.add("Appartment Type");
        reportTypesList.add("Occupation");
        reportTypesList.add("Relation");
        reportTypesList.add("Charges Master");
        reportTypesList.add("Vehicle");
        reportTypesList.add("Consumption Master");
        reportSelector.setItems(reportTypesList);
    }

    /**
     * Gets the default instance, creating it when needed.
     * To obtain the instance registered in the window system, use {@link #findInstance}.
     */
    public static synchronized SocietyMasterReport getInstance() {
        // Being synchronized keeps two threads from building two instances.
        if (instance == null) {
            instance = new SocietyMasterReport();
        }
        return instance;
    }

    /**
     * Obtains the Soc_Master_Reports instance registered in the window system, or the default one.
     */
    public static synchronized SocietyMasterReport findInstance() {
        // This ID must equal the one returned by preferredID, or the window system cannot find the
        // component.
        TopComponent win = WindowManager.getDefault().findTopComponent("Soc_Master_ReportsTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Soc_Master_Reports component. It will not be located properly in the window system.");
            return getInstance();
        }
        if (win instanceof SocietyMasterReport) {
            return (SocietyMasterReport) win;
        }
        // Any other component registered under the same ID is passed over, and the singleton is
        // returned instead.
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'Soc_Master_ReportsTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getInstance();
    }

    /**
     * Replaces this in object stream.
     */
    @Override
    public Object writeReplace() {
        // The resolver's readResolve returns getInstance, so a deserialized copy never becomes a
        // second instance.
        return new SocietyMasterReportResolver();
    }

    @Override
    protected String preferredID() {
        return "Soc_Master_ReportsTopComponent";
    }

    @Override
    public int getPersistenceType() {
        // The window system does not save this component between sessions.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    @Override
    public String getParentName() {
        return getClass().getName();

    }

    @Override
    public String getReportTitle() {
        return "";

    }

    @Override
    public int getVisibleColumnCount() {
        // Gives the column count for each code; an empty or unknown code gives 0. reportType must
        // be non-null here, which loadRows ensures.
        if (reportType.trim().equals("APP")) {
            return 8;
        } else if (reportType.trim().equals("OCC")) {
            return 2;
        } else if (reportType.trim().equals("REL")) {
            return 2;
        } else if (reportType.trim().equals("CHA")) {
            return 6;
        } else if (reportType.trim().equals("VEH")) {
            return 5;
        } else if (reportType.trim().equals("CON")) {
            return 2;
        }
        return 0;
    }

    @Override
    public String[] getColumnNames() {
        // Stays null when reportType matches no code, for example after loadRows was given an
        // empty string.
        String cols[] = null;
        if (reportType.trim().equals("APP")) {
            cols = new String[]{"S.No", "Name", "Super Area", "Carpet Area", "Cover Area", "Sanction Load", "Actual Load", "Facing"};
        } else if (reportType.trim().equals("OCC")) {
            cols = new String[]{"S No.", "Occupation Name"};
        } else if (reportType.trim().equals("REL")) {
            cols = new String[]{"S No.", "Relation Name"};
        } else if (reportType.trim().equals("CHA")) {
            cols = new String[]{"S.No", "Name", "Base of Apportionment", "Consumption Chart", "Standard Period", "Amount", "Tax"};
        } else if (reportType.trim().equals("VEH")) {
            cols = new String[]{"S.No", "Registration No.", "Vehicle Make", "Type", "Color"};
        } else if (reportType.trim().equals("CON")) {
            cols = new String[]{"S No.", "Consumption Chart Name"};
        }
        return cols;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public Class getcolumnClass(int col) {
        // Index 0, the serial number, maps to SerialNumberCellRenderer, and indexes 1 to 12 map to
        // String. A column index of 13 or more throws ArrayIndexOutOfBoundsException.
        Class classes[] = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class};
        return classes[col];
    }

    @Override
    public Object getValueAt(int row, int col) {

        // Rows outside 0 to size-1, and columns that have no case, return an empty string.
        String s = "";
        if (row < 0 || row >= rows.size()) {
            return s;
        }
        // Each branch casts the row to the message type that loadRows stored for that code, so
        // rows and reportType must always change together.
        if (reportType.trim().equals("APP")) {
            ApartmentType at;
            at = (ApartmentType) rows.elementAt(row);
            switch (col) {
                case 0:
                    // Serial numbers are one-based and returned as an Integer: row 0 shows 1, and
                    // row 9 shows 10.
                    return (row + 1);
                case 1:
                    return at.getName();
                case 2:
                    // Numeric fields go through the menu state's formatter using the client's
                    // amount scale; facing is formatted the same way.
                    return ClientDataCache.getInstance().getMenuState().format(ClientDataCache.getInstance().getAmountScale(), at.getSuperArea());
                case 3:
                    return ClientDataCache.getInstance().getMenuState().format(ClientDataCache.getInstance().getAmountScale(), at.getCarpetArea());
                case 4:
                    return ClientDataCache.getInstance().getMenuState().format(ClientDataCache.getInstance().getAmountScale(), at.getCoverArea());
                case 5:
                    return ClientDataCache.getInstance().getMenuState().format(ClientDataCache.getInstance().getAmountScale(), at.getSanctionedLoad());
                case 6:
                    return ClientDataCache.getInstance().getMenuState().format(ClientDataCache.getInstance().getAmountScale(), at.getActualLoad());
                case 7:
                    return ClientDataCache.getInstance().getMenuState().format(ClientDataCache.getInstance().getAmountScale(), at.getFacing());
            }
        } else if (reportType.trim().equals("OCC")) {
            Occupation occupation = (Occupation) rows.elementAt(row);
            switch (col) {
                case 0:
                    return (row + 1);
                case 1:
                    return occupation.getName();

            }
        } else if (reportType.trim().equals("REL")) {
            Relation relation = (Relation) rows.elementAt(row);
            switch (col) {
                case 0:
                    return (row + 1);
                case 1:
                    return relation.getName();

            }
        } else if (reportType.trim().equals("CHA")) {
            ChargeType ct = (ChargeType) rows.elementAt(row);
            // Stays null for any period code other than 1 to 4, and that null is what column 4
            // then returns.
            String standard = null;
            // standard period codes: 4 annual, 3 half-yearly, 2 quarterly, 1 monthly
            if (ct.getStandardPeriod() == 4L) {
                standard = "Annualy";
            } else if (ct.getStandardPeriod() == 3L) {
                standard = "H/Y";
            } else if (ct.getStandardPeriod() == 2L) {
                standard = "Qtrly";
            } else if (ct.getStandardPeriod() == 1L) {
                standard = "Month";
            }

            switch (col) {
                case 0:
                    return (row + 1);
                case 1:
                    return ct.getName();
                case 2:
                    // Looks up the apportionment base by its id in the message handler and shows
                    // its trimmed name.
                    return messageHandler.getItem(ct.getApportionmentBaseId()).getName().trim();
                case 3:
                    // A chart id of 0 or less means there is no chart, so the cell is shown empty.
                    if (ct.getConsumptionChartId() > 0) {
                        return messageHandler.getChart(ct.getConsumptionChartId()).getName().trim();
                    } else {
                        return "";
                    }
                case 4:
                    return standard;
                case 5:
                    return ClientDataCache.getInstance().getMenuState().format(ClientDataCache.getInstance().getAmountScale(), ct.getAmount());
                case 6:
                    // A tax id of 0 or less shows N/A; otherwise the tax name is read from the
                    // client cache.
                    if (ct.getTaxId() > 0) {
                        return ClientDataCache.getInstance().getTax(ct.getTaxId()).getName();
                    } else {
                        return "N/A";
                    }

            }
        } else if (reportType.trim().equals("CON")) {
            ConsumptionChartMessage chart = (ConsumptionChartMessage) rows.elementAt(row);
            switch (col) {
                case 0:
                    return (row + 1);
                case 1:
                    return chart.getName();

            }
        }

        // Reached for VEH, for an unknown code, and for any column that has no case in its branch.
        return "";
    }

    /*
     * Override of methods for table and report handling start
     */
    @Override
    public void setValueAt(Object ob, int row, int col) {
    }

    public void tableMouseClickedAction(final MouseEvent e) {
    }

    public void setTableAttributes() {
    }

    public void refreshTable() {
    }

    /**
     * Only the serial number column, index 0, is marked for a total.
     */
    public boolean showTotalForColumn(int col) {
        if (col == 0) {
            return true;
        }
        return false;
    }

    public void getAddBtnAction() {
    }

    /**
     * Stores the code, empties the shared rows vector, refills it from the source for that code
     * and passes it to the table. A null code means APP. An empty or unknown code leaves rows
     * empty and does not touch the table.
     */
    void loadRows(String reportType) {
        String reportTypeName;
        if (reportType == null) {
            reportTypeName = "APP";
        } else {
            reportTypeName = reportType;
        }
        // The code is set before loading so the model methods use the new code even when the load
        // below returns early.
        this.reportType = reportTypeName;
        // The vector is created on first use and cleared on later calls, so the table may still
        // refer to this same vector from the previous report.
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }
        if (reportTypeName.trim().equals("APP")) {
            // Apartment types, relations, charges and charts come from the message handler;
            // occupations come from the client cache.
            Vector apps = messageHandler.getAppartmentTypes();
            for (int i = 0; apps.size() > i; i++) {
                ApartmentType at = (ApartmentType) apps.elementAt(i);
                rows.add(at);
            }
            reportTable.setRows(rows);
        } else if (reportTypeName.trim().equals("OCC")) {
            Vector occ = ClientDataCache.getInstance().getOccupations();
            // When occupations are missing or empty, a message is shown and the method returns. By
            // then rows is already cleared and reportType is already OCC, and no new setRows call
            // is made.
            if (occ == null || occ.isEmpty()) {
                MessageDialogs.showMessage(this, "There is no data to show");
                return;
            }
            for (int i = 0; occ.size() > i; i++) {
                Occupation occupation = (Occupation) occ.elementAt(i);
                rows.add(occupation);
            }
            reportTable.setRows(rows);
        } else if (reportTypeName.trim().equals("REL")) {
            Vector relations = messageHandler.getRelations();
            for (int i = 0; relations.size() > i; i++) {
                Relation relation = (Relation) relations.elementAt(i);
                rows.add(relation);
            }
            reportTable.setRows(relations);
        } else if (reportTypeName.trim().equals("CHA")) {
            reportTable.setRows(rows);
            Vector charges = messageHandler.getCharges();
            for (int i = 0; charges.size() > i; i++) {
                ChargeType ct = (ChargeType) charges.elementAt(i);
                rows.add(ct);
            }

            reportTable.setRows(rows);
        } else if (reportTypeName.trim().equals("VEH")) {
            // No vehicles are loaded: the table gets the just-cleared, empty rows, while the model
            // still reports 5 columns for VEH.
            reportTable.setRows(rows);
        } else if (reportTypeName.trim().equals("CON")) {
            Vector charts = messageHandler.getCharts();
            for (int i = 0; charts.size() > i; i++) {
                ConsumptionChartMessage chart = (ConsumptionChartMessage) charts.elementAt(i);
                rows.add(chart);
            }
            reportTable.setRows(rows);
        }
    }

    /**
     * Builds the form's components and layout.
     */
    private void initComponents() {
        // reportTable must exist before the constructor calls setDataSource and loadRows, which is
        // why the constructor calls this method first.
        panel = new javax.swing.JPanel();
        cancelButton = new javax.swing.JButton();
        reportSelector = new LookupField();
        mastersLabel = new javax.swing.JLabel();
        reportTable = new DataTablePanel();

        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Society Master Report", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(cancelButton, "Cancel"); // NOI18N

        // Each selection in the lookup field reaches loadRows through ReportSelectionListener.
        reportSelector.addSelectionListener(new ReportSelectionListener((SocietyMasterReport) this));

        org.openide.awt.Mnemonics.setLocalizedText(mastersLabel, "Masters"); // NOI18N

        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
        panel.setLayout(panelLayout);
        // The selector sits 48 pixels in and is 165 pixels wide; the table fills the width,
        // growing from 557 pixels.
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cancelButton, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(mastersLabel)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGap(48, 48, 48)
                        .addComponent(reportSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 165, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(reportTable, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The label and selector are centred on one row. Below them the table grows from 332
        // pixels high, with the cancel button last.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(mastersLabel)
                    .addComponent(reportSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(reportTable, javax.swing.GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel mastersLabel;
    private javax.swing.JPanel panel;
    private DataTablePanel reportTable;
}
