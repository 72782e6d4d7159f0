/*
 * A Swing dialog that builds, reorders and submits a list of lab test items. In the result modes
 * it instead shows the tests of one catalog item so that results can be typed into the table. The
 * mode string picks the layout. Null or any other value gives eight read-only definition columns.
 * "TEST_RESULT" and "MODIFY_TEST_RESULT" give seven columns, where result and result remarks can
 * be edited. The dialog is its own table listener, so the DataTablePanel reads and writes every
 * cell through the column methods here, all backed by the shared testResults vector. The show and
 * load methods refill that vector from the patient cache, and submit wraps it in an
 * AppointmentQuery sent through the client session.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AddressFormatter;
import com.as.common.LabTestItem;
import com.as.common.Message;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.TestCatalogItem;
import com.as.common.utils.StringUtils;
import com.as.interfaces.UiFiles.LabTestListener;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

/**
 * One dialog object is kept in the static field and handed out by getInstance. The private
 * constructor means that is the only way to obtain it from outside.
 */
public class LabTestDialog extends javax.swing.JDialog implements LabTestListener {

    /**
     * Client session used both to resolve the lookup selection to a catalog item and to send the
     * finished query.
     */
    final ClientSession app;
    private final ValueFormatter conversions;
    /**
     * Set by the first getInstance call. Nothing in this class resets it, so later calls get the
     * same object even after dispose.
     */
    static LabTestDialog instance;
    /**
     * Rows shown in the table, in display order. The panel, the column methods and submit all work
     * on this one Vector object, which is why the show methods clear and refill it rather than
     * replacing it once it exists.
     */
    Vector<LabTestItem> testResults;
    /**
     * Null selects the definition layout. "TEST_RESULT" and "MODIFY_TEST_RESULT" select the result
     * layout. "modify_LAB_TEST" keeps the definition layout but makes submit send a modify
     * request. All checks are case-sensitive equals calls.
     */
    private String mode;
    /**
     * Set only by loadModifyRequest. submit sends it as the query id when the mode is
     * "MODIFY_TEST_RESULT".
     */
    private Long resultId;
    /**
     * Set by showResult and showResultForEdit. In the result modes submit falls back to the first
     * row when it is null, and it supplies the request id, party id or item id sent with the
     * query.
     */
    private LabTestItem currentResult;

    /**
     * Rebuilt by showResult from the item's display name and used as the form panel's border text.
     */
    private String title = "Lab Test Results";

    /**
     * The mode argument takes effect only when the dialog is first created. Later calls return the
     * existing dialog unchanged, and showResultForEdit is the only method here that changes mode
     * afterwards.
     */
    public static LabTestDialog getInstance(String mode) {
        if (instance == null) {
            instance = new LabTestDialog(mode);
        }
        return instance;
    }

    /**
     * Builds the widgets, caps both range fields at 100 characters, and registers the dialog as
     * the table listener. With a null mode it binds the empty row vector to the table at once.
     * With any other mode the table stays unbound until a show or load method fills it.
     */
    private LabTestDialog(String mode) {
        super(ClientDataCache.getInstance().getFrame());
        app = ClientSession.getInstance();
        conversions = ClientDataCache.getInstance().getMenuState();

        this.setTitle("Lab Test Dialog: www.ledgerbox.example");
        // Must run before any widget field is touched, because the fields stay null until
        // initComponents assigns them.
        initComponents();
        this.minRangeField.setMaxLength(100);
        maxRangeField.setMaxLength(100);

        testResults = new Vector<>();
        // The listener is set before any setData call, so the panel asks this dialog for column
        // count, names and values from the first render.
        this.tablePanel.setListener(this);
        this.mode = mode;
        // Only the definition mode gets an empty table here. The result modes rely on showResult,
        // showResultForEdit or loadModifyRequest to bind rows.
        if (this.mode == null) {
            this.tablePanel.setData(testResults);
        }
        this.testSelector.setItems(CompletionUiManager.getInstance().getItems(0l, false));
        this.setLocation(ClientUtils.centerLocation(getSize()));
        // The dialog is made visible before the window listener below is attached.
        setVisible(true);

        DialogWindowListener dialogWindowListener = new DialogWindowListener(this);
        addWindowListener(dialogWindowListener);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        formPanel = new javax.swing.JPanel();
        itemLabel = new javax.swing.JLabel();
        testSelector = new com.as.client.asui.common.LookupField();
        minRangeField = new com.as.interfaces.UiFiles.PlaceholderField();
        testNameField = new com.as.interfaces.UiFiles.PlaceholderField();
        maxRangeField = new com.as.interfaces.UiFiles.PlaceholderField();
        unitField = new com.as.interfaces.UiFiles.PlaceholderField();
        minRemarksField = new com.as.interfaces.UiFiles.PlaceholderField();
        maxRemarksField = new com.as.interfaces.UiFiles.PlaceholderField();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        tablePanel = new com.as.client.asui.common.DataTablePanel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        upButton = new javax.swing.JButton();
        downButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(0, 0, 153))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(itemLabel, org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.jLabel1.text")); // NOI18N

        testSelector.addSelectionListener(new TestSelectionListener(LabTestDialog.this));

        minRangeField.setPlaceholder(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtMinRange.placeHolder")); // NOI18N
        minRangeField.setValue(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtMinRange.text")); // NOI18N

        testNameField.setPlaceholder(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtTestName.placeHolder")); // NOI18N
        testNameField.setValue(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtTestName.text")); // NOI18N

        maxRangeField.setPlaceholder(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtMaxRange.placeHolder")); // NOI18N
        maxRangeField.setValue(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtMaxRange.text")); // NOI18N

        unitField.setPlaceholder(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtUnit.placeHolder")); // NOI18N
        unitField.setValue(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtUnit.text")); // NOI18N

        minRemarksField.setPlaceholder(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtMinRemarks.placeHolder")); // NOI18N
        minRemarksField.setValue(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtMinRemarks.text")); // NOI18N

        maxRemarksField.setPlaceholder(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtMaxRemarks.placeHolder")); // NOI18N
        maxRemarksField.setValue(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtMaxRemarks.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(addButton, org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.btnAdd.text")); // NOI18N
        addButton.addActionListener(new AddItemAction(LabTestDialog.this));

        org.openide.awt.Mnemonics.setLocalizedText(deleteButton, org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new DeleteItemAction(LabTestDialog.this));

        org.openide.awt.Mnemonics.setLocalizedText(submitButton, org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitAction(LabTestDialog.this));

        org.openide.awt.Mnemonics.setLocalizedText(cancelButton, org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelAction(LabTestDialog.this));

        org.openide.awt.Mnemonics.setLocalizedText(upButton, org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.btnUp.text")); // NOI18N
        upButton.addActionListener(new MoveUpAction(LabTestDialog.this));

        org.openide.awt.Mnemonics.setLocalizedText(downButton, org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.btnDown.text")); // NOI18N
        downButton.addActionListener(new MoveDownAction(LabTestDialog.this));

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(itemLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(testSelector, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(23, 23, 23))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addComponent(testNameField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(minRangeField, javax.swing.GroupLayout.PREFERRED_SIZE, 103, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(minRemarksField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(maxRangeField, javax.swing.GroupLayout.PREFERRED_SIZE, 103, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(maxRemarksField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(unitField, javax.swing.GroupLayout.PREFERRED_SIZE, 183, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 225, Short.MAX_VALUE)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(24, 24, 24))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addComponent(upButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(downButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addGap(9, 9, 9)
                        .addComponent(cancelButton)
                        .addContainerGap()))));
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(testSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemLabel))
                .addGap(4, 4, 4)
                .addComponent(testNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(minRangeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(minRemarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(maxRangeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxRemarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(addButton)
                    .addComponent(deleteButton)
                    .addComponent(unitField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 206, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton)
                    .addComponent(upButton)
                    .addComponent(downButton))
                .addGap(5, 5, 5)));

        minRangeField.getAccessibleContext().setAccessibleName(org.openide.util.NbBundle.getMessage(LabTestDialog.class, "LabTestCreationDialog.txtMinRange.AccessibleContext.accessibleName")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        pack();

        // Ctrl+S anywhere in the focused window moves focus to the submit button first and then
        // runs the same submit as clicking it.
        KeyStroke sub = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK);
        ActionListener submit = (ActionEvent ae) -> {
            submitButton.requestFocusInWindow();
            submit();
        };
        submitButton.registerKeyboardAction(submit, sub, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W anywhere in the focused window runs closeDialog, including its confirmation
        // prompt.
        KeyStroke cancel = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK);
        ActionListener cancl = (ActionEvent ae) -> {
            closeDialog();
        };
        cancelButton.registerKeyboardAction(cancl, cancel, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empties the six text entry fields. The lookup selector is left alone, so the next add reuses
     * the same catalog item unless another is picked.
     */
    final void clearFields() {
        this.testNameField.setValue("");
        this.minRangeField.setValue("");
        this.minRemarksField.setValue("");
        this.maxRangeField.setValue("");
        this.maxRemarksField.setValue("");
        this.unitField.setValue("");
    }

    /**
     * Re-enables submit whether or not the user confirms. A confirm result of 0 disposes the
     * window and empties the fields, and any other answer keeps it open. The row vector and the
     * static instance survive dispose.
     */
    final void closeDialog() {
        setSubmitEnabled(true);
        int confirm = MessageDialogs.confirm(null, "Do you want to close this Dialog ", "cancel");
        if (confirm == 0) {
            this.dispose();
            clearFields();
        }
    }

    /**
     * The result modes send "ADD_LAB_TEST_RESULT". The query id is resultId for
     * "MODIFY_TEST_RESULT" and the current item's request id otherwise, so "MODIFY_TEST_RESULT"
     * expects loadModifyRequest to have run. Every other mode sends "ADD_LAB_TEST" after numbering
     * the rows. "modify_LAB_TEST" also sends the current item's id and the modify flag, and
     * expects showResult or showResultForEdit to have set currentResult. After sending, the submit
     * button stays disabled until closeDialog enables it again. An empty row list only shows a
     * message.
     */
    final void submit() {
        if (mode != null && (mode.equals("TEST_RESULT") || mode.equals("MODIFY_TEST_RESULT"))) {
            if (!this.testResults.isEmpty()) {
                // With no item chosen through a show method, the first row supplies the request
                // and party ids.
                if (currentResult == null) {
                    currentResult = testResults.firstElement();
                }
                AppointmentQuery query = new AppointmentQuery();
                query.setCommand("ADD_LAB_TEST_RESULT");
                query.setItems(testResults);
                if (mode.equals("MODIFY_TEST_RESULT")) {
                    query.setId(resultId.longValue());
                } else {
                    query.setId(currentResult.getRequestId());
                }
                query.setPartyId(currentResult.getPartyId());

                app.sendRequest(query);
                setSubmitEnabled(false);
            } else {
                MessageDialogs.showMessage(null, "No data to Proceed.");
            }
        } else {

            if (!this.testResults.isEmpty()) {
                // Sort order is the row's current position, so the up and down buttons decide it.
                // For example, rows [A, B, C] are sent with orders 0, 1 and 2.
                for (int i = 0; i < testResults.size(); i++) {
                    LabTestItem item = testResults.get(i);
                    item.setSortOrder(i);
                }
                AppointmentQuery query = new AppointmentQuery();
                query.setCommand("ADD_LAB_TEST");
                query.setItems(testResults);
                if (mode != null && mode.equals("modify_LAB_TEST")) {
                    query.setId(currentResult.getItemId());
                    query.setModifyRequest(true);
                }
                app.sendRequest(query);
                setSubmitEnabled(false);
            } else {
                MessageDialogs.showMessage(null, "No data to Proceed.");
            }
        }
    }

    private void setSubmitEnabled(boolean bool) {
        this.submitButton.setEnabled(bool);

    }

    /**
     * Resolves the lookup's selected text to a catalog item and stops with a message if none
     * matches. A non-empty test name is also required. Both ranges go through
     * ValueFormatter.toBigDecimal, while remarks and unit are kept as typed. The new row is
     * appended at the end, the table is rebound, and the fields are emptied for the next entry.
     */
    void addButtonActionPerformed(ActionEvent evt) {
        TestCatalogItem testItem = app.findTestItem(testSelector.getSelectedValue());
        if (testItem == null) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please Select valid Item");
            testSelector.inputField.requestFocus();
            return;
        }
        if (testNameField.getValue() != null && !testNameField.getValue().isEmpty()) {
            LabTestItem item = new LabTestItem();
            item.setItemId(testItem.getId());
            item.setTestName(testNameField.getValue());
            item.setMinRange(ValueFormatter.toBigDecimal(minRangeField.getValue()));
            item.setMaxRange(ValueFormatter.toBigDecimal(maxRangeField.getValue()));
            item.setMinRemarks(minRemarksField.getValue());
            item.setMaxRemarks(maxRemarksField.getValue());
            item.setUnit(unitField.getValue());
            testResults.add(item);
            tablePanel.setData(testResults);
            clearFields();
            return;
        }
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Test Name Cannot be left Empty");
        testNameField.requestFocus();
    }

    /**
     * Acts only when the event comes from the delete button itself. It removes the vector element
     * at the table's selected index, which assumes table rows and vector positions line up one to
     * one. Any exception from the removal ends in a message instead of a change.
     */
    void deleteButtonActionPerformed(ActionEvent evt) {
        if (evt.getSource() == deleteButton) {
            try {
                if (tablePanel.getSelectedIndex() != -1) {
                    if (testResults != null && testResults.size() > 0) {
                        testResults.remove(tablePanel.getSelectedIndex());
                    }
                    // Rebinding after removal renumbers the serial column, because column 0 is
                    // computed from the row index.
                    tablePanel.setData(testResults);
                }
            } catch (Exception e) {
                MessageDialogs.showMessage(this, "The Delete operation cannot be performed");
            }
        }
    }

    void submitButtonActionPerformed(ActionEvent evt) {
        submit();
    }

    void cancelButtonActionPerformed(ActionEvent evt) {
        closeDialog();
    }

    /**
     * Swaps the selected row with the one above it. getSelectedRow still returns the old index
     * after the vector removal, because the table is not rebound until setData. For example,
     * selecting row 2 in [A, B, C] gives [A, C, B], and the selection is restored to row 1. Row 0
     * and no selection do nothing.
     */
    void upButtonActionPerformed(ActionEvent evt) {
        try {
            if (tablePanel.getTable().getSelectedRow() > 0) {
                int i = tablePanel.getTable().getSelectedRow() - 1;
                LabTestItem item = testResults.elementAt(tablePanel.getTable().getSelectedRow());
                testResults.remove(tablePanel.getTable().getSelectedRow());
                testResults.add(tablePanel.getTable().getSelectedRow() - 1, item);
                tablePanel.setData(testResults);
                ListSelectionModel selectionModel = tablePanel.getTable().getSelectionModel();
                selectionModel.clearSelection();
                // Selection is set again after setData so that repeated clicks keep moving the
                // same row.
                selectionModel.setSelectionInterval(i, i);
            }
        } catch (Exception e) {
            // the row stays where it is
        }
    }

    /**
     * Swaps the selected row with the one below it. Only rows from 0 to size minus 2 qualify, so
     * the last row and no selection do nothing. For example, selecting row 0 in [A, B, C] gives
     * [B, A, C] with row 1 selected. Any exception leaves the order as it was.
     */
    void downButtonActionPerformed(ActionEvent evt) {
        try {
            if (tablePanel.getTable().getSelectedRow() >= 0
                    && tablePanel.getTable().getSelectedRow() < testResults.size() - 1) {
                int i = tablePanel.getTable().getSelectedRow() + 1;
                LabTestItem item = testResults.elementAt(tablePanel.getTable().getSelectedRow());
                testResults.remove(tablePanel.getTable().getSelectedRow());
                testResults.add(tablePanel.getTable().getSelectedRow() + 1, item);
                tablePanel.setData(testResults);
                ListSelectionModel selectionModel = tablePanel.getTable().getSelectionModel();
                selectionModel.clearSelection();
                selectionModel.setSelectionInterval(i, i);
            }
        } catch (Exception e) {
            // the row stays where it is
        }
    }

    /**
     * Returns true only for column 0, the serial number column.
     */
    @Override
    public boolean showTotalForColumn(int i1) {
        if (i1 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * In the result modes only column 1 (Result) and column 2 (Result Remarks) accept edits. Every
     * cell is read-only in the other modes.
     */
    @Override
    public boolean isCellEditable(int i, int i1) {
        if (mode != null && (mode.equals("TEST_RESULT") || mode.equals("MODIFY_TEST_RESULT"))) {
            if (i1 == 1 || i1 == 2) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * These counts must match the lengths of the arrays in getcolumnClass and getColumnNames: 7 in
     * the result modes and 8 otherwise.
     */
    @Override
    public int getVisibleColumnCount() {
        if (mode != null && (mode.equals("TEST_RESULT") || mode.equals("MODIFY_TEST_RESULT"))) {
            return 7;
        }
        return 8;
    }

    /**
     * Column 0 uses SerialNumberCellRenderer as its class, and the range columns are BigDecimal.
     * An index at or beyond the visible column count throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Class getcolumnClass(int i) {
        Class[] types;
        if (mode != null && (mode.equals("TEST_RESULT") || mode.equals("MODIFY_TEST_RESULT"))) {
            types = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class};
            return types[i];
        }
        types = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class};
        return types[i];
    }

    @Override
    public String[] getColumnNames() {
        String[] columnNames;
        if (mode != null && (mode.equals("TEST_RESULT") || mode.equals("MODIFY_TEST_RESULT"))) {
            columnNames = new String[]{"Sr No.", "Result", "Result Remarks", "Test Name", "Min", "Max", "Unit"};
            return columnNames;
        }
        columnNames = new String[]{"Sr No.", "Item", "Test Name", "Min", "Max", "Min Remarks", "Max Remarks", "Unit"};
        return columnNames;
    }

    /**
     * Column 0 is computed rather than stored, so row index 0 shows 1. The other columns read the
     * LabTestItem at the same vector position, in the order given by getColumnNames for the active
     * mode. Unknown columns show an empty string.
     */
    @Override
    public Object getValueAt(int i, int i1) {
        if (mode != null && (mode.equals("TEST_RESULT") || mode.equals("MODIFY_TEST_RESULT"))) {
            LabTestItem fetchLabTestItem = testResults.elementAt(i);
            switch (i1) {
                case 0:
                    return i + 1;
                case 1:
                    return fetchLabTestItem.getResult();
                case 2:
                    return fetchLabTestItem.getResultRemarks();
                case 3:
                    return fetchLabTestItem.getTestName();
                case 4:
                    return fetchLabTestItem.getMinRange();
                case 5:
                    return fetchLabTestItem.getMaxRange();
                case 6:
                    return fetchLabTestItem.getUnit();
                default:
                    return "";
            }

        } else {
            LabTestItem fetchLabTestItem = testResults.elementAt(i);
            switch (i1) {
                case 0:
                    return i + 1;
                case 1:
                    // The item column resolves the name through the menu state using the item id
                    // and two zero arguments. An id of 0 or less shows an empty string.
                    if (fetchLabTestItem.getItemId() > 0) {
                        return ClientDataCache.getInstance().getMenuState().getItemName(fetchLabTestItem.getItemId(), 0l, 0l);
                    } else {
                        return "";
                    }
                case 2:
                    return fetchLabTestItem.getTestName();
                case 3:
                    return fetchLabTestItem.getMinRange();
                case 4:
                    return fetchLabTestItem.getMaxRange();
                case 5:
                    return fetchLabTestItem.getMinRemarks();
                case 6:
                    return fetchLabTestItem.getMaxRemarks();
                case 7:
                    return fetchLabTestItem.getUnit();
                default:
                    return "";
            }
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent me) {

    }

    @Override
    public void setTableAttributes() {

    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    /**
     * Writes back only the two editable result columns, using toString on the edited value. Null
     * values, other columns and the definition modes leave the row unchanged.
     */
    @Override
    public void setValueAt(Object o, int i, int i1) {
        if (mode != null && (mode.equals("TEST_RESULT") || mode.equals("MODIFY_TEST_RESULT"))) {
            if (i1 == 1) {
                if (o != null) {
                    LabTestItem item = testResults.elementAt(i);
                    item.setResult(o.toString());
                }
            } else if (i1 == 2) {
                if (o != null) {
                    LabTestItem item = testResults.elementAt(i);
                    item.setResultRemarks(o.toString());
                }
            }
        }
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void getAddBtnAction() {

    }

    /**
     * Switches the dialog to a view-only result layout by hiding all entry widgets, leaving just
     * the table and the bottom buttons. The border title is built from the item's display name
     * through AddressFormatter. When the item id is positive, the rows become every cached lab
     * test with that item id. Otherwise the table keeps its previous rows. The mode field is not
     * changed here.
     */
    public final void showResult(LabTestItem fetchLabTestItem) {
        this.currentResult = fetchLabTestItem;
        this.maxRangeField.setVisible(false);
        this.minRangeField.setVisible(false);
        this.maxRemarksField.setVisible(false);
        this.minRemarksField.setVisible(false);
        this.unitField.setVisible(false);
        this.testNameField.setVisible(false);
        testSelector.setVisible(false);
        addButton.setVisible(false);
        deleteButton.setVisible(false);
        itemLabel.setVisible(false);
        this.title="Lab Test Result  "+AddressFormatter.getInstance().formatValue(fetchLabTestItem.getDisplayName(),null);
        formPanel.setBorder(ClientDataCache.getInstance().titledBorder(title));
        this.setTitle("Lab Test Result Dialog : www.ledgerbox.example");
        if (fetchLabTestItem.getItemId() > 0l) {
            Vector repositoryLabTest = PatientCache.getInstance().getLabTests();
            Vector<LabTestItem> transform = ClientUtils.convertVector(repositoryLabTest);
            // Keeps cached lab tests whose item id equals the chosen item's. For example, item 5
            // keeps only entries whose getItemId returns 5.
            List collect = transform.stream().filter(item -> {
                if (item.getItemId() == fetchLabTestItem.getItemId()) {
                    return true;
                }
                return false;
            }).collect(Collectors.toList());
            // Reusing the existing vector keeps the same object that the panel and later submits
            // refer to.
            if (testResults == null) {
                testResults = new Vector<>();
            } else {
                testResults.clear();
            }
            testResults.addAll(collect);
            this.tablePanel.setData(testResults);
        }
    }

    /**
     * Prepares editing of one item's tests under the given mode and relabels submit as Modify. If
     * the catalog map knows the item, the selector shows its name and is locked. Unlike
     * showResult, the entry fields stay visible. Rows are loaded from the patient cache exactly as
     * in showResult.
     */
    public final void showResultForEdit(LabTestItem item, String mode) {
        this.currentResult = item;
        this.mode = mode;
        this.submitButton.setText("Modify");
        this.setTitle("Lab Test Result Dialog: www.ledgerbox.example");
        TestCatalogItem fetchTestItem;
        if ((fetchTestItem = ClientDataCache.getInstance().getTestItemMap().get(item.getItemId())) != null) {
            testSelector.setSelectedValue(fetchTestItem.getName());
            testSelector.setSelectable(false);
        }
        if (item.getItemId() > 0l) {
            Vector repositoryLabTest = PatientCache.getInstance().getLabTests();
            Vector<LabTestItem> transform = ClientUtils.convertVector(repositoryLabTest);
            List collect = transform.stream().filter(i -> {
                if (i.getItemId() == item.getItemId()) {
                    return true;
                }
                return false;
            }).collect(Collectors.toList());
            if (testResults == null) {
                testResults = new Vector<>();
            } else {
                testResults.clear();
            }
            testResults.addAll(collect);
            this.tablePanel.setData(testResults);
        }
    }

    /**
     * Rebuilds a saved result for modification. It hides the entry widgets and relabels submit,
     * then, when the query's item id is positive, stores the result id for submit. It next loads
     * the cached tests for that item and copies onto each row the result text and min remarks of
     * every query item with the same test name. With zero or negative item id, only the widgets
     * change.
     */
    public final void loadModifyRequest(AppointmentQuery get) {
        this.maxRangeField.setVisible(false);
        this.minRangeField.setVisible(false);
        this.maxRemarksField.setVisible(false);
        this.minRemarksField.setVisible(false);
        this.unitField.setVisible(false);
        this.testNameField.setVisible(false);
        testSelector.setVisible(false);
        addButton.setVisible(false);
        deleteButton.setVisible(false);
        itemLabel.setVisible(false);
        this.setTitle("Lab Test Result Dialog: www.ledgerbox.example");
        this.submitButton.setText("Modify");
        if (get.getItemId() > 0l) {
            resultId = get.getResultId();
            Vector repositoryLabTest = PatientCache.getInstance().getLabTests();
            Vector<LabTestItem> transform = ClientUtils.convertVector(repositoryLabTest);
            List collect = transform.stream().filter(item -> {
                if (item.getItemId() == get.getItemId()) {
                    return true;
                }
                return false;
            }).collect(Collectors.toList());
            if (testResults == null) {
                testResults = new Vector<>();
            } else {
                testResults.clear();
            }
            testResults.addAll(collect);
            Vector existing = get.getItems();
            for (LabTestItem fetchLabTestItem : testResults) {
                for (LabTestItem created : (Vector<LabTestItem>) existing) {
                    // Matching is by test name alone. If the query holds two items with the same
                    // name, the later one's values overwrite the earlier.
                    if (StringUtils.equalsAny(fetchLabTestItem.getTestName(), new String[]{created.getTestName()})) {
                        fetchLabTestItem.setResult(created.getResultText());
                        fetchLabTestItem.setResultRemarks(created.getMinRemarks());
                    }
                }
            }
            this.tablePanel.setData(testResults);
        }
    }

    /** The result chosen to be copied (RESULT_COPY_TO); its remarks are applied once the target is shown by setMessage. */
    private Message copiedResult;

    /**
     * Only stores the source. Nothing is applied until setMessage shows the target.
     */
    public final void setResult(com.as.common.RecordEntry result) {
        this.copiedResult = result;
    }

    /** Shows the target lab test's results and fills them from the copied result, when one was chosen. */
    public final void setMessage(Message target) {
        // The target must be a LabTestItem, because showResult is called through a cast that
        // throws ClassCastException otherwise.
        showResult((LabTestItem) target);
        if (copiedResult != null) {
            applyResultRemarks(copiedResult);
            // Cleared after use, so a chosen copy is applied to one target only.
            copiedResult = null;
        }
    }

    /**
     * Fills the results from "testName:result" pairs separated by commas.
     */
    public final void applyResultRemarks(Message obj) {
        LabTestItem view = (LabTestItem) obj;
        // For example, "Hb:13.5,WBC:7000" becomes {Hb=13.5, WBC=7000}. Pieces without a colon are
        // dropped, text after a second colon is ignored ("a:b:c" gives a=b), and a repeated name
        // keeps its last value. No trimming is done, so " WBC" with a leading space does not match
        // "WBC".
        String[] split = view.getResultText().split(",");
        Map<String, String> collect = Arrays.stream(split)
                .map(v -> v.split(":"))
                .filter(file -> file.length > 1)
                .collect(Collectors.toMap(file -> file[0], file -> file[1], (a, b) -> b));
        // Only rows whose test name is a key get a new result. Other rows keep what they had.
        testResults.stream().filter(v -> {
            if (collect.get(v.getTestName()) != null) {
                return true;
            } else {
                return false;
            }
        }).forEachOrdered(v -> {
            v.setResult(collect.get(v.getTestName()));
        });
        // refresh rather than setData, since the vector itself is unchanged and only row contents
        // were updated.
        this.tablePanel.refresh();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.JButton cancelButton;
    javax.swing.JButton deleteButton;
    private javax.swing.JButton downButton;
    private javax.swing.JPanel formPanel;
    private javax.swing.JLabel itemLabel;
    com.as.interfaces.UiFiles.PlaceholderField maxRangeField;
    com.as.interfaces.UiFiles.PlaceholderField maxRemarksField;
    com.as.interfaces.UiFiles.PlaceholderField minRangeField;
    com.as.interfaces.UiFiles.PlaceholderField minRemarksField;
    private javax.swing.JButton submitButton;
    private javax.swing.JButton upButton;
    com.as.interfaces.UiFiles.PlaceholderField testNameField;
    /**
     * Displays testResults through this dialog's listener methods. Its selected index is used
     * directly as a vector index by delete, up and down.
     */
    DataTablePanel tablePanel;
    /**
     * Its selected text is what addButtonActionPerformed resolves to a catalog item.
     */
    LookupField testSelector;
    com.as.interfaces.UiFiles.PlaceholderField unitField;
    // End of variables declaration//GEN-END:variables
}
