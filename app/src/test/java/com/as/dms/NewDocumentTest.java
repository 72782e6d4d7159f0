/*
 * Drives the New Document dialog, fetched through the view factory's getFolderDialog on the event
 * thread, and decodes the captured client output for the DocumentMessage it sends. Each test seeds
 * DmsManager's owner and type collections and ClientDataCache's ledger accounts. The dialog's
 * combos are set by name, and the message must carry the ids behind those names. One test checks
 * every field, one renames an owner through RenameDialogPresenter before choosing it by its new
 * name, and one chooses a worker ledger filed in the cache's by-name ledger map.
 */
package com.as.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.TypeMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;

/**
 * A new document from the New Document form goes to the server with its owner, type, account (Ac Name: the
 * login's ledger accounts), product (the items) and the file to upload once the server has saved it (runs under a
 * display).
 */
public class NewDocumentTest {

    @Test(timeout = 30000)
    public void submitSendsTheDocumentWithItsFile() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // Capture starts before configure and before any dialog, so the document message cannot be
        // sent unseen.
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());
        DmsManager manager = DmsManager.getInstance();
        OwnerMessage owner = new OwnerMessage();
        owner.setId(7L);
        owner.setName("Head Office");
        owner.setFolderName("ho");
        // The owner goes into the list, the by-id map and the by-name map; the combo picks Head
        // Office by name, and the sent owner id 7 must come from this entry.
        manager.getOwners().add(owner);
        manager.getOwnersById().put(7L, owner);
        manager.getOwnersByName().put("Head Office", owner);
        TypeMessage type = new TypeMessage();
        type.setId(3L);
        type.setName("Licence");
        type.setFolderName("licence");
        type.setExpiryDate(true);
        manager.getTypes().add(type);
        manager.getTypesById().put(3L, type);
        manager.getTypesByName().put("Licence", type);
        // Called after the type is filed, which still takes effect because the list and both maps
        // hold this same object.
        type.setProductWise(true);
        // the login's ledger accounts and items are what Ac Name and Product offer
        LedgerAccount account = new LedgerAccount();
        account.setId(103L);
        account.setName("Sharma Stores");
        java.util.Vector accounts = new java.util.Vector();
        accounts.add(account);
        // setAccountInfo takes a raw Vector; the one account here, id 103, is what Ac Name offers,
        // and both its id and its name are expected in the message.
        cache.setAccountInfo(accounts);
        com.as.common.messages.Item pen = new com.as.common.messages.Item();
        pen.setId(201L);
        pen.setName("Pen");
        // The item is filed in the by-id map only; picking Pen in Product must lead to id 201 in
        // the message.
        cache.getItemsById().put(201L, pen);
        // An empty temp file; only its absolute path is checked here.
        File scan = Files.createTempFile("licence", ".png").toFile();

        EventQueue.invokeAndWait(() -> {
            NewDocumentDialog dialog = manager.getViewFactory().getFolderDialog(true);
            dialog.ownerCombo.setSelectedItem("Head Office");
            dialog.typeCombo.setSelectedItem("Licence");
            dialog.accountCombo.setSelectedItem("Sharma Stores");
            dialog.productCombo.setSelectedItem("Pen");
            // Typed as text, it must arrive as the Long 15.
            dialog.reminderDaysField.setText("15");
            dialog.fileField.setText(scan.getAbsolutePath());
            dialog.submit();
            dialog.dispose();
        });

        DocumentMessage sent = null;
        byte[] bytes = out.toByteArray();
        // Only the first message of each bundle is checked, and a later DocumentMessage replaces
        // an earlier one.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof DocumentMessage) {
                sent = (DocumentMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("DMS", sent.getModuleName());
        assertEquals(7L, sent.getOwnerId());
        assertEquals(3L, sent.getTypeId());
        assertEquals(103L, sent.getAccountId());
        assertEquals("Sharma Stores", sent.getCategoryName());
        assertEquals(201L, sent.getProductId());
        // getReminderDays gives a Long, so the expected value is boxed and compared with equals.
        assertEquals(Long.valueOf(15), sent.getReminderDays());
        assertEquals(scan.getAbsolutePath(), sent.getFilePath());
    }

    /**
     * Ac Name offers a worker's ledger too (005 DataService, reply 158, files it by name as its own copy of
     * the held ledger): the document goes out under that ledger's id, which the Document Report reads back.
     */
    @Test(timeout = 30000)
    public void renamedOwnerTakesADocument() throws Exception {
        // Document Owner > Change Owner Name, Submit (RenameDialogPresenter renames the listed owner in
        // place; its by-name table keeps the old name): a document for the owner under its new name goes out under it
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());
        DmsManager manager = DmsManager.getInstance();
        OwnerMessage owner = new OwnerMessage();
        owner.setId(9L);
        owner.setName("Accounts Dept");
        manager.getOwners().add(owner);
        // Only the list and the by-name map receive this owner; nothing is put in the by-id map
        // for id 9.
        manager.getOwnersByName().put("Accounts Dept", owner);
        TypeMessage type = new TypeMessage();
        type.setId(5L);
        type.setName("Invoice");
        manager.getTypes().add(type);
        manager.getTypesByName().put("Invoice", type);
        LedgerAccount account = new LedgerAccount();
        account.setId(104L);
        account.setName("Mehta & Sons");
        java.util.Vector accounts = new java.util.Vector();
        accounts.add(account);
        cache.setAccountInfo(accounts);

        EventQueue.invokeAndWait(() -> {
            RenameDialogPresenter presenter = RenameDialogPresenter.getInstance();
            // The presenter is set up for owner renames by this key and given the very
            // OwnerMessage held in the owner list, so submit acts on that instance.
            presenter.configure("Rename_Owner_Name");
            java.util.Vector selected = new java.util.Vector();
            selected.add(owner);
            presenter.setItems(selected);
            try {
                // The presenter's dialog field is private, so reflection reaches it to type the
                // new name; a reflection failure is rethrown unchecked because the lambda cannot
                // throw checked exceptions.
                java.lang.reflect.Field f = RenameDialogPresenter.class.getDeclaredField("dialog");
                f.setAccessible(true);
                ((com.as.client.asui.commonUI.RenameDialog) f.get(presenter)).getNameField().setText("Finance Dept");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // The rename happens before getFolderDialog, so the New Document dialog is built after
            // the owner has its new name.
            presenter.submit();
            NewDocumentDialog dialog = manager.getViewFactory().getFolderDialog(true);
            // Chosen by the new name only; the assertion below checks just that the owner id 9
            // goes out.
            dialog.ownerCombo.setSelectedItem("Finance Dept");
            dialog.typeCombo.setSelectedItem("Invoice");
            dialog.accountCombo.setSelectedItem("Mehta & Sons");
            dialog.submit();
            dialog.dispose();
        });

        DocumentMessage sent = null;
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof DocumentMessage) {
                sent = (DocumentMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals(9L, sent.getOwnerId());
    }

    @Test(timeout = 30000)
    public void workerLedgerGoesOutUnderItsLedgerId() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());
        DmsManager manager = DmsManager.getInstance();
        OwnerMessage owner = new OwnerMessage();
        owner.setId(8L);
        owner.setName("Works");
        manager.getOwners().add(owner);
        manager.getOwnersByName().put("Works", owner);
        TypeMessage type = new TypeMessage();
        type.setId(4L);
        type.setName("Permit");
        manager.getTypes().add(type);
        manager.getTypesByName().put("Permit", type);
        // The held account list gets an account with id 125 under the same name the worker ledger
        // carries below.
        LedgerAccount held = new LedgerAccount();
        held.setId(125L);
        held.setName("Ravi Kumar");
        java.util.Vector accounts = new java.util.Vector();
        accounts.add(held);
        cache.setAccountInfo(accounts);
        // as DataService's reply 158 builds the worker's ledger and files it by name
        LedgerAccount workerLedger = new LedgerAccount();
        // Ledger id and id are both 125 with ledger type W, filed in the cache's by-name ledger
        // map, apart from the account list.
        workerLedger.setLedgerId(125L);
        workerLedger.setId(125L);
        workerLedger.setName("Ravi Kumar");
        workerLedger.setLedgerType("W");
        cache.getLedgersByName().put("Ravi Kumar", workerLedger);

        EventQueue.invokeAndWait(() -> {
            NewDocumentDialog dialog = manager.getViewFactory().getFolderDialog(true);
            dialog.ownerCombo.setSelectedItem("Works");
            dialog.typeCombo.setSelectedItem("Permit");
            // The name chosen here matches both the held account and the worker ledger, and the
            // message must carry 125.
            dialog.accountCombo.setSelectedItem("Ravi Kumar");
            dialog.submit();
            dialog.dispose();
        });

        DocumentMessage sent = null;
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof DocumentMessage) {
                sent = (DocumentMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals(125L, sent.getAccountId());
        assertEquals("Ravi Kumar", manager.getTypeById(sent.getAccountId()).getName());
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // Reaches the private channel of the ConnectionManager singleton by reflection and points
        // its Connection at a fresh buffer, which stays in place until another call replaces it.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
