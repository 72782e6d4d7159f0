package com.as.interfaces;

import java.awt.Font;

import javax.swing.JTextArea;

/** Text area for a message body: wraps at word boundaries, in the given font (null keeps the default). */
public class MessageTextArea extends JTextArea {

    public MessageTextArea(Font font) {
        setLineWrap(true);
        setWrapStyleWord(true);
        if (font != null) {
            setFont(font);
        }
    }
}
