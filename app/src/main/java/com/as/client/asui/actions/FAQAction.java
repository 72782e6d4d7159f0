/*
 * Opens an online support forum in the system's default browser when the action runs, under the
 * menu label from getName and with a FAQ icon set once during initialization.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;

public final class FAQAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.finance.action.FAQAction";
    }

    @Override
    public String getName() {
        return "Support Forum";
    }

    @Override
    protected void initialize() {
        super.initialize();
        this.setIcon(IconFactory.getFaqIcon());
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        // Returning false makes performAction run synchronously on the calling thread instead of
        // in a separate one.
        return false;
    }

    @Override
    public void performAction() {
        try {
            URI uri = new URI("https://groups.google.com/forum/#!forum/exampleforum");
            // Desktop.browse throws IOException when no browser can be launched; that and a
            // malformed address are only passed to the platform exception handler, with no dialog
            // shown.
            Desktop.getDesktop().browse(uri);
        } catch (URISyntaxException | IOException ex) {
            Exceptions.printStackTrace(ex);
        }

    }

}
