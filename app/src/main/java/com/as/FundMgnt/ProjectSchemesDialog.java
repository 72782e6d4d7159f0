/*
 * A Swing dialog for entering a new project scheme or editing an existing one, covering name, UID,
 * officer, budget, sanction amount and grant received. One shared instance is built through
 * getInstance. Its constructor registers the dialog with the controller under "ProjectInfo" and
 * fills the officer lookup from the officer cache. To edit, callers set the mode and the existing
 * scheme and then call loadScheme. save checks the fields, builds a SchemeMessage keyed
 * "CREATE_SCHEME" or "UPDATE_SCHEME" and passes it to the controller. confirmClose and close clear
 * the static instance, so the next getInstance builds a fresh dialog.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.common.Message;
import com.as.common.messages.ContactMessage;
import com.as.common.messages.fund.OfficerMessage;
import com.as.common.messages.SchemeMessage;
import com.as.common.utils.Validations;
import com.as.interfaces.ContactListener;
import com.as.client.asui.common.FieldValidator;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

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
import javax.swing.border.TitledBorder;

import org.openide.awt.Mnemonics;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

public class ProjectSchemesDialog extends JDialog implements ContactListener
{

    /**
     * Receives the outgoing SchemeMessages; the constructor adds this dialog to it as the
     * "ProjectInfo" listener, and reset removes it.
     */
    private FundMessageHandler controller = null;
    /**
     * Shared dialog returned by getInstance; it is set back to null by confirmClose and close so
     * that a later getInstance call creates a new one.
     */
    public static ProjectSchemesDialog instance;
    private ValueFormatter numberParser;
    /**
     * Only the exact value "MODIFY_PROJECT_SCHEME" makes save send an update; null or any other
     * value makes it create a new scheme.
     */
    private String mode = null;
    /**
     * The scheme being edited; loadScheme and the modify branch of save cast it to SchemeMessage,
     * so it must hold one.
     */
    private Message existingScheme;
    private LookupField officerField;
    private JButton cancelButton;
    private JButton submitButton;
    private JLabel schemeNameLabel;
    private JLabel officerLabel;
    private JLabel uidLabel;
    private JLabel budgetLabel;
    private JLabel sanctionLabel;
    private JLabel grantLabel;
    private JPanel contentPanel;
    /**
     * Amount fields hold formatted text that save turns into BigDecimal with
     * ValueFormatter.parseAmount and that reset returns to "0.00".
     */
    JTextField budgetField;
    JTextField grantField;
    JTextField sanctionField;
    private JTextField schemeNameField;
    private JTextField uidField;

    /**
     * Private so that getInstance is the only way in; the owner frame comes from ClientDataCache,
     * and the controller registration made here stays until reset runs.
     */
    private ProjectSchemesDialog(FundMessageHandler controller)
    {
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        this.numberParser = ClientDataCache.getInstance().getAmountParser();
        initComponents();
        this.setTitle("Project Scheme Master Dialog");
        controller.addListener("ProjectInfo", this);
        // Only access level "A" switches the officer lookup to type 55; other levels keep the
        // lookup's default type.
        if(ClientDataCache.getInstance().getAccessLevel().equals("A")){
            officerField.setLookupType(55);
        }
        // The officer choices are taken from the cache at this point; ContactCreatedSuccessfully
        // and loadScheme load them again later.
        officerField.setItems(AppCache2.getInstance().getOfficerCache().getAll());
        addWindowListener(new ProjectInfoWindowListener(this, controller));
    }

    /**
     * Lazily creates the dialog; once an instance exists, the controller argument is ignored and
     * the existing dialog is returned as it is.
     */
    public static ProjectSchemesDialog getInstance(FundMessageHandler controller)
    {
        if (ProjectSchemesDialog.instance == null)
        {
            ProjectSchemesDialog.instance = new ProjectSchemesDialog(controller);
        }
        return ProjectSchemesDialog.instance;
    }

    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        contentPanel = new JPanel();
        schemeNameLabel = new JLabel();
        schemeNameField = new JTextField();
        uidLabel = new JLabel();
        uidField = new JTextField();
        budgetField = new JTextField();
        budgetLabel = new JLabel();
        officerField = new LookupField();
        officerLabel = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        sanctionLabel = new JLabel();
        sanctionField = new JTextField();
        grantLabel = new JLabel();
        grantField = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Panel title, label texts and initial field texts all come from the class's NbBundle
        // resource keys.
        contentPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

        Mnemonics.setLocalizedText(schemeNameLabel, NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.jLabel1.text"));

        schemeNameField.setText(NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.txtSchemeName.text"));

        Mnemonics.setLocalizedText(uidLabel, NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.jLabel2.text"));

        uidField.setText(NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.txtUID.text"));

        budgetField.setHorizontalAlignment(SwingConstants.RIGHT);
        budgetField.setText(NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.txtBudget.text"));
        // Each amount field gets its own focus listener, built around this dialog.
        budgetField.addFocusListener(new ProjectInfoFocusListener(this));


        Mnemonics.setLocalizedText(budgetLabel, NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.jLabel3.text"));

        // Changes in the officer selection are reported to a listener that holds this dialog.
        officerField.addSelectionListener(new EmptyActionListener2(this));

        Mnemonics.setLocalizedText(officerLabel, NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.jLabel10.text"));

        Mnemonics.setLocalizedText(submitButton, NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.btnSubmit.text"));

        submitButton.addActionListener(new ProjectInfoSubmitListener(this));

        Mnemonics.setLocalizedText(cancelButton, NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.btnCancel.text"));

        cancelButton.addActionListener(new ProjectInfoCancelListener(this));

        Mnemonics.setLocalizedText(sanctionLabel, NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.jLabel4.text"));

        sanctionField.setHorizontalAlignment(SwingConstants.RIGHT);
        sanctionField.setText(NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.txtSanctionAmt.text"));
        sanctionField.addFocusListener(new ParentFocusRelay2(this));

        Mnemonics.setLocalizedText(grantLabel, NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.jLabel5.text"));

        grantField.setHorizontalAlignment(SwingConstants.RIGHT);
        grantField.setText(NbBundle.getMessage(ProjectSchemesDialog.class, "ProjectSchemesDialog.txtGrantReceived.text"));
        grantField.addFocusListener(new ParentFocusRelay1(this));

        // Horizontally, the labels form the left column and the fields the right column, with the
        // Submit and Cancel buttons pushed to the trailing edge on their own row.
        GroupLayout jPanel1Layout = new GroupLayout(contentPanel);
        contentPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(schemeNameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(jPanel1Layout.createSequentialGroup().addComponent(uidLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(12, 12, 12)).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(sanctionLabel).addComponent(budgetLabel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE).addComponent(officerLabel, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE).addComponent(grantLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(4, 4, 4))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(schemeNameField).addComponent(uidField).addComponent(budgetField).addComponent(officerField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE).addComponent(sanctionField, GroupLayout.Alignment.TRAILING).addComponent(grantField, GroupLayout.Alignment.TRAILING)).addGap(12, 12, 12)).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(submitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addContainerGap()));
        // Vertically, the rows run name, UID, officer, budget, sanction, grant, with a larger gap
        // before the button row.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(schemeNameLabel).addComponent(schemeNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(uidLabel).addComponent(uidField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(officerLabel).addComponent(officerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(budgetLabel).addComponent(budgetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(sanctionLabel).addComponent(sanctionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(grantLabel).addComponent(grantField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cancelButton).addComponent(submitButton)).addGap(21, 21, 21)));

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 225, Short.MAX_VALUE));
        // pack sizes the dialog to the preferred sizes of the layout just set.
        pack();
        // Ctrl+W asks to close the form, Ctrl+S submits it
        {
            ProjectSchemesDialog dialog = this;
            // Ctrl+W goes through confirmClose, so the user still gets the close prompt;
            // WHEN_IN_FOCUSED_WINDOW makes the key work wherever focus is inside the dialog.
            KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
            ActionListener escapeListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dialog.confirmClose();
                }
            };
            cancelButton.registerKeyboardAction(escapeListener, escape, JComponent.WHEN_IN_FOCUSED_WINDOW);

            KeyStroke f2 = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
            // The listener variable is reused for the Ctrl+S binding, which calls save just as the
            // Submit button does.
            escapeListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dialog.save();
                }
            };
            submitButton.registerKeyboardAction(escapeListener, f2, JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
    }

    /**
     * showConfirm returning 0 counts as the user agreeing; any other answer leaves the dialog open
     * and unchanged.
     */
    final void confirmClose()
    {
        int response = 0;
        response = MessageDialogs.showConfirm(this, "Do you want to close this form", "Cancel");
        if(response == 0){
            // reset runs before dispose so that the "ProjectInfo" listener is removed from the
            // controller before the instance is dropped.
            reset();
            ProjectSchemesDialog.instance = null;
            dispose();
        }
    }

    final void save()
    {
        try
        {
            OfficerMessage msg = null;
            FieldValidator validator = null;

            // Both the scheme name and the officer text must be non-empty; if either is blank,
            // save returns without building or sending anything.
            validator = FieldValidator.create().requireNotEmpty(schemeNameField.getText(), "Scheme Cannot be left Empty", schemeNameField).requireNotEmpty(officerField.getInputText(), "Please selecet valid Officer", officerField.inputField);
            if (!validator.isValid()) {
                return;
            }

            // Typed officer text is not enough on its own; the lookup must also resolve to a
            // selected OfficerMessage, whose id becomes the scheme's officer id.
            msg = (OfficerMessage)officerField.getSelectedItem();
            if (msg == null) {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please selecet valid Officer");
                officerField.requestFocus();
                return;
            }


            if (this.mode != null && this.mode.equals("MODIFY_PROJECT_SCHEME"))
            {
                // In modify mode, a missing existing scheme makes save return without any message
                // to the user.
                if (existingScheme == null) return ;
                SchemeMessage schemeMsg = (SchemeMessage)existingScheme;
                // The setters below act on the object returned by ClientUtils.cloneObject; if that
                // is null, save stops without sending.
                schemeMsg = ClientUtils.cloneObject(schemeMsg);
                if (schemeMsg == null) return;
                schemeMsg.setSchemeName(schemeNameField.getText());
                schemeMsg.setUid(uidField.getText());
                String budget = budgetField.getText();
                // The budget, grant and sanction texts are each parsed with
                // ValueFormatter.parseAmount and then passed through AdcNumberFormatter's default
                // setAmount before being stored.
                BigDecimal budgetValue = ValueFormatter.parseAmount(budget);
                schemeMsg.setBudget(AdcNumberFormatter.getDefault().setAmount(budgetValue));
                schemeMsg.setOfficerId(msg.getId());
                String grant = grantField.getText();
                BigDecimal grantValue = ValueFormatter.parseAmount(grant);
                schemeMsg.setGrantReceived(AdcNumberFormatter.getDefault().setAmount(grantValue));
                String sanction = sanctionField.getText();
                BigDecimal sanctionValue = ValueFormatter.parseAmount(sanction);
                schemeMsg.setSanctionAmount(AdcNumberFormatter.getDefault().setAmount(sanctionValue));
                schemeMsg.setMsg_key("UPDATE_SCHEME");
                // Validations.validate returns the problems it finds; only the first one is shown,
                // and the update is not sent while any remain.
                ArrayList<String> list = Validations.validate(schemeMsg);
                if (list.size() > 0)
                {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), list.get(0));
                    return;
                }
                // After an update is sent, the submit button stays enabled, unlike the create
                // path.
                controller.sendMessage(schemeMsg);
            }
            else
            {
                // Create path: builds a fresh SchemeMessage from the same fields, so no existing
                // scheme is needed.
                SchemeMessage scheme = new SchemeMessage();
                scheme.setSchemeName(schemeNameField.getText());
                scheme.setUid(uidField.getText());
                String budget = budgetField.getText();
                BigDecimal budgetValue = ValueFormatter.parseAmount(budget);
                scheme.setBudget(AdcNumberFormatter.getDefault().setAmount(budgetValue));
                scheme.setOfficerId(msg.getId());
                String grant = grantField.getText();
                BigDecimal grantValue = ValueFormatter.parseAmount(grant);
                scheme.setGrantReceived(AdcNumberFormatter.getDefault().setAmount(grantValue));
                String sanction = sanctionField.getText();
                BigDecimal sanctionValue = ValueFormatter.parseAmount(sanction);
                scheme.setSanctionAmount(AdcNumberFormatter.getDefault().setAmount(sanctionValue));
                scheme.setMsg_key("CREATE_SCHEME");
                ArrayList<String> list = Validations.validate(scheme);
                if (list.size() > 0)
                {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), list.get(0));
                    return;
                }
                controller.sendMessage(scheme);
                // The button is disabled after a create is sent so it cannot be submitted twice;
                // nothing in this class turns it back on except a call to setSubmitEnabled(true).
                this.setSubmitEnabled(false);
            }

        }
        catch (Exception ex)
        {
            // Any exception thrown while building or sending, such as a failed cast or parse, is
            // reported through Exceptions.printStackTrace, and the dialog stays open.
            Exceptions.printStackTrace(ex);
        }
    }
    /**
     * Sets the amounts back to "0.00", clears the text fields and the officer text, and sets the
     * button label back to "Submit". It does not clear mode or existingScheme, and it does not
     * re-enable the button.
     */
    public final void reset(){
        budgetField.setText("0.00");
        sanctionField.setText("0.00");
        grantField.setText("0.00");
        schemeNameField.setText("");
        uidField.setText("");
        officerField.setInputText("");
        submitButton.setText("Submit");
        // Unregistering here means that any later calls to this dialog must come after a new
        // getInstance call has registered it again.
        controller.removeListener("ProjectInfo");

    }

    public final void setSubmitEnabled(boolean flag){

        submitButton.setEnabled(flag);
    }

    /**
     * Closes the dialog without a prompt and without reset, so the field contents and the
     * "ProjectInfo" registration are left as they are.
     */
    public final void close(){
        dispose();
        ProjectSchemesDialog.instance = null;
    }

    /**
     * When a contact is created, the whole officer list is reloaded from the cache; the
     * ContactMessage argument is not read.
     */
    @Override
    public void ContactCreatedSuccessfully(ContactMessage bz)
    {
        officerField.setItems(AppCache2.getInstance().getOfficerCache().getAll());
    }

    /**
     * Must be set before save runs; it decides between the update and create branches.
     */
    public final void setMode(String mode)
    {
        this.mode = mode;

    }

    /**
     * Must be set before loadScheme and before a modify save; both read it.
     */
    public final void setExistingScheme(Message existingScheme)
    {
        this.existingScheme = existingScheme;
    }
    /**
     * Fills the form from existingScheme and relabels the button "Modify". If no scheme is set it
     * does nothing, and the officer list is reloaded first so the lookup matches the cache.
     */
    public final void loadScheme(){
        if (existingScheme == null) return ;
        SchemeMessage msg = (SchemeMessage)existingScheme;
        if (msg == null) return;
        officerField.setItems(AppCache2.getInstance().getOfficerCache().getAll());
        budgetField.setText(AdcNumberFormatter.getDefault().setAmount(msg.getBudget()).toString());
        schemeNameField.setText(msg.getSchemeName());
        uidField.setText(msg.getUid());
        // The officer is found in the cache by the scheme's officer id, and its name becomes the
        // lookup's input text.
        OfficerMessage officerMsg = AppCache2.getInstance().getOfficerCache().find(msg.getOfficerId());
        officerField.setInputText(officerMsg.getName());
        // The grant and sanction amounts are the ones save() writes (setGrantReceived,
        // setSanctionAmount).
        grantField.setText(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.toDecimal(msg.getGrantReceived())).toString());
        sanctionField.setText(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.toDecimal(msg.getSanctionAmount())).toString());
        submitButton.setText("Modify");
    }

    /**
     * Selecting the whole text on focus lets typing replace the current amount, such as the "0.00"
     * left by reset.
     */
    void budgetFieldFocusGained(FocusEvent evt)
    {
        budgetField.selectAll();
    }

    /**
     * Submit button handler; it goes through the same save path as Ctrl+S.
     */
    void submitButtonActionPerformed(ActionEvent evt)
    {
        save();
    }

    /**
     * Cancel button handler; it asks for confirmation just as Ctrl+W does.
     */
    void cancelButtonActionPerformed(ActionEvent evt)
    {
        confirmClose();
    }

    /**
     * Selects the whole sanction amount when the field gains focus, so typing replaces it.
     */
    void sanctionFieldFocusGained(FocusEvent evt)
    {
        sanctionField.selectAll();
    }

    /**
     * Selects the whole grant amount when the field gains focus, so typing replaces it.
     */
    void grantFieldFocusGained(FocusEvent evt)
    {
        grantField.selectAll();
    }
}
