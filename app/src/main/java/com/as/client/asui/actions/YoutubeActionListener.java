/*
 * Opens a fixed YouTube channel in the desktop browser when the FAQ panel's YouTube button fires.
 */
package com.as.client.asui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class YoutubeActionListener implements ActionListener {
    
     private FaqPanel panel;

    YoutubeActionListener(FaqPanel aThis) {

        this.panel = aThis;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Any URI or browser error is caught and printed inside openUrl, never reaching this
        // listener.
        FaqPanel.openUrl ("https://www.youtube.com/@exampleapp");
    }
    
}
