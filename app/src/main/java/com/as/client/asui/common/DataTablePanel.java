package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import com.as.interfaces.UiFiles.ReportTableModel;

/**
 * The table of a report window or list dialog: the rows come from setRows, the columns, cells and
 * totals from the data source (a ReportTableModel). Above it the controls (the source's selector
 * combo, refresh and add), below it the footer with the totals of the columns the source totals.
 */
public class DataTablePanel extends JPanel {

    private ReportTableModel dataSource;

    private Vector rows = new Vector();

    private final JPopupMenu popupMenu = new JPopupMenu();

    private final JPanel controlPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    private final JComboBox comboBox = new JComboBox();

    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return dataSource == null ? 0 : rows.size();
        }

        public int getColumnCount() {
            return dataSource == null || columnsAtFirstRows ? 0 : dataSource.getVisibleColumnCount();
        }

        public String getColumnName(int col) {
            namingColumns = true;
            try {
                return dataSource.getColumnNames()[col];
            } finally {
                namingColumns = false;
            }
        }

        public Class getColumnClass(int col) {
            Class c = dataSource.getcolumnClass(col);
            return c == null ? Object.class : c;
        }

        public Object getValueAt(int row, int col) {
            return dataSource.getValueAt(row, col);
        }

        public void setValueAt(Object value, int row, int col) {
            dataSource.setValueAt(value, row, col);
        }

        public boolean isCellEditable(int row, int col) {
            return editable && dataSource.isCellEditable(row, col);
        }
    };

    private final JTable table = new JTable(model);

    private final AbstractTableModel footerModel = new AbstractTableModel() {
        public int getRowCount() {
            return 1;
        }

        public int getColumnCount() {
            return model.getColumnCount();
        }

        public Object getValueAt(int row, int col) {
            if (!dataSource.showTotalForColumn(col)) {
                return null;
            }
            BigDecimal total = BigDecimal.ZERO;
            for (int r = 0; r < rows.size(); r++) {
                Object v = dataSource.getValueAt(r, col);
                if (v instanceof Number) {
                    total = total.add(new BigDecimal(v.toString()));
                }
            }
            return total;
        }
    };

    private final JTable footer = new JTable(footerModel);

    public DataTablePanel() {
        super(new BorderLayout());
        table.setComponentPopupMenu(popupMenu);
        table.setAutoCreateColumnsFromModel(true);
        // A date column shows its dates in the client's date format and any other value as text (018
        // ServiceCallReportModel declares column 4 a date and gives its text).
        table.setDefaultRenderer(java.util.Date.class, new javax.swing.table.DefaultTableCellRenderer() {
            @Override
            protected void setValue(Object value) {
                setText(value instanceof java.util.Date ? com.as.common.utils.AppHelper.formatDate((java.util.Date) value) : value == null ? "" : value.toString());
            }
        });
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (dataSource != null) {
                    dataSource.tableMouseClickedAction(e);
                }
            }
        });
        JButton refresh = new JButton("Refresh");
        refresh.addActionListener(e -> dataSource.refreshTable());
        JButton add = new JButton("Add");
        add.addActionListener(e -> dataSource.getAddBtnAction());
        comboBox.addActionListener(e -> dataSource.onIndexChanged(comboBox.getSelectedIndex()));
        controlPanel.add(comboBox);
        controlPanel.add(refresh);
        controlPanel.add(add);
        add(controlPanel, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        footer.setTableHeader(null);
        footer.setVisible(false);
        add(footer, BorderLayout.SOUTH);
    }

    /** The source of columns and cells; it sets its own renderers and widths in setTableAttributes. */
    public void setDataSource(ReportTableModel source) {
        this.dataSource = source;
        columnsAtFirstRows = false;
        ComboBoxModel combo = source.getComboBoxModel();
        comboBox.setVisible(combo != null);
        if (combo != null) {
            comboBox.setModel(combo);
        }
        model.fireTableStructureChanged();
        footerModel.fireTableStructureChanged();
        builtColumns = model.getColumnCount();
        source.setTableAttributes();
    }

    /** The source's column count when its columns were last built. */
    private int builtColumns;

    public ReportTableModel getDataSource() {
        return dataSource;
    }

    /** The source as the export dialog reads it (its report title names the file). */
    public ReportTableModel getReportDetails() {
        return dataSource;
    }

    /** The rows the source's getValueAt reads by index; the table and totals are redrawn. */
    public void setRows(Vector rows) {
        this.rows = rows == null ? new Vector() : rows;
        if (!columnsAtFirstRows && dataSource != null && model.getColumnCount() != builtColumns) {
            // a source whose columns changed since they were built (LabTestDialog takes its mode after
            // setListener, LabTestDialog:69-70) shows its own columns with its rows
            refreshColumns();
        }
        if (columnsAtFirstRows) {
            columnsAtFirstRows = false;
            setDataSource(dataSource);
            if (visibilityAtFirstRows != null) {
                setColumnVisibility(visibilityAtFirstRows);
                visibilityAtFirstRows = null;
            }
        }
        refresh();
    }

    public Vector getRows() {
        return rows;
    }

    private boolean refreshBlocked;

    /** Set by the source when it refused a refresh (MasterWindow while an entry is being modified). */
    public void setRefreshBlocked(boolean refreshBlocked) {
        this.refreshBlocked = refreshBlocked;
    }

    private boolean checkOrder;

    /** The entry panel's "Check Order" box (SaleInvoicePanel6), kept with the table; the panel sets the rows again after it. */
    public void setCheckOrder(boolean checkOrder) {
        this.checkOrder = checkOrder;
    }

    /** True while the source gives a column's name. */
    private boolean namingColumns;

    /** After the source changed its columns: rebuilds them and lets the source set widths and renderers again. */
    public void refreshColumns() {
        // A source that asks for this while naming its columns (SalePurchaseAdjustmentPanel.buildColumnNames)
        // is already being asked by the rebuild; rebuilding again would recurse without end.
        if (namingColumns) {
            return;
        }
        model.fireTableStructureChanged();
        footerModel.fireTableStructureChanged();
        builtColumns = model.getColumnCount();
        if (dataSource != null) {
            dataSource.setTableAttributes();
        }
    }

    /** Empties the table's rows. */
    public void clear() {
        rows.clear();
        refresh();
    }

    public void refresh() {
        model.fireTableDataChanged();
        footerModel.fireTableDataChanged();
    }

    /** = refresh() (004 ItemListReport.refreshTable; its 010 twin ItemReservoirReport.refreshTable calls refresh() at the same point). */
    public void refresh(boolean repaint) {
        refresh();
    }

    /** Index of the first selected row in the rows, -1 when none. */
    public int getSelectedRow() {
        int row = table.getSelectedRow();
        return row < 0 ? -1 : table.convertRowIndexToModel(row);
    }

    /** The selected rows' objects, in table order. */
    public Vector getSelectedRows() {
        Vector selected = new Vector();
        for (int row : table.getSelectedRows()) {
            selected.add(rows.elementAt(table.convertRowIndexToModel(row)));
        }
        return selected;
    }

    /** = scrollToLast (004 stock issue form). */
    public void scrollToBottom() {
        scrollToLast();
    }

    /** Shows the last row (after a line was added). */
    public void scrollToLast() {
        int last = table.getRowCount() - 1;
        if (last >= 0) {
            table.scrollRectToVisible(table.getCellRect(last, 0, true));
        }
    }

    /** Selects the last row and shows it (SalesEntryPanel, after a scanned line was added). */
    public void selectLastRow() {
        int last = table.getRowCount() - 1;
        if (last >= 0) {
            table.setRowSelectionInterval(last, last);
            scrollToLast();
        }
    }

    public JTable getTable() {
        return table;
    }

    /** Cells editable only where the source allows and this is on (030 reports switch it off). */
    private boolean editable = true;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** What the table shows, for export: the column names first, then each row's cell values in table order. */
    public Vector getExportData() {
        Vector data = new Vector();
        Vector names = new Vector();
        for (int col = 0; col < table.getColumnCount(); col++) {
            names.add(table.getColumnName(col));
        }
        data.add(names);
        for (int row = 0; row < table.getRowCount(); row++) {
            Vector values = new Vector();
            for (int col = 0; col < table.getColumnCount(); col++) {
                values.add(table.getValueAt(row, col));
            }
            data.add(values);
        }
        return data;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    /** false drops the popup's items, so that only the items a report registers afterwards show (041 lists). */
    public void setDefaultPopupEnabled(boolean enabled) {
        if (!enabled) {
            popupMenu.removeAll();
        }
    }

    /** Attaches the table's popup menu (its right-click menu) again (006 LeaveSanctionDialog). */
    public void enablePopupMenu() {
        table.setComponentPopupMenu(popupMenu);
    }

    /** The table's flag actions (FlagHandler): a "Remove Flag" popup item clears the flags of the selected rows; its print kinds go beside the table's buttons. */
    public void setFlagHandler(com.as.interfaces.FlagHandler handler) {
        javax.swing.JMenuItem remove = new javax.swing.JMenuItem("Remove Flag");
        remove.addActionListener(e -> handler.removeFlag());
        popupMenu.add(remove);
        // its print kinds (getReportTypes), if any, in a combo with a "Print" button that hands the chosen index to its printReport (005 BatchSlipPanel: the register's prints)
        javax.swing.ComboBoxModel kinds = handler.getReportTypes();
        if (kinds != null) {
            final JComboBox types = new JComboBox(kinds);
            JButton print = new JButton("Print");
            print.addActionListener(e -> handler.printReport(types.getSelectedIndex()));
            controlPanel.add(types);
            controlPanel.add(print);
            controlPanel.revalidate();
        }
    }

    /** The rows in the order the table shows them (the row index a cell renderer gets). */
    public Vector getViewData() {
        Vector view = new Vector();
        for (int row = 0; row < table.getRowCount(); row++) {
            view.add(rows.elementAt(table.convertRowIndexToModel(row)));
        }
        return view;
    }

    public JPanel getControlPanel() {
        return controlPanel;
    }

    public void setFooterVisible(boolean visible) {
        footer.setVisible(visible);
    }

    /** A column the table doesn't have (BillWiseReportModel renders column 13 of its 13-column statements) is left alone, as are those of setColumnEditor and setColumnWidth. */
    public void setColumnRenderer(int column, TableCellRenderer renderer) {
        if (column >= table.getColumnModel().getColumnCount()) {
            return;
        }
        table.getColumnModel().getColumn(column).setCellRenderer(renderer);
    }

    public void setColumnEditor(int column, TableCellEditor editor) {
        if (column >= table.getColumnModel().getColumnCount()) {
            return;
        }
        table.getColumnModel().getColumn(column).setCellEditor(editor);
    }

    /** Fixes a column's width, e.g. (0, 45, 45) for a serial number column. */
    public void setColumnWidth(int column, int width, int maxWidth) {
        if (column >= table.getColumnModel().getColumnCount()) {
            return;
        }
        TableColumn c = table.getColumnModel().getColumn(column);
        c.setPreferredWidth(width);
        c.setMaxWidth(maxWidth);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        table.setEnabled(enabled);
    }

    // Names the forms of the other modules call the members above by.

    public void setDataProvider(ReportTableModel source) {
        setDataSource(source);
    }

    public void setTableSource(ReportTableModel source) {
        setDataSource(source);
    }

    public void setTableModel(ReportTableModel source) {
        setDataSource(source);
    }

    public void setTableHandler(ReportTableModel source) {
        setDataSource(source);
    }

    public void setTableDataSource(ReportTableModel source) {
        setDataSource(source);
    }

    /** = setTableListener (004 report models call it in their constructor, before their reply: BillWiseReportModel counts its columns by the reply's type). */
    public void setHandler(ReportTableModel source) {
        setTableListener(source);
    }

    public void setModelHandler(ReportTableModel source) {
        setDataSource(source);
    }

    public void setListener(ReportTableModel source) {
        setDataSource(source);
    }

    public void setTableView(ReportTableModel source) {
        setDataSource(source);
    }

    public void setModel(ReportTableModel source) {
        setDataSource(source);
    }

    public void setData(Vector rows) {
        setRows(rows);
    }

    public void setItems(Vector rows) {
        setRows(rows);
    }

    public Vector getData() {
        return getRows();
    }

    public Vector getItems() {
        return getRows();
    }

    public Vector getModelRows() {
        return getRows();
    }

    public Vector getRowList() {
        return getRows();
    }

    public Vector getRowData() {
        return getRows();
    }

    public Vector getDataList() {
        return getRows();
    }

    public int getSelectedRowIndex() {
        return getSelectedRow();
    }

    public int getSelectedIndex() {
        return getSelectedRow();
    }

    public int getSelectedEntryIndex() {
        return getSelectedRow();
    }

    public int getSelectedDataIndex() {
        return getSelectedRow();
    }

    public void refreshRows() {
        refresh();
    }

    public void updateView() {
        refresh();
    }

    public void updateTable() {
        refresh();
    }

    public void updateRows() {
        refresh();
    }

    public void refreshView() {
        refresh();
    }

    public void reload() {
        refresh();
    }

    /** SalesEntryPanel2: after a line was appended to the rows / a row was edited in place. */
    public void rowAdded() {
        refresh();
    }

    public void rowUpdated() {
        refresh();
    }

    public void resetSelection() {
        table.clearSelection();
    }

    /** PaymentPanel: clears the selection; scrollToTop also shows the first row. */
    public void resetSelection(boolean scrollToTop) {
        table.clearSelection();
        if (scrollToTop && table.getRowCount() > 0) {
            table.scrollRectToVisible(table.getCellRect(0, 0, true));
        }
    }

    /** After the selected row's object was edited in place (PaymentPanel's row modify). */
    public void refreshSelectedRow() {
        int row = getSelectedRow();
        if (row < 0) {
            refresh();
        } else {
            model.fireTableRowsUpdated(row, row);
            footerModel.fireTableDataChanged();
        }
    }

    /** Ctrl+V on the table hands the clipboard to the handler (PaymentPanel: pasted voucher rows). */
    public void setPasteHandler(final com.as.interfaces.PasteHandler handler) {
        table.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(
                javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V, java.awt.event.InputEvent.CTRL_DOWN_MASK), "pasteRows");
        table.getActionMap().put("pasteRows", new javax.swing.AbstractAction() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                handler.pasteRows();
            }
        });
    }

    public Vector getSelectedRowObjects() {
        return getSelectedRows();
    }

    public JPopupMenu getRowPopupMenu() {
        return getPopupMenu();
    }

    public JPopupMenu getContextMenu() {
        return getPopupMenu();
    }

    public void setColumnWidths(int column, int width, int maxWidth) {
        setColumnWidth(column, width, maxWidth);
    }

    private com.as.interfaces.AdjustableVoucher adjustableVoucher;

    /** The entry panel whose lines this table shows (its adjustments go with the lines). */
    public void setAdjustableVoucher(com.as.interfaces.AdjustableVoucher voucher) {
        this.adjustableVoucher = voucher;
    }

    public com.as.interfaces.AdjustableVoucher getAdjustableVoucher() {
        return adjustableVoucher;
    }

    // 004 callers' names of the selected rows and the table (M1)
    /** = getSelectedRows (the selected rows' objects, in table order). */
    public Vector getSelectedValues() {
        return getSelectedRows();
    }

    public Vector getSelectedItems() {
        return getSelectedRows();
    }

    public Vector getSelectedData() {
        return getSelectedRows();
    }

    public Vector getSelectedRecords() {
        return getSelectedRows();
    }

    public Vector getSelectedEntries() {
        return getSelectedRows();
    }

    public Vector getSelectedObjects() {
        return getSelectedRows();
    }

    /** = getViewData (the rows in the order the table shows them). */
    public Vector getDisplayedEntries() {
        return getViewData();
    }

    public Vector getDisplayedRows() {
        return getViewData();
    }

    public Vector getDisplayedItems() {
        return getViewData();
    }

    public Vector getDisplayRows() {
        return getViewData();
    }

    /** = getRows (every row the table holds). */
    public Vector getAllItems() {
        return getRows();
    }

    public Vector getAllRows() {
        return getRows();
    }

    public Vector getAllValues() {
        return getRows();
    }

    /** = getTable. */
    public JTable getJTable() {
        return getTable();
    }

    private com.as.interfaces.ReportListener reportListener;

    /**
     * The listener colours the cells it names (getCellColor) and gives their tool tips; cells it
     * leaves null keep the table's colours (004 reports).
     */
    /** Cell backgrounds from the provider (head office reports colour rows by their state). */
    public void setCellColorProvider(final com.as.interfaces.CellColorProvider provider) {
        setReportListener(new com.as.interfaces.ReportListener() {
            @Override
            public java.awt.Color getCellColor(int row, int column) {
                return provider.getCellColor(row, column);
            }
        });
    }

    private final java.util.Map<Integer, String> columnToolTips = new java.util.HashMap<Integer, String>();

    /** A tool tip shown over the header of that (model) column. */
    public void setColumnToolTip(int column, String text) {
        if (columnToolTips.isEmpty()) {
            table.getTableHeader().addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
                @Override
                public void mouseMoved(MouseEvent e) {
                    int view = table.columnAtPoint(e.getPoint());
                    table.getTableHeader().setToolTipText(view < 0 ? null : columnToolTips.get(table.convertColumnIndexToModel(view)));
                }
            });
        }
        columnToolTips.put(column, text);
    }

    public void setReportListener(com.as.interfaces.ReportListener listener) {
        boolean first = reportListener == null;
        this.reportListener = listener;
        if (first) {
            for (Class type : new Class[] {Object.class, Number.class, Float.class, Double.class, java.util.Date.class, Boolean.class}) {
                colourCells(type);
            }
        }
    }

    /** Gives the table's renderer of that class the listener's cell colours and tool tips. */
    private void colourCells(Class type) {
        final TableCellRenderer base = table.getDefaultRenderer(type);
        table.setDefaultRenderer(type, new TableCellRenderer() {
            @Override
            public java.awt.Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus, int row, int column) {
                java.awt.Component c = base.getTableCellRendererComponent(t, value, selected, focus, row, column);
                java.awt.Color color = reportListener.getCellColor(row, column);
                if (!selected) {
                    c.setBackground(color != null ? color : t.getBackground());
                }
                if (c instanceof javax.swing.JComponent) {
                    ((javax.swing.JComponent) c).setToolTipText(reportListener.getToolTipText(row, column));
                }
                return c;
            }
        });
    }

    /**
     * = setReportListener (004 Gstr2ValidationPanel); a listener that is also the report's model and the
     * table has none yet is its source as well (004 ItemTypeStyleTableModel joins the table by this call alone).
     */
    public void addReportListener(com.as.interfaces.ReportListener listener) {
        if (dataSource == null && listener instanceof ReportTableModel) {
            setDataSource((ReportTableModel) listener);
        }
        setReportListener(listener);
    }

    /** The model that listens to this table; one that colours its cells is its report listener (006 payroll reports). */
    public void setMessageListener(com.as.interfaces.MessageListener listener) {
        if (listener instanceof com.as.interfaces.ReportListener) {
            setReportListener((com.as.interfaces.ReportListener) listener);
        }
    }

    /** The listener that colours this table's cells (006 employee list, personnel list). */
    public void setEventListener(final com.as.interfaces.TableEventListener listener) {
        setReportListener(new com.as.interfaces.ReportListener() {
            @Override
            public java.awt.Color getCellColor(int row, int column) {
                return listener.getCellColor(row, column);
            }
        });
    }

    /** The control row over the table (combo, Refresh, Add); 006's employee list hides it. */
    public JPanel getToolbar() {
        return controlPanel;
    }

    /** = setDataSource (006 personnel list). */
    public void setTableDelegate(ReportTableModel source) {
        setDataSource(source);
    }

    /** = setEventListener (006 personnel list). */
    public void addTableListener(com.as.interfaces.TableEventListener listener) {
        setEventListener(listener);
    }

    /** = getDisplayedRows (006 personnel list: the rows in their shown order). */
    public Vector getViewRows() {
        return getDisplayedRows();
    }

    /** The report that colours this table's cells (006 attendance report). */
    public void setMenuHandler(final com.as.interfaces.ReportMenuHandler handler) {
        setReportListener(new com.as.interfaces.ReportListener() {
            @Override
            public java.awt.Color getCellColor(int row, int column) {
                return handler.getCellColor(row, column);
            }
        });
    }

    /** = getPopupMenu (006 payroll tables attach their menus to it). */
    public JPopupMenu getPopupComponent() {
        return getPopupMenu();
    }

    public com.as.interfaces.ReportListener getReportListener() {
        return reportListener;
    }

    /** The listener's report kinds (getReportTypes) in a combo with a "Print" button that hands the chosen index to onReportOption (clinic appointment register). */
    public void setReportOptionListener(final com.as.interfaces.ReportOptionListener listener) {
        final JComboBox types = new JComboBox(listener.getReportTypes());
        JButton print = new JButton("Print");
        print.addActionListener(e -> listener.onReportOption(types.getSelectedIndex()));
        controlPanel.add(types);
        controlPanel.add(print);
        controlPanel.revalidate();
    }

    /** = setDataSource (028). */
    /** Empties the table (the student list before a new query). */
    /** = clearTable (the item sale's table after a sale). */
    public void clearRows() {
        clearTable();
    }

    public void clearTable() {
        setRows(new java.util.Vector());
    }

    /** = setDefaultPopupEnabled (the student list builds its own popup menu). */
    public void setDefaultMenuEnabled(boolean enabled) {
        setDefaultPopupEnabled(enabled);
    }

    /** The model that takes the table's mouse clicks (= the data source, which gets tableMouseClickedAction). */
    public void setEventHandler(Object handler) {
        if (handler instanceof ReportTableModel) {
            setDataSource((ReportTableModel) handler);
        }
    }

    /** = setEventHandler (the admission dialog takes its charge table's clicks). */
    public void setActionTarget(Object target) {
        setEventHandler(target);
    }

    /** = setReport (the institute dialogs attach themselves as the table's model). */
    public void attachTo(ReportTableModel source) {
        setReport(source);
    }

    public void setReport(ReportTableModel source) {
        setDataSource(source);
    }

    /** The table that gets the responses is its source (018: the service call report sets both). */
    public void setResponseListener(com.as.interfaces.ResponseListener listener) {
        if (listener instanceof ReportTableModel && listener != dataSource) {
            setDataSource((ReportTableModel) listener);
        }
    }

    /** The "Add" button of the control row (018's collection report hides it). */
    public JButton getAddButton() {
        for (java.awt.Component c : controlPanel.getComponents()) {
            if (c instanceof JButton && "Add".equals(((JButton) c).getText())) {
                return (JButton) c;
            }
        }
        return null;
    }

    /** The "Paste" button of the control row, added on first use (004 PartImportDialog): it hands the
     * clipboard to the data source's pasteFromClipboard. */
    public JButton getPasteButton() {
        for (java.awt.Component c : controlPanel.getComponents()) {
            if (c instanceof JButton && "Paste".equals(((JButton) c).getActionCommand())) {
                return (JButton) c;
            }
        }
        JButton paste = new JButton("Paste");
        paste.setActionCommand("Paste");
        paste.addActionListener(e -> dataSource.pasteFromClipboard());
        controlPanel.add(paste);
        controlPanel.revalidate();
        return paste;
    }

    /** The information label of the control row, added on first use (004 GroupTaxRelationDialog:
     * a paste icon whose tool tip gives the column order a paste takes). */
    public javax.swing.JLabel getInfoLabel() {
        for (java.awt.Component c : controlPanel.getComponents()) {
            if (c instanceof javax.swing.JLabel && "Info".equals(c.getName())) {
                return (javax.swing.JLabel) c;
            }
        }
        javax.swing.JLabel info = new javax.swing.JLabel();
        info.setName("Info");
        controlPanel.add(info);
        controlPanel.revalidate();
        return info;
    }

    /** The "Refresh" button of the control row (008 PendingReport turns it off while a request runs). */
    public JButton getRefreshButton() {
        for (java.awt.Component c : controlPanel.getComponents()) {
            if (c instanceof JButton && "Refresh".equals(((JButton) c).getText())) {
                return (JButton) c;
            }
        }
        return null;
    }

    /** = getDisplayedRows (008 PendingReport: the row at a view index). */
    public Vector getVisibleRows() {
        return getDisplayedRows();
    }

    /** Shows or hides the "Add" button of the control row (004 OrderReport hides it). */
    public void setAddButtonVisible(boolean visible) {
        JButton add = getAddButton();
        if (add != null) {
            add.setVisible(visible);
        }
    }

    /** Enables the "Add" button of the control row (018 reports turn it off). */
    public void setAddEnabled(boolean enabled) {
        for (java.awt.Component c : controlPanel.getComponents()) {
            if (c instanceof JButton && "Add".equals(((JButton) c).getText())) {
                c.setEnabled(enabled);
            }
        }
    }

    /** A wait cursor over the table while its rows are being loaded. */
    public void setLoading(boolean loading) {
        table.setCursor(java.awt.Cursor.getPredefinedCursor(loading ? java.awt.Cursor.WAIT_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
    }

    /** Clicking a column header sorts by it. */
    public void setSortingEnabled(boolean enabled) {
        table.setAutoCreateRowSorter(enabled);
    }

    /** Empties the rows and rebuilds the columns from the source. */
    public void resetTable() {
        rows.clear();
        refreshColumns();
    }

    /** = setCellColorProvider (004's cash book). */
    public void setColorProvider(com.as.interfaces.CellColorProvider provider) {
        setCellColorProvider(provider);
    }

    /** = setLoading (004's cash book, while its request is out). */
    public void setBusy(boolean busy) {
        setLoading(busy);
    }

    /** = getPopupMenu (004's group balance report puts its actions on it). */
    public JPopupMenu getActionMenu() {
        return getPopupMenu();
    }

    /**
     * The report's print/action options (its getReportOptions, when it is a ReportListener) in a
     * combo with a "Print" button that hands the chosen index to runAction (004's transaction report).
     */
    public void setActionHandler(final com.as.interfaces.ReportActionListener handler) {
        javax.swing.ComboBoxModel options = handler instanceof com.as.interfaces.ReportListener
                ? ((com.as.interfaces.ReportListener) handler).getReportOptions() : null;
        if (options == null) {
            return;
        }
        final JComboBox types = new JComboBox(options);
        JButton print = new JButton("Print");
        print.addActionListener(e -> handler.runAction(types.getSelectedIndex()));
        controlPanel.add(types);
        controlPanel.add(print);
        controlPanel.revalidate();
    }

    /** = setEditable (004's transaction report). */
    public void setEditingEnabled(boolean enabled) {
        setEditable(enabled);
    }

    private com.as.interfaces.TableHandler tableHandler;

    /** Set by setTableListener: the source's columns and their attributes are asked for at its first rows. */
    private boolean columnsAtFirstRows;

    /**
     * = setDataSource (005 report models), which call it in their constructor, before their reply: their columns may
     * follow the reply (BatchMaterialReport counts them by its request's type), so they are asked for at the first rows.
     */
    public void setTableListener(ReportTableModel source) {
        this.dataSource = source;
        columnsAtFirstRows = true;
    }

    /** = setDataSource (005 ConsolidateSupplyTable). */
    public void setReportTable(ReportTableModel source) {
        setDataSource(source);
    }

    /** = getTable (005 UnclearStockReportTable's context menu). */
    public JTable getTableComponent() {
        return getTable();
    }

    /** The report's table actions (report type chooser, flags). */
    public void setUiListener(com.as.interfaces.TableHandler handler) {
        this.tableHandler = handler;
    }

    public com.as.interfaces.TableHandler getUiListener() {
        return tableHandler;
    }

    private com.as.interfaces.FlagActionHandler flagActionHandler;

    /** The report's flag actions (005 BatchMaterialReport). */
    public void setFlagHandler(com.as.interfaces.FlagActionHandler handler) {
        this.flagActionHandler = handler;
    }

    /** = getTable (005 report models). */
    public JTable getInnerTable() {
        return getTable();
    }

    /** = setDataSource (004's customer bank detail report). */
    public void registerHandler(ReportTableModel source) {
        setDataSource(source);
    }

    /** The table's popup menu, which a report's menu id fills (= getPopupMenu; 004's customer bank detail report). */
    public JPopupMenu getReportId() {
        return getPopupMenu();
    }

    /** = setSortingEnabled (004's depreciation chart keeps it off). */
    public void setSortable(boolean sortable) {
        setSortingEnabled(sortable);
    }

    /** = getToolbar: the control row a report puts its buttons on (004's depreciation chart). */
    public JPanel getParentComponent() {
        return getToolbar();
    }

    /** = getSelectedRows (004's depreciation chart hands them to its journal). */
    public Vector getSelectedRowData() {
        return getSelectedRows();
    }

    /** The window of the model closes: the table keeps its last rows until it is dropped with the window. */
    public void removeTableListener(ReportTableModel source) {
    }

    /** The table's popup menu a menu id fills (= getPopupMenu; 005 JobItemRelationPanel). */
    public javax.swing.JPopupMenu getMenuId() {
        return getPopupMenu();
    }

    /** = setColumnRenderer (005 JobItemRelationPanel). */
    public void setCellRenderer(int column, javax.swing.table.TableCellRenderer renderer) {
        setColumnRenderer(column, renderer);
    }

    /** = setRows (004 GoodsReceivedTableModel). */
    public void setTableData(Vector rows) {
        setRows(rows);
    }

    /** = getPopupMenu (004 PurchaseOrderTableModel, IssueReportPanel pass true; the table always has its popup). */
    public JPopupMenu getPopupMenu(boolean create) {
        return getPopupMenu();
    }

    private com.as.interfaces.FilterListener filterListener;

    /** The report's filter actions (005 LotTableModel). */
    public void setFilterListener(com.as.interfaces.FilterListener listener) {
        this.filterListener = listener;
    }

    public com.as.interfaces.FilterListener getFilterListener() {
        return filterListener;
    }

    /** = setFlagHandler(FlagActionHandler) (004 IssueReportPanel). */
    public void setFlagActionHandler(com.as.interfaces.FlagActionHandler handler) {
        setFlagHandler(handler);
    }

    /** = getPopupMenu: the menu ToolbarRegistry.findMenuItem looks the registered items up in (004 IssueReportPanel). */
    public JPopupMenu getMenuComponents() {
        return getPopupMenu();
    }

    /** = setDefaultPopupEnabled (004 BillWiseReportModel, before it registers its own menu). */
    public void setPopupEnabled(boolean enabled) {
        setDefaultPopupEnabled(enabled);
    }

    /** = setLoading (004 BillWiseReportModel, while its request is out). */
    public void setWaiting(boolean waiting) {
        setLoading(waiting);
    }

    /** Hides the columns whose flag is not true (flags in model column order; 004 BillWiseReportModel). */
    /** Visibility given before the columns were asked for (BillWiseReportModel.onMessage hides columns before its rows). */
    private Boolean[] visibilityAtFirstRows;

    public void setColumnVisibility(Boolean[] visible) {
        if (columnsAtFirstRows) {
            visibilityAtFirstRows = visible;
            return;
        }
        for (int column = 0; column < visible.length && column < table.getColumnCount(); column++) {
            int view = table.convertColumnIndexToView(column);
            if (view >= 0 && !Boolean.TRUE.equals(visible[column])) {
                TableColumn c = table.getColumnModel().getColumn(view);
                c.setMinWidth(0);
                c.setPreferredWidth(0);
                c.setMaxWidth(0);
            }
        }
    }

    /** = setDefaultMenuEnabled (004 SaleInvoiceTable builds its own popup menu). */
    public void setDefaultMenu(boolean enabled) {
        setDefaultMenuEnabled(enabled);
    }

    /** = setActionHandler (004 DayBookController). */
    public void setReportActionListener(com.as.interfaces.ReportActionListener handler) {
        setActionHandler(handler);
    }

    /** = setActionHandler (004 AccountListReport). */
    public void addListener(com.as.interfaces.ReportActionListener handler) {
        setActionHandler(handler);
    }

    /** The table's popup menu, which a report's menu id fills (= getPopupMenu; 004 ItemTypeStyleTableModel). */
    public JPopupMenu getTableId() {
        return getPopupMenu();
    }

    /** The rows are in: the wait cursor goes (= setLoading(!loaded); 004 AccountSummaryReport). */
    public void setLoaded(boolean loaded) {
        setLoading(!loaded);
    }

    private com.as.interfaces.ReportHandler reportHandler;

    /** The report's own actions (005 BatchSlipPanel). */
    public void setReportHandler(com.as.interfaces.ReportHandler handler) {
        this.reportHandler = handler;
    }

    public com.as.interfaces.ReportHandler getReportHandler() {
        return reportHandler;
    }

    /** = getPopupMenu(create) (005 BatchSlipPanel registers its menu on it). */
    public JPopupMenu createPopupMenu(boolean create) {
        return getPopupMenu(create);
    }

    /** = setActionHandler (004's purchase order report registers its print actions this way). */
    public void registerHandler(com.as.interfaces.ReportActionListener handler) {
        setActionHandler(handler);
    }

    /** Whether single cells may be selected; false selects whole rows only (004 item type/style report). */
    public void setSelectionEnabled(boolean enabled) {
        getJTable().setColumnSelectionAllowed(enabled);
    }

    /** The table's row sorter (sorting is turned on first when off). */
    public javax.swing.RowSorter getRowSorter() {
        if (table.getRowSorter() == null) {
            setSortingEnabled(true);
        }
        return table.getRowSorter();
    }
}
