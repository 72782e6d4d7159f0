package com.as.client.asui.common;

/**
 * Whether the user may open an entry for modification (004's cash book): the user's edit access
 * to vouchers (ClientDataCache.canEdit("V"); access level "A" may always). A refusal is told to
 * the user here; the caller only stops.
 */
public class EditPermissions {

    protected EditPermissions() {
    }

    public static boolean canModify(Object entry) {
        if (ClientDataCache.getInstance().canEdit("V")) {
            return true;
        }
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "You are not allowed to modify this entry.");
        return false;
    }

    /** Whether the user may delete an entry (004's voucher forms): the voucher delete right (access level "A" may always). A refusal is told to the user here. */
    public static boolean canDelete(Object entry) {
        ClientDataCache cache = ClientDataCache.getInstance();
        if ("A".equals(cache.getAccessLevel().trim()) || cache.getUser().isVoucherDelete()) {
            return true;
        }
        MessageDialogs.showWarning(cache.getFrame(), "You are not allowed to delete this entry.");
        return false;
    }
}
