/*
 * Opens a fixed video channel page in the default browser when invoked. It extends
 * CallableSystemAction directly, unlike the FAQ actions, so it defines no action id of its own.
 */
package com.as.client.asui.actions;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class OpenPlaylistAction extends CallableSystemAction {

    @Override
    public void performAction() {
        String videoLink = "https://www.youtube.com/@examplechannel";
        try {
            URI uri = new URI(videoLink);
            Desktop.getDesktop().browse(uri);
        } catch (IOException | URISyntaxException ex) {
            // A parse failure or a failed browser launch is only printed to standard error, and
            // the user gets no feedback.
            ex.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "Youtube Channel";
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

}
