/*
 * Key listener that stops characters from being typed into a file name by consuming the key-typed
 * event for backslash, slash, colon, asterisk, question mark, double quote, angle brackets or
 * vertical bar.
 */
package com.daltavo.finance;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FilenameCharFilter implements KeyListener {
    FilenameCharFilter(MasterFormController controller) {
    }

    @Override
    public final void keyPressed(KeyEvent event) {
    }

    @Override
    public final void keyReleased(KeyEvent event) {
    }

    @Override
    public final void keyTyped(KeyEvent event) {
        // The pattern is compiled on every keystroke and matched against the single typed
        // character; consuming the event keeps the text component from inserting it.
        Matcher matcher = Pattern.compile("[\\\\/:*?\"<>|/]")
                .matcher(Character.toString(event.getKeyChar()));
        if (matcher.matches()) {
            event.consume();
        }
    }
}
