package com.as.interfaces.UiFiles;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;

/**
 * Label showing the image of an ImageDisplayDialog; it rescales the image when it is resized.
 */
final class ImageLabel extends JLabel {
	ImageLabel(final ImageDisplayDialog dialog) {
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				if (dialog.originalIcon != null) {
					dialog.refreshImage();
				}
			}
		});
	}
}
