/*
 * An ActionListener holding a ProjectDialog reference, while its empty actionPerformed leaves
 * every received action event without effect.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParentNoopActionListener implements ActionListener {

    private ProjectDialog parent;

    ParentNoopActionListener(ProjectDialog projectDialog) {
        this.parent = projectDialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
    }
}
