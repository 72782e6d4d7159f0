/*
 * Creates academic years and lists the existing ones in a table. The Add button checks the name
 * and builds an AcademicYearMessage from the name and the two dates. It submits the message
 * through ClientDataCache and disables itself until one of the DataChangeListener callbacks turns
 * it back on. onDataLoaded refills the shared academicYears vector from the parent controller,
 * sorted, and the table reads that vector back through the ReportTableModel methods. The dialog
 * registers itself in ClientDataCache under the key "Dialog", and a confirmed Cancel removes that
 * entry.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.AcademicYearMessage;
import com.as.interfaces.DataChangeListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

/**
 * Plays two roles: it is the data provider for its own table and the listener that the data layer
 * calls once a submitted change has been handled.
 */
public final class AcademicYearDialog extends JDialog implements ReportTableModel, DataChangeListener {
    InstituteHandler parentController = null;
    private JMenuItem setAsWorkingItem;
    /**
     * Raw Vector of AcademicYearMessage objects, created in the constructor after pack().
     * loadAcademicYears clears and refills this same instance rather than replacing it. The Add
     * handler reads its size to decide the active flag.
     */
    Vector academicYears;
    JButton addButton;
    private JButton cancelButton;
    DateField fromDateField;
    private JLabel fromDateLabel;
    private JLabel toDateLabel;
    private JLabel academicYearLabel;
    private JPanel formPanel;
    DataTablePanel table;
    DateField toDateField;
    JTextField academicYearField;

    /**
     * The order matters at the end: the table gets its data provider before it receives data, and
     * academicYears is created before setData or any Add click can read it. Until onDataLoaded
     * runs, the table is empty.
     */
    public AcademicYearDialog(InstituteHandler pController) {
        super(ClientDataCache.getInstance().getFrame());
        parentController = pController;
        setTitle("Academic Year Master");
        // A local alias for this, so the anonymous listeners below can reach the dialog's fields.
        AcademicYearDialog pDialog = this;
        formPanel = new JPanel();
        pDialog.addButton = new JButton();
        pDialog.cancelButton = new JButton();
        pDialog.fromDateLabel = new JLabel();
        pDialog.toDateLabel = new JLabel();
        pDialog.academicYearLabel = new JLabel();
        pDialog.academicYearField = new JTextField();
        pDialog.fromDateField = new DateField();
        pDialog.toDateField = new DateField();
        pDialog.table = new DataTablePanel();

        // Closing from the window frame disposes the dialog directly, without the Cancel button's
        // confirmation or its removeDialog call.
        pDialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pDialog.formPanel.setBorder(BorderFactory.createTitledBorder(null, "Create Academic Year", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

        pDialog.addButton.setMnemonic('A');
        pDialog.addButton.setText("Add");
        pDialog.addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The empty check uses the trimmed text. If this rule changes, keep it ahead of the
                // name lookup so no lookup runs for a blank name.
                if (pDialog.academicYearField.getText().trim().length() == 0) {
                    MessageDialogs.showMessage(pDialog, "Academic year cannot be left Empty");
                    return;
                }
                // Duplicates are found by asking the controller for an existing year with this
                // name. Any non-null result stops the add before a message is built.
                if (pDialog.parentController.getAcademicYearByName(pDialog.academicYearField.getText()) != null) {
                    MessageDialogs.showMessage(pDialog, "Name already exist");
                    return;
                }
                AcademicYearMessage academicYearMessage = new AcademicYearMessage();
                academicYearMessage.setName(pDialog.academicYearField.getText().trim());
                // DateField values are converted through ClientUtils.toDate before they go into
                // the message.
                academicYearMessage.setFromDate(ClientUtils.toDate(pDialog.fromDateField.getDate()));
                academicYearMessage.setToDate(ClientUtils.toDate(pDialog.toDateField.getDate()));
                academicYearMessage.setModuleName("INS");
                // A new year is marked active only when the dialog currently holds no years. For
                // example, with 3 years loaded the new one is sent as inactive, but the very first
                // year ever created is sent as active. The count is taken from the last
                // loadAcademicYears, not from the server.
                academicYearMessage.setActive(pDialog.academicYears == null || pDialog.academicYears.size() == 0);
                // The request is handed off and this handler does not wait for a result. Add stays
                // disabled until onDataLoaded, onDataUpdated or onDataDeleted re-enables it.
                ClientDataCache.getInstance().submitRequest(academicYearMessage);
                pDialog.addButton.setEnabled(false);
                // Only the name is cleared; both date fields keep their values for the next entry.
                pDialog.academicYearField.setText("");
            }

        });
        pDialog.cancelButton.setText("Cancel");
        pDialog.cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // A result of 0 from the confirmation is treated as yes; any other answer leaves
                // the dialog open with its contents intact.
                int result = MessageDialogs.confirm((Component) pDialog, (Object) "Do you want to close this form", "Cancel");
                if (result == 0) {
                    pDialog.academicYearField.setText("");
                    // Undoes the registerDialog call made at the end of the constructor, under the
                    // same key.
                    ClientDataCache.getInstance().removeDialog("Dialog");
                    pDialog.dispose();
                }

            }
        });
        pDialog.fromDateLabel.setText("From Date");
        pDialog.toDateLabel.setText("  To Date");
        pDialog.academicYearLabel.setText("Academic Year");

        GroupLayout formPanelLayout = new GroupLayout(pDialog.formPanel);
        pDialog.formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addGroup(GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(pDialog.academicYearLabel)
                                                        .addComponent(pDialog.fromDateLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                                .addComponent(pDialog.fromDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 58, Short.MAX_VALUE)
                                                                .addComponent(pDialog.toDateLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(pDialog.toDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(pDialog.academicYearField, GroupLayout.DEFAULT_SIZE, 368, Short.MAX_VALUE)))
                                        .addGroup(GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                                                .addGap(367, 367, 367)
                                                .addComponent(pDialog.cancelButton)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(pDialog.addButton)
                                .addContainerGap())
                        .addComponent(pDialog.table, GroupLayout.DEFAULT_SIZE, 525, Short.MAX_VALUE)
        );
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(pDialog.fromDateLabel)
                                        .addComponent(pDialog.fromDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pDialog.toDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pDialog.toDateLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(pDialog.academicYearLabel)
                                        .addComponent(pDialog.academicYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pDialog.addButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pDialog.table, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pDialog.cancelButton))
        );

        GroupLayout layout = new GroupLayout(pDialog.getContentPane());
        pDialog.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(pDialog.formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(pDialog.formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // pack() sizes the dialog from the layouts before the table is given a provider or data.
        pack();
        // The provider must be set before setData so the table can ask this dialog for column
        // names, classes and cell values.
        table.setDataProvider(this);
        academicYears = new Vector();
        table.setData(academicYears);
        ClientDataCache.getInstance().registerDialog("Dialog", this);
        setAsWorkingItem = new JMenuItem();
        setAsWorkingItem.setText("Set as Working");
        // The menu item's listener is given this dialog, and the item is added to the table's
        // popup menu just below.
        setAsWorkingItem.addActionListener(new SetAsWorkingListener(pDialog));
        table.getPopupMenu().add(setAsWorkingItem);

        // Ctrl+W is bound with WHEN_IN_FOCUSED_WINDOW, so it triggers the cancel listener
        // whichever component inside the dialog has focus.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
        CancelKeyListener fKeyListener = new CancelKeyListener(pDialog);
        cancelButton.registerKeyboardAction(fKeyListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ColorPalette.configureField(academicYearField, true);
    }

    public final boolean showTotalForColumn(int pCol) {
        return false;
    }

    public final String[] getColumnNames() {
        // Five headers, matching getValueAt cases 0 to 4 and the five entries in getcolumnClass.
        String[] columns = new String[]{"S No.", "Academic Year", "From Date", "To Date", "Active"};
        return columns;
    }

    public final boolean isCellEditable(int i, int j) {
        if (j == 5)
            return true;
        else
            return false;
    }


    public final int getVisibleColumnCount() {
        return 5;
    }

    public final Class getcolumnClass(int i) {
        // Column 0 reports SerialNumberCellRenderer as its class, while getValueAt supplies the
        // 1-based row number for it.
        Class[] colTypes = new Class[]{SerialNumberCellRenderer.class, String.class, Date.class, Date.class, Boolean.class};
        return colTypes[i];
    }

    public final Object getValueAt(int rowIndex, int colIndex) {
        // A row outside the vector yields an empty string rather than an index exception.
        if (rowIndex < 0 || rowIndex >= academicYears.size()) {
            return "";
        }
        AcademicYearMessage academicYearMessage = (AcademicYearMessage) academicYears.elementAt(rowIndex);
        switch(colIndex) {
            // Serial numbers are 1-based: row 0 shows 1, and row 4 shows 5.
            case 0 : return rowIndex + 1;
            case 1 : return academicYearMessage.getName();
            case 2 : return academicYearMessage.getFromDate();
            case 3 : return academicYearMessage.getToDate();
            case 4 : return academicYearMessage.isActive();
            default : return "";
        }
    }

    public final void tableMouseClickedAction(MouseEvent evt) {
    }

    public final void setTableAttributes() {
    }
    
    /**
     * Pushes the same vector instance to the table again, so the table picks up any in-place
     * changes to it.
     */
    public final void refreshTable() {
        table.setData(academicYears);
    }

    public final String getReportTitle() {
        return "";
    }

    public final void setValueAt(Object obj, int i, int j) {
    }

    public final String getParentName() {
        return "";
    }

    /**
     * Rebuilds the list from the controller. It clears academicYears, sorts the vector the
     * controller returns in place, and copies each element across in sorted order. A null result
     * from the controller leaves the table empty.
     */
    public final void loadAcademicYears() {
        if(academicYears != null && academicYears.size() > 0) {
            academicYears.clear();
        }
        Vector vector = parentController.getAcademicYearsList();
        if(vector != null) {
            // Collections.sort reorders the returned vector itself, not a copy, using
            // AcademicYearComparator built with this dialog and true.
            Collections.sort(vector, new AcademicYearComparator(this, true));
            for(int i = 0; vector.size() > i; i++) {
                AcademicYearMessage academicYearMessage = (AcademicYearMessage) vector.elementAt(i);
                academicYears.add(academicYearMessage);
            }
        }
        table.setData(academicYears);
    }

    public final void getAddBtnAction() {
    }

    /**
     * This is the only callback that reloads the list. The reload happens before Add is
     * re-enabled, so a new entry is checked against the fresh list for the active flag.
     */
    @Override
    public final void onDataLoaded() {
        loadAcademicYears();
        addButton.setEnabled(true);
    }

    /**
     * Only re-enables Add; the table keeps its current rows.
     */
    @Override
    public final void onDataUpdated() {
        addButton.setEnabled(true);
    }

    /**
     * Only re-enables Add; the table is not reloaded here either.
     */
    @Override
    public final void onDataDeleted() {
        addButton.setEnabled(true);
    }

}
