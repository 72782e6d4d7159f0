package com.as.interfaces.UiFiles;

import com.as.common.messages.DashboardItem;
import com.as.interfaces.DashboardListener;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A dashboard's content: a row of group tiles (setGroups) above a grid of item buttons
 * (setItems). A tile press goes to the listener's groupButtonsAction, an item press to its
 * itemButtonsAction. Button texts are HTML ("<html><center>" + the item's text, whose "<br>"
 * break lines).
 */
public class ButtonGroupPanel extends JPanel {

    private final DashboardListener listener;
    private final JPanel groupPanel = new JPanel(new GridLayout(1, 0, 8, 8));
    private final JPanel itemPanel = new JPanel(new GridLayout(0, 4, 4, 4));

    public ButtonGroupPanel(DashboardListener listener) {
        super(new BorderLayout(8, 8));
        this.listener = listener;
        add(groupPanel, BorderLayout.NORTH);
        add(new JScrollPane(itemPanel), BorderLayout.CENTER);
    }

    /** The group tiles, one per item, in order. */
    public void setGroups(Vector<DashboardItem> groups) {
        groupPanel.removeAll();
        for (DashboardItem group : groups) {
            final ItemButton button = new ItemButton(group.getText());
            button.addActionListener(e -> listener.groupButtonsAction(button));
            groupPanel.add(button);
        }
        refresh();
    }

    /** The item buttons, one per item, in order. */
    public void setItems(Vector<DashboardItem> items) {
        itemPanel.removeAll();
        for (DashboardItem item : items) {
            final ItemButton button = new ItemButton(item.getText());
            button.addActionListener(e -> listener.itemButtonsAction(button));
            itemPanel.add(button);
        }
        refresh();
    }

    /** Lays the buttons out again. */
    public void refresh() {
        revalidate();
        repaint();
    }

    /** A dashboard button; its key is the item's plain text. */
    static final class ItemButton extends JButton implements GroupButton {

        private final String itemKey;

        ItemButton(String text) {
            super("<html><center>" + (text == null ? "" : text));
            this.itemKey = text;
        }

        @Override
        public String getItemKey() {
            return itemKey;
        }
    }
}
