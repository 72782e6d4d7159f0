/*
 * The dialog builds a list of absent students one pick at a time and hands it off as one request.
 * Choosing a class or section fills the student picker from StudentCache, using ids looked up
 * through the InstituteHandler. Choosing a student appends a PromotionMessage copy flagged absent
 * to the shared entries vector, and DataTablePanel redraws it by calling back into this class's
 * getValueAt and column methods. Delete removes the selected row. Submit wraps the vector, the
 * date and the SMS flag into an AttendanceMessage for ClientDataCache, and clearForm resets the
 * pickers and the list.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldEnabler;
import com.as.common.messages.AttendanceMessage;
import com.as.common.messages.ClassDetails;
import com.as.common.messages.PromotionMessage;
import com.as.common.messages.SectionDetails;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Dialog that collects students marked absent for one date and sends them as a single
 * AttendanceMessage on Submit. It also acts as the ReportTableModel for its own table.
 */
public final class AbsentStudentsDialog extends JDialog implements ReportTableModel
{
    /**
     * Supplied by the constructor. It resolves class and section names to details for the pickers,
     * and class, section and student ids back to names for the table, so every handler and
     * getValueAt depend on it being set.
     */
    InstituteHandler store=null;
    /**
     * Raw Vector of PromotionMessage shared by the student handler, delete, submit and getValueAt.
     * It stays null until the first student pick or clearForm creates it.
     */
    Vector entries;

    /**
    * This method is called from within the constructor to
    * initialize the form.
    */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created before any listener or layout wiring, because the layout
        // groups below reference every one of them.
        panel = new JPanel();
        sectionBox = new AutoCompleteField();
        sectionLabel = new JLabel();
        cancelButton = new JButton();
        classLabel = new JLabel();
        classBox = new AutoCompleteField();
        studentBox = new AutoCompleteField();
        studentLabel = new JLabel();
        deleteButton = new JButton();
        table = new DataTablePanel();
        submitButton = new JButton();
        dateLabel = new JLabel();
        dateField = new DateField();
        informParentsBox = new JCheckBox();

        // Closing through the window frame disposes directly, without the confirmation that Cancel
        // and Ctrl+W go through.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        panel.setBorder(BorderFactory.createTitledBorder(null, "Only Absent Students", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        panel.setPreferredSize(new Dimension(535, 352));
        // AutoCompleteField reports picks through addSelectionListener, so these handlers run when
        // an item is chosen rather than on each keystroke.
        sectionBox.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sectionBoxActionPerformed(evt);
            }
        });

        sectionLabel.setText("Section");

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        classLabel.setText("Class");
        classBox.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                classBoxActionPerformed(evt);
            }
        });
        studentBox.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                studentBoxActionPerformed(evt);
            }
        });

        studentLabel.setText("Student");

        deleteButton.setMnemonic('A');
        deleteButton.setText("Delete Student");
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        submitButton.setText("Submit");
        submitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        dateLabel.setText("Date");

        informParentsBox.setText("Inform Parents by SMS ");

        // Horizontally, the button row sits above two label and field column pairs: date and
        // section on the left, class and student on the right. The table spans the full width
        // beneath them.
        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(informParentsBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dateLabel, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                            .addComponent(sectionLabel))
                        .addGap(18, 18, 18)
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(sectionBox, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(classLabel, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                            .addComponent(studentLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(classBox, GroupLayout.DEFAULT_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                            .addComponent(studentBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(table, GroupLayout.DEFAULT_SIZE, 508, Short.MAX_VALUE)
        );

        // Gives classBox and studentBox one width, so studentBox's DEFAULT_SIZE follows the 160
        // set for classBox.
        panelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {classBox, studentBox});

        // Vertically the order is the date and class row, the section and student row, the
        // stretching table, then the buttons aligned on their text baseline.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dateLabel)
                    .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classLabel)
                    .addComponent(classBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sectionLabel)
                    .addComponent(sectionBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(studentLabel)
                    .addComponent(studentBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(table, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton)
                    .addComponent(deleteButton)
                    .addComponent(informParentsBox))
            )
        );

        // The three pickers share one height even though they sit in different rows.
        panelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {classBox, sectionBox, studentBox});

        // The titled panel fills the content pane, and pack then sizes the dialog from the
        // preferred sizes above.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void cancelButtonActionPerformed(ActionEvent evt) {
        // Only a return of 0 closes the dialog; any other answer leaves it open with its entries
        // intact.
        if (MessageDialogs.confirm(this, "Do you want to close this form", "Cancel") == 0) {
            // Drops the cache's registration under this key before the window is disposed.
            ClientDataCache.getInstance().removeDialog("BDialog");
            ClientDataCache.getInstance().removeDialog("BDialog");
            dispose();
        }
    }

    // Reloads the students once both class and section are known
    private void sectionBoxActionPerformed(ActionEvent evt) {
        // Both lookups go by the current text, so a partly typed name that matches nothing yields
        // null and leaves the student list as it was.
        ClassDetails classDetails = store.getClassByName(classBox.getText());
        SectionDetails sectionDetails = store.getSectionByName(sectionBox.getText());
        if (classDetails != null && sectionDetails != null) {
            studentBox.setItems(StudentCache.getInstance().getStudents(classDetails.getId(), sectionDetails.getId()));
        }
    }

    // Reloads the students of the class, narrowed to the section if one is chosen
    private void classBoxActionPerformed(ActionEvent evt) {
        ClassDetails classDetails = store.getClassByName(classBox.getText());
        SectionDetails sectionDetails = store.getSectionByName(sectionBox.getText());
        if (classDetails != null) {
            // When the section text matches no section, 0L is passed in place of a section id; any
            // recognised class reloads the list.
            studentBox.setItems(StudentCache.getInstance().getStudents(classDetails.getId(), sectionDetails != null ? sectionDetails.getId() : 0L));
        }
    }

    /**
     * Adds the picked student to entries as an absent row, unless a required field is empty or the
     * student is already listed.
     */
    private void studentBoxActionPerformed(ActionEvent evt) {
        // Creates the list on first use, so the duplicate scan and the table have a vector even if
        // clearForm was never called.
        if (entries == null) {
            entries = new Vector();
        }
        // Checks run in the order class, section, student. The first empty one shows a message,
        // takes focus and returns with nothing added; only emptiness is checked, not whether the
        // names match anything.
        if (classBox.getText().length() == 0) {
            MessageDialogs.showMessage(this, "Class cannot be left Empty");
            classBox.requestFocus();
            return;
        }
        if (sectionBox.getText().length() == 0) {
            MessageDialogs.showMessage(this, "Section cannot be left Empty");
            sectionBox.requestFocus();
            return;
        }
        if (studentBox.getText().length() == 0) {
            MessageDialogs.showMessage(this, "Student cannot be left Empty");
            studentBox.requestFocus();
            return;
        }
        // Items in the student picker are the PromotionMessage objects loaded from StudentCache,
        // so the selection is cast back to that type.
        PromotionMessage selected = (PromotionMessage) studentBox.getSelectedItem();
        // Linear scan by student id. For example, if entries already holds student 17, picking 17
        // again shows the message and adds no row.
        for (int i = 0; i < entries.size(); i++) {
            PromotionMessage existing = (PromotionMessage) entries.elementAt(i);
            if (selected != null && existing.getStudentId() == selected.getStudentId()) {
                MessageDialogs.showMessage(this, "This Entry already exist");
                return;
            }
        }
        // With no selected item (text typed but nothing chosen), nothing is added, yet the table
        // is still refreshed below.
        if (selected != null) {
            // A fresh message carries only the student, class and section ids, the roll number and
            // the absent flag, so any other field of the picker's item is not part of the row.
            PromotionMessage entry = new PromotionMessage();
            entry.setStudentId(selected.getStudentId());
            entry.setClassId(selected.getClassId());
            entry.setSectionId(selected.getSectionId());
            entry.setRollNo(selected.getRollNo());
            entry.setAbsent(true);
            entries.add(entry);
        }
        table.setData(entries);
    }

    /**
     * Removes the highlighted row from entries. The table row index is used directly as the vector
     * index because getValueAt renders the rows in vector order.
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {
        if (evt.getSource() == deleteButton) {
            try {
                table.getSelectedRow();
                // -1 means no row is selected, and in that case the method returns without
                // changing anything.
                if (table.getSelectedRow() != -1) {
                    if (entries != null && entries.size() > 0) {
                        entries.remove(table.getSelectedRow());
                    }
                    table.setData(entries);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialogs.showMessage(this, "The Delete operation Cannot be performed");
                return;
            }
        }
    }

    private void submitButtonActionPerformed(ActionEvent evt) {
        // Null and empty lists are treated the same and fall through to the message at the end.
        if (entries != null && !entries.isEmpty()) {
            AttendanceMessage message = new AttendanceMessage();
            message.setEntries(entries);
            // The date field's value goes through ClientUtils.toDate before it is placed on the
            // message.
            message.setDate(ClientUtils.toDate(dateField.getDate()));
            // Fixed type and module tags go with the entries and the SMS checkbox state.
            message.setType("ATTENDANCE");
            message.setModuleName("INS");
            message.setInformParents(informParentsBox.isSelected());
            // After the request is handed off, the dialog stays open and entries is not cleared by
            // this method.
            ClientDataCache.getInstance().submitRequest(message);
            return;
        }
        MessageDialogs.showMessage(this, "Table cannot be left Empty");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * Fields without private are reachable from other classes in com.as.client.institute, so
     * renaming or retyping them can affect code outside this file.
     */
    JButton deleteButton;
    private JLabel classLabel;
    private JLabel dateLabel;
    DateField dateField;
    private JButton submitButton;
    private JLabel sectionLabel;
    private JLabel studentLabel;
    JCheckBox informParentsBox;
    AutoCompleteField classBox;
    AutoCompleteField sectionBox;
    AutoCompleteField studentBox;
    DataTablePanel table;
    private JPanel panel;

    // End of variables declaration//GEN-END:variables
    /** Creates new form AbsentStudentsDialog */
    public AbsentStudentsDialog(InstituteHandler s) {
        // The dialog is parented to the frame held by ClientDataCache.
        super(ClientDataCache.getInstance().getFrame());
        // Assigned before initComponents and the setItems calls, since those dereference store.
        store=s;

        initComponents();
        classBox.setItems(store.getClasses());
        sectionBox.setItems(store.getSections());
        // The student picker starts empty until a class or section is chosen; the cast selects the
        // ArrayList overload of setItems.
        studentBox.setItems((ArrayList) null);
        // The data provider is registered before setData, so the table can ask this class for
        // columns and values. entries is still null at this point.
        table.setDataProvider(this);
        table.setData(entries);
        // Ctrl+W anywhere in the focused window runs the same confirm-and-close path as the Cancel
        // button.
        cancelButton.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        FieldEnabler.setEnabled(classBox.textField,true);
        FieldEnabler.setEnabled(studentBox.textField,true);
        FieldEnabler.setEnabled(sectionBox.textField,true);
        // Caps how many characters each picker accepts: 22 for class, 27 for student and 23 for
        // section.
        classBox.setMaxLength(22);
        studentBox.setMaxLength(27);
        sectionBox.setMaxLength(23);
    }
    /**
     * Empties the three pickers and the list, reusing the existing vector when there is one, then
     * redraws the table from it.
     */
    public final void clearForm()
    {
        classBox.setText("");
        sectionBox.setText("");
        studentBox.setText("");
        if(entries!=null)
        {
            entries.clear();
        }
        else
        {
           entries=new Vector();
        }
        table.setData(entries);
    }
    /**
     * No column shows a total row.
     */
    public boolean showTotalForColumn(int i) {
    return false;
  }

  /**
   * Column order here must match the switch in getValueAt and the array in getcolumnClass.
   */
  public String[] getColumnNames() {
        String names[] = {"S.No","Roll No.","Class", "Section", "Student", "Status"};
        return names;
    }

  /**
   * No cell can be edited, so setValueAt below is never needed and ignores its input.
   */
  public boolean isCellEditable(int rowIndex, int colIndex) {
  return false;
  }

    public int getVisibleColumnCount() {
        return 5;
    }
    
    /**
     * Table clicks trigger no action in this dialog.
     */
    public void tableMouseClickedAction(MouseEvent me) {
        
    }
    
    
    /**
     * Column 0 is rendered as a serial number and the rest as text; an index above 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int i) {
 final Class col[]={
            SerialNumberCellRenderer.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class
        };
        return col[i];
    }

    public void refreshTable() {

    }

    public String getReportTitle() {
        return "";
     }

     /**
      * Names are resolved through store on every call rather than stored in the row. For example,
      * row 0 column 0 gives 1, and column 2 gives the name of the class whose id the entry
      * carries. An out-of-range row or an unknown column gives "".
      */
     public Object getValueAt(int rowIndex, int column) {
        if(rowIndex>=0 && rowIndex<entries.size())
        {
            PromotionMessage promotion=(PromotionMessage)entries.elementAt(rowIndex);
            switch(column){
                // Serial numbers are 1-based: row index 0 shows 1.
                case 0:return rowIndex+1;
                case 1:return promotion.getRollNo();
                case 2:return store.getClassById(promotion.getClassId()).getName();
                case 3:return store.getSectionById(promotion.getSectionId()).getName();
                case 4:return store.getStudentById(promotion.getStudentId()).getName();
                // This dialog only calls setAbsent on its entries and never sets a status
                // directly, so this column shows whatever getStatus derives.
                case 5:return promotion.getStatus();
            }
        }
        return "";
    }

    public void setValueAt(Object aValue,int rowIndex, int columnIndex){
    }

    /**
     * The fully qualified class name identifies this dialog as the table's parent.
     */
    public String getParentName()
    {
        return this.getClass().getName();
    }

    public void setTableAttributes() {

    }

    public void getAddBtnAction() {
    }
}
