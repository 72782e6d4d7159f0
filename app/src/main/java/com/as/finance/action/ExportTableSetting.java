/*
 * Copies each plain file of the TableSetting folder under the NetBeans user directory into a
 * folder the user picks, and reports the outcome in a message dialog.
 */
package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import javax.swing.JFileChooser;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: copies the user's table settings (the TableSetting folder) to a chosen folder. StartupDialog enables it after login.
 */
public final class ExportTableSetting extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Export Table Setting");
        // Only folders can be picked; cancelling returns before anything is read or written.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(ClientDataCache.getInstance().getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File settings = new File(System.getProperty("netbeans.user"), "TableSetting");
        File from = settings;
        File to = chooser.getSelectedFile();
        // The result of mkdirs is not checked; if the folder cannot be made, the first copy throws
        // IOException and the error dialog shows it.
        to.mkdirs();
        try {
            // listFiles returns null when TableSetting is absent; the caught NullPointerException
            // then reports the settings as not copied. Subfolders are skipped, and same-named
            // files in the target are overwritten.
            for (File file : from.listFiles()) {
                if (file.isFile()) {
                    Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // Shown only after every file is copied; a failure partway leaves earlier copies in
            // place.
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Table settings copied.");
        } catch (IOException | NullPointerException e) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Table settings not copied: " + e.getMessage());
        }
    }

    @Override
    public final String getName() {
        return "Export Table Setting";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final boolean asynchronous() {
        return false;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        // Starts disabled; StartupDialog enables it after login by the user's rights.
        setEnabled(false);
    }

    @Override
    public final String getActionId() {
        return "com.as.finance.action.ExportTableSetting";
    }
}
