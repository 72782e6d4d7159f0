package com.as.interfaces.UiFiles;

/** A button of a ResultPanel was pressed: its label. */
public interface ButtonActionEvent {

    String getLabel();
}
