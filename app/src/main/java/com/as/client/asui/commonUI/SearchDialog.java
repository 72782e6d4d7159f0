/*
 * Collects a search text and passes it, together with the key the caller set, to the
 * SearchCallback when the user clicks Search or presses Enter in the field. Close disposes the
 * dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.SearchCallback;

/**
 * Search box: the caller sets what is searched (a search key such as "SEARCH_ITEM_KOT"), the
 * entered text is handed to the SearchCallback with that key.
 */
public final class SearchDialog extends JDialog {

    private final SearchCallback callback;
    /**
     * Stays null until setSearchKey runs, and the callback then receives null as the key.
     */
    private String searchKey;
    private final JTextField searchField = new JTextField(25);
    private final JButton searchButton = new JButton("Search");
    private final JButton closeButton = new JButton("Close");

    public SearchDialog(SearchCallback callback) {
        super(ClientDataCache.getInstance().getFrame());
        this.callback = callback;
        setTitle("Search");
        JPanel fieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fieldPanel.add(new JLabel("Search"));
        fieldPanel.add(searchField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(searchButton);
        buttons.add(closeButton);
        getContentPane().add(fieldPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        searchButton.addActionListener(e -> search());
        // A JTextField fires its action on Enter, so Enter searches like the button does.
        searchField.addActionListener(e -> search());
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    private void search() {
        // Without a callback the search does nothing.
        if (callback != null) {
            // Surrounding spaces are trimmed, so "  tea " is sent as "tea"; an empty field is
            // still sent as "".
            callback.search(searchKey, searchField.getText().trim());
        }
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    /** Clears the entered text for a new search. */
    public void reset() {
        // The search key is kept, so only the text starts over.
        searchField.setText("");
    }
}
