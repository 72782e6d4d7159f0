/*
 * Holds a status code and a message; the constructor ignores its argument.
 */
package com.teltevik;

final class StatusMessage {

	int statusCode;
	String message;

	StatusMessage(EasyHttpClient easyHttpClient) {
	}

}
