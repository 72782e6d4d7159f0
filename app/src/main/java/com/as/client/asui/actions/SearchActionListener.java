/*
 * Action listener registered on the FAQ search field; it keeps the panel it was created for.
 */
package com.as.client.asui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchActionListener implements ActionListener {
    
     private FaqPanel panel;

    SearchActionListener(FaqPanel aThis) {

        this.panel = aThis;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
}

}
