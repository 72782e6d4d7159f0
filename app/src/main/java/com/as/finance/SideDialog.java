package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;

/** The designation master under the name DialogFactory builds it (getSideDialog, with the finance context). */
public class SideDialog extends DesignationDialog {

    public SideDialog(ModuleHandler context) {
        super(ClientDataCache.getOwnerWindow());
    }
}
