/*
 * Holds one SSH session and its SFTP channel and runs remote file and folder operations over them:
 * creating owner folder trees, making sure a folder exists, uploading, downloading and renaming
 * files, and changing the remote account password through an exec channel. Every SFTP method goes
 * through the sftpChannel field, so connect must succeed before any of them is used. The session,
 * channel and sftpChannel fields are shared by all calls on the single lazily created instance.
 * Most failures are printed and reported as false or null instead of being thrown.
 */
package com.as.dms;

import com.as.client.asui.common.ComponentFactory;
import com.as.common.messages.DmsMessage;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.TypeMessage;
import com.as.common.utils.AppHelper;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import org.openide.util.Exceptions;

public final class DmsService {

    private static DmsService instance;
    private Session session = null;
    private Channel channel = null;
    /**
     * The same object as channel, cast so that SFTP calls can be made; it stays null until the
     * first successful connect.
     */
    private ChannelSftp sftpChannel = null;

    public static DmsService getInstance() {
        if (instance == null) {
            instance = new DmsService();
        }
        return instance;
    }

    /**
     * Returns the remote stream for the caller to read; an SftpException is printed and gives
     * null.
     */
    protected final InputStream downloadFile(String remoteFileName) {
        try {
            return sftpChannel.get(remoteFileName);
        } catch (SftpException ex) {
            Exceptions.printStackTrace(ex);
        }
        return null;
    }

    /**
     * Makes one folder per configured sub-folder name at baseDir/sub/owner, for example base
     * "/docs", sub "Active", owner "o1" gives "/docs/Active/o1". SFTP mkdir creates one level at a
     * time, so each parent must already exist. The first failure ends the loop and returns false,
     * and folders made before it remain.
     */
    protected final boolean createFolders(DmsMessage requestMessage, OwnerMessage ownerMessage) {
        try {
            ComponentFactory.initialize();
            ArrayList folders = ComponentFactory.getSubFolderNames();
            for (Iterator it = folders.iterator(); it.hasNext();) {
                String folderName = (String) it.next();
                String folderPath = requestMessage.getBaseDir() + "/" + folderName + "/" + ownerMessage.getOwnerName();
                sftpChannel.mkdir(folderPath);
            }
            System.out.println("File transfered successfully to host.");
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    protected final boolean connect(DmsMessage requestMessage) {
        try {
            // Start SSH connection
            JSch jsch = new JSch();
            // Known host keys are loaded from the user's ~/.ssh/known_hosts only when that file
            // exists; if it is absent, no known-hosts list is set.
            File knownHosts = new File(System.getProperty("user.home"), ".ssh" + File.separator + "known_hosts");
            if (knownHosts.isFile()) {
                jsch.setKnownHosts(knownHosts.getAbsolutePath());
            }
            // Any earlier session is disconnected before the new one replaces it in the field.
            if (session != null) {
                session.disconnect();
            }
            // Uses password authentication with the user, host, port and password from the request
            // message.
            session = jsch.getSession(requestMessage.getUsername(), requestMessage.getHost(), requestMessage.getPort());
            session.setPassword(requestMessage.getPassword());
            session.connect();
            System.out.println("Host connected.");
            channel = session.openChannel("sftp");
            channel.connect();
            System.out.println("sftp channel opened and connected.");
            // The field is switched only after both the session and the channel have connected;
            // any exception along the way is printed and returns false.
            sftpChannel = (ChannelSftp) channel;
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Exception found while tranfer the response.");
            return false;
        }
    }

    /**
     * A duplicate request only reconnects with the message's credentials. Otherwise the method
     * runs passwd for the request's user in a PTY exec channel, types the new password twice,
     * waits one second after each entry, and then sends exit. If that succeeds, the whole session
     * is rebuilt with the request's credentials.
     */
    protected final boolean changePassword(DmsMessage requestMessage) {
        if (requestMessage.isDuplicateRequest()) {
            return connect(requestMessage);
        }
        boolean success = false;
        Channel channel1 = null;
        try {
            // If no session exists yet, the exception this raises is caught below and the method
            // returns false. A disconnected session is reopened with the manager's stored
            // connection details instead of the request's.
            if (!this.session.isConnected()) {
                this.connect(DmsManager.getInstance().getDmsInfo());
            }
            channel1 = this.session.openChannel("exec");
            // Quote the user name so the remote shell takes it literally
            ((ChannelExec) channel1).setCommand("sudo passwd '" + String.valueOf(requestMessage.getUsername()).replace("'", "'\\''") + "'");
            // Enable PTY to allow terminal-like interaction
            ((ChannelExec) channel1).setPty(true);
            // The command starts when the channel connects; with the PTY, passwd reads its
            // prompts' answers from the output stream written below.
            channel1.connect();
            OutputStream out = channel1.getOutputStream();
            out.write((requestMessage.getPassword() + "\n").getBytes());
            out.flush();
            // Wait for password confirmation prompt
            Thread.sleep(1000);
            out.write((requestMessage.getPassword() + "\n").getBytes());
            out.flush();
            // Wait for passwd to finish
            Thread.sleep(1000);
            // The exit line and close end the input to the remote command.
            out.write(("exit\n").getBytes());
            out.flush();
            out.close();
            success = true;
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        } finally {
            // The exec channel is disconnected on both paths, whether passwd ran or an exception
            // stopped it.
            if (channel1 != null) {
                channel1.disconnect();
            }
        }
        // After a successful change, the session and SFTP channel are closed and reopened with the
        // request's credentials, so the result tells whether logging in with those credentials
        // works.
        if (success) {
            session.disconnect();
            channel.disconnect();
            return connect(requestMessage);
        } else {
            return false;
        }
    }

    // Checks if a folder exists on the SFTP server
    private boolean exists(String baseDir, String folderName) {
        // Matching is case-insensitive; names starting with a dot, including "." and "..", are
        // skipped. A listing error is printed and counts as not found, so ensureFolder then tries
        // mkdir.
        try {
            Vector list = sftpChannel.ls(baseDir);
            for (Iterator it = list.iterator(); it.hasNext();) {
                ChannelSftp.LsEntry entry = (ChannelSftp.LsEntry) it.next();
                if (entry.getFilename().startsWith(".")) {
                    continue;
                }
                if (entry.getFilename().equalsIgnoreCase(folderName)) {
                    return true;
                }
            }
        } catch (SftpException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    // Creates folder tree for an owner
    protected final boolean createFolderTree(String baseDir, String ownerName, Vector subFolder) {
        // For each folder directly under baseDir named Updated, Deleted or Active, in any case,
        // creates baseDir/folder/owner/ownerName for every OwnerMessage in subFolder. For example
        // "/docs", entry "Active", owner "o1", ownerName "n" gives "/docs/Active/o1/n". An empty
        // subFolder creates nothing and still returns true, and the first failed mkdir returns
        // false.
        try {
            Vector list = sftpChannel.ls(baseDir);
            for (Iterator it = list.iterator(); it.hasNext();) {
                ChannelSftp.LsEntry entry = (ChannelSftp.LsEntry) it.next();
                // Any name containing a dot is skipped, which covers "." and ".." as well as file
                // names with extensions.
                if (entry.getFilename().contains(".")) {
                    continue;
                }
                // Only the "Updated", "Deleted" and "Active" folders get the new folder
                if (entry.getFilename().equalsIgnoreCase("Updated") || entry.getFilename().equalsIgnoreCase("Deleted") || entry.getFilename().equalsIgnoreCase("Active")) {
                    for (int i = 0; i < subFolder.size(); i++) {
                        OwnerMessage ownerMessage = (OwnerMessage) subFolder.elementAt(i);
                        sftpChannel.mkdir(baseDir + "/" + entry.getFilename() + "/" + ownerMessage.getOwnerName() + "/" + ownerName);
                    }
                }
            }
            return true;
        } catch (SftpException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    // Ensures a folder exists, creates it if not
    protected final boolean ensureFolder(String baseDir, String folderName) {
        // True when the folder already existed or mkdir succeeded; a failed mkdir is printed and
        // gives false.
        boolean success = false;
        try {
            if (!this.exists(baseDir, folderName)) {
                sftpChannel.mkdir(baseDir + "/" + folderName);
            }
            success = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Makes sure a folder named fileName exists under base/remarks/owner/doctype and returns its
     * full path, or null when it cannot be created. For example base "/b", remarks "Active", owner
     * "o1", type "t", fileName "f" gives "/b/Active/o1/t/f", where fileName is created as a
     * folder.
     */
    protected final String buildDocumentPath(OwnerMessage documentMessage, TypeMessage docTypeM, String fileName, String remarks) {
        String path = null;
        boolean success = false;
        try {
            success = ensureFolder(AppHelper.getBasePath() + "/" + remarks + "/" + documentMessage.getOwnerName() + "/" + docTypeM.getDocTypeName(), fileName);
            if (!success) {
                return path;
            }
            path = AppHelper.getBasePath() + "/" + remarks + "/" + documentMessage.getOwnerName() + "/" + docTypeM.getDocTypeName() + "/" + fileName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return path;
    }

    // Uploads a file to the SFTP server
    protected final boolean uploadFile(String baseDir, String path) {
        try {
            // cd lets put store the file under its bare local name, and the new working directory
            // stays on the shared channel for later relative paths.
            sftpChannel.cd(baseDir);
            File f = new File(path);
            // A missing local file raises FileNotFoundException, and the method returns false.
            FileInputStream in = new FileInputStream(f);
            try {
                sftpChannel.put(in, f.getName());
            } finally {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            System.out.println("File transfered successfully to host.");
            return true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (SftpException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    // Renames a file on the SFTP server
    protected final boolean renameFile(String path, String baseDir, String fileName, String folderName) {
        try {
            // Moves path/fileName into baseDir and appends "_" plus folderName; for example "/a",
            // "f.pdf", "/b", "Deleted" gives "/b/f.pdf_Deleted".
            sftpChannel.rename(path + "/" + fileName, baseDir + "/" + fileName + "_" + folderName);
            return true;
        } catch (SftpException ex) {
            Exceptions.printStackTrace(ex);
        }
        return false;
    }
}
