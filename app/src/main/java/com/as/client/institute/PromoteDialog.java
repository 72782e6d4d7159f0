/*
 * Shows one class's or one student's promotion rows in an editable table and turns the checked
 * rows into a single promotion request. setPromotion reads the mode stored by setMode, so calling
 * setMode first decides both whether the combos get filled and which border title is built. The
 * rows Vector backs the DataTablePanel. getValueAt reads it, setValueAt edits roll numbers and
 * toggles selection flags on the same PromotionMessage objects, and the submit listener reads
 * those flags back. Each cell resolves admission, class and section data through the
 * InstituteHandler on every read.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Admission;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.PromotionMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.RollNoCellEditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import org.openide.util.NbBundle;

/**
 * Dialog that lists the PromotionMessage rows of a FeeMonthMessage and sends one PROMOTE request
 * for the checked rows, with the target year, class and section chosen in the combos. It is the
 * ReportTableModel for its own DataTable, so column names, editability and cell values all come
 * from this class.
 */
public class PromoteDialog extends JDialog implements ReportTableModel {

    InstituteHandler service;
    /**
     * Formats the date of birth shown in column 5.
     */
    private ValueFormatter dateFormatter;
    /**
     * Rows shown in the table, holding only promotions with a non-blank roll number; the Vector is
     * created on the first setPromotion and cleared, not replaced, on later calls.
     */
    Vector rows;
    /**
     * Raw mode string from setMode; every comparison trims it first.
     */
    private String promoteMode;
    /**
     * Last message passed to setPromotion; refreshTable sends it again.
     */
    private FeeMonthMessage promotion;
    private JButton cancelButton;
    private JButton submitButton;
    AutoCompleteField yearCombo;
    AutoCompleteField classCombo;
    AutoCompleteField sectionCombo;
    private JLabel firstLabel;
    private JLabel secondLabel;
    private JLabel thirdLabel;
    private JPanel borderPanel;
    private DataTablePanel table;

    /**
     * Components are built first because the table and buttons stay null until initComponents
     * runs; only then is this dialog attached as the table's model and are the shortcuts bound.
     */
    public PromoteDialog(InstituteHandler service) {
        super(ClientDataCache.getInstance().getFrame());
        this.service = service;
        dateFormatter = ClientDataCache.getInstance().getMenuState();
        initComponents();
        table.attachTo(this);

        // Ctrl+S submits, Ctrl+W cancels while the dialog window has focus
        KeyStroke sKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        AbstractAction submitAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                // doClick fires the button's own listener, so the shortcut goes through the same
                // checks as a mouse click.
                submitButton.doClick();
            }
        };
        submitButton.registerKeyboardAction(submitAction, sKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke wKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        AbstractAction cancelAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                cancelButton.doClick();
            }
        };
        cancelButton.registerKeyboardAction(cancelAction, wKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    public final void setMode(String name) {
        promoteMode = name;
        // Matches only "PROMOTE_CLASS" or "promote" after trimming, with case as written. Any
        // other name, or null, is still stored but leaves the three combos empty and the title
        // unchanged.
        if ((name != null && name.trim().equals("PROMOTE_CLASS")) || (name != null && name.trim().equals("promote"))) {
            classCombo.setItems(service.getClassNames());
            sectionCombo.setItems(service.getSectionNames());
            yearCombo.setItems(service.getAcademicYearNames());
            setTitle("Promote dialog: www.schoolledger.example");
        }
    }

    /** Lists the student list rows of the request (its class, section and year) for promotion. */
    public final void setRequest(com.as.common.messages.BatchListMessage request) {
        // Wraps each StudentBatch row as a PromotionMessage and stores the list back on the
        // request before showing it. A row of any other type fails the cast.
        Vector promotions = new Vector();
        for (Object row : request.getRows()) {
            promotions.add(InstituteHandler.toPromotion((com.as.common.messages.StudentBatch) row));
        }
        request.setPromotions(promotions);
        setPromotion(request);
    }

    public final void setPromotion(FeeMonthMessage promotion) {
        this.promotion = promotion;
        if (rows != null) {
            rows.clear();
        } else {
            rows = new Vector();
        }
        // Ends up as the id of the last promotion in the list, including one hidden for lacking a
        // roll number; only the single-student title uses it.
        long studenId = 0;
        if (promotion.getPromotions() != null && !promotion.getPromotions().isEmpty()) {
            for (int i = 0; i < promotion.getPromotions().size(); i++) {
                PromotionMessage m = (PromotionMessage) promotion.getPromotions().elementAt(i);
                // Every promotion is pre-checked, hidden ones included, so a fresh load starts
                // with all visible rows selected.
                m.setSelected(true);
                studenId = m.getStudentId();
                // A null or blank roll number hides the row. For example, promotions with roll
                // numbers "1", " " and null give one row.
                if (m.getRollNo() != null && m.getRollNo().trim().length() > 0) {
                    rows.add(m);
                }
            }
        }
        table.setRows(rows);
        // Only a trimmed "PROMOTE_CLASS" gets the class title; "promote", null and any other mode
        // fall to the per-student title built from studenId.
        if (promoteMode != null && promoteMode.trim().equals("PROMOTE_CLASS")) {
            borderPanel.setBorder(ClientDataCache.createTitledBorder("Promote Students of Class- "
                    + service.getClassById(promotion.getClassId()).getName()
                    + " [ Section- " + service.getSectionById(promotion.getSectionId()).getName() + " ]"));
        } else {
            Admission student = service.getAdmissionById(studenId);
            borderPanel.setBorder(ClientDataCache.createTitledBorder("Promote Student- " + student.getAdmissionNo() + " ( "
                    + student.getName() + " )  of Class- "
                    + service.getClassById(promotion.getClassId()).getName()
                    + " [ Section- " + service.getSectionById(promotion.getSectionId()).getName() + " ]"));
        }
    }

    public boolean showTotalForColumn(int column) {
        // Only the serial number column is marked for a total.
        if (column == 0) {
            return true;
        }
        return false;
    }

    public String[] getColumnNames() {
        return new String[]{"S.No", "Adm. No.", "Roll No", "Class", "Section", "D.O.B", "Name", "Father Name", "#"};
    }

    /**
     * Only Roll No (2) and the selection column (8) accept edits.
     */
    public boolean isCellEditable(int row, int column) {
        // Any other column index, including one out of range, is read-only.
        if (column != 2 && column != 8) {
            return false;
        }
        return true;
    }

    public int getVisibleColumnCount() {
        return 9;
    }

    public Class getcolumnClass(int index) {
        // A new array is built on each call; the index must be 0 to 8 or the array access throws
        // ArrayIndexOutOfBoundsException.
        return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class}[index];
    }

    public Object getValueAt(int row, int column) {
        // An out-of-range row gives an empty string rather than an exception, while an in-range
        // row with an unknown column gives null.
        if (row >= 0 && row < rows.size()) {
            PromotionMessage promotion = (PromotionMessage) rows.elementAt(row);
            // The admission is looked up for every cell read, even for columns that don't use it.
            Admission sa = service.getAdmissionById(promotion.getStudentId());
            switch (column) {
                case 0:
                    // One-based serial, so row 0 shows 1.
                    return row + 1;
                case 1:
                    return sa.getAdmissionNo();
                case 2:
                    return promotion.getRollNo();
                case 3:
                    // A class id of 0 or less shows blank instead of being looked up; the section
                    // column below follows the same rule.
                    if (promotion.getClassId() > 0) {
                        return service.getClassById(promotion.getClassId()).getName();
                    }
                    return "";
                case 4:
                    if (promotion.getSectionId() > 0) {
                        return service.getSectionById(promotion.getSectionId()).getName();
                    }
                    return "";
                case 5:
                    return dateFormatter.format(sa.getDateOfBirth());
                case 6:
                    return sa.getName();
                case 7:
                    return sa.getFatherName();
                case 8:
                    // Returned as a Boolean, matching the Boolean.class that getcolumnClass
                    // reports for column 8.
                    return promotion.isSelected();
                default:
                    return null;
            }
        }
        return "";
    }

    public void tableMouseClickedAction(MouseEvent evt) {
    }

    public void setTableAttributes() {
        // Column index 2 for the Roll No editor must stay in step with the position of "Roll No"
        // in getColumnNames.
        table.setColumnWidth(0, 45, 45);
        table.getTable().getColumnModel().getColumn(2).setCellEditor(new RollNoCellEditor());
    }

    public void refreshTable() {
        // promotion is null until setPromotion has run.
        ClientDataCache.getInstance().submitRequest(promotion);
    }

    public String getReportTitle() {
        return "";
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        PromotionMessage p;
        // The value is cast to String, so the Roll No editor has to hand back a String. The
        // message is changed in place, so the submit request carries the edited roll number.
        if (columnIndex == 2) {
            p = (PromotionMessage) rows.elementAt(rowIndex);
            String rollNo = (String) aValue;
            p.setRollNo(rollNo);
        } else if (columnIndex == 7) {
            p = (PromotionMessage) rows.elementAt(rowIndex);
            p.setSelected(p.isSelected());
        } else if (columnIndex == 8) {
            // Ignores aValue and flips the stored flag: a checked row becomes unchecked, and an
            // unchecked one becomes checked.
            p = (PromotionMessage) rows.elementAt(rowIndex);
            if (p.isSelected()) {
                p.setSelected(false);
            } else {
                p.setSelected(true);
            }
        }

    }

    public String getParentName() {
        // Full class name of the runtime class.
        return getClass().getName();
    }

    public void getAddBtnAction() {
    }

    private void initComponents() {
        borderPanel = new JPanel();
        table = new DataTablePanel();
        yearCombo = new AutoCompleteField();
        classCombo = new AutoCompleteField();
        sectionCombo = new AutoCompleteField();
        firstLabel = new JLabel();
        secondLabel = new JLabel();
        thirdLabel = new JLabel();
        cancelButton = new JButton();
        submitButton = new JButton();
        // Closing from the window frame disposes the dialog without the confirmation the Cancel
        // button asks for.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        borderPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(PromoteDialog.class, "PromoteDialog.jPanel1.border.title"), 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N
        // Each combo reports to a listener that is given this dialog.
        yearCombo.addListener(new YearFieldListener(this));
        classCombo.addListener(new ClassFieldListener(this));
        sectionCombo.addListener(new SectionFieldListener(this));
        firstLabel.setText(NbBundle.getMessage(PromoteDialog.class, "PromoteDialog.jLabel1.text")); // NOI18N
        secondLabel.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        secondLabel.setText(NbBundle.getMessage(PromoteDialog.class, "PromoteDialog.jLabel2.text")); // NOI18N
        thirdLabel.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        thirdLabel.setText(NbBundle.getMessage(PromoteDialog.class, "PromoteDialog.jLabel3.text")); // NOI18N
        cancelButton.setText(NbBundle.getMessage(PromoteDialog.class, "PromoteDialog.btnCancel.text")); // NOI18N
        cancelButton.setToolTipText(org.openide.util.NbBundle.getMessage(PromoteDialog.class, "PromoteDialog.btnCancel.toolTipText")); // NOI18N
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Only a Yes answer closes; any other choice keeps the dialog open with its edits.
                int option = MessageDialogs.showConfirm(PromoteDialog.this, "Do you want to close this form", "Cancel");
                if (option == javax.swing.JOptionPane.YES_OPTION) {
                    PromoteDialog.this.dispose();
                }
            }
        });
        submitButton.setText(NbBundle.getMessage(PromoteDialog.class, "PromoteDialog.btnSubmit.text")); // NOI18N
        submitButton.setToolTipText(org.openide.util.NbBundle.getMessage(PromoteDialog.class, "PromoteDialog.btnSubmit.toolTipText")); // NOI18N
        submitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Checks run in the order year, class, section, then rows. The first one that
                // fails shows a message, moves focus to that combo where there is one, and stops
                // the submit.
                if (yearCombo.getText().isEmpty()) {
                    MessageDialogs.showMessage(PromoteDialog.this, "Select Academic Year");
                    yearCombo.editor.requestFocus();
                    return;
                }
                if (classCombo.getText().isEmpty()) {
                    MessageDialogs.showMessage(PromoteDialog.this, "Please select Class");
                    classCombo.editor.requestFocus();
                    return;
                }
                if (sectionCombo.getText().isEmpty()) {
                    MessageDialogs.showMessage(PromoteDialog.this, "Please select Section");
                    sectionCombo.editor.requestFocus();
                    return;
                }

                if (rows == null || rows.isEmpty()) {
                    MessageDialogs.showMessage(PromoteDialog.this, "No data in table");
                    return;
                }
                // Collects the checked rows in table order. If none are checked, the request still
                // goes out with an empty list.
                Vector v = new Vector();
                for (int i = 0; i < rows.size(); i++) {
                    PromotionMessage m = (PromotionMessage) rows.elementAt(i);
                    if (m.isSelected()) {
                        v.add(m);
                    }
                }
                PromotionMessage m = new PromotionMessage();
                m.setSelectedPromotions(v);
                // Ids come from looking up the exact text in each combo by name.
                m.setAcademicYearId(service.getAcademicYearByName(yearCombo.getText()).getId());
                m.setClassId(service.getClassByName(classCombo.getText()).getId());
                m.setSectionId(service.getSectionByName(sectionCombo.getText()).getId());
                m.setDuplicateRequest(true);
                // The new message carries only the target year, class and section plus the
                // selected promotions, tagged with operation PROMOTE for module INS.
                m.setOperation("PROMOTE");
                m.setModuleName("INS");
                ClientDataCache.getInstance().submitRequest(m);
            }
        });
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(borderPanel);
        borderPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                        jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.TRAILING).addComponent(table, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup().addComponent(firstLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(yearCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(secondLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(
                        javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(classCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 147,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addGap(1, 1, 1).addComponent(thirdLabel).addPreferredGap(
                        javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(sectionCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 150,
                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGroup(jPanel1Layout.createSequentialGroup().addComponent(submitButton).addPreferredGap(
                        javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton))).addContainerGap()));
        // Gives the three combos one shared width; the vertical link further down does the same
        // for their height.
        jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[]{yearCombo, classCombo, sectionCombo});
        // The table has a fixed preferred height of 343, above the row of labels and combos and
        // then the buttons.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10).addComponent(table, javax.swing.GroupLayout.PREFERRED_SIZE, 343, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(firstLabel)
                .addComponent(sectionCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(yearCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(thirdLabel)
                .addComponent(classCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(secondLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel1Layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cancelButton)
                .addComponent(submitButton)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel1Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[]{yearCombo, classCombo, sectionCombo});
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(borderPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(borderPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // Sizes the dialog to the preferred sizes of these layouts.
        pack();
    }

	/** The PROMOTE_CLASS reply, = setPromotion. */
	public final void setResponse(FeeMonthMessage promotion) {
		// The reply replaces the stored message and rebuilds rows. Any unchecking or roll number
		// edits made before it arrived give way to the reply's data, with every row checked again.
		setPromotion(promotion);
	}
}
