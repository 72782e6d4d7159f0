package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the module listener, implemented by JewelleryMenuProvider.
 */
public interface ModuleListener {

    void onEvent(int eventType, String description, String message);

    boolean openListDialog(Vector items);

    boolean openVoucherDialog(Vector entries, String prefix);
}
