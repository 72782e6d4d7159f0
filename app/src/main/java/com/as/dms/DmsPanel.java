/*
 * Dialog for entering document types and listing the ones a DmsManager holds. It is the
 * ReportTableModel for its own DataTablePanel: the table calls back into getColumnNames,
 * getcolumnClass and getValueAt, which read the documentTypes Vector that loadDocumentTypes fills
 * from the manager. The form's text fields and check boxes are package-private so that the Add
 * button listener and the Ctrl+S listener can read them and pass a new TypeMessage to the manager,
 * while Ctrl+W leads to a confirm-and-close prompt. Construction must run initComponents before
 * tableHelper is used, because tableHelper is created there.
 */
package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.messages.TypeMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class DmsPanel extends JDialog implements ReportTableModel{

    /**
     * Source of the listed types and target of additions; package-private so the Add and Ctrl+S
     * listeners can reach it.
     */
    DmsManager documentManager;
    /**
     * Rows shown in the table, in manager order with duplicates removed; each reload clears and
     * refills this same Vector instance rather than replacing it.
     */
    private Vector documentTypes;   
    JCheckBox productWiseCheck;

    public DmsPanel(DmsManager dmsManager) {
        // The application frame held by ClientDataCache becomes the owner of this dialog.
        super(ClientDataCache.getInstance().getFrame());            
        this.documentManager = dmsManager;
        // initComponents must come first: it creates tableHelper and every field that the later
        // steps and the listeners use.
        initComponents();
        tableHelper.setTableView(this);
        // documentTypes is still null at this point, so this branch always runs and gives the
        // table an empty list before the first load.
        if(documentTypes == null){
            documentTypes = new Vector();
            tableHelper.setData(documentTypes);
        }
       
        // Modifier 2 is the Ctrl mask, so this binds Ctrl+S; WHEN_IN_FOCUSED_WINDOW makes it fire
        // whichever component in the dialog has focus.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S,2);
        ActionListener actionListener = new SaveShortcutListener2(this);
        addButton.registerKeyboardAction(actionListener,keyStroke,
        JComponent.WHEN_IN_FOCUSED_WINDOW);
               
        // Ctrl+W is bound the same way, on the Cancel button, to the close confirmation.
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W,2);
        actionListener = new CancelShortcutListener3(this);
        cancelButton.registerKeyboardAction(actionListener,keyStroke,
        JComponent.WHEN_IN_FOCUSED_WINDOW);
       
        setTitle("Document Type :www.vendor.example");
        loadDocumentTypes();
    }

    /**
     * Only the serial-number column, index 0, is marked for a total.
     */
    public boolean showTotalForColumn(int columnIndex) {
        if(columnIndex ==0){
            return true;
        }
        return false;
    }

    /**
     * There are seven headers, and their order must match getValueAt's cases, getcolumnClass and
     * getVisibleColumnCount.
     */
    public String[] getColumnNames() {
         String [] columns =  {"S.No","Name","Folder Name", "Remarks","Expiry Date","Product Wise","Period Applicable"};
       return columns;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 7;
    }

    /**
     * There is one class per column, and an index above 6 throws ArrayIndexOutOfBoundsException.
     * Column 0 reports SerialNumberCellRenderer.class, and columns 4 to 6 report Boolean to match
     * the flags getValueAt returns.
     */
    public Class getcolumnClass(int columnIndex) {
        Class [] classes = {SerialNumberCellRenderer.class,String.class, String.class,  String.class,Boolean.class,Boolean.class,
		Boolean.class};
        return classes[columnIndex];
    }

    /**
     * A row outside the list gives an empty string instead of throwing. Column 0 is the 1-based
     * position, so row 0 shows 1 and row 4 shows 5. Columns 4 to 6 are autoboxed booleans, and any
     * column past 6 gives null.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= documentTypes.size()){
            return "";
        }else{
            TypeMessage typeMsg = (TypeMessage) documentTypes.elementAt(rowIndex);
            switch (columnIndex) {
                case 0:
                    return (rowIndex + 1);
                case 1:
                    return typeMsg.getName();
                case 2:
                    return typeMsg.getFolderName();
                case 3:
                    return typeMsg.getRemarks();
                case 4:
                    return typeMsg.isExpiryDate();
                case 5:
                    return typeMsg.isProductWise();
                case 6:
                    return typeMsg.isPeriodApplicable();

                default:
                    return null;
            }
        }
    }

    public void tableMouseClickedAction(MouseEvent evt) {
    }

    public void setTableAttributes() {
        // Column 0 gets the same value, 45, for both width arguments.
        tableHelper.setColumnWidth(0, 45, 45);
    }

    /**
     * Reloads from the manager rather than only repainting, so types added through
     * DmsManager.addType show up once this is called.
     */
    public void refreshTable() {
    	loadDocumentTypes();
    }

    public String getReportTitle() {
        return "Document Owner Info";
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    /**
     * Uses the runtime class, so a subclass reports its own fully qualified name.
     */
    public String getParentName() {
        return getClass().getName();
    }
   
    public void getAddBtnAction(){
          
    }

    /**
     * Rebuilds documentTypes from DmsManager.getTypes and keeps the first of any equal entries, so
     * a manager list of A, B, A yields A, B. Clearing the existing Vector keeps the instance the
     * table already holds, and the list is then handed to the table again.
     */
    private void loadDocumentTypes() {
        if (documentTypes == null) {
            documentTypes = new Vector();
        } else {
            documentTypes.clear();
        }

        Vector types = this.documentManager.getTypes();

        for (int i = 0; i < types.size(); i++) {

            // contains uses TypeMessage.equals and scans the whole list on each pass.
            if (!documentTypes.contains(types.elementAt(i))) {
                documentTypes.add(types.elementAt(i));
            }
        }

        tableHelper.setData(documentTypes);

        return;
    }

    // This method is called from within the constructor to
    // initialize the form.
    private  void initComponents() {
        // Every component is created before any is configured or laid out, because the layout code
        // below refers to all of them.
        contentPanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        folderNameLabel = new JLabel();
        folderNameField = new JTextField();
        remarksLabel = new JLabel();
        remarksField = new JTextField();
        productWiseCheck = new JCheckBox();
        expiryDateCheck = new JCheckBox();
        periodApplicableCheck = new JCheckBox();
        addButton = new JButton();
        cancelButton = new JButton();
        tableHelper = new DataTablePanel();
        deleteButton = new JButton();

        // Closing through the window's close box disposes the dialog without the confirmation that
        // Ctrl+W shows.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // The title, labels and initial field texts come from NbBundle, which looks the keys up in
        // the Bundle properties of this class's package; a missing key throws
        // MissingResourceException.
        contentPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(DmsPanel.class, "DocumentType.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        nameLabel.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.jLabel1.text"));

        // The text fields start with whatever text the bundle supplies, and the Add checks treat
        // that text as entered input.
        nameField.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.txtName.text"));
        nameField.addActionListener(new NameFieldListener(this));

        folderNameLabel.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.jLabel2.text"));

        folderNameField.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.txtFolderName.text"));

        remarksLabel.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.jLabel3.text"));

        remarksField.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.txtRemarks.text"));

        productWiseCheck.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.ChkProductWise.text"));

        expiryDateCheck.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.chkExpiryDate.text"));
        expiryDateCheck.addActionListener(new ExpiryCheckListener(this));

        periodApplicableCheck.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.chkPeriodApplicable.text"));

        addButton.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.btnAdd.text"));
        // The Add button and the Ctrl+S binding use listeners with identical logic.
        addButton.addActionListener(new AddButtonListener(this));

        cancelButton.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.btnCancel.text"));
        cancelButton.addActionListener(new ActionDelegate(this));

        deleteButton.setText(NbBundle.getMessage(DmsPanel.class, "DocumentType.btnDelete.text"));
        deleteButton.addActionListener(new NoOpActionListener(this));

        // Horizontally, the table spans the whole panel, with the fields, check boxes and Add and
        // Delete buttons in columns above it, and Cancel is pushed to the right by a gap that can
        // stretch from 0 to Short.MAX_VALUE.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(tableHelper, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(nameLabel)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGap(64, 64, 64)
                                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(periodApplicableCheck)
                                .addGap(18, 18, 18)
                                .addComponent(expiryDateCheck, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addGap(18, 18, 18)
                        .addComponent(folderNameLabel))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(64, 64, 64)
                        .addComponent(remarksField, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE))
                    .addComponent(remarksLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(42, 42, 42)
                        .addComponent(addButton)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
                    .addComponent(folderNameField, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                    .addComponent(productWiseCheck))
                .addContainerGap())
            .addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addGap(0, 398, Short.MAX_VALUE)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE))
        );
        // Gives the three text fields one shared width, and Add and Delete another, whatever their
        // own preferred sizes are.
        contentPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {folderNameField, nameField, remarksField});
        contentPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {addButton, deleteButton});
        // Vertically, three rows of inputs come first, then the table at its preferred height,
        // then Cancel.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(folderNameLabel)
                    .addComponent(folderNameField, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(remarksLabel)
                    .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(productWiseCheck, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(periodApplicableCheck, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton)
                    .addComponent(addButton)
                    .addComponent(expiryDateCheck, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(tableHelper, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(cancelButton)
                .addContainerGap())
        );
        contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {folderNameField, nameField, remarksField});
        contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {addButton, deleteButton});

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        // The outer layout keeps contentPanel at its preferred width but lets it grow vertically
        // from a preferred height of 343 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, 343, Short.MAX_VALUE)
        );

        // pack sizes the dialog from the preferred sizes the layouts compute, so it has to come
        // after both layouts are set.
        pack();
    }                         
    // Variables declaration
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    /**
     * Fields declared without private are read by the listeners in this package.
     */
    JCheckBox expiryDateCheck;
    JCheckBox periodApplicableCheck;
    private JLabel nameLabel;
    private JLabel folderNameLabel;
    private JLabel remarksLabel;
    private JPanel contentPanel;
    private DataTablePanel tableHelper;
    JTextField folderNameField;
    JTextField nameField;
    JTextField remarksField;
    // End of variables declaration    

    /** The Cancel button: the same confirm-and-close as Ctrl+W. */
    void buttonActionPerformed(java.awt.event.ActionEvent evt) {
        // A new listener per call is enough, because it holds nothing but this dialog.
        new CancelShortcutListener3(this).actionPerformed(evt);
    }
}
