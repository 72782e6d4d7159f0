package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On each focus gain, passes the event and parent dialog to ProjectSchemesDialog.grantFieldFocusGained.
 */
final class ParentFocusRelay1 extends FocusAdapter {

    private ProjectSchemesDialog parent;

    ParentFocusRelay1(ProjectSchemesDialog projectSchemes) {
        this.parent = projectSchemes;
    }

    public final void focusGained(FocusEvent focusevent) {
    parent.grantFieldFocusGained(focusevent);
    }
}
