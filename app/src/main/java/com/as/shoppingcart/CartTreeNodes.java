/*
 * Builds the Shopping Cart branch of the module menu tree and opens the matching dialog when one
 * of its nodes is chosen. Modes 0 and 1 add a Controls node with Payment Gateways and Cart Set
 * Rate entries, read-only in mode 1. Each dialog gets the shared CartMessageHandler.
 */
package com.as.shoppingcart;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.ClientUtils;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

public final class CartTreeNodes implements ModuleMenuProvider {
    /**
     * Set once by Installer, which then registers it with the client cache.
     */
    public static CartTreeNodes instance;
    private final CartMessageHandler handler = CartMessageHandler.getInstance();
    
    @Override
    public MenuNode createNode(String string, DefaultTreeModel dtm, int i) {
        MenuNode root;
        root = new MenuNode("Shopping Cart Module");
        root.setNodeType(5030L);
        root.setParentCode(5030);
        // Any other mode returns the root with no children.
        if (i == 0 || i == 1) {
            boolean readOnly = (i == 1);
            MenuNode setup;
            setup = new MenuNode("Controls");
            setup.setNodeType(85L);
            String[] arr  = {
                "Payment Gateways", 
                "Cart Set Rate"
            };
            ReportMenuBuilder.getInstance().addListNodes(setup, arr, readOnly, 5030);
            root.add(setup);
        }
        return root;
    }

    @Override
    public void onNodeAction(MenuNode node) {
        // Node 609 opens the payment gateway dialog and node 610 the set rate dialog, each centred
        // on screen. Other codes do nothing.
        if (node.getNodeCode() == 609) {
            PaymentGatewayDialog dialog = PaymentGatewayDialog.getInstance(handler);
            dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
            dialog.setVisible(true);
        } else if (node.getNodeCode() == 610) {
            ItemSetRateDialog dialog = ItemSetRateDialog.getInstance(handler);
            dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
            dialog.setVisible(true);
        }
    }

    public void onSettingChanged(int i, String string, String string1) {
        
    }

    @Override
    public boolean hasReport(int role) {
        // Ignores role and returns true only when the current user's type is 1.
        return (ClientDataCache.getInstance().getCurrentUser().getUserType() == 1);
    }
}
