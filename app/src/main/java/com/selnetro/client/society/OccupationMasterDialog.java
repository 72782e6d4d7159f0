/*
 * Shows the cached occupations in a DataTablePanel and lets the user add new ones, with the dialog
 * serving as the table's own data source. loadOccupations copies ClientDataCache's occupation list
 * into the occupations vector, and getValueAt serves rows from that vector. The add and delete
 * listener classes read this dialog's package-visible fields directly and submit OccupationMessage
 * requests. handleAddResponse and handleDeleteResponse re-enable the Add button only for matching
 * responses aimed at this client.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.messages.OccupationMessage;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class OccupationMasterDialog extends JDialog implements ReportTableModel, com.as.interfaces.OccupationListener {

    SocietyMessageHandler controller = null;
    Vector occupations;

    /**
     * The dialog's parent is the cache's frame. initComponents has to run first, because the lines
     * that follow use occupationTable and occupationField.
     */
    public OccupationMasterDialog(SocietyMessageHandler controller) {
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        initComponents();

        occupationTable.setDataSource(this);
        // An empty vector is installed first so the table has data even when loadOccupations
        // returns early because the cache holds no occupations.
        occupationTable.setData(new Vector());
        occupationField.requestFocus();
        loadOccupations();

        // Access level "O" disables Delete, but further down the button is hidden for every user
        // regardless.
        if (ClientDataCache.getInstance().getAccessLevel().equals("O")) {
            deleteButton.setEnabled(false);
        }

        this.setTitle("Occupation Master");
        controller.addOccupationListener("Occupation_Master", this);
        deleteButton.setVisible(false);
    }

    private void initComponents() {
        outerPanel = new JPanel();
        formPanel = new JPanel();
        occupationLabel = new JLabel();
        occupationField = new JTextField();
        addButton = new JButton();
        cancelButton = new JButton();
        deleteButton = new JButton();
        occupationTable = new DataTablePanel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        outerPanel.setNextFocusableComponent(occupationField);

        formPanel.setBorder(BorderFactory.createTitledBorder(null, "Occupation Master", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153)));

        occupationLabel.setText("Enter Occupation");

        // The explicit focus chain runs from panel to field, field to Add, Add to Delete, and
        // Cancel back to field.
        occupationField.setNextFocusableComponent(addButton);
        occupationField.addFocusListener(new OccupationFocusListener(this));

        addButton.setMnemonic('A');
        addButton.setText("Add");
        addButton.setNextFocusableComponent(deleteButton);
        // AddButtonListener2 reads occupationField and addButton directly, which is why those
        // fields are package-private.
        addButton.addActionListener(new AddButtonListener2(this));

        cancelButton.setText("Cancel");
        cancelButton.setNextFocusableComponent(occupationField);
        cancelButton.addActionListener(new CancelButtonListener3(this));

        deleteButton.setText("Delete");
        deleteButton.addActionListener(new DeleteButtonListener(this));

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // Horizontally, the label, a 255-pixel field and a stretching Add button share one row.
        // Delete and Cancel are pushed right by a gap of at least 286, and the table spans the
        // width with a preferred width of 420.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(occupationLabel)
                        .addGap(14, 14, 14)
                        .addComponent(occupationField, GroupLayout.PREFERRED_SIZE, 255, GroupLayout.PREFERRED_SIZE)
                        .addGap(17, 17, 17)
                        .addComponent(addButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addContainerGap(286, Short.MAX_VALUE)
                        .addComponent(deleteButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addComponent(occupationTable, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, the label, field and Add sit on one baseline, then comes the growable table
        // with preferred height 204, then Cancel and Delete on one baseline.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(occupationLabel)
                    .addComponent(addButton)
                    .addComponent(occupationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(occupationTable, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(deleteButton)))
        );

        GroupLayout outerPanelLayout = new GroupLayout(outerPanel);
        outerPanel.setLayout(outerPanelLayout);
        // The form panel is held at its preferred width of 434 inside the outer panel, while the
        // outer panel fills the content pane.
        outerPanelLayout.setHorizontalGroup(
            outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, 434, GroupLayout.PREFERRED_SIZE)
        );
        outerPanelLayout.setVerticalGroup(
            outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(outerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(outerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * The vector is created on the first call and only cleared after that, so the same instance is
     * reused across reloads.
     */
    private void loadOccupations() {
        if (occupations == null) {
            occupations = new Vector();
        } else {
            occupations.clear();
        }

        // With no cached list the vector stays empty and setData is not called, so the table keeps
        // whatever it showed before.
        if (ClientDataCache.getInstance().getOccupations() == null) {
            return;
        }
        try {
            // Both the size and each element are read from the cache's current list on every pass.
            for (int i = 0; i < ClientDataCache.getInstance().getOccupations().size(); i++) {
                OccupationMessage occupation = ClientDataCache.getInstance().getOccupations().elementAt(i);
                // Only the name and id are copied into a new message. For example, 3 cached
                // occupations become 3 fresh copies, and the table is then given the vector.
                OccupationMessage occupationDto = new OccupationMessage();

                try {
                    occupationDto.setName(occupation.getName());
                    occupationDto.setId(occupation.getId());
                } catch (Exception ex) {
                    occupationDto.setName("");
                }

                occupations.add(occupationDto);
            }
            occupationTable.setData(occupations);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Only the serial-number column, column 0, is flagged for a total.
     */
    public boolean showTotalForColumn(int column) {
        if (column == 0) {
            return true;
        } else {
            return false;
        }
    }

    public String[] getColumnNames() {
        String[] columnNames = {"S.no", "Occupation", "Id"};
        return columnNames;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 3;
    }

    /**
     * A column outside 0 to 2 throws ArrayIndexOutOfBoundsException from the array lookup.
     */
    public Class getcolumnClass(int column) {
        Class[] types = {Integer.class, String.class, Long.class};
        return types[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Rows outside the vector yield "" instead of throwing. Serial numbers are 1-based, so row
        // 0 shows 1.
        if (rowIndex >= 0 && rowIndex < occupations.size()) {
            OccupationMessage occupation = (OccupationMessage) occupations.elementAt(rowIndex);
            switch (columnIndex) {
                case 0:
                    return (rowIndex + 1);
                case 1:
                    return occupation.getName();
                case 2:
                    return occupation.getId();

                default:
                    return "";
            }

        } else {
            return "";
        }
    }

    public void tableMouseClickedAction(MouseEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setTableAttributes() {
        occupationTable.setColumnWidth(0, 45, 45);
    }

    public void refreshTable() {
    }

    public String getReportTitle() {
        return "";
    }

    public void setValueAt(Object tableObject, int rowIndex, int columnIndex) {
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public void getAddBtnAction() {
    }

    /**
     * Only a response for this client with response id 473 clears the field, reloads the list from
     * the cache and re-enables Add. Any other response leaves Add as it was.
     */
    public void handleAddResponse(OccupationMessage response) {
        if (response.isOriginalClient() && response.getResponse_id() == 473) {
            occupationField.setText("");
            loadOccupations();
            addButton.setEnabled(true);
        }
    }

    /**
     * A response for this client with id 474 only re-enables Add, and the list and table are not
     * reloaded here.
     */
    public void handleDeleteResponse(OccupationMessage response) {
        if (response.isOriginalClient() && response.getResponse_id() == 474) {
            addButton.setEnabled(true);
        }
    }

    // Variables declaration - do not modify
    private JPanel outerPanel;
    /**
     * addButton, deleteButton, occupationTable and occupationField are package-private because the
     * listener classes in this package use them directly.
     */
    JButton addButton;
    private JButton cancelButton;
    JButton deleteButton;
    private JPanel formPanel;
    private JLabel occupationLabel;
    DataTablePanel occupationTable;
    JTextField occupationField;
    // End of variables declaration

}
