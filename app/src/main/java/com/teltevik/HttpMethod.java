package com.teltevik;

/**
 * HTTP verb of a request; its name is the request method sent on the connection.
 */
public enum HttpMethod {
	GET, POST, PUT
}
