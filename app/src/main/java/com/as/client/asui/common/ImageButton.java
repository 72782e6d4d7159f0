package com.as.client.asui.common;

import com.as.interfaces.UiFiles.FilePreviewAccessory;
import com.as.interfaces.UiFiles.ImageFileFilter;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFileChooser;

/**
 * A button that picks an image file when pressed and keeps its path (CompanyDetailsDialog's logo
 * and mail logo buttons): the file is chosen before the button's own action listeners run, so
 * they read the new path with getImagePath.
 */
public class ImageButton extends JButton {

    private static final long serialVersionUID = 1L;

    private String imagePath;
    private boolean marked;
    /** The path picked by the last press, null when it was cancelled. */
    private String chosenPath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /** Shows that a path is set (the button stays pressed-looking). */
    public void setMarked(boolean marked) {
        this.marked = marked;
        setSelected(marked);
    }

    public boolean isMarked() {
        return marked;
    }

    /** = setMarked (MasterWindow). */
    public void setImageSelected(boolean selected) {
        setMarked(selected);
    }

    /**
     * The path picked by the press being handled (the chooser has already been shown when the
     * button's action listeners run), null when the user cancelled (MasterWindow).
     */
    public String chooseImage() {
        return chosenPath;
    }

    /** = chooseImage (MasterSettingsPanel2's signature file). */
    public String getFilePath() {
        return chooseImage();
    }

    /** = setMarked: a file is attached (MasterSettingsPanel2). */
    public void setFileAttached(boolean attached) {
        setMarked(attached);
    }

    @Override
    protected void fireActionPerformed(ActionEvent event) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new ImageFileFilter());
        chooser.setAccessory(new FilePreviewAccessory(chooser));
        if (chooser.showOpenDialog(getTopLevelAncestor()) == JFileChooser.APPROVE_OPTION) {
            imagePath = chooser.getSelectedFile().getAbsolutePath();
            chosenPath = imagePath;
            imageLoaded = true;
        } else {
            chosenPath = null;
        }
        super.fireActionPerformed(event);
    }

    /** An image was picked in the form since the last setImageLoaded(false). */
    private boolean imageLoaded;

    /** The button's icon from a resource path (nothing when the resource is missing). */
    public void setIconPath(String path) {
        java.net.URL url = ImageButton.class.getResource(path);
        if (url != null) {
            setIcon(new javax.swing.ImageIcon(url));
        }
    }

    /** The icon shown while an image is picked. */
    public void setEnabledIconPath(String path) {
        java.net.URL url = ImageButton.class.getResource(path);
        if (url != null) {
            setSelectedIcon(new javax.swing.ImageIcon(url));
        }
    }

    /** The picked image, null when none was picked since the last reset. */
    public java.awt.Image getImage() {
        return imageLoaded && imagePath != null ? new javax.swing.ImageIcon(imagePath).getImage() : null;
    }

    public void setImageLoaded(boolean loaded) {
        this.imageLoaded = loaded;
        setMarked(loaded);
    }
}
