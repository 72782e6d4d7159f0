package com.as.interfaces.UiFiles;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * A field for several choices of a list (006 time deduction: the shifts a schedule applies to): a
 * click opens the list with a tick per item, and the ticked items stand in the field joined by the
 * delimiter, in list order.
 */
public class DelimitedListModel extends JTextField {

    private Vector items;
    private String delimiter = ",";
    private String caption = "";

    public DelimitedListModel(Vector items) {
        this.items = items == null ? new Vector() : items;
        setEditable(false);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (isEnabled()) {
                    showChoices();
                }
            }
        });
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    /** The title over the list of choices. */
    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setItems(Vector items) {
        this.items = items == null ? new Vector() : items;
    }

    private void showChoices() {
        List<String> chosen = new ArrayList<String>();
        for (String part : getText().split(java.util.regex.Pattern.quote(delimiter))) {
            chosen.add(part.trim());
        }
        JPopupMenu menu = new JPopupMenu();
        if (caption != null && !caption.isEmpty()) {
            JMenuItem title = new JMenuItem(caption);
            title.setEnabled(false);
            menu.add(title);
        }
        final List<JCheckBoxMenuItem> ticks = new ArrayList<JCheckBoxMenuItem>();
        for (Object item : items) {
            JCheckBoxMenuItem tick = new JCheckBoxMenuItem(String.valueOf(item), chosen.contains(String.valueOf(item).trim()));
            tick.addActionListener(e -> {
                StringBuilder text = new StringBuilder();
                for (JCheckBoxMenuItem t : ticks) {
                    if (t.isSelected()) {
                        text.append(text.length() > 0 ? delimiter : "").append(t.getText());
                    }
                }
                setText(text.toString());
            });
            ticks.add(tick);
            menu.add(tick);
        }
        menu.show(this, 0, getHeight());
    }
}
