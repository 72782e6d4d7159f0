/*
 * Builds a list window of one table and nine buttons and wires four of them to the model: Add to
 * getAddBtnAction, Refresh to onRefresh, KOT to openKotForSelected and Status to dispatchSelected.
 * The other buttons get no listener here and are reached through the getters. When the window is
 * disposed, windowClosed calls model.onClose and then model.clearInstance.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.interfaces.UiFiles.ListDialogModel;

/**
 * List dialog of 003 OccupiedTableListController: a table and a row of buttons the model shows or
 * hides. Refresh, KOT and Status call the model; closing tells the model and clears it.
 */
public final class TableListDialog extends JDialog {

    private final ListDialogModel model;
    /**
     * Holds the table in CENTER and the button row in SOUTH, and is the only child added to the
     * content pane.
     */
    private final JPanel tablePanel = new JPanel(new BorderLayout());
    private final DataTablePanel table = new DataTablePanel();
    private final JButton addButton = new JButton("Add");
    private final JButton editButton = new JButton("Edit");
    private final JButton deleteButton = new JButton("Delete");
    private final JButton findButton = new JButton("Find");
    private final JButton refreshButton = new JButton("Refresh");
    private final JButton printButton = new JButton("Print");
    private final JButton exportButton = new JButton("Export");
    private final JButton kotButton = new JButton("KOT");
    private final JButton statusButton = new JButton("Status");

    public TableListDialog(ListDialogModel model) {
        super(ClientDataCache.getInstance().getFrame());
        this.model = model;
        // The close box disposes the dialog, which is what fires windowClosed below.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        tablePanel.add(table, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // Buttons are added in this array's order, which is their left-to-right order; right
        // alignment only shifts the whole row.
        for (JButton b : new JButton[] {addButton, editButton, deleteButton, findButton, refreshButton, printButton,
                exportButton, kotButton, statusButton}) {
            buttons.add(b);
        }
        tablePanel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(tablePanel, BorderLayout.CENTER);
        addButton.addActionListener(e -> this.model.getAddBtnAction());
        refreshButton.addActionListener(e -> this.model.onRefresh());
        kotButton.addActionListener(e -> this.model.openKotForSelected());
        statusButton.addActionListener(e -> this.model.dispatchSelected());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // onClose is called before clearInstance, and both run on any disposal, whether
                // from the close box or a dispose call elsewhere.
                TableListDialog.this.model.onClose();
                TableListDialog.this.model.clearInstance();
            }
        });
        // pack sizes the dialog to the preferred sizes of the table and the button row.
        pack();
    }

    public JPanel getTablePanel() { return tablePanel; }
    public DataTablePanel getTable() { return table; }
    public JButton getAddButton() { return addButton; }
    public JButton getEditButton() { return editButton; }
    public JButton getDeleteButton() { return deleteButton; }
    public JButton getFindButton() { return findButton; }
    public JButton getRefreshButton() { return refreshButton; }
    public JButton getPrintButton() { return printButton; }
    public JButton getExportButton() { return exportButton; }
    public JButton getKotButton() { return kotButton; }
    public JButton getStatusButton() { return statusButton; }
}
