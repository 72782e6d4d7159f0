/*
 * Shows a single reusable Swing dialog that collects portal credentials and sends them to the
 * server as a GstConfigMessage through ClientDataCache.sendRequest. The constructor builds the
 * components, loads the stored GST user name and password from AppCache2 and makes the dialog
 * visible. applyMode then reshapes the dialog for one of three named modes, or leaves the default
 * GST return-type form in place. Submit, through the button or Ctrl+S, checks the fields, builds a
 * message whose contents depend on the mode stored by applyMode, then disposes the dialog. Cancel
 * asks for confirmation before disposing the dialog and dropping the shared instance.
 */
package com.as.client.asui.common;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.as.common.messages.GstConfigMessage;

public class GstConfigurationDialog extends JDialog implements ConfigDialogs {

    /**
     * Shared instance. In this class it becomes null only in clearInstance and after a confirmed
     * cancel, so a dialog disposed by submit is handed out again with its field contents and mode.
     */
    static GstConfigurationDialog instance;
    ClientDataCache appContext;
    /**
     * Last value given to applyMode. submitButtonActionPerformed compares it against the three
     * mode strings; null or any other value selects the GST return-type path.
     */
    String mode;
    private javax.swing.JLabel userNameLabel;
    JTextField userNameField;
    private javax.swing.JLabel passwordLabel;
    JPasswordField passwordField;
    JButton submitButton;
    JButton cancelButton;
    LookupField returnTypeCombo;
    private javax.swing.JLabel returnTypeLabel;
    private javax.swing.JPanel borderPanel;
    private javax.swing.JLabel authCodeLabel;
    private javax.swing.JLabel ewayLeftLabel;
    JTextField authCodeField;
    JTextField ewayLeftField;

    /**
     * The appContext argument is used only when the dialog is first created; later calls return
     * the existing dialog and ignore it.
     */
    public static GstConfigurationDialog getInstance(ClientDataCache appContext) {
        if (instance == null) {
            instance = new GstConfigurationDialog(appContext);
        }
        return instance;
    }

    /**
     * initComponents must run before anything else here because it creates every field the
     * following lines fill. Stored GST credentials then replace the bundle texts, the e-way and
     * auth-code controls are hidden for the default form, and the dialog is shown and centred at
     * the size pack gave it.
     */
    private GstConfigurationDialog(ClientDataCache appContext) {
        super(ClientDataCache.getInstance().getFrame());
        this.appContext = appContext;
        initComponents();
        userNameField.setText(AppCache2.getInstance().getGstConfig().getUserName());
        passwordField.setText(AppCache2.getInstance().getGstConfig().getPassword());
        // The order of these two entries matters. In call-service mode the selected index plus one
        // is sent as the rows value, so the first entry gives 1 and the second gives 2, the same
        // codes the default path sends.
        ArrayList list = new ArrayList();
        list.add("Monthly");
        list.add("Quaterly");
        returnTypeCombo.setItems(list);
        // Preselects the entry whose name DropdownOptions derives from the stored rows value.
        returnTypeCombo.setSelectedText(DropdownOptions.getReturnTypeName(AppCache2.getInstance().getGstConfig().getRows()));
        // ewayLeftField is disabled here and re-enabled only by the call-service mode, so in the
        // e-way and e-invoice forms it shows a value that cannot be edited.
        ewayLeftField.setVisible(false);
        ewayLeftField.setEnabled(false);
        ewayLeftLabel.setVisible(false);
        authCodeLabel.setVisible(false);
        authCodeField.setVisible(false);
        setVisible(true);
        setLocation(ClientUtils.centerInScreen(getSize()));
        setResizable(false);
        setTitle("GST Configurations www.billing.example");
        // setup ctrl-s keyboard handler for submit button
        KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S,
                InputEvent.CTRL_MASK);
        // Registered WHEN_IN_FOCUSED_WINDOW, so Ctrl+S submits from whichever control has focus.
        SubmitListener2 submitKeyAction = new SubmitListener2(this);
        submitButton.registerKeyboardAction(submitKeyAction, submitKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W is bound in the same way to a CancelListener2, the listener type the cancel
        // button also uses.
        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W,
                InputEvent.CTRL_MASK);
        CancelListener2 cancelKeyAction = new CancelListener2(this);
        cancelButton.registerKeyboardAction(cancelKeyAction, cancelKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Window closing is also handled by WindowCloseListener, in addition to the
        // DISPOSE_ON_CLOSE set in initComponents.
        addWindowListener(new WindowCloseListener(this));

    }

    /**
     * Stores the mode and reshapes the form for three exact strings. Null or any other string
     * changes nothing but the stored mode, so controls shown by an earlier call stay as they were.
     * Every branch ends with pack because it changes which controls are visible.
     */
    public final void applyMode(String mode) {
        this.mode = mode;
        if (mode != null && mode.equals("ewaybillGenerate")) {
            //E Way Bill Configuration
            this.borderPanel.setBorder(ClientDataCache.createTitledBorder("E Way Bill Configuration"));
            userNameField.setText("");
            passwordField.setText("");
            // The e-way bill credentials replace whatever the fields held, such as the GST values
            // loaded by the constructor.
            userNameField.setText(AppCache2.getInstance().getEwayBillConfig().getUserName());
            passwordField.setText(AppCache2.getInstance().getEwayBillConfig().getPassword());
            // The label text is not set in this branch, so it keeps the bundle text or the text
            // left by an earlier e-invoice or call-service call.
            ewayLeftLabel.setVisible(true);
            ewayLeftField.setVisible(true);
            // ClientDataCache.getMode() is shown as text in the field, which is still disabled.
            ewayLeftField.setText(String.valueOf(ClientDataCache.getInstance().getMode()));
            returnTypeCombo.setVisible(false);
            returnTypeLabel.setVisible(false);
            authCodeLabel.setVisible(false);
            authCodeField.setVisible(false);
            this.setTitle("E Way Bill Configuration Dialog :www.billing.example");
            pack();
        } else if (mode != null && mode.equals("eInvoicebillGenerate")) {
            //E Invoice Configuration
            this.borderPanel.setBorder(ClientDataCache.createTitledBorder("E Invoice Configuration"));
            userNameField.setText("");
            passwordField.setText("");
            userNameField.setText(AppCache2.getInstance().getEInvoiceConfig().getUserName());
            passwordField.setText(AppCache2.getInstance().getEInvoiceConfig().getPassword());
            ewayLeftLabel.setVisible(true);
            ewayLeftField.setVisible(true);
            ewayLeftLabel.setText("E Invoice Left");
            // Shows ClientDataCache.getDecimalPlaces() as text; the field stays disabled unless an
            // earlier call-service call enabled it.
            ewayLeftField.setText(String.valueOf(ClientDataCache.getInstance().getDecimalPlaces()));
            returnTypeCombo.setVisible(false);
            returnTypeLabel.setVisible(false);
            authCodeLabel.setVisible(false);
            authCodeField.setVisible(false);
            this.setTitle("E Invoice Configuration Dialog :www.billing.example");
            pack();
        } else if (mode != null && mode.equals("CALL_SERVICES_CONFIG")) {
            // Call-service mode starts with empty credentials rather than stored ones. It turns
            // the e-way field into an editable company id field and shows the return-type and
            // auth-code rows, all of which submit reads back.
            this.borderPanel.setBorder(ClientDataCache.createTitledBorder("Call Service Configuration"));
            userNameField.setText("");
            passwordField.setText("");
            ewayLeftLabel.setVisible(true);
            ewayLeftField.setVisible(true);
            ewayLeftField.setEnabled(true);
            ewayLeftLabel.setText("Comp Id: ");
            ewayLeftField.setText("");
            returnTypeCombo.setVisible(true);
            returnTypeLabel.setVisible(true);
            authCodeLabel.setVisible(true);
            authCodeField.setVisible(true);
            this.setTitle("Call Service Configuration Dialog :www.billing.example");
            pack();
        }
    }

    // Lets the dialog be created again the next time it is requested.
    static void clearInstance() {
        instance = null;
    }

    /**
     * Checks run in order and stop at the first failure, moving focus to the field at fault; a
     * user name and password are required in every mode. The first mode branch that matches sends
     * its message and disposes the dialog. With no matching mode, the return-type selection
     * decides what happens.
     */
    void submitButtonActionPerformed(ActionEvent event) {
        if (userNameField.getText() == null || userNameField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Enter User Name first");
            userNameField.requestFocus();
            return;
        }
        // Only emptiness is checked, so a password of spaces passes.
        if (passwordField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Enter Password first");
            passwordField.requestFocus();
            return;
        }
        if (mode != null && mode.equals("ewaybillGenerate")) {
            // The e-way and e-invoice branches send only the user name and password, and they
            // differ only in the message type number.
            GstConfigMessage message = new GstConfigMessage();
            message.setUserName(userNameField.getText());
            message.setPassword(passwordField.getText());
            message.setMessageType(1250);
            ClientDataCache.getInstance().sendRequest(message);
            dispose();
            return;
        }
        if (mode != null && mode.equals("eInvoicebillGenerate")) {
            GstConfigMessage message = new GstConfigMessage();
            message.setUserName(userNameField.getText());
            message.setPassword(passwordField.getText());
            message.setMessageType(1322);
            ClientDataCache.getInstance().sendRequest(message);
            dispose();
            return;
        }
        if (mode != null && mode.equals("CALL_SERVICES_CONFIG")) {
            GstConfigMessage message = new GstConfigMessage();
            message.setUserName(userNameField.getText());
            message.setPassword(passwordField.getText());
            message.setMessageType(1340);
            // Rows comes from the combo position: the first entry sends 1 and the second sends 2.
            message.setRows(returnTypeCombo.getSelectedIndex() + 1);
            // Company id and auth code go out as typed; neither is checked for emptiness.
            message.setCompanyId(ewayLeftField.getText());
            message.setAuthCode(authCodeField.getText());
            ClientDataCache.getInstance().sendRequest(message);
            dispose();
            return;
        }
        // Default GST path, reached when mode is null or unrecognised; it needs a nonempty
        // return-type selection.
        if (!returnTypeCombo.getSelectedText().isEmpty() && returnTypeCombo.getSelectedText().length() != 0) {
            GstConfigMessage message = new GstConfigMessage();
            message.setUserName(userNameField.getText());
            message.setPassword(passwordField.getText());
            // return type code: 1 monthly, 2 quarterly, 0 otherwise
            String returnType = returnTypeCombo.getSelectedText();
            int returnTypeCode;
            // Selecting the first entry sends rows 1, the second entry sends 2, and any other text
            // sends 0.
            if (returnType != null && !returnType.isEmpty()) {
                if (returnType.equals("Monthly")) {
                    returnTypeCode = 1;
                } else if (returnType.equals("Quaterly")) {
                    returnTypeCode = 2;
                } else {
                    returnTypeCode = 0;
                }
            } else {
                returnTypeCode = 0;
            }
            message.setRows(returnTypeCode);
            // Only this branch sets a portal host on the message.
            message.setPortalHost("gst.gov.in");
            message.setMessageType(1219);
            ClientDataCache.getInstance().sendRequest(message);
            dispose();
            return;
        }
        // Reached only in the default path with an empty return-type selection; the dialog stays
        // open.
        MessageDialogs.showError(this, "Choose Valid Return Type first");
        returnTypeCombo.requestFocus();
    }

    /**
     * Closes only when confirmWithStyle returns 0. It then also clears the shared instance, so the
     * next getInstance builds a new dialog and reloads the stored GST credentials.
     */
    void cancelButtonActionPerformed(ActionEvent event) {
        int answer = MessageDialogs.confirmWithStyle((Component) appContext.getFrame(), (Object) "Do you want to close this form.", "Cancel");
        if (answer == 0) {
            dispose();
            instance = null;
        }
    }

    /**
     * Creates every control, takes its initial text from NbBundle resource keys, attaches the
     * button listeners and lays the controls out with GroupLayout. The constructor's later setText
     * calls overwrite the bundle texts of the credential fields.
     */
    private void initComponents() {
        borderPanel = new javax.swing.JPanel();
        userNameLabel = new javax.swing.JLabel();
        userNameField = new javax.swing.JTextField();
        passwordLabel = new javax.swing.JLabel();
        passwordField = new javax.swing.JPasswordField();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        returnTypeCombo = new LookupField();
        returnTypeLabel = new javax.swing.JLabel();
        ewayLeftLabel = new javax.swing.JLabel();
        ewayLeftField = new javax.swing.JTextField();
        authCodeLabel = new javax.swing.JLabel();
        authCodeField = new javax.swing.JTextField();

        // Closing through the window frame disposes the dialog; this setting does not clear the
        // static instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        borderPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        userNameLabel.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.jLabel1.text")); // NOI18N

        userNameField.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.txtUserName.text")); // NOI18N

        passwordLabel.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.jLabel2.text")); // NOI18N

        passwordField.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.txtPassword.text")); // NOI18N

        submitButton.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.btnSubmit.text")); // NOI18N
        // Button clicks reach submit through a SubmitListener2 holding this dialog; Ctrl+S gets
        // its own listener of the same type in the constructor.
        submitButton.addActionListener(new SubmitListener2(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelListener2(this));

        returnTypeLabel.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.jLabel3.text")); // NOI18N

        ewayLeftLabel.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.lblEWayLeft.text")); // NOI18N

        ewayLeftField.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.txtEwayLeft.text")); // NOI18N

        authCodeLabel.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.lblAuthCode.text")); // NOI18N

        authCodeField.setText(org.openide.util.NbBundle.getMessage(GstConfigurationDialog.class, "GstConfigurationDialog.txtAuthCode.text")); // NOI18N

        // The user name and password rows sit label-then-field, with both fields 144 pixels wide.
        // Below them a label column (return type, e-way, auth code) faces a column holding the
        // buttons, combo and fields, so the buttons line up with the field column.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(borderPanel);
        borderPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(userNameLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(userNameField, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(passwordLabel)
                                                .addGap(32, 32, 32)
                                                .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(returnTypeLabel)
                                                        .addComponent(ewayLeftLabel)
                                                        .addComponent(authCodeLabel))
                                                .addGap(18, 18, 18)
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addComponent(submitButton)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(cancelButton)
                                                                .addGap(0, 0, Short.MAX_VALUE))
                                                        .addComponent(returnTypeCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(ewayLeftField)
                                                        .addComponent(authCodeField))))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertical order from top to bottom is user name, password, return type, e-way field and
        // auth code, then the buttons after a stretchable gap of at least 15.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(userNameLabel)
                                        .addComponent(userNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(passwordLabel)
                                        .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addComponent(returnTypeCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(returnTypeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(ewayLeftField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ewayLeftLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(authCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(authCodeLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(cancelButton))
                                .addContainerGap())
        );

        // The titled panel fills the whole content pane in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(borderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(borderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Packing here gives the dialog its preferred size, which the constructor uses to centre
        // it.
        pack();
    }

    /** = applyMode, then shows the dialog centred (the finance context after the e-invoice config reply). */
    @Override
    public final void show(String mode) {
        applyMode(mode);
        // Centring happens after applyMode because its pack can change the dialog's size.
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }
}
