package com.as.client.institute;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Item sale panel shown: the item field takes the focus. */
final class PanelComponentListener extends ComponentAdapter {

    private final ItemSaleDialog owner;

    PanelComponentListener(ItemSaleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        owner.comboItem.requestFocusInWindow();
    }
}
