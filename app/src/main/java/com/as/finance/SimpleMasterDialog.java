package com.as.finance;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.ListEntry;
import com.as.common.messages.OccupationMessage;

/**
 * The master of plain names the finance menu opens by mode: "Occupation" (the occupations the
 * client holds), "ClearReason" (the clearing reasons, ClientDataCache.getReasons) and, through
 * StatusManager, "Status" (the statuses of the 843 replies). open(mode) lists the mode's names and
 * shows the window; the replies for the mode refresh it. "Stream" has no list held by the client:
 * it opens empty. One window serves all modes (see StatusNotifier); "Collection_Boy" (the collection
 * boys by name) is CollectionBoyDialog's.
 */
public class SimpleMasterDialog extends JDialog {

    private final DefaultListModel<String> names = new DefaultListModel<>();
    private String mode;

    public static SimpleMasterDialog getInstance() {
        return StatusNotifier.getInstance();
    }

    protected SimpleMasterDialog() {
        super(ClientDataCache.getInstance().getFrame(), false);
        getContentPane().add(new JScrollPane(new JList<>(names)), BorderLayout.CENTER);
        setSize(360, 320);
    }

    /** Lists the names of the mode and shows the window. */
    public void open(String mode) {
        setTitle(mode);
        refresh(mode);
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    /** Lists the names the client holds for the mode. */
    public void refresh(String mode) {
        this.mode = mode;
        refreshView();
    }

    /** Lists again the names of the current mode. */
    public void refreshView() {
        names.clear();
        for (Object row : rows(mode)) {
            names.addElement(nameOf(row));
        }
    }

    /** Adds a name to the list shown. */
    protected void addName(String name) {
        names.addElement(name);
    }

    private static Vector rows(String mode) {
        ClientDataCache cache = ClientDataCache.getInstance();
        if ("Occupation".equals(mode)) {
            return cache.getOccupations();
        }
        if ("ClearReason".equals(mode)) {
            return cache.getReasons();
        }
        if ("Status".equals(mode)) {
            return cache.getStatuses();
        }
        if ("Collection_Boy".equals(mode)) {
            Vector boys = new Vector(cache.getCollectionBoysByName().keySet());
            java.util.Collections.sort(boys);
            return boys;
        }
        return new Vector();
    }

    private static String nameOf(Object row) {
        if (row instanceof FlagRequest) {
            return ((FlagRequest) row).getValue();
        }
        if (row instanceof ListEntry) {
            return ((ListEntry) row).getName();
        }
        if (row instanceof OccupationMessage) {
            return ((OccupationMessage) row).getName();
        }
        return String.valueOf(row);
    }
}
