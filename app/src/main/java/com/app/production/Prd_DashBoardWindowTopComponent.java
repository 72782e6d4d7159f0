/*
 * Shows production rows from a CostSheetMessage as a dashboard: five group buttons (Items,
 * Department, Jobs, Process, Worker) with counts of distinct values, and per-group buttons that
 * show a total quantity and a highlight colour. setIIPData stores the report, caches it in
 * LocalDataStore under "LOCAL_PRD_DASHBOARD", names the records and counts groups in
 * updateGroupsData, then shows the Department grouping. A group button runs consolidateAction and
 * then populateRows, which must come in that order because consolidateAction sets currentGroup and
 * colorByKey that the button labels read. An item button runs setIIPReportData, which opens a
 * report panel with the raw rows behind that label. One shared instance is kept in a static field
 * and cleared when the window closes.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LocalDataStore;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ServerRequests;
import com.as.common.DepartmentRecord;
import com.as.common.ProductionRecord;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.ReportLine;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.ReportComponent;
import com.as.interfaces.UiFiles.ButtonActionEvent;
import com.as.interfaces.UiFiles.ResultPanel;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/** 
 * TopComponent of the Prd_DashBoard control window.
 */
public class Prd_DashBoardWindowTopComponent extends TopComponent  implements  ReportComponent{

    /**
     * Gives the name lookups by id (departments, jobs, processes, workers) and the by-name lookups
     * used when an item button is clicked.
     */
    private DataService masterData = DataService.getInstance();
    /**
     * Holds one copied record per group key. consolidateAction clears and refills this same
     * Vector, and populateRows keeps it as selectedRows, so both fields name one list.
     */
    private Vector consolidatedRows = null;
    /**
     * The last report given to setIIPData. It stays null until then, and setIIPReportData does
     * nothing while it is null.
     */
    private CostSheetMessage report = null;
    /**
     * Turns item ids into names, converts row quantities before they are summed, and compares
     * names when filtered buttons are sorted.
     */
    private ValueFormatter itemNameResolver = ClientDataCache.getInstance().getItemNameResolver();
    /**
     * Maps each group key, with its trailing "#", to a highlight colour. consolidateAction
     * replaces it on every call, and a value is null when no row in the group had an ordered
     * quantity.
     */
    private HashMap<String, Color> colorByKey = null;
    /**
     * The group name last passed to consolidateAction. filterRows and setIIPReportData use it to
     * decide how a button label maps back to records.
     */
    private String currentGroup;
    /**
     * The consolidated records on show, so that a search can rebuild the buttons without grouping
     * again.
     */
    private Vector selectedRows = null;
    
    /**
     * The single instance created by getDefault, reset to null by componentClosed.
     */
    private static Prd_DashBoardWindowTopComponent instance ;

    /**
     * Built with this component as its argument, it shows the group buttons and item buttons.
     */
    private ResultPanel resultPanel;
    private JButton searchButton;
    /**
     * These three fields are package-private, so other classes in this package can reach them.
     */
    JCheckBox prdDashBoardCheckBox;
    private JLabel searchLabel;
    private JPanel mainPanel;
    private JPanel headerPanel;
    JLabel refreshLabel;
    JTextField searchField;

    /**
     * Builds the widgets first, because the checkbox and result panel used below exist only after
     * initComponents.
     */
    private Prd_DashBoardWindowTopComponent() {
        initComponents();
        setName("Prd DashBoard Window");
        setToolTipText("Prd DashBoard Window");
        // The checkbox mirrors the stored "Prd_DashBoard" setting, which counts as false when it
        // has not been stored.
        if (SettingsStore.getInstance().isEnabledOrDefault("Prd_DashBoard", false)) {
            prdDashBoardCheckBox.setSelected(true);
        } else {
            prdDashBoardCheckBox.setSelected(false);
        }
        resultPanel.initialize();
        // Starts with an empty list, so consolidateAction clears it instead of creating it.
        consolidatedRows = new Vector();
    }

    /**
     * Creates the header widgets and result panel, wires each listener with this component, and
     * lays them out in GroupLayout.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        headerPanel = new JPanel();
        refreshLabel = new JLabel();
        prdDashBoardCheckBox = new JCheckBox();
        searchField = new JTextField();
        searchLabel = new JLabel();
        searchButton = new JButton();
        resultPanel = new ResultPanel(this);

        // Each listener gets this component, so the handlers below can reach the fields and
        // package-private methods.
        addComponentListener(new DashboardComponentListener(this));

        headerPanel.setBackground(new Color(255, 204, 204));
        headerPanel.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));

        refreshLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The visible texts come from the resource bundle, with Mnemonics handling any mnemonic
        // marker in them.
        Mnemonics.setLocalizedText(refreshLabel, NbBundle.getMessage(Prd_DashBoardWindowTopComponent.class,
                "Prd_DashBoardWindowTopComponent.refresh.text"));
        refreshLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        refreshLabel.addMouseListener(new RefreshLabelMouseListener(this));

        prdDashBoardCheckBox.setBackground(new Color(255, 255, 255));
        Mnemonics.setLocalizedText(prdDashBoardCheckBox, NbBundle.getMessage(Prd_DashBoardWindowTopComponent.class,
                "Prd_DashBoardWindowTopComponent.chkprdDashBoard.text"));
        prdDashBoardCheckBox.addActionListener(new DashboardCheckBoxListener(this));

        // The field starts with the bundle text, and groupButtonsAction filters whenever the field
        // is not empty, so that text acts as a search until the user changes it.
        searchField.setText(NbBundle.getMessage(Prd_DashBoardWindowTopComponent.class,
                "Prd_DashBoardWindowTopComponent.txtsearch.text"));

        Mnemonics.setLocalizedText(searchLabel, NbBundle.getMessage(Prd_DashBoardWindowTopComponent.class,
                "Prd_DashBoardWindowTopComponent.jLabel1.text"));

        Mnemonics.setLocalizedText(searchButton, NbBundle.getMessage(Prd_DashBoardWindowTopComponent.class,
                "Prd_DashBoardWindowTopComponent.btnsearch.text"));
        searchButton.addActionListener(new SearchButtonListener(this));

        // Lays out the header left to right: checkbox, a 658-pixel refresh label, then the search
        // label and a 223-pixel field, with a 144-pixel search button set 86 pixels in below them.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, headerPanelLayout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(prdDashBoardCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(refreshLabel, GroupLayout.PREFERRED_SIZE, 658, GroupLayout.PREFERRED_SIZE)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(headerPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(searchLabel)
                        .addGap(8, 8, 8)
                        .addComponent(searchField, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE))
                    .addGroup(headerPanelLayout.createSequentialGroup()
                        .addGap(86, 86, 86)
                        .addComponent(searchButton, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the button and refresh label sit at the bottom of the header, while the
        // checkbox, field and label share the top row.
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, headerPanelLayout.createSequentialGroup()
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(headerPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(searchButton))
                    .addComponent(refreshLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(1, 1, 1))
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(headerPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(prdDashBoardCheckBox))
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(searchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(searchLabel)))
                .addContainerGap(17, Short.MAX_VALUE))
        );

        // The header keeps its preferred height above the result panel, which takes all spare
        // space from a preferred 1250 by 415.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(resultPanel, GroupLayout.DEFAULT_SIZE, 1250, Short.MAX_VALUE)
            .addComponent(headerPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(headerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resultPanel, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE))
        );

        // The main panel fills the whole window in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Restores the last report cached by setIIPData, or does nothing if none was cached.
     */
    public void localActionPerformed() {
        Vector v=LocalDataStore.getInstance().get("LOCAL_PRD_DASHBOARD");
        if(v!=null){
            // setIIPData stores a one-element Vector, so element 0 is the report.
            setIIPData((CostSheetMessage)v.elementAt(0));
        }
    }

    /**
     * updateGroupsData runs before consolidation because it writes department, job and worker
     * names onto the report's records, which the grouping and later lookups read.
     */
    public void setIIPData(CostSheetMessage r) {
        report=r;
        updateGroupsData();
        Vector v=new Vector();
        v.add(report);
        // Caches the report so localActionPerformed can show it again without new data.
        LocalDataStore.getInstance().put("LOCAL_PRD_DASHBOARD", v);
        // Department is the grouping shown first after new data arrives.
        populateRows(consolidateAction("Department"),"Department");
    }

    /**
     * Matches the button label, such as "Jobs { 4 }", by substring in a fixed order, so a label
     * containing "Items" is handled as Items even if it also holds another group name. An
     * unmatched label leaves the buttons as they are.
     */
    public void groupButtonsAction(ButtonActionEvent event) {
        if (event != null) {
            if (!event.getLabel().isEmpty()) {
                if (event.getLabel().contains("Items")) {
                    populateRows(consolidateAction("Items"),"Items");
                } else if (event.getLabel().contains("Department")) {
                    populateRows(consolidateAction("Department"),"Department");
                } else if (event.getLabel().contains("Jobs")) {
                    populateRows(consolidateAction("Jobs"),"Jobs");
                } else if (event.getLabel().contains("Process")) {
                    populateRows(consolidateAction("Process"),"Process");
                } else if (event.getLabel().contains("Worker")) {
                    populateRows(consolidateAction("Worker"),"Worker");
                }
                // Applies the search text again so the new grouping respects it.
                if(!searchField.getText().isEmpty()){
                    filterRows();
                }
            }
        }
    }

    /**
     * Walks every report row once. It writes the department, job and worker names onto each record
     * and counts distinct items, departments, jobs, processes and workers for the group buttons.
     */
    public void updateGroupsData() {
        ResultPanel panel = this.resultPanel;
        Vector v = new Vector();
        HashSet<Long> items = new HashSet<Long>();
        HashSet<String> departments = new HashSet<String>();
        HashSet<String> jobs = new HashSet<String>();
        HashSet<String> processes = new HashSet<String>();
        HashSet<String> workers = new HashSet<String>();
        /**
         * Process Data as Group Wise to populate data into the SearchPanel Based on Filter.
         */
        Vector rows=this.report.getRows();
        rows.stream().forEach(o ->{
            ProductionRecord orecord=(ProductionRecord)o;
            items.add(orecord.getItemId());
            // Department id 0 is shown as "Store". An id with no department record leaves the name
            // the record already had, and a null name is not counted.
            if (orecord.getDepartmentId() != 0) {
                 DepartmentRecord deptRecord =  masterData.getBtById2(orecord.getDepartmentId());
                 if (deptRecord != null) {
                     orecord.setDepartmentName(deptRecord.getName());
                 }
             } else {
                 orecord.setDepartmentName("Store");
             }
             if (orecord.getDepartmentName() != null) {
                 departments.add(orecord.getDepartmentName());
             }
             // Job id 0 is shown as "Finished Stock", with the same handling for an unknown id as
             // departments.
             if (orecord.getJobId() != 0) {
                 BatchInfo btrecord =  masterData.lookupDepartmentById(orecord.getJobId());
                 if (btrecord != null) {
                     orecord.setJobName(btrecord.getName());
                 }
             } else {
                 orecord.setJobName("Finished Stock");
             }
             if (orecord.getJobName() != null) {
                 jobs.add(orecord.getJobName());
             }
             // A process is counted only if its id is positive and it has a process master.
             if(orecord.getProcessId()>0){
                 if(getProcessMaster(orecord.getProcessId())!=null){
                     processes.add(getProcessMaster(orecord.getProcessId()).getName());
                 }
             }
             
             // The worker name is set on every record, but a null or blank name is not counted.
             String jobAndItem = masterData.describeJobAndItem(orecord.getWorkerId(), orecord.getWorkerGroupId(), "");
             orecord.setWorkerName(jobAndItem);
             if(orecord.getWorkerName()!=null && !orecord.getWorkerName().trim().isEmpty()){
                workers.add(orecord.getWorkerName());    
             }
        });
        // Each group line reads like "Department { 3 }". groupButtonsAction relies on these words
        // to know which group was clicked.
        v.add(new ReportLine(ReportLine.GROUP, "Items { " + items.size() + " }"));
        v.add(new ReportLine(ReportLine.GROUP, "Department { " + departments.size() + " }"));
        v.add(new ReportLine(ReportLine.GROUP, "Jobs { " + jobs.size() + " }"));
        v.add(new ReportLine(ReportLine.GROUP, "Process { " + processes.size() + " }"));
        v.add(new ReportLine(ReportLine.GROUP, "Worker { " + workers.size() + " }"));

        panel.setGroupButtons(v);
    }

    /**
     * Groups the report rows by the chosen name plus "#" and keeps one copied record per key with
     * the sum of its converted quantities. For example, two "Cutting" rows with quantities 5 and 3
     * give one record with convert(5) + convert(3) under "Cutting#". The result comes from a
     * Hashtable, so its order is not defined, and populateRows sorts it.
     */
    public Vector consolidateAction(String groupName) {
        
        // Set before grouping so that later filtering and the item-button lookup read the same
        // group.
        currentGroup=groupName;
        
        // Clearing the Vector in place also empties selectedRows, since populateRows stored this
        // same Vector there.
        if (consolidatedRows == null) {
            consolidatedRows = new Vector();
        } else {
            consolidatedRows.clear();
        }
        Hashtable ht = new Hashtable();
        // A new map on each call, so colours from an earlier grouping never carry over.
        colorByKey = new HashMap<String, Color>();
        Vector<ProductionRecord> rows = report.getRows();
        /**
         * Process Data as Group Wise Consolidated for Both Main Table as well
         * as to populate data into the SearchPanel Based on Filter.
         */
        rows = DateFormatter.sortByDate(rows);
        rows.forEach(c->{
             ProductionRecord record = (ProductionRecord) c;
             // The key stays "" when groupName is none of the five names, which puts every row
             // into one group.
             String key = "";
             if (groupName.equalsIgnoreCase("Items")) {
                key = itemNameResolver.getItemName(record.getItemId(), 0, 0) + "#";
             } else if(groupName.equalsIgnoreCase("Department")) {
                 if (record.getDepartmentId() != 0) {
                     DepartmentRecord deptRecord = masterData.getBtById2(record.getDepartmentId());
                     if (deptRecord != null) {
                         record.setDepartmentName(deptRecord.getName());
                     }
                 } else {
                     record.setDepartmentName("Store");
                 }
                 key = record.getDepartmentName() + "#";
             } else if(groupName.equalsIgnoreCase("Jobs")) {
                 if (record.getJobId() != 0) {
                     BatchInfo btrecord = masterData.lookupDepartmentById(record.getJobId());
                     if (btrecord != null) {
                         record.setJobName(btrecord.getName());
                     }
                 } else {
                     record.setJobName("Finished Stock");
                 }
                 key = record.getJobName()+ "#";
             } else if(groupName.equalsIgnoreCase("Process")) {
                 // Rows with no process master all fall into the "" key, and populateRows drops
                 // that group later.
                 if(getProcessMaster(record.getProcessId())!=null)
                    key = getProcessMaster(record.getProcessId()).getName()+ "#";
                 else
                    key="";
             }else if(groupName.equalsIgnoreCase("Worker")) {
                 // A null worker name gives the key "null#", and a blank one gives "#".
                 // populateRows hides both.
                 key = masterData.describeJobAndItem(record.getWorkerId(), record.getWorkerGroupId(), "") + "#";
             }
             // The first row for a key is copied, so the quantities of later rows are added into
             // the copy and the report's own rows keep their quantities.
             ProductionRecord cdRecord = (ProductionRecord)ht.get(key);
             if (cdRecord != null) {
                 // Each added quantity is converted by itemNameResolver, as the first row's
                 // quantity is when it is copied.
                 cdRecord.setQuantity(cdRecord.getQuantity().add(itemNameResolver.convertQuantity(record.getItemId(), record.getQuantity())));
             } else {
                 cdRecord = ClientUtils.cloneObject(record);
                 cdRecord.setQuantity(itemNameResolver.convertQuantity(record.getItemId(), record.getQuantity()));
                 ht.put(key, cdRecord);
             }
             
             // The first record of each group decides its highlight colour
             Color c1 = null;
             // A colour is chosen only when the line has an ordered total above zero. With 100
             // ordered, 120 produced gives the exceeded colour, and 100 or 80 gives the
             // within-limit colour, so equal counts as within.
             long orderedQty = StockHelper.getInstance().getLineTotal(record.getProcessId(), record.getLineId());    
             if (orderedQty > 0) {
                long producedQty =  StockHelper.getInstance().getElapsedUnits(record.getUniqueKey());
                if (producedQty > orderedQty) {
                    DateFormatter.getColorPalette();
                    c1 = ColorPalette.getInstance().getExceededColor();
                } else {
                    DateFormatter.getColorPalette();
                    c1 = ColorPalette.getInstance().getWithinLimitColor();
                }
             } 
             // A null entry reads the same as a missing one, so a group keeps the first non-null
             // colour found, and a group with no ordered totals stays null.
             if(colorByKey.get(key) == null) {
                 colorByKey.put(key, c1);
             }
                 
        });

        // Copies the summed records out of the Hashtable into the reused result list.
        Enumeration en = ht.elements();
        while (en.hasMoreElements()) {
            consolidatedRows.add((ProductionRecord)en.nextElement());
        }
        return consolidatedRows;
    }
    
    /**
     * Returns null for an id of zero or below and for an id with no record, and callers use that
     * to skip processes.
     */
    public ProcessRecord getProcessMaster(long pId){
        if(pId>0){
            if(masterData.getMessageById(pId)!=null)
                return masterData.getMessageById(pId);
        }
        return null;
    }
    
    /**
     * Passes the clicked label, such as "Cutting{ 8 }", on to open the rows behind it.
     */
    public void itemButtonsAction(ButtonActionEvent event) {
        System.out.println("");
        setIIPReportData(event.getLabel());
    }

    /**
     * Rebuilds the item buttons from selectedRows, keeping names that contain the search text,
     * ignoring case. It does nothing until populateRows has set selectedRows, by which time
     * currentGroup is set.
     */
    final void filterRows(){
        if (selectedRows == null) {
            return;
        }
        Vector v=new Vector();
        for (int i = 0; i < selectedRows.size(); i++) {
            ProductionRecord c = (ProductionRecord) selectedRows.elementAt(i);
            // The count shown is the consolidated quantity formatted by AdcNumberFormatter,
            // wrapped as "{ 8 }".
            String count = "{ " + AdcNumberFormatter.getDefault().setAmount(c.getQuantity()) + " }";
            String key = null;
            if (currentGroup.equalsIgnoreCase("Items")) {
                key = itemNameResolver.getItemName(c.getItemId(), 0, 0);
            } else if(currentGroup.equalsIgnoreCase("Department")) {
                key = c.getDepartmentName();
            } else if(currentGroup.equalsIgnoreCase("Jobs")) {
                key = c.getJobName();
            } else if(currentGroup.equalsIgnoreCase("Process")) {
                // Records without a process master get no button, the same as in populateRows.
                if(getProcessMaster(c.getProcessId())!=null)
                    key = getProcessMaster(c.getProcessId()).getName();
                else 
                    continue;
            }else if(currentGroup.equalsIgnoreCase("Worker")){
               key = masterData.describeJobAndItem(c.getWorkerId(), c.getWorkerGroupId(), "");
               if(key==null || key.trim().isEmpty())
                   continue;
            }
            // Matches ignoring case, and an empty search text matches every name.
            if (key.toLowerCase().contains(searchField.getText().toLowerCase())) {
                // The "#" is added back because consolidateAction stored colours under the name
                // plus "#".
                Color termColor = colorByKey.get(key + "#");
                String resultRow = key + count;
                v.add(new ReportLine(ReportLine.DETAIL, resultRow, termColor));
            }
        }
        // These buttons are ordered by the resolver's name comparison, while populateRows orders
        // by plain String order of the text.
        Collections.sort(v, (o1, o2) -> ClientDataCache.getInstance().getItemNameResolver().compareNames(((ReportLine) o1).getText(), ((ReportLine) o2).getText()));
        resultPanel.setItemButtons(v);
    }

    /**
     * Keeps the consolidated records as selectedRows, drops processes without a master and workers
     * without a name, and turns each remaining record into a button labelled name plus count, such
     * as "Cutting{ 8 }", with its group colour.
     */
    private void populateRows(Vector<ProductionRecord> selectedRows,String groupName) {
        if(this.selectedRows==null){
            this.selectedRows = new Vector();
        }
        this.selectedRows = selectedRows;
        Vector v=selectedRows.parallelStream().filter(c -> {
            boolean status=true;
            if(groupName.equalsIgnoreCase("Process")){
               if(getProcessMaster(c.getProcessId())!=null){
                  status= true; 
               }else{
                 status= false;
               }
            }else if(groupName.equalsIgnoreCase("Worker")){
               String key = masterData.describeJobAndItem(c.getWorkerId(), c.getWorkerGroupId(), "");
               if(key==null || key.trim().isEmpty()){
                 status= false;
               }else{
                  status= true;
               }
            }
            return status;
        }).map(c->{
            String key = null;
            String count = "{ " + AdcNumberFormatter.getDefault().setAmount(c.getQuantity()) + " }";
            if (groupName.equalsIgnoreCase("Items")) {
                key = itemNameResolver.getItemName(c.getItemId(), 0, 0);
            } else if(groupName.equalsIgnoreCase("Department")) {
                key = c.getDepartmentName();
            } else if(groupName.equalsIgnoreCase("Jobs")) {
                key = c.getJobName();
            } else if(groupName.equalsIgnoreCase("Process")) {
                // The filter kept only records whose process master exists, so getProcessMaster
                // returns a record here.
                key = getProcessMaster(c.getProcessId()).getName();
            }else if(groupName.equalsIgnoreCase("Worker")){
               key = masterData.describeJobAndItem(c.getWorkerId(), c.getWorkerGroupId(), "");
            }
            Color termColor = colorByKey.get(key + "#");
            String resultRow = key + count;
            return new ReportLine(ReportLine.DETAIL, resultRow, termColor);
        }).sorted(Comparator.comparing(ReportLine::getText)).collect(Collectors.toCollection(Vector::new));
        resultPanel.setItemButtons(v);
    }
    
    /**
     * Gets the default instance, creating it on first use.
     */
    public static synchronized Prd_DashBoardWindowTopComponent getDefault() {
        if (instance == null) {
            instance = new Prd_DashBoardWindowTopComponent();
        }
        return instance;
    }

    /**
     * Obtain the Prd_DashBoardWindowTopComponent instance.
     */
    public static synchronized  Prd_DashBoardWindowTopComponent findInstance() {
        // Looks up the window the window system knows under the id given by preferredID. If it
        // finds none, it logs a warning and uses the shared instance.
        TopComponent win = WindowManager.getDefault().findTopComponent("Prd_DashBoardWindowTopComponent");
        if (win instanceof Prd_DashBoardWindowTopComponent) {
            return (Prd_DashBoardWindowTopComponent) win;
        }
        Logger.getLogger(Prd_DashBoardWindowTopComponent.class.getName()).warning(
                "Cannot find Prd_DashBoardWindowTopComponent component. It will not be located properly in the window system.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // The window is never saved with the window layout, so it is built fresh in each session.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
        // Clearing the shared instance makes the next getDefault build a new window.
        instance = null;
        close();
    }

    /** replaces this in object stream */
    @Override
    public Object writeReplace() {
        // When serialized, the window is replaced by a DashboardResolvableHelper.
        return new DashboardResolvableHelper();
    }

    @Override
    protected String preferredID() {
        // Must match the id that findInstance looks up.
        return "Prd_DashBoardWindowTopComponent";
    }

    public void check(boolean s) {}
    
    /**
     * Takes a button label such as "Cutting{ 8 }", splits it at "{" to get "Cutting", finds the
     * master record of that name for the current group, and collects the report rows whose id
     * matches. The rows then go into a new CostSheetMessage of type "IP", shown in the "Item In
     * Production Report" panel. A label that is empty or has no "{" opens that panel with no rows.
     */
    public void setIIPReportData(String k) {
         if (report != null) {
             Vector v = new Vector();
             Vector<ProductionRecord> rows = report.getRows();
             rows =DateFormatter.sortByDate(rows);
             if (!k.isEmpty() && k.contains("{")) {
                 String[] values = k.split("\\{");
                 // The name is taken exactly as written before the "{", because populateRows joins
                 // name and count with no space between them.
                 String key = values[0];
                 ItemRecord item = null;
                 ProcessRecord process = null;
                 BatchInfo batch = null;
                 OrderSlipMessage order = null;
                 if (currentGroup != null && currentGroup.equalsIgnoreCase("Department")) {
                   DepartmentRecord dept = masterData.getBtByName(key);
                   // A department name with no record means the "Store" group, so the rows with
                   // department id 0 are shown.
                   if (dept == null) {
                       v=new Vector(rows.stream().filter(r -> {
                             
                                return (r.getDepartmentId() == 0);
                             
                       }).collect(Collectors.toList()));
                       
                    } else {
                         v=new Vector(rows.stream().filter(r -> {
                             
                                return (r.getDepartmentId() == dept.getId());
                             
                       }).collect(Collectors.toList()));
                       
                    }
                 } else if (currentGroup != null && currentGroup.equalsIgnoreCase("Items")) {
                     // Items, Process and Worker compare ids with the record found by name, with
                     // no separate case for a name that has no record.
                     item = masterData.getItemByName(key);
                     for (int s = 0; s < rows.size(); s++) {
                         ProductionRecord sale = (ProductionRecord) rows.elementAt(s);
                         if (sale.getItemId() ==item.getId()) {
                             v.add(sale);
                         }
                     }
                 } else if (currentGroup != null && currentGroup.equalsIgnoreCase("Process")) {
                     process = masterData.getProcessByName(key);
                     for (int s = 0; s < rows.size(); s++) {
                         ProductionRecord sale = (ProductionRecord) rows.elementAt(s);
                         if (sale.getProcessId() == process.getId()) {
                             v.add(sale);
                         }
                     }
                 } else if (currentGroup != null && currentGroup.equalsIgnoreCase("Jobs")) {
                     batch = masterData.getBatchByName(key);
                     for (int s = 0; s < rows.size(); s++) {
                         ProductionRecord sale = (ProductionRecord) rows.elementAt(s);
                         // A job name with no batch record means the "Finished Stock" group, so
                         // the rows with job id 0 are shown.
                         if (batch == null ? sale.getJobId() == 0 : sale.getJobId() == batch.getId()) {
                             v.add(sale);
                         }
                     }
                 } else if (currentGroup != null && currentGroup.equalsIgnoreCase("Worker")) {
                     // Worker rows are matched on worker id against the id of the OrderSlipMessage
                     // returned for that name.
                     order = masterData.getOrderSlipByName(key);
                     for (int s = 0; s < rows.size(); s++) {
                         ProductionRecord sale = (ProductionRecord) rows.elementAt(s);
                         if (sale.getWorkerId() == order.getId()) {
                             v.add(sale);
                         }
                     }
                 }

             }
             
             CostSheetMessage costRecord = new CostSheetMessage();
             costRecord.setRows(v);
             costRecord.setType("IP");
             String id = "Item In Production Report";
             // Uses the report panel already registered under this id if there is one, otherwise a
             // new panel set to that report type.
             AsuiReportPanelTopComponent p = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findComponent(id);
             if (p == null) {
                 p = new AsuiReportPanelTopComponent();
                 p.setReportType(id);
             }
             p.setResponse(costRecord);
             p.open();
             p.requestActive();
             p.setVisible(true);
             System.out.println("");
        }
     }

    /**
     * Requests fresh dashboard data when the auto refresh option is on and the client is connected.
     */
    void refreshLabelMouseClicked(MouseEvent evt) {
        // Only a single left click acts, and only while connected. The stored setting is read on
        // each click, so ticking the checkbox takes effect at once.
        if (evt.getClickCount() == 1 && evt.getButton() == MouseEvent.BUTTON1
                && ClientDataCache.getInstance().getConnection().isConnected()) {
            if (SettingsStore.getInstance().isEnabledOrDefault("Prd_DashBoard", false)) {
                ServerRequests.getInstance().requestProductionDashboard();
            }
        }
    }

    void refreshLabelMousePressed(MouseEvent evt) {
        if (evt.getClickCount() == 1 && evt.getButton() == MouseEvent.BUTTON1) {
            // Shows a larger bold "Refresh" while the button is held down, and release sets the
            // plain text back.
            refreshLabel.setText("<html> <h2><b><center>Refresh</h2></b><center></html>");
            refreshLabel.repaint();
        }
    }

    void refreshLabelMouseReleased(MouseEvent evt) {
        // Runs on every release, whichever button was used, so the label always returns to plain
        // text.
        refreshLabel.setText("<html> <center>Refresh<center></html>");
        refreshLabel.repaint();
    }

    void prdDashBoardCheckBoxActionPerformed(ActionEvent evt) {
        // Saves the checkbox state under "Prd_DashBoard", the key the constructor and refresh
        // click read.
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(),
                prdDashBoardCheckBox.isSelected(), "Prd_DashBoard");
    }

    void searchButtonActionPerformed(ActionEvent evt) {
        // A non-empty search filters the current buttons. An empty one shows a message and puts
        // focus back in the field.
        if (!searchField.getText().isEmpty() && searchField.getText().length() != 0) {
            filterRows();
            return;
        }
        MessageDialogs.showMessage(null, "Please enter name for search");
        searchField.requestFocus();
        searchField.selectAll();
    }
}
