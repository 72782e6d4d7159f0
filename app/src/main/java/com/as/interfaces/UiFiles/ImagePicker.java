package com.as.interfaces.UiFiles;

/**
 * 004 OrderReport's name for AttachmentChooser's picture choice: chooseImagePath =
 * AttachmentChooser.choosePicture (the chosen image's path, null when none is chosen).
 */
public final class ImagePicker {

	private static ImagePicker instance;

	private ImagePicker() {
	}

	public static ImagePicker getInstance() {
		if (instance == null) {
			instance = new ImagePicker();
		}
		return instance;
	}

	public String chooseImagePath() {
		return AttachmentChooser.getInstance().choosePicture();
	}
}
