/*
 * Runs a loopback SFTP server from Apache MINA SSHD on a free port, with password login and a
 * virtual file system rooted at a temp directory. It then replays four replies through
 * ClientDataCache.dispatchMessage: the DMS list reply with the SFTP settings, then an owner reply,
 * a type reply and a document reply. These make the client connect, create the owner and type
 * folders and upload the document's file. The server's key goes into a temporary known_hosts under
 * a redirected user.home. A daemon thread closes the information dialogs the replies open, so each
 * invokeAndWait can return.
 */
package com.as.dms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.DmsInfoMessage;
import com.as.common.messages.DmsListMessage;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.TypeMessage;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JDialog;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.Test;

/**
 * A new document over SFTP, against a loopback SFTP server started here: the module's settings
 * connect, the owner and type replies make their folders, and the saved document's reply uploads
 * its file into the owner's Active folder (runs under a display; the info boxes are closed as they
 * come).
 */
public class DocumentUploadTest {

    @Test(timeout = 60000)
    public void savedDocumentIsUploadedToItsActiveFolder() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        Path root = Files.createTempDirectory("sftproot");
        // The settings reply gives /dms as root path, which the virtual file system maps to this
        // directory, so it must exist before any folder is made under it.
        Files.createDirectories(root.resolve("dms"));
        SshServer sftp = SshServer.setUpDefaultServer();
        sftp.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port; getPort after start returns the real one, used
        // both in known_hosts and in the settings reply.
        sftp.setPort(0);
        SimpleGeneratorHostKeyProvider hostKey = new SimpleGeneratorHostKeyProvider(Files.createTempDirectory("hostkey").resolve("key.ser"));
        // A 256-bit EC host key is generated and kept in key.ser, so loadKeys below returns the
        // key the server presents.
        hostKey.setAlgorithm(KeyUtils.EC_ALGORITHM);
        hostKey.setKeySize(256);
        sftp.setKeyPairProvider(hostKey);
        // Only the user name and password sent in the DmsInfoMessage below are accepted.
        sftp.setPasswordAuthenticator((user, password, session) -> "dms".equals(user) && "s3cret".equals(password));
        sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        // Every SFTP path resolves inside the temp root, so the assertions can read the upload
        // straight from local disk.
        sftp.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sftp.start();
        try {
            // the server is a known host of the user running the client
            Path home = Files.createTempDirectory("home");
            Files.createDirectories(home.resolve(".ssh"));
            KeyPair key = hostKey.loadKeys(null).iterator().next();
            Files.write(home.resolve(".ssh/known_hosts"), ("[127.0.0.1]:" + sftp.getPort() + " " + PublicKeyEntry.toString(key.getPublic()) + "\n").getBytes());
            // Set before any reply is dispatched, so the .ssh/known_hosts written above lies under
            // the home seen during the connection.
            System.setProperty("user.home", home.toString());

            ClientDataCache cache = ClientDataCache.getInstance();
            Field channel = ConnectionManager.class.getDeclaredField("channel");
            channel.setAccessible(true);
            ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(new ByteArrayOutputStream());
            cache.configure(new BranchInfo());
            Field mode = ClientDataCache.class.getDeclaredField("mode");
            mode.setAccessible(true);
            mode.set(cache, "M");
            // a user of access level M without extra rights, as after the login reply
            Field buffer = ClientDataCache.class.getDeclaredField("batchBuffer");
            buffer.setAccessible(true);
            ((com.as.common.BatchBuffer) buffer.get(cache)).setRights(new java.util.Hashtable());
            Field dirty = ClientDataCache.class.getDeclaredField("dirty");
            dirty.setAccessible(true);
            // Set by reflection as well, since no login reply is dispatched in this test.
            dirty.setBoolean(cache, true);
            // The finance module's installer runs first, then the DMS one, before any reply is
            // dispatched.
            new com.as.finance.Installer().restored();
            new Installer().restored();
            // a fresh client: the module's lists are empty until its list reply
            DmsManager.getInstance().getOwners().clear();
            DmsManager.getInstance().getTypes().clear();
            LedgerAccount account = new LedgerAccount();
            account.setName("Trade Licences");
            // The document reply names this category, and the same name becomes the last folder of
            // the upload path checked below.
            cache.getCategoriesByName().put("Trade Licences", account);

            DmsInfoMessage info = new DmsInfoMessage();
            info.setHost("127.0.0.1");
            info.setPort(sftp.getPort());
            info.setUsername("dms");
            info.setPassword("s3cret");
            info.setRootPath("/dms");
            DmsListMessage lists = new DmsListMessage();
            lists.setModuleName("DMS");
            lists.setDmsInfo(info);
            OwnerMessage owner = new OwnerMessage();
            owner.setModuleName("DMS");
            owner.setId(7L);
            owner.setName("Head Office");
            owner.setFolderName("ho");
            owner.setResponse_id(951);
            TypeMessage type = new TypeMessage();
            type.setModuleName("DMS");
            type.setId(3L);
            type.setName("Licence");
            type.setFolderName("licence");
            type.setResponse_id(954);
            // Its four bytes are compared with the uploaded copy, and its temp file name is the
            // name looked for on the server.
            Path scan = Files.createTempFile("licence", ".png");
            Files.write(scan, new byte[] {1, 2, 3, 4});
            DocumentMessage document = new DocumentMessage();
            document.setModuleName("DMS");
            document.setOwnerId(7L);
            document.setTypeId(3L);
            document.setCategoryName("Trade Licences");
            document.setFilePath(scan.toString());
            document.setResponse_id(958);

            // Started before the first dispatch, since any reply may open a dialog.
            Thread closer = closeInfoBoxes();
            // Order matters: the list reply brings the SFTP settings, the owner and type replies
            // make their folders, and only then is the document uploaded into them.
            for (Object reply : new Object[] {lists, owner, type, document}) {
                // Each reply is cast back to Message and dispatched on the event thread one at a
                // time, so the next starts only after the previous handler returns.
                EventQueue.invokeAndWait(() -> cache.dispatchMessage((com.as.common.Message) reply));
            }
            // Stops the closer; as a daemon thread it would not keep the JVM alive anyway.
            closer.interrupt();

            // The path is root path, Active, owner folder, type folder, category name, then the
            // file name: dms/Active/ho/licence/Trade Licences/ plus the temp name.
            Path uploaded = root.resolve("dms/Active/ho/licence/Trade Licences").resolve(scan.getFileName().toString());
            assertTrue(Files.isRegularFile(uploaded));
            assertArrayEquals(new byte[] {1, 2, 3, 4}, Files.readAllBytes(uploaded));
            // A Deleted tree for the same owner and type folders exists as well.
            assertTrue(Files.isDirectory(root.resolve("dms/Deleted/ho/licence")));
        } finally {
            // In finally, so the server and its port are released even when an assertion fails.
            sftp.stop(true);
        }
    }

    /** Closes the info boxes the replies show ("... Successfully."), as the user would. */
    private static Thread closeInfoBoxes() {
        // Scans every 100 ms for showing JDialogs titled Information or of type DmsTypeDialog and
        // queues their disposal on the event thread, which a modal dialog keeps pumping while
        // invokeAndWait waits.
        Thread closer = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && ("Information".equals(((JDialog) w).getTitle()) || w instanceof DmsTypeDialog)) {
                        EventQueue.invokeLater(w::dispose);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt during sleep ends the thread here; one arriving during a scan
                    // is seen at the next loop check.
                    return;
                }
            }
        });
        closer.setDaemon(true);
        closer.start();
        return closer;
    }
}
