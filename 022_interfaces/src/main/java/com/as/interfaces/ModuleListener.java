package com.as.interfaces;

import com.as.interfaces.cellRenderer.MenuNode;
import java.util.Vector;
import javax.swing.tree.DefaultTreeModel;

/**
 * Callbacks of the module listener, implemented by JewelleryMenuProvider.
 */
public interface ModuleListener {

    boolean accepts(int eventType);

    MenuNode buildMenu(String voucherType, DefaultTreeModel model, int flags);

    void handleAction(MenuNode node);

    void onEvent(int eventType, String description, String message);

    boolean openListDialog(Vector items);

    boolean openVoucherDialog(Vector entries, String prefix);
}
