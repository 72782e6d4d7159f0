package com.as.finance;

import com.as.common.messages.ItemTrackResponse;
import java.awt.BorderLayout;
import java.util.Vector;
import javax.swing.JList;
import javax.swing.JScrollPane;
import org.openide.windows.TopComponent;

/**
 * The item track window, in the editor area: the transactions of the tracked items. The finance
 * context opens a new one for each item track reply that has rows, so earlier results stay open;
 * the rows are listed in the window.
 */
public final class ItemTrackTopComponent extends TopComponent {

    private static final String PREFERRED_ID = "ItemTrackTopComponent";

    private final JList<Object> rowList = new JList<Object>();

    private ItemTrackResponse response;

    private Vector itemData;

    private ItemTrackTopComponent() {
        setLayout(new BorderLayout());
        setName("Item Track");
        setToolTipText("This is an Item Track");
        add(new JScrollPane(rowList), BorderLayout.CENTER);
    }

    /** A new window for each reply (not a single instance). */
    public static synchronized ItemTrackTopComponent getNewInstance() {
        return new ItemTrackTopComponent();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    /** The reply; its rows are listed, and its filter shown in the title. */
    public void setResponse(ItemTrackResponse response) {
        this.response = response;
        if (response.getFilter() != null) {
            setName("Item Track - " + response.getFilter().trim());
        }
        rowList.setListData(response.getItems() == null ? new Vector<Object>() : response.getItems());
    }

    public ItemTrackResponse getResponse() {
        return response;
    }

    /** The rows of the tracked items when the reply was filtered (filter other than "All"). */
    public void setItemData(Vector items) {
        this.itemData = items;
        rowList.setListData(items == null ? new Vector<Object>() : items);
    }

    public Vector getItemData() {
        return itemData;
    }
}
