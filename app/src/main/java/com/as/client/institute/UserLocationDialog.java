package com.as.client.institute;

import com.as.client.asui.common.WingRegistry;

/** The institute's locations (its wings) as the server listed them. */
public final class UserLocationDialog extends InstituteTableDialog {

    public UserLocationDialog(InstituteHandler handler) {
        super(handler, "Locations", new String[] { "S.No", "Wing", "Classes" }, new String[] { "wingName", "classIds" });
        saveButton.setVisible(false);
        setRows(WingRegistry.getInstance().getWings());
    }
}
