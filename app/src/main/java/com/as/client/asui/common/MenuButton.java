package com.as.client.asui.common;

import javax.swing.DefaultButtonModel;
import javax.swing.JCheckBoxMenuItem;

/**
 * A plain action entry (e.g. "Apply") in a popup of check items. CompanyDetailsDialog treats every
 * entry of its weekly-off popup as a JCheckBoxMenuItem, so this is one, but a click never ticks it.
 */
final class MenuButton extends JCheckBoxMenuItem {

    MenuButton(String text) {
        super(text);
        setModel(new DefaultButtonModel());
    }
}
