package com.as.client.asui.common;

import java.util.Vector;

/**
 * The current user's sessions (the login reply's sessions when the user is logged in more than once):
 * WindowRegistry.getSessionInfoDialog holds the open one; the finance context hands it the sessions
 * and shows it.
 */
public final class SessionInfoDialog extends ReplyRowsDialog {

    private static final long serialVersionUID = 1L;

    public SessionInfoDialog() {
        super("Session Information");
    }

    /** Shows the sessions as the dialog's rows. */
    public void setSessions(Vector sessions) {
        setRows(sessions);
    }
}
