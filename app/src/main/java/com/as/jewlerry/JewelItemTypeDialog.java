/*
 * Shows the item types known to JewelMessageHandler in a three-column table and lets the user add
 * new ones. The handler's item type map is the only source of rows: loadItems copies it into the
 * items Vector, and the table reads that Vector through this class's ReportTableModel methods. The
 * add, close and delete listeners get this dialog at construction and read its package-private
 * fields. onRecordChanged and refreshTable both rebuild the rows from the map.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.ItemTypeMessage;
import com.as.common.Message;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import org.openide.util.NbBundle;

public class JewelItemTypeDialog extends JDialog implements ReportTableModel {

    /**
     * Package-private so JewelItemAddListener can read the item type map and send messages through
     * the same handler.
     */
    JewelMessageHandler context;
    private ValueFormatter dataService;
    /**
     * Rows backing itemTable; each element is an ItemTypeMessage rebuilt from the handler's map.
     */
    private Vector items;
    private JButton deleteButton;
    private JButton closeButton;
    private DataTablePanel itemTable;
    private JLabel typeLabel;
    private JLabel itemLabel;
    /**
     * itemPicker, typeCombo and addButton are package-private because JewelItemAddListener reads
     * the pick and the type and disables the button.
     */
    LookupField itemPicker;
    JComboBox typeCombo;
    JButton addButton;


    /** Creates new form JewelItemTypeDialog */
    public JewelItemTypeDialog(JewelMessageHandler context) {
        super(context.getFrame());
        this.context = context;
        dataService =context.getFormatter();
        // Components must exist before itemTable can take the model and rows in the steps below.
        initComponents();
        items = new Vector();
        itemTable.setTableModel(this);
        itemTable.setRows(items);
        itemPicker.setItems(CompletionUiManager.getInstance().getItemRecordList(0L, false));
        // Replaces the bundle title that initComponents set.
        setTitle("Jewel Item Dialog : www.bookkeeper.example");
        loadItems();
        pack();
    }
    
    /**
     * Rebuilds the rows in place: the same Vector is cleared and refilled, so the table keeps the
     * object it was given. Map keys are cast to Long item ids and values to Long types; an entry
     * of any other type throws ClassCastException. Hashtable iteration order is unspecified, so
     * row order and serial numbers can differ between reloads.
     */
    private void loadItems(){
    	Hashtable table = context.getItemTypes();
    	if(items != null){
    		items.clear();
    	} else {
    		items = new Vector();
    	}
    	for(Map.Entry entry: (Set<Map.Entry>) table.entrySet()){
    		ItemTypeMessage item = new ItemTypeMessage();
    		item.setItemId(((Long) entry.getKey()).longValue());
    		item.setItemType((Long) entry.getValue());
    		items.add(item);
    	}
    	// Hands the refilled Vector to the table again so it redraws with the new rows.
    	itemTable.setRows(items);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        deleteButton = new JButton();
        itemTable = new DataTablePanel();
        typeLabel = new JLabel();
        itemLabel = new JLabel();
        typeCombo = new JComboBox();
        itemPicker = new LookupField();
        closeButton = new JButton();
        addButton = new JButton();

        // Closing the window disposes the dialog, the same as the close button does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(NbBundle.getMessage(JewelItemTypeDialog.class, "JewelItemTypeDialog.title")); // NOI18N
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        deleteButton.setText(NbBundle.getMessage(JewelItemTypeDialog.class, "JewelItemTypeDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new JewelItemDeleteListener(this));

        typeLabel.setText(NbBundle.getMessage(JewelItemTypeDialog.class, "JewelItemTypeDialog.jLabel1.text")); // NOI18N

        itemLabel.setText(NbBundle.getMessage(JewelItemTypeDialog.class, "JewelItemTypeDialog.jLabel2.text")); // NOI18N

        // These exact strings are compared (ignoring case) in JewelItemAddListener and printed
        // again by getValueAt, so renaming one means changing all three places.
        typeCombo.setModel(new DefaultComboBoxModel(new String[] { "Main Metal", "Secondary" }));

        closeButton.setText(NbBundle.getMessage(JewelItemTypeDialog.class, "JewelItemTypeDialog.btnclose.text")); // NOI18N
        closeButton.addActionListener(new JewelItemCloseListener(this));

        addButton.setText(NbBundle.getMessage(JewelItemTypeDialog.class, "JewelItemTypeDialog.btnAdd.text")); // NOI18N
        addButton.addActionListener(new JewelItemAddListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(itemLabel, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(itemPicker, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                        .addGap(33, 33, 33)
                        .addComponent(typeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(addButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(deleteButton))
                            .addComponent(typeCombo, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(closeButton)
                        .addComponent(itemTable, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(24, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(itemPicker, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(itemLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(typeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(typeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton)
                    .addComponent(deleteButton))
                .addComponent(itemTable, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(closeButton)
                .addContainerGap(17, Short.MAX_VALUE))
        );

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 513 by 448 window; on a 1920 by 1080 screen x = (1920-513)/2 = 703 and y =
        // (1080-448)/2 = 316.
        setBounds((screenSize.width-513)/2, (screenSize.height-448)/2, 513, 448);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only ItemTypeMessage records cause a reload. All other messages are ignored.
     */
    public final void onRecordChanged(Message msg) {
        // The reload reads context.getItemTypes() afresh, so the table shows whatever the map
        // holds when the message arrives.
        if(msg instanceof ItemTypeMessage){
        	loadItems();
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        return false;
    }

    @Override
    public String[] getColumnNames() {
        // Three names, matching getVisibleColumnCount and the three entries in getcolumnClass.
        String names[] = { "S.No.","Item","Type"};
        return names;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 3;
    }

    @Override
    public Class getcolumnClass(int col) {
        // Only indexes 0 to 2 are valid; any other column throws ArrayIndexOutOfBoundsException.
        Class t[] = {SerialNumberCellRenderer.class,String.class,String.class};
        return t[col];
    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {
        // Out-of-range rows give an empty string instead of throwing, e.g. when the table asks
        // during a reload.
        if(rowIndex < 0 || rowIndex >= items.size())
            return "";
        ItemTypeMessage item = (ItemTypeMessage)items.elementAt(rowIndex);
        switch(colIndex){
            // Serial numbers are 1-based: row 0 shows 1.
            case 0:     return rowIndex + 1;
            // The item name comes from the handler's formatter, looked up by item id with both
            // extra arguments 0.
            case 1:     return dataService.getItemName(item.getItemId(), 0L, 0L);
            case 2:
            	// Only type 1 shows "Main Metal"; 2 or any other value shows "Secondary".
            	if(item.getItemType() == 1l){
        			return "Main Metal";
        		} else {
        			return "Secondary";
        		}
            default:    return "";
        }
    }

    @Override
    public void setValueAt(Object o, int i, int i1) {
        
    }

    @Override
    public String getReportTitle() {
        return null;
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
        
    }

    @Override
    public void setTableAttributes() {
        // Gives the serial number column a fixed 40 in both width arguments.
        itemTable.setColumnWidth(0,40,40);

    }

    @Override
    public void refreshTable() {
        // Same rebuild as onRecordChanged, without checking any message type.
        loadItems();
    }

}
