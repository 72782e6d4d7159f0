/*
 * Opens one fixed video playlist page in the default browser when the action runs, under the menu
 * label "Configurations".
 */
package com.as.client.asui.actions;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class PlaylistConfigurationsAction extends CallableSystemAction {

    @Override
    public void performAction() {
        String videoLink = "https://youtube.com/playlist?list=EXAMPLE_PLAYLIST_CONFIGURATIONS";
        try {
            // A malformed address would throw URISyntaxException here; it is caught below, so
            // nothing visible happens.
            URI url = new URI(videoLink);
            Desktop.getDesktop().browse(url);
        } catch (IOException | URISyntaxException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "Configurations";
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        // With false, the action framework calls performAction on the invoking thread instead of
        // starting a separate one.
        return false;
    }

}
