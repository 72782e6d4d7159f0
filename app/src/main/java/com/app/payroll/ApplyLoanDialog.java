/*
 * Shows a form where a payroll user picks a date, department, employee, loan purpose and amount,
 * then sends a loan application to the PayrollManager. The constructor fills the three pickers
 * from MasterData and PayrollManager, then centres and shows the window. getInstance keeps at most
 * one dialog open, and a close listener clears that slot so the next call builds a fresh one.
 * Changing the department reloads the employee list. Submit checks the three selections and a
 * positive amount, packs the values into a LoanRequest and sends it, then disables itself until
 * setSubmitEnabled(true) is called from outside.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Department;
import com.as.common.messages.LoanRequest;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * Dialog meant to Apply Loan request by Payroll User. 
 * Columns: DATE, DEP, EMP, AMOUNT, NATURE, REMARKS
 */
public class ApplyLoanDialog extends JDialog {

    /**
     * Receives the finished LoanRequest through sendMessage, and also resolves department names
     * typed or picked in the form.
     */
    final PayrollManager controller;
    /**
     * Taken from the cache's getDateUtils, but used in this class only to parse the amount text
     * into a number.
     */
    final ValueFormatter session;
    private final FieldValidator validator = new FieldValidator();
    /**
     * Holds the open dialog, or null when none is open; getInstance fills it and the windowClosed
     * listener empties it, so a disposed dialog is never handed back.
     */
    static ApplyLoanDialog instance = null;

    /**
     * Private so that getInstance is the only way to build one, which keeps the single-instance
     * slot accurate.
     */
    private ApplyLoanDialog(PayrollManager controller) {
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        session = ClientDataCache.getInstance().getDateUtils();
        initComponents();
        // The first employee list is loaded with department id 0L, the same argument the
        // department handler falls back to when no department matches the selection.
        employeePicker.setItemData(MasterData.getInstance().toEmployeeNames(MasterData.getInstance().getEmployees(0L, false)));
        departmentPicker.setItems(MasterData.getInstance().getDepartmentNames(false));
        purposePicker.setItems(PayrollManager.getLoanTypeNames());
        // Centring must come after initComponents, whose closing pack() gives getSize its real
        // value; before that the size would be zero and the window would not be centred.
        setLocation(ClientUtils.centerLocation(getSize()));
        setTitle("Apply Loan Dialog");
        // The window is shown before the close listener is added, which is enough because that
        // listener only matters once the dialog is disposed.
        setVisible(true);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent arg0) {
                // Reached after dispose, whether from the Cancel confirm or the window close
                // button (DISPOSE_ON_CLOSE), so the next getInstance builds a new dialog with
                // freshly loaded lists.
                instance = null;
            }
        });
    }

    /**
     * Returns the open dialog if there is one, otherwise builds, fills and shows a new one bound
     * to PayrollManager.getInstance(); an existing dialog comes back as it is, with whatever
     * values its fields still hold.
     */
    public static ApplyLoanDialog getInstance() {
        if(instance == null) {
            instance = new ApplyLoanDialog(PayrollManager.getInstance());
        }
        return instance;
    }

    /**
     * Submit disables the button after each send, and this public setter is the only way shown to
     * enable it again for another request.
     */
    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    //<editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {

        formPanel = new JPanel();
        typeLabel = new JLabel();
        departmentLabel = new JLabel();
        amountLabel = new JLabel();
        purposeLabel = new JLabel();
        loanAmountField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        departmentPicker = new LookupField();
        loanDatePicker = new DateField();
        employeeLabel = new JLabel();
        employeePicker = new LookupField();
        purposePicker = new LookupField();
        remarksLabel = new JLabel();
        remarksField = new JTextField();

        // Disposing on close is what fires windowClosed and so resets the single instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12), new Color(0, 51, 204))); // NOI18N

        Mnemonics.setLocalizedText(typeLabel, NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.jLabel1.text")); // NOI18N

        Mnemonics.setLocalizedText(departmentLabel, NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.jLabel2.text")); // NOI18N

        Mnemonics.setLocalizedText(amountLabel, NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.jLabel3.text")); // NOI18N

        Mnemonics.setLocalizedText(purposeLabel, NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.jLabel4.text")); // NOI18N

        loanAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        loanAmountField.setText(NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.txtLoanAmt.text")); // NOI18N
        // Selecting the whole text on focus lets a typed amount replace the default text instead
        // of being added to it.
        loanAmountField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                loanAmountFieldFocusGained(evt);
            }
        });

        Mnemonics.setLocalizedText(submitButton, NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(cancelButton, NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        departmentPicker.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                departmentPickerItemStateChanged(evt);
            }
        });

        Mnemonics.setLocalizedText(employeeLabel, NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.jLabel5.text")); // NOI18N

        employeePicker.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                // no action on employee change
            }
        });

        purposePicker.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                // no action on purpose change
            }
        });

        Mnemonics.setLocalizedText(remarksLabel, NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.jLabel6.text")); // NOI18N

        remarksField.setText(NbBundle.getMessage(ApplyLoanDialog.class, "ApplyLoanDialog.txtRemarks.text")); // NOI18N

        // Horizontal layout: a column of labels, an 18-pixel gap, then a column of fields that
        // stretch to the widest one; the button row sits under them, pushed right by a gap that
        // can grow without limit.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addGroup(GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(amountLabel)
                            .addComponent(purposeLabel)
                            .addComponent(typeLabel)
                            .addComponent(departmentLabel)
                            .addComponent(employeeLabel)
                            .addComponent(remarksLabel))
                        .addGap(18, 18, 18)
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(departmentPicker, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(loanDatePicker, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                            .addComponent(loanAmountField)
                            .addComponent(employeePicker, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(purposePicker, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(remarksField))))
                .addGap(16, 16, 16))
        );
        // Vertical layout: one row per label and field, centred on each other, in the order date,
        // department, employee, amount, purpose, remarks, then a wider unrelated gap before the
        // buttons.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(typeLabel)
                    .addComponent(loanDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(departmentLabel)
                    .addComponent(departmentPicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(employeeLabel)
                    .addComponent(employeePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(amountLabel)
                    .addComponent(loanAmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(purposeLabel)
                    .addComponent(purposePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(remarksLabel)
                    .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The form panel keeps its preferred size, and the trailing gaps take up any extra window
        // space.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // pack sets the dialog to the layout's preferred size, which the constructor then reads to
        // centre it.
        pack();
    }

    /**
     * The three selection checks run in order with short-circuit &&, so only the first failing
     * picker is reported and nothing is sent; when all three pass, the amount is checked next.
     */
    private void submitButtonActionPerformed(ActionEvent evt) {
        if (FieldValidator.validateSelection(departmentPicker, "Department")
                && FieldValidator.validateSelection(employeePicker, "Employee")
                && FieldValidator.validateSelection(purposePicker, "Purpose")) {
            // An amount that parses to 0 or less, for example "0.00", shows a warning, puts focus
            // back on the field with its text selected, and returns before anything is built or
            // sent.
            if (session.parseAmount(loanAmountField.getText()).doubleValue() <= 0.0) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Loan Amount Cannot be Zero");
                loanAmountField.requestFocus();
                loanAmountField.selectAll();
                return;
            }
            LoanRequest request = new LoanRequest();
            // The selected department name must be a key of the cache's department-by-name map,
            // and the cast expects a Department value there; its id is what gets sent.
            request.setDepartmentId(((Department) ClientDataCache.getInstance().getDepartmentsByName().get(departmentPicker.getSelectedText())).getId());
            // The employee name is trimmed before lookup, so padding around the shown name does
            // not stop the match.
            request.setEmployeeId(MasterData.getInstance().getEmployeeId(employeePicker.getSelectedText().trim()));
            request.setLoanTypeId(PayrollManager.getLoanTypeId(purposePicker.getSelectedText()));
            // The amount is parsed a second time from the same text, which is the value already
            // checked to be above zero.
            request.setAmount(session.parseAmount(loanAmountField.getText()));
            request.setLoanDate(ValueFormatter.toTimestamp(loanDatePicker.getDate()));
            request.setRemarks(remarksField.getText());
            // Fixed status, action and request code mark this message as a loan application; they
            // are sent exactly as written.
            request.setStatus("APP");
            request.setAction("APPLY_LOAN");
            request.setRequestCode(657L);
            // The button is disabled after sending so a second click cannot send a duplicate
            // request; the dialog itself stays open.
            controller.sendMessage(request);
            setSubmitEnabled(false);
        }
    }

    /**
     * Only a return of 0 from the confirm closes the dialog; disposing it fires windowClosed,
     * which clears the single instance.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        if (MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(),
                (Object) "Do you want to Close this Dialog. ", "Cancel") == 0) {
            this.dispose();
        }
    }

    private void loanAmountFieldFocusGained(FocusEvent evt) {
        loanAmountField.selectAll();
    }

    private void departmentPickerItemStateChanged(ItemEvent evt) {
        // If findDepartment returns null for the selected text, for example when the selection is
        // empty, the list is reloaded with id 0L just as the constructor does.
        Department department = controller.findDepartment(departmentPicker.getSelectedText());
        // reload the employee list for the selected department, or all employees
        if (department != null) {
            MasterData listHelper = MasterData.getInstance();
            MasterData.getInstance();
            employeePicker.setItemData(listHelper.toEmployeeNames(MasterData.getEmployees(department.getId(), false)));
        } else {
            MasterData listHelper = MasterData.getInstance();
            MasterData.getInstance();
            employeePicker.setItemData(listHelper.toEmployeeNames(MasterData.getEmployees(0L, false)));
        }
        // Clearing the selection keeps an employee from the previous list from staying picked
        // after the list changes.
        employeePicker.setSelectedText("");
    }
    private JButton cancelButton;
    /**
     * Pickers and fields without private are reachable from other classes in com.app.payroll.
     */
    LookupField departmentPicker;
    LookupField employeePicker;
    private JLabel typeLabel;
    private JLabel departmentLabel;
    JTextField loanAmountField;
    private JLabel amountLabel;
    private JLabel purposeLabel;
    private JLabel employeeLabel;
    DateField loanDatePicker;
    private JLabel remarksLabel;
    private JPanel formPanel;
    private JButton submitButton;
    LookupField purposePicker;
    JTextField remarksField;
    // End of variables declaration
}
//</editor-fold>
