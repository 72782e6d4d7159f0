package com.as.finance;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Narration;
import com.as.common.messages.ResponseMessage2;

/**
 * The narration master: the narrations the client holds (ClientDataCache.getNarrations, the list the
 * narration replies 106-109 keep) and the text of a new one. After a failed create (107) the entry
 * is enabled again, after a failed delete (109) the list. Add sends the text and Delete the chosen
 * narration's id as the finance context's reply reader takes them back: a ResponseMessage2 of
 * message type 24 (created: its text and new id) and 108 (deleted: its id), as the report dialogs
 * send a ResponseMessage2 of the type their reply carries (ReportDialogController2, BRDATA 111).
 * The list is read again, and the entry unlocked, whenever the window is activated (after the reply's
 * message is closed).
 */
public class NarrationDialog extends JDialog {

    private static NarrationDialog instance;

    private final JTextField textField = new JTextField(30);
    private final DefaultListModel<String> narrations = new DefaultListModel<>();
    private final JList<String> list = new JList<>(narrations);
    private final Vector<Narration> rows = new Vector<>();

    public static NarrationDialog getInstance() {
        if (instance == null) {
            instance = new NarrationDialog();
        }
        return instance;
    }

    private NarrationDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Narration", false);
        getContentPane().add(textField, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        JButton addButton = new JButton("Add");
        addButton.addActionListener(e -> add());
        JButton deleteButton = new JButton("Delete");
        deleteButton.addActionListener(e -> delete());
        JPanel buttons = new JPanel();
        buttons.add(addButton);
        buttons.add(deleteButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        textField.addActionListener(e -> add());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent e) {
                loadNarrations();
                setCreateEnabled(true);
                setDeleteEnabled(true);
            }
        });
        loadNarrations();
        setSize(400, 320);
    }

    /** Fills the list with the narrations held. */
    final void loadNarrations() {
        narrations.clear();
        rows.clear();
        for (Object row : ClientDataCache.getInstance().getNarrations()) {
            if (row instanceof Narration) {
                rows.add((Narration) row);
                narrations.addElement(((Narration) row).getText());
            }
        }
    }

    /** Sends the typed text as a new narration; the entry stays locked until the answer. */
    final void add() {
        if (textField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the narration.");
            textField.requestFocus();
            return;
        }
        ResponseMessage2 request = new ResponseMessage2();
        request.setMessageType(24);
        request.setMessage(textField.getText().trim());
        setCreateEnabled(false);
        AppContext.getInstance().submitRequest(request);
        textField.setText("");
    }

    /** Sends the chosen narration to be deleted; the list stays locked until the answer. */
    final void delete() {
        int row = list.getSelectedIndex();
        if (row < 0) {
            MessageDialogs.showError(this, "Please select the narration.");
            return;
        }
        ResponseMessage2 request = new ResponseMessage2();
        request.setMessageType(108);
        request.setId(rows.elementAt(row).getId());
        setDeleteEnabled(false);
        AppContext.getInstance().submitRequest(request);
    }

    public void setCreateEnabled(boolean enabled) {
        textField.setEnabled(enabled);
    }

    public void setDeleteEnabled(boolean enabled) {
        list.setEnabled(enabled);
    }
}
