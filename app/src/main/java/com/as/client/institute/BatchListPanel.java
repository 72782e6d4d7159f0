/*
 * Lets a user filter student batch allocations by year, route, admission ledger, class, section,
 * wing and status, send a list request, and browse the reply in a table with a right-click menu of
 * per-student actions. The constructor builds the form, and populateFilters fills every filter
 * with its choices and an "All" default. loadBatchList checks the filters, builds a
 * BatchListMessage and sends it through ClientDataCache, then disables Submit. The reply comes
 * back through showBatchList, which turns status codes into words, stores the rows and enables
 * Submit again. The table then reads each cell through getValueAt, which resolves ids through the
 * controller, while the popup actions work on whichever rows are selected when they are clicked.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.SessionInfo;
import com.as.client.asui.common.ClientUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Acts as the table's data source and event handler (both registered in the constructor), so
 * batchTable calls back here for column names, column types, cell values, cell colours, mouse
 * clicks and the popup menu contents.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BatchListPanel extends javax.swing.JPanel implements com.as.interfaces.UiFiles.ReportTableModel, com.as.interfaces.LedgerUpdateListener, com.as.interfaces.SearchHandler,
        com.as.interfaces.ReloadHandler, com.as.interfaces.CellColorProvider, com.as.interfaces.TableEventHandler {

    // Source of every lookup this panel makes: persons, classes, sections, years, routes,
    // conveyances, ledgers and dialogs; cell values and request ids are both resolved through it.
    private InstituteHandler controller = null;
    // Used as the parent for several selection warnings and error messages raised by the popup
    // menu actions.
    private BatchListTopComponent topComponent = null;
    // Rows the table displays and getValueAt indexes into; it stays null until the first reply
    // reaches showBatchList, after which the same vector is cleared and refilled on every reply.
    private Vector rows;
    // Last reply message handed to showBatchList, and the message refreshTable sends again;
    // loadBatchList declares a local of the same name, so only showBatchList changes this field.
    private com.as.common.messages.BatchListMessage batchRequest = null;
    // Text used both for the panel border and as the report title; populateFilters resets it to
    // "Batch List" and loadBatchList rebuilds it from the chosen filters.
    String title = "Batch List";
    // Popup menu items; buildMenuItems replaces all of them with new objects each time it runs,
    // and tableMouseClickedAction adds them to the table's popup.
    private JMenuItem addEditTransportItem;
    private JMenuItem printDetailsItem;
    private JMenuItem modifyBatchItem;
    private JMenuItem promoteStudentItem;
    private JMenuItem setStatusItem;
    private JMenuItem deallocateItem;
    private JMenuItem traceItem;
    private JMenuItem addTagItem;
    private JMenuItem sendAbsentSmsItem;
    private JMenuItem sendBatchSmsItem;
    private JMenuItem changeRollNumberItem;
    private JMenuItem generateVoucherItem;
    private JMenuItem enterSaleItem;
    private JMenuItem specifyChargesItem;
    private JMenuItem clearChargesItem;
    private JMenuItem modifyImageItem;
    private JMenuItem ledgerBookItem;
    // Filter fields; their selected text is compared against the literal "All" throughout
    // loadBatchList, so the "All" entries added in populateFilters must stay spelled the same way.
    private AutoCompleteField statusFilter;
    private AutoCompleteField wingFilter;
    private JButton printButton;
    private JButton submitButton;
    private AutoCompleteField yearFilter;
    private AutoCompleteField admissionFilter;
    private AutoCompleteField sectionFilter;
    private AutoCompleteField transportFilter;
    private JLabel yearLabel;
    private JLabel transportLabel;
    private JLabel admissionLabel;
    private JLabel classLabel;
    private JLabel sectionLabel;
    private JLabel wingLabel;
    private JLabel statusLabel;
    private JPanel filterPanel;
    // Package-private so code in the same package can reach the table directly.
    DataTablePanel batchTable;
    // Declared as a plain text field but built as a multi-value auto-complete field; its text may
    // hold several class names separated by ";", which loadBatchList splits.
    private JTextField classField;

    /** Creates the panel and its filter form. */
    public BatchListPanel(InstituteHandler controller, BatchListTopComponent topComponent) {

        // The controller must be set before classField is built below, because that construction
        // reads class names and the institute id from it.
        this.controller = controller;
        this.topComponent = topComponent;

        filterPanel = new javax.swing.JPanel();
        yearLabel = new javax.swing.JLabel();
        yearFilter = new com.as.client.asui.common.AutoCompleteField();
        transportLabel = new javax.swing.JLabel();
        transportFilter = new com.as.client.asui.common.AutoCompleteField();
        admissionLabel = new javax.swing.JLabel();
        admissionFilter = new com.as.client.asui.common.AutoCompleteField();
        classLabel = new javax.swing.JLabel();
        sectionLabel = new javax.swing.JLabel();
        sectionFilter = new com.as.client.asui.common.AutoCompleteField();
        wingLabel = new javax.swing.JLabel();
        wingFilter = new com.as.client.asui.common.AutoCompleteField();
        statusLabel = new javax.swing.JLabel();
        statusFilter = new com.as.client.asui.common.AutoCompleteField();
        submitButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        batchTable = new com.as.client.asui.common.DataTablePanel();
        // Offers the controller's class names and preloads the session's default classes for this
        // institute, so the class filter can start out non-empty.
        classField = new com.as.interfaces.UiFiles.AutoCompleteField(controller.getClassNames(), SessionInfo.getInstance().getDefaultClasses(this.controller.getInstituteId()));

        // Label texts come from the module's resource bundle under the keys shown, so wording is
        // changed in the bundle, not here.
        yearLabel.setText(org.openide.util.NbBundle.getMessage(BatchListPanel.class, "InsBatchListPanel.jLabel1.text")); // NOI18N

        yearFilter.addSelectionListener(new YearSelectionListener(this));

        transportLabel.setText(org.openide.util.NbBundle.getMessage(BatchListPanel.class, "InsBatchListPanel.jLabel2.text")); // NOI18N

        transportFilter.addSelectionListener(new TransportSelectionListener(this));

        admissionLabel.setText(org.openide.util.NbBundle.getMessage(BatchListPanel.class, "InsBatchListPanel.jLabel3.text")); // NOI18N

        admissionFilter.addSelectionListener(new AdmissionSelectionListener(this));

        classLabel.setText(org.openide.util.NbBundle.getMessage(BatchListPanel.class, "InsBatchListPanel.jLabel4.text")); // NOI18N

        sectionLabel.setText(org.openide.util.NbBundle.getMessage(BatchListPanel.class, "InsBatchListPanel.jLabel5.text")); // NOI18N

        sectionFilter.addSelectionListener(new SectionSelectionListener(this));

        wingLabel.setText(org.openide.util.NbBundle.getMessage(BatchListPanel.class, "InsBatchListPanel.jLabel6.text")); // NOI18N

        wingFilter.addSelectionListener(new WingSelectionListener(this));

        statusLabel.setText(org.openide.util.NbBundle.getMessage(BatchListPanel.class, "InsBatchListPanel.jLabel7.text")); // NOI18N

        statusFilter.addSelectionListener(new StatusSelectionListener(this));

        submitButton.setText(org.openide.util.NbBundle.getMessage(BatchListPanel.class, "InsBatchListPanel.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitButtonListener(this));

        printButton.setText(org.openide.util.NbBundle.getMessage(BatchListPanel.class, "InsBatchListPanel.btnPrint.text")); // NOI18N
        printButton.addActionListener(new PrintButtonListener(this));

        // Lays the filters out in four rows of two label/field pairs, puts Print and Submit beside
        // the status filter, and lets the table take the remaining space below.
        GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(
            filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(filterPanelLayout.createSequentialGroup()
                        .addComponent(batchTable, GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE)
                        .addGap(20, 20, 20))
                    .addGroup(filterPanelLayout.createSequentialGroup()
                        .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(yearLabel)
                            .addComponent(admissionLabel)
                            .addComponent(sectionLabel)
                            .addComponent(statusLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(filterPanelLayout.createSequentialGroup()
                                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(sectionFilter, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(yearFilter, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(admissionFilter, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(26, 26, 26)
                                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(transportLabel)
                                    .addComponent(classLabel)
                                    .addComponent(wingLabel)))
                            .addComponent(statusFilter, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(14, 14, 14)
                        .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(transportFilter, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(wingFilter, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                                .addComponent(classField, GroupLayout.Alignment.LEADING))
                            .addGroup(filterPanelLayout.createSequentialGroup()
                                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(submitButton)))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        // Forces the six drop-down filters to the same width; classField is left out of this group
        // and sized by its own column.
        filterPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {statusFilter, wingFilter, yearFilter, admissionFilter, sectionFilter, transportFilter});

        filterPanelLayout.setVerticalGroup(
            filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(yearFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(yearLabel)
                    .addComponent(transportLabel)
                    .addComponent(transportFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(admissionLabel)
                    .addComponent(admissionFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classLabel)
                    .addComponent(classField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sectionLabel)
                    .addComponent(sectionFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wingLabel)
                    .addComponent(wingFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(statusLabel)
                    .addComponent(statusFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printButton)
                    .addComponent(submitButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(batchTable, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The outer layout only stretches filterPanel over the whole panel.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        ((com.as.interfaces.UiFiles.AutoCompleteField) classField).setSeparator(";");
        ((com.as.interfaces.UiFiles.AutoCompleteField) classField).setCaption("Class");
        // The panel registers itself before any rows are set, so the table can ask for column
        // names and types from the start.
        batchTable.setDataSource(this);
        batchTable.setEventHandler(this);
        // Filters are filled first so they hold their defaults, the table starts with an empty row
        // set, and the menu items are built last so the popup has actions before the first click.
        populateFilters();
        batchTable.setRows(new Vector());
        buildMenuItems();
    }

    // Fills every filter with its choices plus an "All" entry and selects the defaults; since
    // resetFilters also calls it, resetting discards whatever the user had chosen and restores the
    // "Batch List" title.
    private void populateFilters() {

        ArrayList sectionList = new ArrayList();
        // The controller's section names get "All" appended at the end, and "All" becomes the
        // starting selection.
        sectionList = controller.getSectionNames();
        sectionList.add("All");
        sectionFilter.setItems(sectionList);
        sectionFilter.setSelectedText("All");

        ArrayList yearList = new ArrayList();
        yearList = controller.getYearNames();
        // A null year list is replaced with an empty one, so the year filter still offers at least
        // "All".
        if (yearList == null) {
            yearList = new ArrayList();
        }
        yearList.add("All");
        yearFilter.setItems(yearList);
        // The current year is preselected only when the controller reports a positive current year
        // id; otherwise no year is explicitly selected here.
        if (controller.getCurrentYearId() > 0L) {
            yearFilter.setSelectedText(controller.getCurrentYearName());
        }

        // Admission choices come from the session's student ledgers; loadBatchList later expects
        // the selected item to be a PersonRecord.
        admissionFilter.setLedgerItems(true, SessionInfo.getInstance().getStudentLedgers(), true);
        admissionFilter.setSelectedText("All");

        transportFilter.setListItems(true, SessionInfo.getInstance().getRoutes());
        transportFilter.setSelectedText("All");

        ArrayList wingList = new ArrayList();
        // Wing names are copied into a new list before "All" is appended, so the cached list
        // itself is not extended.
        wingList = new ArrayList(com.as.client.asui.common.InstituteCache.getInstance().getWingNames());
        wingList.add("All");
        wingFilter.setItems(wingList);
        wingFilter.setSelectedText("All");

        // These three spellings are what loadBatchList maps to status codes 1, 2 and 3, so
        // renaming any of them here requires the same change there.
        ArrayList stList = new ArrayList();
        stList.add("Active");
        stList.add("InActive");
        stList.add("All");
        statusFilter.setItems(stList);
        statusFilter.setSelectedText("All");

        title = "Batch List";
        // The border title is reset together with the filters.
        setBorder(controller.createTitledBorder(title));
    }

    // Receives the list reply: keeps the message for refreshTable, turns one-letter status codes
    // into words, loads the rows into the table, enables Submit again and rebuilds the popup
    // items.
    final void showBatchList(com.as.common.messages.BatchListMessage request) {
        batchRequest = request;
        setBorder(controller.createTitledBorder(title));

        // The rows vector is reused rather than replaced, and cleared first so rows from an
        // earlier search never mix with the new ones.
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        if (request.getRows().size() > 0) {
            for (int i = 0; i < request.getRows().size(); i++) {
                com.as.common.messages.StudentBatch c = (com.as.common.messages.StudentBatch) request.getRows().elementAt(i);
                // Maps "A" to "Active", "U" to "Inactive" and "P" to "Promoted", editing the row
                // objects in place; any other value is left as it is. The menu actions,
                // getCellColor and tableMouseClickedAction all compare against these words, so
                // they must stay in step.
                switch (c.getStatus()) {
                    case "A":
                        c.setStatus("Active");
                        break;
                    case "U":
                        c.setStatus("Inactive");
                        break;
                    case "P":
                        c.setStatus("Promoted");
                        break;
                }
            }

            // Rows are copied in only after every status has been converted.
            rows.addAll(request.getRows());
            batchTable.setRows(rows);
        } else {
            // With an empty reply the table still gets the (now empty) rows vector and is then
            // cleared.
            batchTable.setRows(rows);
            batchTable.clearTable();
        }

        // Submit was disabled when loadBatchList sent the request; it comes back on here once an
        // answer has arrived.
        submitButton.setEnabled(true);
        buildMenuItems();
    }

    public final JButton getSubmitButton() {
        return submitButton;
    }

    // Restores every filter default, empties the table and enables its refresh button;
    // loadBatchList calls this when no filter narrows the search.
    public final void resetFilters() {
        populateFilters();
        batchTable.clearTable();
        batchTable.getRefreshButton().setEnabled(true);
    }

    // Creates a fresh set of menu items and wires each to its action; every action reads
    // batchTable.getSelectedRows at click time, so it works on whatever is selected when the item
    // is chosen.
    private void buildMenuItems() {
        addEditTransportItem = new JMenuItem();
        printDetailsItem = new JMenuItem();
        modifyBatchItem = new JMenuItem();
        promoteStudentItem = new JMenuItem();
        setStatusItem = new JMenuItem();
        deallocateItem = new JMenuItem();
        traceItem = new JMenuItem();
        addTagItem = new JMenuItem();
        sendAbsentSmsItem = new JMenuItem();
        sendBatchSmsItem = new JMenuItem();
        changeRollNumberItem = new JMenuItem();
        generateVoucherItem = new JMenuItem();
        enterSaleItem = new JMenuItem();
        specifyChargesItem = new JMenuItem();
        clearChargesItem = new JMenuItem();
        modifyImageItem = new JMenuItem();
        ledgerBookItem = new JMenuItem();

        ledgerBookItem.setText("Ledger Book");
        // Collects the person id of every selected row and requests one statement-of-account
        // report ("SOA") for all of them over the current financial year.
        ledgerBookItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            Vector vc = new Vector();
            Vector bv = batchTable.getSelectedRows();
            for (int i = 0; i < bv.size(); i++) {
                com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) bv.elementAt(i);
                vc.add(b.getPersonId());
            }
            com.as.common.messages.StatementQuery query = new com.as.common.messages.StatementQuery();
            query.setStudentIds(vc);
            ClientDataCache.getInstance().getMenuState();
            // The statement starts at the start date of the financial year held in
            // ClientDataCache.
            query.setFromDate(com.as.common.utils.AppHelper.formatDate(ClientDataCache.getInstance().getFinancialYear().getStartDate()));
            com.as.common.utils.AppHelper dateUtils = com.as.common.utils.AppHelper.getInstance();
            // the statement ends today unless the financial year ends earlier
            if (dateUtils.compareDates(ClientDataCache.getInstance().getFinancialYear().getEndDate(), new Date()) == 1) {
                ClientDataCache.getInstance().getMenuState();
                query.setToDate(ValueFormatter.formatDate(new Date()));
            } else {
                ClientDataCache.getInstance().getMenuState();
                query.setToDate(com.as.common.utils.AppHelper.formatDate(ClientDataCache.getInstance().getFinancialYear().getEndDate()));
            }
            query.setReportType("SOA");
            // The company id comes from the cached company info, and the query is sent through
            // ClientDataCache.sendRequest.
            query.setCompanyId(ClientDataCache.getInstance().getCompanyInfo().getCompanyId());
            ClientDataCache.getInstance().sendRequest(query);
        });

        addEditTransportItem.setText("Add/Edit Transport Details");
        // Gathers the person ids of the selected rows and opens the transport dialog in "TPT" mode
        // only when at least one id was collected.
        addEditTransportItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            Vector bs = batchTable.getSelectedRows();
            if (bs.size() >= 0) {
                Vector vr = new Vector();
                for (int i = 0; i < bs.size(); i++) {
                    com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) bs.elementAt(i);
                    vr.add(b.getPersonId());
                }
                if (vr.size() > 0) {
                    TransportDialog obj = TransportDialog.getInstance();
                    obj.setMode("TPT");
                    obj.setStudentIds(vr);
                }
            } else {
                MessageDialogs.showMessage(this, "Please select a row");
            }
        });

        printDetailsItem.setText("Print Details");
        // Builds and prints one personal detail report per selected row, each from that student's
        // person record and promotion, so selecting three rows prints three reports.
        printDetailsItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            Vector vc = batchTable.getSelectedRows();
            if (vc.size() >= 0) {
                for (int i = 0; i < vc.size(); i++) {
                    com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) vc.elementAt(i);
                    com.as.client.rep.ins.PersonalDetailReport r = new com.as.client.rep.ins.PersonalDetailReport(controller, controller.getPerson(b.getPersonId()), controller.getPromotionByStudentId(b.getPersonId()));
                    r.printPersonalDetail();
                }

            } else {
                MessageDialogs.showMessage(this, "Please select a row");
            }
        });

        modifyBatchItem.setText("Modify Batch");
        // Works on the first selected row only. Only an "Active" row opens the edit dialog in
        // "Modify" mode, centred and given that row; "Promoted" and "Inactive" rows get a message,
        // and any other status does nothing.
        modifyBatchItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            Vector selectedRows = batchTable.getSelectedRows();
            if (selectedRows.size() >= 0) {
                com.as.common.messages.StudentBatch selectedPromotion = (com.as.common.messages.StudentBatch) selectedRows.firstElement();
                if (selectedPromotion.getStatus().equals("Active")) {
                    AllocateRollNoDialog editDialog = controller.getDialogFactory().getBatchEditDialog(true);
                    editDialog.setMode("Modify");
                    editDialog.setVisible(true);
                    editDialog.setLocation(ClientUtils.getCenteredLocation(editDialog.getSize()));
                    editDialog.setBatch(selectedPromotion);
                } else if (selectedPromotion.getStatus().equals("Promoted")) {
                    MessageDialogs.showMessage(this, "Promoted Student can not update.");
                } else if (selectedPromotion.getStatus().equals("Inactive")) {
                    MessageDialogs.showMessage(this, "In Active Student can not update.");
                }

            } else {
                MessageDialogs.showMessage(this, "Please select one row at a time");
            }
        });

        promoteStudentItem.setText("Promote Student");
        // Collects the "Active" rows; the first "Promoted" or "Inactive" row met stops the whole
        // action with a message, so a mixed selection promotes nobody.
        promoteStudentItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            Vector sl = batchTable.getSelectedRows();
            Vector selectedStudent = new Vector();
            if (sl.size() >= 0) {
                for (int i = 0; i < sl.size(); i++) {
                    com.as.common.messages.StudentBatch p = (com.as.common.messages.StudentBatch) sl.elementAt(i);
                    if (p.getStatus().equals("Active")) {
                        selectedStudent.add(p);
                    } else if (p.getStatus().equals("Promoted")) {
                        MessageDialogs.showMessage(this, "Promoted Student can not promote.");
                        return;
                    } else if (p.getStatus().equals("Inactive")) {
                        MessageDialogs.showMessage(this, "In Active Student can not promote.");
                        return;
                    }
                }

                if (!selectedStudent.isEmpty()) {
                    // Section, class and year for the promotion come from the first active row.
                    // For example, if two active rows from classes 6 and 7 are selected, the
                    // request carries class 6 together with both rows.
                    com.as.common.messages.StudentBatch s = (com.as.common.messages.StudentBatch) selectedStudent.firstElement();
                    com.as.common.messages.BatchListMessage request = new com.as.common.messages.BatchListMessage();
                    request.setSectionId(s.getSectionId());
                    request.setClassId(s.getClassId());
                    request.setYearId(s.getYearId());
                    request.setRows(selectedStudent);

                    // The promote dialog is given its mode and request before it is positioned and
                    // shown.
                    PromoteDialog promoteDialog = controller.getDialogFactory().getPromoteDialog(true);
                    promoteDialog.setMode("promote");
                    promoteDialog.setRequest(request);
                    promoteDialog.setLocation(ClientUtils.getCenteredLocation(promoteDialog.getSize()));
                    promoteDialog.setVisible(true);
                }
            }
        });

        setStatusItem.setText("Set Status");
        // Passes the person ids of the selected rows to the shared status dialog in "CHANGE" mode,
        // but only when at least one id was collected.
        setStatusItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            //call set status dialog here
            Vector vc = new Vector();
            Vector bv = batchTable.getSelectedRows();
            if (bv.size() >= 0) {
                for (int i = 0; i < bv.size(); i++) {
                    com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) bv.elementAt(i);
                    vc.add(b.getPersonId());
                }
            } else {
                MessageDialogs.showMessage(topComponent, "Please select atleast one row");
            }
            if (vc.size() > 0) {
                StatusDialog dialog = StatusDialog.getInstance();
                dialog.setMode("CHANGE");
                dialog.setStudentIds(vc);
            }
        });

        deallocateItem.setText("Deallocate");
        // Sends the batch ids (not the person ids) of the selected rows as a "DeAllocStuBatch"
        // request straight to ClientDataCache, with no dialog in between.
        deallocateItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            Vector vc = new Vector();
            Vector bv = batchTable.getSelectedRows();
            if (bv.size() >= 0) {
                for (int i = 0; i < bv.size(); i++) {
                    com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) bv.elementAt(i);
                    vc.add(b.getBatchId());
                }
            } else {
                MessageDialogs.showMessage(topComponent, "Please select atleast one row");
            }

            if (vc.size() > 0) {
                com.as.common.messages.DataRequest dataRequest = new com.as.common.messages.DataRequest();
                dataRequest.setRequestType("DeAllocStuBatch");
                dataRequest.setIds(vc);
                dataRequest.setModuleName("INS");
                ClientDataCache.getInstance().sendRequest(dataRequest);
            }
        });

        traceItem.setText("Trace");
        // Requests the "StuTrace" history for the batch of the first selected row; the popup
        // offers this item only when that row is not "Active".
        traceItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            if (batchTable.getSelectedRowIndex() >= 0) {
                com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) batchTable.getSelectedRows().elementAt(0);
                com.as.common.messages.DataRequest getData = new com.as.common.messages.DataRequest();
                getData.setRequestType("StuTrace");
                getData.setBatchId(b.getBatchId());
                getData.setModuleName("INS");
                ClientDataCache.getInstance().sendRequest(getData);
            } else {
                MessageDialogs.showMessage(topComponent, "Please select atleast one row");
            }
        });

        addTagItem.setText("Add Tag");
        // Hands every selected row object (not ids) to the shared student action dialog in
        // "AddTag" mode.
        addTagItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            if (batchTable.getSelectedRowIndex() >= 0) {
                StudentActionDialog dialog = StudentActionDialog.getInstance();
                dialog.setMode("AddTag");
                dialog.setStudents(batchTable.getSelectedRows());
            } else {
                MessageDialogs.showMessage(topComponent, "Please select atleast one row");
            }
        });

        sendAbsentSmsItem.setText("Send Absent SMS");
        sendAbsentSmsItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            Vector bv = batchTable.getSelectedRows();
            for (int i = 0; i < bv.size(); i++) {
                com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) bv.elementAt(i);
                com.as.client.asui.common.MessageSender.getInstance();
                b.getPersonId();
            }

        });

        sendBatchSmsItem.setText("Send Batch SMS");
        // Passes the whole selection to the student action dialog in "BATCH_SMS" mode without
        // checking the selection size first.
        sendBatchSmsItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            StudentActionDialog dialog = StudentActionDialog.getInstance();
            dialog.setStudents(batchTable.getSelectedRows());
            dialog.setMode("BATCH_SMS");
        });

        changeRollNumberItem.setText("Change Roll Number");
        // Roll numbers can be changed for exactly one selected row; any other count gets a
        // message.
        changeRollNumberItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            Vector bv = batchTable.getSelectedRows();
            if (bv.size() == 1) {
                StudentActionDialog dialog = StudentActionDialog.getInstance();
                dialog.setStudents(bv);
                dialog.setMode("CHANGE_ROLL_NUMBER");

            } else {
                MessageDialogs.showMessage(this, "Please select one row at a time");
            }
        });

        generateVoucherItem.setText("Generate Voucher");
        generateVoucherItem.addActionListener((java.awt.event.ActionEvent evt) -> {
        });

        enterSaleItem.setText("Enter Sale");
        // Turns each selected row into its person's ledger id and opens the item sale dialog in
        // "INS_BATCH_SALE" mode with those ledgers.
        enterSaleItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            Vector vc = batchTable.getSelectedRows();
            Vector vr = new Vector();
            for (int i = 0; i < vc.size(); i++) {
                com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) vc.elementAt(i);
                com.as.common.messages.PersonRecord rs = controller.getPerson(b.getPersonId());
                vr.add(rs.getLedgerId());
            }

            ItemSaleDialog dialog = ItemSaleDialog.getInstance();
            dialog.setLedgerIds(vr);
            dialog.setMode("INS_BATCH_SALE");
            dialog.setVisible(true);
        });

        specifyChargesItem.setText("Specify Individual Charges");
        // Asks for the individual charges ("GetPCharges") of the person in the first selected row.
        specifyChargesItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            if (batchTable.getSelectedRowIndex() >= 0) {
                com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) batchTable.getSelectedRows().elementAt(0);
                if (b != null) {
                    com.as.common.messages.ChargesRequest pickCharges = new com.as.common.messages.ChargesRequest();
                    pickCharges.setPersonId(b.getPersonId());
                    pickCharges.setModuleName("INS");
                    pickCharges.setRequestType("GetPCharges");
                    ClientDataCache.getInstance().sendRequest(pickCharges);

                }
            } else {
                MessageDialogs.showMessage(topComponent, "Please select atleast one row");
            }
        });

        clearChargesItem.setText("Clear Individual Charges");
        // Sends a "GetPChargesList" request for the person in the first selected row.
        clearChargesItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            if (batchTable.getSelectedRowIndex() >= 0) {
                com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) batchTable.getSelectedRows().elementAt(0);
                com.as.common.messages.ChargesRequest clearCharges = new com.as.common.messages.ChargesRequest();
                clearCharges.setPersonId(b.getPersonId());
                clearCharges.setRequestType("GetPChargesList");
                clearCharges.setModuleName("INS");
                ClientDataCache.getInstance().sendRequest(clearCharges);
            } else {
                MessageDialogs.showMessage(topComponent, "Please select atleast one row");
            }
        });

        modifyImageItem.setText("Modify Image");
        // For the first selected row, lets the user choose an image file, uploads it, and then
        // sends a person-image update under module "FIN".
        modifyImageItem.addActionListener((java.awt.event.ActionEvent evt) -> {
            if (batchTable.getSelectedRowIndex() >= 0) {
                com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) batchTable.getSelectedRows().elementAt(0);
                com.as.common.messages.PersonRecord rs = controller.getPerson(b.getPersonId());
                if (rs != null) {
                    com.as.common.messages.PersonRecord personImg = new com.as.common.messages.PersonRecord();
                    File f = com.as.interfaces.UiFiles.AttachmentChooser.getInstance().chooseImageFile();
                    // Cancelling or failing the file choice shows an error and stops; a null
                    // result from the upload stops without a message.
                    if (f == null) {
                        MessageDialogs.showError(topComponent, "Error in Picture File.");
                        return;
                    } else {
                        String fl = ClientUtils.uploadFile(f.getAbsolutePath(), true);
                        if (fl == null) {
                            return;
                        }
                    }
                    // The update carries only the chosen file's name plus the person id, admission
                    // number and message key, not the path or the value the upload returned.
                    personImg.setImageFile(f.getName());
                    personImg.setPersonId(rs.getPersonId());
                    personImg.setAdmissionNo(rs.getAdmissionNo());
                    personImg.setMsg_key("UPDATE_PERSON_IMG");
                    personImg.setModuleName("FIN");
                    ClientDataCache.getInstance().sendRequest(personImg);
                }

            } else {
                MessageDialogs.showMessage(topComponent, "Please select atleast one row");
            }
        });
    }

    // The search hook runs the same checked loading path as Submit.
    @Override
    public final void executeSearch() {
        loadBatchList();
    }

    // Checks the filters, builds the report title and a BatchListMessage, sends it, and disables
    // Submit until showBatchList handles the answer.
    final void loadBatchList() {
        com.as.common.messages.PersonRecord rs = null;
        // When the admission filter is not "All", its selected item must resolve to a
        // PersonRecord; text that matches no ledger gives null and stops the search with focus on
        // that field.
        if (!admissionFilter.getSelectedText().equals("All")) {
            rs = (com.as.common.messages.PersonRecord) admissionFilter.getSelectedItem();
            if (rs == null) {
                MessageDialogs.showError(this, "Please select Admission Number");
                admissionFilter.requestFocus();
                return;
            }
        }

        // Blank checks run in the order transport, year, section, status; the first blank field
        // gets the message and focus. Class and wing are not checked for blanks here.
        if (transportFilter.getSelectedText().trim().length() == 0) {
            MessageDialogs.showError(this, "Please select Transport mode");
            transportFilter.requestFocus();
            return;
        }

        if (yearFilter.getSelectedText().trim().length() == 0) {
            MessageDialogs.showError(this, "Please select Academic Year");
            yearFilter.requestFocus();
            return;
        }

        if (sectionFilter.getSelectedText().trim().length() == 0) {
            MessageDialogs.showError(this, "Please select Section");
            sectionFilter.requestFocus();
            return;
        }

        if (statusFilter.getSelectedText().trim().length() == 0) {
            MessageDialogs.showError(this, "Please select Active");
            statusFilter.requestFocus();
            return;
        }

        // Refuses a search in which section, year, admission, transport and wing are all "All" and
        // no class is typed, then resets the filters. The status filter is not part of this test,
        // so choosing only "Active" still counts as unfiltered.
        if (sectionFilter.getSelectedText().equals("All")
                && yearFilter.getSelectedText().equals("All")
                && admissionFilter.getSelectedText().equals("All")
                && transportFilter.getSelectedText().equals("All")
                && classField.getText().isEmpty()
                && wingFilter.getSelectedText().equals("All")) {
            MessageDialogs.showError(this, "Memory not enough to process this much data." + "Apply Filters.");
            resetFilters();
            return;
        }

        // Builds the title from the filter texts. For example, admission "All", route "R1", class
        // "VI;VII", section "A", year "Y1" and wing "All" give " Details of all Students of Route
        // (R1) of Class VI;VII (A) for Year Y1"; a wing of "All" or "NA" adds nothing.
        title = new StringBuilder(" Details of ").append(admissionFilter.getSelectedText().equals("All") ? "all Students" : "Admn. No.-" + admissionFilter.getSelectedText()).append(" of ").append(transportFilter.getSelectedText().equals("All") ? "all Routes" : "Route (" + transportFilter.getSelectedText() + ")").append(" of ").append(classField.getText().isEmpty() ? "all Classes" : "Class " + classField.getText() + " (" + sectionFilter.getSelectedText() + ")").append(" for ").append(yearFilter.getSelectedText().equals("All") ? "all Years" : "Year " + yearFilter.getSelectedText()).append(!wingFilter.getSelectedText().equals("All") && !wingFilter.getSelectedText().equals("NA") ? " (" + wingFilter.getSelectedText() + ")" : "").toString();
        setBorder(controller.createTitledBorder(title));
        // Local request; it shadows the field of the same name, so refreshTable does not resend
        // this message.
        com.as.common.messages.BatchListMessage batchRequest = new com.as.common.messages.BatchListMessage();

        String classListStr = "";
        if (classField.getText() != null && !classField.getText().isEmpty()) {
            // Each ";"-separated class name is trimmed, looked up and turned into its id, and the
            // ids are joined with commas inside parentheses; "VI; VII" with ids 6 and 7 gives
            // "(6,7)". With an empty class field, no class ids are set.
            String[] classNameArray = classField.getText().split(";");
            for (int i = 0; i < classNameArray.length; i++) {
                String s = classNameArray[i];
                classListStr = classListStr + controller.getClassByName(s.trim()).getClassId() + (i != classNameArray.length - 1 ? "," : "");
            }
            batchRequest.setClassIds("(" + classListStr + ")");
        }
        // "All" becomes id 0 for section, year, person and route, while an id looked up by name is
        // used otherwise.
        if (sectionFilter.getSelectedText().equals("All")) {
            batchRequest.setSectionId(0L);
        } else {
            batchRequest.setSectionId(controller.getSectionByName(sectionFilter.getSelectedText()).getSectionId());
        }
        if (yearFilter.getSelectedText().equals("All")) {
            batchRequest.setYearId(0L);
        } else {
            batchRequest.setYearId(controller.getYearByName(yearFilter.getSelectedText()).getYearId());
        }
        if (admissionFilter.getSelectedText().equals("All")) {
            batchRequest.setPersonId(0L);
        } else {
            // rs cannot be null here, because the admission check above has already returned when
            // the selected item failed to resolve.
            batchRequest.setPersonId(rs.getPersonId());
        }
        if (transportFilter.getSelectedText().equals("All")) {
            batchRequest.setRouteId(0L);
        } else {
            batchRequest.setRouteId(controller.getRouteByName(transportFilter.getSelectedText()).getRouteId());
        }
        // An "All" wing is sent as -1 rather than 0.
        if (wingFilter.getSelectedText().equals("All")) {
            batchRequest.setWingId(-1L);
        } else {
            batchRequest.setWingId(InstituteLookup.findWing(wingFilter.getSelectedText()).getId());
        }

        // Active maps to 1, InActive to 2, and anything else (including "All") to 3.
        if (statusFilter.getSelectedText().equals("Active")) {
            batchRequest.setStatusFilter(1);
        } else if (statusFilter.getSelectedText().equals("InActive")) {
            batchRequest.setStatusFilter(2);
        } else {
            batchRequest.setStatusFilter(3);
        }

        // Request type "SL" in module "INS" marks this as a student list query.
        batchRequest.setRequestType("SL");
        batchRequest.setModuleName("INS");
        ClientDataCache.getInstance().sendRequest(batchRequest);
        // Disabling Submit blocks a second search until showBatchList re-enables it.
        submitButton.setEnabled(false);
    }

    // Only column 0, the serial-number column, is flagged for a total.
    public boolean showTotalForColumn(int i) {
        if (i == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        // Twenty-three headers whose order must match the cases in getValueAt and the entries in
        // getcolumnClass; the label for column 19 comes from the Translator.
        return new String[]{"S.no.", "Adm. No.", "Roll No.", "Class", "Section", "D.O.B", "Student", "Father", "Mother", "Address", "Contact No.", "Mobile No.", "Income", "Conveyance", "Acc Year", "Status", "Position", "Tag", "Gender", com.as.client.asui.common.Translator.getInstance().getLabel("Aadhar"), "Closing Bal", "*", "Wing"};
    }

    @Override
    public boolean isCellEditable(int i, int i1) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Matches the number of headers returned by getColumnNames.
        return 23;
    }

    @Override
    public Class getcolumnClass(int i) {
        // Column types by index. Column 0 reports a renderer class as its type, column 5 holds
        // dates, and columns 12 and 20 are the amounts.
        return new Class[]{com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, String.class, String.class}[i];
    }

    // Returns "" for a row index outside the rows vector; otherwise it looks up the row's person
    // record on every call, so the displayed cells follow whatever the controller currently holds.
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            return "";
        }

        com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) rows.elementAt(rowIndex);
        com.as.common.messages.PersonRecord rs = controller.getPerson(b.getPersonId());
        switch (columnIndex) {
            case 0:
                // The serial number counts from 1: row index 0 shows 1.
                return rowIndex + 1;
            case 1:
                return rs.getAdmissionNo();
            case 2:
                return b.getRollNo();
            case 3:
                // Class and section names are looked up only for positive ids, and a missing id
                // shows a blank cell.
                if (b.getClassId() > 0) {
                    return controller.getClassById(b.getClassId()).getClassName();
                } else {
                    return "";
                }
            case 4:

                if (b.getSectionId() > 0) {
                    return controller.getSectionById(b.getSectionId()).getSectionName();
                } else {
                    return "";
                }
            case 5:
                return rs.getDateOfBirth();
            case 6:
                return rs.getName();
            case 7:
                return rs.getFatherName();
            case 8:
                return rs.getMotherName();
            case 9:
                // The current address is shown when present; when it is null the cell falls back
                // to the general address.
                if (rs.getCurrentAddress() == null) {
                    return rs.getAddress();
                } else {
                    return rs.getCurrentAddress();
                }
            case 10:
                return rs.getContactNo();
            case 11:
                return rs.getMobileNo();
            case 12:
                // Income is passed through the default AdcNumberFormatter before it is shown.
                ClientDataCache.getInstance().getMenuState();
                BigDecimal amount = rs.getIncome();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 13:
                // Conveyance and year show "N.A." when the row has no positive id.
                if (b.getConveyanceId() > 0) {
                    return controller.getConveyance(b.getConveyanceId()).getConveyanceName();
                } else {
                    return "N.A.";
                }
            case 14:
                if (b.getYearId() > 0) {
                    return controller.getYearById(b.getYearId()).getYearName();
                } else {
                    return "N.A.";
                }
            case 15:
                // Column 15 shows the name of the row's numeric status code from the cached
                // statuses, while column 16 shows the word set in showBatchList.
                if (b.getStatusCode() > 0) {
                    return ((com.as.common.messages.CodeEntry) ClientDataCache.getInstance().getStatusesById().get(b.getStatusCode())).getName();
                } else {
                    return "";
                }
            case 16:
                return b.getStatus();
            case 17:
                return b.getTag();
            case 18:
                com.as.client.asui.common.AppCache.getInstance();
                return com.as.client.asui.common.AppCache.genderName((String) rs.getGender());
            case 19:
                return rs.getAadharNo();
            case 20:
                // The closing balance defaults to zero when the person has no positive ledger id,
                // and otherwise comes from that ledger; either way it is formatted like income.
                ClientDataCache.getInstance().getMenuState();
                BigDecimal closeBalance = BigDecimal.ZERO;
                if (rs.getLedgerId() > 0) {
                    closeBalance = controller.getLedger(rs.getLedgerId()).getClosingBalance();
                }
                return AdcNumberFormatter.getDefault().setAmount(closeBalance);
            case 21:
                // An image name of "N.A." shows as blank; any other value, null included, is
                // returned as it is.
                if (rs.getImageFile() != null && rs.getImageFile().equals("N.A.")) {
                    return "";
                } else {
                    return rs.getImageFile();
                }
            case 22:
                InstituteLookup.getInstance();
                // The wing is looked up from the row's class id, not from a wing id on the row.
                return InstituteLookup.getWingName(b.getClassId());
            default:
                return "";
        }
    }

    // Cells are read-only (isCellEditable returns false), so edits are never stored.
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    // Reload runs the full checked search again from the current filters, unlike refreshTable,
    // which resends the stored message.
    @Override
    public final void reloadData() {
        loadBatchList();
    }

    public String getParentName() {
        return getClass().getName();
    }

    // Refreshes the admission choices from the session's student ledgers whenever a ledger update
    // arrives.
    public void updateLedgerList(com.as.common.messages.LedgerUpdateMessage message) {
        admissionFilter.setLedgerItems(true, SessionInfo.getInstance().getStudentLedgers(), true);
    }

    public void getAddBtnAction() {
    }

    // Converts the view column to the model column so that reordering columns does not move the
    // colour. Only model column 16 of a row whose status is set and is not "Active" gets the
    // inactive colour; every other cell is white.
    public Color getCellColor(int row, int column) {
        int modelcolIndex = batchTable.getTable().convertColumnIndexToModel(column);
        if (modelcolIndex == 16) {
            com.as.common.messages.StudentBatch p = (com.as.common.messages.StudentBatch) batchTable.getRows().elementAt(row);
            if (p.getStatus() != null) {
                if (!p.getStatus().equals("Active")) {
                    ClientUtils.getInstance();
                    com.as.interfaces.utilities.ColorPalette.getInstance();
                    return com.as.interfaces.utilities.ColorPalette.getInactiveColor();
                }
            }
        }
        return Color.white;
    }

    // Legend that ties column 16 and the inactive colour, given as hex, to the text "Inactive
    // Student".
    public Vector getToolTipForColor() {
        Vector v = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        com.as.interfaces.utilities.ColorPalette.getInstance();
        v.add(new com.as.common.messages.ColorLegend(16, ClientUtils.toHex(com.as.interfaces.utilities.ColorPalette.getInactiveColor()), "Inactive Student"));

        return v;
    }

    // A single left click on model column 21 opens the student's image, and any single left click
    // with a row selected sets the table tooltip to that student's summary. getSelectedColumn() >
    // 0 leaves out the first view column.
    public void tableMouseClickedAction(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 1 && evt.getButton() == MouseEvent.BUTTON1) {
            if (batchTable.getTable().getSelectedColumn() > 0) {
                int column = batchTable.getTable().getSelectedColumn();
                int modelcolIndex = batchTable.getTable().convertColumnIndexToModel(column);
                if (modelcolIndex == 21 && batchTable.getTable().getSelectedRow() >= 0) {
                    com.as.common.messages.StudentBatch su = (com.as.common.messages.StudentBatch) batchTable.getSelectedRows().elementAt(0);
                    com.as.common.messages.PersonRecord im = controller.getPerson(su.getPersonId());
                    com.as.interfaces.UiFiles.ImageDisplayDialog.showImage(im.getImageFile());
                }
            }

            if (batchTable.getTable().getSelectedRow() >= 0) {
                com.as.common.messages.StudentBatch b = (com.as.common.messages.StudentBatch) batchTable.getSelectedRows().elementAt(0);
                batchTable.getTable().setToolTipText(controller.getStudentSummary(b.getPersonId()));

            }

        }
        // Whenever a row is selected, any click turns off the table's default menu and fills the
        // popup with this panel's items. Deallocate is offered when the first selected row is
        // "Active", and Trace otherwise.
        if (batchTable.getSelectedRowIndex() >= 0) {
            batchTable.setDefaultMenuEnabled(false);
            batchTable.getPopupMenu().add(addEditTransportItem);
            batchTable.getPopupMenu().add(printDetailsItem);
            batchTable.getPopupMenu().add(modifyBatchItem);
            batchTable.getPopupMenu().add(promoteStudentItem);
            batchTable.getPopupMenu().add(setStatusItem);
            if (batchTable.getTable().getSelectedRow() >= 0) {
                com.as.common.messages.StudentBatch selectedPromotion = (com.as.common.messages.StudentBatch) batchTable.getSelectedRows().elementAt(0);
                if (selectedPromotion.getStatus().equals("Active")) {
                    batchTable.getPopupMenu().add(deallocateItem);
                } else {
                    batchTable.getPopupMenu().add(traceItem);
                }
            }

            batchTable.getPopupMenu().add(addTagItem);
            batchTable.getPopupMenu().add(sendAbsentSmsItem);
            batchTable.getPopupMenu().add(sendBatchSmsItem);
            batchTable.getPopupMenu().add(changeRollNumberItem);
            batchTable.getPopupMenu().add(generateVoucherItem);
            batchTable.getPopupMenu().add(enterSaleItem);
            batchTable.getPopupMenu().add(specifyChargesItem);
            batchTable.getPopupMenu().add(clearChargesItem);
            batchTable.getPopupMenu().add(modifyImageItem);
            batchTable.getPopupMenu().add(ledgerBookItem);

        }
    }

    // Fixes column 0 at 50 pixels and sets the renderers: dates for column 5, an amount renderer
    // given this panel for column 16, and a link renderer for the image column 21.
    public void setTableAttributes() {
        batchTable.setColumnWidth(0, 50, 50);
        batchTable.setColumnRenderer(5, new com.as.interfaces.cellRenderer.DateCellRenderer());
        batchTable.setColumnRenderer(16, new com.as.interfaces.cellRenderer.AmountCellRenderer(this));
        batchTable.setColumnRenderer(21, new com.as.interfaces.cellRenderer.AddressLinkRenderer());
    }

    // Resends the message last stored by showBatchList rather than rebuilding a request from the
    // filters, then enables the refresh button again.
    public void refreshTable() {
        ClientDataCache.getInstance().sendRequest(batchRequest);
        batchTable.getRefreshButton().setEnabled(true);
    }

    public String getReportTitle() {
        return title;
    }

    // Submit goes through the same checked path as search and reload.
    void submitButtonActionPerformed(ActionEvent evt) {
        loadBatchList();
    }

    /** Prints the selected rows under the current report title. */
    void printButtonActionPerformed(ActionEvent evt) {
        try {
            Vector selectedRows = batchTable.getSelectedRows();
            // Nothing is printed when no row is selected.
            if (selectedRows != null && selectedRows.size() > 0) {
                // The class list reads student profiles: each row goes as its allocation.
                Vector profiles = new Vector();
                for (Object row : selectedRows) {
                    // Each selected row is turned into a promotion record by
                    // InstituteHandler.toPromotion before it is handed to the report.
                    profiles.add(InstituteHandler.toPromotion((com.as.common.messages.StudentBatch) row));
                }
                com.as.client.rep.ins.StudentClassListReport report = new com.as.client.rep.ins.StudentClassListReport(profiles, title);
                report.show(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }
}
