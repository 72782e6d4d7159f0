/*
 * Edits an ordered list of CRM circle steps, either a sales circle or a follow-up circle, in one
 * shared dialog. setCircleType picks the kind, loads the cached steps into circleSteps and binds
 * the table to this object, so the table reads every cell through getValueAt. Adding or modifying
 * a step sends a CircleMessage through CrmMessageHandler. handleMessage appends incoming added
 * steps and applies block state from UpdateRequest messages. Delete, up and down change only the
 * local list. submit renumbers the steps in display order and sends the whole list in one request.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.UpdateRequest;
import com.as.common.messages.crm.CircleMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * Acts both as the dialog and as the ReportTableModel of its own DataTablePanel: the column
 * methods below describe six columns over circleSteps.
 */
public class SalesCircleDialog extends JDialog implements ReportTableModel{

    /**
     * Holds the shared dialog; getInstance creates it on demand, and confirmClose sets it back to
     * null so the next call builds a new one.
     */
    static SalesCircleDialog instance;
    final CrmMessageHandler server = CrmMessageHandler.getInstance();
    /**
     * Used by addButtonActionPerformed to turn the lead time text into an int.
     */
    final ValueFormatter context = ClientDataCache.getInstance().getValueParser();
    /**
     * Holds the steps in display order: a table row index is an index into this list, and submit
     * turns positions into step numbers. It stays null until setCircleType or handleMessage
     * creates it.
     */
    Vector<CircleMessage> circleSteps;
    // "SALES_CIRCLE" or "FOLLOW_UP_CIRCLE"
    String circleType;
    /**
     * Holds the step loaded by a double click for editing; while set, the Add button reads Modify
     * and the next add updates this object instead of creating one.
     */
    CircleMessage editingCircle;
    /**
     * Handles Block and Unblock for the table's popup menu; it is attached in the constructor
     * through ToolbarRegistry.
     */
    private final ActionListener messageListener = new BlockMenuListener(this);
    JButton addButton;
    private JButton cancelButton;
    JButton deleteButton;
    private JButton downButton;
    private JButton submitButton;
    private JButton upButton;
    LookupField userField;
    private JLabel nameLabel;
    private JLabel descriptionLabel;
    private JLabel leadTimeLabel;
    private JLabel leadTimeUnitLabel;
    private JLabel responsibleLabel;
    private JPanel mainPanel;
    /**
     * Shows circleSteps; its selection drives block, delete, move and edit.
     */
    DataTablePanel table;
    JTextField nameField;
    JTextField descriptionField;
    JTextField leadTimeField;

    /**
     * Builds and lays out all components, shows the dialog, and only then registers popup actions,
     * shortcuts and the user list. The table has no data source until setCircleType is called.
     */
    public SalesCircleDialog() {
        super(ClientDataCache.getInstance().getFrame());

        // Starts with the sales title; setCircleType sets the final title for either kind.
        setTitle("Sale Circle Dialog: www.crmsuite.example");
        
        mainPanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionField = new JTextField();
        leadTimeLabel = new JLabel();
        leadTimeField = new JTextField();
        userField = new LookupField();
        responsibleLabel = new JLabel();
        addButton = new JButton();
        deleteButton = new JButton();
        table = new DataTablePanel();
        upButton = new JButton();
        downButton = new JButton();
        submitButton = new JButton();
        cancelButton = new JButton();
        leadTimeUnitLabel = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setBorder(
                BorderFactory.createTitledBorder(null, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12), new Color(0, 51, 204))); // NOI18N

        Mnemonics.setLocalizedText(nameLabel, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.jLabel1.text")); // NOI18N

        nameField.setText(NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.txtCircleName.text")); // NOI18N

        Mnemonics.setLocalizedText(descriptionLabel, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.jLabel2.text")); // NOI18N

        descriptionField.setText(NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.txtDiscription.text")); // NOI18N

        Mnemonics.setLocalizedText(leadTimeLabel, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.jLabel3.text")); // NOI18N

        leadTimeField.setText(NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.txtleadTime.text")); // NOI18N

        // Selecting in the user field triggers nothing; its text is read only when a step is
        // added.
        userField.addSelectionListener(new NoOpActionListener(this));

        responsibleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        Mnemonics.setLocalizedText(responsibleLabel, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.jLabel5.text")); // NOI18N

        Mnemonics.setLocalizedText(addButton, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.btnAdd.text")); // NOI18N
        addButton.addActionListener(new AddButtonListener(this));

        Mnemonics.setLocalizedText(deleteButton, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new DeleteButtonListener(this));

        Mnemonics.setLocalizedText(upButton, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.btnUp.text")); // NOI18N
        upButton.addActionListener(new UpButtonListener(this));

        Mnemonics.setLocalizedText(downButton, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.btnDown.text")); // NOI18N
        downButton.addActionListener(new DownButtonListener(this));

        Mnemonics.setLocalizedText(submitButton, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitButtonListener(this));

        Mnemonics.setLocalizedText(cancelButton, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelButtonListener(this));
      
        Mnemonics.setLocalizedText(leadTimeUnitLabel, NbBundle.getMessage(SalesCircleDialog.class, "SaleCircleDialog.jLabel4.text")); // NOI18N
        // The panel has four rows: name with lead time and unit; description; responsible user
        // with Add and Delete; the table. Below them sits a bar with Up and Down on the left and
        // Submit and Cancel pushed right by a stretchable gap.
        GroupLayout jPanel1Layout = new GroupLayout(mainPanel);
        mainPanel.setLayout(jPanel1Layout);
        // The lead time field is fixed at 50 pixels, the responsible label at 59 and the user
        // field at 252. The gap before Add can grow, so Add and Delete stay at the right edge.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(table, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(nameLabel)
                                        .addComponent(descriptionLabel))
                                .addGap(18, 18, 18)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(nameField)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(leadTimeLabel)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(leadTimeField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(leadTimeUnitLabel))
                                        .addComponent(descriptionField)))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(responsibleLabel, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(userField, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED, 68, Short.MAX_VALUE)
                                .addComponent(addButton)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(deleteButton))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(upButton)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(downButton)
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(submitButton)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(cancelButton)))
                        .addContainerGap())
                );
        // Vertically only the table grows, starting at 284 pixels. Submit is fixed at 23 pixels
        // high beside the baseline-aligned Up, Down and Cancel.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(nameLabel)
                                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(leadTimeLabel)
                                .addComponent(leadTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                
                                .addComponent(leadTimeUnitLabel))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(descriptionLabel)
                                .addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(responsibleLabel)
                                .addComponent(userField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(addButton)
                                .addComponent(deleteButton))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(table, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(submitButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(upButton)
                                        .addComponent(downButton)
                                        .addComponent(cancelButton))))
                );

        // The content pane holds only mainPanel, stretched to fill it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // pack must run before centering, because getCenteredLocation is given the packed size.
        pack();
        // Lead time typing is filtered by the shared decimal key listener; the text is still
        // parsed as a signed int when a step is added.
        leadTimeField.addKeyListener(KeyListenerFactory.getInstance().decimalKeyListener());
        setLocation(ClientUtils.getCenteredLocation(this.getSize()));
        setResizable(false);
        // The dialog is already visible while the setup below runs.
        setVisible(true);
        // Connects messageListener to the table's popup menu, so the menu's commands reach
        // BlockMenuListener.
        ToolbarRegistry.getInstance().registerActions(644, this.table.getPopupMenu(), messageListener);
        // Action To Do During pressing Various Keyboard Buttons
        final SalesCircleDialog ref = this;

        // Ctrl+S works anywhere in the window: focus moves to the Submit button first, then submit
        // runs.
        final KeyStroke saleCircleDialogCloseKey
                = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener saleCircleDialogCloseActionHendler = arg0 -> {
            ref.submitButton.requestFocusInWindow();
            submit();
        };
        ref.submitButton.registerKeyboardAction(
                saleCircleDialogCloseActionHendler,
                saleCircleDialogCloseKey,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W asks for confirmation and closes, just like Cancel.
        final KeyStroke saleCircleDialogWButton
                = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener saleCircleDialogWButtonActionHendler = arg0 -> {
            ref.confirmClose();
        };
        ref.cancelButton.registerKeyboardAction(
                saleCircleDialogWButtonActionHendler,
                saleCircleDialogWButton,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        ColorPalette.configure(nameField, true);
        ColorPalette.configure(leadTimeField, true);
        userField.setChoiceEnabled(true);
        // Fills the lookup with user names; addButtonActionPerformed maps the chosen name back to
        // an id with findUserByName.
        userField.setItems(CrmMessageHandler.getInstance().getUserNames());
        this.addWindowListener(new DialogWindowListener(this));
    }

    /**
     * Returns the shared dialog, creating one when none exists; creating it also shows it, since
     * the constructor calls setVisible.
     */
    public static SalesCircleDialog getInstance() {
        if (instance == null) {
            instance = new SalesCircleDialog();
        }
        return instance;
    }

    /**
     * addButtonActionPerformed turns Add off after each send; this method is how it gets turned
     * back on.
     */
    public final void setAddEnabled(boolean abln) {
        addButton.setEnabled(abln);
    }

    /**
     * submit turns Submit off after sending; this method re-enables it.
     */
    public final void setSubmitEnabled(boolean abln) {
        submitButton.setEnabled(abln);
    }

    /**
     * Empties the four entry fields only; Modify mode and editingCircle are left as they are.
     */
    public final void clearFields() {
        nameField.setText("");
        descriptionField.setText("");
        leadTimeField.setText("");
        userField.setText("");

    }

    /**
     * Disposes only when MessageDialogs.confirm returns 0. Any other answer keeps the dialog open.
     */
    final void confirmClose() {
        int confirmation;
        if ((confirmation = MessageDialogs.confirm(
                this, "Do you want to Close this Dialog. ",
                "Cancel")) == 0) {
            // Clearing instance after dispose makes getInstance build a fresh dialog next time.
            dispose();
            instance = null;
        }
    }

    /**
     * Renumbers each step to its 1-based position, so moving the third row to the top makes it
     * step 1 and the old first two become 2 and 3. It then sends the whole list in one
     * UpdateRequest whose key depends on circleType, and disables Submit.
     */
    final void submit() {

        // An empty list is refused with a warning and nothing is sent, so deleting every row and
        // then submitting never reaches the server.
        if (circleSteps.size() <= 0) {
            MessageDialogs.showWarning(this,
                    "Please Add Some Steps First");
            return;
        }
        for (int i = 0; i < (circleSteps.size()); i++) {
            CircleMessage msg = circleSteps.elementAt(i);
            msg.setStepNo(i + 1);
        }

        UpdateRequest m = new UpdateRequest();
        // The request is given the same Vector the table shows, passed as a raw type.
        m.setItems((Vector) this.circleSteps);

        // circleType is compared case-sensitively here, unlike the ignore-case checks in
        // BlockMenuListener.
        if (circleType.equals("SALES_CIRCLE")) {
            m.setMsg_key("UPDATE_SALE_CYCLE_ALL");
        } else if (circleType.equals("FOLLOW_UP_CIRCLE")) {
            m.setMsg_key("UPDATE_FOLLOW_UP_CYCLE_ALL");
        }
        server.sendMessage(m);
        setSubmitEnabled(false);

    }

    /**
     * Only the serial number column is marked for a total.
     */
    public boolean showTotalForColumn(int columnIndex) {
        if (columnIndex == 0) {
            return true;
        }
        return false;
    }

    /**
     * No table cell is editable; steps are changed through the fields above the table.
     */
    public boolean isCellEditable(int i, int i1) {
        return false;
    }

    /**
     * Matches the six entries of getColumnNames and getcolumnClass.
     */
    public int getVisibleColumnCount() {
        return 6;
    }

    /**
     * The first column's class is a renderer type rather than a value type; an index above 5
     * throws ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int colIndex) {
        Class[] types;
        types = new Class[]{
                SerialNumberCellRenderer.class,
                String.class,
                String.class,
                Integer.class,
                String.class,
                Boolean.class
        };
        return types[colIndex];
    }

    public String[] getColumnNames() {
        String[] columnsName;
        columnsName = new String[]{
             "Sr No" , "Circle Name", "Desc", "Lead Time(Days)", "User Id", "No SMS"};
        return columnsName;
    }

    /**
     * Maps a row to circleSteps by index. Column 0 shows row+1, not the stored step number, so the
     * two can differ until submit; a step numbered 5 that is moved to the top already shows 1.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        CircleMessage msg = this.circleSteps.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:{
                return (rowIndex + 1);
                
            }
            case 1: {
                return msg.getName();
            }
            case 2: {
                return msg.getDescription();
            }
            case 3: {
                return msg.getLeadTime();
            }
            case 4: {
                // Shows the user's login id, looked up from the stored user id on every call.
                return CrmMessageHandler.findUserById(msg.getUserId()).getLoginId();
            }
            case 5: {
                // A rows value of 0 is the blocked state set through BlockMenuListener and shows
                // as true under No SMS; any other value shows false.
                if (msg.getRows() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // Columns outside 0 to 5 show an empty string.
        return "";
    }

    /**
     * Does nothing, since no cell is editable.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    /**
     * A double click with the first mouse button loads the selected step into the fields and
     * switches Add to Modify mode. The next Add click then updates this same object instead of
     * creating a new one.
     */
    public void tableMouseClickedAction(MouseEvent e) {

        if (e.getClickCount() == 2 && e.getButton() == 1) {
            int row = table.getTable().getSelectedRow();
            CircleMessage Msg = this.circleSteps.elementAt(row);
            this.nameField.setText(Msg.getName());
            this.descriptionField.setText(Msg.getDescription());
            this.leadTimeField.setText("" + Msg.getLeadTime());
            // The field gets the user name, not the login id shown in the table, because
            // addButtonActionPerformed looks the user up by name.
            this.userField.setText(CrmMessageHandler.findUserById(Msg.getUserId()).getUserName());
            this.addButton.setText("Modify");
            this.editingCircle = Msg;
        }
    }

    public void setTableAttributes() {       
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public String getReportTitle() {
        return "";
    }

    public void getAddBtnAction() {
       
    }

    public void refreshTable() {

    }

    // Handling Massages
    public final void handleMessage(Message msg) {
        // The list is created here when a message arrives before setCircleType has run.
        if (this.circleSteps == null) {
            this.circleSteps = new Vector();
        }

        if (msg instanceof CircleMessage) {
            CircleMessage c = (CircleMessage) msg;

            // Both add keys append the step, re-sort the list with sortStages and refresh the
            // table. A CircleMessage with any other key, including the update keys, leaves the
            // list unchanged.
            if (c.getMsg_key() != null && c.getMsg_key().equals("ADD_SALE_CYCLE")) {
                this.circleSteps.add(c);
                CrmStatusHelper.getInstance().sortStages(this.circleSteps);
                this.table.setData(circleSteps);
            } else if (c.getMsg_key() != null && c.getMsg_key().equals("ADD_FOLLOW_UP_CYCLE")) {
                this.circleSteps.add(c);
                CrmStatusHelper.getInstance().sortStages(this.circleSteps);
                table.setData(circleSteps);
            }

        } else if (msg instanceof UpdateRequest) {
            final UpdateRequest req = (UpdateRequest) msg;
            // Every step whose number equals the request's step number takes its rows value, so a
            // Block request (rows 0) makes No SMS show true. With no match nothing changes, but
            // the table is still refreshed.
            this.circleSteps.stream().filter((i) -> (req.getStepNo() == i.getStepNo())).forEachOrdered((i) -> {
                i.setRows(req.getRows());
            });
            this.table.setData(circleSteps);
        }
    }

    /**
     * Loads the cached steps for the chosen kind into a new Vector, so removing or moving rows
     * leaves the cached collection itself alone. Any value other than FOLLOW_UP_CIRCLE loads the
     * sales steps.
     */
    public final void setCircleType(String CircleType1) {
        circleType = CircleType1;
        if (CircleType1.equals("FOLLOW_UP_CIRCLE")) {
            setTitle("Follow Up Circle Dialog: www.crmsuite.example");
            circleSteps = new Vector();
            circleSteps.addAll(ClientDataCache.getInstance().getFollowUpCycles());                    
            // The table is bound to this object here; before this call it has no data source.
            table.setDataSource(this);
            CrmStatusHelper.getInstance().sortStages(this.circleSteps);
            table.setData(circleSteps);
            mainPanel.setBorder(ClientDataCache.getInstance().createTitleBorder("Follow Up Circle"));
        } else {
            setTitle("Sale Circle Dialog: www.crmsuite.example");
            circleSteps = new Vector();
            circleSteps.addAll(ClientDataCache.getInstance().getSaleCycles());            
            table.setDataSource(this);
            CrmStatusHelper.getInstance().sortStages(this.circleSteps);
            table.setData(circleSteps);
            mainPanel.setBorder(ClientDataCache.getInstance().createTitleBorder("Sale Circle Dialog"));
        }
    }

    /**
     * Name, lead time and user must all be filled in. The first empty one gets a warning and
     * focus. The lead time text is then parsed with the shared ValueFormatter.
     */
    void addButtonActionPerformed(ActionEvent evt) {
        if (nameField.getText().isEmpty()) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please enter Circle Name Frist");
            nameField.requestFocus();
            nameField.selectAll();
            return;
        }
        if (leadTimeField.getText().isEmpty()) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please enter Lead Time Frist");
            leadTimeField.requestFocus();
            leadTimeField.selectAll();
            return;
        }
        // Only the user text is trimmed before its emptiness check; name and lead time are checked
        // as typed.
        if (userField.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please enter responsible Person Frist");
            userField.textField.requestFocus();
            userField.textField.selectAll();
            return;
        }
        CircleMessage circle;
        // The mode comes from the button's text. Modify reuses editingCircle; otherwise a new step
        // gets the next free number. The message key pairs the mode with circleType, for example
        // UPDATE_SALE_CYCLE or ADD_FOLLOW_UP_CYCLE.
        if (circleType.equals("FOLLOW_UP_CIRCLE")) {
            if (addButton.getText().equals("Modify")) {
                // editingCircle is the same object held in circleSteps, so the setters below
                // change that row directly.
                circle = editingCircle;
                circle.setMsg_key("UPDATE_FOLLOW_UP_CYCLE");
            } else {
                circle = new CircleMessage();
                circle.setMsg_key("ADD_FOLLOW_UP_CYCLE");
                // A new step takes the next number after the highest one in use. submit renumbers
                // all steps anyway.
                circle.setStepNo(nextStepNo());
            }
        } else if (addButton.getText().equals("Modify")) {
            circle = editingCircle;
            circle.setMsg_key("UPDATE_SALE_CYCLE");
        } else {
            circle = new CircleMessage();
            circle.setMsg_key("ADD_SALE_CYCLE");
            circle.setStepNo(nextStepNo());
        }
        circle.setDescription(descriptionField.getText());
        circle.setName(nameField.getText());
        // Stores the lead time as an int from the shared parser.
        circle.setLeadTime(context.parseSignedInt(leadTimeField.getText()));
        // The typed name is looked up among known users, and its id is cast to int.
        circle.setUserId((int) CrmMessageHandler.findUserByName(userField.getText()).getUserId());
        // A new step is not added to the local list here; handleMessage adds it when an ADD_
        // message arrives.
        server.sendMessage(circle);
        // Add stays disabled until setAddEnabled(true) is called, and the button is returned to
        // Add mode with no step being edited.
        setAddEnabled(false);
        editingCircle = null;
        addButton.setText("Add");
    }

    /**
     * Removes the selected row from the local list only; no message is sent, so the removal
     * reaches the server only through submit. Any exception during removal shows a warning
     * instead.
     */
    void deleteButtonActionPerformed(ActionEvent evt) {
        // Acts only when the event came from this dialog's Delete button.
        if (evt.getSource() == deleteButton) {
            try {
                if (table.getSelectedIndex() != -1) {
                    if (circleSteps != null && circleSteps.size() > 0) {
                        circleSteps.remove(table.getSelectedIndex());
                    }
                    table.setData(circleSteps);
                }
            } catch (Exception ex) {
                MessageDialogs.showWarning(this, "The Delete operation cannot be performed");
            }
        }
    }

    /**
     * Moves the selected row up one place and keeps it selected. With A,B,C,D and C selected (row
     * 2), C is removed and reinserted at 1, giving A,C,B,D. Row 0 cannot move up.
     */
    void upButtonActionPerformed(ActionEvent evt) {
        if (table.getTable().getSelectedRow() > 0) {
            int newRow = table.getTable().getSelectedRow() - 1;
            // These lines read the selected row again each time, relying on it staying put until
            // setData runs.
            CircleMessage moved = circleSteps.elementAt(table.getTable().getSelectedRow());
            circleSteps.remove(table.getTable().getSelectedRow());
            circleSteps.add(table.getTable().getSelectedRow() - 1, moved);
            table.setData(circleSteps);
            // The moved row is reselected so repeated clicks keep moving it.
            ListSelectionModel selectionModel = table.getTable().getSelectionModel();
            selectionModel.clearSelection();
            selectionModel.setSelectionInterval(newRow, newRow);
        }
    }

    /**
     * Moves the selected row down one place. After removal the list is one shorter, so inserting
     * at row+1 puts the row after its old neighbour: A,B,C,D with B selected becomes A,C,B,D. The
     * last row, or no selection, does nothing.
     */
    void downButtonActionPerformed(ActionEvent evt) {
        if (table.getTable().getSelectedRow() >= 0 && table.getTable().getSelectedRow() < circleSteps.size() - 1) {
            int newRow = table.getTable().getSelectedRow() + 1;
            CircleMessage moved = circleSteps.elementAt(table.getTable().getSelectedRow());
            circleSteps.remove(table.getTable().getSelectedRow());
            circleSteps.add(table.getTable().getSelectedRow() + 1, moved);
            table.setData(circleSteps);
            ListSelectionModel selectionModel = table.getTable().getSelectionModel();
            selectionModel.clearSelection();
            selectionModel.setSelectionInterval(newRow, newRow);
        }
    }

    /**
     * Returns one more than the highest step number, or 1 for an empty list. Step numbers 1, 2 and
     * 5 give 6, so gaps are not reused.
     */
    private int nextStepNo() {
        int max = 0;
        for (CircleMessage c : circleSteps) {
            max = Math.max(max, c.getStepNo());
        }
        return max + 1;
    }

    /**
     * Takes the same path as Ctrl+S, without moving focus.
     */
    void submitButtonActionPerformed(ActionEvent evt) {
        submit();
    }

    /**
     * Takes the same confirmation path as Ctrl+W.
     */
    void cancelButtonActionPerformed(ActionEvent evt) {
        confirmClose();
    }
}
