package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener of the member search field; it does nothing.
 */
final class MemberSearchListener implements ActionListener {

    private AddMembersDetailDialog dialog;

    MemberSearchListener(AddMembersDetailDialog aThis) {
        this.dialog = aThis;
    }

    /**
     * The search text is only read when Add is pressed, through the field's input text.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
