/*
 * Filters a file chooser's listing: directories always pass so the user can navigate, and other
 * files pass only when the AttachmentChooser accepts them as barcode files.
 */
package com.as.interfaces.UiFiles;

import java.io.File;

import javax.swing.filechooser.FileFilter;

	public final class BarcodeFileFilter extends FileFilter {
		private AttachmentChooser dialog;

	public BarcodeFileFilter(AttachmentChooser chooser) {
			super();
			dialog = chooser;
		}

		@Override
		public final boolean accept(File pathname) {
			if (pathname.isDirectory()) {
				return true;
			}
			return dialog.isBarcodeFile(pathname);
		}

		@Override
		public final String getDescription() {
			return "Barcode Configuration";
		}
	}
