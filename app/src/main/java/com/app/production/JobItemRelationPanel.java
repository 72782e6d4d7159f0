/*
 * Shows in a read-only table every input line of the output entries of one job or of all jobs, one
 * row per line, and offers actions to view, modify, price or relate the selected entry. loadJob
 * fetches the entries, loadRows and buildRows turn them into rows, and the table pulls column
 * values, classes and cell colours back through this panel as its data and colour provider. The
 * static action methods read the selected row, find the matching entry in its job and open the
 * relevant dialog, or hand new input lines to the attach dialog controller.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ButtonBinder;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MenuRegistry;
import com.as.common.DepartmentRecord;
import com.as.common.EntryLine;
import com.as.common.EntryRecord;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ColorLegend;
import com.as.interfaces.CellColorModel;
import com.as.interfaces.FormActionHandler;
import com.as.interfaces.UiFiles.TableDataModel;
import com.as.interfaces.cellRenderer.HighlightCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.windows.TopComponent;

public final class JobItemRelationPanel extends JPanel implements TableDataModel, CellColorModel, FormActionHandler {
    /**
     * Window holding this panel; closeForm closes it.
     */
    JobItemTopComponent topComponent;
    
    DataService appContext;
    
    private String reportTitle;
    
    /**
     * Rows shown in the table, rebuilt by loadRows; the action methods index it by the selected
     * table row.
     */
    Vector rows;
    
    /**
     * Job currently shown, with 0 meaning all jobs; refreshTable reloads it.
     */
    private Long jobId;
    
    private ValueFormatter formatter;
    
    private JButton cancelButton;
    
    private JButton printButton;
    
    private JPanel detailPanel;
    
    DataTablePanel table;
    
    private ActionListener actionListener;
    
    /**
     * Wires this panel as the table's data and colour provider, binds the Cancel and Print
     * buttons, registers the table's menu id under 139 with the action listener, and adds Ctrl+P
     * and Ctrl+W shortcuts.
     */
    public JobItemRelationPanel(DataService appContext, 
        TopComponent component) {
        this.topComponent = null;
        this.appContext = null;
        new Vector();
        this.actionListener = new ActionHandler(this);
        this.appContext = appContext;
        this.topComponent = (JobItemTopComponent)component;
        this.formatter = ClientDataCache.getInstance().getResolver();
        // The table is created here, so this must run before the providers are set on it.
        initComponents();
        this.table.setDataProvider((TableDataModel) this);
        this.table.setColorProvider((CellColorModel) this);
        new ButtonBinder(this, this.cancelButton, this.printButton);
        // Sorting stays off so the displayed order matches rows, which the action methods index by
        // the selected row number.
        this.table.setSortable(false);
        MenuRegistry.getInstance().register(139, this.table.getMenuId(), 
                this.actionListener);
        // Modifier 2 is the Ctrl mask and condition 2 is WHEN_IN_FOCUSED_WINDOW, so the keys work
        // anywhere in the focused window.
        KeyStroke printKey = KeyStroke.getKeyStroke(KeyEvent.VK_P, 2);
        this.printButton.registerKeyboardAction(new PrintKeyAction(this), 
                printKey, 2);
        KeyStroke cancelKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, 2);
        this.cancelButton.registerKeyboardAction(new CancelKeyAction(this), 
                cancelKey, 2);
    }
    
    /**
     * Builds the titled detail panel with a bold blue Tahoma title, puts Print and then Cancel at
     * its lower right, and lets the table fill the rest; the outer layout stretches the detail
     * panel over this whole panel.
     */
    private void initComponents() {
        this.detailPanel = new JPanel();
        this.cancelButton = new JButton();
        this.table = new DataTablePanel();
        this.printButton = new JButton();
        setNextFocusableComponent(this.detailPanel);
        this.detailPanel.setBorder(BorderFactory.createTitledBorder(null, "Job Item Relation", 0, 0, 
                new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        this.detailPanel.setNextFocusableComponent(this.detailPanel);
        this.cancelButton.setText("Cancel");
        this.cancelButton.setNextFocusableComponent(this.detailPanel);
        this.cancelButton.addActionListener(new CancelButtonListener(this));
        this.printButton.setText("Print");
        this.printButton.addActionListener(new PrintButtonListener(this));
        GroupLayout layout = new GroupLayout(this.detailPanel);
        this.detailPanel.setLayout(layout);
        // The table prefers 464 pixels wide and, below, 145 high; its maximum of 32767 lets it
        // stretch with the panel.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addComponent(this.printButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.cancelButton)
                .addGap(20, 20, 20))
                .addGroup(layout.createSequentialGroup().addComponent(this.table, -1, 464, 32767)
                .addContainerGap()))));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addComponent(this.table, -1, 145, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(this.cancelButton).addComponent(this.printButton)).addContainerGap()));
        GroupLayout mainLayout = new GroupLayout(this);
        setLayout(mainLayout);
        mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup().addContainerGap()
                .addComponent(this.detailPanel, -1, -1, 32767).addContainerGap()));
        mainLayout.setVerticalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup().addContainerGap()
                .addComponent(this.detailPanel, -1, -1, 32767).addContainerGap()));
    }
    
    /**
     * Closes the hosting window only on OK; any other answer keeps the form open.
     */
    final void closeForm() {
        int i;
        if ((i = MessageDialogs.showConfirm(getParent(), 
                (Object) "Do you want to close this form", "Cancel")) == 
                JOptionPane.OK_OPTION)
            this.topComponent.close(); 
    }
    
    /**
     * Turns one entry into one row per input line, each row pointing at the same entry; an entry
     * without lines yields no rows. Output and input labels are formatted with the lot balance of
     * the entry's item, from the out quantity and the remaining quantity, and each line rewrites
     * them on the shared entry.
     */
    private Vector buildRows(EntryRecord agg) {
        Vector rows = new Vector();
        if (agg.getLines() != null)
            for (Object obj : (Vector) agg.getLines()) {
                EntryLine line = (EntryLine)obj;
                JobItemRow row = new JobItemRow(this, (byte)0);
                row.setLine(line);
                row.setEntry(agg);
                row.getEntry().setOutputLabel(this.formatter.format(this.appContext
                        .getLotBalance(agg.getItemId()), agg.getOutQty()));
                row.getEntry().setInputLabel(this.formatter.format(this.appContext
                        .getLotBalance(agg.getItemId()), agg.getRemainingQty()));
                rows.add(row);
            }  
        return rows;
    }
    
    public final void onCancel(ActionEvent e) { closeForm(); }
    
    /**
     * Only the serial number column asks for a total.
     */
    public final boolean showTotalForColumn(int col) {
        if (col == 0)
            return true; 
        return false;
    }
    
    /**
     * These 14 names line up with getcolumnClass and getVisibleColumnCount, so adding a column
     * means changing all three.
     */
    public final String[] getColumnNames() {
        String[] cols = { 
                "S.No.", "Job Name", "Output", "Out Qty", "Input", 
                "In Qty", "Prod.Time", "Job Rate", "R-Qty", "Profit", 
                "Profit(%)", "Department", "Optional", "I Desc" };
        return cols;
    }
    
    public final boolean isCellEditable(int row, int col) { return false; }
    
    public final int getVisibleColumnCount() { return 14; }
    
    /**
     * col must be 0 to 13; anything else throws ArrayIndexOutOfBoundsException.
     */
    public final Class getcolumnClass(int col) {
        Class[] cols = { 
                SerialNumberCellRenderer.class, String.class, String.class, 
                BigDecimal.class, String.class, BigDecimal.class, 
                Long.class, BigDecimal.class, BigDecimal.class, 
                BigDecimal.class, BigDecimal.class, String.class, 
                Boolean.class, String.class };
        return cols[col];
    }
    
    /**
     * A row index outside rows, or an unknown column, yields an empty string. Column 0 is the
     * 1-based position, so row 0 shows 1; the job name and department columns are blank when the
     * entry's batch id is 0 or less, and column 13 when the line's item id is 0 or less.
     */
    public final Object getValueAt(int irow, int icol) {
        if (irow >= 0 && irow < this.rows.size()) {
            JobItemRow row = (JobItemRow)this.rows.elementAt(irow);
            switch (icol) {                     
            case 0:
                return irow + 1;
            case 1:
                if (row.getEntry().getBatchId() > 0L) {
                    return this.appContext.getDepartmentById(row.getEntry().getBatchId()).getName();
                }
                return "";
            case 2:
                return this.formatter.formatItemName(row.getEntry().getItemId(), row.getEntry().getLotId(),
                       row.getEntry().getBatchNo());
            case 3:
                return row.getEntry().getOutQty();
            case 4:
                return this.formatter.formatItemName(row.getLine().getItemId(), row.getLine().getUnit(),
                        row.getLine().getLineId());
            case 5:
                return row.getLine().getAmount();
            case 6:
                return row.getEntry().getProdTime();
            case 7:
                // Job rate and profit are formatted with the client's currency code.
                return this.formatter.format(ClientDataCache.getInstance().getCurrencyCode(), row.getEntry().getJobRate());
            case 8:
                return row.getEntry().getRemainingQty();
            case 9:
                return this.formatter.format(ClientDataCache.getInstance().getCurrencyCode(), row.getEntry().getProfit());
            case 10:
                return this.formatter.format(
                        2, row.getEntry().getProfitPercent());
            case 11:
                if (row.getEntry().getBatchId() > 0L) {
                    // The department name comes from looking up the job and then its department id
                    // in the cached department map.
                    return ((DepartmentRecord)ClientDataCache.getInstance().getDepartmentMap()
                            .get(this.appContext.getDepartmentById(row.getEntry().getBatchId()).getDepartmentId())).getName();
                }
                return "";
            case 12:
                return row.getLine().isOptional();
            case 13:
                if (row.getLine().getItemId() > 0L) {
                    return this.appContext.getItemById(
                            row.getLine().getItemId()).getName();
                }
                return "";
            default:
                break;
            } 
            return "";
        } 
        return "";
    }
    
    public final void tableMouseClickedAction(MouseEvent e) {}
    
    /**
     * Fixes the serial column at 40 pixels and gives the Input column a highlight renderer backed
     * by this panel.
     */
    public final void setTableAttributes() {
        this.table.setColumnWidths(0, 40, 40);
        this.table.setCellRenderer(4, new HighlightCellRenderer(this));
    }
    
    /**
     * loadJob unboxes the id, so loadJob must have run before a refresh.
     */
    public final void refreshTable() { loadJob(this.jobId); }
    
    public final String getReportTitle() { return this.reportTitle; }
    
    public final void onPrint(ActionEvent e) {}
    
    /**
     * Replaces rows and pushes them to the table even when aggregates is null, which empties the
     * table. Any exception is printed and the rows built before it are kept, so a bad entry cuts
     * the list short instead of failing the load.
     */
    private void loadRows(Vector aggregates) {
        this.rows = new Vector();
        if (aggregates != null)
            try {
                DateFormatter.prepareRows(aggregates);
                for (int i = 0; i < aggregates.size(); i++) {
                    EntryRecord agg;
                    if ((agg = (EntryRecord)aggregates.elementAt(i)) != null)
                        this.rows.addAll(buildRows(agg)); 
                } 
            } catch (Exception ex) {
                ex.printStackTrace();
            }  
        this.table.setRows(this.rows);
    }
    
    /**
     * id must not be null. A nonzero id shows that job's entries; 0 merges the entries of every
     * group item, in group order, into one list. When the group list is null only the title
     * changes and the table keeps its old rows.
     */
    public final void loadJob(Long id) {
        this.jobId = id;
        if (id.longValue() != 0L) {
            BatchInfo entryGroup = this.appContext.getDepartmentById(id.longValue());
            this.reportTitle = "All output items detail for " + 
                        entryGroup.getName() + " job.";
            this.detailPanel.setBorder(DataService.titledBorder(this.reportTitle));
            loadRows(entryGroup.getEntries());
        } else {
            this.reportTitle = "All output items detail for all jobs.";
            this.detailPanel.setBorder(DataService.titledBorder(this.reportTitle));
            Vector groupItems = this.appContext.getGroupItems();
            Vector aggregate = new Vector();
            if (groupItems != null) {
                for (int i = 0; i < groupItems.size(); i++) {
                    BatchInfo temp = (BatchInfo)this.appContext.getGroupItems()
                            .elementAt(i);
                    if (temp.getEntries() != null) {
                        for (int j = 0; j < temp.getEntries().size(); j++)
                            aggregate.add(temp.getEntries()
                                    .elementAt(j)); 
                    }
                } 
                loadRows(aggregate);
            } 
        } 
    }
    
    public final void setValueAt(Object value, int row, int col) {}
    
    public final String getParentName() { return getClass().getName(); }
    
    public final void getAddBtnAction() {}
    
    /**
     * Reads the table's own rows; a row whose line is optional gets the palette's optional colour,
     * read after the formatter and palette are initialised, and every other row is white.
     */
    public final Color getCellColor(int row, int column) {
        JobItemRow line;
        if ((line = (JobItemRow)this.table.getRows().elementAt(row)) != 
                null && line.getLine().isOptional()) {
            DateFormatter.init();
            ColorPalette.load();
            return ColorPalette.getOptionalColor();
        } 
        return Color.white;
    }
    
    /**
     * Gives one legend entry, code 4, pairing the optional colour in hex with the label Optional
     * Items, the same colour getCellColor uses.
     */
    public final Vector getToolTipForColor() {
        Vector list = new Vector();
        DateFormatter.init();
        DateFormatter.init();
        ColorPalette.load();
        list.add(new ColorLegend(
                4, DateFormatter.toHexString(ColorPalette.getOptionalColor()), 
                "Optional Items"));
        return list;
    }
    
    /**
     * Goes through the same confirmation as the Cancel button.
     */
    static void closeFormAction(JobItemRelationPanel panel, ActionEvent event) {
        panel.closeForm();
    }
    
    /**
     * Matches the selected row's entry inside its job by item id, lot id and batch number and
     * opens a view dialog for it; each matching entry gets its own dialog, and a job not found
     * opens nothing.
     */
    static void showEntryDialog(JobItemRelationPanel panel, ActionEvent event) {
        if (panel.table.getSelectedRow() < 0) {
            MessageDialogs.showMessage(panel.topComponent, "Please select a row.");
            return;
        }
        EntryRecord selected = ((JobItemRow)panel.rows.elementAt(panel.table.getSelectedRow())).getEntry();
        BatchInfo job;
        if ((job = panel.appContext.getDepartmentById(selected.getBatchId())) != null) {
            for (int i = 0; i < job.getEntries().size(); i++) {
                EntryRecord entry = (EntryRecord)job.getEntries().elementAt(i);
                if (selected.getItemId() == entry.getItemId() && selected.getLotId() == entry.getLotId()
                        && selected.getBatchNo() == entry.getBatchNo()) {
                    JobEntryDialog dialog = panel.appContext.getHandler().createJobEntryDialog(true);
                    dialog.setLocation(DateFormatter.getCenterPoint(dialog.getSize()));
                    Vector entries = new Vector();
                    entries.add(entry);
                    dialog.setJobId(selected.getBatchId());
                    dialog.setEntries(entries);
                    dialog.setAddMode(false);
                    dialog.setVisible(true);
                    dialog.setEnabled(true);
                }
            }
        }
    }
    
    /**
     * Builds one empty input line per distinct entry among the selected rows, so three rows from
     * two entries give two lines, then hands them to the attach controller and switches it to the
     * relation mode; nothing opens when no line was built.
     */
    static void addInputRelation(JobItemRelationPanel panel, ActionEvent event) {
        if (panel.table.getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        Vector selectedRows = panel.table.getSelectedRows();
        Vector lines = new Vector();
        HashSet seenIds = new HashSet();
        for (int i = 0; i < selectedRows.size(); i++) {
            JobItemRow row = (JobItemRow)selectedRows.elementAt(i);
            // one input line per distinct entry
            if (seenIds.add(row.getEntry().getEntryId())) {
                EntryLine line = new EntryLine();
                line.setEntryId(row.getEntry().getEntryId());
                lines.add(line);
            }
        }
        if (lines.size() > 0) {
            AttachDialogController controller = AttachDialogController.getInstance();
            controller.setSelectedItems(lines);
            controller.setupDialog("UPDATE_ITEM_JOB_INPUT_REL");
        }
    }
    
    /**
     * With existing allocations, the dialog for the matching entry is filled with them and the
     * entry's profit figures for modification; otherwise it starts empty with zero profit and
     * profit percent. Nothing opens when the job has no entries.
     */
    static void showExpenseAllocation(JobItemRelationPanel panel, ActionEvent event) {
        if (panel.table.getSelectedRow() < 0) {
            MessageDialogs.showMessage(panel.topComponent, "Please select a row.");
            return;
        }
        EntryRecord selected = ((JobItemRow)panel.rows.elementAt(panel.table.getSelectedRow())).getEntry();
        BatchInfo job;
        if ((job = panel.appContext.getDepartmentById(selected.getBatchId())) != null && job.getEntries() != null
                && job.getEntries().size() > 0) {
            for (int i = 0; i < job.getEntries().size(); i++) {
                EntryRecord entry = (EntryRecord)job.getEntries().elementAt(i);
                if (selected.getItemId() == entry.getItemId() && selected.getLotId() == entry.getLotId()
                        && selected.getBatchNo() == entry.getBatchNo()) {
                    if (entry.getAllocations() != null && entry.getAllocations().size() > 0) {
                        ExpenseAllocationDialog dialog = panel.appContext.getHandler().createExpenseAllocationDialog(true);
                        dialog.setAllocations(entry.getAllocations());
                        dialog.setJobCode(job.getJobCode());
                        dialog.setEntryId(entry.getEntryId());
                        dialog.setProfit(entry.getProfit());
                        dialog.setProfitPercent(entry.getProfitPercent());
                        dialog.setLocation(DateFormatter.getCenterPoint(dialog.getSize()));
                        dialog.setTitle("Modification of Expense Allocation : www.erp-suite.example");
                        dialog.setVisible(true);
                    } else {
                        ExpenseAllocationDialog dialog = panel.appContext.getHandler().createExpenseAllocationDialog(true);
                        dialog.setTitle("Expense Allocation : www.erp-suite.example");
                        dialog.setLocation(DateFormatter.getCenterPoint(dialog.getSize()));
                        dialog.setJobCode(job.getJobCode());
                        dialog.setEntryId(entry.getEntryId());
                        dialog.setProfit(new BigDecimal("0.00"));
                        dialog.setProfitPercent(new BigDecimal("0.00"));
                        dialog.setVisible(true);
                    }
                }
            }
        }
    }
    
    /**
     * Same matching as showEntryDialog, but the dialog receives the entry through
     * setEntriesForModify so it opens for editing.
     */
    static void showEntryModifyDialog(JobItemRelationPanel panel, ActionEvent event) {
        if (panel.table.getSelectedRow() < 0) {
            MessageDialogs.showMessage(panel.topComponent, "Please select a row.");
            return;
        }
        EntryRecord selected = ((JobItemRow)panel.rows.elementAt(panel.table.getSelectedRow())).getEntry();
        BatchInfo job;
        if ((job = panel.appContext.getDepartmentById(selected.getBatchId())) != null) {
            for (int i = 0; i < job.getEntries().size(); i++) {
                EntryRecord entry = (EntryRecord)job.getEntries().elementAt(i);
                if (selected.getItemId() == entry.getItemId() && selected.getLotId() == entry.getLotId()
                        && selected.getBatchNo() == entry.getBatchNo()) {
                    JobEntryDialog dialog = panel.appContext.getHandler().createJobEntryDialog(true);
                    dialog.setLocation(DateFormatter.getCenterPoint(dialog.getSize()));
                    Vector entries = new Vector();
                    entries.add(entry);
                    dialog.setJobId(selected.getBatchId());
                    dialog.setEntriesForModify(entries);
                    dialog.setAddMode(false);
                    dialog.setVisible(true);
                    dialog.setEnabled(true);
                }
            }
        }
    }
}
