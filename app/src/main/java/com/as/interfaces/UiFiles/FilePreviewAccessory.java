/*
 * Shows a thumbnail of the file picked in a JFileChooser. The constructor subscribes to the
 * chooser's selection changes, and each change replaces the label's icon with the image scaled to
 * 90 by 90.
 */
package com.as.interfaces.UiFiles;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

/**
 * Thumbnail of the image file selected in a file chooser.
 */
public final class FilePreviewAccessory extends JLabel implements PropertyChangeListener {
	public FilePreviewAccessory(JFileChooser chooser) {
		setPreferredSize(new Dimension(100, 100));
		chooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, this);
	}

	@Override
	public final void propertyChange(PropertyChangeEvent evt) {
		File file = (File) evt.getNewValue();
		// A directory, a cleared selection or a non-image file sets the icon to null, so the
		// previous thumbnail never stays on screen.
		if (file != null && file.isFile() && AttachmentChooser.isImageFile(file)) {
			setIcon(IconFactory.scaleIcon(new ImageIcon(file.getPath()), 90, 90));
		} else {
			setIcon(null);
		}
	}
}
