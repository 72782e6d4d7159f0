/*
 * A single shared Swing dialog for viewing, adding and deleting print settings for one voucher.
 * The user picks an attribute in typeCombo and gives its value in valueCombo or labelField. save()
 * turns that choice into a VoucherConfigResponse with a numeric type from 1 to 6, validates it
 * with MessageSender and passes it to AppContext.handleVoucherConfigResponse. loadConfigs fills
 * the configs vector from one row of the client cache's nested table, and the dialog serves as
 * that table's model, turning type codes back into labels. Callers go through getInstance, and
 * closing clears the static instance so the next call builds a new dialog.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientBootstrap;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.VoucherIdResolver;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.VoucherConfigResponse;
import com.as.common.utils.MessageSender;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.app.lib.collections.Table;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class VoucherPrintingConfigDialog extends JDialog implements com.as.interfaces.UiFiles.ReportTableModel {
    
    /**
     * The constructor's context argument is not stored, so save and delete both send through this
     * shared instance.
     */
    final AppContext context = AppContext.getInstance();
    /**
     * Rows shared with the table; getValueAt and delete index into it by table row, so its order
     * must match the displayed rows.
     */
    Vector configs;
    /**
     * Set by setVoucherType or setVoucherName, whichever ran last, and copied into every saved
     * config.
     */
    private int voucherId;
    /**
     * Cleared when the window closes or closeDialog is confirmed, so getInstance builds a new
     * dialog next time.
     */
    public static VoucherPrintingConfigDialog instance = null;
    private JButton addButton;
    private JButton cancelButton;
    JButton deleteButton;
    JComboBox valueCombo;
    JComboBox typeCombo;
    private JPanel panel;
    DataTablePanel table;
    JTextField labelField;

    private VoucherPrintingConfigDialog(AppContext context) {
        super(ClientDataCache.current().frame());
        ClientDataCache.current().refresh();
        // Must run first, because table, the combos and the buttons are null until initComponents
        // creates them.
        initComponents();
        configs=new Vector();
        this.setTitle(("Voucher Printing Configuration Dialog"));
        setLocation(ClientUtils.centerInScreen(getSize()));
        // The dialog becomes the table's model before rows are set, so the rows are drawn through
        // getValueAt and getColumnNames here.
        table.setHandler(this);
        table.setRows(configs);
        
       // Ctrl+S anywhere in the window runs save, the same as clicking Add.
       KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK);
       addButton.registerKeyboardAction((ActionEvent e) -> {
           save();
       }, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
       // Ctrl+W goes through closeDialog, so it asks for confirmation like the Cancel button.
       KeyStroke keyStroke1 = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
       cancelButton.registerKeyboardAction((ActionEvent e) -> {
           closeDialog();
       }, keyStroke1, JComponent.WHEN_IN_FOCUSED_WINDOW);
       ClientBootstrap.prepare();
       // Replaces the placeholder items from initComponents; these six labels must match the
       // strings compared in save and typeComboItemStateChanged and the ones getValueAt returns.
       typeCombo.setModel(new DefaultComboBoxModel(new String[] { 
       "No of Prints",
       "Print Headers",
       "Company Logo",
       "Bank Details", 
       "Vou Heading",
       "TDS Printing" }));
       // setSelectedIndex fires the combo's action listener, so typeComboItemStateChanged runs for
       // "No of Prints" and the text field starts read-only.
       typeCombo.setSelectedIndex(0);
       // The value list starts as the digits "0" to "5" to match the first attribute.
       valueCombo.setModel(new DefaultComboBoxModel(printCountOptions()));
       valueCombo.setSelectedIndex(0);
       this.pack();
       // Closing with the window's close control skips the confirmation that closeDialog asks for,
       // but still clears the shared instance.
       this.addWindowListener(new WindowAdapter() {

        @Override
        public void windowClosing(WindowEvent e) {
           setAddButtonEnabled(false);
           VoucherPrintingConfigDialog.instance = null;
            dispose();
            
        }

    });
    }
    
    /**
     * The argument only matters when no dialog exists yet; otherwise the existing dialog is
     * returned unchanged.
     */
    public static VoucherPrintingConfigDialog getInstance(AppContext dialogContext) {
        if(instance == null){
            instance = new VoucherPrintingConfigDialog(dialogContext);
        }
        return instance;
    }
    
    final void save(){
        VoucherConfigResponse config = new VoucherConfigResponse();
        ClientBootstrap.prepare();
        // map the selected attribute to its config type
        int type;
        // Turns the attribute label into its stored code, for example "Bank Details" gives 4; an
        // unknown label falls back to 1.
        switch(typeCombo.getSelectedItem().toString()){
                case  "No of Prints":
                             type=1;
                             break;
                case  "Print Headers":
                            type=2;
                            break;
                case "Company Logo":
                            type=3;
                            break;
                case "Bank Details":
                            type=4;
                            break;
                case "Vou Heading":
                            type=5;
                            break;
                case "TDS Printing":
                            type=6;
                            break;
                default:
                            type=1;
                            break;
        }
        // Picks where the value comes from: counts and True/False flags from valueCombo, text
        // attributes from labelField. For example, "Company Logo" with "True" gives type 3 and
        // value "True".
        switch(this.typeCombo.getSelectedItem().toString()){
                case  "No of Prints":
                             config.setType(type);
                             config.setValue(valueCombo.getSelectedItem().toString());
                             break;
                case  "Print Headers":
                            config.setType(type);
                            config.setValue(labelField.getText());
                            break;
                case "Bank Details":
                            config.setType(type);
                            config.setValue(labelField.getText());
                            break;
                case "Vou Heading":
                            config.setType(type);
                            config.setValue(labelField.getText());
                            break;
                case "TDS Printing":
                case "Company Logo":
                            config.setType(type);
                            config.setValue(valueCombo.getSelectedItem().toString());
                            break;
        }        
        
        config.setVoucherId(voucherId);
        config.setMsg_key("SET_VOU_PRINT_CONFIG");
        config.setModuleName("FIN");
        // Each entry in the result is a validation message; only the first is shown, and nothing
        // is sent while any remain.
        ArrayList resultSet = MessageSender.validate(config);
        if (!resultSet.isEmpty()) {
            MessageDialogs.showError(this, (String) resultSet.get(0));
            return;
        }
        context.handleVoucherConfigResponse(config);
        // Add stays disabled after sending until setInputEnabled(true) enables it again.
        setAddButtonEnabled(false);
   
    }
    
    final void closeDialog(){
         // Only a result of 0 closes the dialog and clears the shared instance; any other answer
         // leaves it open.
         int res = MessageDialogs.confirm(ClientDataCache.current().frame(), "Do you want to close this Dialog.", "Cancel");
            if (res == 0) {
                    VoucherPrintingConfigDialog.instance = null;
                    dispose();
            }
    
    }

    /**
     * Creates the widgets, attaches their listeners and lays them out; the captions come from the
     * NbBundle resources for this class.
     */
    private void initComponents() {

        panel = new JPanel();
        addButton = new JButton();
        labelField = new JTextField();
        table = new DataTablePanel();
        typeCombo = new JComboBox<>();
        valueCombo = new JComboBox<>();
        cancelButton = new JButton();
        deleteButton = new JButton();

        // The windowClosing listener added in the constructor still runs on close, so the shared
        // instance is cleared as well.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        panel.setBorder(BorderFactory.createTitledBorder(null,NbBundle.getMessage(VoucherPrintingConfigDialog.class,"VoucherPrintingConfig.jPanel1.border.title"),
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14),
        new Color(0, 0, 204)));

        addButton.setText(NbBundle.getMessage(VoucherPrintingConfigDialog.class, "VoucherPrintingConfig.btnAdd.text"));
        addButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                save();
            }
        });


        labelField.setHorizontalAlignment(JTextField.LEFT);
        labelField.setText(NbBundle.getMessage(VoucherPrintingConfigDialog.class, "VoucherPrintingConfig.txtlabeldis.text"));
        // Selecting the whole text on focus lets typing replace the old label instead of adding to
        // it.
        labelField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent evt) {
                labelFieldFocusGained();
            }

            @Override
            public void focusLost(FocusEvent evt) {
            }
        });


        // Placeholder items that the constructor replaces with the six attribute labels.
        typeCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        typeCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                typeComboItemStateChanged(evt);
            }
        });

        valueCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        valueCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                valueComboItemStateChanged(evt);
            }
        });

        cancelButton.setText(NbBundle.getMessage(VoucherPrintingConfigDialog.class, "VoucherPrintingConfig.btnCancel.text"));
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });


        deleteButton.setText(NbBundle.getMessage(VoucherPrintingConfigDialog.class, "VoucherPrintingConfig.btnDelete.text"));
        deleteButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });


        // Top row holds typeCombo, then labelField stacked over valueCombo, then Add; below them
        // is the 401 by 249 table, with Delete and Cancel underneath.
        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, panelLayout.createSequentialGroup()
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(table, GroupLayout.PREFERRED_SIZE, 401, GroupLayout.PREFERRED_SIZE)
                        .addGroup(panelLayout.createSequentialGroup()
                            .addComponent(typeCombo, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(panelLayout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(labelField)
                                .addComponent(valueCombo, 0, 169, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(typeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(valueCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(labelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(table, GroupLayout.PREFERRED_SIZE, 249, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(deleteButton))
                )
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(panel, GroupLayout.PREFERRED_SIZE, 424, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }

    private void labelFieldFocusGained() {
        labelField.selectAll();
    }




    /**
     * Runs on every action event from typeCombo, including the programmatic selection in the
     * constructor. The text of labelField is not cleared when the attribute changes.
     */
    private void typeComboItemStateChanged(ActionEvent evt) {
        // switch between the value list and the free text field for the chosen attribute
        switch (typeCombo.getSelectedItem().toString()) {
            case "No of Prints":
                valueCombo.setEnabled(true);
                // A new model resets the selection to "0", so any count chosen earlier is lost
                // when the user switches back.
                valueCombo.setModel(new DefaultComboBoxModel(printCountOptions()));
                labelField.setEditable(false);
                valueCombo.updateUI();
                break;
            case "Print Headers":
            case "Vou Heading":
            case "Bank Details":
                labelField.setEditable(true);
                valueCombo.setEditable(false);
                // With valueCombo disabled, save reads the value only from labelField for these
                // three attributes.
                valueCombo.setEnabled(false);
                valueCombo.updateUI();
                break;
            case "Company Logo":
            case "TDS Printing":
                labelField.setEditable(false);
                valueCombo.setEnabled(true);
                // The value resets to "True", the first entry of trueFalseOptions.
                valueCombo.setModel(new DefaultComboBoxModel(trueFalseOptions()));
                valueCombo.updateUI();
                break;
            default:
                break;
        }
    }

    private void valueComboItemStateChanged(ActionEvent evt) {
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        closeDialog();
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        // Only handles events whose source is the Delete button.
        if (evt.getSource() == deleteButton) {
            try {
                // Needs a selected row and a non-empty list; otherwise the click does nothing.
                if (table.getSelectedRow() != -1 && configs != null && configs.size() > 0) {
                    VoucherConfigResponse config = (VoucherConfigResponse) configs.elementAt(table.getSelectedRow());
                    // The row's own object is given the delete key, so the entry in configs keeps
                    // DELETE_VOU_PRINT_CONFIG afterwards.
                    config.setMsg_key("DELETE_VOU_PRINT_CONFIG");
                    context.handleVoucherConfigResponse(config);
                }
            } catch (Exception e) {
                MessageDialogs.showError(this, "The Delete operation cannot be performed");
            }
        }
    }
    public final void setAddButtonEnabled(boolean addButtonStatus){
        addButton.setEnabled(addButtonStatus);
    }
    /** = setAddButtonEnabled (the context's SET_VOU_PRINT_CONFIG reply unlocks the form). */
    public final void setInputEnabled(boolean enabled){
        setAddButtonEnabled(enabled);
    }
    /** = clearLabel (the form's text entry, emptied after a configuration was added). */
    public final void resetForm(){
        clearLabel();
    }
    /** The voucher the configurations are for, as ActionDialog's voucher list resolves it. */
    public final void setVoucherType(int voucherType){
        // Overwrites any id set earlier by setVoucherName.
        this.voucherId = voucherType;
    }
    public final void clearLabel(){
        labelField.setText("");
    }
    /**
     * Only column 0, the serial number, reports true; every other column index gives false.
     */
    @Override
    public boolean showTotalForColumn(int co) {
        boolean tf = false;
        
        switch (co) {
            case 0:
                return tf = true;
        }
        return tf;
    }
    
    @Override
    public Class getcolumnClass(int co) {
        // Column 0 uses the serial-number renderer class; an index above 2 goes past this array
        // and throws.
        Class aclass[] = new Class[]{
            SerialNumberCellRenderer.class,String.class,String.class
        };
        return aclass[co];
    }
    @Override
    public String[] getColumnNames() {
        return new String[]{"S No.","Attributes","Value"};
    }
    @Override
    public void setValueAt(Object value, int i, int j) {

    }
    @Override
    public boolean isCellEditable(int i, int j) {
       return false;
    }

    /**
     * Reads the row straight from configs, so rowIndex must be below configs.size().
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        VoucherConfigResponse config = (VoucherConfigResponse)configs.elementAt(rowIndex);
        switch(columnIndex){
            case 0:
                // Serial numbers start at 1, so row 0 shows as 1.
                return rowIndex+1;
            case 1:      
                ClientBootstrap.prepare();
                // Reverses the first switch in save, for example code 4 shows as "Bank Details";
                // unknown codes show as "No of Prints", the same fallback save uses.
                switch(config.getType()){
                    case 1:
                                return "No of Prints";
                    case 2:
                                return "Print Headers";
                    case 3:
                                return "Company Logo";
                    case 4:
                                return "Bank Details";
                    case 5:
                                return "Vou Heading";
                    case 6:
                                return "TDS Printing";
                    
                    default:
                            return "No of Prints";
                }
            case 2:      
                return config.getValue();
        }
        return "";
    }
    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }
    @Override
    public void setTableAttributes() {
        // Fixes the serial-number column at 30 pixels.
        table.setColumnWidths(0, 30, 30);
    }
    @Override
    public void refreshTable() {
    }
    @Override
    public int getVisibleColumnCount() {
        // Three columns, matching getColumnNames and getcolumnClass.
        return 3;
    }
    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public String getParentName() {
          return "";
    }

    @Override
    public void getAddBtnAction() {
        
    }
    static String[] trueFalseOptions(){
       return new String[]{"True","False"};
    }
    
    static String[] printCountOptions(){
       // Six slots filled with "0" to "5".
       String[] counts = new String[6];
       for(int i=0;i<=5;i++){
           counts[i]=String.valueOf(i);
       }
       return counts;
    }
     public final void setVoucherName(String voucherName) {
        // init is called before resolve, so the name is looked up after the resolver has been set
        // up.
        VoucherIdResolver.init();
         int voucherId = VoucherIdResolver.resolve(voucherName);
        this.voucherId = voucherId;
        // The titled border shows which voucher is being configured and replaces the
        // resource-based title set in initComponents.
        panel.setBorder(AppContext.titledBorder("Voucher Printing Config for "+voucherName));
    }
     /**
      * Reads the row for the id passed in, which can differ from the voucherId field used when
      * saving.
      */
     public final void loadConfigs(int id) {
        if (configs == null) {
            configs = new Vector();
        }
        // The same vector is emptied and refilled, so the table's reference stays valid.
        configs.clear();

        Table configMap;
        // If the cache has no nested table, or no row for this id, the list stays empty; a row
        // with two entries gives table rows numbered 1 and 2.
        if ( (configMap = ClientDataCache.getInstance().getNestedMap()) != null && configMap.row(id) != null && configMap.row(id).values() != null) {

            configs.addAll(configMap.row(id).values());
        }
        // Passing the rows again makes the table show the refilled list.
        table.setRows(configs);
    }

}
