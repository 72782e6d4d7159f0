package com.as.interfaces.UiFiles;

/**
 * 004 OrderReport's name for the shared attachment image window: showItemDetails(attachment) =
 * ImageDisplayDialog.showImage (the picture attached to the order, shown on a click on its "*"
 * column).
 */
public final class ItemDetailDialogs {

	private ItemDetailDialogs() {
	}

	public static void showItemDetails(String attachmentPath) {
		ImageDisplayDialog.showImage(attachmentPath);
	}
}
