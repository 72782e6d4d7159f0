package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.as.interfaces.AdjustmentListModel;

/**
 * Text field that offers the rows of its list model whose text starts with what was typed. Picking
 * a row (click or Enter) puts its text in the field and notifies the selection listeners.
 */
public class LookupField extends JTextField {

    /** The main window, set by ClientDataCache.setMainFrame (owner of lookup dialogs). */
    public static java.awt.Frame frame;

    private AdjustmentListModel model;

    private List items;

    private final DefaultListModel<Object> matches = new DefaultListModel<>();

    private final JList<Object> list = new JList<>(matches);

    private final JPopupMenu popup = new JPopupMenu();

    private final Vector<ActionListener> selectionListeners = new Vector<>();

    private boolean selecting;

    public LookupField() {
        popup.setFocusable(false);
        popup.add(new JScrollPane(list));
        getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                showMatches();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                showMatches();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (!popup.isVisible()) {
                    return;
                }
                int i = list.getSelectedIndex();
                if (e.getKeyCode() == KeyEvent.VK_DOWN && i < matches.size() - 1) {
                    list.setSelectedIndex(i + 1);
                } else if (e.getKeyCode() == KeyEvent.VK_UP && i > 0) {
                    list.setSelectedIndex(i - 1);
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER && list.getSelectedValue() != null) {
                    select(list.getSelectedValue());
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    popup.setVisible(false);
                }
            }
        });
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (list.getSelectedValue() != null) {
                    select(list.getSelectedValue());
                }
            }
        });
    }

    public void setItems(AdjustmentListModel model) {
        this.model = model;
        this.items = null;
    }

    public void setItems(List items) {
        this.items = items;
        this.model = null;
    }

    private List rows() {
        if (model != null) {
            return model.getRows(false);
        }
        return items;
    }

    private void showMatches() {
        List rows = rows();
        if (selecting || rows == null || !isShowing()) {
            return;
        }
        String typed = getText().trim().toLowerCase();
        matches.clear();
        for (Object row : rows) {
            if (row != null && row.toString().toLowerCase().startsWith(typed)) {
                matches.addElement(row);
            }
        }
        if (matches.isEmpty() || typed.isEmpty()) {
            popup.setVisible(false);
            return;
        }
        list.setSelectedIndex(0);
        popup.setPopupSize(getWidth(), 150);
        popup.show(this, 0, getHeight());
        requestFocusInWindow();
    }

    private void select(Object row) {
        setSelectedText(row.toString());
        popup.setVisible(false);
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, row.toString());
        for (ActionListener listener : selectionListeners) {
            listener.actionPerformed(event);
        }
    }

    public void addSelectionListener(ActionListener listener) {
        selectionListeners.add(listener);
    }

    /** The text of the chosen row (the trimmed field text). */
    @Override
    public String getSelectedText() {
        return getText().trim();
    }

    public void setSelectedText(String text) {
        selecting = true;
        setText(text);
        selecting = false;
    }

    /** The row of the list model whose text is in the field, or null. */
    public Object getSelectedObject() {
        if (model != null) {
            return model.findRow(getSelectedText(), false);
        }
        if (items != null) {
            for (Object row : items) {
                if (row != null && row.toString().equals(getSelectedText())) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Position of the chosen row in the list, or -1. */
    public int getSelectedIndex() {
        List rows = rows();
        return rows == null ? -1 : rows.indexOf(getSelectedObject());
    }

    public void hidePopup() {
        popup.setVisible(false);
    }

    public AdjustmentListModel getModel() {
        return model;
    }
}
