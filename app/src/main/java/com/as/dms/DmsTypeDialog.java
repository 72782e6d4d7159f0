/*
 * Shows a dialog that lists document owners in a table and takes new ones through name, folder and
 * remarks fields. The dialog is its own ReportTableModel: the DataTablePanel calls back into
 * getColumnNames, getcolumnClass and getValueAt, which read from the owners vector. loadOwners
 * copies the model's owner list into that vector and hands it to the table; it runs at
 * construction, from refreshTable and from showDialog. Listener classes in the package receive
 * this dialog and read its package-visible fields (model, owners, ownerTable, text fields), so
 * those must stay visible to the package.
 */
package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.messages.OwnerMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

/**
 * this class handles all the events related to document's owner information
 * at the report view
 */
public class DmsTypeDialog extends JDialog implements ReportTableModel {

   /**
    * Supplies the owner list and sends new owners; it must not be null, because the constructor
    * calls loadOwners, which reads from it.
    */
   DmsManager model;
   /**
    * Local copy of the model's owners shown in the table; a table row index is used as an index
    * into this vector by OwnerMenuListener.
    */
   Vector owners;
   /**
    * Created during field initialization with this dialog, then registered for the table's popup
    * menu at the end of the constructor.
    */
   private ActionListener tableListener = new OwnerMenuListener(this);
   private JButton addButton;
   private JButton cancelButton;
   private JButton deleteButton;
   private JLabel folderLabel;
   private JPanel buttonPanel;
   private JLabel ownerLabel;
   private JLabel remarksLabel;
   /**
    * Table panel that renders rows through this dialog's ReportTableModel methods.
    */
   DataTablePanel ownerTable;
   JTextField folderNameField;
   JTextField ownerNameField;
   JTextField remarksField;

   /**
    * creates owner dialog for adding,modifying and deleting a document owner
    * @param model the data source of the owners
    */
   public DmsTypeDialog(DmsManager model) {
      // The dialog's owner window is the application frame held by ClientDataCache.
      super(ClientDataCache.getInstance().getFrame());
      this.model = model;

      buttonPanel = new JPanel();
      ownerLabel = new JLabel();
      ownerNameField = new JTextField();
      folderLabel = new JLabel();
      folderNameField = new JTextField();
      remarksLabel = new JLabel();
      remarksField = new JTextField();
      cancelButton = new JButton();
      addButton = new JButton();
      deleteButton = new JButton();
      ownerTable = new DataTablePanel();

      // Closing from the window frame disposes without the confirmation that the cancel button and
      // Ctrl+W ask for.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

      buttonPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

      ownerLabel.setText(NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.jLabel1.text")); // NOI18N

      ownerNameField.setText(NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.txtName.text")); // NOI18N
      ownerNameField.addActionListener(new OwnerNameFieldListener(this));

      folderLabel.setText(NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.jLabel2.text")); // NOI18N

      folderNameField.setText(NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.txtFolderName.text")); // NOI18N

      remarksLabel.setText(NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.jLabel3.text")); // NOI18N

      remarksField.setText(NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.txtRemarks.text")); // NOI18N

      cancelButton.setText(NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.btnCancel.text")); // NOI18N
      cancelButton.addActionListener(new CancelButtonListener(this));

      addButton.setText(NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.btnAdd.text")); // NOI18N
      addButton.addActionListener(new AddOwnerButtonListener(this));

      deleteButton.setText(NbBundle.getMessage(DmsTypeDialog.class, "DocumentOwner.btnDelete.text")); // NOI18N

      // The titled panel holds all controls: name and remarks rows, folder field and add/delete
      // buttons beside them, the table below, and cancel at the bottom right.
      GroupLayout panelLayout = new GroupLayout(buttonPanel);
      buttonPanel.setLayout(panelLayout);
      panelLayout.setHorizontalGroup(
         panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(panelLayout.createSequentialGroup()
         .addContainerGap()
         .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
         .addGroup(GroupLayout.Alignment.LEADING, panelLayout.createSequentialGroup()
         .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addComponent(ownerLabel)
         .addComponent(remarksLabel))
         .addGap(13, 13, 13)
         .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addComponent(ownerNameField, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
         .addComponent(remarksField))
         .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(panelLayout.createSequentialGroup()
         .addGap(16, 16, 16)
         .addComponent(folderLabel)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(folderNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
         .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(addButton)
         .addGap(26, 26, 26)
         .addComponent(deleteButton))))
         .addGroup(panelLayout.createSequentialGroup()
         .addGap(0, 0, Short.MAX_VALUE)
         .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE))))
         .addComponent(ownerTable, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
      );

      // The three text fields share one width, and the add and delete buttons share another.
      panelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{folderNameField, ownerNameField, remarksField});

      panelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{addButton, deleteButton});

      panelLayout.setVerticalGroup(
         panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(panelLayout.createSequentialGroup()
         .addContainerGap()
         .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
         .addComponent(ownerLabel)
         .addComponent(ownerNameField, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
         .addComponent(folderLabel)
         .addComponent(folderNameField, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE))
         .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
         .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
         .addComponent(remarksLabel)
         .addComponent(remarksField)
         .addComponent(deleteButton)
         .addComponent(addButton))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(ownerTable, GroupLayout.DEFAULT_SIZE, 212, Short.MAX_VALUE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(cancelButton))
      );

      // Vertical linking makes the three fields equally tall, so the 17 and 10 sizes above do not
      // leave them mismatched.
      panelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{folderNameField, ownerNameField, remarksField});

      panelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{addButton, deleteButton});

      GroupLayout layout = new GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      );
      // pack sizes the dialog from the layout before the table gets its model and rows.
      pack();
      // Registers this dialog as the table's model; it must come before setRows so the table can
      // ask for columns.
      this.ownerTable.setTableView(this);

      // owners has no initializer, so here it is null and the table first gets an empty vector,
      // which loadOwners then refills in place.
      if (owners == null) {
         owners = new Vector();
         this.ownerTable.setRows(owners);
      }

      // Ctrl+W anywhere in the focused dialog runs CancelKeyListener, which asks the same close
      // question as the cancel button.
      javax.swing.KeyStroke key = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK);
      this.cancelButton.registerKeyboardAction(new CancelKeyListener(this), key, JComponent.WHEN_IN_FOCUSED_WINDOW);
      setTitle("Document Owner :www.samplesuite.example");
      loadOwners();
      //adding listeners for right click menu items
      ToolbarRegistry.getInstance().register(423, this.ownerTable.getPopupMenu(), tableListener);
   }

   /**
    * Only column 0 is marked for a total.
    */
   public boolean showTotalForColumn(int j) {
      if (j == 0) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Order here must match the column cases in getValueAt and the class array in getcolumnClass;
    * getVisibleColumnCount reports the same four.
    */
   public String[] getColumnNames() {
      String columnNames[] = {
         "S.No", //0
         "Name", //1
         "Folder Name", //2
         "Remarks" //3
      };
      return columnNames;
   }

   public boolean isCellEditable(int row, int column) {
      return false;
   }

   public int getVisibleColumnCount() {
      return 4;
   }

   /**
    * A column outside 0 to 3 throws ArrayIndexOutOfBoundsException; the serial column reports the
    * renderer class.
    */
   public Class getcolumnClass(int column) {
      Class[] cls = {
         SerialNumberCellRenderer.class,
         String.class,
         String.class,
         String.class
      };
      return cls[column];
   }

   /**
    * Rows outside the vector give an empty string rather than an exception; column 0 is a 1-based
    * serial, so row 0 shows 1, and unknown columns give null.
    */
   public Object getValueAt(int row, int column) {
      if (row >= 0 && row < this.owners.size()) {
         OwnerMessage owner = (OwnerMessage) this.owners.elementAt(row);

         switch (column) {
            case 0: {
               return row + 1;
            }
            case 1: {
               return owner.getName();
            }
            case 2: {
               return owner.getFolderName();
            }
            case 3: {
               return owner.getRemarks();
            }
            default: {
               return null;
            }
         }
      } else {
         return "";
      }
   }

   public void tableMouseClickedAction(MouseEvent e) {
   }

   /**
    * Column 0 width is set with both width values at 45, keeping the serial column narrow.
    */
   public void setTableAttributes() {
      this.ownerTable.setColumnWidth(0, 45, 45);
   }

   /**
    * Refresh only re-copies what the model holds now; it sends nothing.
    */
   public void refreshTable() {
      this.loadOwners();
   }

   public String getReportTitle() {
      return "Document Owner Info";
   }

   public void setValueAt(Object value, int row, int col) {
   }

   public String getParentName() {
      return this.getClass().getName();
   }

   /**
    * loads the saved owners information into the dialog's table
    */
   private void loadOwners() {
      // The same vector is cleared and refilled rather than replaced, so the object the table
      // already holds stays current; setRows is still called to make the table show the new
      // contents.
      if (owners == null) {
         owners = new Vector();
      } else {
         owners.clear();
      }
      // model.getOwners() is read on each pass, so the copy follows the model's list at the time
      // of the loop.
      for (int i = 0; i < model.getOwners().size(); i++) {
         OwnerMessage owner = (OwnerMessage) model.getOwners().elementAt(i);
         owners.add(owner);
      }
      ownerTable.setRows(owners);
   }

   public void getAddBtnAction() {
   }

   /**
    * shows the dialog with the owners the model holds now (after an owner was added)
    */
   public final void showDialog() {
      // Fields are emptied first so earlier input is not shown, and owners are reloaded so ones
      // the model gained since the last show appear.
      clearFields();
      loadOwners();
      setVisible(true);
   }

   /**
    * clears the dialog's text fields
    */
   public final void clearFields() {
      // After this, the add button rejects the form until a name and folder are typed again.
      this.folderNameField.setText("");
      this.ownerNameField.setText("");
      this.remarksField.setText("");
   }
}
