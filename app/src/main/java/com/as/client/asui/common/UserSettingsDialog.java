package com.as.client.asui.common;

import com.as.common.messages.PendingRequest;

import com.as.common.messages.ItemEntry;
import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * The user settings window (ChangePasswordAction through WindowRegistry.getUserSettingsPanel):
 * holds the UserSettingsPanel, which packs and disposes it.
 */
public final class UserSettingsDialog extends JDialog implements UserMasterWindow, UserMasterDialog {

    private final UserSettingsPanel panel;

    /** The shown user's form permissions, as the server's USER entry (form 5001) carries them. */
    private Vector permissions = new Vector();

    private long userId;

    public UserSettingsDialog(ClientDataCache app) {
        super(app.getFrame());
        setTitle("User Settings");
        panel = new UserSettingsPanel(this, app);
        getContentPane().add(panel, BorderLayout.CENTER);
        pack();
    }

    /**
     * The server's reply to the USER entry request of the panel (showUser, user selection):
     * its items are the user's permissions, sent back by saveUser and copied by the copier.
     */
    public void applyEntry(ItemEntry entry) {
        permissions = entry.getItems() != null ? entry.getItems() : new Vector();
        userId = entry.getUserId();
    }

    /** Shows the user chosen in 004 ActionDialog (USER_SETTINGS): its settings record in the form. */
    @Override
    public void loadUser(com.as.common.messages.UserRecord user) {
        panel.showUser(user);
    }

    /** Shows the given user (Admin > Change Profile: the logged-in user). */
    public void showUser(PendingRequest user) {
        panel.showUser(user);
    }

    public Vector getPermissions() {
        return permissions;
    }

    public long getUserId() {
        return userId;
    }

    /** The rights part of the window: the shown user's rights (right key -> value), saved with the user record. */
    public static final class RightsPanel {

        private java.util.Hashtable rights;

        public java.util.Hashtable getRights() {
            return rights;
        }

        public void setRights(java.util.Hashtable rights) {
            this.rights = rights;
        }
    }

    private final RightsPanel rightsPanel = new RightsPanel();

    public RightsPanel getRightsPanel() {
        return rightsPanel;
    }

    /** Enables the form's Submit again (the user master reply failed: the entry can be corrected and sent again). */
    @Override
    public void setInputEnabled(boolean enabled) {
        panel.setSubmitEnabled(enabled);
    }
}
