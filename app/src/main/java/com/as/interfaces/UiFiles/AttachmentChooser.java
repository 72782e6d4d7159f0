package com.as.interfaces.UiFiles;

import java.io.File;

import javax.swing.JFileChooser;

import com.as.common.utils.AppContext;

/**
 * Holds the file choosers used to pick attachments.
 */
public final class AttachmentChooser {

	/** The instance. */
	private static AttachmentChooser instance = null;

	/**
	 * Each chooser is made lazily once and reused, so it keeps the last folder and filter.
	 */
	private JFileChooser imageChooser = null;
	private JFileChooser barcodeChooser = null;
	private JFileChooser fileChooser = null;

	/**
	 * Gets the instance.
	 *
	 * @return the instance
	 */
	public static AttachmentChooser getInstance() {
		if (instance == null) {
			instance = new AttachmentChooser();
		}
		return instance;
	}

	/**
	 * Gets the file name.
	 *
	 * @return the file name
	 */
	public final String getFileName() {
		// Returns only the name, without the folder; null when nothing valid is chosen.
		String strName = null;
		File selectedFile = chooseImageFile();
		if (selectedFile == null) {
			return null;
		} else {
			strName = selectedFile.getName();
			return strName;
		}
	}

	/**
	 * Choose the image file using the JFileChooser.
	 * 
	 * @return file
	 */
	public final File chooseImageFile() {
		File file = null;

		if (imageChooser == null) {

			imageChooser = new JFileChooser();
			imageChooser.addChoosableFileFilter(new ImageFileFilter(this));
			imageChooser.setAcceptAllFileFilterUsed(false);
			// The start folder is set only on first creation and only when a session and base path
			// exist.
			imageChooser.setAccessory(new FilePreviewAccessory(imageChooser));
			if (AppContext.getSession() != null && AppContext.getSession().getBasePath() != null)
				imageChooser.setCurrentDirectory(new File(
						AppContext.getSession().getBasePath()));

		}
		int choice = imageChooser.showDialog(null, "Attach");
		if (choice == JFileChooser.APPROVE_OPTION) {
			File selFile = imageChooser.getSelectedFile();
			// A picked folder or a name without an image extension gives null.
			if (selFile.isFile() && isImageFile(selFile)) {
				file = selFile;
			}
		}
		return file;
	}

	/**
	 * Choose an audio file (018's feedback report); null when nothing or no audio file is picked.
	 */
	public final File chooseAudioFile() {
		if (audioChooser == null) {
			audioChooser = new JFileChooser();
			audioChooser.addChoosableFileFilter(new javax.swing.filechooser.FileNameExtensionFilter(
					"Audio", "wav", "mp3", "ogg", "amr", "m4a", "aac"));
			audioChooser.setAcceptAllFileFilterUsed(false);
		}
		int choice = audioChooser.showDialog(null, "Attach");
		if (choice == JFileChooser.APPROVE_OPTION && audioChooser.getSelectedFile().isFile()
				&& audioChooser.getFileFilter().accept(audioChooser.getSelectedFile())) {
			return audioChooser.getSelectedFile();
		}
		return null;
	}

	private JFileChooser audioChooser = null;

	public final File chooseFile() {
		File file = null;

		if (fileChooser == null) {
			// Kept apart from barcodeChooser so the barcode filter is never shared.
			fileChooser = new JFileChooser();

			fileChooser.setAcceptAllFileFilterUsed(false);

		}

		int choice = fileChooser.showDialog(null, "Attach");
		if (choice == JFileChooser.APPROVE_OPTION) {
			File selFile = fileChooser.getSelectedFile();
			// No type check here; any approved selection is returned.
			file = selFile;
		}
		return file;
	}
	
	public final File chooseBarcodeFile() {
		File file = null;

		if (barcodeChooser == null) {
			barcodeChooser = new JFileChooser();
			barcodeChooser.addChoosableFileFilter(new BarcodeFileFilter(this));
			barcodeChooser.setAcceptAllFileFilterUsed(false);
		
		}

		int choice = barcodeChooser.showDialog(null, "Attach");
		if (choice == JFileChooser.APPROVE_OPTION) {
			File selFile = barcodeChooser.getSelectedFile();
			if (selFile.isFile() && isBarcodeFile(selFile)) {
				file = selFile;
			}
		}
		return file;
	}
	
	
	  static boolean isImageFile(File f) {
	        boolean ret = false;
	        // The extension starts after the last dot, so "a.b.png" gives "png"; a
	        // name with no dot is tested whole.
	        String extension = f.getName().substring(
	        		f.getName().lastIndexOf(".") + 1, f.getName().length());

	        if (extension != null) {
	            if (extension.equalsIgnoreCase("jpeg")
	                || extension.equalsIgnoreCase("bmp")
	                || extension.equalsIgnoreCase("jpg")
	                || extension.equalsIgnoreCase("gif")
	                
	                || extension.equalsIgnoreCase("tiff")
	                || extension.equalsIgnoreCase("tif")
	                || extension.equalsIgnoreCase("eadc")
	                || extension.equalsIgnoreCase("png")) {
	                ret = true;
	            }
	        }
	        return ret;
	    }
	  
	  static boolean isBarcodeFile(File f) {
	        boolean ret = false;
	        String extension = f.getName().substring(
	        		f.getName().indexOf(".") + 1, f.getName().length());

	        if (extension != null) {
	            // Matches only names whose text after the first dot is exactly BarcodePrint, in
	            // any letter case.
	            if (extension.equalsIgnoreCase("BarcodePrint")) {
	                ret = true;
	            }
	        }
	        return ret;
	    }
	  
	  

	/** The path of the picture the user chooses (= chooseImageFile); null when none is chosen (005 lot information). */
	public final String choosePicture() {
		File file = chooseImageFile();
		return file == null ? null : file.getAbsolutePath();
	}
}
