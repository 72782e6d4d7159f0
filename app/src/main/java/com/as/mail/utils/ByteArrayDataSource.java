/*
 * Wraps an in-memory byte array with a file name and MIME type as a read-only Activation data
 * source, which Mailer passes to a DataHandler to form an email attachment.
 */
package com.as.mail.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

final class ByteArrayDataSource implements DataSource {
	private byte[] data;

	private String name;

	private String contentType;

	public ByteArrayDataSource(byte[] data, String name, String contentType) {
		super();
		this.data = data;
		this.name = name;
		this.contentType = contentType;
	}

	/* (non-Javadoc)
	 * @see javax.activation.DataSource#getContentType()
	 */
	public final String getContentType() {
		return contentType;
	}

	/* (non-Javadoc)
	 * @see javax.activation.DataSource#getInputStream()
	 */
	public final InputStream getInputStream() {
		// Each call returns a new stream starting at the first byte, so the content can be read
		// more than once.
		return new ByteArrayInputStream(data);
	}

	/* (non-Javadoc)
	 * @see javax.activation.DataSource#getName()
	 */
	public final String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see javax.activation.DataSource#getOutputStream()
	 */
	public final OutputStream getOutputStream() {
		return null;
	}
}
