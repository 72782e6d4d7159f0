package com.as.interfaces.UiFiles;

import java.io.File;

/** Picks an image file (= AttachmentChooser.chooseImageFile) and gives its path; null when none is picked. */
public final class ImageChooser {

    private static final ImageChooser instance = new ImageChooser();

    public static ImageChooser getInstance() {
        return instance;
    }

    public String chooseImage() {
        File file = AttachmentChooser.getInstance().chooseImageFile();
        return file == null ? null : file.getAbsolutePath();
    }
}
