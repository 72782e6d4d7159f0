/*
 * Feeds a DmsReportMessage of type DOCUMENTS straight into ClientDataCache.dispatchMessage and
 * checks the report window it opens. The owner and type the document refers to by id are first
 * placed in DmsManager's lists and by-id maps, so the rows can show names where the document holds
 * only ids. Writes to the server go to a throwaway buffer. The dispatch runs on the event thread
 * because it builds Swing components.
 */
package com.as.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.DmsReportMessage;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.TypeMessage;

import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

/**
 * A document report reply: the report window of that type opens and its rows show the documents
 * with their owner and type names (runs under a display).
 */
public class DocumentReportTest {

    @Test(timeout = 30000)
    public void reportReplyOpensTheDocumentReport() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new Installer().restored();
        // as after the login's ClientUpdate reply
        Field dirty = ClientDataCache.class.getDeclaredField("dirty");
        dirty.setAccessible(true);
        // The flag is written by reflection on the cache singleton, so it stays set for anything
        // else run later in the same JVM.
        dirty.setBoolean(ClientDataCache.getInstance(), true);
        // the client's writes to the server go to a buffer
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        // The connection's output stream is swapped for a buffer that is never read, so any
        // request sent while the report opens needs no live server.
        channel.setAccessible(true);
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(new ByteArrayOutputStream());

        OwnerMessage owner = new OwnerMessage();
        owner.setId(7L);
        owner.setName("Head Office");
        owner.setFolderName("ho");
        TypeMessage type = new TypeMessage();
        type.setId(3L);
        type.setName("Licence");
        type.setFolderName("licence");
        // as the module's list reply (DmsListMessage) fills them
        DmsManager manager = DmsManager.getInstance();
        // Both each list and its by-id map are filled; the document below carries only ids 7 and
        // 3, which must match the keys put here for the names to appear in the rows.
        manager.getOwners().add(owner);
        manager.getOwnersById().put(7L, owner);
        manager.getTypes().add(type);
        manager.getTypesById().put(3L, type);

        DocumentMessage document = new DocumentMessage();
        document.setOwnerId(7L);
        document.setTypeId(3L);
        document.setRemarks("renewed");
        // A raw Vector, as setDocuments takes it; one document gives the single row asserted
        // below.
        Vector documents = new Vector();
        documents.add(document);
        DmsReportMessage report = new DmsReportMessage();
        report.setModuleName("DMS");
        report.setReportType("DOCUMENTS");
        report.setDocuments(documents);

        EventQueue.invokeAndWait(() -> ClientDataCache.getInstance().dispatchMessage(report));

        // The window is fetched from the cache by the name Document Report, and null here means
        // the reply opened no such window.
        AsuiReportPanelTopComponent view = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Document Report");
        assertNotNull(view);
        // Only columns 1, 2 and 5 are checked: owner name, type name and remarks.
        JTable table = view.getTable().getTable();
        assertEquals(1, table.getRowCount());
        assertEquals("Head Office", table.getValueAt(0, 1));
        assertEquals("Licence", table.getValueAt(0, 2));
        assertEquals("renewed", table.getValueAt(0, 5));
    }
}
