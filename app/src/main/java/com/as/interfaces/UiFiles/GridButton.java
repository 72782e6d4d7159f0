package com.as.interfaces.UiFiles;

/**
 * A button of a ButtonGridPanel as its owner sees it: the caption it was made with (or last given),
 * and its tag (the ButtonEntry type it was made from).
 */
public interface GridButton {

    String getCaption();

    int getTag();

    void setText(String text);
}
