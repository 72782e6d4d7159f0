/*
 * Collects one accident report for an employee, builds a list of witnesses for it, and sends the
 * result as an AccidentInfo through the owning PayrollManager. The constructor builds the
 * components, fills the lookup lists, and binds the witness table to the shared witnesses vector.
 * The add-witness action checks the accident fields and the witness fields, refuses an id number
 * already present under the same id type, appends a WitnessInfo and redraws the table. The submit
 * action repeats the accident checks, maps the chosen labels to numeric codes, attaches the same
 * vector, sends the message and turns the submit button off. Cancel asks first, then disposes the
 * dialog and resets the inputs.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.TimeField;
import com.as.common.messages.AccidentInfo;
import com.as.common.messages.WitnessInfo;
import com.as.common.utils.AppHelper;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.openide.util.NbBundle;

/**
 * Dialog for entering one accident record and its witnesses. It also acts as the data source for
 * its own witness table, so the table reads rows straight from the witnesses vector through
 * getValueAt.
 */
@SuppressWarnings("unchecked")
public class AccidentsInformationDialog extends JDialog implements com.as.interfaces.UiFiles.ReportTableModel {

    /**
     * Receives the finished AccidentInfo through sendMessage at the end of a submit that passed
     * every check; the dialog reads nothing else from it here.
     */
    final PayrollManager parent;
    /**
     * Set once in the constructor from the client cache's date utilities; the field is final, so
     * the reference cannot be swapped later.
     */
    private final ValueFormatter context;
    /**
     * Holds WitnessInfo objects in the order they were added. The field is final, and the same
     * Vector object is given to the table and to each AccidentInfo, so it is emptied in place
     * rather than replaced.
     */
    final Vector witnesses;

    /**
     * Creates new form AccidentsInformationDialog
     */
    public AccidentsInformationDialog(final PayrollManager payrollManager) {
        // The owner window of this dialog is the frame held by the client cache.
        super(ClientDataCache.getInstance().getFrame());
        this.parent = payrollManager;
        this.context = ClientDataCache.getInstance().getDateUtils();
        // initComponents creates every field that setDefaults then fills or disables, such as the
        // lookup fields and the death date calendar button, so swapping these two calls would
        // reach fields that are still null.
        initComponents();
        setDefaults();
        // The witnesses vector is created after initComponents and setDefaults. Any code in those
        // two methods that touched it would see null, so keep this order.
        witnesses = new Vector();
        // The data source is attached before the rows so the table can ask this dialog for column
        // names, classes and values when the rows arrive.
        witnessTable.setDataSource(this);
        // The vector is empty at this point, so the table starts with no rows; the add-witness
        // action calls setRows again after each accepted entry.
        witnessTable.setRows(witnesses);
    }

    /**
     * Column 0 is the row number column and is the one index that answers true; every other column
     * index returns false.
     */
    @Override
    public boolean showTotalForColumn(int col) {
        if (col==0) {
            return true;
        }
        return false;
    }

    /**
     * The five names line up by index with getcolumnClass and with the cases in getValueAt, and
     * their count matches getVisibleColumnCount, so adding a column means changing all four
     * together.
     */
    public String[] getColumnNames() {
        return new String[]{"#", "Date", "Name", "Id Type", "Id No."};
    }

    /**
     * No cell is edited in place; witnesses reach the table only through the add-witness action.
     */
    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Matches the five entries returned by getColumnNames and the five classes in getcolumnClass.
     */
    @Override
    public int getVisibleColumnCount() {
        return 5;
    }

    /**
     * Writes from the table are ignored; since isCellEditable returns false for every cell, edits
     * are not expected to arrive here.
     */
    @Override
    public void setValueAt(Object value, int row, int col) {

    }

    @Override
    public Class getcolumnClass(int col) {
        // Holds one class per visible column, in the same order as getColumnNames. The array has
        // five entries, so col must be 0 to 4, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        Class landmarkcls[];
        // Column 0 reports the serial number renderer class as its column class, and column 1
        // reports Date, which pairs with the DateCellRenderer installed for that column in
        // setTableAttributes.
        landmarkcls = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class,
            String.class, String.class};
        return landmarkcls[col];
    }

    /**
     * elementAt throws ArrayIndexOutOfBoundsException when row is not below the vector's size, and
     * the cast fails if the vector holds anything but WitnessInfo; the add-witness action is the
     * one place here that adds to it.
     */
    @Override
    public Object getValueAt(int row, int col) {
        // Row indexes map one-to-one onto the witnesses vector, in insertion order.
        WitnessInfo rdata = (WitnessInfo) witnesses.elementAt(row);
        switch (col) {
            case 0:
                // Row numbers shown to the user are one-based. For example, the first witness at
                // index 0 shows as 1.
                return row + 1;
            case 1:
                return rdata.getDate();
            case 2:
                return rdata.getName();
            case 3:
                // An id type of 0 means no type was chosen when the witness was added. In that
                // case the cell is left blank and no lookup is done.
                if (rdata.getIdTypeId() > 0) {
                    // The stored id is a long and is cast to int for the cache lookup; the name of
                    // the object found is what the cell shows.
                    return ClientDataCache.getInstance().findIdTypeById((int) rdata.getIdTypeId()).getName();
                }
                return "";
            case 4:
                return rdata.getIdNo();
            // Any column index past 4 yields an empty string instead of throwing.
            default:
                return "";
        }
    }

    /**
     * Clicks on witness rows have no effect in this dialog.
     */
    public void tableMouseClickedAction(MouseEvent e) {

    }

    /**
     * Column 0 is given 45 for both width arguments, keeping the row number column at one fixed
     * size, and column 1 dates are drawn by DateCellRenderer.
     */
    @Override
    public void setTableAttributes() {
        witnessTable.setColumnWidth(0, 45, 45);
        witnessTable.setColumnRenderer(1, new DateCellRenderer());
    }

    /**
     * Left empty; the table is brought up to date by calling setRows on witnessTable after each
     * accepted witness instead.
     */
    @Override
    public void refreshTable() {

    }

    /**
     * A fixed title handed to the table panel that uses this dialog as its data source.
     */
    @Override
    public String getReportTitle() {
        return "Witness Info";
    }

    /**
     * Returns the fully qualified class name, for example
     * com.app.payroll.AccidentsInformationDialog, so the value changes if the class is moved or
     * renamed.
     */
    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    /**
     * Left empty; adding rows is handled by the addWitnessButton action and its Ctrl+S binding.
     */
    @Override
    public void getAddBtnAction() {

    }

    /**
     * Resets every input to its starting state. Dates go to today and both time fields go to 900.
     * Witnesses already collected are kept; clearWitnesses empties them separately.
     */
    public final void clearForm() {
        // An empty selected text makes the length checks in submit and add-witness fail, so the
        // user has to choose again before either action goes through.
        employeeCodeField.setSelectedText("");
        accidentDescriptionField.setText("");
        locationInjuryField.setText("");
        wagesTypeField.setSelectedText("");
        natureOfInjuryField.setSelectedText("");
        // witnessDateField must be set before resetWitnessFields runs below, because that call
        // copies its date into the witness picker.
        witnessDateField.setDate(new Date());
        ((TimeField) reportTimeField).setTime(900L);
        accidentDateField.setDate(new Date());
        ((TimeField) timeOfAccidentField).setTime(900L);
        // Runs last so the witness picker receives today's date from witnessDateField and the
        // name, type and id inputs are blanked.
        resetWitnessFields();
    }

    /**
     * Called after each accepted witness and from clearForm; it changes only the witness inputs,
     * not the witnesses vector or the table.
     */
    final void resetWitnessFields() {
        // The witness date starts from the report date field, not from today, so a new witness
        // defaults to the date of the report.
        witnessDateFieldPicker.setDate(witnessDateField.getDate());
        witnessNameField.setText("");
        witnessTypeField.setSelectedText("");
        idNoField.setText("");
    }

    /**
     * The empty check only skips the clear when there is nothing to remove; this method does not
     * call setRows on witnessTable.
     */
    public final void clearWitnesses() {
        // Empties the shared vector in place. The table and any AccidentInfo that received this
        // same vector will also see it empty.
        if (!witnesses.isEmpty()) {
            witnesses.clear();
        }
    }

    public final void setSubmitEnabled(boolean b) {
        submitButton.setEnabled(true);
    }

    /**
     * Reached through the window listener added in initComponents when the user closes the window
     * from its frame.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Pressing Enter in the report time field fires this handler, which does nothing, so Enter
     * there runs no validation.
     */
    private void reportTimeFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_reportTimeFieldActionPerformed
    }//GEN-LAST:event_reportTimeFieldActionPerformed

    /**
     * Ticking or unticking the employee box fires this handler, which does nothing; the box plays
     * no part in the checks or in the AccidentInfo that is sent.
     */
    private void employeeCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_employeeCheckBoxActionPerformed
    }//GEN-LAST:event_employeeCheckBoxActionPerformed

    /**
     * Every value is read from the inputs at the moment of submit, so edits made after witnesses
     * were added are what get sent.
     */
    private void submitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // message at a time. Combo values are tested for zero length and text fields are tested
        // after trimming.
        if (employeeCodeField.getSelectedText().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter Employee Code");
            return;
        }
        // The trim means a value made only of spaces, such as three blanks, counts as empty and is
        // refused.
        if (locationInjuryField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a Location of Enjury");
            return;
        }
        if (accidentDescriptionField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a Accident Description.");
            return;
        }
        if (natureOfInjuryField.getSelectedText().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a Nature of Enjury.");
            return;
        }
        if (wagesTypeField.getSelectedText().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a Wages Paybale Type.");
            return;
        }
        // A submission needs at least one witness in the table.
        if (witnesses.isEmpty()) {
            MessageDialogs.showMessage(this, "Please Enter a Witness Info.");
            return;
        }
        // A fresh AccidentInfo is built on each submit, but each one receives the same witnesses
        // vector below.
        AccidentInfo accident = new AccidentInfo();
        // The employee is looked up from the selected code. The code is only checked for being
        // non-empty here.
        accident.setEmployee(MasterData.getInstance().findEmployee(employeeCodeField.getSelectedText()));
        // Description and location are stored trimmed, so " yard " is sent as "yard", matching
        // what the checks above tested.
        accident.setDescription(accidentDescriptionField.getText().trim());
        accident.setLocation(locationInjuryField.getText().trim());
        MasterData.getInstance();
        int wagesType;
        // These cases must match the labels added to wagesTypeField in setDefaults. Full Days is
        // 1, Half Days is 2, No Wages is 3 and Hours Worked is 4. Any other text is stored as 1.
        switch (wagesTypeField.getSelectedText()) {
            case "Full Days":
                wagesType = 1;
                break;
            case "Half Days":
                wagesType = 2;
                break;
            case "No Wages":
                wagesType = 3;
                break;
            case "Hours Worked":
                wagesType = 4;
                break;
            default:
                wagesType = 1;
                break;
        }
        accident.setWagesType(wagesType);
        MasterData.getInstance();
        int natureOfInjury;
        // These cases must match the labels in setDefaults. Minor is 1, Major is 2 and Fatal is 3.
        // Any other text is stored as 1.
        switch (natureOfInjuryField.getSelectedText()) {
            case "Minor":
                natureOfInjury = 1;
                break;
            case "Major":
                natureOfInjury = 2;
                break;
            case "Fatal":
                natureOfInjury = 3;
                break;
            default:
                natureOfInjury = 1;
                break;
        }
        accident.setNatureOfInjury(natureOfInjury);
        accident.setAccidentDate(accident.getEntryDate());
        // The report date comes from witnessDateField. The witness picker below only copies it as
        // a default.
        accident.setReportDate(witnessDateField.getDate());
        // The time sent is whatever AppHelper.parseTime makes of the field's current text.
        accident.setReportTime(AppHelper.parseTime(reportTimeField.getText()));
        accident.setAccidentDate(accidentDateField.getDate());
        accident.setAccidentTime(AppHelper.parseTime(timeOfAccidentField.getText()));
        // The death date is sent only when the box is ticked. Otherwise it is set to null
        // explicitly.
        if (deathCheckBox.isSelected()) {
            // The date is read from deathDateField as it stands; the check box handler only
            // toggles the calendar button, not the field's date.
            accident.setDeathDate(deathDateField.getDate());
        } else {
            accident.setDeathDate((Date) null);
        }
        // dairyNoField has no check above; its trimmed text is sent and may be an empty string.
        accident.setDairyNo(dairyNoField.getText().trim());
        // This passes the dialog's own vector, not a copy. Later changes to witnesses, such as
        // clearWitnesses, act on that same list.
        accident.setWitnesses(witnesses);
        // Tags the message with the fixed module name PAYROLL.
        accident.setModuleName("PAYROLL");
        // After sending, the dialog is neither closed nor cleared, so the same inputs and
        // witnesses stay on screen.
        parent.sendMessage(accident);
        // Disabling the button after a submit blocks a second submit. Adding a witness enables it
        // again.
        submitButton.setEnabled(false);
    }//GEN-LAST:event_submitButtonActionPerformed

    /**
     * Each accepted call grows the witnesses vector by one; a call that stops at any check or at
     * the duplicate scan leaves the vector as it was.
     */
    private void addWitnessButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_addWitnessButtonActionPerformed
        // The submit button is enabled before validation, so it comes back on even when the
        // witness is rejected below.
        submitButton.setEnabled(true);
        // Adding a witness repeats the accident checks from submit, then also needs a witness name
        // and an id number.
        if (employeeCodeField.getSelectedText().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter Employee Code");
            return;
        }
        if (locationInjuryField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a Location of Enjury");
            return;
        }
        if (accidentDescriptionField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a Accident Description.");
            return;
        }
        if (natureOfInjuryField.getSelectedText().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a Nature of Enjury.");
            return;
        }
        if (wagesTypeField.getSelectedText().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a Wages Paybale Type.");
            return;
        }
        if (witnessNameField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a witness Name.");
            return;
        }
        if (idNoField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a ID No.");
            return;
        }
        // A new WitnessInfo is built on each attempt, before the duplicate scan, so a refused
        // entry is simply dropped.
        WitnessInfo newWitness = new WitnessInfo();
        // The picker date passes through ValueFormatter.convertDate before it is stored on the witness.
        newWitness.setDate(ValueFormatter.convertDate(witnessDateFieldPicker.getDate()));
        // Stored trimmed; a name made only of spaces was already refused by the check above.
        newWitness.setName(witnessNameField.getText().trim());
        // No selected id type is stored as 0. getValueAt reads 0 as a blank type.
        if (witnessTypeField.getSelectedText().length() > 0) {
            String idType = witnessTypeField.getSelectedText();
            // The chosen name is turned back into an id through the cache; the names offered came
            // from getIdTypeNames in setDefaults.
            newWitness.setIdTypeId(ClientDataCache.getInstance().findIdType(idType).getId());
        } else {
            newWitness.setIdTypeId(0L);
        }
        // Stored trimmed, in line with the trimmed empty check on the id number above.
        newWitness.setIdNo(idNoField.getText().trim());
        // A witness counts as a duplicate when both the id number and the id type match an
        // existing row. The same number under a different type is accepted.
        boolean duplicate = false;
        // The scan stops at the first match; with three rows it makes at most three comparisons.
        if (!witnesses.isEmpty()) {
            for (int index = 0; index < witnesses.size(); index++) {
                WitnessInfo existing = (WitnessInfo) witnesses.elementAt(index);
                // For example, with an existing row holding id number A1 and type 2, entering A1
                // with type 2 is refused, while A1 with no type chosen gets type 0 and is accepted
                // unless a type-0 row with A1 already exists.
                if (existing.getIdNo().equals(idNoField.getText())
                        && existing.getIdTypeId() == newWitness.getIdTypeId()) {
                    MessageDialogs.showMessage(this, "Duplicate entry not Allowed.");
                    duplicate = true;
                    break;
                }
            }
        }
        // The table is refreshed and the witness inputs are cleared only when a row was actually
        // added. On a duplicate, the entered values stay so they can be edited.
        if (!duplicate) {
            // The row is appended at the end, so it shows as the next serial number; with two rows
            // already present, the new one shows as 3.
            witnesses.add(newWitness);
            // setRows is given the same vector again so the table picks up the new row count.
            witnessTable.setRows(witnesses);
            // Clears only the witness inputs, keeping the accident fields in place for the next
            // witness.
            resetWitnessFields();
        }
    }//GEN-LAST:event_addWitnessButtonActionPerformed

    /**
     * The confirm dialog is titled Cancel and asks before anything is discarded.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        int answer = MessageDialogs.showConfirmDialog(this, "Do you want to Close this form. ", "Cancel");
        // A return value of 0 from the confirm dialog is the accepting choice. Any other answer
        // leaves the dialog open with its data intact.
        if (answer == 0) {
            // The dialog is released first and the inputs are reset afterwards, so a later show
            // starts from the defaults; clearForm leaves the witnesses vector as it is.
            this.dispose();
            clearForm();
        }
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void deathCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deathCheckBoxActionPerformed
        // Only the calendar button follows the death check box. On submit, the box alone decides
        // whether the death date is used.
        if (deathCheckBox.isSelected()) {
            deathDateField.calendarButton.setEnabled(true);
        } else {
            deathDateField.calendarButton.setEnabled(false);
        }
    }//GEN-LAST:event_deathCheckBoxActionPerformed

    /**
     * Pressing Enter in the dairy number field fires this handler, which does nothing.
     */
    private void dairyNoFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dairyNoFieldActionPerformed

    }//GEN-LAST:event_dairyNoFieldActionPerformed

    /**
     * Pressing Enter in the description field fires this handler, which does nothing.
     */
    private void accidentDescriptionFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_accidentDescriptionFieldActionPerformed
    }//GEN-LAST:event_accidentDescriptionFieldActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    JButton addWitnessButton;
    private JButton cancelButton;
    JButton submitButton;
    JCheckBox deathCheckBox;
    private JCheckBox employeeCheckBox;
    /**
     * Filled in setDefaults with employee codes; the selected code is passed to findEmployee on
     * submit.
     */
    com.as.client.asui.common.LookupField employeeCodeField;
    /**
     * Filled with id type names; leaving it empty stores id type 0 on the new witness.
     */
    com.as.client.asui.common.LookupField witnessTypeField;
    /**
     * Offers Minor, Major and Fatal, which submit maps to 1, 2 and 3.
     */
    com.as.client.asui.common.LookupField natureOfInjuryField;
    /**
     * Offers the four wage labels that submit maps to 1 through 4.
     */
    com.as.client.asui.common.LookupField wagesTypeField;
    private JLabel employeeCodeLabel;
    private JLabel witnessNameLabel;
    private JLabel witnessIdLabel;
    private JLabel idNoLabel;
    private JLabel dairyNoLabel;
    private JLabel deathDateLabel;
    private JLabel witnessTypeLabel;
    private JLabel locationInjuryLabel;
    private JLabel accidentDescriptionLabel;
    private JLabel natureOfInjuryLabel;
    private JLabel timeOfAccidentLabel;
    private JLabel accidentDateLabel;
    private JLabel reportTimeLabel;
    private JLabel wagesTypeLabel;
    private JLabel witnessLabel;
    private JPanel contentPanel;
    private JSeparator separator;
    /**
     * Draws its rows by calling back into this dialog as its data source.
     */
    DataTablePanel witnessTable;
    DateField accidentDateField;
    JTextField accidentDescriptionField;
    JTextField dairyNoField;
    /**
     * Its date is sent on submit when deathCheckBox is ticked.
     */
    DateField deathDateField;
    JTextField idNoField;
    JTextField locationInjuryField;
    /**
     * Read as the report date on submit, and copied into witnessDateFieldPicker as the starting
     * witness date.
     */
    DateField witnessDateField;
    /**
     * Declared as JTextField but created as a TimeField; its text is parsed as the report time on
     * submit.
     */
    JTextField reportTimeField;
    /**
     * Declared as JTextField but created as a TimeField; its text is parsed as the accident time
     * on submit.
     */
    JTextField timeOfAccidentField;
    /**
     * Supplies the date stored on each new witness.
     */
    DateField witnessDateFieldPicker;
    JTextField witnessNameField;
    private JLabel witnessDateLabel;
    // End of variables declaration//GEN-END:variables

//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created here before any text, listener or layout below refers to it.
        contentPanel = new JPanel();
        employeeCodeLabel = new JLabel();
        locationInjuryLabel = new JLabel();
        locationInjuryField = new JTextField();
        accidentDescriptionLabel = new JLabel();
        accidentDescriptionField = new JTextField();
        natureOfInjuryLabel = new JLabel();
        natureOfInjuryField = new com.as.client.asui.common.LookupField();
        timeOfAccidentLabel = new JLabel();
        accidentDateField = new DateField();
        timeOfAccidentField = new TimeField();
        accidentDateLabel = new JLabel();
        reportTimeLabel = new JLabel();
        reportTimeField = new TimeField();
        wagesTypeLabel = new JLabel();
        addWitnessButton = new JButton();
        witnessLabel = new JLabel();
        deathDateField = new DateField();
        witnessNameLabel = new JLabel();
        wagesTypeField = new com.as.client.asui.common.LookupField();
        employeeCheckBox = new JCheckBox();
        witnessIdLabel = new JLabel();
        witnessNameField = new JTextField();
        idNoLabel = new JLabel();
        idNoField = new JTextField();
        dairyNoLabel = new JLabel();
        dairyNoField = new JTextField();
        witnessDateFieldPicker = new DateField();
        witnessDateLabel = new JLabel();
        witnessTypeLabel = new JLabel();
        witnessTypeField = new com.as.client.asui.common.LookupField();
        employeeCodeField = new com.as.client.asui.common.LookupField();
        deathCheckBox = new JCheckBox();
        witnessDateField = new DateField();
        deathDateLabel = new JLabel();
        witnessTable = new DataTablePanel();
        separator = new JSeparator();
        submitButton = new JButton();
        cancelButton = new JButton();

        // The window is disposed on close, and the window listener also calls dispose. Closing
        // does not clear the form.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Label texts come from this class's resource bundle through NbBundle.getMessage, which
        // throws MissingResourceException when a key is absent.
        employeeCodeLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel1.text"));

        locationInjuryLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel2.text"));

        // Input fields also take their starting text from the bundle; a non-blank entry there
        // would start the field filled and let it pass the empty check.
        locationInjuryField.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.txtLocationInjury.text"));

        accidentDescriptionLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel3.text"));

        accidentDescriptionField.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.txtAccidentDescription.text"));
        // Each listener only forwards the event to a private handler method of this dialog.
        accidentDescriptionField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                accidentDescriptionFieldActionPerformed(evt);
            }
        });

        natureOfInjuryLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel4.text"));

        timeOfAccidentLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel5.text"));

        timeOfAccidentField.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.txtTimeOfAccident.text"));

        accidentDateLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel6.text"));

        reportTimeLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel7.text"));

        reportTimeField.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.txtReportTimeOfAccident.text"));
        reportTimeField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                reportTimeFieldActionPerformed(evt);
            }
        });

        wagesTypeLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel8.text"));

        addWitnessButton.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.btnAddWitness.text"));
        addWitnessButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                addWitnessButtonActionPerformed(evt);
            }
        });

        witnessLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel9.text"));

        witnessNameLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel10.text"));

        employeeCheckBox.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.chkEmployee.text"));
        employeeCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                employeeCheckBoxActionPerformed(evt);
            }
        });

        witnessIdLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel12.text"));

        witnessNameField.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.txtWitnessName.text"));

        idNoLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel13.text"));

        idNoField.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.txtIdNo.text"));

        dairyNoLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel14.text"));

        dairyNoField.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.txtDairyNo.text"));
        dairyNoField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dairyNoFieldActionPerformed(evt);
            }
        });

        witnessDateLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.wDate.text"));

        witnessTypeLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel17.text"));

        deathCheckBox.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.chkDeath.text"));
        deathCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                deathCheckBoxActionPerformed(evt);
            }
        });

        deathDateLabel.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.jLabel15.text"));

        submitButton.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.btnSubmit.text"));
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(NbBundle.getMessage(AccidentsInformationDialog.class, "AccidentsInformationDialog.btnCancel.text"));
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally the panel holds two top-level sequences: the form rows above, and the
        // witness table below, which can stretch across the full width between a 12-pixel gap and
        // the container gap.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addContainerGap(-1, Short.MAX_VALUE)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(witnessIdLabel, GroupLayout.Alignment.TRAILING)
                            .addComponent(witnessTypeLabel, GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(witnessNameField, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                            .addComponent(witnessTypeField, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                            .addComponent(addWitnessButton, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(16, 16, 16)
                        .addComponent(dairyNoLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(dairyNoField, GroupLayout.PREFERRED_SIZE, 309, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cancelButton))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(witnessDateLabel)
                            .addComponent(idNoLabel)
                            .addComponent(witnessNameLabel)
                            .addComponent(deathDateLabel)
                            .addComponent(timeOfAccidentLabel)
                            .addComponent(accidentDescriptionLabel)
                            .addComponent(employeeCodeLabel))
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(witnessDateFieldPicker, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(idNoField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGap(16, 16, 16)
                                .addComponent(witnessDateField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(reportTimeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(reportTimeField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(separator, GroupLayout.PREFERRED_SIZE, 540, GroupLayout.PREFERRED_SIZE))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(145, 145, 145)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(wagesTypeField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(38, 38, 38))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(employeeCheckBox)
                                .addGap(49, 49, 49)))
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(witnessLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(deathDateField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                            .addComponent(deathCheckBox, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(145, 145, 145)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(employeeCodeField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(accidentDescriptionField, GroupLayout.Alignment.LEADING)
                            .addComponent(accidentDateField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                .addComponent(accidentDateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(timeOfAccidentField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                .addComponent(natureOfInjuryLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(natureOfInjuryField, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                .addComponent(locationInjuryLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(locationInjuryField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))))
                .addGap(12, 12, 12))
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addComponent(witnessTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // These four fields are linked to one shared width, so resizing one in the layout resizes
        // all of them.
        contentPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {natureOfInjuryField, locationInjuryField, reportTimeField, timeOfAccidentField});

        // Vertically the rows are stacked top to bottom and each row is centered, except the check
        // box row, which lines up on baseline; the table gets a fixed preferred height of 209.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(employeeCodeLabel)
                    .addComponent(employeeCodeField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locationInjuryLabel)
                    .addComponent(locationInjuryField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(natureOfInjuryField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(natureOfInjuryLabel)
                    .addComponent(accidentDescriptionField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accidentDescriptionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(timeOfAccidentLabel)
                    .addComponent(accidentDateField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accidentDateLabel)
                    .addComponent(timeOfAccidentField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(deathDateLabel)
                    .addComponent(witnessDateField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reportTimeLabel)
                    .addComponent(reportTimeField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(witnessNameLabel)
                    .addComponent(wagesTypeField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(witnessLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deathDateField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(employeeCheckBox, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deathCheckBox))
                .addGap(1, 1, 1)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(witnessDateLabel)
                    .addComponent(witnessDateFieldPicker, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(witnessIdLabel)
                    .addComponent(witnessNameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(witnessTypeField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(witnessTypeLabel)
                    .addComponent(idNoField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(idNoLabel))
                .addGap(7, 7, 7)
                .addComponent(addWitnessButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(witnessTable, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dairyNoLabel)
                    .addComponent(dairyNoField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );
        // The two combo boxes share one height so their rows line up.
        contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {natureOfInjuryField, wagesTypeField});

        // The description and both time fields share one height.
        contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {accidentDescriptionField, reportTimeField, timeOfAccidentField});

        // The outer layout lets the content panel fill the width of the dialog while holding it at
        // its preferred height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog to the preferred sizes worked out by the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Loads the choice lists from the caches and from fixed labels, installs the keyboard
     * shortcut, and sets the starting state of the death calendar button and the title.
     */
    private void setDefaults() {
        KeyStroke keyStroke;
        ActionListener action;
        // Ctrl+S runs the add-witness action, not submit. Because it is registered with
        // WHEN_IN_FOCUSED_WINDOW, it fires from any focused field in this dialog.
        keyStroke = KeyStroke.getKeyStroke('S', ActionEvent.CTRL_MASK);
        // The key event is passed to the same handler as the add-witness button, so the same
        // checks and duplicate scan apply.
        action = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                addWitnessButtonActionPerformed(evt);
            }
        };
        // The binding is registered on addWitnessButton itself.
        addWitnessButton.registerKeyboardAction(action, keyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        keyStroke = KeyStroke.getKeyStroke('W', ActionEvent.CTRL_MASK);
        // The death date calendar starts disabled to match the unticked death box.
        deathDateField.calendarButton.setEnabled(false);
        // These names are the ones findIdType resolves back to ids when a witness is added.
        witnessTypeField.setItems(ClientDataCache.getInstance().getIdTypeNames());
        // The employee code list is built from MasterData.getEmployees(0L, false).
        employeeCodeField.setEntries(MasterData.getInstance().getEmployeeCodes(MasterData.getInstance().getEmployees(0L, false)));
        MasterData.getInstance();
        // The order and spelling of these labels must match the wages-type switch in
        // submitButtonActionPerformed.
        ArrayList<String> wageTypes = new ArrayList<>();
        // Four labels in this order; submit maps them to 1 through 4.
        wageTypes.add("Full Days");
        wageTypes.add("Half Days");
        wageTypes.add("No Wages");
        wageTypes.add("Hours Worked");
        wagesTypeField.setItems(wageTypes);
        MasterData.getInstance();
        // The order and spelling of these labels must match the nature-of-injury switch in
        // submitButtonActionPerformed.
        ArrayList<String> accidentTypes = new ArrayList<>();
        // Three labels in this order; submit maps them to 1 through 3.
        accidentTypes.add("Minor");
        accidentTypes.add("Major");
        accidentTypes.add("Fatal");
        natureOfInjuryField.setItems(accidentTypes);
        // The title is set directly as text here, not read from the resource bundle.
        this.setTitle("Accident Information Dialog");
    }
}
