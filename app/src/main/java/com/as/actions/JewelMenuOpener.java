package com.as.actions;

import com.as.interfaces.cellRenderer.MenuNode;
import com.as.jewlerry.JewelleryMenuProvider;

/**
 * Opens a jewellery screen from its toolbar action the way the explorer tree does: a node of
 * module 5007 with the screen's name and code goes to JewelleryMenuProvider.
 */
final class JewelMenuOpener implements Runnable {

    private final String name;
    private final int code;

    JewelMenuOpener(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public void run() {
        MenuNode node = new MenuNode(name);
        node.setNodeCode(code);
        node.setParentCode(5007);
        JewelleryMenuProvider.getInstance().onNodeAction(node);
    }
}
