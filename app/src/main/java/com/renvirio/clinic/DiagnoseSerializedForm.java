package com.renvirio.clinic;

import java.io.Serializable;

/** What DiagnoseTopComponent writes when the window system saves it: read back as the one diagnose window. */
final class DiagnoseSerializedForm implements Serializable {

    private static final long serialVersionUID = 1L;

    public Object readResolve() {
        return DiagnoseTopComponent.getDefault();
    }
}
