package com.as.interfaces.UiFiles;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that lists directories plus the files the chooser accepts as images.
 */
public final class ImageFileFilter extends FileFilter {
	private AttachmentChooser chooser;

	ImageFileFilter(AttachmentChooser chooser) {
		this.chooser = chooser;
	}

	/** For plain file choosers (the company form's logo pickers). */
	public ImageFileFilter() {
		this(null);
	}

	@Override
	public final boolean accept(File pathname) {
		return pathname.isDirectory() || AttachmentChooser.isImageFile(pathname);
	}

	@Override
	public final String getDescription() {
		return "Images";
	}
}
