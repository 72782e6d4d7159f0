/*
 * Keeps one release-notes window for the client: it is built on the first show, and each later
 * show puts the new notes into that same window and shows it again.
 */
package com.as.services;

import com.as.client.asui.common.ReplyRowsDialog;

import java.util.Vector;

/** Shows the release notes the server sends (GET_RELEASE_NOTES reply), one window. */
public final class ReleaseNotesService {

    private static ReleaseNotesService instance;

    private ReplyRowsDialog window;

    public static synchronized ReleaseNotesService getInstance() {
        if (instance == null) {
            instance = new ReleaseNotesService();
        }
        return instance;
    }

    public void show(Vector notes) {
        // The window is made lazily, on the first reply.
        if (window == null) {
            window = new ReplyRowsDialog("Release Notes");
        }
        window.setRows(notes);
        window.setVisible(true);
    }
}
