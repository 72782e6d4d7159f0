package com.as.interfaces.UiFiles;

import com.as.interfaces.cellRenderer.IconResources;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Images that prints put on the page (the e-way bill's national emblem and "One Nation" marks),
 * read from the icon resources whose paths IconFactory names.
 */
public final class UiImages {

    private UiImages() {
    }

    public static Image getEmblemImage() {
        return load(IconFactory.getNationalEmblemPath());
    }

    public static Image getOneNationImage() {
        return load(IconFactory.get1NationPath());
    }

    private static Image load(String path) {
        java.net.URL url = IconResources.class.getResource(path.startsWith("/") ? path : "/" + path);
        return url == null ? null : new ImageIcon(url).getImage();
    }
}
