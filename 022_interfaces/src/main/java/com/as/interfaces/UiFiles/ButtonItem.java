package com.as.interfaces.UiFiles;

import javax.swing.JButton;

/**
 * A tile of the dashboard: a button showing an item's text (HTML allowed); getLabel is its text.
 */
public class ButtonItem extends JButton {

    public ButtonItem(String text) {
        super(text);
    }

    @Override
    public String getLabel() {
        return getText();
    }
}
