/*
 * The file-type checks take the extension after the last dot and ignore case: scan.PNG and a.b.png
 * count as images, notes.txt does not, and label.png is no barcode file.
 */
package com.as.interfaces.UiFiles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class AttachmentChooserTest {

	@Test
	public void extensionIsTakenAfterTheLastDotIgnoringCase() {
		assertTrue(AttachmentChooser.isImageFile(new File("scan.PNG")));
		assertTrue(AttachmentChooser.isImageFile(new File("photo.eadc")));
		assertTrue(AttachmentChooser.isImageFile(new File("a.b.png")));
		assertFalse(AttachmentChooser.isImageFile(new File("notes.txt")));
		assertTrue(AttachmentChooser.isBarcodeFile(new File("label.barcodeprint")));
		assertFalse(AttachmentChooser.isBarcodeFile(new File("label.png")));
	}
}
