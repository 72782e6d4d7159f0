package com.app.production;

import java.io.Serializable;

/** The production dashboard in a stream: read back as the window's default instance. */
final class DashboardResolvableHelper implements Serializable {

    private static final long serialVersionUID = 1L;

    public Object readResolve() {
        return Prd_DashBoardWindowTopComponent.getDefault();
    }
}
