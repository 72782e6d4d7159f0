/*
 * A dialog for adding or editing a wing, which has a name, a ";"-separated list of class names,
 * and ledger groups. getInstance lazily creates one shared dialog, the constructor shows it, and a
 * window-closing listener clears the shared reference. showWing loads an existing wing into the
 * fields and records it in the static currentWing, so submit sends UPDATE_WINGS; without that,
 * submit sends ADD_WINGS. submit checks the three fields, resolves class names to ids, converts
 * group names through AppCache2, and submits the WingMessage through ClientDataCache. It then
 * disables the submit button until setSubmitEnabled(true) or showWing turns it back on.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AppCache2;
import com.as.common.messages.SessionInfo;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.WingMessage;
import com.as.interfaces.UiFiles.PlaceholderField;
import com.as.interfaces.UiFiles.AutoCompleteField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class WingsDialog extends javax.swing.JDialog {

    /**
     * Taken from InstituteHandler.getInstance(). It supplies the class names for suggestions and
     * the name-to-class lookup used by submit.
     */
    private final InstituteHandler service;

    /**
     * This shared dialog is created by getInstance and reset to null by the windowClosing
     * listener, so the next getInstance builds a fresh dialog.
     */
    static WingsDialog instance;
    /**
     * Static, so it outlives any one dialog instance. When set, submit sends an update to this
     * wing, and when null it adds a new one. Only showWing sets it here, and a new dialog clears
     * it.
     */
    private static WingMessage currentWing;

    /**
     * The constructor makes the dialog visible, so the first call also shows it. Later calls
     * return the existing dialog without showing it again.
     */
    public static WingsDialog getInstance() {
        if (instance == null) {
            instance = new WingsDialog();
        }
        return instance;
    }

    /**
     * Creates new form
     */
    public WingsDialog() {
        super(ClientDataCache.getInstance().getFrame());
        // Clearing the static currentWing makes every newly built dialog start in add mode,
        // whatever an earlier dialog was editing.
        currentWing = null;
        service = InstituteHandler.getInstance();
        setTitle("Wings Dialog: www.vendorsite.example");
        initComponents();

        ((AutoCompleteField) classesField).setSuggestions(new Vector(service.getClassesAll().stream()
                .map(cl -> cl.getClassName())
                .collect(Collectors.toList())));
        ((AutoCompleteField) classesField).setSeparator(";");
        ((AutoCompleteField) classesField).setHeading("Classes");

        ((AutoCompleteField) groupsField).setSeparator(";");
        ((AutoCompleteField) groupsField).setHeading("Ledger Groups");
        ((AutoCompleteField) groupsField).setSuggestions(
                ClientUtils.toVector(ClientDataCache.getInstance().getGroupsByName().keySet()));

        //Registering key Actions
        KeyStroke s_ctrl = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Ctrl+S moves focus to the submit button and then runs the same submit as a click.
        ActionListener submitAction = (ActionEvent event) -> {
            submitButton.requestFocusInWindow();
            submit();
        };
        submitButton.registerKeyboardAction(submitAction, s_ctrl, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke w_ctrl = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelAction = (ActionEvent event) -> {
        };
        cancelButton.registerKeyboardAction(cancelAction, w_ctrl, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // initComponents has already called pack, so getSize reflects the laid-out dialog and the
        // centring uses its real size.
        this.setLocation(ClientUtils.getCenteredLocation(this.getSize()));
        this.setResizable(false);
        this.setVisible(true);
        // Needed for resetting the static instance in the  lifecycle

        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);
                instance = null;
            }

        });

    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        formPanel = new javax.swing.JPanel();
        classesLabel = new javax.swing.JLabel();
        groupsLabel = new javax.swing.JLabel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        // Both text fields are AutoCompleteField instances built with the session's field options.
        // They are declared as JTextField, which is why the constructor casts them to set
        // suggestions.
        classesField = new AutoCompleteField(SessionInfo.getInstance().getFieldOptions());
        groupsField = new AutoCompleteField(SessionInfo.getInstance().getFieldOptions());
        wingNameLabel = new javax.swing.JLabel();
        wingNameField = new PlaceholderField();

        // Closing the window disposes the dialog. Together with the listener that resets instance,
        // this means a reopened dialog starts afresh.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(WingsDialog.class, "WingsDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 13), new java.awt.Color(0, 51, 204))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(classesLabel, org.openide.util.NbBundle.getMessage(WingsDialog.class, "WingsDialog.jLabel1.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(groupsLabel, org.openide.util.NbBundle.getMessage(WingsDialog.class, "WingsDialog.jLabel2.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(submitButton, org.openide.util.NbBundle.getMessage(WingsDialog.class, "WingsDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                submit();
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(cancelButton, org.openide.util.NbBundle.getMessage(WingsDialog.class, "WingsDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        classesField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                classesField.setToolTipText("Classes ");
            }
        });

        groupsField.addFocusListener(new FocusAdapter() {
        });

        org.openide.awt.Mnemonics.setLocalizedText(wingNameLabel, org.openide.util.NbBundle.getMessage(WingsDialog.class, "WingsDialog.jLabel3.text")); // NOI18N

        wingNameField.setPlaceholder(org.openide.util.NbBundle.getMessage(WingsDialog.class, "WingsDialog.txtWingName.placeHolder")); // NOI18N
        wingNameField.addFocusListener(new FocusAdapter() {
        });

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // A single label column (name, classes, groups) sits beside a stretching field column. The
        // buttons are right-aligned after a gap that can grow up to 140 pixels.
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                .addGap(0, 140, Short.MAX_VALUE)
                                                .addComponent(submitButton)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(cancelButton)
                                                .addGap(8, 8, 8))
                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(classesLabel)
                                                        .addComponent(wingNameLabel)
                                                        .addComponent(groupsLabel))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(groupsField)
                                                        .addComponent(classesField)
                                                        .addComponent(wingNameField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                .addContainerGap())
        );
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(wingNameLabel)
                                        .addComponent(wingNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(classesLabel)
                                        .addComponent(classesField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(groupsLabel)
                                        .addComponent(groupsField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(cancelButton))
                                .addGap(12, 12, 12))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs from the Submit button and from Ctrl+S. Validation stops at the first blank field,
     * shows a warning, focuses that field and selects its text. Nothing is sent unless every class
     * name resolves.
     */
    final void submit() {

        // The wing name is read with getValue rather than getText, and the same call supplies the
        // name sent below.
        if (wingNameField.getValue().trim().isEmpty()) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please enter valid Wing Name");
            wingNameField.requestFocus();
            wingNameField.selectAllText();
        } else if (classesField.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please enter valid Classes");
            classesField.requestFocus();
            classesField.selectAll();
        } else if (groupsField.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please enter valid Groups");
            groupsField.requestFocus();
            groupsField.selectAll();
        } else {
            String[] classNames = classesField.getText().trim().split(";");
            ClassInfo info;
            StringBuilder builder = new StringBuilder();
            // A name that does not resolve to a class is reported and nothing is sent. The result
            // is a ";"-terminated id list like "3;7;".
            for (String clName : classNames) {
                // Empty pieces are skipped. For example, "A;;B;" splits into A, an empty piece,
                // and B, so only A and B are looked up.
                if (clName.trim().isEmpty()) {
                    continue;
                }
                if ((info = service.findClass(clName.trim())) != null) {
                    builder.append(info.getClassId()).append(";");
                } else {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Unknown class: " + clName.trim());
                    classesField.requestFocus();
                    return;
                }
            }
            WingMessage wing;
            // Add mode creates a new message. Update mode reuses and changes the very WingMessage
            // object handed to showWing, so any fields it already carries are sent unchanged.
            if (currentWing == null) {
                wing = new WingMessage();
                wing.setCommand("ADD_WINGS");
            } else {
                wing = currentWing;
                wing.setCommand("UPDATE_WINGS");
            }
            wing.setClassIds(builder.toString());
            wing.setWingName(wingNameField.getValue());
            // The result is stored as the group ids. showWing makes the same call with false on
            // the stored ids to turn them back into field text.
            wing.setGroupIds(AppCache2.getInstance().getGroupNames(groupsField.getText().trim(), true));
            wing.setModuleName("INS");
            ClientDataCache.getInstance().submitRequest(wing);
            // Disabling submit stops a second send of the same data. Only setSubmitEnabled(true)
            // and showWing re-enable it.
            setSubmitEnabled(false);
        }

    }

    /**
     * Public so that code outside the dialog can re-enable submit, for example after the request
     * has been handled.
     */
    public final void setSubmitEnabled(boolean enable) {
        submitButton.setEnabled(enable);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel classesLabel;
    /**
     * classesField has package visibility, unlike the other fields, so other classes in this
     * package can reach it directly.
     */
    javax.swing.JTextField classesField;
    private javax.swing.JTextField groupsField;
    private javax.swing.JLabel groupsLabel;
    private javax.swing.JPanel formPanel;
    private javax.swing.JButton submitButton;
    private javax.swing.JLabel wingNameLabel;
    private PlaceholderField wingNameField;

    // End of variables declaration//GEN-END:variables
    public final void showWing(WingMessage selectedWing) {
        WingsDialog.currentWing = selectedWing;
        InstituteLookup.getInstance();
        classesField.setText(InstituteLookup.toClassNames(selectedWing.getClassIds()));
        groupsField.setText(AppCache2.getInstance().getGroupNames(selectedWing.getGroupIds(), false));
        wingNameField.setValue(selectedWing.getWingName());
        setSubmitEnabled(true);
    }

}
