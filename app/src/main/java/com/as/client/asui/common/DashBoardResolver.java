package com.as.client.asui.common;

import java.io.Serializable;

/**
 * What DashBoardWindowTopComponent writes into the window system's stream in its place (writeReplace); read back it
 * resolves to the one DashBoardWindowTopComponent.
 */
final class DashBoardResolver implements Serializable {

    private static final long serialVersionUID = 1L;

    public Object readResolve() {
        return DashBoardWindowTopComponent.getDefault();
    }
}
