/*
 * Lists the consumption charts held in the message handler's cache, adds a new chart by name and
 * deletes the selected one. The dialog is its own table data provider: reloadRows copies the
 * cached charts into rows, and getValueAt turns each row into a serial number, a name and an id.
 * Add and delete only send a ConsumptionChartMessage through ClientDataCache. The table changes
 * later, when a reply arrives through one of the listener callbacks registered under "Cons_Type".
 * Button clicks, focus changes and shortcut keys reach the static handlers at the bottom through
 * small handler objects that are given this dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ConsumptionChartMessage;
import com.as.interfaces.ConsumptionChartListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

/**
 * Dialog that lists, adds and deletes consumption charts. It receives add and delete replies as
 * the "Cons_Type" chart listener.
 */
public final class ConsumptionChartMasterDialog extends JDialog implements ReportTableModel, ConsumptionChartListener {
    /**
     * Handler singleton that holds the chart cache read by reloadRows, chartDeleted and the add
     * handler, and the registry this dialog joins as a chart listener.
     */
    SocietyMessageHandler client = SocietyMessageHandler.getInstance();
    /**
     * Backing list for the table. getValueAt and the delete handler index it by table row, and
     * chartDeleted removes from it at the same index as from the cache.
     */
    Vector rows;
    JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JLabel nameLabel;
    private JPanel formPanel;
    DataTablePanel chartTable;
    JTextField nameField;

    public ConsumptionChartMasterDialog(SocietyMessageHandler cl) {
        // The application frame becomes the owner of this dialog.
        super(ClientDataCache.getInstance().getFrame());
        this.formPanel = new JPanel();
        this.nameLabel = new JLabel();
        this.nameField = new JTextField();
        this.addButton = new JButton();
        this.cancelButton = new JButton();
        this.deleteButton = new JButton();
        this.chartTable = new DataTablePanel();

        // 2 is DISPOSE_ON_CLOSE.
        setDefaultCloseOperation(2);

        // Font style 1 is BOLD. The two zeros select the default title justification and position.
        this.formPanel.setBorder(BorderFactory.createTitledBorder(null, "Consumption Chart Master", 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        this.nameLabel.setText("Chart Name");

        this.nameField.addFocusListener(new PanelFocusHandler(this));

        this.addButton.setText("Add");
        this.addButton.addActionListener(new PanelActionHandlerOne(this));

        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new PanelActionHandlerTwo(this));

        this.deleteButton.setText("Delete");
        this.deleteButton.addActionListener(new PanelActionHandlerThree(this));

        GroupLayout formPanelLayout = new GroupLayout(this.formPanel);
        this.formPanel.setLayout(formPanelLayout);
        // In these addComponent calls, -1 means default size, -2 means preferred size and 32767
        // means unbounded. The name field prefers 310 pixels and can grow, Add is fixed at 71, and
        // the table is fixed at 448 wide.
        formPanelLayout.setHorizontalGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(formPanelLayout.createSequentialGroup().addComponent(this.deleteButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cancelButton)).addGroup(formPanelLayout.createSequentialGroup().addComponent(this.nameLabel).addGap(14, 14, 14).addComponent(this.nameField, -1, 310, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.addButton, -2, 71, -2))).addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().addComponent(this.chartTable, -2, 448, -2).addGap(10, 10, 10)));
        // The table prefers 249 pixels of height and can stretch vertically. The buttons share a
        // baseline row under it.
        formPanelLayout.setVerticalGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addContainerGap().addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.nameLabel).addComponent(this.nameField, -2, -1, -2).addComponent(this.addButton)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.chartTable, -1, 249, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.deleteButton).addComponent(this.cancelButton))));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.formPanel, -2, -1, -2));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.formPanel, -1, -1, 32767).addContainerGap()));

        pack();

        // The data provider is set before any rows, so the table can ask this dialog for column
        // names and classes when rows arrive.
        this.chartTable.setDataProvider(this);
        // The table gets an empty row set first; reloadRows then fills it from the handler's chart
        // cache.
        this.chartTable.setRows(new Vector());
        this.nameField.requestFocus();
        reloadRows();
        setTitle("Consumption Chart Master :www.vendor.example");
        // Chart replies reach the callbacks below only once this registration is made under the
        // "Cons_Type" key.
        this.client.addConsumptionChartListener("Cons_Type", this);
        this.nameField.setText("");
        addWindowListener(new PanelWindowHandler(this));

        // Ctrl+W triggers cancel, Ctrl+Y delete and Ctrl+F1 add. Condition 2 is
        // WHEN_IN_FOCUSED_WINDOW, so the keys work anywhere in the dialog.
        KeyStroke cancelKeystroke = KeyStroke.getKeyStroke(87, 2);
        PanelActionHandlerFour actionHandlerForCancel = new PanelActionHandlerFour(this);
        // Each shortcut has its own handler object, separate from the one on the matching button's
        // click listener.
        this.cancelButton.registerKeyboardAction(actionHandlerForCancel, cancelKeystroke, 2);

        KeyStroke deleteKeystroke = KeyStroke.getKeyStroke(89, 2);
        PanelActionHandlerFive deleteHandler = new PanelActionHandlerFive(this);
        this.deleteButton.registerKeyboardAction(deleteHandler, deleteKeystroke, 2);

        KeyStroke addKs = KeyStroke.getKeyStroke(112, 2);
        PanelActionHandlerSix addHandler = new PanelActionHandlerSix(this);
        this.addButton.registerKeyboardAction(addHandler, addKs, 2);
        // The name field starts highlighted, as if it already had focus.
        ColorPalette.highlight(this.nameField, true);
    }

    /**
     * Rebuilds rows from the chart cache, reusing the same Vector once it exists. Row indices
     * match cache positions, which onDeleted relies on. A null cache leaves rows empty.
     */
    private void reloadRows() {
        // The same Vector is reused after the first call, so a table already holding this
        // reference sees the new contents.
        if (this.rows == null) {
            this.rows = new Vector();
        } else {
            this.rows.clear();
        }

        if (this.client.getCharts() != null) {
            try {
                // The cast is unchecked. An element of any other type throws ClassCastException,
                // which the catch prints. In that case setRows is skipped and rows stays partly
                // filled.
                for (ConsumptionChartMessage c : (Vector<ConsumptionChartMessage>) this.client.getCharts()) {
                    this.rows.add(c);
                }

                this.chartTable.setRows(this.rows);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean showTotalForColumn(int column) {
        // Only the serial number column asks for a total.
        return column == 0;
    }

    public final String[] getColumnNames() {
        String[] cols = {"S.no", "Chart Name", "Id"};
        return cols;
    }

    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    public final int getVisibleColumnCount() {
        // Matches the three entries of getColumnNames.
        return 3;
    }

    /**
     * col must be 0 to 2 to match getColumnNames; other values throw.
     */
    public final Class getcolumnClass(int col) {
        Class[] columnClass = {SerialNumberCellRenderer.class, String.class, Long.class};
        return columnClass[col];
    }

    /**
     * Out-of-range rows and columns yield an empty string. Column 0 is a 1-based serial number, so
     * row 0 shows 1.
     */
    public final Object getValueAt(int row, int col) {
        if (row >= 0 && row < this.rows.size()) {
            ConsumptionChartMessage cc = (ConsumptionChartMessage) this.rows.elementAt(row);
            switch (col) {
                case 0:
                    return Integer.valueOf(row + 1);
                case 1:
                    return cc.getChartName();
                case 2:
                    return cc.getChartId();
            }
        }
        return "";
    }

    public final void tableMouseClickedAction(MouseEvent e) {
    }

    public final void setTableAttributes() {
        this.chartTable.setColumnWidth(0, 45, 45);
    }

    public final void refreshTable() {
        reloadRows();
    }

    public final String getReportTitle() {
        return "";
    }

    public final void setValueAt(Object value, int row, int col) {
    }

    public final String getParentName() {
        // The fully qualified class name of this dialog serves as the parent name.
        return getClass().getName();
    }

    public final void getAddBtnAction() {
    }

    /**
     * Any add reply, not only this client's own, re-enables Add, clears the name and reloads from
     * the cache.
     */
    @Override
    public final void chartCreated(ConsumptionChartMessage response) {
        this.addButton.setEnabled(true);
        this.nameField.setText("");
        reloadRows();
    }

    @Override
    public final void chartNameExists(ConsumptionChartMessage response) {
    }

    /**
     * Removes the chart from both the cache and rows at the same index. This relies on rows
     * mirroring the cache entry by entry.
     */
    @Override
    public final void chartDeleted(ConsumptionChartMessage response) {
        // Replies to another client's delete are ignored, so this client's cache and rows are left
        // as they are.
        if (response.isOriginalClient()) {
            // size() is read again on each pass, so the bound shrinks as entries are removed.
            for (int i = 0; i < this.client.getCharts().size(); i++) {
                ConsumptionChartMessage vv = (ConsumptionChartMessage) this.client.getCharts().elementAt(i);
                if (vv.getChartId() == response.getChartId()) {
                    this.client.getCharts().removeElementAt(i);
                    this.rows.remove(i);
                }
            }
            // Hands the same, now shorter, rows back to the table so it repaints.
            this.chartTable.setRows(this.rows);
            this.addButton.setEnabled(true);
        }
    }

    /**
     * Only the requesting client sees the warning. A null fail message adds nothing after the
     * first line.
     */
    @Override
    public final void chartDeletionFailed(ConsumptionChartMessage response) {
        if (response.isOriginalClient()) {
            String message = "";
            // With a fail message of "in use", the text becomes "Consumption Chart Deletion
            // Failed.  \nin use".
            message = message + "Consumption Chart Deletion Failed. " + " \n";
            message = message + (response.getFailMessage() != null ? response.getFailMessage() : "");

            MessageDialogs.showWarning(this, message);
            this.addButton.setEnabled(true);
        }
    }

    @Override
    public final void chartCreationFailed(ConsumptionChartMessage response) {
        // Unlike the delete callbacks, this one does not check isOriginalClient, so any failed add
        // reply re-enables Add.
        this.addButton.setEnabled(true);
    }

    /**
     * These static handlers are called by the listener classes, which pass in the dialog.
     */
    static void nameFieldFocusGained(ConsumptionChartMasterDialog dialog, FocusEvent event) {
        ColorPalette.highlight(dialog.nameField, true);
        // Selecting all the text lets typing replace the previous name.
        dialog.nameField.selectAll();
    }

    static void nameFieldFocusLost(ConsumptionChartMasterDialog dialog, FocusEvent event) {
        ColorPalette.unhighlight(dialog.nameField, true);
    }

    static void addButtonActionPerformed(ConsumptionChartMasterDialog dialog, ActionEvent event) {
        // The text test compares references. It matches because the button text was set from the
        // same interned "Add" literal.
        if (event.getSource() == dialog.addButton && dialog.addButton.getText() == "Add") {
            // Blank names are rejected. The name is trimmed before an exact, case-sensitive
            // duplicate check against the cached charts.
            if (dialog.nameField.getText().trim().length() == 0) {
                MessageDialogs.showWarning(dialog, "Name cannot be left Empty");
                return;
            }
            // Example: "  Water " becomes "Water". An existing "Water" blocks the add, while
            // "water" does not, because equals is case-sensitive.
            String name = dialog.nameField.getText().trim();
            boolean exists = false;
            // When the cache is null, no duplicate check runs and the request is still sent.
            if (dialog.client.getCharts() != null) {
                Iterator iterator = dialog.client.getCharts().iterator();
                while (iterator.hasNext()) {
                    if (((ConsumptionChartMessage) iterator.next()).getChartName().equals(name)) {
                        exists = true;
                        break;
                    }
                }
            }
            if (exists) {
                MessageDialogs.showWarning(dialog, "Name already exist");
                return;
            }
            // Unlike the delete request, this one sets no chart id and no deletion flag, only the
            // trimmed name and the module.
            ConsumptionChartMessage chart = new ConsumptionChartMessage();
            chart.setChartName(dialog.nameField.getText().trim());
            chart.setModuleName("SOC");
            ClientDataCache.getInstance().submitRequest(chart);
            // Add stays disabled until an add, add-failed, delete or delete-failed reply
            // re-enables it.
            dialog.addButton.setEnabled(false);
        }
    }

    static void cancelButtonActionPerformed(ConsumptionChartMasterDialog dialog, ActionEvent event) {
        // Any answer other than 0, including closing the confirm box, keeps the dialog open.
        int answer = MessageDialogs.confirm(dialog, "Do you want to close this form", "Cancel");
        // Only answer 0 closes the dialog.
        if (answer == 0) {
            dialog.dispose();
        }
    }

    /**
     * Sends a delete request for the selected chart. The local lists change only when onDeleted
     * arrives.
     */
    static void deleteButtonActionPerformed(ConsumptionChartMasterDialog dialog, ActionEvent event) {
        // A negative index means no table row is selected.
        if (dialog.chartTable.getSelectedRowIndex() < 0) {
            MessageDialogs.showWarning(dialog, "Please Select a row First");
            return;
        }
        ConsumptionChartMessage request = new ConsumptionChartMessage();
        // The selected table index is used directly as an index into rows.
        ConsumptionChartMessage selected = (ConsumptionChartMessage) dialog.rows.elementAt(dialog.chartTable.getSelectedRowIndex());
        request.setChartId(selected.getChartId());
        // The deletion flag is set here, and the name is sent along with the id.
        request.setDeletionRequest(true);
        request.setChartName(selected.getChartName());
        request.setModuleName("SOC");
        // Add is not disabled here, but chartDeleted and chartDeletionFailed still re-enable it
        // for this client.
        ClientDataCache.getInstance().submitRequest(request);
    }
}
