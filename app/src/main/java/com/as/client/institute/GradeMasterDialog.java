/*
 * Adds grades to a grade scheme and shows every known grade in a table. The user picks a scheme in
 * an autocomplete field and enters the grade, its From and To amounts, and remarks. Add validates
 * these fields, looks up the scheme id by name through the controller, parses the amounts, submits
 * a GradeMessage through ClientDataCache, and disables itself. The GradeListener callbacks
 * re-enable Add; on success, gradesChanged also clears the inputs and copies the controller's
 * gradesById values into the grades vector that the table reads through the ReportTableModel
 * methods. The scheme-change callbacks rebuild the scheme field's items from ClientDataCache.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.GradeMessage;
import com.as.common.messages.GradeScheme;
import com.as.interfaces.GradeListener;
import com.as.interfaces.GradeSchemeListener;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

/**
 * Serves as the table's data provider and as the listener for grade and grade-scheme events. It
 * registers with both the controller and ClientDataCache under the same key.
 */
public class GradeMasterDialog extends JDialog implements ReportTableModel, GradeListener, GradeSchemeListener {

    InstituteHandler parentController;
    /**
     * Stays null until reloadGrades first runs in the constructor. After that, the same instance
     * is cleared and refilled on each reload.
     */
    private Vector grades = null;
    JButton addButton;
    private JButton closeButton;
    private JButton deleteButton;
    AutoCompleteField schemeComboBox;
    private JLabel gradeLabel;
    private JLabel fromLabel;
    private JLabel toLabel;
    private JLabel remarksLabel;
    private JLabel schemeLabel;
    private JLabel periodLabel;
    private JPanel formPanel;
    private DataTablePanel table;
    JTextField fromField;
    JTextField gradeField;
    JTextField remarksField;
    JTextField toField;

    public GradeMasterDialog(InstituteHandler pController) {
        // The false argument makes the dialog non-modal, so the main frame stays usable while it
        // is open.
        super(ClientDataCache.getInstance().getFrame(), false);
        parentController = pController;
        GradeMasterDialog gmd = this;
        formPanel = new JPanel();
        gmd.gradeLabel = new JLabel();
        gmd.fromLabel = new JLabel();
        gmd.toLabel = new JLabel();
        gmd.gradeField = new JTextField();
        gmd.fromField = new JTextField();
        gmd.toField = new JTextField();
        gmd.addButton = new JButton();
        gmd.deleteButton = new JButton();
        gmd.remarksField = new JTextField();
        gmd.remarksLabel = new JLabel();
        gmd.closeButton = new JButton();
        gmd.schemeLabel = new JLabel();
        gmd.schemeComboBox = new AutoCompleteField();
        gmd.periodLabel = new JLabel();
        gmd.table = new DataTablePanel();

        gmd.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Label, border and button texts come from the NetBeans resource bundle, looked up by key
        // against this class.
        gmd.formPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N
        gmd.gradeLabel.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.jLabel1.text")); // NOI18N

        gmd.fromLabel.setFont(new Font("Tahoma", 1, 11));
        gmd.fromLabel.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.jLabel2.text")); // NOI18N

        gmd.toLabel.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.jLabel3.text")); // NOI18N

        // The bundle texts placed in the input fields here do not last: the constructor calls
        // clearFields after loading the grades, which empties all four fields.
        gmd.gradeField.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.txtGrade.text")); // NOI18N

        gmd.fromField.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.txtFrom.text")); // NOI18N

        gmd.toField.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.txtTo.text")); // NOI18N
        // Pressing Enter in the To field fires ToFieldActionListener, which is given this dialog.
        gmd.toField.addActionListener(new ToFieldActionListener(gmd));

        gmd.addButton.setMnemonic('A');
        gmd.addButton.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.btnAdd.text")); // NOI18N
        gmd.addButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                // The checks run in a fixed order: scheme, grade, From, then To. The message is
                // filled in between the checks, but it is a local object, so any early return
                // simply discards it and nothing is sent.
                GradeMessage grade = new GradeMessage();
                if (gmd.schemeComboBox.getInputText() == null || gmd.schemeComboBox.getInputText().isEmpty()) {
                    MessageDialogs.showMessage(gmd, "Please select scheme.");
                    return;
                }
                if (gmd.gradeField.getText() == null || gmd.gradeField.getText().isEmpty()) {
                    MessageDialogs.showMessage(gmd, "Please select Grade.");
                    return;
                }
                grade.setGrade(gmd.gradeField.getText());
                // The scheme id comes from the name typed or chosen in the scheme field, resolved
                // through the controller.
                grade.setSchemeId(gmd.parentController.getSchemeByName(gmd.schemeComboBox.getInputText()).getId());
                if (gmd.fromField.getText() == null || gmd.fromField.getText().isEmpty()) {
                    MessageDialogs.showMessage(gmd, "Please select From.");
                    return;
                }
                // From and To are turned into amounts by the menu state's parseAmount, not by a
                // plain number parse.
                grade.setFrom(ClientDataCache.getInstance().getMenuState().parseAmount(gmd.fromField.getText()));
                if (gmd.toField.getText() == null || gmd.toField.getText().isEmpty()) {
                    MessageDialogs.showMessage(gmd, "Please select To.");
                    return;
                }
                grade.setTo(ClientDataCache.getInstance().getMenuState().parseAmount(gmd.toField.getText()));
                grade.setRemarks(gmd.remarksField.getText());
                // Sent with the same module name "INS" that AcademicYearDialog uses.
                grade.setModuleName("INS");
                ClientDataCache.getInstance().submitRequest(grade);
                // Add stays disabled until gradesChanged or updateFailed re-enables it, so one
                // save is in flight at a time.
                gmd.addButton.setEnabled(false);
            }
        });

        gmd.deleteButton.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.btnDelete.text")); // NOI18N

        gmd.remarksField.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.txtRemarks.text")); // NOI18N

        gmd.remarksLabel.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.jLabel4.text")); // NOI18N

        gmd.closeButton.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.btnClose.text")); // NOI18N
        gmd.closeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                int result = MessageDialogs.confirm((Component) gmd, (Object) "Do you want to close this form", "Cancel");
                // Only a confirmation result of 0 closes the dialog. The inputs are cleared first,
                // and then the "Dialog" entry is removed from ClientDataCache before dispose().
                if (result == 0) {
                    clearFields();
                    ClientDataCache.getInstance().removeDialog("Dialog");
                    gmd.dispose();
                }
            }
        });

        gmd.schemeLabel.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.jLabel5.text")); // NOI18N

        gmd.periodLabel.setText(org.openide.util.NbBundle.getMessage(GradeMasterDialog.class, "InsGradeMaster_Dialog.jLabel6.text")); // NOI18N

        GroupLayout layout = new GroupLayout(gmd.formPanel);
        gmd.formPanel.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gmd.schemeLabel)
                .addGroup(layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gmd.remarksLabel)
                .addComponent(gmd.fromLabel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gmd.schemeComboBox, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(gmd.periodLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gmd.fromField, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gmd.gradeLabel)
                .addComponent(gmd.toLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(gmd.toField)
                .addComponent(gmd.gradeField, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)))
                .addComponent(gmd.remarksField)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(gmd.addButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gmd.deleteButton))))))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(gmd.closeButton)
                .addComponent(gmd.table, GroupLayout.PREFERRED_SIZE, 442, GroupLayout.PREFERRED_SIZE))
        );
        // Forces Add and Delete to share one width in the horizontal layout.
        layout.linkSize(SwingConstants.HORIZONTAL, new java.awt.Component[]{gmd.addButton, gmd.deleteButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(gmd.schemeLabel)
                .addComponent(gmd.schemeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(gmd.fromLabel)
                .addComponent(gmd.periodLabel)
                .addComponent(gmd.fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(gmd.gradeLabel)
                .addComponent(gmd.gradeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(gmd.toLabel)
                .addComponent(gmd.toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(gmd.remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(gmd.remarksLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(gmd.addButton)
                .addComponent(gmd.deleteButton))
                .addGap(1, 1, 1)
                .addComponent(gmd.table, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gmd.closeButton))
        );

        GroupLayout layout1 = new GroupLayout(gmd.getContentPane());
        gmd.getContentPane().setLayout(layout1);
        layout1.setHorizontalGroup(
                layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gmd.formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout1.setVerticalGroup(
                layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gmd.formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Everything after pack() is data wiring, so the dialog is sized from its layouts alone.
        pack();
        // Hides the table panel's own control strip; this dialog supplies its own buttons.
        table.getControlPanel().setVisible(false);
        // The scheme choices are loaded from ClientDataCache once here, and again each time a
        // scheme callback fires.
        schemeComboBox.setItems(ClientDataCache.getInstance().getSchemeItems());
        setTitle("Grade Master : www.ledgersuite.example");
        // The provider must be in place before reloadGrades, because reloadGrades calls
        // table.setData.
        table.setDataProvider(this);
        reloadGrades();
        clearFields();
        table.setDataProvider(this);
        // Registers with the controller and with ClientDataCache under the same key. From then on,
        // the grade callbacks can reach this dialog.
        parentController.registerListener("InsGradeMaster_Dialog", this);
        ClientDataCache.getInstance().registerGradeListener("InsGradeMaster_Dialog", this);

        // Ctrl+W is bound with WHEN_IN_FOCUSED_WINDOW, so it reaches CloseKeyListener from any
        // focused component in the dialog.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
        CloseKeyListener fKeyListener = new CloseKeyListener(gmd);
        closeButton.registerKeyboardAction(fKeyListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Copies every value from the controller's gradesById into grades, in the order its elements()
     * enumeration yields them; no sorting is done. If that map is null or empty, the table is
     * given an empty list.
     */
    public final void reloadGrades() {
        if (grades == null) {
            grades = new Vector();
        } else {
            grades.clear();
        }
        if (parentController.gradesById != null && parentController.gradesById.size() > 0) {
            Enumeration gradesEnum = parentController.gradesById.elements();
            while (gradesEnum.hasMoreElements()) {
                GradeMessage grade = (GradeMessage) gradesEnum.nextElement();
                grades.add(grade);
            }
        }
        table.setData(grades);
    }

    /**
     * Empties the four text inputs but leaves the chosen scheme, so several grades can be added to
     * one scheme in a row.
     */
    final void clearFields() {
        fromField.setText("");
        gradeField.setText("");
        remarksField.setText("");
        toField.setText("");
    }

    /**
     * Runs after a successful save: it re-enables Add, clears the inputs, and reloads the table
     * from the controller.
     */
    @Override
    public final void gradesChanged() {
        addButton.setEnabled(true);
        clearFields();
        reloadGrades();
    }

    @Override
    public final void updateFailed() {
        addButton.setEnabled(true);
    }

    public boolean showTotalForColumn(int i) {
        return false;
    }

    public String[] getColumnNames() {
        // Six headers, matching getValueAt cases 0 to 5 and the six entries in getcolumnClass.
        String[] columns = new String[]{"S No.", "Scheme", "Grade", "From", "To", "Remarks"};
        return columns;
    }

    public boolean isCellEditable(int i, int i1) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 6;
    }

    public Class getcolumnClass(int i) {
        // From and To are declared as BigDecimal columns, and the serial column as Integer.
        Class[] colTypes = new Class[]{Integer.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class};
        return colTypes[i];
    }

    public Object getValueAt(int row, int col) {
        if (grades.size() < 0) {
            return "";
        }
        GradeMessage grade = (GradeMessage) grades.elementAt(row);
        switch (col) {
            case 0:
                // Serial numbers are 1-based: row 0 shows 1.
                return row + 1;
            case 1:
                // The scheme name is looked up through the controller by the grade's scheme id
                // each time this cell is drawn.
                return parentController.getSchemeById(grade.getSchemeId()).getName();
            case 2:
                return grade.getGrade();
            case 3:
                return grade.getFrom();
            case 4:
                return grade.getTo();
            case 5:
                return grade.getRemarks();
        }
        return "";
    }

    public void tableMouseClickedAction(MouseEvent me) {
    }

    /**
     * Sets column 0's width through the table panel, passing 45 for both size arguments.
     */
    public void setTableAttributes() {
        table.setColumnWidth(0, 45, 45);
    }

    public void refreshTable() {
    }

    public String getReportTitle() {
        return null;
    }

    public void setValueAt(Object o, int i, int i1) {
    }

    /**
     * Returns the fully qualified class name of this dialog.
     */
    public String getParentName() {
        return getClass().getName();
    }

    public void getAddBtnAction() {
    }

    /**
     * Ignores the scheme passed in and rebuilds the whole item list from ClientDataCache, the same
     * way onGradeSchemesChanged does.
     */
    public final void onGradeSchemeAdded(GradeScheme schemeMessage) {
        schemeComboBox.setItems(ClientDataCache.getInstance().getSchemeItems());
    }

    public final void onGradeSchemesChanged() {
        schemeComboBox.setItems(ClientDataCache.getInstance().getSchemeItems());
    }

    public final void onGradeSchemeFailed() {
    }

}
