package com.as.interfaces.UiFiles;

import com.as.common.messages.ButtonEntry;
import com.as.interfaces.ButtonActionHandler;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A row of group buttons above a grid of item buttons (restaurant tables, touch KOT menu). A group
 * button press goes to the owner's groupButtonsAction, an item button press to its
 * itemButtonsAction.
 */
public class ButtonGridPanel extends JPanel {

    private final ButtonActionHandler owner;
    private final JPanel groupPanel = new JPanel(new GridLayout(1, 0, 4, 4));
    private final JPanel itemPanel = new JPanel(new GridLayout(0, 4, 6, 6));
    private GridButton[] groupButtons = new GridButton[0];

    public ButtonGridPanel(ButtonActionHandler owner) {
        super(new BorderLayout(4, 4));
        this.owner = owner;
        add(groupPanel, BorderLayout.NORTH);
        add(new JScrollPane(itemPanel), BorderLayout.CENTER);
    }

    /** The group buttons, one per entry (a ButtonEntry, or a name), in order. */
    public void setGroupButtons(List entries) {
        groupPanel.removeAll();
        Vector<GridButton> made = new Vector<GridButton>();
        for (Object entry : entries) {
            final TileButton button = new TileButton(entry);
            button.addActionListener(e -> owner.groupButtonsAction(button));
            groupPanel.add(button);
            made.add(button);
        }
        groupButtons = made.toArray(new GridButton[0]);
        groupPanel.revalidate();
        groupPanel.repaint();
    }

    /** The group buttons as last set. */
    public GridButton[] getGroupButtons() {
        return groupButtons;
    }

    /** The item buttons, one per entry (a ButtonEntry, or a name), in order. */
    public void setItemButtons(List entries) {
        itemPanel.removeAll();
        for (Object entry : entries) {
            final TileButton button = new TileButton(entry);
            button.addActionListener(e -> owner.itemButtonsAction(button));
            itemPanel.add(button);
        }
        itemPanel.revalidate();
        itemPanel.repaint();
    }

    /** A button made from an entry: its label is the caption, its type the tag. */
    static final class TileButton extends JButton implements GridButton {

        private String caption;
        private final int tag;

        TileButton(Object entry) {
            if (entry instanceof ButtonEntry) {
                ButtonEntry spec = (ButtonEntry) entry;
                tag = spec.getType();
                setText(spec.getLabel());
                if (spec.getIcon() != null) {
                    setIcon(spec.getIcon());
                }
            } else {
                tag = ButtonEntry.GROUP;
                setText(String.valueOf(entry));
            }
        }

        @Override
        public String getCaption() {
            return caption;
        }

        @Override
        public int getTag() {
            return tag;
        }

        /** Captions may hold line breaks (<br>); the button shows them as HTML. */
        @Override
        public void setText(String text) {
            caption = text == null ? "" : text;
            super.setText(caption.contains("<br>") ? "<html><center>" + caption + "</center></html>" : caption);
        }
    }
}
