/*
 * Forwards every action event to the owning NewTransactionDialog's customerFieldActionPerformed,
 * holding only a reference to that dialog.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionListener implements ActionListener {

    private NewTransactionDialog newJFrameObj ;

    FormActionListener(NewTransactionDialog referObj) {
        this.newJFrameObj = referObj ;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        newJFrameObj.customerFieldActionPerformed(evt);
    }
}
