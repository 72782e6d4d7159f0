/*
 * Collects scheme budget rows in a form and sends them to the server as one request. getInstance
 * keeps a single dialog. Its constructor builds the widgets, fills the lookup fields from
 * CompletionUiManager, and registers the dialog with the message handler under "BudgetInfo" and
 * with ClientDataCache under "Fund_Ledger". The Add and Delete listeners edit the shared
 * budgetRows vector, and the dialog, acting as the table's data source, renders each
 * SchemeBudgetMessage through getValueAt. submitScheme stamps the chosen scheme on every row and
 * sends the whole vector; closing through either confirmClose or the window clears the singleton.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.messages.ContactMessage;
import com.as.common.messages.RequestMessage;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.common.messages.fund.SchemeBudgetMessage;
import com.as.common.messages.SchemeMessage;
import com.as.interfaces.ContactListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.client.asui.common.FieldValidator;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

public class SchemeBudgetAllocationDialog2 extends JDialog implements ReportTableModel, LedgerListener, ContactListener {

    /**
     * Supplied on first construction. It is used to register for "BudgetInfo" messages, to send
     * the create request, and to resolve project and department names and ids in both directions.
     */
    FundMessageHandler controller = null;
    /**
     * The one live dialog, or null. confirmClose and BudgetDialogWindowListener.windowClosed reset
     * it so getInstance can build a new one.
     */
    public static SchemeBudgetAllocationDialog2 instance;
    ValueFormatter amountParser;
    private String schemeName = null;
    /**
     * Rows added so far, each a SchemeBudgetMessage, since getValueAt casts to it. This one vector
     * is shared by the table, the Add and Delete listeners, and submitScheme, which sends it as
     * the request data.
     */
    Vector budgetRows = null;
    /**
     * The lookup and text fields below are package-private because AddButtonListener,
     * DeleteButtonListener and the focus listeners read or change them directly.
     */
    LookupField departmentField;
    LookupField expenseTypeField;
    LookupField schemeField;
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton submitButton;
    LookupField accountField;
    LookupField authorityField;
    private JLabel accountLabel;
    private JLabel departmentLabel;
    private JLabel expenseTypeLabel;
    private JLabel authorityLabel;
    private JLabel schemeLabel;
    private JLabel budgetLabel;
    private JLabel sanctionLabel;
    private JLabel grantLabel;
    private JPanel formPanel;
    /**
     * Displays budgetRows and pulls its cell values from this dialog, which the constructor sets
     * as its data source.
     */
    DataTablePanel table;
    /**
     * The three amount fields are parsed with ValueFormatter.parseAmount on Add and reset to
     * "0.00" by clearForm.
     */
    JTextField budgetField;
    JTextField grantReceivedField;
    JTextField sanctionAmountField;

    /**
     * Creates the scheme budget allocation dialog.
     */
    private SchemeBudgetAllocationDialog2(FundMessageHandler messageHandler) {
        // The application frame from ClientDataCache becomes the dialog's owner.
        super(ClientDataCache.getInstance().getFrame());
        controller = messageHandler;
        amountParser = ClientDataCache.getInstance().getAmountParser();
        // Every component field is null until initComponents runs, so it must come before any of
        // the wiring below.
        initComponents();
        table.setDataSource(this);
        // Ctrl+W closes the form, Ctrl+S submits it
        KeyStroke closeKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener closeAction = event -> confirmClose();
        // WHEN_IN_FOCUSED_WINDOW makes the shortcut fire while any component of this dialog has
        // focus, not only the button it is registered on.
        cancelButton.registerKeyboardAction(closeAction, closeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke submitKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Ctrl+S calls submitScheme directly rather than going through the button's own listener.
        ActionListener submitAction = event -> submitScheme();
        submitButton.registerKeyboardAction(submitAction, submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        if (this.budgetRows == null) {
            this.budgetRows = new Vector();
        }
        // The table and both button listeners then work on this same vector, so each later add or
        // delete ends with setRows to redraw.
        table.setRows(budgetRows);
        setTitle("Scheme Budget Allocation Dialog");        
        accountField.setItems(CompletionUiManager.getInstance().getLongList(0));
        // The add options on the five lookup fields are set only when the access level string
        // equals "A".
        if (ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            accountField.setAddOption(1);
            schemeField.setAddOption(53);
            expenseTypeField.setAddOption(54);
            departmentField.setAddOption(52);
            authorityField.setAddOption(56);
        }
        // Items for the other four lookups come from CompletionUiManager;
        // ContactCreatedSuccessfully reloads these same four lists later.
        schemeField.setItems(CompletionUiManager.getInstance().getSettingsList());
        expenseTypeField.setItems(CompletionUiManager.getInstance().getRequestList());
        departmentField.setItems(CompletionUiManager.getInstance().getDepartmentList());
        authorityField.setItems(CompletionUiManager.getInstance().getPersonnelList());

        // Both registrations are removed under the same keys by
        // BudgetDialogWindowListener.windowClosed, which runs once the dialog is disposed.
        controller.addListener("BudgetInfo", this);
        ClientDataCache.getInstance().registerListener("Fund_Ledger", this);
        this.addWindowListener(new BudgetDialogWindowListener(this, controller));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        formPanel = new JPanel();
        accountLabel = new JLabel();
        schemeLabel = new JLabel();
        budgetField = new JTextField();
        budgetLabel = new JLabel();
        departmentField = new LookupField();
        departmentLabel = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        accountField = new LookupField();
        schemeField = new LookupField();
        expenseTypeField = new LookupField();
        expenseTypeLabel = new JLabel();
        authorityLabel = new JLabel();
        authorityField = new LookupField();
        grantLabel = new JLabel();
        sanctionLabel = new JLabel();
        grantReceivedField = new JTextField();
        sanctionAmountField = new JTextField();
        table = new DataTablePanel();
        addButton = new JButton();
        deleteButton = new JButton();

        // Closing from the title bar disposes the dialog without the confirmation in confirmClose.
        // Disposal fires windowClosed, which unregisters the listeners and clears the singleton.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Label, button and border texts come from the class's resource bundle by key, and
        // Mnemonics.setLocalizedText takes the mnemonics from those strings.
        formPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N

        Mnemonics.setLocalizedText(accountLabel, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.jLabel1.text")); // NOI18N

        Mnemonics.setLocalizedText(schemeLabel, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.jLabel2.text")); // NOI18N

        budgetField.setHorizontalAlignment(SwingConstants.RIGHT);
        // The initial amount text also comes from the bundle; after each Add, clearForm replaces
        // it with "0.00".
        budgetField.setText(NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.txtBudget.text")); // NOI18N
        budgetField.addFocusListener(new BudgetFocusListener(this));

        Mnemonics.setLocalizedText(budgetLabel, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.jLabel3.text")); // NOI18N

        // The department selection listener performs no action.
        departmentField.addSelectionListener(new EmptyActionListener(this));

        Mnemonics.setLocalizedText(departmentLabel, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.jLabel10.text")); // NOI18N

        Mnemonics.setLocalizedText(submitButton, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new BoFirstActionRelay(this));

        Mnemonics.setLocalizedText(cancelButton, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new BoSecondActionRelay(this));

        accountField.addSelectionListener(new BoIdleActionListener(this));

        schemeField.addSelectionListener(new BoPassiveActionListener(this));

        expenseTypeField.addSelectionListener(new BoBlankActionListener(this));

        Mnemonics.setLocalizedText(expenseTypeLabel, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.jLabel11.text")); // NOI18N

        Mnemonics.setLocalizedText(authorityLabel, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.jLabel12.text")); // NOI18N

        authorityField.addSelectionListener(new BoEmptyActionListener(this));

        Mnemonics.setLocalizedText(grantLabel, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.jLabel5.text")); // NOI18N

        Mnemonics.setLocalizedText(sanctionLabel, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.jLabel4.text")); // NOI18N

        grantReceivedField.setHorizontalAlignment(SwingConstants.RIGHT);
        grantReceivedField.setText(NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.txtGrantReceived.text")); // NOI18N
        grantReceivedField.addFocusListener(new GrantReceivedFocusListener2(this));

        sanctionAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        sanctionAmountField.setText(NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.txtSanctionAmt.text")); // NOI18N
        sanctionAmountField.addFocusListener(new SanctionAmountFocusListener2(this));

        Mnemonics.setLocalizedText(addButton, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.btnAdd.text")); // NOI18N
        // Add validates the form and appends a row, and Delete removes the selected row. Both act
        // on budgetRows and redraw the table.
        addButton.addActionListener(new AddButtonListener(this));

        Mnemonics.setLocalizedText(deleteButton, NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.btnDelete.text")); // NOI18N
        deleteButton.setToolTipText(NbBundle.getMessage(SchemeBudgetAllocationDialog2.class, "SchemeBudgetAllocationDialogMultiple.btnDelete.toolTipText")); // NOI18N
        deleteButton.addActionListener(new DeleteButtonListener(this));

        // In these groups -2 and -1 are GroupLayout.PREFERRED_SIZE and GroupLayout.DEFAULT_SIZE,
        // so a triple such as (-2, 374, -2) fixes a component at 374 pixels.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // Horizontally the form has the scheme row, then account with expense type, then
        // department and budget columns with authority, sanction and grant beside them. The table
        // spans the full width, and the Add/Delete and Submit/Cancel pairs sit at the right.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(schemeLabel)
                                .addGap(27, 27, 27)
                                .addComponent(schemeField, -2, 374, -2))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(accountLabel)
                                .addGap(23, 23, 23)
                                .addComponent(accountField, -2, 229, -2)
                                .addGap(18, 18, 18)
                                .addComponent(expenseTypeLabel)
                                .addGap(23, 23, 23)
                                .addComponent(expenseTypeField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(departmentLabel)
                                    .addComponent(budgetLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(formPanelLayout.createSequentialGroup()
                                        .addComponent(departmentField, -2, 227, -2)
                                        .addGap(18, 18, 18)
                                        .addComponent(authorityLabel))
                                    .addGroup(formPanelLayout.createSequentialGroup()
                                        .addComponent(budgetField, -2, 123, -2)
                                        .addGap(18, 18, 18)
                                        .addComponent(sanctionLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(sanctionAmountField)))
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(authorityField, -2, 232, -2))
                            .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                .addGap(39, 39, 39)
                                .addComponent(grantLabel, -2, 80, -2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(grantReceivedField, -2, 113, -2)))))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(table, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                .addComponent(submitButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton))
                            .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                .addComponent(addButton, -2, 69, -2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(deleteButton))))))
        );
        // Vertically the rows stack with 18 pixel gaps: scheme, account and expense type,
        // department and authority, then the three amounts and Add/Delete. Below them come the
        // table, which starts at 215 pixels and may grow, and finally Cancel/Submit.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(schemeLabel)
                    .addComponent(schemeField, -2, -1, -2))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(accountLabel)
                    .addComponent(accountField, -2, -1, -2)
                    .addComponent(expenseTypeLabel)
                    .addComponent(expenseTypeField, -2, -1, -2))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(authorityLabel)
                        .addComponent(authorityField, -2, -1, -2))
                    .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(departmentLabel)
                        .addComponent(departmentField, -2, -1, -2)))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(budgetField, -2, -1, -2)
                        .addComponent(budgetLabel))
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(sanctionLabel)
                        .addComponent(sanctionAmountField, -2, -1, -2)
                        .addComponent(grantLabel)
                        .addComponent(grantReceivedField, -2, -1, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton)
                    .addComponent(deleteButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(table, -1, 215, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton)))
        );

        // The content pane holds only formPanel, which stretches vertically with the dialog.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, -2, -1, -2)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog to the preferred sizes set by the layouts above.
        pack();
    }

    /**
     * Returns an instance of this class.
     *
     * @param messageHandler
     * @return A reference to this class' singleton object.
     */
    public static SchemeBudgetAllocationDialog2 getInstance(FundMessageHandler messageHandler) {
        // messageHandler only matters on a call made while instance is null. Later calls return
        // the existing dialog, which stays bound to the earlier handler.
        if (instance == null) {
            instance = new SchemeBudgetAllocationDialog2(messageHandler);
        }
        return instance;
    }

    /**
     * Runs on Ctrl+W. Only a YES answer clears the form, drops the singleton and disposes; dispose
     * also triggers windowClosed, which unregisters the listeners.
     */
    final void confirmClose() {
        int option;
        if ((option = com.as.client.asui.common.MessageDialogs.confirmWithStyle(SchemeBudgetAllocationDialog2.this,
                "Do you want to close this form", "Cancel")) == JOptionPane.YES_OPTION) {
            clearForm();
            instance = null;
            SchemeBudgetAllocationDialog2.this.dispose();
        }
    }

    /**
     * Runs on Ctrl+S. Only the scheme field is checked here, because the other fields were checked
     * for each row when it was added.
     */
    final void submitScheme() {
        if(!(FieldValidator.create().
            requireNotEmpty(schemeField.textField.getText(),
                "Scheme Cannot be left Empty",
                schemeField.textField)).isValid())
            return;
        // assign the selected scheme to every row
        com.app.lib.utility.ReflectHelper.filterInstances(budgetRows, SchemeBudgetMessage.class)
                .forEach(row -> row.setSchemeId(com.as.client.asui.common.AppCache
                .getInstance().getFundSchemes().lookup((Object) schemeField.getSelectedText()).getId()));
        
        // One request carries the whole budgetRows vector under command "CREATE_SCHEME_BUDGET" and
        // module "FUND", so the rows are sent together rather than one message each.
        RequestMessage newSchemeMessage = new RequestMessage();
        newSchemeMessage.setCommand("CREATE_SCHEME_BUDGET");
        newSchemeMessage.setData(budgetRows);
        newSchemeMessage.setModuleName("FUND");
        controller.sendMessage(newSchemeMessage);
        // Submit is disabled once the request is sent; setSubmitEnabled is public so other code
        // can enable it again.
        setSubmitEnabled(false);
    }

    /**
     * Resets the amounts to "0.00", blanks account, expense type, department and authority, and
     * restores the submit text. The scheme field and budgetRows are left alone, so a scheme chosen
     * once stays for every row added after it.
     */
    public final void clearForm() {
        budgetField.setText("0.00");
        sanctionAmountField.setText("0.00");
        grantReceivedField.setText("0.00");
        departmentField.setSelectedText("");
        submitButton.setText("Submit");
        accountField.setSelectedText("");
        expenseTypeField.setSelectedText("");
        departmentField.setSelectedText("");
        authorityField.setSelectedText("");
        
    }

    /**
     * Empties the shared vector in place, so the table and listeners keep the same object. It does
     * not call table.setRows.
     */
    public final void clearRows() {
        budgetRows.clear();
    }

    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    /**
     * Reloads the account choices from CompletionUiManager; the contact argument is not read.
     */
    public void updateLedgerList(ContactMessage contact) {
        accountField.setItems(CompletionUiManager.getInstance().getLongList(0));
    }

    @Override
    public void ContactCreatedSuccessfully(ContactMessage contact) {
        schemeField.setItems(CompletionUiManager.getInstance().getSettingsList());
        expenseTypeField.setItems(CompletionUiManager.getInstance().getRequestList());
        departmentField.setItems(CompletionUiManager.getInstance().getDepartmentList());
        authorityField.setItems(CompletionUiManager.getInstance().getPersonnelList());
    }

    /**
     * Totals are requested for the serial column 0 and the three amount columns 5 to 7. For
     * example, column 6, sanction amount, returns true, and column 1 returns false.
     */
    public boolean showTotalForColumn(int i) {
        if (i == 0 || i == 5 || i == 6 || i == 7) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every cell is read-only; rows change only through the Add and Delete buttons.
     */
    public boolean isCellEditable(int i, int i1) {
        return false;
    }

    /**
     * Must agree with the eight names in getColumnNames and the eight classes in getcolumnClass.
     */
    public int getVisibleColumnCount() {
        return 8;
    }

    public String[] getColumnNames() {
        String[] header = {"Sr No.", "Expense", "Expense Type", "Department ", "Controlling Officer", "Budget", "Sanction Amt", "Grant Received"};
        return header;
    }

    /**
     * Column 0 uses the serial number renderer class and columns 5 to 7 are BigDecimal. An index
     * outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int column) {
        Class[] classes = {com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class};
        return classes[column];
    }

    /**
     * Rows outside 0 to size minus one, and columns past 7, give an empty string.
     */
    public Object getValueAt(int row, int column) {
        if (row >= 0 && row < budgetRows.size()) {
            SchemeBudgetMessage currentSchemeBudget = (SchemeBudgetMessage)budgetRows.elementAt(row);
            switch (column) {
                case 0:
                    // Serial numbers are one-based: row 0 shows 1, and row 4 shows 5.
                    return row + 1;
                case 1:
                    // Project ids of zero or below show as an empty cell instead of a lookup.
                    if (currentSchemeBudget.getProjectId() > 0) {
                        return controller.findProjectById(currentSchemeBudget.getProjectId()).getName();
                    }
                    return "";
                case 2:
                    // Ids are turned back into names on every read, so each repaint repeats these
                    // lookups.
                    ExpenseTypeMessage expenseType = AppCache.
                            getInstance().getExpenseTypes().lookup(currentSchemeBudget.getExpenseTypeId());
                    return expenseType.getName();
                case 3:
                    return controller.findDepartmentById(currentSchemeBudget.getDepartmentId()).getDepartmentName();
                case 4:
                    // Officer ids of zero or below show as an empty cell; other ids are named
                    // through AppCache2.
                    if (currentSchemeBudget.getControllingOfficerId() > 0) {
                        return AppCache2.getInstance().getOfficerName(currentSchemeBudget.getControllingOfficerId());
                    }
                    return "";
                case 5:
                    // Amounts pass through the default AdcNumberFormatter again on display, just
                    // as they did on Add.
                    BigDecimal budget = currentSchemeBudget.getBudget();
                    return AdcNumberFormatter.getDefault().setAmount(budget);
                case 6:
                    BigDecimal sanctionAmount = currentSchemeBudget.getSanctionAmount();
                    return AdcNumberFormatter.getDefault().setAmount(sanctionAmount);
                case 7:
                    BigDecimal grantReceived = currentSchemeBudget.getGrantReceived();
                    return AdcNumberFormatter.getDefault().setAmount(grantReceived);                 
                default:
            }
        }
        return "";
    }

    public void tableMouseClickedAction(MouseEvent e) {
    }

    /**
     * Fixes the width of the serial number column, passing 45 for both width arguments.
     */
    public void setTableAttributes() {
        table.setColumnWidth(0, 45, 45);
    }

    public void refreshTable() {
    }

    public String getReportTitle() {
        return "";
    }

    /**
     * Left empty: with every cell read-only, the table has no edits to store.
     */
    public void setValueAt(Object value, int row, int column) {
    }

    public String getParentName() {
        return "com.as.FundMgnt.SchemeBudgetAllocationDialog";
    }

    public void getAddBtnAction() {
    }
}
