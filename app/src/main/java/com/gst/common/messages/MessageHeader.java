package com.gst.common.messages;

import java.io.Serializable;

/**
 * Header carried as the payload of a PBookMessage; it holds no values of its own.
 */
public class MessageHeader implements Serializable {

	private static final long serialVersionUID = 1L;
}
