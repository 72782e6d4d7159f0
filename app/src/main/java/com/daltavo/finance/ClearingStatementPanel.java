/*
 * Builds a Swing form that requests clearing statements either for one account or for a group,
 * with the mode set by setStatementType. Handlers read the name chosen in groupCombo together with
 * the dates and options, fill a ClearingRequest and pass it to AppContext.submitRequest. The
 * request type depends on the mode, the invoice checkbox and a "SUPPLIER_REP" override. Replies
 * come in through loadStatement, which only stores the request, and then refresh, which rebuilds
 * the table. Option states persist in SettingsStore under a "G" or "A" prefix; the view, submit
 * and get-account handlers write them, and construction and each type change read them back.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;
import com.as.finance.StatementFrame;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.ClientConfig;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ClearingRequest;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.AppHelper;

/**
 * Fields and handlers with no access modifier are package-private. Other classes in
 * com.daltavo.finance, such as the listener objects built in initComponents with this panel as
 * their argument, can therefore reach them directly.
 */
public final class ClearingStatementPanel extends javax.swing.JPanel
{
    /**
     * The window that holds this panel. The button handlers use it as the parent of their message
     * dialogs, and closeForm disposes it after the user confirms.
     */
    final StatementFrame           frame;
    /**
     * Fetched once in the constructor. Every request goes out through its submitRequest. Names are
     * also resolved through it: group names by getTypeByName and account names by
     * getMessageByName.
     */
    final AppContext               service;
    /**
     * Built during field initialisation, before the constructor body runs, with this panel passed
     * in. Its column titles and column count are set later in the constructor. Its rows Vector is
     * read and changed directly throughout this class, which checks it for null before each use.
     */
    final StatementTableModel      statementModel = new StatementTableModel(this);
    /**
     * Null until setStatementType is called. "GWACS" switches most handlers to group mode,
     * "SUPPLIER_REP" overrides request types in account mode, and the first letter chooses the
     * settings prefix.
     */
    String                         statementType;
    /**
     * The reply stored by setRequest and read only by showStatements. Several handlers declare a
     * local variable with the same name, which hides this field inside those methods.
     */
    private ClearingRequest        request;
    /**
     * Lists account names in account mode, and group names plus an added "All" in group mode. Its
     * selected text is the key that every handler resolves to an id before sending.
     */
    LookupField                groupCombo;
    /**
     * Table view of statementModel. The club, delete and get-account handlers use its selected row
     * indexes directly as indexes into the model's rows Vector.
     */
    JTable                         table;
    /**
     * Credit start date. It is set to the start of the financial period at construction, then set
     * and locked or unlocked by showStatements and by group selection.
     */
    DateField                      creditFromDate;
    /**
     * Debit counterpart of creditFromDate. Each method here that sets or locks one of the two also
     * does the same to the other.
     */
    DateField                      debitFromDate;
    /**
     * Credit end date. It is set to today when showStatements finds nothing to continue from, and
     * on each group selection in group mode.
     */
    DateField                      creditToDate;
    /**
     * Debit end date, set at the same moments as creditToDate.
     */
    DateField                      debitToDate;
    private JButton                cancelButton;
    /**
     * Labelled "Club" in account mode and "All Statement" in group mode. clubActionPerformed
     * serves both labels and branches on statementType.
     */
    private JButton                clubButton;
    private JButton                deleteButton;
    /**
     * Labelled "Get A/C" in account mode or "Latest Exist" in group mode. Every selection in
     * groupCombo re-enables it.
     */
    JButton                        getAccountButton;
    /**
     * Disabled after each account-mode view. It is enabled again by the next selection in
     * groupCombo.
     */
    JButton                        viewButton;
    /**
     * Its enabled state follows the user's access level and save right. The constructor sets it
     * first, and updateViewSaveButton changes it afterwards.
     */
    private JButton                viewSaveButton;
    /**
     * Holds the three opening-balance radios so that selecting one deselects the others.
     * loadSettings relies on this when it applies the stored radio flags one after another.
     */
    private ButtonGroup            optionGroup;
    /**
     * Each click also stores its state as a "Check" or "UnCheck" string under "Exclude_Grp". This
     * is kept apart from the prefixed flag that saveSettings writes.
     */
    JCheckBox                      excludeGroupDiscCheck;
    /**
     * Selects the alternative request codes. In group mode these are "GWACS_INC" and "ACD_MAX
     * _INC"; in account mode they are "ACSP", "ACSP_GD" and "ACSOP", depending on which handler
     * sends.
     */
    JCheckBox                      invStatementCheck;
    /**
     * When checked, every request that sets Sis_id sends 0; when unchecked it sends 1.
     */
    JCheckBox                      showTitleCheck;
    /**
     * Copied into setShowDescription by both submitRequest paths, both viewActionPerformed paths
     * and the row path of getAccountActionPerformed.
     */
    JCheckBox                      descriptionCheck;
    private JLabel                 creditFromLabel;
    private JLabel                 debitFromLabel;
    private JLabel                 creditToLabel;
    private JLabel                 accountLabel;
    private JLabel                 debitToLabel;
    private JPanel                 creditPanel;
    private JPanel                 debitPanel;
    private JScrollPane            tableScroll;
    /**
     * When selected, requests carry showOpeningBalance true and a without-group-discount value of
     * 0.
     */
    private JRadioButton           showOpeningBalanceRadio;
    /**
     * When selected, requests carry showOpeningBalance true and a without-group-discount value of
     * 1.
     */
    JRadioButton                   withoutGdOpeningBalanceRadio;
    /**
     * Selected by default and again at the start of every loadSettings call. When selected,
     * requests carry showOpeningBalance false and a without-group-discount value of 0.
     */
    JRadioButton                   withoutOpeningBalanceRadio;
    /**
     * Free title text, sent only by the account-mode paths of submitRequest and
     * viewActionPerformed. Club and get-account requests take their title from stored rows
     * instead.
     */
    JTextField                     titleField;

    /**
     * The order matters. initComponents creates every component the later lines use, the model is
     * given its columns before the table adopts it, and loadSettings comes last.
     */
    public ClearingStatementPanel(StatementFrame frame)
    {
        this.frame = frame;
        service = AppContext.getInstance();
        this.initComponents();
        // Five titles, matching the count passed to setTotalColumns just below.
        String[] columns =
        { "From Date Dr", "To Date Dr", "From Date Cr", "To Date Cr",
                "Description" };
        // Turns off autoscrolling, so dragging past the table's edge does not scroll the view by
        // itself.
        this.table.setAutoscrolls(false);
        this.statementModel.setColumnTitles(columns);
        this.statementModel.setTotalColumns(5);
        // From here on the table displays statementModel. Any row change made through the model,
        // or directly on its rows Vector followed by fireTableChanged, is what the user sees.
        this.table.setModel(statementModel);
        // The first list comes from the default filter. setStatementType later replaces it with
        // the names from the account filter or with the group names.
        groupCombo.setItems(AccountListProvider.getInstance().getNames(
                ClientConfig.getInstance().getDefaultFilter()));
        // Must run after initComponents, because the key bindings are registered on viewSaveButton
        // and cancelButton, which have to exist first.
        this.setHotKeys();

        // Sets the starting state of View & Save using the same user-type rules as
        // updateViewSaveButton, without the showExcel condition.
        if (ClientDataCache.getInstance().getAccessLevel().equals("A"))
        {
            // Level "A" always gets the button, whatever the save right. A level outside "A", "M",
            // "O" and "C" keeps the Swing default, which is enabled.
            viewSaveButton.setEnabled(true);
        }
        else if (ClientDataCache.getInstance().getAccessLevel().equals("M")
                || ClientDataCache.getInstance().getAccessLevel().equals("O")
                || ClientDataCache.getInstance().getAccessLevel().equals("C"))
        {
            // For "M", "O" and "C" only the save right decides here. So such a user with the right
            // starts with the button enabled even before any statement is loaded.
            if (!ClientDataCache.getInstance().getCurrentUser().hasSaveRight())
            {
                viewSaveButton.setEnabled(false);
            }
            else
            {
                viewSaveButton.setEnabled(true);
            }
        }
        // Only the two "from" dates get a starting value here. The "to" dates keep the DateField's
        // initial value until showStatements or a group selection sets them.
        this.creditFromDate.setDateValue(ClientDataCache.getInstance()
                .getFinancialPeriod().getStartDate());
        this.debitFromDate.setDateValue(ClientDataCache.getInstance()
                .getFinancialPeriod().getStartDate());
        // The "from" dates start locked at the start of the financial period. They are unlocked
        // only by showStatements when there are no earlier statements, or by a group selection in
        // group mode.
        this.creditFromDate.setDateEditable(false);
        this.debitFromDate.setDateEditable(false);
        // loadSettings runs last because settingsPrefix needs statementType, which is still null
        // at this point, so the "A_" settings are loaded.
        loadSettings();
    }

    /** Creates the components of the form and lays them out.
     */
    private void initComponents()
    {
        // creditFromDate is created again further down; the second instance is the one placed in
        // the layout.
        creditFromDate = new DateField();
        // Components are only created, labelled and wired here. The constructor attaches the real
        // table model and the name list afterwards.
        optionGroup = new ButtonGroup();
        tableScroll = new JScrollPane();
        table = new JTable();
        clubButton = new JButton();
        deleteButton = new JButton();
        getAccountButton = new JButton();
        groupCombo = new LookupField();
        accountLabel = new JLabel();
        viewSaveButton = new JButton();
        cancelButton = new JButton();
        creditPanel = new JPanel();
        creditFromLabel = new JLabel();
        creditToLabel = new JLabel();
        creditFromDate = new DateField();
        creditToDate = new DateField();
        debitPanel = new JPanel();
        debitFromLabel = new JLabel();
        debitToLabel = new JLabel();
        debitFromDate = new DateField();
        debitToDate = new DateField();
        invStatementCheck = new JCheckBox();
        titleField = new JTextField();
        viewButton = new JButton();
        descriptionCheck = new JCheckBox();
        excludeGroupDiscCheck = new JCheckBox();
        showTitleCheck = new JCheckBox();
        withoutOpeningBalanceRadio = new JRadioButton();
        showOpeningBalanceRadio = new JRadioButton();
        withoutGdOpeningBalanceRadio = new JRadioButton();
        // Outer titled border in bold 12-point Tahoma with a blue title; font style 1 is
        // Font.BOLD.
        this.setBorder(BorderFactory.createTitledBorder(null,
                "Clearing Statement",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Tahoma", 1,
                        12), new java.awt.Color(0, 51, 204)));
        // Caps the panel's maximum size; the width 32767 equals Short.MAX_VALUE.
        this.setMaximumSize(new java.awt.Dimension(32767, 31000));
        // This placeholder model is replaced in the constructor by statementModel.
        table.setModel(new DefaultTableModel(new Object[][]
        { { null, null, null, null }, { null, null, null, null },
                { null, null, null, null }, { null, null, null, null } },
                new String[]
                { "Title 1", "Title 2", "Title 3", "Title 4" }));
        // The table lives inside this scroll pane, and the scroll pane is what the layout places.
        tableScroll.setViewportView(table);
        clubButton.setText("Club");
        // Listeners are added only once, here. setStatementType changes button texts but not
        // listeners, so the same listener serves both modes and the handler branches on
        // statementType.
        clubButton.addActionListener(new com.daltavo.finance.ClubAction(this));
        deleteButton.setText("Delete");
        deleteButton.addActionListener(new com.daltavo.finance.DeleteAction(this));
        getAccountButton.setText("Get A/C");
        getAccountButton.addActionListener(new com.daltavo.finance.GetAccountAction(
                this));
        // A selection in groupCombo unlocks and resets the dates in group mode, and sends an "ACD"
        // request in account mode.
        groupCombo
                .addSelectionListener(new com.daltavo.finance.GroupSelectionListener(this));
        accountLabel.setText("Account");
        viewSaveButton.setText("View & Save");
        // Sets the command string carried by this button's ActionEvents, which is separate from
        // its visible label.
        viewSaveButton.setActionCommand("View&Save");
        viewSaveButton.addActionListener(new com.daltavo.finance.ViewSaveAction(
                this));
        cancelButton.setText("Cancel");
        cancelButton
                .addActionListener(new com.daltavo.finance.CancelAction(this));
        // The credit dates get their own titled box, and debitPanel below mirrors it.
        creditPanel
                .setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                        "Credit Entry",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Tahoma", 0, 13), new java.awt.Color(
                                0, 0, 204)));
        creditFromLabel.setText("From Date");
        creditToLabel.setText("To Date");
        // Horizontally, the two labels share one column and the two date fields share the next,
        // with an 18-pixel gap between the columns.
        javax.swing.GroupLayout creditPanelLayout = new javax.swing.GroupLayout(
                creditPanel);
        creditPanel.setLayout(creditPanelLayout);
        creditPanelLayout
                .setHorizontalGroup(creditPanelLayout
                        .createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                creditPanelLayout
                                        .createSequentialGroup()
                                        .addGroup(
                                                creditPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                creditFromLabel)
                                                        .addComponent(
                                                                creditToLabel))
                                        .addGap(18, 18, 18)
                                        .addGroup(
                                                creditPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                creditFromDate,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                -1,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                creditToDate,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                -1,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap(
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)));
        // Vertically, the "from" row sits above the "to" row with an unrelated-size gap between
        // them.
        creditPanelLayout.setVerticalGroup(creditPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                creditPanelLayout
                        .createSequentialGroup()
                        .addGroup(
                                creditPanelLayout
                                        .createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(
                                                creditFromDate,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                -1,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(creditFromLabel))
                        .addPreferredGap(
                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(
                                creditPanelLayout
                                        .createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(creditToLabel)
                                        .addComponent(creditToDate,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                -1,
                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE)));
        debitPanel
                .setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                        "Debit Entry",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Tahoma", 0, 13), new java.awt.Color(
                                0, 0, 204)));
        debitFromLabel.setText("From Date");
        debitToLabel.setText("To Date");
        javax.swing.GroupLayout debitPanelLayout = new javax.swing.GroupLayout(
                debitPanel);
        debitPanel.setLayout(debitPanelLayout);
        // The debit box uses a 4-pixel gap and lets its labels stretch, so its columns can sit
        // slightly differently from those of the credit box.
        debitPanelLayout
                .setHorizontalGroup(debitPanelLayout
                        .createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                debitPanelLayout
                                        .createSequentialGroup()
                                        .addGroup(
                                                debitPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                false)
                                                        .addComponent(
                                                                debitToLabel,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)
                                                        .addComponent(
                                                                debitFromLabel,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE))
                                        .addGap(4, 4, 4)
                                        .addGroup(
                                                debitPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                debitFromDate,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                -1,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                debitToDate,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                -1,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap()));
        debitPanelLayout.setVerticalGroup(debitPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                debitPanelLayout
                        .createSequentialGroup()
                        .addGroup(
                                debitPanelLayout
                                        .createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(debitFromLabel)
                                        .addComponent(
                                                debitFromDate,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                -1,
                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(
                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(
                                debitPanelLayout
                                        .createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(debitToLabel)
                                        .addComponent(debitToDate,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                -1,
                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE)));
        // Default label only. setStatementType renames it to "Include Child" in group mode or
        // "Invoice  Wise Statement" in account mode.
        invStatementCheck.setText("Inv Statement");
        viewButton.setText("View");
        viewButton.addActionListener(new com.daltavo.finance.ViewAction(this));
        descriptionCheck.setText(" Discription");
        excludeGroupDiscCheck.setText("without G/Disc");
        excludeGroupDiscCheck
                .addActionListener(new com.daltavo.finance.ExcludeGroupDiscAction(
                        this));
        showTitleCheck.setText("show Title");
        showTitleCheck.addActionListener(new com.daltavo.finance.ShowTitleAction(
                this));
        // All three radios join optionGroup before any of them is selected, so from then on at
        // most one is selected at a time.
        optionGroup.add(withoutOpeningBalanceRadio);
        // The initial choice. loadSettings selects it again and then applies the stored flags on
        // top.
        withoutOpeningBalanceRadio.setSelected(true);
        withoutOpeningBalanceRadio.setText("Without O/bal");
        withoutOpeningBalanceRadio
                .addActionListener(new com.daltavo.finance.WithoutOpeningBalanceAction(
                        this));
        optionGroup.add(showOpeningBalanceRadio);
        showOpeningBalanceRadio.setText("Show O/bal");
        showOpeningBalanceRadio
                .addActionListener(new com.daltavo.finance.ShowOpeningBalanceAction(
                        this));
        optionGroup.add(withoutGdOpeningBalanceRadio);
        withoutGdOpeningBalanceRadio.setText("Without G/Disc O/Bal");
        withoutGdOpeningBalanceRadio
                .addActionListener(new com.daltavo.finance.WithoutGdOpeningBalanceAction(
                        this));
        // Main layout: the name selector and title field across the top, the debit and credit
        // boxes beside the View buttons, the table with a column of options on its right, and the
        // radio row at the bottom.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                layout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                                layout.createParallelGroup(
                                        javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(
                                                layout.createSequentialGroup()
                                                        .addGroup(
                                                                layout
                                                                        .createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(
                                                                                layout.createSequentialGroup()
                                                                                        .addComponent(
                                                                                                withoutOpeningBalanceRadio)
                                                                                        .addGap(
                                                                                                18,
                                                                                                18,
                                                                                                18)
                                                                                        .addComponent(
                                                                                                withoutGdOpeningBalanceRadio)
                                                                                        .addGap(
                                                                                                18,
                                                                                                18,
                                                                                                18)
                                                                                        .addComponent(
                                                                                                showOpeningBalanceRadio))
                                                                        .addGroup(
                                                                                layout.createSequentialGroup()
                                                                                        .addGap(
                                                                                                322,
                                                                                                322,
                                                                                                322)
                                                                                        .addComponent(
                                                                                                titleField,
                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                372,
                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                        .addGap(46, 46, 46))
                                        .addGroup(
                                                layout.createSequentialGroup()
                                                        .addGroup(
                                                                layout
                                                                        .createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                layout.createSequentialGroup()
                                                                                        .addGroup(
                                                                                                layout
                                                                                                        .createParallelGroup(
                                                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                        .addGroup(
                                                                                                                layout.createSequentialGroup()
                                                                                                                        .addComponent(
                                                                                                                                accountLabel)
                                                                                                                        .addPreferredGap(
                                                                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                        .addComponent(
                                                                                                                                groupCombo,
                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                                157,
                                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                                                        .addComponent(
                                                                                                                debitPanel,
                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                                        .addGap(
                                                                                                74,
                                                                                                74,
                                                                                                74)
                                                                                        .addComponent(
                                                                                                creditPanel,
                                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                Short.MAX_VALUE))
                                                                        .addComponent(
                                                                                tableScroll,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                588,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addPreferredGap(
                                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addGroup(
                                                                layout
                                                                        .createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(
                                                                                getAccountButton,
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                descriptionCheck,
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                excludeGroupDiscCheck,
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                clubButton,
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                cancelButton,
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                showTitleCheck,
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                deleteButton,
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                viewButton,
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                viewSaveButton,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addGroup(
                                                                                layout.createSequentialGroup()
                                                                                        .addGap(
                                                                                                0,
                                                                                                0,
                                                                                                java.lang.Short.MAX_VALUE)
                                                                                        .addComponent(
                                                                                                invStatementCheck)))
                                                        .addGap(29, 29, 29)))));
        // In the vertical group the option column runs down beside the table, starting 11 pixels
        // below the table's top edge.
        layout
                .setVerticalGroup(layout
                        .createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                layout
                                        .createSequentialGroup()
                                        .addGroup(
                                                layout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(
                                                                accountLabel)
                                                        .addComponent(
                                                                groupCombo,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                -1,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                titleField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                -1,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                layout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                false)
                                                        .addGroup(
                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                layout.createSequentialGroup()
                                                                        .addComponent(
                                                                                showTitleCheck)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                viewButton)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                viewSaveButton)
                                                                        .addGap(
                                                                                4,
                                                                                4,
                                                                                4))
                                                        .addComponent(
                                                                creditPanel,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                94,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                debitPanel,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                0,
                                                                java.lang.Short.MAX_VALUE))
                                        .addGap(3, 3, 3)
                                        .addGroup(
                                                layout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                layout
                                                                        .createSequentialGroup()
                                                                        .addGap(
                                                                                11,
                                                                                11,
                                                                                11)
                                                                        .addComponent(
                                                                                getAccountButton)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                java.lang.Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                invStatementCheck)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                        .addComponent(
                                                                                descriptionCheck)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                        .addComponent(
                                                                                excludeGroupDiscCheck)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                clubButton)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                deleteButton)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                cancelButton))
                                                        .addComponent(
                                                                tableScroll,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                245,
                                                                java.lang.Short.MAX_VALUE))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                layout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                withoutOpeningBalanceRadio)
                                                        .addComponent(
                                                                showOpeningBalanceRadio)
                                                        .addComponent(
                                                                withoutGdOpeningBalanceRadio))
                                        .addGap(21, 21, 21)));
        // Gives Delete, View and View & Save the same height.
        layout
                .linkSize(
                        javax.swing.SwingConstants.VERTICAL,
                        new java.awt.Component[]
                        { deleteButton, viewButton, viewSaveButton });
    }

    private void setHotKeys()
    {
        ActionListener actionL = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                submitRequest();
            }
        };
        // Ctrl+S and Ctrl+W work anywhere in the focused window. They are registered on the
        // buttons, but they call the handlers directly and so skip the buttons' enabled state.
        KeyStroke key2 = KeyStroke.getKeyStroke('S',
                java.awt.event.KeyEvent.CTRL_DOWN_MASK);
        viewSaveButton.registerKeyboardAction(actionL, key2,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // A second listener, for Ctrl+W. It goes through closeForm, so closing by keyboard still
        // asks for confirmation.
        actionL = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                closeForm();
            }
        };
        // 'W' also widens to its key code, which equals KeyEvent.VK_W.
        key2 = KeyStroke
                .getKeyStroke('W', java.awt.event.KeyEvent.CTRL_DOWN_MASK);
        cancelButton.registerKeyboardAction(actionL, key2,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    final void closeForm()
    {
        int result;
        // Any answer other than YES_OPTION leaves the form open with all of its fields unchanged.
        if ((result = MessageDialogs.showConfirm((Component) this,
                (Object) "Do you want to close this form", "Cancel")) == JOptionPane.YES_OPTION)
        {
            // The invoice checkbox is cleared before the frame is disposed, so that state does not
            // carry over if this panel instance is shown again.
            invStatementCheck.setSelected(false);
            frame.dispose();
        }
    }

    /**
     * Shared by the View & Save button and Ctrl+S. Sends the on-screen dates and options as a new
     * entry for the selected group or account, then stores the option flags.
     */
    final void submitRequest()
    {
        // An empty selection is rejected before any name lookup, because getId() is called on the
        // lookup result without a null check.
        if (groupCombo.getSelectedText().length() == 0)
        {
            // This message uses the panel as its parent, while the button handlers use frame.
            MessageDialogs.showMessage(this,
                    "Please select account first");
            return;
        }
        // The group path sends the chosen group together with all of its child group ids. The
        // account path sends a single account id and the title text.
        if (statementType != null && statementType.trim().equals("GWACS"))
        {
            // Starts as an empty Vector but is replaced by the list from getChildGroupIds before
            // it is used.
            Vector msgArray = new Vector();
            ClearingRequest request = new ClearingRequest();
            // Each of the four dates is read from its field and converted with
            // AppHelper.toSqlDate. What is sent is whatever the fields show, whether they are
            // locked or not.
            request.setCreditFromDate(AppHelper.toSqlDate(creditFromDate
                    .getSelectedDate()));
            request.setDebitFromDate(AppHelper.toSqlDate(debitFromDate.getSelectedDate()));
            request.setCreditToDate(AppHelper.toSqlDate(creditToDate.getSelectedDate()));
            request.setDebitToDate(AppHelper.toSqlDate(debitToDate.getSelectedDate()));
            if (invStatementCheck.isSelected())
            {
                // In group mode the invoice checkbox is labelled "Include Child", and checking it
                // picks the "_INC" variant.
                request.setRequestType("GWACS_INC");
            }
            else
            {
                request.setRequestType("GWACS");
            }
            request.setShowDescription(descriptionCheck.isSelected());
            // The opening balance is sent as shown unless "without O/bal" is selected, so the
            // "Without G/Disc O/Bal" choice also counts as showing it. Separately, Sis_id is 0
            // when the title is shown and 1 when it is not, which is the opposite of the checkbox.
            request.setShowOpeningBalance(!withoutOpeningBalanceRadio.isSelected());
            // Title shown sends 0, and title hidden sends 1.
            request.setSis_id(showTitleCheck.isSelected() ? 0L
                    : 1L);
            // The value is 1 only when "Without G/Disc O/Bal" is selected. For example, with "Show
            // O/bal" chosen the request carries showOpeningBalance true and 0 here.
            request.setWithoutGroupDiscOpeningBalance(withoutGdOpeningBalanceRadio
                    .isSelected() ? 1L : 0L);
            // The company code comes from the cached company info.
            request.setCompanyCode(ClientDataCache.getInstance().getCompanyInfo().getCode());
            // The group name is looked up twice, after a null check. A name that does not match
            // any group, including "All", shows a message and sends no request.
            if (service.getTypeByName(groupCombo.getSelectedText()) == null)
            {
                MessageDialogs.showMessage(this, "Please select Valid Group");
                return;
            }
            // The group id is stored on the request first, so the line after the child lookup can
            // read it back with getGroupId.
            request.setGroupId(service.getTypeByName(groupCombo.getSelectedText()).getId());
            msgArray = ClientDataCache.getInstance().getChildGroupIds(
                    service.getTypeByName(groupCombo.getSelectedText()).getId());
            // The selected group id is added at the end of the child list, so the request always
            // covers the group itself as well as its children.
            msgArray.add(request.getGroupId());
            request.setGroupIds(msgArray);
            service
                    .submitRequest(request);
        }
        else
        {
            // Account path: the same four dates, plus the title text, one account id and the
            // company code.
            ClearingRequest request = new ClearingRequest();
            request.setCreditFromDate(AppHelper.toSqlDate(creditFromDate
                    .getSelectedDate()));
            request.setDebitFromDate(AppHelper.toSqlDate(debitFromDate.getSelectedDate()));
            request.setCreditToDate(AppHelper.toSqlDate(creditToDate.getSelectedDate()));
            request.setDebitToDate(AppHelper.toSqlDate(debitToDate.getSelectedDate()));
            request.setTitle(titleField.getText());
            if (invStatementCheck.isSelected())
            {
                // In account mode the invoice checkbox is labelled "Invoice  Wise Statement".
                // Checked gives "ACS" with a "P" appended, "ACSP"; unchecked gives "ACS".
                request.setRequestType("ACSP");
            }
            else
            {
                request.setRequestType("ACS");
            }
            // For a supplier report the invoice-wise choice is ignored, because the type is
            // overwritten after it is set.
            if (statementType != null && statementType.equals("SUPPLIER_REP"))
            {
                // Unlike the "GWACS" test above, this comparison does not trim, so it applies only
                // to the exact string "SUPPLIER_REP".
                request.setRequestType("ACS_GD_SUPPLIER");
            }
            // The opening-balance values come from the radios exactly as in the group path.
            request.setShowOpeningBalance(!withoutOpeningBalanceRadio.isSelected());
            request.setSis_id(showTitleCheck.isSelected() ? 0L
                    : 1L);
            request.setWithoutGroupDiscOpeningBalance(withoutGdOpeningBalanceRadio
                    .isSelected() ? 1L : 0L);
            request.setShowDescription(descriptionCheck.isSelected());
            request.setCompanyCode(ClientDataCache.getInstance().getCompanyInfo().getCode());
            // The account name is resolved through getMessageByName, the account lookup, and not
            // through the group lookup used in the other branch.
            request.setAccountId(service.getMessageByName(groupCombo
                    .getSelectedText()).getId());
            service
                    .submitRequest(request);
            // In the account path the button is disabled right after a save request, which stops a
            // second save until showStatements or a group selection re-enables it. The group path
            // leaves the button as it was.
            updateViewSaveButton(Boolean.valueOf(false));
        }
        // Reached after either path, but not after the early returns for an empty name or an
        // unknown group, so those leave the stored flags as they were.
        saveSettings();
    }

    /**
     * Keeps the radio choice in untyped session values under fixed keys, separate from the
     * prefixed flags written by saveSettings. The "NewOpButton" value is always set to "Check".
     */
    final void saveRadioSelection()
    {
        // Because the radios share a ButtonGroup and one of them is always selected after
        // construction, one of these three keys ends up as "Check" and the other two as "UnCheck".
        SettingsStore.getInstance().storeStringsSetting(
                "radioWithOpb",
                showOpeningBalanceRadio.isSelected() ? "Check" : "UnCheck");
        SettingsStore.getInstance().storeStringsSetting(
                "radioWithoutGdOpb",
                withoutGdOpeningBalanceRadio.isSelected() ? "Check"
                        : "UnCheck");
        SettingsStore.getInstance().storeStringsSetting(
                "radioWithoutOpb",
                withoutOpeningBalanceRadio.isSelected() ? "Check"
                        : "UnCheck");
        SettingsStore.getInstance().storeStringsSetting("NewOpButton", "Check");
    }

    public final void setRequest(ClearingRequest request)
    {
        // Only stores the reference. Nothing on screen changes until showStatements runs.
        this.request = request;
    }

    /**
     * Fills the table from the request last given to setRequest, so setRequest must be called
     * first. There are three outcomes, each of which returns. If the response holds statements,
     * they become the rows, and the next "from" dates are set to the "to" dates of the last
     * statement. If there are no statements but both "to" dates are present, a single row is built
     * from the request. Otherwise the "from" dates become editable again and reset to the start of
     * the financial period, and both "to" dates are set to today.
     */
    public final void showStatements()
    {
        // The old rows are dropped first, so whichever branch runs, the table ends up showing only
        // this reply's data or a single new row.
        if (statementModel.rows != null && statementModel.rows.size() > 0)
        {
            statementModel.clearRows();
        }
        // A null statement list falls through to the two later cases, and so does an empty one.
        if (request.getStatements() != null)
        {
            if (request.getStatements().size() > 0)
            {
                // The model takes the response's statement Vector itself rather than a copy. Later
                // removeLastRow and clear calls therefore change that same Vector.
                statementModel.rows = request.getStatements();
                // The last statement is taken as the most recent one. Its "to" dates become the
                // fixed "from" dates of the next entry, so consecutive clearing periods join end
                // to end.
                ClearingRequest req = (ClearingRequest) request
                        .getStatements().lastElement();
                // Example: if the last statement's credit range ended on the 30th, the next credit
                // "from" date shows the 30th. The new period starts on the day the previous one
                // ended.
                creditFromDate.setSelectedDate(creditFromDate
                        .parseDate(req.getCreditToDate()));
                debitFromDate.setSelectedDate(debitFromDate
                        .parseDate(req.getDebitToDate()));
                // The "from" dates stay locked while earlier statements exist, so a new entry can
                // only continue from where the last one ended.
                creditFromDate.setDateEditable(false);
                debitFromDate.setDateEditable(false);
                // Tells the table that the whole model changed, so it redraws from the new rows.
                statementModel.fireTableChanged(null);
                // Passing true lets "M", "O" and "C" users with the save right save again.
                updateViewSaveButton(Boolean.valueOf(true));
                return;
            }
        }
        // Second case: there are no statements, but the reply carries both "to" dates. If either
        // one is null, control goes on to the reset case.
        if (request.getCreditToDate() != null)
        {
            if (request.getDebitToDate() != null)
            {
                // Only the four dates, the title and the account id are copied into the new row.
                // The request type and option flags of the reply are not carried over.
                ClearingRequest clrRequest = new ClearingRequest();
                clrRequest.setCreditFromDate(request.getCreditFromDate());
                clrRequest.setCreditToDate(request.getCreditToDate());
                clrRequest.setDebitFromDate(request.getDebitFromDate());
                clrRequest.setDebitToDate(request.getDebitToDate());
                clrRequest.setTitle(request.getTitle());
                clrRequest.setAccountId(request.getAccountId());
                // Adds the copy as a row of the model.
                statementModel.addStatement(clrRequest);
                // Here the "from" fields show the reply's own "from" dates, unlike the first case,
                // which uses the last statement's "to" dates.
                creditFromDate.setSelectedDate(creditFromDate
                        .parseDate(request.getCreditFromDate()));
                debitFromDate.setSelectedDate(debitFromDate
                        .parseDate(request.getDebitFromDate()));
                creditFromDate.setDateEditable(false);
                debitFromDate.setDateEditable(false);
                statementModel.fireTableChanged(null);
                updateViewSaveButton(Boolean.valueOf(true));
                return;
            }
        }
        // Third case: there is nothing to continue from, so the user may choose the starting dates
        // freely.
        creditFromDate.setDateEditable(true);
        debitFromDate.setDateEditable(true);
        creditFromDate.setDateValue(ClientDataCache.getInstance().getFinancialPeriod().getStartDate());
        debitFromDate.setDateValue(ClientDataCache.getInstance().getFinancialPeriod().getStartDate());
        // Example: with no prior statements the form offers the period start through today, for
        // both credit and debit.
        creditToDate.setSelectedDate(new Date());
        debitToDate.setSelectedDate(new Date());
        // Fired even if no row was added, so the table also repaints after its rows were cleared
        // at the top.
        statementModel.fireTableChanged(null);
        updateViewSaveButton(Boolean.valueOf(true));
    }

    /**
     * Called through resetEntry. Its effect matches the updateViewSaveButton(true) calls at the
     * end of showStatements.
     */
    public final void enableViewSave()
    {
        updateViewSaveButton(Boolean.valueOf(true));
    }

    /**
     * Removes only the last row, matching the rule that only the most recent statement may be
     * deleted. Does nothing when the table is empty.
     */
    public final void removeLastRow()
    {
        // Example: with four rows, index 3 is removed and three remain. The "from" dates on screen
        // are not changed here.
        if (statementModel.rows != null && statementModel.rows.size() > 0)
        {
            statementModel.rows.removeElementAt(statementModel.rows.size() - 1);
            statementModel.fireTableChanged(null);
        }
    }

    /**
     * Switches button texts, tooltips, the name list and the settings in use to match the new
     * mode, then reloads the stored options.
     */
    public final void setStatementType(String statementType)
    {
        this.statementType = statementType;
        // statementType must be non-null here because trim() is called on it. Types other than
        // "GWACS" and "ACS" change no labels or lists, but the settings are still reloaded.
        if (this.statementType.trim().equals("GWACS"))
        {
            // Group mode relabels the controls. The Club and Get A/C buttons become "All
            // Statement" and "Latest Exist" but keep the same listeners, whose handlers branch on
            // statementType.
            accountLabel.setText("Group");
            clubButton.setText("All Statement");
            clubButton
                    .setToolTipText("All account from latest exist up to date.");
            getAccountButton.setText("Latest Exist");
            getAccountButton
                    .setToolTipText("Latest clearing statements generated.");
            // "All" is appended to the list returned by getGroupNames, which may be a shared list.
            // The club and latest-exist handlers depend on this exact "All" label.
            ArrayList msgs = AppCache2.getInstance().getGroupNames();
            msgs.add("All");
            // The combo now offers group names, which the group-mode handlers resolve with
            // getTypeByName.
            groupCombo.setItems(msgs);
            invStatementCheck.setText("Include Child");
            // Rows are cleared whenever the type changes, so statements from one mode never stay
            // visible in the other.
            if (statementModel.rows != null)
            {
                statementModel.rows.clear();
                statementModel.fireTableChanged(null);
            }
        }
        else if (this.statementType.trim().equals("ACS"))
        {
            // Account mode restores the account labels on the label and both buttons.
            accountLabel.setText("Account");
            clubButton.setText("Club");
            getAccountButton.setText("Get A/C");
            // Uses the account filter, whereas the constructor used the default filter.
            groupCombo.setItems(AccountListProvider.getInstance().getNames(
                    ClientConfig.getInstance().getAccountFilter()));
            invStatementCheck.setText("Invoice  Wise Statement");
            // Only this branch renames excludeGroupDiscCheck; the group branch leaves its text as
            // it is.
            excludeGroupDiscCheck.setText("WithSubGroupsDisc.");
            if (statementModel.rows != null)
            {
                statementModel.rows.clear();
                statementModel.fireTableChanged(null);
            }
        }
        // Reloads with the prefix for the new type, so each mode shows its own last-used options.
        // For any other type the prefix still follows the first letter.
        loadSettings();
    }

    /**
     * Stores each checkbox and radio state as a flag under the prefix for the current statement
     * type. It runs after a view or submit, so the choices are kept for the next time the panel is
     * loaded with the same type prefix.
     */
    final void saveSettings()
    {
        // Example: in group mode a checked title box stores true under "G_ShowTitle_ClrStatement".
        // In account mode the same box writes "A_ShowTitle_ClrStatement".
        SettingsStore.getInstance().storeFlag(
                settingsPrefix() + "_ShowTitle_ClrStatement", showTitleCheck.isSelected());
        SettingsStore.getInstance().storeFlag(
                settingsPrefix() + "_InvStatement_ClrStatement",
                invStatementCheck.isSelected());
        SettingsStore.getInstance().storeFlag(
                settingsPrefix() + "_Description_ClrStatement",
                descriptionCheck.isSelected());
        SettingsStore.getInstance().storeFlag(
                settingsPrefix() + "_ExcludeGrpDisc_ClrStatement",
                excludeGroupDiscCheck.isSelected());
        // All three radio flags are written. Since the radios share a ButtonGroup, one is true and
        // two are false after each save.
        SettingsStore.getInstance().storeFlag(
                settingsPrefix() + "_rdWithOpb_ClrStatement",
                showOpeningBalanceRadio.isSelected());
        SettingsStore.getInstance().storeFlag(
                settingsPrefix() + "_rdWithoutGrpDiscOpb_ClrStatement",
                withoutGdOpeningBalanceRadio.isSelected());
        SettingsStore.getInstance().storeFlag(
                settingsPrefix() + "_rdWithoutOpb_ClrStatement",
                withoutOpeningBalanceRadio.isSelected());
    }

    /**
     * This method takes the field of clearing statement page from client session. 
     *
     */
    public final void loadSettings()
    {
        // The first radio button is selected before the stored flags are read, so the panel always
        // has a selection even when no flag is set. The stored flags are then applied in order,
        // and because the buttons share one ButtonGroup the last true flag wins. Since "without
        // O/bal" is checked last, it overrides the other two whenever its flag is set.
        withoutOpeningBalanceRadio.setSelected(true);
        // Checkboxes are set straight from their flags. setSelected fires no ActionEvent, so the
        // string settings written by the checkbox handlers are not touched here.
        showTitleCheck.setSelected(SettingsStore.getInstance().getFlag(
                settingsPrefix() + "_ShowTitle_ClrStatement"));
        invStatementCheck.setSelected(SettingsStore.getInstance().getFlag(
                settingsPrefix() + "_InvStatement_ClrStatement"));
        descriptionCheck.setSelected(SettingsStore.getInstance().getFlag(
                settingsPrefix() + "_Description_ClrStatement"));
        excludeGroupDiscCheck.setSelected(SettingsStore.getInstance().getFlag(
                settingsPrefix() + "_ExcludeGrpDisc_ClrStatement"));
        // Example: stored flags with-O/bal true, without-G/Disc false and without-O/bal false
        // leave "Show O/bal" selected. If without-O/bal were also true, "Without O/bal" would end
        // up selected.
        if (SettingsStore.getInstance().getFlag(
                settingsPrefix() + "_rdWithOpb_ClrStatement"))
        {
            showOpeningBalanceRadio.setSelected(true);
        }
        if (SettingsStore.getInstance().getFlag(
                settingsPrefix() + "_rdWithoutGrpDiscOpb_ClrStatement"))
        {
            withoutGdOpeningBalanceRadio.setSelected(true);
        }
        if (SettingsStore.getInstance().getFlag(
                settingsPrefix() + "_rdWithoutOpb_ClrStatement"))
        {
            withoutOpeningBalanceRadio.setSelected(true);
        }
    }

    /**
     * Returns a one-letter prefix. Callers add the underscore and the rest of the key themselves.
     */
    private String settingsPrefix()
    {
        // Settings keys are split by the first letter of statementType: anything starting with "G"
        // (such as "GWACS") reads and writes the "G_" keys, and every other type, including null,
        // uses the "A_" keys. A new statement type that starts with "G" will share the group
        // settings.
        if (statementType != null && statementType.startsWith("G"))
        {
            return "G";
        }
        else
        {
            return "A";
        }
    }

    /**
     * Enables View & Save for user type "A" whatever the argument is. For "M", "O" and "C" the
     * button is enabled only when the user has the save right and showExcel is true. For any other
     * user type the button keeps its current state.
     */
    private void updateViewSaveButton(Boolean showExcel)
    {
        // The access level is read from the cache on every call, so each call follows the level
        // currently cached.
        if (ClientDataCache.getInstance().getAccessLevel().equals("A"))
        {
            viewSaveButton.setEnabled(true);
        }
        else if (ClientDataCache.getInstance().getAccessLevel().equals("M")
                || ClientDataCache.getInstance().getAccessLevel().equals("O")
                || ClientDataCache.getInstance().getAccessLevel().equals("C"))
        {
            if (!ClientDataCache.getInstance().getCurrentUser().hasSaveRight())
            {
                viewSaveButton.setEnabled(false);
            }
            else
            {
                // The Boolean is unboxed for setEnabled. Every caller passes Boolean.valueOf of a
                // literal.
                viewSaveButton.setEnabled(showExcel);
            }
        }
    }

    // Handlers invoked by the listener classes registered in initComponents.

    void clubActionPerformed(ActionEvent evt)
    {
        // Group mode sends one "ACD_ALL" request for the chosen group or for all groups. Dates and
        // table rows play no part in it.
        if (statementType != null && statementType.trim().equals("GWACS"))
        {
            // Any name other than "All" must resolve to a known group; otherwise the later getId()
            // call would be made on null.
            if (!groupCombo.getSelectedText().equals("All")
                    && service.getTypeByName(groupCombo.getSelectedText()) == null)
            {
                MessageDialogs.showMessage(frame, "Please select Valid Group");
                return;
            }
            // Only the option values, the account id and the type are set on this request. It
            // carries no dates, company code or group id list.
            ClearingRequest request = new ClearingRequest();
            request.setShowOpeningBalance(!withoutOpeningBalanceRadio.isSelected());
            request.setSis_id(showTitleCheck.isSelected() ? 0L : 1L);
            request.setWithoutGroupDiscOpeningBalance(withoutGdOpeningBalanceRadio
                    .isSelected() ? 1L : 0L);
            // "All" is the entry added to the group list by setStatementType. It is sent as
            // account id 0 rather than being looked up as a group name.
            if (groupCombo.getSelectedText().equals("All"))
            {
                request.setAccountId(0L);
            }
            else
            {
                request.setAccountId(service.getTypeByName(
                        groupCombo.getSelectedText()).getId());
            }
            request.setRequestType("ACD_ALL");
            service.submitRequest(request);
            return;
        }
        if (statementModel.rows != null && statementModel.rows.size() > 0)
        {
            // Club merges the selected rows into one request. The credit and debit "from" dates
            // come from the first selected row and the "to" dates from the last. JTable returns
            // selected rows in ascending order, so for rows 2 to 4 the request spans from row 2's
            // "from" dates to row 4's "to" dates.
            int[] selectedRows = table.getSelectedRows();
            // Rows exist but none is selected, so nothing is sent.
            if (selectedRows.length == 0)
            {
                MessageDialogs.showMessage(frame, "Please select row first");
                return;
            }
            // A new request is built, so the stored rows are not changed by clubbing.
            ClearingRequest request = new ClearingRequest();
            // The selected row indexes are used directly as model indexes, which assumes the table
            // is not sorted or filtered.
            ClearingRequest first = (ClearingRequest) statementModel.rows
                    .elementAt(selectedRows[0]);
            ClearingRequest last = (ClearingRequest) statementModel.rows
                    .elementAt(selectedRows[selectedRows.length - 1]);
            request.setCreditFromDate(AppHelper.toSqlDate(first.getCreditFromDate()));
            request.setCreditToDate(AppHelper.toSqlDate(last.getCreditToDate()));
            request.setDebitFromDate(AppHelper.toSqlDate(first.getDebitFromDate()));
            request.setDebitToDate(AppHelper.toSqlDate(last.getDebitToDate()));
            // The account comes from the current combo selection, not from the selected rows.
            request.setAccountId(service.getMessageByName(
                    groupCombo.getSelectedText()).getId());
            // The title is taken from the last selected row, so for rows 2 to 4 the title of row 4
            // is sent.
            request.setTitle(last.getTitle());
            // This is the same code the account-mode get-account handler sends when the invoice
            // box is unchecked.
            request.setRequestType("ACSO");
            request.setShowOpeningBalance(!withoutOpeningBalanceRadio.isSelected());
            request.setSis_id(showTitleCheck.isSelected() ? 0L : 1L);
            request.setWithoutGroupDiscOpeningBalance(withoutGdOpeningBalanceRadio
                    .isSelected() ? 1L : 0L);
            service.submitRequest(request);
            return;
        }
        // Reached only when the table has no rows in account mode.
        MessageDialogs.showMessage(frame, "Please add row into table");
    }

    /**
     * Sends a deletion for the last row. The row is not removed here; removeLastRow, reached
     * through clearStatement, removes it.
     */
    void deleteActionPerformed(ActionEvent evt)
    {
        // Only user type "A" may delete. For that user, an empty table gives no message at all.
        if (ClientDataCache.getInstance().getAccessLevel().equals("A"))
        {
            if (statementModel.rows != null && statementModel.rows.size() > 0)
            {
                // only the last statement may be removed
                if (table.getSelectedRow() + 1 == table.getRowCount())
                {
                    // Example: with five rows, a selection at index 4 gives 4 + 1 == 5 and reaches
                    // this confirmation. Index 2 gives 3 and shows the last-row message, and no
                    // selection gives -1 + 1 == 0 and also shows it.
                    if (MessageDialogs.showConfirm((Component) frame,
                            (Object) "Are you sure to delete this entry ",
                            "Delete") == JOptionPane.YES_OPTION)
                    {
                        // The stored row object itself is marked for deletion and sent; it is not
                        // a copy. Its request type and deletion flag stay changed on the row
                        // afterwards.
                        ClearingRequest request = (ClearingRequest) statementModel.rows
                                .elementAt(table.getSelectedRow());
                        // The stored row keeps "ACSD" as its type afterwards, so a later resend of
                        // this same row object starts from that value.
                        request.setRequestType("ACSD");
                        request.setDeletionRequest(true);
                        service.submitRequest(request);
                    }
                    // Returns whether or not the user confirmed; nothing is sent without YES.
                    return;
                }
                MessageDialogs.showMessage(frame, "You can delete last row only");
                return;
            }
        }
        else
        {
            // Every level other than "A" gets this error, even when the table is empty.
            MessageDialogs.showError(frame, "Not autorised to delete row.");
        }
    }

    /**
     * In group mode, asks for the latest statements of a group or of "All". In account mode,
     * resends the selected row as a request. With no selection, asks for one. saveSettings then
     * runs in each of these cases.
     */
    void getAccountActionPerformed(ActionEvent evt)
    {
        if (statementType != null && statementType.trim().equals("GWACS"))
        {
            // The same validity rule as the club handler: "All" is allowed, and any other name
            // must resolve to a group.
            if (!groupCombo.getSelectedText().equals("All")
                    && service.getTypeByName(groupCombo.getSelectedText()) == null)
            {
                MessageDialogs.showMessage(frame, "Please select Valid Group");
                return;
            }
            ClearingRequest request = new ClearingRequest();
            request.setShowOpeningBalance(!withoutOpeningBalanceRadio.isSelected());
            request.setSis_id(showTitleCheck.isSelected() ? 0L : 1L);
            request.setWithoutGroupDiscOpeningBalance(withoutGdOpeningBalanceRadio
                    .isSelected() ? 1L : 0L);
            // As in clubActionPerformed, "All" becomes account id 0.
            if (groupCombo.getSelectedText().equals("All"))
            {
                request.setAccountId(0L);
            }
            else
            {
                request.setAccountId(service.getTypeByName(
                        groupCombo.getSelectedText()).getId());
            }
            // Unlike the club request, this one carries the company code.
            request.setCompanyCode(ClientDataCache.getInstance().getCompanyInfo().getCode());
            if (invStatementCheck.isSelected())
            {
                // This request type contains a space, unlike the other codes. It is left as
                // written because the receiving side matches these strings exactly.
                request.setRequestType("ACD_MAX _INC");
            }
            else
            {
                request.setRequestType("ACD_MAX");
            }
            service.submitRequest(request);
        }
        else if (table.isRowSelected(table.getSelectedRow()))
        {
            // The stored row object is reused and changed in place, as in the delete handler. Its
            // account id, request type and flags stay changed after sending.
            ClearingRequest request = (ClearingRequest) statementModel.rows
                    .elementAt(table.getSelectedRow());
            request.setAccountId(service.getMessageByName(
                    groupCombo.getSelectedText()).getId());
            if (invStatementCheck.isSelected())
            {
                // A checked invoice box gives "ACSOP", otherwise "ACSO", which is also the code
                // the club request uses.
                request.setRequestType("ACSOP");
            }
            else
            {
                request.setRequestType("ACSO");
            }
            // A supplier report overrides the request type chosen from the invoice checkbox just
            // above it.
            if (statementType != null && statementType.equals("SUPPLIER_REP"))
            {
                request.setRequestType("ACS_SUPPLIER");
            }
            request.setShowOpeningBalance(!withoutOpeningBalanceRadio.isSelected());
            request.setSis_id(showTitleCheck.isSelected() ? 0L : 1L);
            request.setCompanyCode(ClientDataCache.getInstance().getCompanyInfo().getCode());
            request.setWithoutGroupDiscOpeningBalance(withoutGdOpeningBalanceRadio
                    .isSelected() ? 1L : 0L);
            request.setShowDescription(descriptionCheck.isSelected());
            service.submitRequest(request);
        }
        else
        {
            MessageDialogs.showMessage(frame, "Please select row first");
        }
        // Runs after the group request, the row request and the no-selection message alike. An
        // invalid group name returns earlier and skips it.
        saveSettings();
    }

    /**
     * Reacts to a choice in groupCombo. Group mode resets the date range, account mode asks for
     * the account's details, and both then re-enable the buttons.
     */
    void groupSelectionActionPerformed(ActionEvent evt)
    {
        // This compares statementType without trim(), while the other checks trim it first. A
        // value with surrounding spaces therefore takes the account branch here.
        if (statementType != null && statementType.equals("GWACS"))
        {
            // Group mode unlocks the "from" dates and resets the range to the start of the
            // financial period through today, without sending any request.
            creditFromDate.setDateEditable(true);
            debitFromDate.setDateEditable(true);
            creditFromDate.setDateValue(ClientDataCache.getInstance().getFinancialPeriod().getStartDate());
            debitFromDate.setDateValue(ClientDataCache.getInstance().getFinancialPeriod().getStartDate());
            creditToDate.setSelectedDate(new Date());
            debitToDate.setSelectedDate(new Date());
        }
        else
        {
            // In account mode, choosing an account immediately sends an "ACD" request for that
            // account's details.
            if (groupCombo.getSelectedText().length() == 0)
            {
                MessageDialogs.showMessage(this, "Please select account ");
                return;
            }
            ClearingRequest request = new ClearingRequest();
            request.setRequestType("ACD");
            request.setAccountId(service.getMessageByName(
                    groupCombo.getSelectedText()).getId());
            // Only the type and the account id are set on this request; no dates or options are
            // sent.
            service.submitRequest(request);
        }
        // Any selection re-enables View after viewActionPerformed disabled it in account mode.
        getAccountButton.setEnabled(true);
        viewButton.setEnabled(true);
        // Passing true re-enables View & Save for "M", "O" and "C" users with the save right,
        // after an account-mode save disabled it.
        updateViewSaveButton(Boolean.valueOf(true));
    }

    /**
     * Button route into submitRequest; the event itself is not used.
     */
    void viewSaveActionPerformed(ActionEvent evt)
    {
        submitRequest();
    }

    /**
     * Button route into closeForm, the same method Ctrl+W calls.
     */
    void cancelActionPerformed(ActionEvent evt)
    {
        closeForm();
    }

    /**
     * Sends the on-screen dates and options as a view request. Unlike submitRequest it never
     * changes viewSaveButton, and in account mode it disables View afterwards.
     */
    void viewActionPerformed(ActionEvent evt)
    {
        if (groupCombo.getSelectedText().length() == 0)
        {
            MessageDialogs.showMessage(this, "Please select account first");
            return;
        }
        if (statementType != null && statementType.trim().equals("GWACS"))
        {
            Vector msgArray = new Vector();
            ClearingRequest request = new ClearingRequest();
            request.setCreditFromDate(AppHelper.toSqlDate(creditFromDate.getSelectedDate()));
            request.setDebitFromDate(AppHelper.toSqlDate(debitFromDate.getSelectedDate()));
            request.setCreditToDate(AppHelper.toSqlDate(creditToDate.getSelectedDate()));
            request.setDebitToDate(AppHelper.toSqlDate(debitToDate.getSelectedDate()));
            // The same "GWACS" or "GWACS_INC" choice as the group save in submitRequest. What
            // differs here is the deletion flag set next.
            if (invStatementCheck.isSelected())
            {
                request.setRequestType("GWACS_INC");
            }
            else
            {
                request.setRequestType("GWACS");
            }
            // In the group path the exclude checkbox is sent as the deletion flag. In the account
            // path it is sent as the duplicate flag instead.
            request.setDeletionRequest(excludeGroupDiscCheck.isSelected());
            request.setShowOpeningBalance(!withoutOpeningBalanceRadio.isSelected());
            request.setSis_id(showTitleCheck.isSelected() ? 0L : 1L);
            request.setWithoutGroupDiscOpeningBalance(withoutGdOpeningBalanceRadio
                    .isSelected() ? 1L : 0L);
            request.setCompanyCode(ClientDataCache.getInstance().getCompanyInfo().getCode());
            request.setShowDescription(descriptionCheck.isSelected());
            // The group check comes after the fields are filled, but a failed check returns before
            // anything is sent or any setting is saved.
            if (service.getTypeByName(groupCombo.getSelectedText()) == null)
            {
                MessageDialogs.showMessage(this, "Please select Valid Group");
                return;
            }
            request.setGroupId(service.getTypeByName(groupCombo.getSelectedText()).getId());
            msgArray = ClientDataCache.getInstance().getChildGroupIds(
                    service.getTypeByName(groupCombo.getSelectedText()).getId());
            // As in submitRequest, the group's own id is appended after the ids of its child
            // groups.
            msgArray.add(request.getGroupId());
            request.setGroupIds(msgArray);
            service.submitRequest(request);
        }
        else
        {
            ClearingRequest request = new ClearingRequest();
            request.setCreditFromDate(AppHelper.toSqlDate(creditFromDate.getSelectedDate()));
            request.setDebitFromDate(AppHelper.toSqlDate(debitFromDate.getSelectedDate()));
            request.setCreditToDate(AppHelper.toSqlDate(creditToDate.getSelectedDate()));
            request.setDebitToDate(AppHelper.toSqlDate(debitToDate.getSelectedDate()));
            // This path sets the company code right after the dates, whereas the account save path
            // sets it after the type and options.
            request.setCompanyCode(ClientDataCache.getInstance().getCompanyInfo().getCode());
            request.setTitle(titleField.getText());
            if (invStatementCheck.isSelected())
            {
                // Account views use the "_GD" codes, "ACSP_GD" or "ACS_GD", where the account save
                // path uses "ACSP" or "ACS".
                request.setRequestType("ACSP_GD");
            }
            else
            {
                request.setRequestType("ACS_GD");
            }
            // Same override as in the other paths: a supplier report ignores the invoice-wise
            // checkbox.
            if (statementType != null && statementType.equals("SUPPLIER_REP"))
            {
                // The supplier view sends "ACS_SUPPLIER", the same code as the supplier path in
                // getAccountActionPerformed, while the supplier save sends "ACS_GD_SUPPLIER".
                request.setRequestType("ACS_SUPPLIER");
            }
            request.setShowOpeningBalance(!withoutOpeningBalanceRadio.isSelected());
            request.setSis_id(showTitleCheck.isSelected() ? 0L : 1L);
            request.setWithoutGroupDiscOpeningBalance(withoutGdOpeningBalanceRadio
                    .isSelected() ? 1L : 0L);
            request.setDuplicateRequest(excludeGroupDiscCheck.isSelected());
            request.setShowDescription(descriptionCheck.isSelected());
            request.setAccountId(service.getMessageByName(
                    groupCombo.getSelectedText()).getId());
            service.submitRequest(request);
            // View is disabled after each account view until the next group or account selection
            // re-enables it.
            viewButton.setEnabled(false);
        }
        // Reached after both paths, but not after the early returns for an empty name or an
        // unknown group.
        saveSettings();
    }

    void excludeGroupDiscActionPerformed(ActionEvent evt)
    {
        // Written on each click as a plain string, separate from the
        // "_ExcludeGrpDisc_ClrStatement" flag that saveSettings writes.
        SettingsStore.getInstance().storeStringsSetting("Exclude_Grp",
                excludeGroupDiscCheck.isSelected() ? "Check" : "UnCheck");
    }

    void showTitleActionPerformed(ActionEvent evt)
    {
        // The title choice is stored as a string under "chkTitle". "NewOpButton" is set to "Check"
        // here too, as in saveRadioSelection.
        SettingsStore.getInstance().storeStringsSetting("chkTitle",
                showTitleCheck.isSelected() ? "Check" : "UnCheck");
        SettingsStore.getInstance().storeStringsSetting("NewOpButton", "Check");
    }

    void withoutOpeningBalanceActionPerformed(ActionEvent evt)
    {
        // Each of the three radio handlers stores the full radio state, so the result is the same
        // whichever radio fired.
        saveRadioSelection();
    }

    void showOpeningBalanceActionPerformed(ActionEvent evt)
    {
        saveRadioSelection();
    }

    void withoutGdOpeningBalanceActionPerformed(ActionEvent evt)
    {
        saveRadioSelection();
    }

    // Names the finance context calls on its clearing replies (AppContext.handleClearingResponse).
    /** Reply 548: the statements of the account. */
    public final void loadStatement(ClearingRequest request)
    {
        // Stores the reply only; refresh has to follow to draw it.
        setRequest(request);
    }

    public final void refresh()
    {
        // Redraws from the request last passed to loadStatement or setRequest.
        showStatements();
    }

    /** Reply 546 "ACSD": the most recent statement was deleted. */
    public final void clearStatement()
    {
        // Drops the last table row to match the deleted statement; it does not check which row the
        // reply refers to.
        removeLastRow();
    }

    /** Reply 547: the entry failed; View & Save may be used again. */
    public final void resetEntry()
    {
        // Re-enables View & Save using the same rule that applies after statements are loaded.
        enableViewSave();
    }
}
