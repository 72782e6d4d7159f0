package com.as.interfaces.UiFiles;

import javax.swing.JButton;

/**
 * A tile of the dashboard: a button showing an item's text (HTML allowed); getLabel is its text.
 * The dashboard's texts carry their HTML after the first words ("New Orders <br><html>..."), which
 * a button shows as written unless its text starts with "<html>": it shows them as one HTML text.
 */
public class ButtonItem extends JButton {

    private final String label;

    public ButtonItem(String text) {
        super(text == null || !text.contains("<") ? text
                : "<html><center>" + text.replace("<html>", "").replace("</html>", "") + "</center></html>");
        label = text;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
