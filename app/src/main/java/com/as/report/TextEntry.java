/*
 * Holds one annexure entry built by AnnexureBuilder: a group header's text and the 1-based page
 * where it first appears.
 */
package com.as.report;

final class TextEntry {

    private int index;
    private String text;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
