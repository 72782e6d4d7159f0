/*
 * Builds a non-modal picker over the body parts cached in AppCache2, kept in two vectors of the
 * same order: parts holds the BodyPart objects and the list shows their names, so a list index is
 * also an index into parts. A caller may call setSelectedParts after construction to mark earlier
 * items as chosen. On OK, submit maps each chosen index back to a body part id and reuses the
 * earlier item with that id. Only OK reaches the listener; Cancel or closing the window just
 * disposes it.
 */
package com.renvirio.clinic;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.BodyPart;
import com.as.common.messages.BodyPartItem;

/**
 * Picks body parts: a list of the body parts (several may be chosen). OK hands one BodyPartItem per
 * chosen part to the listener (an item chosen before is kept with its medicine and remark) and
 * closes the window.
 */
public class BodyPartsDialog extends JDialog {

    private final Consumer<Vector<BodyPartItem>> listener;
    private final Vector<BodyPart> parts = new Vector<>();
    private final JList<String> list = new JList<>();
    /**
     * Starts empty, so if setSelectedParts is never called, every chosen part gets a fresh item in
     * submit.
     */
    private Vector<BodyPartItem> selectedParts = new Vector<>();

    public BodyPartsDialog(final Consumer<Vector<BodyPartItem>> listener) {
        super(ClientDataCache.getInstance().getFrame(), "Body Parts", false);
        this.listener = listener;
        Vector<String> names = new Vector<>();
        // The order added here fixes the index mapping that setSelectedParts and submit rely on.
        for (Object o : AppCache2.getInstance().getBodyParts()) {
            BodyPart part = (BodyPart) o;
            parts.add(part);
            names.add(part.getName());
        }
        list.setListData(names);
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> submit());
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(320, 400);
        setLocation(ClientUtils.centerLocation(getSize()));
        // Being non-modal, the window shows and the constructor returns at once, so
        // setSelectedParts runs while it is already visible.
        setVisible(true);
    }

    /** Shows these items' body parts as chosen. */
    public final void setSelectedParts(final Vector<BodyPartItem> items) {
        this.selectedParts = items;
        Vector<Integer> indices = new Vector<>();
        for (BodyPartItem item : items) {
            // An item whose id matches no part adds no index; for example items with ids 7 and 9
            // against part ids [3, 7, 9] give indices [1, 2].
            for (int i = 0; i < parts.size(); i++) {
                if (parts.get(i).getId() == item.getBodyPartId()) {
                    indices.add(i);
                }
            }
        }
        int[] selected = new int[indices.size()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = indices.get(i);
        }
        list.setSelectedIndices(selected);
    }

    private void submit() {
        Vector<BodyPartItem> items = new Vector<>();
        for (int index : list.getSelectedIndices()) {
            long partId = parts.get(index).getId();
            BodyPartItem item = null;
            // There is no break, so if several earlier items share an id, the last one is kept.
            for (BodyPartItem old : selectedParts) {
                if (old.getBodyPartId() == partId) {
                    item = old;
                }
            }
            if (item == null) {
                item = new BodyPartItem();
                item.setBodyPartId(partId);
            }
            items.add(item);
        }
        // Items come in list order, not the order of the earlier items.
        listener.accept(items);
        dispose();
    }
}
