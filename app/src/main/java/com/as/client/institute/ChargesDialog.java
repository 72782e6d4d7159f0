/*
 * A dialog that collects report filters (academic year, class, section, and either a charge type
 * or ledger accounts) and turns them into a ReportRequest submitted through ClientDataCache. The
 * constructor builds the widgets and hides the cash/bank and cheque book row. configureForReport
 * must then be called before Submit is usable, because it fills the lists and stores the report
 * type that btnSubmitActionPerformed branches on. Choosing a cash/bank account refills the cheque
 * book list from ChequeBookManager. Submit validates the fields, maps each "All" choice to id 0
 * and names to ids through the model, sends the request and disposes the dialog.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.ChequeBookManager;
import com.as.interfaces.utilities.ColorPalette;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.SessionInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ReportRequest;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

/**
 * A window with a fixed layout whose fields get their meaning from configureForReport. The same
 * four combo fields are relabelled and refilled depending on the report type.
 */
public class ChargesDialog extends JDialog {

    /**
     * Supplies the year, class and section names for the lists. It also resolves a selected name
     * back to its record when Submit builds the request.
     */
    final InstituteHandler model;
    /**
     * The cash/bank, cheque book and year fields are package-visible, unlike the labels and
     * buttons further down.
     */
    AutoCompleteField cmbCashBank;
    AutoCompleteField cmbChequeBook;
    AutoCompleteField cmbClass;
    AutoCompleteField cmbSection;
    AutoCompleteField cmbAccountType;
    AutoCompleteField cmbAcademicYear;
    /**
     * Set only by configureForReport. Until then it is null, so btnSubmitActionPerformed would
     * fail on its first trim() call.
     */
    String reportType;

    public ChargesDialog(InstituteHandler model) {
        // The owner is the application frame held by ClientDataCache, so the dialog is tied to
        // that window.
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
        this.model = model;
        initComponents();
        // The cash/bank and cheque book row starts hidden. Only the "Fee_Detail_For_Receipt" setup
        // shows it again.
        cmbCashBank.setVisible(false);
        cmbChequeBook.setVisible(false);
        lblCashBank.setVisible(false);
        lblChequeBook.setVisible(false);
        setTitle("Charges Dialog");
        setResizable(false);
        // Packing again after the hides lets the dialog size itself to the visible components
        // only.
        pack();
    }

    /**
     * Returns the model's year names with "All" appended last, so the list ends with it. A null
     * result from the model yields a list holding only "All".
     */
    private ArrayList getAcademicYears() {
        ArrayList al = model.getAcademicYearNames();
        if (al == null) {
            al = new ArrayList();
        }
        al.add("All");
        return al;
    }

    /**
     * Same pattern as getAcademicYears, using class names. With null from the model, the list is
     * just ["All"].
     */
    private ArrayList getClasses() {
        ArrayList al = model.getClassNames();
        if (al == null) {
            al = new ArrayList();
        }
        al.add("All");
        return al;
    }

    /**
     * Appends "All" to the model's section names. Unlike the two helpers above, it has no null
     * branch.
     */
    private ArrayList getSections() {
        ArrayList al = model.getSectionNames();
        al.add("All");
        return al;
    }

    /**
     * Fills and labels the fields for one report type, matched after trimming. Any other value
     * only stores reportType and leaves the fields as initComponents made them.
     */
    public final void configureForReport(String reportType) {
        this.reportType = reportType;
        if (this.reportType.trim().equals("Personal Charges Report")) {
            cmbAcademicYear.setItems(getAcademicYears());
            // Each list defaults to its "All" entry, so Submit works without the user touching the
            // field. That default maps to id 0 when the request is built.
            cmbAcademicYear.setSelectedText("All");
            ArrayList al = new ArrayList();
            // In this mode the type field offers three fixed choices. Submit turns each one into a
            // short option code.
            al.add("Charges");
            al.add("Concession");
            al.add("Both");
            cmbAccountType.setItems(al);
            cmbAccountType.setSelectedText("Both");
            cmbSection.setItems(getSections());
            cmbSection.setSelectedText("All");
            cmbClass.setItems(getClasses());
            cmbClass.setSelectedText("All");
            lblAcademicYear.setText("Academic Year");
            lblClass.setText("Class");
            lblSection.setText("Section");
            lblAccountType.setText("Type");
        } else if (this.reportType.trim().equals("Fee_Detail_For_Receipt")) {
            setTitle("Fees Detail For Receipt Dialog ");
            cmbAcademicYear.setItems(getAcademicYears());
            cmbAcademicYear.setSelectedText("All");
            cmbAccountType.setVisible(true);
            cmbSection.setItems(getSections());
            cmbSection.setSelectedText("All");
            cmbClass.setItems(getClasses());
            cmbClass.setSelectedText("All");
            lblAcademicYear.setText("Academic Year");
            lblClass.setText("Class");
            lblSection.setText("Section");
            lblAccountType.setVisible(true);
            lblAccountType.setText("Fine Account");
            lblCashBank.setText("Cash/Bank");
            lblChequeBook.setText("Cheque Book");
            lblCashBank.setVisible(true);
            lblChequeBook.setVisible(true);
            cmbCashBank.setVisible(true);
            cmbChequeBook.setVisible(true);
            btnSubmit.setVisible(true);
            btnClose.setVisible(true);
            // The cash/bank list is built from cached cash/bank accounts. The fine account list
            // comes from AccountListProvider, and the false argument is passed through as is.
            cmbCashBank.setItems(CompletionUiManager.getAccountNames(AppCache2.getInstance().getCashBankAccounts()));
            cmbAccountType.setItems(AccountListProvider.getInstance().getAccountNames(false));
            // These numbers are handed to AutoCompleteField unchanged; their meaning lies in that
            // class.
            cmbAcademicYear.setFieldCode(28);
            cmbClass.setFieldCode(22);
            cmbSection.setFieldCode(23);
            // This repeats the enclosing condition, so it is always true at this point. The
            // editors of five fields are passed to ColorPalette.configureField with true. The
            // cheque book field is not among them.
            if (reportType.trim().equals("Fee_Detail_For_Receipt")) {
                ColorPalette.configureField(cmbAcademicYear.editor, true);
                ColorPalette.configureField(cmbClass.editor, true);
                ColorPalette.configureField(cmbSection.editor, true);
                ColorPalette.configureField(cmbAccountType.editor, true);
                ColorPalette.configureField(cmbCashBank.editor, true);
            }
        }

    }

    void btnCloseActionPerformed(ActionEvent evt) {
        // Asks for confirmation first. Only a return value of 0 disposes the dialog; any other
        // answer leaves it open.
        int answer = MessageDialogs.confirm((Component) this, (Object) "Do you want to close this Form ", "Cancel");
        if (answer == 0) {
            dispose();
        }
    }

    /**
     * Branches on reportType. "Personal Charges Report" and "Daily Receipt Report" share one
     * branch, and both send a request named "PersonalCharges". "Fee_Detail_For_Receipt" has its
     * own branch. Any other type makes Submit do nothing.
     */
    void btnSubmitActionPerformed(ActionEvent evt) {
        if (reportType.trim().equals("Personal Charges Report") || reportType.trim().equals("Daily Receipt Report")) {
            // Fields are checked in a fixed order. The first empty one gets a warning and focus,
            // and the method returns without sending anything. The order here is year, section,
            // class, type.
            if (cmbAcademicYear.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Ac. Year");
                cmbAcademicYear.requestFocus();
                return;
            }
            if (cmbSection.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Section");
                cmbSection.requestFocus();
                return;
            }
            if (cmbClass.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Class");
                cmbClass.requestFocus();
                return;
            }
            if (cmbAccountType.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Type");
                cmbAccountType.requestFocus();
                return;
            }
            // Each id defaults to 0 when "All" is selected (compared after trimming); otherwise it
            // is resolved by name through the model. For example, class "All" gives classId 0,
            // while any other name uses that class's getClassId().
            ReportRequest request = new ReportRequest();
            request.setReportName("PersonalCharges");
            if (cmbClass.getSelectedText().trim().equals("All")) {
                request.setClassId(0L);
            } else {
                request.setClassId(model.getClassByName(cmbClass.getSelectedText()).getClassId());
            }
            if (cmbAcademicYear.getSelectedText().trim().equals("All")) {
                request.setAcademicYearId(0L);
            } else {
                request.setAcademicYearId(model.getAcademicYearByName(cmbAcademicYear.getSelectedText()).getYearId());
            }
            if (cmbSection.getSelectedText().trim().equals("All")) {
                request.setSectionId(0L);
            } else {
                request.setSectionId(model.getSectionByName(cmbSection.getSelectedText()).getSectionId());
            }
            // type codes: charges, concession or both
            if (cmbAccountType.getSelectedText().equals("Charges")) {
                request.setOption("Ch");
            } else if (cmbAccountType.getSelectedText().equals("Concession")) {
                request.setOption("Co");
            } else if (cmbAccountType.getSelectedText().equals("Both")) {
                request.setOption("B");
            }
            // If the type text matches none of the three choices, setOption is never called. The
            // request is still sent, with the module set to "INS".
            request.setModuleName("INS");
            ClientDataCache.getInstance().submitRequest(request);
            // Disposing right after submitting means one dialog sends at most one request.
            dispose();
        } else if (reportType.trim().equals("Fee_Detail_For_Receipt")) {
            if (cmbAcademicYear.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Ac. Year");
                cmbAcademicYear.requestFocus();
                return;
            }
            if (cmbClass.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Class");
                cmbClass.requestFocus();
                return;
            }
            if (cmbSection.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Section");
                cmbSection.requestFocus();
                return;
            }
            if (cmbAccountType.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Account");
                cmbAccountType.requestFocus();
                return;
            }
            if (cmbCashBank.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Valid Account");
                cmbCashBank.requestFocus();
                return;
            }
            if (cmbChequeBook.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(getParent(), "Please Select Valid Cheque Book");
                cmbChequeBook.requestFocus();
                return;
            }
            ReportRequest request = new ReportRequest();
            request.setReportName("Fee_Detail_For_Receipt");
            if (cmbClass.getSelectedText().trim().equals("All")) {
                request.setClassId(0L);
            } else {
                request.setClassId(model.getClassByName(cmbClass.getSelectedText()).getClassId());
            }
            if (cmbAcademicYear.getSelectedText().trim().equals("All")) {
                request.setAcademicYearId(0L);
            } else {
                request.setAcademicYearId(model.getAcademicYearByName(cmbAcademicYear.getSelectedText()).getYearId());
            }
            if (cmbSection.getSelectedText().trim().equals("All")) {
                request.setSectionId(0L);
            } else {
                request.setSectionId(model.getSectionByName(cmbSection.getSelectedText()).getSectionId());
            }
            // The fine account is looked up by its exact, untrimmed name in the ledger-account
            // map. A name not in the map warns, refocuses the field and stops before anything is
            // sent.
            LedgerAccount fineAccount = ClientDataCache.getInstance().getLedgerAccountsByName().get(cmbAccountType.getSelectedText());
            if (fineAccount == null) {
                MessageDialogs.showWarning(getParent(), "Please Select Valid Account");
                cmbAccountType.requestFocus();
                return;
            }
            request.setFineAccountId(fineAccount.getId());
            // The cash/bank id comes from the same name map. Unlike the fine account, this result
            // is used without a null check.
            request.setCashBankAccountId(ClientDataCache.getInstance().getLedgerAccountsByName().get(cmbCashBank.getSelectedText()).getId());
            // In this report the option slot carries the selected cheque book text rather than a
            // type code.
            request.setOption(cmbChequeBook.getSelectedText());
            request.setModuleName("INS");
            ClientDataCache.getInstance().submitRequest(request);
            dispose();
        }
    }

    /**
     * Runs when the cash/bank field reports a selection. A name not found in the ledger map
     * changes nothing, so the cheque book list keeps its previous items.
     */
    void cmbCashBankActionPerformed(ActionEvent evt) {
        LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsByName().get(cmbCashBank.getSelectedText());
        if (account != null) {
            // An account with a cheque book (as reported by ChequeBookManager with false) fills
            // the list from getChequeBooks(true, account). Otherwise the list is set to null,
            // clearing the choices from the last account.
            if (ChequeBookManager.getInstance().hasChequeBook(account.getId(), false)) {
                ChequeBookManager.getInstance();
                cmbChequeBook.setItems(ChequeBookManager.getChequeBooks(true, account));
                return;
            }
            cmbChequeBook.setItems((ArrayList) null);
        }
    }

    private JButton btnClose;
    private JButton btnSubmit;
    private JLabel lblAcademicYear;
    private JLabel lblClass;
    private JLabel lblSection;
    private JLabel lblAccountType;
    private JLabel lblCashBank;
    private JLabel lblChequeBook;
    private JPanel pnlMain;

    /**
     * Builds the controls, loads default texts from the NbBundle resources, wires the two buttons
     * and the cash/bank selection listener, and lays out the panel. configureForReport later
     * overwrites most of these label texts.
     */
    private void initComponents() {

        pnlMain = new JPanel();
        lblAcademicYear = new JLabel();
        cmbAcademicYear = new AutoCompleteField();
        lblClass = new JLabel();
        cmbClass = new AutoCompleteField();
        lblSection = new JLabel();
        cmbSection = new AutoCompleteField();
        lblAccountType = new JLabel();
        cmbAccountType = new AutoCompleteField();
        btnClose = new JButton();
        btnSubmit = new JButton();
        lblCashBank = new JLabel();
        cmbCashBank = new AutoCompleteField();
        cmbChequeBook = new AutoCompleteField();
        lblChequeBook = new JLabel();

        // Closing the window this way disposes it directly, without the confirmation that btnClose
        // asks for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        pnlMain.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(ChargesDialog.class, "ChargesDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N

        lblAcademicYear.setText(NbBundle.getMessage(ChargesDialog.class, "ChargesDialog.jLabel1.text")); // NOI18N

        lblClass.setHorizontalAlignment(SwingConstants.LEFT);
        lblClass.setText(NbBundle.getMessage(ChargesDialog.class, "ChargesDialog.jLabel2.text")); // NOI18N

        lblSection.setText(NbBundle.getMessage(ChargesDialog.class, "ChargesDialog.jLabel3.text")); // NOI18N

        lblAccountType.setHorizontalAlignment(SwingConstants.LEFT);
        lblAccountType.setText(NbBundle.getMessage(ChargesDialog.class, "ChargesDialog.jLabel4.text")); // NOI18N

        btnClose.setText(NbBundle.getMessage(ChargesDialog.class, "ChargesDialog.btnClose.text")); // NOI18N
        // Each listener is given this dialog. The action methods above are package-private and
        // take an ActionEvent, which is what these handlers receive.
        btnClose.addActionListener(new CloseButtonListener(this));

        btnSubmit.setText(NbBundle.getMessage(ChargesDialog.class, "ChargesDialog.btnSubmit.text")); // NOI18N
        btnSubmit.addActionListener(new SubmitButtonListener(this));

        lblCashBank.setText(NbBundle.getMessage(ChargesDialog.class, "ChargesDialog.jLabel5.text")); // NOI18N

        // Attaching the listener here is what lets a cash/bank choice refill the cheque book list.
        cmbCashBank.addSelectionListener(new AccountSelectionListener(this));

        lblChequeBook.setHorizontalAlignment(SwingConstants.LEFT);
        lblChequeBook.setText(NbBundle.getMessage(ChargesDialog.class, "ChargesDialog.jLabel6.text")); // NOI18N

        // Horizontally the panel has four columns: the left labels, the left fields fixed at 175
        // pixels, the right labels, and the right fields with the Submit/Close pair above them.
        GroupLayout jPanel1Layout = new GroupLayout(pnlMain);
        pnlMain.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lblAcademicYear)
                .addComponent(lblSection)
                .addComponent(lblCashBank))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cmbCashBank, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
                .addComponent(cmbSection, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
                .addComponent(cmbAcademicYear, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(lblChequeBook, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lblAccountType, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lblClass, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addComponent(btnSubmit)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnClose)
                .addGap(23, 23, 23))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(cmbClass, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(cmbAccountType, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(cmbChequeBook, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(41, Short.MAX_VALUE))
                );
        // Forces the cash/bank and cheque book fields to share one width so that row lines up.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cmbCashBank, cmbChequeBook});

        // Vertically there are three rows of label-field pairs, each centred, followed by the two
        // buttons aligned on their text baseline.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lblAcademicYear)
                .addComponent(cmbAcademicYear, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lblClass)
                .addComponent(cmbClass, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lblSection)
                .addComponent(cmbSection, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lblAccountType)
                .addComponent(cmbAccountType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lblCashBank)
                .addComponent(cmbCashBank, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(cmbChequeBook, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lblChequeBook))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btnClose)
                .addComponent(btnSubmit))
                .addContainerGap(24, Short.MAX_VALUE))
                );

        // The content pane holds only pnlMain, stretched to fill it in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(pnlMain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(pnlMain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );

        // This pack sizes the dialog with every control visible. The constructor packs again after
        // hiding the cash/bank row.
        pack();
    }
}
