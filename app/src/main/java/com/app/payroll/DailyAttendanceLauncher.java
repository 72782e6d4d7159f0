/*
 * Holds a list of approval rows in memory and sends them to the server as one message. The
 * constructor builds the components, fills the node, designation and department combos, and binds
 * approvalTable to this object, which supplies the table's headers and cell values through the
 * ReportTableModel methods. The add button validates the form, turns names into ids, appends a
 * ProcessApproval to approvalRows and refreshes the table. The delete button removes the selected
 * row. Submit numbers the rows, sends them under the action "ADD_NODE_APPROVE_PRO" and disables
 * itself until a confirmed close re-enables it. The static instance is cleared whenever the window
 * closes, so the next getInstance call builds a new dialog.
 */
package com.app.payroll;

import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.ValidationHelper;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.ValueFormatter;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Dialog for defining the approval steps of a process per node. The steps are
 * collected in a table and submitted to the server together.
 */
public class DailyAttendanceLauncher extends javax.swing.JDialog implements ReportTableModel {

    /**
     * Set by getInstance and reset to null on a confirmed close and on windowClosing, so a closed
     * dialog is never handed out again.
     */
    static DailyAttendanceLauncher instance = null;
    /**
     * Resolves department and designation names to entities and sends the finished message to the
     * server.
     */
    final PayrollManager controller;
    /**
     * Despite its source getter, used here only to parse the lead days text into a signed int.
     */
    final ValueFormatter numberParser;
    final ValidationHelper validator = new ValidationHelper();

    /**
     * Returns the singleton instance of this dialog.
     */
    public static DailyAttendanceLauncher getInstance() {
        // Only the first call builds the dialog, and the constructor also makes it visible; later
        // calls return the existing dialog without showing it again.
        if (instance == null) {
            instance = new DailyAttendanceLauncher(PayrollManager.getInstance());
        }
        return instance;
    }

    /**
     * Header order must match the case numbers in getValueAt: index 0 is the row number and index
     * 3 the lead days.
     */
    public String[] getColumnNames() {
        return new String[]{"Sr No", "Process Name", "Designation", "Lead Days", "User", "Department"};
    }

    /**
     * Must stay equal to the header count, which is 6.
     */
    public int getVisibleColumnCount() {
        return 6;

    }

    /**
     * Indexes outside 0 to 5 throw ArrayIndexOutOfBoundsException because the array is read
     * directly.
     */
    public Class getcolumnClass(int c) {
        Class[] columnClasses = new Class[]{
            String.class, String.class, String.class, Long.class, String.class, String.class
        };

        return columnClasses[c];
    }

    /**
     * Reads the row's ProcessApproval and turns stored ids into display names through the client
     * cache or the controller. An id of zero or less counts as unset and shows an empty string.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object value = null;

        com.as.common.messages.payroll.ProcessApproval dataItem =
                (com.as.common.messages.payroll.ProcessApproval) approvalRows.elementAt(rowIndex);

        switch (columnIndex) {

            case 0:
                // The number comes from the row's position, not from the stored srNo. After a
                // delete the column closes up, so row index 2 always shows 3.
                value = rowIndex + 1;
                break;
            case 1:
                value = dataItem.getProcessName();
                break;
            case 2:
                // A row added with the user check box selected has no designation id set, so it
                // takes this empty branch.
                if (dataItem.getDesignationId() > 0) {
                    value = com.as.client.asui.common.ClientDataCache.getInstance()
                            .getDesignationsById().get(dataItem.getDesignationId()).getDesignationName();
                } else {
                    value = "";
                }
                break;

            case 3:
                value = dataItem.getLeadDays();
                break;

            case 4:
                // A user id is only positive when the row was added in user mode and the name was
                // found in the users-by-name map.
                if (dataItem.getUserId() > 0) {
                    value = ((com.as.common.User) com.as.client.asui.common.ClientDataCache.getInstance()
                            .getUsersById().get(dataItem.getUserId())).getUserName();
                    break;
                } else {
                    value = "";
                    break;
                }
            case 5:
                // Department ids are set only when the department name matched the cache at add
                // time; otherwise the cell stays empty.
                if (dataItem.getDepartmentId() > 0) {
                    value = controller.getDepartment(Long.valueOf(dataItem.getDepartmentId())).getDepartmentName();
                    break;
                } else {
                    value = "";
                    break;
                }
            default:
                value = "";
                break;

        }

        return value;
    }

    public void getAddBtnAction() {
        // Not Yet Implemented
    }

    public String getParentName() {
        return "";

    }

    public void setTableAttributes() {
    }

    public void tableMouseClickedAction(MouseEvent evt) {
        // Not Yet Implemented
    }

    public void refreshTable() {
        // Not Yet Implemented
    }

    public void setValueAt(Object value, int row, int col1) {
        // Not Yet Implemented
    }

    /**
     * Only the Sr No column reports itself editable, and setValueAt has an empty body, so edits
     * there are not stored in the row.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return true;
        } else {
            return false;
        }

    }

    public String getReportTitle() {
        return "";

    }

    public boolean showTotalForColumn(int colIndex) {
        return false;
    }
    /**
     * Created in the constructor and passed by reference to approvalTable.setRows. Add, delete and
     * submit all work on this same vector.
     */
    Vector<com.as.common.messages.payroll.ProcessApproval> approvalRows = null;

    /**
     * Builds the dialog, fills the combos and shows it.
     */
    private DailyAttendanceLauncher(PayrollManager controller) {
        // Parents the dialog to the main frame kept in the client cache.
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        this.numberParser = com.as.client.asui.common.ClientDataCache.getInstance().getDateUtils();

        // Must run first: the combos, the table and the buttons used below are created inside
        // initComponents.
        initComponents();

        // Designation names are loaded here and loaded again whenever the user check box is
        // cleared.
        designationCombo.setItems(com.as.client.asui.common.MasterData.getInstance().getDesignationNames(false));
        // Node choices are report names; addButtonActionPerformed maps the chosen name back to a
        // code with ReportMenuBuilder.getReportCode.
        nodeCombo.setItems(ReportMenuBuilder.getHrReportNames());
        departmentCombo.setItems(com.as.client.asui.common.MasterData.getInstance().getDepartmentNames(true));
        // getSize already holds the packed size from initComponents, so the dialog is centred at
        // its real size.
        setLocation(ClientUtils.centerLocation(getSize()));

        // From here on the table asks this object for headers, column classes and cell values.
        approvalTable.setDataSource(this);
        approvalRows = new Vector<com.as.common.messages.payroll.ProcessApproval>();
        approvalTable.setRows(approvalRows);

        setTitle("Process Approval Dialog");
        setVisible(true);
        // Ctrl+S submits the approvals
        KeyStroke CloseAccound = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Ctrl+S runs the same validation and send as the submit button.
        Action CloseAccoundAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                submitApprovals();

            }
        };

        // WHEN_IN_FOCUSED_WINDOW fires the shortcut whichever component in the dialog has focus.
        submitButton.registerKeyboardAction(CloseAccoundAction, CloseAccound,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W closes the dialog
        KeyStroke cancel = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        // Ctrl+W goes through the same confirmation as the cancel button.
        Action cancelAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                closeDialog();

            }
        };

        cancelButton.registerKeyboardAction(cancelAction, cancel,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Exit
        addWindowListener(new java.awt.event.WindowAdapter() {

            // The title-bar close uses DISPOSE_ON_CLOSE without asking for confirmation, so the
            // singleton is also cleared here.
            public void windowClosing(java.awt.event.WindowEvent evt) {
                instance = null;
            }
        });

    }

    /**
     * Asks for confirmation. Only a YES answer re-enables submit, disposes the window and clears
     * the singleton; any other answer leaves the dialog open as it was.
     */
    final void closeDialog() {

        int choice;
        if ((choice = com.as.client.asui.common.MessageDialogs.confirm(null, "Do you want to close this Dialog ", "cancel")) == JOptionPane.YES_OPTION) {
            setSubmitEnabled(true);
            dispose();
            instance = null;


        }

    }

    /**
     * Requires a node selection and at least one row. It renumbers every row in table order, sends
     * the whole vector in one AttendanceReport message and then disables submit.
     */
    final void submitApprovals() {

        if (!com.as.client.asui.common.FieldValidator.validateSelection(nodeCombo, "Node")) {
            return;

        }

        // An empty table stops here with an error, so no message is ever sent without rows.
        if (approvalRows.isEmpty()) {
            com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please Add Data in Table");
            return;
        } else {
            for (int i = 0; i < approvalRows.size(); i++) {
                com.as.common.messages.payroll.ProcessApproval approve = approvalRows.elementAt(i);
                // srNo follows the current order. For example, after the second of four rows is
                // deleted, the remaining three are sent as 1, 2 and 3.
                approve.setSrNo(i + 1);

            }

            com.as.common.messages.AttendanceReport attendanceMessage = new com.as.common.messages.AttendanceReport();
            attendanceMessage.setAction("ADD_NODE_APPROVE_PRO");
            // The message carries the same vector the table shows, not a separate list.
            attendanceMessage.setData(approvalRows);
            this.controller.sendMessage(attendanceMessage);
            // After one send the submit button stays disabled; in this code only closeDialog turns
            // it back on.
            this.setSubmitEnabled(false);

        }

    }

    public final void setSubmitEnabled(boolean status) {
        submitButton.setEnabled(status);

    }

    /**
     * The department choice is optional when adding; a name not found in the cache leaves the
     * row's department id unset.
     */
    com.as.client.asui.common.LookupField departmentCombo;
    /**
     * Holds designation names or user names, depending on userCheckBox; addButtonActionPerformed
     * reads it accordingly.
     */
    com.as.client.asui.common.LookupField designationCombo;
    private  javax.swing.JButton addButton;
    private javax.swing.JButton cancelButton;
    javax.swing.JButton deleteButton;

    private javax.swing.JButton  submitButton;
    /**
     * Switches the meaning of designationCombo and chooses whether a row stores a user id or a
     * designation id.
     */
    javax.swing.JCheckBox userCheckBox;
    private  javax.swing.JLabel departmentLabel;
    com.as.client.asui.common.LookupField nodeCombo;
    private javax.swing.JLabel designationLabel;
    private javax.swing.JLabel nodeLabel;
    private javax.swing.JLabel processNameLabel;
    private javax.swing.JLabel userLabel;
    private javax.swing.JPanel  formPanel;
    /**
     * Parsed with numberParser; only values above zero are accepted when adding.
     */
    javax.swing.JTextField leadDaysField;
    javax.swing.JTextField processNameField;
    DataTablePanel  approvalTable;

    /**
     * Creates every component, wires each listener to its handler method, takes texts from the
     * resource bundle keys and lays out the form with GroupLayout before packing.
     */
    private void initComponents() {

        formPanel = new javax.swing.JPanel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        nodeLabel = new javax.swing.JLabel();
        designationLabel = new javax.swing.JLabel();
        userLabel = new javax.swing.JLabel();
        processNameLabel = new javax.swing.JLabel();
        userCheckBox = new javax.swing.JCheckBox();
        nodeCombo = new com.as.client.asui.common.LookupField();
        designationCombo = new com.as.client.asui.common.LookupField();
        processNameField = new javax.swing.JTextField();
        leadDaysField = new javax.swing.JTextField();
        approvalTable = new DataTablePanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        departmentLabel = new javax.swing.JLabel();
        departmentCombo = new com.as.client.asui.common.LookupField();

        // With this setting the title-bar close disposes the dialog directly, which is why the
        // constructor also clears the singleton in windowClosing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(0, 0, 204))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(submitButton, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.btnsubmit.text")); // NOI18N
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(cancelButton, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(nodeLabel, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.jLabel1.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(designationLabel, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.jLabel2.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(userLabel, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.jLabel3.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(processNameLabel, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.jLabel4.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(userCheckBox, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.chkuser.text")); // NOI18N
        userCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                userCheckBoxActionPerformed(evt);
            }
        });

        nodeCombo.addDataChangeListener(new com.as.client.asui.common.OnDataChangeListener() {
            public void onChange(com.as.client.asui.common.ComboEvent evt) {
                nodeComboOnChange(evt);
            }
        });

        designationCombo.addDataChangeListener(new com.as.client.asui.common.OnDataChangeListener() {
            public void onChange(com.as.client.asui.common.ComboEvent evt) {
                designationComboOnChange(evt);
            }
        });

        processNameField.setText(org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.txtProcessName.text")); // NOI18N
        processNameField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                processNameFieldActionPerformed(evt);
            }
        });

        leadDaysField.setText(org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.txtLeadDays.text")); // NOI18N

        approvalTable.setPreferredSize(new java.awt.Dimension(6020, 100));

        org.openide.awt.Mnemonics.setLocalizedText(addButton, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.btnAdd.text")); // NOI18N
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(deleteButton, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(departmentLabel, org.openide.util.NbBundle.getMessage(DailyAttendanceLauncher.class, "ProcessApprovalDialog.jLabel5.text")); // NOI18N

        departmentCombo.addDataChangeListener(new com.as.client.asui.common.OnDataChangeListener() {
            public void onChange(com.as.client.asui.common.ComboEvent evt) {
                departmentComboOnChange(evt);
            }
        });

        // Rows run top to bottom: node; process name; designation with the user check box and lead
        // days; department with add and delete; the table; then submit and cancel.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(approvalTable, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                        .addComponent(processNameLabel)
                        .addGap(18, 18, 18)
                        .addComponent(processNameField))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addGap(18, 18, 18)
                        .addComponent(cancelButton))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                        .addComponent(designationLabel)
                        .addGap(29, 29, 29)
                        .addComponent(designationCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(userCheckBox)
                        .addGap(12, 12, 12)
                        .addComponent(userLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(leadDaysField, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                        .addComponent(nodeLabel)
                        .addGap(60, 60, 60)
                        .addComponent(nodeCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(departmentLabel)
                        .addGap(29, 29, 29)
                        .addComponent(departmentCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 178, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 63, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton)))
                .addContainerGap())
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nodeLabel)
                    .addComponent(nodeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(processNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(processNameLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(designationLabel)
                    .addComponent(designationCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userCheckBox)
                    .addComponent(userLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(leadDaysField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(departmentLabel)
                    .addComponent(departmentCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton)
                    .addComponent(deleteButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(approvalTable, javax.swing.GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton)))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack fixes the size that the constructor then uses to centre the dialog.
        pack();
    }//GEN-END:initComponents

    private void processNameFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_processNameFieldActionPerformed

    }//GEN-LAST:event_processNameFieldActionPerformed

    private void departmentComboOnChange(com.as.client.asui.common.ComboEvent evt) {//GEN-FIRST:event_departmentComboOnChange

    }//GEN-LAST:event_departmentComboOnChange

    /**
     * The checks short-circuit in order (node, designation, process name, then days), so only the
     * first failing field is reported.
     */
    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed

        if (com.as.client.asui.common.FieldValidator.validateSelection(nodeCombo, "Node")
                && com.as.client.asui.common.FieldValidator.validateSelection(designationCombo, "Designation")
                && validator.validateText(processNameField, "name", "Process")
                && validator.validateText(leadDaysField, "name", "Days")) {

            // Catches zero and negative values. For example, "0" shows an error and puts the caret
            // back in the field with the text selected, while "5" passes.
            if (numberParser.parseSignedInt(leadDaysField.getText()) <= 0) {
                com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                        "Please Enter Lead Days Greater then Zero");
                leadDaysField.requestFocus();
                leadDaysField.selectAll();
                return;
            }

            com.as.common.messages.payroll.ProcessApproval approve = new com.as.common.messages.payroll.ProcessApproval();
            approve.setProcessName(processNameField.getText());
            // The node name is turned into an id through ReportMenuBuilder and stored per row.
            approve.setNodeId((long) ReportMenuBuilder.getReportCode(nodeCombo.getSelectedText()));
            // The text is parsed a second time here; it is the same value that passed the check
            // above.
            approve.setLeadDays(numberParser.parseSignedInt(leadDaysField.getText()));
            // A department name not present in the session's department map leaves the department
            // id unset.
            com.as.common.Department department;
            if ((department = (com.as.common.Department) com.as.client.asui.common.ClientDataCache.getInstance()
                    .getDepartmentsByName().get(departmentCombo.getSelectedText())) != null) {
                approve.setDepartmentId(department.getDepartmentId());
            }

            // With the user check box selected the designation combo holds user names
            if (userCheckBox.isSelected()) {
                com.as.common.User user;
                // The name is trimmed before lookup. If no user matches, the row keeps no user id
                // and no designation id.
                if ((user = (com.as.common.User) com.as.client.asui.common.ClientDataCache.getInstance()
                        .getUsersByName().get(designationCombo.getSelectedText().trim())) != null) {
                    approve.setUserId(user.getId());
                }
            } else {
                // Designation mode resolves the name through the controller and stores only the
                // designation id.
                approve.setDesignationId(controller.getDesignationByName(designationCombo.getSelectedText()).getDesignationId());
            }

            // Setting the rows again after the append makes the table redraw with the new row.
            approvalRows.add(approve);
            approvalTable.setRows(approvalRows);
            // Department, designation, lead days and process name are cleared, while the node and
            // the check box keep their values for the next row.
            departmentCombo.setSelectedText("");
            designationCombo.setSelectedText("");
            leadDaysField.setText("");
            processNameField.setText("");
        }

    }//GEN-LAST:event_addButtonActionPerformed

    /**
     * A selected index of -1 means no row is chosen, and nothing happens. Any exception while
     * removing is shown as an error dialog instead of propagating.
     */
    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed

        if (evt.getSource() == deleteButton) {
            try {
                if (approvalTable.getSelectedRowIndex() != -1) {
                    if (approvalRows != null && approvalRows.size() > 0) {
                        // Removing shifts later rows up, so their Sr No values drop by one on the
                        // next repaint.
                        approvalRows.remove(approvalTable.getSelectedRowIndex());
                    }
                    approvalTable.setRows(approvalRows);
                }
            } catch (Exception e) {
                com.as.client.asui.common.MessageDialogs.showError(this, "The Delete operation cannot be performed");
            }
        }

    }//GEN-LAST:event_deleteButtonActionPerformed

    private void designationComboOnChange(com.as.client.asui.common.ComboEvent evt) {//GEN-FIRST:event_designationComboOnChange

    }//GEN-LAST:event_designationComboOnChange

    private void nodeComboOnChange(com.as.client.asui.common.ComboEvent evt) {//GEN-FIRST:event_nodeComboOnChange

    }//GEN-LAST:event_nodeComboOnChange

    private void userCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_userCheckBoxActionPerformed

        // Switch the designation combo between users and designations
        if (userCheckBox.isSelected()) {
            // Collects the names of users whose status is not "A", in the order the cache returns
            // them.
            ArrayList list = new ArrayList<>((Collection) com.as.client.asui.common.ClientDataCache.getInstance().getUsers().stream()
                    .filter(user -> !user.getStatus().equals("A"))
                    .map(user -> user.getUserName())
                    .collect(Collectors.toList()));
            designationCombo.setItems(list);
        } else {
            designationCombo.setItems(com.as.client.asui.common.MasterData.getInstance().getDesignationNames(false));
        }
        // The old text belonged to the other list, so the selection is cleared after every switch.
        designationCombo.setSelectedText("");

    }//GEN-LAST:event_userCheckBoxActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        closeDialog();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        submitApprovals();
    }//GEN-LAST:event_submitButtonActionPerformed
}
