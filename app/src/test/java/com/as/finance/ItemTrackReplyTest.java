/*
 * Sends an ItemTrackResponse with filter PEN and one Pen sale line through
 * ClientDataCache.dispatchMessage, then checks that an ItemTrackTopComponent opens, named after
 * the filter and holding that one line.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.ItemTrackResponse;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Reports > Item Track: the item track reply (ItemTrackResponse, the item's lines) opens an Item Track window
 * titled by its filter, listing the lines (needs a display).
 */
public class ItemTrackReplyTest {

    @Test
    public void theReplyOpensTheItemTrackWindow() throws Exception {
        // netbeans.user points at a new temporary directory, so the platform's user directory
        // starts empty on each run.
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        final ClientDataCache cache = company("Acme Traders", "INR");
        // restored() is called directly so the finance module is set up before the reply is
        // dispatched.
        new com.as.finance.Installer().restored();
        ItemRecord line = new ItemRecord();
        set(line, "name", "Pen");
        set(line, "type", "Sale");
        Vector items = new Vector();
        items.add(line);
        final ItemTrackResponse reply = new ItemTrackResponse();
        reply.setModuleName("FIN");
        set(reply, "filter", "PEN");
        set(reply, "items", items);

        SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(reply));

        ItemTrackTopComponent shown = null;
        // Every opened TopComponent is scanned; if more than one is an ItemTrackTopComponent, the
        // last one found is kept.
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof ItemTrackTopComponent) {
                shown = (ItemTrackTopComponent) tc;
            }
        }
        assertNotNull(shown);
        assertEquals("Item Track - PEN", shown.getName());
        assertEquals(1, shown.getItemData().size());
    }
}
