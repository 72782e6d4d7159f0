package com.as.finance;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Narration;

/**
 * The narration master: the narrations the client holds (ClientDataCache.getNarrations, the list the
 * narration replies 106-109 keep) and the text of a new one. After a failed create (107) the entry
 * is enabled again, after a failed delete (109) the list.
 */
public class NarrationDialog extends JDialog {

    private static NarrationDialog instance;

    private final JTextField textField = new JTextField(30);
    private final DefaultListModel<String> narrations = new DefaultListModel<>();
    private final JList<String> list = new JList<>(narrations);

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
        for (Object row : ClientDataCache.getInstance().getNarrations()) {
            narrations.addElement(row instanceof Narration ? ((Narration) row).getText() : String.valueOf(row));
        }
        setSize(400, 320);
    }

    public void setCreateEnabled(boolean enabled) {
        textField.setEnabled(enabled);
    }

    public void setDeleteEnabled(boolean enabled) {
        list.setEnabled(enabled);
    }
}
