/*
 * Builds the result object for a status code and message, or for an exception.
 */
package com.teltevik;

public interface ResponseFactory {
	public Object onResponse(int statusCode, String message);
	public Object onError(Exception e);
}
