package com.as.interfaces.UiFiles;

/**
 * Shows a row's picture (005 BatchSlipPanel's "*" column, 004 ItemListReport): the picture's
 * attachment path in the shared ImageDisplayDialog; nothing happens for a row without one.
 */
public interface PictureViewer {

    static void show(Object picture) {
        if (picture != null && !picture.toString().trim().isEmpty()) {
            ImageDisplayDialog.showImage(picture.toString());
        }
    }
}
