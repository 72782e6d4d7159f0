package com.as.interfaces.UiFiles;

/** A dashboard button: its text as shown (HTML) and the plain key of its item. */
public interface GroupButton {

    String getText();

    String getItemKey();
}
