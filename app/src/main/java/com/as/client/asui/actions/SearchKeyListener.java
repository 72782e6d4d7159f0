/*
 * Runs the FAQ panel's search when Enter is typed in the search field.
 */
package com.as.client.asui.actions;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SearchKeyListener extends KeyAdapter {
    
      private FaqPanel panel;

    SearchKeyListener(FaqPanel aThis) {

        this.panel = aThis;

    }

    @Override
    public final void keyTyped(KeyEvent e) {

        FaqPanel uiElement;
        uiElement = this.panel;
        
        KeyEvent event;
        char key;
        
        event = e;
        key = event.getKeyChar();
        
        // keyTyped reports characters, not key codes; Enter arrives as '\n', which equals VK_ENTER
        // (10), so this comparison matches.
        if (key == KeyEvent.VK_ENTER) {
            uiElement.search();
        }
        
    }
    
}
