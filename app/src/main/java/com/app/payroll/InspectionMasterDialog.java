/*
 * Builds a form that records an inspection for one employee and sends it to the PayrollManager as
 * an InspectionDetail. Choosing an employee sends a LATEST_INSPECTION_SHEET request dated from the
 * start picker. showLatestInspection takes a ServerRequest reply, moves the start date one day
 * past its request date and, when the reply carries data, fills name, remarks and month count from
 * it and locks the start field. Typing a month count and leaving the field sets the end date that
 * many months after the start. Ctrl+S and Ctrl+W press Submit and Cancel, and both close the
 * window, Cancel only after confirmation.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.InspectionDetail;
import com.as.common.messages.ServerRequest;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.sql.Date;
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class InspectionMasterDialog extends JDialog {

    /**
     * Receives the finished InspectionDetail and the latest-inspection lookup through sendMessage.
     */
    PayrollManager controller;
    private ValueFormatter session;

    /**
     * Each call makes a new dialog, and the constructor never makes it visible, so the caller must
     * show it.
     */
    public InspectionMasterDialog(PayrollManager controller) {
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        session = ClientDataCache.getInstance().getDateUtils();
        initComponents();

        {
            // Ctrl+S clicks Submit through doClick, so the key runs the same handler as the mouse,
            // including its send and close.
            KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
            Action keyHandler = new AbstractAction() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    submitButton.doClick();
                }
            };
            // WHEN_IN_FOCUSED_WINDOW makes the shortcut work wherever focus is inside this dialog,
            // not only when the button has focus.
            submitButton.registerKeyboardAction(keyHandler,
                    keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

            // Ctrl+W likewise goes through Cancel, so it still asks for confirmation before
            // closing.
            keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
            keyHandler = new AbstractAction() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cancelButton.doClick();
                }
            };
            cancelButton.registerKeyboardAction(keyHandler,
                    keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
        MasterData.getInstance();
        // The employee list is filled after initComponents, since the selector only exists from
        // then on.
        employeeSelector.setItems(MasterData.getEmployeeNames(false));
        setTitle("Inspection Master : www.payrollsuite.example");
    }

    /**
     * Resets only the inspector name and remarks and enables Submit again; the dates, period and
     * employee keep their values.
     */
    final void clearForm() {
        inspectorNameField.setText("");
        remarksArea.setText("");
        submitButton.setEnabled(true);
    }

    /**
     * The start picker is set one day ("D") after the reply's request date, which is the date sent
     * with the employee lookup when the reply belongs to that request.
     */
    public final void showLatestInspection(ServerRequest response) {
        toDatePicker.setDate(ClientUtils.addToDate(response.getRequestDate(), 1, "D"));
        // Null or empty data means there is no earlier inspection, so the start field is made
        // editable at the end of the method.
        if (response.getData() != null && !response.getData().isEmpty()) {
            for (int i = 0; i < response.getData().size(); i++) {
                // The fields are filled from the first element of the reply data.
                InspectionDetail detail = (InspectionDetail) response.getData().elementAt(0);
                inspectorNameField.setText(detail.getInspectorName());
                remarksArea.setText(detail.getRemarks());
                Date fromDate = detail.getFromDate();
                Date toDate = detail.getToDate();
                Calendar fromCalendar = Calendar.getInstance();
                Calendar toCalendar = Calendar.getInstance();
                fromCalendar.setTime(fromDate);
                toCalendar.setTime(toDate);
                // period in whole months between the two dates
                int months = (toCalendar.get(Calendar.YEAR) - fromCalendar.get(Calendar.YEAR)) * 12
                        + toCalendar.get(Calendar.MONTH) - fromCalendar.get(Calendar.MONTH);
                // The month count ignores the day of the month: 31 January to 1 February gives
                // 0*12 + 1 - 0 = 1, and November (month 10) to February (month 1) of the next year
                // gives 1*12 + 1 - 10 = 3.
                periodField.setText(new StringBuilder().append(months).toString());
                // With an earlier inspection found, the start date stays as set from the reply and
                // cannot be typed over; the DateField's textField is reached directly.
                toDatePicker.textField.setEnabled(false);
            }
            // Returning here skips the enable below, so the field stays locked until a reply with
            // no data arrives.
            return;
        }
        toDatePicker.textField.setEnabled(true);
    }

    //<editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {

        formPanel = new JPanel();
        nameLabel = new JLabel();
        inspectorNameField = new JTextField();
        periodLabel = new JLabel();
        monthsLabel = new JLabel();
        inspectionLabel = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        toDatePicker = new DateField();
        endDatePicker = new DateField();
        fromDatePicker = new DateField();
        employeeLabel = new JLabel();
        employeeSelector = new LookupField();
        selectorLabel = new JLabel();
        separator = new JSeparator();
        headerLabel = new JLabel();
        periodField = new JTextField();
        monthLabel = new JLabel();
        remarksScroll = new JScrollPane();
        remarksArea = new JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14))); // NOI18N

        nameLabel.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.jLabel1.text")); // NOI18N

        inspectorNameField.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.txtInspectorName.text")); // NOI18N

        periodLabel.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.jLabel2.text")); // NOI18N

        monthsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        monthsLabel.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.jLabel3.text")); // NOI18N

        inspectionLabel.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.jLabel4.text")); // NOI18N

        submitButton.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        employeeLabel.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.jLabel5.text")); // NOI18N

        employeeSelector.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                employeeSelectorItemStateChanged(evt);
            }
        });

        selectorLabel.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.jLabel6.text")); // NOI18N

        headerLabel.setFont(new Font("Tahoma", 1, 11));
        headerLabel.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.jLabel7.text")); // NOI18N

        periodField.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.txtPeriod.text")); // NOI18N
        // Recomputing on focus loss means the end date updates when the user tabs or clicks away
        // from the period field.
        periodField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                periodFieldFocusLost(evt);
            }
        });

        monthLabel.setText(NbBundle.getMessage(InspectionMasterDialog.class, "InspectionMaster.jLabel8.text")); // NOI18N

        // Five rows by twenty columns give the remarks area its preferred size inside the scroll
        // pane.
        remarksArea.setColumns(20);
        remarksArea.setRows(5);
        remarksScroll.setViewportView(remarksArea);

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // Horizontal layout: a label column beside the date, employee selector, name field and
        // remarks; below that the header with its separator, then a bottom row of period label,
        // start date, month label, period field, months label, and a column with the buttons above
        // the end date.
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addContainerGap().addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING,
                false).addComponent(inspectionLabel,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE).addComponent(employeeLabel,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE).addComponent(nameLabel,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE)).addGap(18,
                18,
                18).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.LEADING,
                formPanelLayout.createSequentialGroup()
                .addComponent(fromDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(selectorLabel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(employeeSelector, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 10, Short.MAX_VALUE)).addComponent(inspectorNameField, GroupLayout.Alignment.LEADING)
                .addComponent(remarksScroll)).addGap(17, 17, 17)).addGroup(formPanelLayout.createSequentialGroup().addComponent(headerLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separator)
                .addGap(21, 21, 21)).addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().addComponent(periodLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(toDatePicker,
                GroupLayout.PREFERRED_SIZE,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).addGap(18,
                18,
                18).addComponent(monthLabel,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(periodField,
                GroupLayout.PREFERRED_SIZE,
                37,
                GroupLayout.PREFERRED_SIZE).addGap(18,
                18,
                18).addComponent(monthsLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addComponent(submitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton)).addComponent(
                endDatePicker,
                GroupLayout.PREFERRED_SIZE,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addGap(13,
                13,
                13)))));
        // Both buttons share one width.
        formPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, submitButton});

        // Vertical layout, top to bottom: date and employee row, name row, remarks row, a
        // stretchable gap, header and separator, the period row, then the buttons.
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(employeeLabel).addComponent(fromDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(selectorLabel).addComponent(employeeSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(inspectorNameField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(nameLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(inspectionLabel).addComponent(remarksScroll,
                GroupLayout.PREFERRED_SIZE,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
                GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(headerLabel).addComponent(separator,
                GroupLayout.PREFERRED_SIZE,
                10,
                GroupLayout.PREFERRED_SIZE)).addGap(18,
                18,
                18).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(monthsLabel).addComponent(endDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).addComponent(
                periodLabel).addComponent(toDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(
                monthLabel).addComponent(periodField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addGap(18,
                18,
                18).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(submitButton).addComponent(cancelButton)).addContainerGap()));
        // Both buttons share one height.
        formPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, submitButton});

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        // The panel keeps its preferred width but stretches vertically with the window.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(formPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        pack();
    }

    /**
     * Sends without checking any field: the detail's own date comes from fromDatePicker, its
     * from-date from toDatePicker and its to-date from endDatePicker, each converted to an SQL
     * date.
     */
    private void submitButtonActionPerformed(ActionEvent evt) {
        InspectionDetail detail = new InspectionDetail();
        detail.setInspectorName(inspectorNameField.getText());
        detail.setDate(ValueFormatter.toSqlDate(fromDatePicker.getDate()));
        detail.setFromDate(ValueFormatter.toSqlDate(toDatePicker.getDate()));
        detail.setToDate(ValueFormatter.toSqlDate(endDatePicker.getDate()));
        MasterData.getInstance();
        detail.setEmployeeId(MasterData.getEmployeeId(employeeSelector.getSelectedText()));
        detail.setRemarks(remarksArea.getText());
        // The module name tags the record as coming from payroll.
        detail.setModuleName("PAYROLL");
        controller.sendMessage(detail);
        // clearForm runs before dispose, so the cleared state is what this object would show if it
        // were made visible again.
        clearForm();
        dispose();
    }

    /**
     * Only a return of 0 from the confirm clears and closes the form; any other answer leaves it
     * exactly as it was.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        if (MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(),
                (Object) "Do you want to Close this form. ", "Cancel") == 0) {
            clearForm();
            dispose();
        }
    }

    /**
     * Only a non-empty selection triggers the lookup, so clearing the selector sends nothing.
     */
    private void employeeSelectorItemStateChanged(ItemEvent evt) {
        if (!employeeSelector.getSelectedText().isEmpty()) {
            ServerRequest request = new ServerRequest();
            MasterData.getInstance();
            request.setEmployeeId(MasterData.getEmployeeId(employeeSelector.getSelectedText().trim()));
            request.setAction("LATEST_INSPECTION_SHEET");
            // The start picker's current date is sent as the request date, and
            // showLatestInspection works from that date.
            request.setRequestDate(ValueFormatter.toTimestamp(toDatePicker.getDate()));
            controller.sendMessage(request);
        }
    }

    /**
     * Sets the end picker to the start date plus the typed number of months. Empty text is
     * skipped, and so is text that is no integer once trimmed. For example, a
     * start of 10 January with 3 gives 10 April.
     */
    private void periodFieldFocusLost(FocusEvent evt) {
        // The empty check looks at the untrimmed text, so text of only spaces reaches parseInt and
        // is caught there.
        if (periodField.getText() != null && !periodField.getText().isEmpty()) {
            try {
                // Trimming lets " 3 " parse as 3; "M" asks addToDate for months, counted from the
                // start picker's date.
                endDatePicker.setSelectedDate(ValueFormatter.toSqlDate(ClientUtils.addToDate(toDatePicker.getDate(), Integer.parseInt(periodField.getText().trim()), "M")));
            } catch (NumberFormatException e) {
                // text that is no whole number of months leaves the end date as it was
            }
        }
    }
    private JButton cancelButton;
    /**
     * Start of the inspection period: sent as the detail's from-date and as the lookup's request
     * date, set from the reply, and locked when an earlier inspection exists.
     */
    DateField toDatePicker;
    /**
     * Sent as the inspection detail's own date.
     */
    DateField fromDatePicker;
    JButton submitButton;
    /**
     * End of the period, computed from the start date and periodField and sent as the detail's
     * to-date.
     */
    DateField endDatePicker;
    /**
     * Choosing an entry here starts the latest-inspection lookup.
     */
    LookupField employeeSelector;
    JTextField inspectorNameField;
    private JLabel nameLabel;
    private JLabel periodLabel;
    private JLabel monthsLabel;
    private JLabel inspectionLabel;
    private JLabel employeeLabel;
    private JLabel selectorLabel;
    private JLabel headerLabel;
    /**
     * Month count that drives the end date, also filled from an earlier inspection's span.
     */
    JTextField periodField;
    private JLabel monthLabel;
    private JPanel formPanel;
    private JScrollPane remarksScroll;
    /**
     * Free-text remarks, sent with the detail and filled from an earlier inspection.
     */
    JTextArea remarksArea;
    private JSeparator separator;
    // End of variables declaration
}
//</editor-fold>
