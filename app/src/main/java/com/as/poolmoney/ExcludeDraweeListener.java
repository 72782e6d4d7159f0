/*
 * Receives the exclude-drawee checkbox's clicks and changes nothing; the dialog reads the box's
 * state in submit and sets it in loadGroup.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExcludeDraweeListener implements ActionListener {

    private EnterPoolMoneyGroupDialog dialog;

    ExcludeDraweeListener(EnterPoolMoneyGroupDialog enterPoolMoneyGroupDialog) {
        this.dialog = enterPoolMoneyGroupDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
    }
}
