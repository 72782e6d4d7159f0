/*
 * Builds the recovery entry form: a dialog owned by the shared client frame, with date, account,
 * boy-name, cheque-number and amount inputs and add and cancel buttons. The input fields are
 * package-visible so the listeners in this package can read and reset them. AddRecoveryListener
 * validates the form and sends an entry, and CancelRecoveryListener confirms and disposes the
 * dialog. Label and button texts come from a NetBeans resource bundle, and the lookup lists and
 * amount default are filled in after pack().
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

public class ListDialog extends JDialog {

    /**
     * The add listener resolves account and boy names through this controller and also sends the
     * finished entry with it.
     */
    BankerHandler controller;
    /**
     * This is the client-wide formatter from ClientDataCache; the add listener uses it to validate
     * the date and parse the amount.
     */
    ValueFormatter formatter;
    /**
     * It is package-visible so AddRecoveryListener can compare the event source against it.
     */
    JButton addButton;
    private JButton cancelButton;
    /**
     * The lookup fields hold names, not ids; the add listener turns their text into records
     * through the controller.
     */
    LookupField accountField;
    LookupField boyNameField;
    private JLabel accountLabel;
    private JLabel boyNameLabel;
    private JLabel chequeNoLabel;
    private JLabel dateLabel;
    private JLabel amountLabel;
    private JPanel formPanel;
    /**
     * The amount is kept as text; the add listener rejects it when it is empty or not above zero.
     */
    JTextField amountField;
    /**
     * If this date is not valid, the add listener does nothing.
     */
    DateField dateChooser;
    /**
     * The cheque number is free text, and only an empty value is rejected.
     */
    JTextField chequeNoField;

    /**
     * Creates new form Recovery
     */
    public ListDialog(BankerHandler co) {
        // The shared application frame owns the dialog.
        super(ClientDataCache.getInstance().getFrame());
        controller = co;
        // getMenuState() supplies the same ValueFormatter instance the other banker classes take
        // from the cache.
        formatter = ClientDataCache.getInstance().getMenuState();

        formPanel = new javax.swing.JPanel();
        dateChooser = new DateField();
        accountLabel = new javax.swing.JLabel();
        boyNameLabel = new javax.swing.JLabel();
        chequeNoLabel = new javax.swing.JLabel();
        chequeNoField = new javax.swing.JTextField();
        dateLabel = new javax.swing.JLabel();
        amountLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        addButton = new javax.swing.JButton();
        accountField = new LookupField();
        boyNameField = new LookupField();
        cancelButton = new javax.swing.JButton();

        // Closing with the window button disposes the dialog, which has the same result as a
        // confirmed Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Texts are looked up by key in this class's bundle; the keys keep the RecoveryForms
        // prefix, so the bundle entries must use those exact names.
        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(ListDialog.class, "RecoveryForms.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 0, 12), new java.awt.Color(0, 51, 204))); // NOI18N

        accountLabel.setText(org.openide.util.NbBundle.getMessage(ListDialog.class, "RecoveryForms.jLabel1.text")); // NOI18N

        boyNameLabel.setText(org.openide.util.NbBundle.getMessage(ListDialog.class, "RecoveryForms.jLabel2.text")); // NOI18N

        chequeNoLabel.setText(org.openide.util.NbBundle.getMessage(ListDialog.class, "RecoveryForms.jLabel3.text")); // NOI18N

        chequeNoField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // The bundle gives the cheque field its starting text; the amount text set from the bundle
        // below is overwritten with 0.00 at the end of the constructor.
        chequeNoField.setText(org.openide.util.NbBundle.getMessage(ListDialog.class, "RecoveryForms.txtcheq.text")); // NOI18N

        dateLabel.setText(org.openide.util.NbBundle.getMessage(ListDialog.class, "RecoveryForms.jLabel4.text")); // NOI18N

        amountLabel.setText(org.openide.util.NbBundle.getMessage(ListDialog.class, "RecoveryForms.jLabel6.text")); // NOI18N

        amountField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        amountField.setText(org.openide.util.NbBundle.getMessage(ListDialog.class, "RecoveryForms.txtAmmount.text")); // NOI18N

        addButton.setText(NbBundle.getMessage(ListDialog.class, "RecoveryForms.btnAdd.text")); // NOI18N
        // Each listener gets this dialog and reads its package-visible fields directly.
        addButton.addActionListener(new AddRecoveryListener(this));

        // Both lookup selection listeners have empty handlers, so picking a name triggers nothing
        // beyond filling the field.
        accountField.addSelectionListener(new AccountNameListener(this));


        boyNameField.addSelectionListener(new BoyNameListener(this));

        cancelButton.setText(NbBundle.getMessage(ListDialog.class, "RecoveryForms.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelRecoveryListener(this));

        // Horizontally there are three columns: the labels, then the date, boy-name and amount
        // inputs with the cheque and date labels beside them, then the account field, cheque field
        // and buttons. Most inputs use fixed preferred widths, such as 150 for the lookups and the
        // date.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(boyNameLabel, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)
                .addComponent(amountLabel, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)
                .addComponent(accountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(dateChooser, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addComponent(boyNameField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(0, 17, Short.MAX_VALUE)
                .addComponent(chequeNoLabel, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(dateLabel, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE))))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(accountField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addComponent(chequeNoField, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(addButton)
                .addGap(18, 18, 18)
                .addComponent(cancelButton)))
                .addGap(21, 21, 21))
        );
        // Vertically, the account field, date field and date label share the first row. The
        // boy-name and amount rows sit beside the cheque row and the button row, and the bottom
        // gap may grow up to Short.MAX_VALUE.
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(accountLabel))
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(accountField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(dateChooser, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(dateLabel, GroupLayout.Alignment.TRAILING))))
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(boyNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(boyNameLabel))
                .addGap(14, 14, 14)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(amountLabel)
                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(chequeNoLabel)
                .addComponent(chequeNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(addButton)
                .addComponent(cancelButton))))
                .addContainerGap(25, Short.MAX_VALUE))
        );

        // The content pane holds only formPanel at its preferred size, pushed to the trailing and
        // bottom edges by flexible gaps.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // pack() fixes the dialog size before data is loaded; RecoveryReportView reads this packed
        // size with getSize() to centre the dialog.
        pack();
        // The account names come from AccountListProvider and the worker names from AppCache2.
        accountField.setItems(AccountListProvider.getInstance().getAccountNames(false));
        boyNameField.setItems(AppCache2.getInstance().getWorkerNames(false));
        // The amount starts at 0.00, the same value AddRecoveryListener restores after each send.
        amountField.setText("0.00");
    }
}
