/*
 * Swing panel that picks the print format used for transfers and sends it to the server as an
 * UPDATE_BRANCH_MASTER_CONFIG request. The format names come from PrintFormatStore for the branch
 * id in the client's settings. Submit, Ctrl+S and MasterSubmitListener all run saveMasterConfig,
 * which turns the chosen name into an id and disables Submit. Close, Ctrl+W and
 * MasterCloseListener run closeForm, which asks before disposing the owning dialog.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PrintFormatStore;
import com.as.client.asui.common.SuggestionField;
import com.as.common.branch.BranchMasterConfig;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

public final class MasterConfigPanel extends JPanel {

    private final BranchConfigDialog dialog;
    private final ClientDataCache session;

    private JButton submitButton;
    private JButton closeButton;
    /**
     * Holds the chosen format name, which saveMasterConfig reads with getSelectedValue.
     */
    private SuggestionField transferFormatField;
    private JEditorPane editorPane;
    private JLabel transferFormatLabel;
    private JPanel configPanel;
    private JScrollPane scrollPane;

    /**
     * Builds and lays out the components, loads the format names, binds the keyboard shortcuts and
     * repacks the owning dialog, which this panel later disposes.
     */
    public MasterConfigPanel(BranchConfigDialog dialog, ClientDataCache session) {
        this.dialog = dialog;
        this.session = session;

        scrollPane = new JScrollPane();
        editorPane = new JEditorPane();
        configPanel = new JPanel();
        transferFormatField = new SuggestionField();
        transferFormatLabel = new JLabel();
        submitButton = new JButton();
        closeButton = new JButton();

        scrollPane.setViewportView(editorPane);

        javax.swing.border.TitledBorder titledBorder = BorderFactory.createTitledBorder(null, "Master Configuration",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Tahoma", 1, 14),
                new java.awt.Color(0, 0, 153));
        configPanel.setBorder(titledBorder);
        // The outer layout below fixes this inner panel's width at 392 pixels and gives it a
        // preferred height of 432, so this preferred size does not decide how big it is shown.
        configPanel.setPreferredSize(new java.awt.Dimension(919, 585));

        transferFormatLabel.setText("Transfer Print Format");

        submitButton.setText("Submit");
        submitButton.addActionListener(new MasterSubmitListener(this));

        closeButton.setText("Close");
        closeButton.addActionListener(new MasterCloseListener(this));

        GroupLayout configLayout = new GroupLayout(configPanel);
        configPanel.setLayout(configLayout);
        configLayout.setHorizontalGroup(
                configLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(configLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, configLayout.createSequentialGroup()
                                                .addComponent(submitButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(closeButton))
                                        .addGroup(GroupLayout.Alignment.TRAILING, configLayout.createSequentialGroup()
                                                .addComponent(transferFormatLabel)
                                                .addGap(18, 18, 18)
                                                .addComponent(transferFormatField, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)))
                        )
        );
        configLayout.setVerticalGroup(
                configLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(configLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(transferFormatLabel)
                                        .addComponent(transferFormatField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(62, 62, 62)
                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(closeButton))
                                .addGap(0, 287, Short.MAX_VALUE))
        );

        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(configPanel, GroupLayout.PREFERRED_SIZE, 392, GroupLayout.PREFERRED_SIZE)
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(configPanel, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
        );

        // Submit starts enabled; only a completed send turns it off.
        submitButton.setEnabled(true);

        // The format names are read once here, for the branch id in the cached settings, and
        // nothing in this panel reloads them later.
        transferFormatField.setItems(PrintFormatStore.getInstance().getFormatNames(ClientDataCache.getInstance().getSettings().getBranchId()));


        // Bound with WHEN_IN_FOCUSED_WINDOW, so Ctrl+S and Ctrl+W fire while any component of the
        // dialog has focus.
        KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener submitActionListener = e -> {
            submitButton.requestFocus();
            saveMasterConfig();
        };
        submitButton.registerKeyboardAction(submitActionListener, submitKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke closeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener closeActionListener = e -> closeForm();
        closeButton.registerKeyboardAction(closeActionListener, closeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Repacks the owning dialog to fit this panel.
        dialog.pack();
    }


    /**
     * Requires a chosen format, turns it into an id and sends one request in the BRANCH module,
     * then disables Submit until the dialog's setFormEnabled turns it back on.
     */
    final void saveMasterConfig() {
        // A blank choice stops here: an error is shown, and the field text is selected so it can
        // be retyped.
        if (transferFormatField.getSelectedValue().isEmpty()) {
            MessageDialogs.showError(dialog, "Please select Branch First");
            transferFormatField.textField.requestFocus();
            transferFormatField.textField.selectAll();
            return;
        }

        BranchMasterConfig ttConfigMasterMsg = new BranchMasterConfig();

        // Looks up the id by the chosen name within the "Sale" category of PrintFormatStore.
        ttConfigMasterMsg.setTransferPrintFormatId(PrintFormatStore.getInstance().getPrintFormatId("Sale", transferFormatField.getSelectedValue()));

        ttConfigMasterMsg.setMsg_key("UPDATE_BRANCH_MASTER_CONFIG");
        ttConfigMasterMsg.setModuleName("BRANCH");

        session.sendRequest(ttConfigMasterMsg);
        setSubmitEnabled(false);
    }

    /**
     * Same confirm-then-dispose rule as the branch tab: only a result of 0 closes the dialog, and
     * both tabs close with it.
     */
    final void closeForm() {
        int option = MessageDialogs.confirm(dialog, "Do you want to close this Form ", "cancel");
        if (option == 0) {
            dialog.dispose();
        }
    }

    /**
     * Called with false after a send, and with true by BranchConfigDialog.setFormEnabled.
     */
    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

}
