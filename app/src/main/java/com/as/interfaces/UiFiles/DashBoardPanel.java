package com.as.interfaces.UiFiles;

import com.as.client.asui.common.DashBoardWindowTopComponent;
import com.as.common.messages.DashBoardItem;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The dashboard's content: a row of summary tiles (setItems) above a grid of report shortcuts
 * (setRows). A tile press goes to the window's groupButtonsAction, a shortcut press to its
 * itemButtonsAction.
 */
public class DashBoardPanel extends JPanel {

    private final DashBoardWindowTopComponent owner;
    private final JPanel tilePanel = new JPanel(new GridLayout(1, 0, 8, 8));
    private final JPanel listPanel = new JPanel(new GridLayout(0, 4, 4, 4));
    private ButtonItem[] buttons = new ButtonItem[0];

    public DashBoardPanel(DashBoardWindowTopComponent owner) {
        super(new BorderLayout(8, 8));
        this.owner = owner;
        add(tilePanel, BorderLayout.NORTH);
        add(new JScrollPane(listPanel), BorderLayout.CENTER);
    }

    /** The summary tiles, one per item, in order. */
    public void setItems(Vector items) {
        tilePanel.removeAll();
        Vector<ButtonItem> made = new Vector<ButtonItem>();
        for (Object o : items) {
            final ButtonItem button = new ButtonItem(((DashBoardItem) o).getText());
            button.addActionListener(e -> owner.groupButtonsAction(button));
            tilePanel.add(button);
            made.add(button);
        }
        buttons = made.toArray(new ButtonItem[0]);
        tilePanel.revalidate();
        tilePanel.repaint();
    }

    /** The report shortcuts, one per item. */
    public void setRows(Vector rows) {
        listPanel.removeAll();
        for (Object o : rows) {
            final ButtonItem button = new ButtonItem(((DashBoardItem) o).getText());
            button.addActionListener(e -> owner.itemButtonsAction(button));
            listPanel.add(button);
        }
        listPanel.revalidate();
        listPanel.repaint();
    }

    /** The summary tiles as last set. */
    public ButtonItem[] getButtons() {
        return buttons;
    }

    /** Removes the summary tiles; they are built again by the next setItems. */
    public void reset() {
        setItems(new Vector());
    }
}
