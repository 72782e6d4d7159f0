/*
 * Presents a Swing form for a department's name, contact details, cost and area figures, power
 * data and shift pattern, and turns it into a DepartmentMessage that is sent through the
 * FundMessageHandler given when the dialog was first created. Only one dialog exists at a time:
 * getInstance builds it on demand, and confirmClose and close set the static instance back to
 * null. To edit a department, a caller passes the record to loadRecord and sets the mode
 * "Modify_Dep" with setMode. save then sends a clone of that record keyed UPDATE_DEPARTMENT; any
 * other mode sends a new message keyed CREATE_DEPARTMENT. After a send the submit button stays
 * disabled until resetForm or setSubmitEnabled(true), and resetForm also drops the loaded record
 * and the mode.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.DepartmentMessage;
import com.as.interfaces.UiFiles.UiTextField;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.as.client.asui.common.FieldValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

/**
 * Single-instance dialog for creating or modifying a department; the static instance is cleared on
 * every close path so the next getInstance builds a fresh dialog.
 */
public final class DepartmentMasterDialog extends JDialog {

    /**
     * Handler that receives every message built by save; it is fixed by the getInstance call that
     * creates the dialog and never replaced afterwards.
     */
    private FundMessageHandler controller                 = null;
    /**
     * Taken from the client cache's getMenuState. save uses it to turn field text into decimals
     * and combo text into ints, and loadRecord uses it to show the light point count, so it must
     * be set before either runs.
     */
    private ValueFormatter          amountHelper = null;
    /**
     * Mode string set by setMode. Only the exact, case-sensitive value "Modify_Dep" makes save
     * send an update; null or any other text sends a create, and resetForm sets it back to null.
     */
    private String modeHolder = null;
    /**
     * Record last given to loadRecord, kept as the base that save clones for an update. It must be
     * a DepartmentMessage, since both loadRecord and save cast it to that type.
     */
    private Message selObjMode = null;

	/**
	 * Public and static, so other code can read or clear it directly. While it is non-null,
	 * getInstance returns this same object instead of building a new dialog.
	 */
	public static DepartmentMasterDialog instance = null;

    /**
     * Private so callers go through getInstance and share one open dialog.
     */
    private DepartmentMasterDialog(FundMessageHandler controlHandler)
    {
        // The parent is the application frame held by the client cache, so that frame owns the
        // dialog.
        super(ClientDataCache.getInstance().getFrame());
        this.controller=controlHandler;       
        // Set before initComponents and the key bindings, so the formatter is ready as soon as the
        // form can be used.
        amountHelper = ClientDataCache.getInstance().getMenuState();
        // Builds every widget before the key bindings below refer to submitButton and
        // cancelButton; bindings registered above this call would find those fields still null.
        initComponents();
        this.setTitle("Department Master Dialog");

        // Ctrl+S and Ctrl+W work anywhere in the dialog because the bindings use
        // WHEN_IN_FOCUSED_WINDOW.
        KeyStroke submitKey=KeyStroke.getKeyStroke(KeyEvent.VK_S  , InputEvent.CTRL_MASK);      
        // Ctrl+S runs the same save as the Submit button, through a binding held on submitButton.
        submitButton.registerKeyboardAction(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Moving focus to the button first lets a field being edited commit its text
                // before save reads it.
                submitButton.requestFocus();
                save();
            }
        },submitKey,JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W goes through the confirmation step rather than closing at once, so the keyboard
        // and the Cancel path behave alike.
        KeyStroke closeKey = KeyStroke.getKeyStroke(KeyEvent.VK_W,InputEvent.CTRL_MASK);
        cancelButton.registerKeyboardAction(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                confirmClose();
            }
        },closeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The closing listener disposes and clears the instance when the window's close box is
        // used.
        this.addWindowListener(new DepartmentDialogClosingListener(this));
        // The contact number field is the only field given the shared factory's key listener.
        contactNoField.addKeyListener(KeyListenerFactory.getInstance().getKeyListener());
        // Clears the static instance again once the window is fully closed, covering dispose calls
        // made by other code.
        this.addWindowListener(new DepartmentDialogClosedListener(this));
    }

    /**
     * Returns the existing dialog when one is open; the controller argument is then ignored, so
     * the first caller's handler stays in use.
     */
    public static DepartmentMasterDialog getInstance(FundMessageHandler controller){
    	// A null controller on the first call still creates the dialog, but save would then throw
    	// a NullPointerException when it calls sendMessage.
    	if(instance == null)
    		instance = new DepartmentMasterDialog(controller);
    	return instance;    	        
    }
    /**
     * Returns the form to create mode: fields blank, default combo choices, submit re-enabled and
     * the record to modify dropped.
     */
    public final void resetForm(){

        // Every text field is emptied, including all five numeric fields, so the form looks the
        // same as when it was first built.
        departmentNameField.setText("");
        managerNameField.setText("");
        contactNoField.setText("");
        emailField.setText("");
        capitalValueField.setText("");
        floorAreaField.setText("");
        lightPointsField.setText("");
        technicalEstimateField.setText("");
        installedLoadField.setText("");

        // Index 7 is "8" shifts per day, matching the default set in initComponents; index 0 is
        // "1" hour per shift.
        shiftsPerDayBox.setSelectedIndex(7);
        // Index 0 is also the selection the combo has after initComponents, because a
        // DefaultComboBoxModel built from an array starts on its first item.
        hoursPerShiftBox.setSelectedIndex(0);

        // Re-enables the button that save disabled after its send, so another record can be
        // entered.
        setSubmitEnabled(true);
        departmentNameField.requestFocus();

        // Clearing both means the next save creates a new department. A caller that wants another
        // edit after a reset must call setMode and loadRecord again.
        modeHolder = null;
        selObjMode = null;
    }

    /**
     *
     * @param b The boolean value to set as enabled property of the submitButton
     */
    public final void setSubmitEnabled(final boolean b) 
    {
        submitButton.setEnabled(b);
    }

    /**
     * Builds an update message from a copy of the loaded record when mode is "Modify_Dep",
     * otherwise a create message, then sends it and disables submit until reset.
     */
    final void save() {
        
        // A blank department name shows the validator's message and aborts without sending.
        if(!FieldValidator.getInstance().requireNotEmpty(departmentNameField.getText(),"Department Cannot be left Empty" , departmentNameField).isValid())
            return ;
		// Holds either the cloned record or a fresh message; every setter below writes into it,
		// whichever branch ran.
		DepartmentMessage bluew ; 
        // modeHolder is tested for null before equals is called on it. A null mode, or any text
        // other than "Modify_Dep", takes the create branch.
        if(modeHolder!=null&&modeHolder.equals("Modify_Dep"))            
        {
            // Works on a clone so the loaded record is left unchanged if the send fails or the
            // form is edited again.
            bluew = (DepartmentMessage)ClientUtils.cloneEntry((DepartmentMessage)selObjMode);
            // Only the key changes in this branch; the form values are written below for both
            // update and create.
            bluew.setMsg_key("UPDATE_DEPARTMENT");
        }
        else
        {
            bluew = new DepartmentMessage();
            bluew.setMsg_key("CREATE_DEPARTMENT");
        }
        
        // Only the department name is trimmed; manager, contact and email are sent as typed.
        bluew.setDepartmentName(departmentNameField.getText().trim());
        // Each numeric field goes through amountHelper.toDecimal and then the shared
        // AdcNumberFormatter before it is stored. loadRecord uses the same formatter's setAmount
        // to turn the stored values back into text.
        bluew.setCapitalValue(AdcNumberFormatter.getDefault().setAmount(amountHelper.toDecimal(capitalValueField.getText())));
        bluew.setFloorArea(AdcNumberFormatter.getDefault().setAmount(amountHelper.toDecimal(floorAreaField.getText())));
        // longValue turns light points into a long, so the stored count is a whole number;
        // loadRecord shows it again through toDecimal.
        bluew.setLightPoints(AdcNumberFormatter.getDefault().setAmount(amountHelper.toDecimal(lightPointsField.getText())).longValue());
        bluew.setTechnicalEstimate(AdcNumberFormatter.getDefault().setAmount(amountHelper.toDecimal(technicalEstimateField.getText())));
        bluew.setInstalledLoad(AdcNumberFormatter.getDefault().setAmount(amountHelper.toDecimal(installedLoadField.getText())));
        // The combo shows one-based counts, so the sent value is the displayed number, e.g. "8",
        // not the index.
        // hoursPerShiftBox (1 to 4) stands beside "No. of Shifts", shiftsPerDayBox (1 to 24, 8 by
        // default) beside "No. of Hours".
        bluew.setShiftsPerDay(amountHelper.parseSignedInt(hoursPerShiftBox.getSelectedItem().toString()));
        // Both counts are parsed from the selected item's text, so the values sent always come
        // from the combo lists: 1 to 4 and 1 to 24.
        bluew.setHoursPerShift(amountHelper.parseSignedInt(shiftsPerDayBox.getSelectedItem().toString()));
        bluew.setManagerName(managerNameField.getText());
        bluew.setContactNo(contactNoField.getText());
        bluew.setEmailId(emailField.getText());
        // The form code and the module name are the same for every message this dialog sends,
        // whether create or update.
        bluew.setFormCode(135);
        bluew.setModuleName("FUND");
        // The message is handed over here, and this method reads no reply. The button is disabled
        // whatever the outcome, so resetForm or setSubmitEnabled(true) must be called before the
        // user can send again.
        this.controller.sendMessage(bluew);
        // Blocks double submission; resetForm or setSubmitEnabled(true) re-enables it.
        setSubmitEnabled(false);
    }

    /**
     * Reached from the Ctrl+W binding. Answers other than 0 leave both the window and the static
     * instance untouched.
     */
    final void confirmClose() 
    {
        // Only a result of 0 from the confirm dialog closes; any other answer leaves the form
        // open.
        int result = MessageDialogs.showConfirm(this, "Do you want to close this Form " , "Cancel");
        if(result == 0)
        {
            this.dispose();
            // Clearing the instance lets getInstance create a new dialog next time.
            instance = null;
        } 
    }

    /**
     * Closes without asking, for code that must shut the dialog directly. Because instance is
     * cleared after dispose, the next getInstance builds a new dialog with blank fields instead of
     * reusing this one.
     */
    public final void close()
    {
        this.dispose();
        instance = null;
    }

    /**
     * Only stores the text; nothing reacts until save runs. setMode and loadRecord may be called
     * in either order, since neither reads the other's field.
     */
    public final void setMode(final String str)
    {
        modeHolder = str;
    }

    /**
     * Fills the form from a department record and keeps it as the base for a later modify; null
     * keeps the current fields but still drops the stored record.
     */
    public final void loadRecord(final Message sel)
    {
        // The record is stored before the null check, so a null argument also clears the record
        // that a later modify save would clone.
        selObjMode = sel;
        // A Message of any other type throws ClassCastException here, before any field is changed.
        DepartmentMessage blui = (DepartmentMessage)selObjMode;
        if(blui != null)
        {
            departmentNameField.setText(blui.getDepartmentName());
            contactNoField.setText(blui.getContactNo());
            emailField.setText(blui.getEmailId());
            managerNameField.setText(blui.getManagerName());
            // Amounts are shown as the formatter's toString after setAmount, the reverse of the
            // path save uses to read them.
            floorAreaField.setText(AdcNumberFormatter.getDefault().setAmount(blui.getFloorArea()).toString());
            // The long count is turned into text and back into a decimal for display; for example,
            // a stored 12 becomes "12", which toDecimal parses before toString shows it.
            lightPointsField.setText(amountHelper.toDecimal(blui.getLightPoints()+"").toString());
            installedLoadField.setText(AdcNumberFormatter.getDefault().setAmount(blui.getInstalledLoad()).toString());
            technicalEstimateField.setText(AdcNumberFormatter.getDefault().setAmount(blui.getTechnicalEstimate()).toString());
            capitalValueField.setText(AdcNumberFormatter.getDefault().setAmount(blui.getCapitalValue()).toString());
            // Selects the item showing the stored count, the same displayed value that save sends.
            hoursPerShiftBox.setSelectedItem(String.valueOf(blui.getShiftsPerDay()));
            // These combos are not editable, so JComboBox.setSelectedItem leaves the current
            // choice in place when the value is not in the list. For example, a stored hours value
            // of 30, beyond the 24 items here, keeps the current choice, and the same happens to
            // hoursPerShiftBox above with any value over 4.
            shiftsPerDayBox.setSelectedItem(String.valueOf(blui.getHoursPerShift()));
        }   
    }

    /**
     * Labels are set up only in initComponents and are never read afterwards; kwhLabel shows the
     * unit beside installedLoadField.
     */
    private javax.swing.JLabel     capitalValueLabel;
    private javax.swing.JLabel     floorAreaLabel;
    private javax.swing.JLabel     technicalEstimateLabel;
    private javax.swing.JLabel     powerInfoLabel;
    private javax.swing.JLabel     otherInfoLabel;
    private javax.swing.JLabel     installedLoadLabel;
    private javax.swing.JLabel     lightPointsLabel;
    private javax.swing.JLabel     kwhLabel;

    private javax.swing.JLabel     contactNoLabel;
    private javax.swing.JLabel     emailLabel;
    private javax.swing.JLabel     workingInfoLabel;    
    private javax.swing.JLabel     shiftsLabel;
    private javax.swing.JLabel     perDayLabel;
    private javax.swing.JLabel     hoursLabel;
    private javax.swing.JLabel     perShiftLabel;
    /**
     * Carries the titled border and holds every widget; the content pane holds only this panel.
     */
    private javax.swing.JPanel     mainPanel;

    /**
     * Plain JComboBox fields holding the String items set in initComponents. save and loadRecord
     * work with the item text, not the index.
     */
    private JComboBox  shiftsPerDayBox;
    private JComboBox  hoursPerShiftBox;
    private javax.swing.JTextField capitalValueField;
    private javax.swing.JTextField contactNoField;
    /**
     * The only field save checks before sending, and the field resetForm puts the cursor back
     * into.
     */
    private javax.swing.JTextField departmentNameField;
    private javax.swing.JTextField emailField;
    private javax.swing.JTextField floorAreaField;
    private javax.swing.JTextField lightPointsField;
    private javax.swing.JTextField managerNameField;
    private javax.swing.JTextField installedLoadField;
    private javax.swing.JTextField technicalEstimateField;
    private javax.swing.JLabel     departmentNameLabel;
    private javax.swing.JLabel     managerNameLabel;
    /**
     * Holds the Ctrl+S binding and is disabled after each send; cancelButton holds the Ctrl+W
     * binding.
     */
    private javax.swing.JButton    submitButton;
    private javax.swing.JButton    cancelButton;
    
    /**
     * Called once, from the constructor. It creates every widget, connects the submit and cancel
     * listeners, fills the two combos, and lays out two columns with the buttons at the lower
     * right.
     */
    private void initComponents() {
    	
        mainPanel = new javax.swing.JPanel();
        departmentNameLabel = new javax.swing.JLabel();
        // Both name fields are UiTextField, while the contact, email and numeric fields are plain
        // JTextField.
        departmentNameField = new UiTextField();
        managerNameLabel = new javax.swing.JLabel();
        managerNameField = new UiTextField();
        
        contactNoLabel = new javax.swing.JLabel();
        contactNoField = new javax.swing.JTextField();
        emailLabel = new javax.swing.JLabel();
        emailField = new javax.swing.JTextField();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        
        // The focus listener attached here takes no action when focus is lost.
        managerNameField.addFocusListener(new DepartmentFocusListener(this));        
        
        workingInfoLabel = new javax.swing.JLabel();
        shiftsLabel = new javax.swing.JLabel();
        perDayLabel = new javax.swing.JLabel();
        hoursLabel = new javax.swing.JLabel();
        perShiftLabel = new javax.swing.JLabel();
        capitalValueLabel = new javax.swing.JLabel();
        floorAreaLabel = new javax.swing.JLabel();
        technicalEstimateLabel = new javax.swing.JLabel();
        powerInfoLabel = new javax.swing.JLabel();
        otherInfoLabel = new javax.swing.JLabel();
        installedLoadLabel = new javax.swing.JLabel();
        lightPointsLabel = new javax.swing.JLabel();
        capitalValueField = new javax.swing.JTextField();
        floorAreaField = new javax.swing.JTextField();
        technicalEstimateField = new javax.swing.JTextField();
        installedLoadField = new javax.swing.JTextField();
        kwhLabel = new javax.swing.JLabel();
        lightPointsField = new javax.swing.JTextField();
        shiftsPerDayBox = new JComboBox();
        hoursPerShiftBox = new JComboBox();

        // Dispose rather than hide, so windowClosed fires and the static instance is cleared.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // The border title, bold Tahoma 14 font and dark blue colour are fixed here and are not
        // changed anywhere else.
        mainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Department_Master", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));
        
        departmentNameLabel.setDisplayedMnemonic('D');
        departmentNameLabel.setText("Department Name");

        managerNameLabel.setDisplayedMnemonic('M');
        managerNameLabel.setText("Manager Name");

        contactNoLabel.setDisplayedMnemonic('C');
        contactNoLabel.setText("Contact No");

        emailLabel.setDisplayedMnemonic('E');
        emailLabel.setText("Email Id");

        submitButton.setText("Submit");
        
        // Submit and Cancel each get a listener object built with this dialog, so clicks reach the
        // dialog's own methods.
        submitButton.addActionListener(new DepartmentSubmitListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new DepartmentCancelListener(this));

        workingInfoLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        workingInfoLabel.setText("Working Information");

        shiftsLabel.setText("No. of Shifts");

        perDayLabel.setText("Per day");

        hoursLabel.setText("No. of Hours");

        perShiftLabel.setText("Per shift");

        capitalValueLabel.setText("Capital Value");

        floorAreaLabel.setText("Floor Area");

        technicalEstimateLabel.setText("Technical Estimate ");

        powerInfoLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        powerInfoLabel.setText("Power  Information");

        otherInfoLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        otherInfoLabel.setText("Other Informations");

        installedLoadLabel.setText("Installed Load");

        lightPointsLabel.setText("Light Points");

        kwhLabel.setText("KWH");
        
        // Values 1 to 24 shifts; index i shows the number i+1.
        shiftsPerDayBox.setModel(new DefaultComboBoxModel(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10","11", "12", "13", "14", "15", "16", "17", "18", "19","20", "21", "22", "23", "24"}));
        // Starts the 24-item combo on "8"; resetForm picks the same index, so a reset restores
        // this default.
        shiftsPerDayBox.setSelectedIndex(7);
        // Only 1 to 4 hours per shift can be chosen.
        hoursPerShiftBox.setModel(new DefaultComboBoxModel(new String[] { "1", "2", "3", "4"}));

        // Horizontally the left column holds the name, manager, contact and email labels and
        // fields, then the two shift combos with their "Per day" and "Per shift" labels. The right
        // column holds capital value, floor area and technical estimate, then installed load and
        // light points, with the buttons below.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);        
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(departmentNameLabel)
                                    .addComponent(contactNoLabel)
                                    .addComponent(emailLabel)
                                    .addComponent(managerNameLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(emailField)
                                    .addComponent(managerNameField)
                                    .addComponent(departmentNameField)
                                    .addComponent(contactNoField)))
                            .addGroup(Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(shiftsLabel)
                                    .addComponent(hoursLabel))
                                    .addGap(29)
                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                		.addComponent(shiftsPerDayBox,0,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
                                		.addComponent(hoursPerShiftBox,0,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING, false)
                                    .addComponent(perShiftLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(perDayLabel, GroupLayout.DEFAULT_SIZE, 48, Short.MAX_VALUE))))
                        .addGap(39))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(workingInfoLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addGap(115)))
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(submitButton)
                        .addGap(20)
                        .addComponent(cancelButton)
                        .addContainerGap())
                    .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(powerInfoLabel)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING)
                                    .addComponent(technicalEstimateLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(capitalValueLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(floorAreaLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(technicalEstimateField)
                                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(floorAreaField)
                                        .addComponent(capitalValueField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))))
                            .addComponent(otherInfoLabel)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(installedLoadLabel)
                                    .addComponent(lightPointsLabel))
                                .addGap(31)
                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING, false)
                                    .addComponent(lightPointsField)
                                    .addComponent(installedLoadField, GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(kwhLabel)))
                    		.addGap(791)))));
        // Vertical rows line up the two columns by baseline: department name with the "Other
        // Informations" heading, manager with capital value, contact with floor area, and email
        // with technical estimate. Then come the two section headings, the two shift rows beside
        // installed load and light points, and finally the buttons.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(departmentNameLabel)
                    .addComponent(departmentNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherInfoLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(managerNameLabel)
                    .addComponent(managerNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(capitalValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(capitalValueLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(contactNoLabel)
                    .addComponent(contactNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(floorAreaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(floorAreaLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(emailLabel)
                    .addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(technicalEstimateLabel)
                    .addComponent(technicalEstimateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(20)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(workingInfoLabel)
                    .addComponent(powerInfoLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(shiftsLabel)
                    .addComponent(installedLoadLabel)
                    .addComponent(installedLoadField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(kwhLabel)
                    .addComponent(perDayLabel)
                    .addComponent(hoursPerShiftBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(hoursLabel)
                    .addComponent(lightPointsLabel)
                    .addComponent(lightPointsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(perShiftLabel)
                    .addComponent(shiftsPerDayBox,GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                    .addGap(35)));

        // mainPanel is held at its preferred size here: 513 wide and 256 high, with minimum and
        // maximum set to the same value. Anything added to the panel has to fit inside that space,
        // because the panel cannot grow.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel,GroupLayout.PREFERRED_SIZE, 513, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel,GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE));

        // Sizes the window from the fixed 513 by 256 panel set just above; the dialog is not
        // resizable.
        pack();
        
    }

}
