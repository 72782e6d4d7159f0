/*
 * Collects a list of contact persons for a ledger account in a Swing dialog. It hands that list
 * back either to the ledger account dialog or to the owner as a ledger request. The form fields
 * build a SupportExecutive that the Add button or addContact puts into the contacts vector.
 * contactTable draws that vector through this class's ReportTableModel methods, so table rows and
 * vector indexes match. The add button's label, Add or Modify, records whether the form holds a
 * new contact or a row double-clicked in the table, and the mode field decides what submitContacts
 * does with the list.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;
import com.as.finance.LedgerAccountDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.AreaResolver;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.PhoneValidator;
import com.as.common.messages.CityRecord;
import com.as.common.messages.Designation;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SupportExecutive;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.UiTextArea;
import com.as.interfaces.UiFiles.PlaceholderField;
import com.as.interfaces.utilities.ColorPalette;
import com.as.services.ServiceDialogs;
import com.as.services.TaxIdDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

/**
 * The dialog serves as its own table model: contactTable is given this object as its handler in
 * the constructor, and the table methods at the end of the class read from and write to the
 * contacts vector by row index.
 */
public class ContactPersonDialog extends JDialog implements ReportTableModel {

    private JLabel contactPersonLabel;
    private JLabel areaLabel;
    private JLabel stateLabel;
    private JLabel cityLabel;
    private JLabel mobileLabel;
    private JLabel designationLabel;
    private JLabel contactNoLabel;
    private JLabel emailLabel;
    private JLabel commentLabel;
    private JLabel pincodeLabel;
    private JLabel ledgerLabel;
    private JLabel addressLabel;

    private JPanel detailsPanel;
    private JScrollPane addressScroll;

    private JButton cancelButton;

    /**
     * Finance context the dialog reports to. It supplies the handler that opens the ledger account
     * and contact details dialogs, resolves ledger names and ids, and receives the submitted
     * ledger request.
     */
    final AppContext owner;
    /**
     * contacts backs the table row for row and stays null until loadContacts or setMode creates
     * it, so one of those must run before the form is used. taxIds holds the tax/id entries for
     * the contact in the form and is cleared by resetForm. deletedContacts collects contacts
     * removed in Modify_Ledger mode so they can be returned with the live ones.
     */
    Vector contacts, taxIds, deletedContacts;

    /**
     * Checks the contact name each time a contact is added, and the email only when one is typed.
     */
    FieldValidator validator = new FieldValidator();
    /**
     * The contact details dialog last opened by the Details button; it is fetched from the owner's
     * handler on each click rather than created here.
     */
    ContactDetailsDialog contactDialog;
    /**
     * Mode text compared in submitContacts, setValueAt and the add and delete handlers; the values
     * tested are Add_Contact, Modify, Modify_Ledger and submit. It is null until setMode, or
     * loadContacts with a mode other than Create, assigns it.
     */
    String mode;
    /**
     * Ledger the contacts belong to, set by setLedgerId, setRecordId or a choice in the ledger
     * box. It stays 0 when none is given, and submitContacts refuses to send in Modify or
     * Add_Contact mode while it is below 1.
     */
    long ledgerId;

    /**
     * Table of contacts; its selected row index is used directly as an index into contacts by the
     * delete, details, ids and edit handlers.
     */
    DataTablePanel contactTable;
    JTextField contactPersonField,
            mobileField, contactNoField,
            emailField, areaField,
            commentField,
            pincodeField;

    JTextArea addressArea;
    /**
     * Lookup boxes whose selected text is looked up by name in ClientDataCache when a contact is
     * built; an empty selection stands for none.
     */
    LookupField designationField, ledgerField,
            stateField, cityField;

    /**
     * addButton's label is switched between Add and Modify by tableMouseClickedAction,
     * addButtonActionPerformed and addContact, and the other handlers read it to tell which
     * contact the form is editing.
     */
    JButton addButton, deleteButton, detailsButton;
    JButton idsButton;
    JButton saveButton;

    public ContactPersonDialog(AppContext appContext) {
        // The dialog is owned by the application frame held in ClientDataCache.
        super(ClientDataCache.getInstance().getFrame());
        this.owner = appContext;
        // Every component is created in this call, so every field access below must come after it.
        initComponents();
        refreshRequiredState();
        designationField.setItems(MasterData.getDesignationNames(false));
        designationField.setDisplayLimit(39);
        // The country box starts on the company's own country when it has one, and the state list
        // is filled for it.
        cityField.setItems(ClientDataCache.getInstance().getCountryNames());
        // With a company country id of 0 or less the box gets an empty selection, and the check
        // below then skips filling the state list.
        cityField.setSelectedText(ClientDataCache.getInstance().getCompanyInfo().getCountryId() > 0
                ? ClientDataCache.getInstance().getCountryById(ClientDataCache.getInstance().getCompanyInfo().getCountryId()).getName()
                : "");

        if (!cityField.getSelectedText().isEmpty()) {
            stateField.setItems(AccountListProvider.getInstance().toNames(
                    ClientDataCache.getInstance().getStatesOfCountry(cityField.getSelectedText())));
        }
        // Tab order through the details panel. contactPersonField is listed again at the end so
        // focus wraps from save back to the name field. Fields not listed here are left out of
        // keyboard traversal.
        Vector tabOrder = new Vector();
        tabOrder.add(this.contactPersonField);
        tabOrder.add(this.designationField);
        tabOrder.add(this.mobileField);
        tabOrder.add(this.contactNoField);
        tabOrder.add(this.emailField);
        tabOrder.add(this.idsButton);
        tabOrder.add(this.detailsButton);
        tabOrder.add(this.addButton);
        tabOrder.add(this.deleteButton);
        tabOrder.add(this.saveButton);
        tabOrder.add(this.contactPersonField);

        FocusOrderPolicy newPolicy = new FocusOrderPolicy(tabOrder);
        detailsPanel.setFocusTraversalPolicy(newPolicy);

        // Created here so deleteButtonActionPerformed and loadContacts can add to it at once; the
        // contacts vector itself is left for loadContacts or setMode to create.
        deletedContacts = new Vector();
        // Registers this dialog as the table's handler, which ties the table to the
        // ReportTableModel methods below.
        contactTable.setHandler(this);
        contactPersonField.requestFocus();

        // The ledger picker stays hidden until loadContacts switches to Add_Contact or Modify
        // mode.
        this.ledgerField.setVisible(false);
        // Ctrl+S saves from anywhere in the window. Focus moves to the save button first, so a
        // field's focus-lost handling runs before the contacts are submitted.
        saveButton.registerKeyboardAction((ActionEvent event) -> {
            saveButton.requestFocusInWindow();
            submitContacts();
        }, KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The label is hidden for the same reason as the ledger box and is shown again with it.
        ledgerLabel.setVisible(false);
        this.setTitle("Contact Person Details: www.vendor.example");
        // Packing after the ledger row is hidden sizes the window without it, since GroupLayout by
        // default leaves invisible components out of the layout.
        pack();
        this.requestFocusInWindow(true);

    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // The declared JTextField, JTextArea and LookupField fields hold these subclasses: the
        // name field is a PlaceholderField, the address an UiTextArea and the area field an
        // AutoCompleteField.
        detailsPanel = new JPanel();
        contactPersonLabel = new JLabel();
        contactPersonField = new PlaceholderField();
        mobileLabel = new JLabel();
        designationLabel = new JLabel();
        mobileField = new JTextField();
        contactNoLabel = new JLabel();
        contactNoField = new JTextField();
        emailLabel = new JLabel();
        emailField = new JTextField();
        deleteButton = new JButton();
        addButton = new JButton();
        contactTable = new DataTablePanel();
        detailsButton = new JButton();
        ledgerLabel = new JLabel();
        ledgerField = new LookupField();
        designationField = new LookupField();
        addressLabel = new JLabel();
        addressScroll = new JScrollPane();
        addressArea = new UiTextArea();
        areaLabel = new JLabel();
        // The area names are read from AccountListProvider once, here, when the field is built.
        areaField = new AutoCompleteField(AccountListProvider.getInstance().getAreaNames());
        stateLabel = new JLabel();
        stateField = new LookupField();
        cityLabel = new JLabel();
        cityField = new LookupField();
        saveButton = new JButton();
        cancelButton = new JButton();
        idsButton = new JButton();
        commentLabel = new JLabel();
        commentField = new JTextField();
        pincodeLabel = new JLabel();
        pincodeField = new JTextField();

        // Closing the window does nothing by itself. The listener below asks for confirmation
        // first.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);
        // Sends the window's close button to formWindowClosing, which disposes only after
        // confirmation.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The panel title text comes from the resource bundle; the font and colour of the border
        // title are fixed here.
        detailsPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N
        // The details panel is its own focus cycle root, so the traversal policy set in the
        // constructor applies inside it.
        detailsPanel.setFocusCycleRoot(true);

        contactPersonLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel1.text")); // NOI18N

        contactPersonField.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.txtContactPerson.text")); // NOI18N
        // The name, mobile, contact number and email fields each switch their highlighting on
        // focus gain and loss through the small handlers further down.
        contactPersonField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                contactPersonFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                contactPersonFieldFocusLost(evt);
            }
        });

        mobileLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel2.text")); // NOI18N

        designationLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel3.text")); // NOI18N

        mobileField.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.txtMobileNo.text")); // NOI18N
        mobileField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                mobileFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                mobileFieldFocusLost(evt);
            }
        });

        contactNoLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel4.text")); // NOI18N

        contactNoField.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.txtContactNo.text")); // NOI18N
        contactNoField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                contactNoFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                contactNoFieldFocusLost(evt);
            }
        });

        emailLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel5.text")); // NOI18N

        emailField.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.txtEmailId.text")); // NOI18N
        emailField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                emailFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                emailFieldFocusLost(evt);
            }
        });

        // Each button forwards to a private handler below; the save action is also bound to Ctrl+S
        // in the constructor.
        detailsButton.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.btnDetails.text")); // NOI18N
        detailsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                detailsButtonActionPerformed(evt);
            }
        });

        addButton.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.btnAdd.text")); // NOI18N
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        deleteButton.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        ledgerLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel8.text")); // NOI18N

        // A selection in the ledger box updates ledgerId through ledgerFieldActionPerformed, which
        // is the only way the user sets it.
        ledgerField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ledgerFieldActionPerformed(evt);
            }
        });

        addressLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel9.text")); // NOI18N

        addressArea.setColumns(20);
        addressArea.setRows(3);
        addressArea.setTabSize(5);
        addressArea.addFocusListener(new FocusAdapter() {
        });
        addressScroll.setViewportView(addressArea);

        areaLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel10.text")); // NOI18N

        // Leaving the area field, or pressing Enter in it, fills state and country from the typed
        // area; the two paths differ in the unknown-area check.
        areaField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                areaFieldFocusLost(evt);
            }
        });
        areaField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                areaFieldActionPerformed(evt);
            }
        });

        stateLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel11.text")); // NOI18N

        // Choosing a state selects its country, and choosing a country reloads the state list, so
        // the two boxes follow each other.
        stateField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stateFieldActionPerformed(evt);
            }
        });

        cityLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel12.text")); // NOI18N

        cityField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cityFieldActionPerformed(evt);
            }
        });

        saveButton.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.btnSave.text")); // NOI18N
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        idsButton.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.btnIds.text")); // NOI18N
        idsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                idsButtonActionPerformed(evt);
            }
        });

        commentLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel6.text")); // NOI18N

        commentField.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.txtComment.text")); // NOI18N
        commentField.addFocusListener(new FocusAdapter() {
        });

        pincodeLabel.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.jLabel7.text")); // NOI18N

        pincodeField.setText(NbBundle.getMessage(ContactPersonDialog.class, "FinContactPersonDetailDialog.txtPincode.text")); // NOI18N
        pincodeField.addFocusListener(new FocusAdapter() {
        });

        // Horizontally the panel has a left column of name, designation, mobile, contact number,
        // email, ledger and the ids button with the comment row below them. The right column holds
        // address, area, state, country, pincode and the Details, Add and Delete buttons. The
        // table spans the full width, with Save and Cancel pushed to the right edge by a
        // stretchable gap.
        GroupLayout layout = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(contactTable, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(commentLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(commentField, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(designationLabel)
                                                                .addComponent(mobileLabel)
                                                                .addComponent(contactNoLabel)
                                                                .addComponent(emailLabel)
                                                                .addComponent(ledgerLabel)
                                                                .addComponent(contactPersonLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(idsButton, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(ledgerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(contactPersonField, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(designationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(mobileField, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(contactNoField, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(emailField, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(18, 18, 18)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(areaLabel)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(areaField))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(stateLabel)
                                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                        .addComponent(stateField, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE))))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(10, 10, 10)
                                                        .addComponent(addressLabel)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(addressScroll))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(cityLabel)
                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                        .addComponent(cityField, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(detailsButton)
                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                        .addComponent(deleteButton))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(pincodeLabel)
                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                        .addComponent(pincodeField)))))))
                        .addContainerGap())
        );
        // Vertically each left field shares a row with a right one, for example email with the
        // country box and contact number with the state box. The table takes a preferred height of
        // 160 and absorbs any extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(ledgerLabel)
                                                .addComponent(ledgerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(addressLabel))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(contactPersonLabel, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(contactPersonField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(mobileLabel)
                                                .addComponent(designationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(addressScroll, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(designationLabel)
                                .addComponent(mobileField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(areaLabel)
                                .addComponent(areaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(contactNoLabel)
                                .addComponent(contactNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(stateLabel)
                                .addComponent(stateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(emailLabel)
                                .addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(cityLabel)
                                .addComponent(cityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(commentLabel)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(pincodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pincodeLabel)))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(detailsButton)
                                .addComponent(addButton)
                                .addComponent(deleteButton)
                                .addComponent(idsButton))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(contactTable, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(saveButton)
                                .addComponent(cancelButton))
                        .addGap(18, 18, 18))
        );

        // The window content is only the details panel, stretched to fill it.
        GroupLayout layout1 = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout1);
        layout1.setHorizontalGroup(
                layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout1.setVerticalGroup(
                layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }
    // </editor-fold>

    /**
     * Asks for confirmation before closing the dialog by its close button.
     */
    private void formWindowClosing(WindowEvent evt) {
        // Only a result of 0 from the confirm dialog closes the window; any other answer leaves
        // the dialog and its contacts untouched.
        if (MessageDialogs.showConfirmDialog(this, "Do you want to close this form ", "Cancel") == 0) {
            dispose();
        }
    }

    private void contactPersonFieldFocusGained(FocusEvent evt) {
        // The name field passes true to the palette and the other fields pass false;
        // refreshRequiredState makes the same true call for the name field.
        ColorPalette.highlight(contactPersonField, true);
    }

    private void contactPersonFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(contactPersonField, true);
    }

    private void mobileFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(mobileField, false);
    }

    private void mobileFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(mobileField, false);
    }

    private void contactNoFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(contactNoField, false);
    }

    private void contactNoFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(contactNoField, false);
    }

    private void emailFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(emailField, false);
    }

    private void emailFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(emailField, false);
    }

    /**
     * Opens the further details dialog for the contact being entered or modified.
     */
    private void detailsButtonActionPerformed(ActionEvent evt) {
        // Builds the contact from the form the way addButtonActionPerformed does, but without any
        // validation, and then lets the details dialog finish it.
        SupportExecutive contact;
        // Unlike addButtonActionPerformed, this test does not trim the button text.
        if (addButton.getText().equals("Add")) {
            contact = new SupportExecutive();
        } else {
            // In modify state this is the object stored in contacts, so the assignments below
            // change the table's row at once, even if the details dialog is then closed.
            contact = (SupportExecutive) contacts.elementAt(contactTable.getSelectedRow());
        }
        contact.setName(contactPersonField.getText());
        contact.setComment(commentField.getText());
        // A designation is stored only when one is selected. Otherwise an existing contact keeps
        // its old designation id.
        if (!designationField.getSelectedText().isEmpty()) {
            contact.setDesignationId(ClientDataCache.getInstance().getDesignationsByName()
                    .get(designationField.getSelectedText()).getId());
        }
        contact.getAddressDetails().setMobile(mobileField.getText());
        contact.getAddressDetails().setContactNo(contactNoField.getText());
        contact.getAddressDetails().setPincode(pincodeField.getText());
        // The id number and id type are cleared on every call, for new and existing contacts
        // alike.
        contact.setIdNumber("");
        contact.setIdTypeId(0L);
        contact.getAddressDetails().setEmail(emailField.getText());
        contact.setEntryMode("M");
        ClientDataCache.getInstance().getCompanyInfo().getSourceType();
        // The source type is fixed at 1 here.
        contact.setSourceType(1);
        contact.getAddressDetails().setAddress(addressArea.getText());
        CityRecord state = ClientDataCache.getInstance().findState(stateField.getSelectedText());
        if (state != null) {
            contact.getAddressDetails().setStateId(state.getId());
            contact.setStateName(state.getName());
        } else {
            contact.setStateName(null);
            contact.getAddressDetails().setStateId(0L);
        }
        // An area, state or country name the lookup does not know is kept as typed text, and its
        // id is set to 0. A state name the lookup does not know is discarded.
        CityRecord area = ClientDataCache.getInstance().findArea(areaField.getText());
        if (area != null) {
            contact.getAddressDetails().setAreaId(area.getId());
            contact.setAreaName(area.getName());
        } else {
            contact.setAreaName(areaField.getText());
            contact.getAddressDetails().setAreaId(0L);
        }
        CityRecord country = ClientDataCache.getInstance().findCountry(cityField.getSelectedText());
        if (country != null) {
            contact.getAddressDetails().setCountryId(country.getId());
            contact.setCountryName(country.getName());
        } else {
            contact.setCountryName(cityField.getSelectedText());
            contact.getAddressDetails().setCountryId(0L);
        }
        // The shared taxIds vector itself is set on the contact, not a copy as in
        // addButtonActionPerformed, so a later resetForm empties the list this contact holds.
        contact.setTaxIds(taxIds);
        // The contact is passed by assigning the dialog's field before the dialog is centred and
        // shown.
        contactDialog = owner.getHandler().getContactDetailsDialog(true);
        contactDialog.contact = contact;
        contactDialog.setLocation(ClientUtils.centerLocation(contactDialog.getSize()));
        contactDialog.setVisible(true);
    }

    /**
     * Validates the entered values and adds a new contact or applies the modification.
     */
    private void addButtonActionPerformed(ActionEvent evt) {
        // A false result from the name check stops here with nothing added. Each check that
        // follows warns, moves focus to the field at fault and returns, so at most one warning
        // shows per click.
        if (validator.validate(contactPersonField, "name", contactPersonField.getText())) {
            // Tax/id entries are demanded only when ClientDataCache reports them as required;
            // taxIds is still null if neither the ids dialog nor resetForm has run.
            if (ClientDataCache.getInstance().isTaxIdRequired() && (taxIds == null || taxIds.size() == 0)) {
                MessageDialogs.showWarning(this, "Kindly Specify Tax/Id Information");
                idsButton.requestFocus();
                return;
            }
            // A mobile number made only of spaces counts as missing.
            if (mobileField.getText().trim().isEmpty()) {
                MessageDialogs.showWarning(this, "Kindly Specify Mobile No.");
                mobileField.requestFocus();
                return;
            }
            // The number is checked against the company's country id, not against the country
            // chosen in this form.
            if (!PhoneValidator.isValid(mobileField.getText(), ClientDataCache.getInstance().getCompanyInfo().getCountryId())) {
                MessageDialogs.showWarning(this, "Mobile Number is not valid.");
                mobileField.requestFocus();
                return;
            }
            // Email is optional. A blank or space-only value skips the check, while a typed value
            // that fails is selected so it can be retyped.
            if (emailField.getText() != null && emailField.getText().trim().length() > 0
                    && !validator.validate(emailField, "email", emailField.getText())) {
                emailField.requestFocus();
                emailField.selectAll();
                return;
            }
            SupportExecutive contact = null;
            // The button text is the only record of which state the form is in. Any text other
            // than Add or Modify would leave contact null and fail on the next line.
            if (addButton.getText().trim().equals("Add")) {
                contact = new SupportExecutive();
            } else if (addButton.getText().trim().equals("Modify")) {
                // In modify state the row's own object is edited in place, so no insert is needed
                // further down.
                contact = (SupportExecutive) contacts.elementAt(contactTable.getSelectedRow());
            }
            contact.setName(contactPersonField.getText());
            // A designation name that is not in the name map would give null here and fail the
            // cast dereference. An empty selection stores 0.
            contact.setDesignationId(designationField.getSelectedText().length() > 0
                    ? ClientDataCache.getInstance().getDesignationsByName()
                    .get(designationField.getSelectedText()).getId() : 0L);
            contact.getAddressDetails().setMobile(mobileField.getText());
            contact.getAddressDetails().setContactNo(contactNoField.getText());
            // The mobile key is the number as typed. addContact later matches on this key to find
            // the row being replaced.
            contact.setMobileKey(mobileField.getText());
            contact.getAddressDetails().setAddress(addressArea.getText());
            contact.getAddressDetails().setPincode(pincodeField.getText());
            CityRecord state = ClientDataCache.getInstance().findState(stateField.getSelectedText());
            if (state != null) {
                contact.getAddressDetails().setStateId(state.getId());
                contact.setStateName(state.getName());
            } else {
                contact.setStateName(null);
                contact.getAddressDetails().setStateId(0L);
            }
            CityRecord area = ClientDataCache.getInstance().findArea(areaField.getText());
            if (area != null) {
                contact.getAddressDetails().setAreaId(area.getId());
                contact.setAreaName(area.getName());
            } else {
                contact.setAreaName(areaField.getText());
                contact.getAddressDetails().setAreaId(0L);
            }
            CityRecord country = ClientDataCache.getInstance().findCountry(cityField.getSelectedText());
            if (country != null) {
                contact.getAddressDetails().setCountryId(country.getId());
                contact.setCountryName(country.getName());
            } else {
                contact.setCountryName(cityField.getSelectedText());
                contact.getAddressDetails().setCountryId(0L);
            }
            // Category, level and group are given defaults only when they are negative, so values
            // already set on a contact being modified are kept.
            if (contact.getCategoryId() < 0L) {
                contact.setCategoryId(2L);
            }
            if (contact.getLevelId() < 0L) {
                contact.setLevelId(1L);
            }
            // Status, parent and primary are reset on every add and modify. For example, modifying
            // the contact that was primary clears its primary flag, and no other row becomes
            // primary. The flag is set true below only for the first contact added to an empty
            // list.
            contact.setStatusId(1L);
            contact.setParentId(0L);
            contact.setPrimary(false);
            if (contact.getGroupId() < 0L) {
                contact.setGroupId(2L);
            }
            // The contact gets its own copy of the tax ids, because resetForm clears the shared
            // taxIds vector right after this.
            contact.setTaxIds(ClientUtils.copyList(taxIds));
            contact.setIdTypeId(0L);
            contact.setIdNumber("");
            // In Add_Contact mode each contact is tied to the chosen ledger. Only newly added
            // contacts get record flag C.
            if (mode != null && mode.equals("Add_Contact")) {
                // The ledger id is copied onto the contact now. Choosing another ledger afterwards
                // changes the id that submitContacts sends, but not the one stored on contacts
                // already in the list.
                contact.setLedgerId(ledgerId);
                if (addButton.getText().trim().equals("Add")) {
                    contact.setRecordFlag("C");
                }
            }
            contact.getAddressDetails().setEmail(emailField.getText());
            if (addButton.getText().trim().equals("Add")) {
                // The first contact added to an empty list becomes primary automatically.
                if (contacts.isEmpty()) {
                    contact.setPrimary(true);
                }
                // New contacts go to the end of the vector, so they appear as the last table row.
                contacts.add(contact);
            } else {
                // Ends the edit started by tableMouseClickedAction: the label goes back to Add and
                // the controls that method locked are enabled again.
                addButton.setText("Add");
                detailsButton.setEnabled(true);
                saveButton.setEnabled(true);
                deleteButton.setEnabled(true);
                contactTable.setEnabled(true);
                // In Modify_Ledger the edited contact carries a modify flag, which travels with
                // the contacts handed back by submitContacts.
                if (mode != null && mode.trim().equals("Modify_Ledger")) {
                    contact.setModifyRequest(true);
                }
            }
            // Hands the table the same vector again so it redraws with the new or changed row.
            contactTable.setData(contacts);
            contactTable.setEnabled(true);
            // Clears the person fields and tax ids for the next contact; resetForm lists which
            // fields keep their text.
            resetForm();
        }
    }

    /**
     * Removes the selected contact; in ledger modification it is also kept as a deletion request.
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {
        try {
            // getSelectedRow is below 0 when nothing is selected, which falls through to the
            // warning.
            if (contactTable.getSelectedRow() >= 0) {
                System.err.println(String.valueOf(contactTable.getSelectedRow()));
                // In Modify_Ledger the removed contact is kept in deletedContacts with its
                // deletion flag set, and submitContacts appends it to the list it hands back.
                if (mode != null && mode.trim().equals("Modify_Ledger")) {
                    SupportExecutive contact = (SupportExecutive) contacts.elementAt(contactTable.getSelectedRow());
                    contact.setDeletionRequest(true);
                    deletedContacts.add(contact);
                }
                // Removal is by index, and the rows below shift up by one. If the removed contact
                // was primary, no other row is made primary.
                contacts.remove(contactTable.getSelectedRow());
                contactTable.setData(contacts);
                return;
            }
            MessageDialogs.showWarning(this, "The Delete operation Cannot be performed");
        } catch (Exception e) {
            MessageDialogs.showWarning(this, "The Delete operation Cannot be performed");
        }
    }

    private void ledgerFieldActionPerformed(ActionEvent evt) {
        // A null or empty selection leaves ledgerId unchanged, so clearing the box keeps the
        // ledger chosen before.
        if (ledgerField.getSelectedText() != null && !ledgerField.getSelectedText().isEmpty()) {
            ledgerId = owner.getLedgerByName(ledgerField.getSelectedText()).getId();
        }
    }

    /**
     * An area the resolver does not know is left selected for correction, and state and country
     * are not filled in. A known area fills the state and country boxes.
     */
    private void areaFieldFocusLost(FocusEvent evt) {
        if (AreaResolver.getInstance().isUnknownArea(areaField.getText())) {
            areaField.selectAll();
            return;
        }
        AreaResolver.getInstance().fillStateAndCountry(areaField.getText(), stateField, cityField);
    }

    private void areaFieldActionPerformed(ActionEvent evt) {
        // Pressing Enter fills state and country without the unknown-area check that focus loss
        // applies.
        AreaResolver.getInstance().fillStateAndCountry(areaField.getText(), stateField, cityField);
    }

    /**
     * Picking a real state selects its country in the country box. Clearing the state, or choosing
     * All States, reloads the full country list instead.
     */
    private void stateFieldActionPerformed(ActionEvent evt) {
        if (!stateField.getSelectedText().isEmpty() && !stateField.getSelectedText().equals("All States")) {
            // A state name whose id comes back as 0 or less leaves the country box as it is.
            long stateId = ClientDataCache.getInstance().getStateIdByName(stateField.getSelectedText());
            if (stateId > 0L) {
                long countryId = ClientDataCache.getInstance().getStateById(stateId).getCountryId();
                cityField.setSelectedText(ClientDataCache.getInstance().getCountryById(countryId).getName());
            }
            return;
        }
        // Reached for an empty state or All States. Only the country items are reset here, and the
        // state list is left alone.
        cityField.setItems(ClientDataCache.getInstance().getCountryNames());
    }

    /**
     * The box named cityField holds country names, and the state list is reloaded for the chosen
     * country.
     */
    private void cityFieldActionPerformed(ActionEvent evt) {
        // An empty country selection leaves the state list unchanged.
        if (!cityField.getSelectedText().isEmpty()) {
            stateField.setItems(AccountListProvider.getInstance().toNames(
                    ClientDataCache.getInstance().getStatesOfCountry(cityField.getSelectedText())));
        }
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        // Same path as the Ctrl+S binding set up in the constructor.
        submitContacts();
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        // Same confirmation as the window's close button.
        if (MessageDialogs.showConfirmDialog(this, "Do you want to close this Form ", "Cancel") == 0) {
            dispose();
        }
    }

    /**
     * Opens the tax/id dialog for the contact being entered or modified.
     */
    private void idsButtonActionPerformed(ActionEvent evt) {
        SupportExecutive contact;
        // Like the Details button, this tests the label without trimming it.
        if (addButton.getText().equals("Add")) {
            contact = new SupportExecutive();
            contact.setName(contactPersonField.getText());
        } else {
            // In modify state the selected row's contact is passed; a new contact carries only the
            // typed name.
            contact = (SupportExecutive) contacts.elementAt(contactTable.getSelectedRow());
        }
        // taxIds is created on first use and handed to the tax id dialog by reference. The dialog
        // therefore works on the same vector that addButtonActionPerformed checks and copies onto
        // the contact.
        if (taxIds == null) {
            taxIds = new Vector();
        }
        TaxIdDialog taxIdDialog = ServiceDialogs.getInstance().getTaxIdDialog(true);
        taxIdDialog.load(taxIds, contact);
        taxIdDialog.setLocation(ClientUtils.centerLocation(taxIdDialog.getSize()));
        taxIdDialog.setVisible(true);
    }

    // <editor-fold defaultstate="collapsed" desc="Logical Getters & Setters">
    /**
     * Marks the contact person field as the focused, required entry.
     */
    private void refreshRequiredState() {
        // Called from the constructor and from every resetForm, so the name field is highlighted
        // whenever the form is ready for a new contact.
        ColorPalette.highlight(contactPersonField, true);
    }

    /**
     * Calls when submit is clicked
     */
    final void submitContacts() {
        // Branch order matters. No mode and Modify_Ledger are handled before the empty-list check,
        // so they hand back even an empty list without a message; only the request-sending modes
        // refuse an empty list. Create never sets the mode, so a dialog loaded with Create and no
        // earlier setMode saves through this first branch.
        if (mode == null || mode.isEmpty()) {
            // The list is cloned before it is cleared, so the ledger account dialog keeps its own
            // list holding the same contact objects.
            owner.getHandler().getLedgerWindow(true).setContacts((Vector) contacts.clone());
            contacts.clear();
            dispose();
        } else if (mode != null && mode.trim().equals("Modify_Ledger")) {
            LedgerAccountDialog ob = owner.getHandler().getLedgerWindow(true);
            // Deleted contacts are appended after the live ones, so the returned list holds both,
            // told apart by their deletion flag.
            contacts.addAll(deletedContacts);
            ob.setContacts((Vector) contacts.clone());
            contacts.clear();
            dispose();
        } else if (contacts == null || contacts.isEmpty()) {
            MessageDialogs.showMessage(this, "At First Add Details to it");
        } else if (mode != null && mode.equals("submit")) {
            LedgerAccount ledger = new LedgerAccount();
            ledger.setLedgerId(ledgerId);
            // In the request modes the live contacts vector itself goes into the request, and the
            // dialog stays open with its list neither cleared nor copied. Mode text matching no
            // branch, with a non-empty list, does nothing on save.
            ledger.setContacts(contacts);
            ledger.setAction("add_contact");
            owner.submitRequest(ledger);
        } else if (mode != null && (mode.equals("Modify")
                || mode.equals("Add_Contact"))) {
            // A ledger has to be chosen in the ledger box, which sets ledgerId through
            // ledgerFieldActionPerformed. Without one the request is not sent.
            if (ledgerId < 1) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Ledger");
                ledgerField.requestFocus();
                return;
            }
            LedgerAccount ledger = new LedgerAccount();
            ledger.setLedgerId(ledgerId);
            ledger.setContacts(contacts);
            // Add_Contact sends add_contact and Modify sends mod_contact; the mode is compared
            // untrimmed here, unlike in loadContacts.
            if (mode.equals("Add_Contact")) {
                ledger.setAction("add_contact");
            } else {
                ledger.setAction("mod_contact");
            }
            owner.submitRequest(ledger);
        }
    }

    /**
     * Fills the dialog for one of four modes. Create copies the given list, or starts empty when
     * it is null, and leaves the mode field unset. Any other mode text changes nothing.
     * Add_Contact and Modify require a non-null mode, and Modify also needs a non-null
     * contactsVect, because addAll is called on it.
     */
    public final void loadContacts(Vector contactsVect, String mode) {
        // Create leaves the mode field as it was, so after an earlier setMode the dialog still
        // saves by that mode.
        if (mode.trim().equals("Create")) {
            if (contactsVect == null) {
                this.contacts = new Vector();
            } else {
                // Vector.clone copies the vector but not the elements, so the clone holds the
                // caller's contact objects and editing a row in place changes them too.
                this.contacts = (Vector) contactsVect.clone();
            }
        } else if (mode.trim().equals("Add_Contact")) {
            this.mode = mode;
            ledgerLabel.setVisible(true);
            ledgerField.setVisible(true);
            ledgerLabel.setText("Ledger");
            // The ledger box is filled with account names, but ledgerId keeps its current value
            // until the user picks one.
            ledgerField.setItems(AccountListProvider.getInstance().getAccountNames(false));
            designationField.setItems(MasterData.getDesignationNames(false));
            // Any contacts loaded earlier are dropped, so Add_Contact always starts with an empty
            // table.
            if (contacts == null) {
                contacts = new Vector();
            } else {
                contacts.clear();
            }
            contactTable.setData(contacts);
            return;
        } else if (mode.trim().equals("Modify")) {
            this.mode = mode;
            if (contacts == null) {
                contacts = new Vector();
            } else {
                contacts.clear();
            }
            // Modify adds the given contacts to the cleared list instead of cloning, with the same
            // sharing of contact objects as Create.
            contacts.addAll(contactsVect);
            contactTable.setData(contacts);
            ledgerLabel.setVisible(true);
            ledgerField.setVisible(true);
            // In Modify mode the ledger is fixed and cannot be changed from this dialog.
            ledgerField.setEnabled(false);
            ledgerLabel.setText("Ledger");
            ledgerField.setItems(AccountListProvider.getInstance().getAccountNames(false));
            // The ledger box is filled from ledgerId, so setLedgerId must be called before
            // loadContacts in Modify mode. When ledgerId is 0 or below, or the ledger has no name,
            // the box shows an empty string.
            ledgerField.setSelectedText(ledgerId > 0
                    ? (owner.getMessageById(ledgerId).getName() != null
                    ? owner.getMessageById(ledgerId).getName() : "") : "");
            designationField.setItems(MasterData.getDesignationNames(false));
            return;
        } else if (mode.trim().equals("Modify_Ledger")) {
            this.mode = mode;
            if (contacts == null) {
                contacts = new Vector();
            } else {
                contacts.clear();
            }
            // Contacts already flagged for deletion are kept out of the table but held in
            // deletedContacts, so submitContacts can return them together with the live ones.
            for (int i = 0; i < contactsVect.size(); i++) {
                if (!((SupportExecutive) contactsVect.elementAt(i)).isDeletionRequest()) {
                    contacts.add(contactsVect.elementAt(i));
                } else {
                    deletedContacts.add(contactsVect.elementAt(i));
                }
            }
        } else {
            return;
        }
        // Create and Modify_Ledger reach this shared refresh; Add_Contact and Modify return after
        // their own.
        contactTable.setData(contacts);
    }

    /**
     * Takes a contact back from the details dialog and stores a copy made by
     * ClientUtils.copyContact. In modify state the existing row with the same mobile key is
     * removed first, so the edited contact replaces it rather than adding a duplicate. Only the
     * first match is removed, and the loop stops right after that removal so the iterator is not
     * used again after the list changes.
     */
    public final void addContact(SupportExecutive contact) {
        // In modify state the incoming contact replaces the row found by mobile key; in add state
        // it is simply appended.
        if (!addButton.getText().trim().equals("Add")) {
            for (Iterator contactIter = contacts.iterator(); contactIter.hasNext();) {
                SupportExecutive eachContact = (SupportExecutive) contactIter.next();
                // Keys are compared through the parser's isSame, not by string equality. If no row
                // matches, nothing is removed and the copy is still appended, so the list grows by
                // one.
                if (ClientDataCache.getInstance().getNumberParser2().isSame(eachContact.getMobileKey(), contact.getMobileKey())) {
                    contacts.remove(eachContact);
                    break;
                }
            }
            // The replacement goes to the end of the list, so a modified contact moves to the last
            // table row.
            contacts.add(ClientUtils.copyContact(contact));
            contactTable.resetSelection();
            // Leaves modify state the same way addButtonActionPerformed does; the table itself is
            // re-enabled below.
            addButton.setText("Add");
            detailsButton.setEnabled(true);
            saveButton.setEnabled(true);
            deleteButton.setEnabled(true);
        } else {
            // In add state no primary flag is set here, unlike the Add button, which marks the
            // first contact in an empty list.
            contacts.add(ClientUtils.copyContact(contact));
        }
        contactTable.setData(contacts);
        contactTable.setEnabled(true);
        resetForm();
    }

    /**
     * Setting the mode also clears the current contacts. Mode submit relabels save as Submit.
     */
    public final void setMode(String mode) {
        this.mode = mode;
        // Only submit changes the save label, and no mode sets it back.
        if ("submit".equals(mode)) {
            saveButton.setText("Submit");
        }
        // Any contacts loaded before are dropped. setMode does not show the ledger box, so with
        // Modify or Add_Contact set this way the ledger id has to come from setLedgerId.
        if (contacts == null) {
            contacts = new Vector();
        } else {
            contacts.clear();
        }
        contactTable.setData(contacts);
    }

    public final void setLedgerId(long ledgerId) {
        // In Modify mode this must run before loadContacts, which reads ledgerId to fill the
        // ledger box.
        this.ledgerId = ledgerId;
    }

    /**
     * Reset all the filed with default values
     */
    final void resetForm() {
        // Only the name, designation, mobile, contact number and email are cleared. Address, area,
        // state, country, pincode and comment keep their text for the next contact.
        contactPersonField.setText("");
        designationField.setSelectedText("");
        mobileField.setText("");
        contactNoField.setText("");
        emailField.setText("");
        if (taxIds == null) {
            taxIds = new Vector();
        }
        // The vector is cleared in place. Contacts added with the Add button are unaffected
        // because they were given a copy before this runs.
        taxIds.clear();
        refreshRequiredState();
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Table Operation">

    public boolean showTotalForColumn(int columnNo) {
        // No column of this table shows a total.
        return false;
    }

    @Override
    public String[] getColumnNames() {
        // Ten names, and each index matches the same case in getValueAt and the same entry in
        // getcolumnClass.
        String[] columnNames =
                new String[]{
                    "Contact Name", "Position", "Mobile No.", "#", "SMS", "MAIL", "Contact No.", "Email Id", "Id Type", "Id Number"
                };
        return columnNames;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only the primary, SMS and mail check-box columns can be edited.
        if (column == 3 || column == 4 || column == 5) {
            return true;
        }
        return false;
    }

    /**
     * Only the first six of the ten columns are shown. Id type and id number are still supplied
     * through getValueAt.
     */
    @Override
    public int getVisibleColumnCount() {
        return 6;
    }

    @Override
    public Class getcolumnClass(int column) {
        // Columns 3 to 5 are Boolean to match the primary, SMS and mail flags returned by
        // getValueAt. Indexes outside 0 to 9 fall outside the array.
        return new Class[]{
                    String.class, String.class, String.class, Boolean.class, Boolean.class, Boolean.class, String.class, String.class, String.class, String.class
                }[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // rowIndex indexes contacts directly, so the table must be given this same vector.
        SupportExecutive contact = (SupportExecutive) contacts.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                return contact.getName();
            case 1:
                // A designation id above 0 must be present in the id map, or this lookup fails.
                return contact.getDesignationId() > 0
                        ? ClientDataCache.getInstance().getDesignationsById()
                        .get(contact.getDesignationId()).getName() : "";
            case 2:
                return contact.getMobile();
            case 3:
                return contact.isPrimary();
            case 4:
                return contact.isSms();
            case 5:
                return contact.isMail();
            case 6:
                return contact.getContactNo();
            case 7:
                return contact.getEmail();
            case 8:
                // An id type of 0 or below shows as an empty string; a positive one is looked up
                // by id.
                return contact.getIdTypeId() > 0
                        ? (ClientDataCache.getInstance().getIdTypeById(contact.getIdTypeId()).getName()) : "";
            case 9:
                return contact.getIdNumber();
            default:
                // Column indexes past 9 give an empty string.
                return "";
        }
    }

    /**
     * A left double-click on a row copies that contact into the form and switches to modify state.
     * The table, save and delete stay locked until Add or addContact completes the edit. A second
     * double-click during an edit is ignored.
     */
    public void tableMouseClickedAction(MouseEvent evt) {
        // Only a left-button double-click starts an edit; single clicks just select.
        if (evt.getButton() == MouseEvent.BUTTON1
                && evt.getClickCount() == 2) {
            // The label is compared untrimmed here.
            if ("Modify".equals(addButton.getText())) {
                return;
            }
            int rowIndex = contactTable.getSelectedRow();
            if (rowIndex >= 0) {
                addButton.setText("Modify");
                SupportExecutive contact = (SupportExecutive) contacts.elementAt(rowIndex);
                contactPersonField.setText(contact.getName());
                // Same designation lookup as getValueAt uses for column 1.
                designationField.setSelectedText(contact.getDesignationId() > 0
                        ? ClientDataCache.getInstance().getDesignationsById()
                        .get(contact.getDesignationId()).getName() : "");
                mobileField.setText(contact.getMobile());
                contactNoField.setText(contact.getContactNo());
                emailField.setText(contact.getEmail());
                // taxIds now refers to the contact's own list, not a copy. The tax id dialog edits
                // it directly, and resetForm clears whatever taxIds points to.
                taxIds = contact.getTaxIds();
                addressArea.setText(contact.getAddress());
                pincodeField.setText(contact.getPincode());
                // The area, state and country texts come from AddressFormatter, which receives
                // both the stored id and the stored name.
                areaField.setText(AddressFormatter.getInstance().getAreaText(contact.getAddressDetails().getAreaId(), contact.getAreaName()));
                stateField.setSelectedText(AddressFormatter.getInstance().getStateText(contact.getAddressDetails().getStateId(), contact.getStateName()));
                cityField.setSelectedText(AddressFormatter.getInstance().getCountryText(contact.getAddressDetails().getCountryId(), contact.getCountryName()));

                // Stops any cell edit on the table before it is disabled.
                contactTable.getTable().setEditingRow(-1);
                contactTable.setEnabled(false);
                saveButton.setEnabled(false);
                deleteButton.setEnabled(false);
            }
        }
    }

    public void setTableAttributes() {
    }

    public void refreshTable() {
    }

    public String getReportTitle() {
        // Title used for this table's report.
        return "Contact Details";
    }

    /**
     * Table edits for the check-box columns land here. Each edit applies to contactTable's
     * selected row, not to rowIndex, so both must point at the same row. A null value changes
     * nothing.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Ticking or clearing the primary box sets that value on the selected row and clears
        // primary on every other row. At most one contact stays primary, and clearing the only
        // primary leaves none.
        if (columnIndex == 3) { // for primary
            if (aValue != null) {
                boolean b = ((Boolean) aValue).booleanValue();
                // A row must be selected: with none, getSelectedRow gives -1 and elementAt throws.
                // For example, with rows 0 to 2 and row 1 selected, ticking primary sets row 1
                // true and rows 0 and 2 false.
                SupportExecutive contact = ((SupportExecutive) contacts.elementAt(contactTable.getSelectedRow()));
                contact.setPrimary(b);
                for (int i = 0; i < contacts.size(); i++) {
                    contact = ((SupportExecutive) contacts.elementAt(i));
                    if (i != contactTable.getSelectedRow()) {
                        contact.setPrimary(false);
                    }
                }
            }
        } else if (columnIndex == 4) { // for sms
            if (aValue != null) {
                // In Modify_Ledger mode an SMS or mail toggle also sets a modify request on the
                // row, so the change is carried with the contacts handed back on save.
                if (mode != null && mode.trim().equals("Modify_Ledger")) {
                    boolean b = ((Boolean) aValue).booleanValue();
                    ((SupportExecutive) contacts.elementAt(contactTable.getSelectedRow())).setSms(b);
                    ((SupportExecutive) contacts.elementAt(contactTable.getSelectedRow())).setModifyRequest(true);
                    return;
                }
                // Outside Modify_Ledger the SMS flag changes with no modify request.
                boolean b = ((Boolean) aValue).booleanValue();
                ((SupportExecutive) contacts.elementAt(contactTable.getSelectedRow())).setSms(b);
            }
        } else if (columnIndex == 5) { // for email
            if (aValue != null) {
                if (mode != null && mode.trim().equals("Modify_Ledger")) {
                    boolean b = ((Boolean) aValue).booleanValue();
                    ((SupportExecutive) contacts.elementAt(contactTable.getSelectedRow())).setMail(b);
                    ((SupportExecutive) contacts.elementAt(contactTable.getSelectedRow())).setModifyRequest(true);
                    return;
                }
                // Mail toggles follow the same rule as SMS above.
                boolean b = ((Boolean) aValue).booleanValue();
                ((SupportExecutive) contacts.elementAt(contactTable.getSelectedRow())).setMail(b);
            }
        }

    }

    public String getParentName() {
        // The fully qualified class name serves as the parent name.
        return this.getClass().getName();
    }

    public void getAddBtnAction() {
    }
    // </editor-fold>


    /** The record the contacts belong to, as the finance context's actions name it (= setLedgerId). */
    public final void setRecordId(long recordId) {
        setLedgerId(recordId);
    }
}
