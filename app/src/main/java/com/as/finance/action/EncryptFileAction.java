package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.services.utilities.FileEncryption;
import java.io.File;
import javax.swing.JFileChooser;

import org.openide.util.HelpCtx;

/**
 * Utility menu action ("Utility > Encrypt File", as the master settings name it for the signature file). StartupDialog enables it after login.
 */
public final class EncryptFileAction extends ADCallableSystemAction {

    /**
     * Asks for a file and writes its encrypted copy beside it (name + ".enc") with the company's
     * key, the one the finance context decrypts the signature file with ("ADC" + company id + "ADC").
     */
    @Override
    public final void performAction() {
        ClientDataCache cache = ClientDataCache.getInstance();
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Encrypt File");
        if (chooser.showOpenDialog(cache.getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File source = chooser.getSelectedFile();
        File target = new File(source.getPath() + ".enc");
        try {
            FileEncryption.encrypt(source, target, "ADC" + cache.getCompanyProfile().getCompanyId() + "ADC");
            MessageDialogs.showInfo(cache.getFrame(), "Encrypted file saved as \n" + target.getPath());
        } catch (Exception ex) {
            MessageDialogs.showError(cache.getFrame(), "Error in File Encryption. " + source.getPath());
        }
    }

    @Override
    public final String getName() {
        return "Encrypt File";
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
        return "com.as.finance.action.EncryptFileAction";
    }
}
