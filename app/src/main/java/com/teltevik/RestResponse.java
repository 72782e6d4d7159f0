/*
 * Mutable holder for a status code and a response value of type T, both filled in through setters;
 * toString shows both.
 */
package com.teltevik;

public final class RestResponse<T> {

	private int status;
	private T response;

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final T getResponse() {
		return response;
	}

	public final void setResponse(T response) {
		this.response = response;
	}

	@Override
	public final String toString() {
		return "RestResponse [status=" + this.status + ", response=" + this.response + "]";
	}
}
