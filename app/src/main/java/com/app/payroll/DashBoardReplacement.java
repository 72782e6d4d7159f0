package com.app.payroll;

import java.io.Serializable;

/** Written in place of the payroll dashboard when the window system stores it; read back as the one dashboard. */
final class DashBoardReplacement implements Serializable {

    private static final long serialVersionUID = 1L;

    public Object readResolve() {
        return DashBoardWindowTopComponent.getInstance();
    }
}
