package com.as.common.utils;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Images printed on reports (a lot's logo on the cost sheet).
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /** The image in the named file (or at the URL); null when none is named ("N.A.") or it can't be read. */
    public static Image load(String location) {
        if (location == null || location.trim().isEmpty() || location.equals("N.A.")) {
            return null;
        }
        try {
            File file = new File(location);
            return file.exists() ? ImageIO.read(file) : ImageIO.read(new URL(location));
        } catch (IOException e) {
            return null;
        }
    }
}
