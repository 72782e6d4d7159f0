/*
 * Dialog for picking pool members. The search field offers worker names, and the Add and Delete
 * listeners change the selectedMembers vector, which the dialog also serves to its table through
 * getValueAt. The dialog listens for newly created workers so it can refresh the search items. One
 * dialog is kept in the static instance field: getInstance builds it, and the window listener and
 * Submit clear it so that the next call builds a fresh one.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.common.messages.Worker;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.WorkerListener;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

import org.openide.util.NbBundle;

public class AddMembersDetailDialog extends JDialog implements ReportTableModel, WorkerListener {

    /**
     * The PoolMoneyManager singleton, used here only by loadMembers.
     */
    private final PoolMoneyManager meetingService = PoolMoneyManager.getInstance();
    /**
     * Workers picked so far, as a raw Vector in table row order; the Add, Delete and Submit
     * listeners read and change it directly. It is created near the end of the constructor, after
     * layout.
     */
    Vector selectedMembers;
    /**
     * Package-private so DeleteMemberActionListener can compare the event source with it.
     */
    JButton deleteButton;
    /**
     * The content panel
     */
    private JPanel contentPanel;
    /**
     * The title label
     */
    private JLabel titleLabel;
    /**
     * Add, Submit and Cancel buttons
     */
    private JButton addButton, submitButton, cancelButton;
    /**
     * the selected members table
     */
    DataTablePanel memberTable;
    /**
     * Package-private because the listeners read its text, reset it and move focus to it.
     */
    LookupField memberSearchField;

    /**
     * Builds the widgets, lays them out, fills the search items, registers for worker events and
     * shows the dialog at once, so constructing it is enough to display it.
     */
    public AddMembersDetailDialog() {

        // The dialog's owner is the application frame held by the client cache.
        super(ClientDataCache.getInstance().getFrame());

        // The returned formatter is not kept.
        ClientDataCache.getInstance().getDateFormatter();
        setTitle("Add Members Details Dialog: www.ledgerapp.example");
        contentPanel = new JPanel();
        titleLabel = new JLabel();
        memberSearchField = new LookupField();
        memberTable = new DataTablePanel();
        submitButton = new JButton();
        cancelButton = new JButton();
        addButton = new JButton();
        deleteButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // The border title, label and button texts come from the class's resource bundle keys.
        contentPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AddMembersDetailDialog.class, "PoolMoneyAddMembersDetail.jPanel1.border.title"), 0, 0, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153))); // NOI18N

        titleLabel.setText(NbBundle.getMessage(AddMembersDetailDialog.class, "PoolMoneyAddMembersDetail.jLabel1.text")); // NOI18N


        memberSearchField.addSelectionListener(new MemberSearchListener(this));

        submitButton.setText(NbBundle.getMessage(AddMembersDetailDialog.class, "PoolMoneyAddMembersDetail.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitActionListener(this));

        cancelButton.setText(NbBundle.getMessage(AddMembersDetailDialog.class, "PoolMoneyAddMembersDetail.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelActionListener(this));

        addButton.setText(NbBundle.getMessage(AddMembersDetailDialog.class, "PoolMoneyAddMembersDetail.btnAdd.text")); // NOI18N
        addButton.addActionListener(new AddMemberActionListener(this));

        deleteButton.setText(NbBundle.getMessage(AddMembersDetailDialog.class, "PoolMoneyAddMembersDetail.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new DeleteMemberActionListener(this));

        // Horizontally, the Submit/Cancel and Add/Delete pairs are right-aligned, the table
        // prefers 387 pixels and stretches, and the label sits before a search field that takes
        // the remaining width.
        GroupLayout jPanel1Layout = new GroupLayout(contentPanel);
        contentPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(submitButton)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(cancelButton))
                                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(addButton)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(deleteButton))
                                .addComponent(memberTable, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(titleLabel)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(memberSearchField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        // Vertically, the order is search row, an 8 pixel gap, Add/Delete, the table (222 pixels
        // preferred, stretching), then Submit/Cancel.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(memberSearchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(titleLabel))
                        .addGap(8, 8, 8)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(addButton)
                                .addComponent(deleteButton))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(memberTable, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(submitButton)
                                .addComponent(cancelButton)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack runs before setLocation so that getSize returns the packed size used for centering.
        pack();
        memberSearchField.setFormId(29);
        // The search items start as the full worker name list; updateMemberNames narrows it later.
        memberSearchField.setItems(AppCache2.getInstance().getWorkerNames(false));
        setLocation(ClientUtils.centerInScreen(getSize()));
        // Registers this dialog under the Worker_Pool key; the WorkerListener methods below handle
        // its callbacks.
        ClientDataCache.getInstance().registerListener("Worker_Pool", this);
        // The vector must exist before the table is given this dialog as data provider and before
        // the dialog is shown, because getValueAt and the listeners index into it.
        selectedMembers = new Vector();
        memberTable.setDataProvider(this);
        setVisible(true);
        // The close listener is attached after setVisible, and it clears the shared instance.
        this.addWindowListener(new AddMembersDialogWindowListener(this));

    }
    /**
     * Shared dialog; it is null before the first getInstance call and again after close or Submit.
     */
    static AddMembersDetailDialog instance;

    /**
     * Lazily builds the dialog, and building it also shows it. Later calls return the same dialog
     * without calling setVisible again.
     */
    public static AddMembersDetailDialog getInstance() {
        if (instance == null) {
            instance = new AddMembersDetailDialog();
        }
        return instance;
    }

    /**
     * Rebuilds the search items from the full worker list. A null name changes nothing. With add
     * true, oldMemberName is unused and every selected name is removed. With add false,
     * oldMemberName is kept and every other selected name is removed.
     */
    final void updateMemberNames(String oldMemberName, boolean add) {
        if (oldMemberName != null) {
            ArrayList memberNames = new ArrayList(AppCache2.getInstance().getWorkerNames(false));

            // Example: workers [A, B, C], selected [A, B], and B is deleted. Delete removes B from
            // the vector first, so the rebuild gives [A, B, C] minus A, which is [B, C].
            for (int i = 0; i < selectedMembers.size(); i++) {
                Worker member = (Worker) selectedMembers.elementAt(i);

                if (add == false && oldMemberName.equals(member.getName())) {
                    continue;
                }
                // removeIf drops every entry equal to the name, so a name shared by several
                // workers disappears entirely.
                memberNames.removeIf(name -> name.equals(member.getName()));
            }

            memberSearchField.setItems(memberNames);
        }
    }

    /**
     * Appends whatever meetingService.getMeetingsFromIds returns for memberIds to the current
     * selection, without the duplicate check that Add does. It then narrows the search items and
     * redraws the table. A NumberFormatException is caught and ignored.
     */
    public final void loadMembers(String memberIds) {
        try {
            selectedMembers.addAll(meetingService.getMeetingsFromIds(memberIds));

            // Each call rebuilds the whole list and, with add true, removes every selected name,
            // so the loop ends in the same item list as a single call.
            for (int i = 0; i < selectedMembers.size(); i++) {
                updateMemberNames(((Worker) selectedMembers.elementAt(i)).getName(), true);
            }

            memberTable.setData(selectedMembers);
        } catch (NumberFormatException nfe) {
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        switch (column) {
            case 0:
            case 3:
            case 4:
                return true;
        }

        return false;
    }

    /**
     * Three names, matching getVisibleColumnCount and the three-entry class array in
     * getcolumnClass.
     */
    @Override
    public String[] getColumnNames() {
        String[] name = new String[]{"S.No.", "Member Name", "Mobile No."};
        return name;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 3;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // Column 0 reports the serial number renderer class as its column class; an index above 2
        // throws ArrayIndexOutOfBoundsException.
        Class[] clazz = new Class[]{SerialNumberCellRenderer.class, String.class, String.class};
        return clazz[columnIndex];
    }

    /**
     * The row indexes selectedMembers directly, so the table rows follow vector order. Column 0
     * shows a 1-based serial: row 0 shows 1.
     */
    @Override
    public Object getValueAt(int row, int column) {
        Worker member = (Worker) selectedMembers.elementAt(row);

        switch (column) {
            case 0:
                return row + 1;
            case 1:
                return member.getName();
            case 2:
                return member.getMobileNo();
        }

        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {
        // Fixes the serial column at 40 pixels.
        memberTable.setColumnWidth(0, 40, 40);
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
    }

    @Override
    public String getParentName() {
        return "com.as.poolmoney.PoolMoneyAddMembersDetail";
    }

    @Override
    public void getAddBtnAction() {
    }

    /**
     * Resets the items to the full worker list, puts the new worker's name into the search field,
     * and then removes all selected names. The new worker is not added to the selection; Add must
     * still be pressed.
     */
    @Override
    public void job_worker_created_sucessfully(Worker job_worker) {
        memberSearchField.setItems(AppCache2.getInstance().getWorkerNames(false));

        if (job_worker != null) {
            memberSearchField.setInputText(job_worker.getName());
            updateMemberNames(job_worker.getName(), true);
            memberSearchField.inputField.requestFocus();
        }
    }

    @Override
    public void job_worker_created_failed(Worker job_worker) {
    }
}
