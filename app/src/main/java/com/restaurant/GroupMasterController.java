/*
 * Drives a single group master form. The first getInstance call builds and shows the view,
 * applyType reconfigures it for an item type, and saveGroup validates the entered name and sends a
 * new record to the server. The static instance is shared by all callers until release clears it;
 * after that, the next getInstance builds a new form. Duplicate names are checked against the
 * client manager's tax group map, and only the Floors type produces a request.
 */
package com.restaurant;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.GroupMasterView;
import com.as.common.messages.ItemRecord;
import com.as.interfaces.GroupFormListener;

public final class GroupMasterController implements GroupFormListener {

    /**
     * Set lazily by getInstance and cleared by release, so at most one controller is held at a
     * time.
     */
    private static GroupMasterController instance = null;
    private RestaurantMessageHandler app;
    private GroupMasterView view;
    /**
     * Item type from the last applyType call. It stays null until then, and in that case saveGroup
     * sends nothing after validation.
     */
    private String currentType;

    public static GroupMasterController getInstance() {
        if (instance == null) {
            instance = new GroupMasterController(RestaurantMessageHandler.getInstance());
        }
        return instance;
    }

    /**
     * Builds the form with this controller as its listener, centres it by its own size and shows
     * it at once, so creating the singleton also opens the window.
     */
    private GroupMasterController(RestaurantMessageHandler app) {
        this.app = app;
        this.view = app.getDialogFactory().createGroupView(this);
        this.view.setLocation(com.as.client.asui.common.ClientUtils.centerInScreen(this.view.getSize()));
        this.view.setVisible(true);
    }

    /**
     * Every field is first made visible and the parent field editable, giving a common layout. The
     * Floors branch then hides the parent selector, fixes the parent field to a read-only value
     * and retitles the form. Other types keep the common layout. The type is compared after trim,
     * so surrounding spaces still match.
     */
    public final void applyType(String itemType) {
        this.currentType = itemType;
        this.view.nameLabel().setVisible(true);
        this.view.parentLabel().setVisible(true);
        this.view.typeLabel().setVisible(true);
        this.view.extraLabel().setVisible(true);
        this.view.extraField().setVisible(true);
        this.view.parentField().setVisible(true);
        this.view.includeTotalCheck().setVisible(true);
        this.view.parentCombo().setVisible(true);
        this.view.groupNameField().setVisible(true);
        this.view.parentField().setEditable(true);
        this.view.bottomField().setVisible(true);
        this.view.groupNameField().requestFocus();
        if (itemType.trim().equals("Floors")) {
            this.view.parentLabel().setVisible(false);
            this.view.bottomField().setVisible(false);
            this.view.parentCombo().setVisible(false);
            this.view.nameLabel().setText("Floor Name");
            this.view.parentField().setEditable(false);
            this.view.bottomField().setVisible(true);
            this.view.parentField().setText("Building");

            this.view.contentPanel().setBorder(RestaurantMessageHandler.createHeaderBorder("Floor Master"));
            this.view.setTitle("Floor Master : www.ledgerhub.example");

            // The window is sized to the panel and then packed, so the final size follows the
            // components' preferred sizes after the visibility changes above.
            this.view.setSize(this.view.contentPanel().getSize());
            this.view.pack();
            return;
        }
    }

    /**
     * Checks run in order, and each failure shows an error, refocuses the name field and returns
     * without sending. A blank name fails first, then a name already present as a key in the tax
     * group map. The duplicate check uses the untrimmed text, so "Bar " and "Bar" count as
     * different names.
     */
    public final void saveGroup() {
        if (this.view.groupNameField().getText().trim().length() == 0) {
            MessageDialogs.showError(this.view, "The Group name cannot be Left Empty.");
            this.view.groupNameField().requestFocus();
            return;
        }
        String groupName = this.view.groupNameField().getText();
        if (this.app.getClientManager().getTaxGroupMap().containsKey(groupName)) {
            MessageDialogs.showError(this.view, "The Group Identity is already exist.");
            this.view.groupNameField().requestFocus();
            return;
        }
        if (this.currentType != null) {
            if (this.currentType.trim().equals("Floors")) {
                ItemRecord group = new ItemRecord();
                // The parent record is looked up by the read-only parent field text that applyType
                // set, and its code, group name and ledger code are copied into the new record.
                ItemRecord parent = this.app.getTaxGroupByName(this.view.parentField().getText());
                group.setType("A");
                group.setType(parent.getCode());
                group.setGroupName(parent.getGroupName());
                group.setLedgerCode(parent.getLedgerCode());
                group.setName(this.view.groupNameField().getText());
                group.setCurrency(com.as.client.asui.common.ValueFormatter.format(this.app.getCompanyInfo().getName()));
                group.setModuleName("FIN");
                this.app.sendRequest(group);
                // The form closes right after the request is sent, without waiting for a reply.
                this.view.close();
                return;
            }
        }
    }

    /**
     * The two checks are complementary, so each call shows exactly one message, chosen by the
     * checkbox's current state.
     */
    public final void showTotalHint() {
        if (this.view.includeTotalCheck().isSelected()) {
            MessageDialogs.showInfo(this.app.getParentFrame(), "The Group Total will appear in the group trial\n exclusive of the parent group");
        }
        if (!this.view.includeTotalCheck().isSelected()) {
            MessageDialogs.showInfo(this.app.getParentFrame(), "The Group Total will be included  in \n  parent group total in  group trial");
        }
    }

    /**
     * Only clears the singleton and leaves the view as it is, so a later getInstance builds and
     * opens another form.
     */
    public final void release() {
        instance = null;
    }

    public final void onActivate() {
    }

    public final void onDeactivate() {
    }
}
