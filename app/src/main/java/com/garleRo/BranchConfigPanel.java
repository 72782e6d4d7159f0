/*
 * Swing panel that edits the ledger-group and item-group settings of one branch and sends them to
 * the server. Choosing a branch triggers BranchSelectionListener, which calls populateFields and
 * fills both group fields from the cached config. Submit, Ctrl+S and BranchSubmitListener all run
 * saveBranchConfig, which turns the semicolon-separated group names back into ids, sends an
 * UPDATE_BRANCH_CONFIG request and disables Submit. Close, Ctrl+W and BranchCloseListener run
 * closeForm, which asks before disposing the owning dialog. The listener classes read session and
 * the fields directly, so these must stay visible within the package.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SuggestionField;
import com.as.common.branch.BranchConfig;
import com.as.common.Branch;
import com.as.common.messages.ItemGroup;
import com.as.interfaces.UiFiles.AutoCompleteField;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

public final class BranchConfigPanel extends JPanel {

    private final BranchConfigDialog dialog;
    /**
     * Package-private so BranchSelectionListener can look up branches and groups through it.
     */
    final ClientDataCache session;

    private JButton submitButton;
    private JButton closeButton;

    /**
     * The selection listener reads the chosen branch name from this field, and its textField takes
     * focus when validation fails.
     */
    SuggestionField branchField;
    private JEditorPane editorPane;
    private JLabel branchLabel;
    private JLabel ledgerGroupsLabel;
    private JLabel itemGroupsLabel;
    private JPanel configPanel;
    private JScrollPane scrollPane;
    /**
     * Both group fields are built as AutoCompleteField and later cast back to it, so a plain
     * JTextField here would make populateFields throw ClassCastException.
     */
    JTextField ledgerGroupsField;
    JTextField itemGroupsField;

    /**
     * Builds and lays out the components, fills the choice lists, binds the keyboard shortcuts and
     * finally repacks the owning dialog.
     */
    public BranchConfigPanel(BranchConfigDialog dialog, ClientDataCache session) {
        this.dialog = dialog;
        this.session = session;

        scrollPane = new JScrollPane();
        editorPane = new JEditorPane();
        configPanel = new JPanel();
        branchLabel = new JLabel();
        branchField = new SuggestionField();
        submitButton = new JButton();
        closeButton = new JButton();
        ledgerGroupsLabel = new JLabel();
        // Each field gets its own Vector from loadGroupNames; populateFields below replaces the
        // item field's list again.
        ledgerGroupsField = new AutoCompleteField(loadGroupNames());
        itemGroupsLabel = new JLabel();
        itemGroupsField = new AutoCompleteField(loadGroupNames());

        scrollPane.setViewportView(editorPane);

        javax.swing.border.TitledBorder titledBorder = BorderFactory.createTitledBorder(null, "Branch Configuration",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Tahoma", 1, 14),
                new java.awt.Color(0, 0, 153));
        configPanel.setBorder(titledBorder);
        configPanel.setPreferredSize(new java.awt.Dimension(919, 585));

        branchLabel.setText("Branch");

        // Choosing a branch reloads the choice lists and fills both group fields from that
        // branch's stored config.
        branchField.addSelectionListener(new BranchSelectionListener(this));

        submitButton.setText("Submit");
        submitButton.addActionListener(new BranchSubmitListener(this));

        closeButton.setText("Close");
        closeButton.addActionListener(new BranchCloseListener(this));

        ledgerGroupsLabel.setText("Ledger Groups");
        itemGroupsLabel.setText("Item Groups");

        GroupLayout configLayout = new GroupLayout(configPanel);
        configPanel.setLayout(configLayout);
        configLayout.setHorizontalGroup(
                configLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(configLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addGroup(configLayout.createSequentialGroup()
                                                .addComponent(itemGroupsLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                                .addComponent(itemGroupsField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(configLayout.createSequentialGroup()
                                                .addComponent(submitButton)
                                                .addGap(18, 18, 18)
                                                .addComponent(closeButton))
                                        .addGroup(configLayout.createSequentialGroup()
                                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(configLayout.createSequentialGroup()
                                                                .addComponent(branchLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(45, 45, 45))
                                                        .addGroup(GroupLayout.Alignment.LEADING, configLayout.createSequentialGroup()
                                                                .addComponent(ledgerGroupsLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(branchField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(ledgerGroupsField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))))
                                .addContainerGap(20, Short.MAX_VALUE))
        );
        configLayout.setVerticalGroup(
                configLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(configLayout.createSequentialGroup()
                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(branchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(branchLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(ledgerGroupsLabel)
                                        .addComponent(ledgerGroupsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(itemGroupsLabel)
                                        .addComponent(itemGroupsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(105, 105, 105)
                                .addGroup(configLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(closeButton))
                                .addContainerGap(200, Short.MAX_VALUE))
        );

        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(configPanel, GroupLayout.PREFERRED_SIZE, 392, GroupLayout.PREFERRED_SIZE)
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panelLayout.createSequentialGroup()
                                .addComponent(configPanel, GroupLayout.PREFERRED_SIZE, 434, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Submit starts enabled; only a completed send turns it off.
        submitButton.setEnabled(true);


        // This has to run after the fields are created, because it casts and configures them; the
        // selection listener calls it again later.
        populateFields();

        // Bound with WHEN_IN_FOCUSED_WINDOW, so Ctrl+S fires while any component of the window has
        // focus, not just the button.
        KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener submitActionListener = e -> {
            // Focus moves onto Submit before saving, just as a mouse click would move it.
            submitButton.requestFocus();
            saveBranchConfig();
        };
        submitButton.registerKeyboardAction(submitActionListener, submitKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke closeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener closeActionListener = e -> closeForm();
        closeButton.registerKeyboardAction(closeActionListener, closeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Repacks so the dialog fits this panel's preferred size.
        dialog.pack();
    }


    /**
     * Gives both group fields ';' as their separator, the same character saveBranchConfig splits
     * on. Then it reloads the item-group choices from session.groupOptions(false) and the branch
     * names from the shared cache. It runs at construction and on every branch selection, so the
     * lists show the cache as it is at that moment.
     */
    final void populateFields() {
        ((AutoCompleteField) ledgerGroupsField).setSeparator(";");
        ((AutoCompleteField) ledgerGroupsField).setListTitle("Ledger Groups");

        ((AutoCompleteField) itemGroupsField).setSeparator(";");
        ((AutoCompleteField) itemGroupsField).setListTitle("Item Groups");
        ((AutoCompleteField) itemGroupsField).setItems(new Vector(session.groupOptions(false)));

        branchField.setItems(ClientDataCache.getInstance().getBranchNames());
    }


    /**
     * Returns the ledger group names from the shared cache with every entry equal to "All"
     * removed, so "All" cannot be picked as a group. The removal changes the returned list in
     * place before it is copied into a new Vector.
     */
    private static Vector loadGroupNames() {
        ClientDataCache.getInstance();
        ArrayList list = ClientDataCache.getInstance().ledgerGroups();

        list.removeIf(element -> element.equals("All"));
        return new Vector(list);
    }


    /**
     * Checks the branch, converts the names in each group field into id text and sends one
     * UPDATE_BRANCH_CONFIG request in the BRANCH module, then disables Submit. Nothing is sent
     * when the branch is blank or matches no known name.
     */
    final void saveBranchConfig() {
        // A blank selection stops here with an error, and the field text is selected so the user
        // can retype it.
        if (branchField.getSelectedValue().isEmpty()) {
            MessageDialogs.showError(dialog, "Please select Branch First");
            branchField.textField.requestFocus();
            branchField.textField.selectAll();
            return;
        }

        BranchConfig ttConfigMsg = new BranchConfig();

        // The selected text must match a key of getBranchesByName exactly; any other text goes to
        // the error branch below.
        Branch branchSelected = session.getBranchesByName().get(branchField.getSelectedValue());
        if (branchSelected != null) {
            ttConfigMsg.setBranchId(branchSelected.getId());

            // An empty field means setLedgerGroupIds is never called for this message.
            if (!ledgerGroupsField.getText().isEmpty()) {
                Vector id = new Vector();
                // split drops trailing empty parts, so "Cash;Bank;" yields two names.
                for (String tempName : ledgerGroupsField.getText().split(";")) {

                    long groupId = 0;

                    try {

                        // Ledger names are resolved through the same getGroupsByName map as item
                        // groups. A name with no entry leaves group null, so getId throws and the
                        // catch skips that name. An id of 0 is skipped as well.
                        ItemGroup group = session.getGroupsByName().get(tempName.trim());
                        groupId = group.getId();
                        if (groupId != 0) {
                            // Each id is stored with its trailing ';', so comparing these strings
                            // drops repeated names that map to the same id.
                            if (!id.contains(groupId + ";")) {
                                id.add(groupId + ";");
                            }
                        }
                    } catch (Exception e) {
                        // unknown group names are skipped
                    }
                }

                // Converts the Vector's list text into the stored form. Example: with Cash=12 and
                // Bank=7, the text "Cash; Bank;Cash" gives ["12;", "7;"], whose toString "[12;,
                // 7;]" loses its brackets and commas and becomes "12; 7;". The leftover space is
                // trimmed away when the ids are parsed back.
                String ssi = id.toString();
                String ssis = ssi.replace("[", "");
                String ssii = ssis.replace("]", "");
                String ssiii = ssii.replace(",", "");
                ttConfigMsg.setLedgerGroupIds(ssiii);


            }
            // Same conversion as for the ledger groups; an empty item field means setItemGroupIds
            // is never called.
            if (!itemGroupsField.getText().isEmpty()) {

                Vector id = new Vector();
                for (String tempName : itemGroupsField.getText().split(";")) {

                    long groupId = 0;

                    try {

                        ItemGroup group = session.getGroupsByName().get(tempName.trim());
                        groupId = group.getId();
                        if (groupId != 0) {
                            if (!id.contains(groupId + ";")) {
                                id.add(groupId + ";");
                            }
                        }
                    } catch (Exception e) {
                        // unknown group names are skipped
                    }
                }

                String ssi = id.toString();
                String ssis = ssi.replace("[", "");
                String ssii = ssis.replace("]", "");
                String ssiii = ssii.replace(",", "");
                ttConfigMsg.setItemGroupIds(ssiii);
            }


            ttConfigMsg.setMsg_key("UPDATE_BRANCH_CONFIG");
            ttConfigMsg.setModuleName("BRANCH");

            // Submit stays disabled after sending, and in this code only the dialog's
            // setFormEnabled turns it back on.
            session.sendRequest(ttConfigMsg);
            setSubmitEnabled(false);
        } else {
            // Reached when the typed name matches no branch; focus returns to the field, but the
            // text is not selected.
            MessageDialogs.showError(dialog, "Please select valid Branch");
            branchField.textField.requestFocus();
        }
    }


    /**
     * Asks for confirmation and disposes the whole dialog, both tabs included, only when confirm
     * returns 0; any other result leaves the form open.
     */
    final void closeForm() {
        int option = MessageDialogs.confirm(dialog, "Do you want to close this Form ", "cancel");
        if (option == 0) {
            dialog.dispose();
        }
    }

    /**
     * Called with false after a send, and with true from BranchConfigDialog.setFormEnabled.
     */
    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }


}
