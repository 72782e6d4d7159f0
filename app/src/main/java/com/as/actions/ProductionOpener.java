package com.as.actions;

import com.as.interfaces.cellRenderer.MenuNode;
import com.as.production.ProductionMenu;

/**
 * Opens a production screen from its toolbar action the way the explorer tree does: a node of
 * module 5002 with the screen's name and code goes to ProductionMenu.
 */
final class ProductionOpener implements Runnable {

    private final String name;
    private final int code;

    ProductionOpener(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public void run() {
        MenuNode node = new MenuNode(name);
        node.setNodeCode(code);
        node.setParentCode(5002);
        ProductionMenu.getInstance().onNodeAction(node);
    }
}
