/*
 * Response factory that wraps each result in a RestResponse for a target type. For
 * String-compatible types, the message or the exception message becomes the value. Primitives get
 * ReflectHelper.defaultValue, and any other type leaves the value null.
 */
package com.teltevik;

import com.app.lib.utility.ReflectHelper;

final class TypedResponseFactory implements ResponseFactory {

	@SuppressWarnings("rawtypes")
	private Class type;
	
	@SuppressWarnings("rawtypes")
	TypedResponseFactory(RestRequestBuilder restRequestBuilder, Class type) {
		this.type = type;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public final Object onResponse(int statusCode, String message) {
		RestResponse response =new RestResponse<>();
		response.setStatus(statusCode);
		if(type.isAssignableFrom(String.class)){
			response.setResponse(message);
		}else if(type.isPrimitive()){
			response.setResponse(ReflectHelper.defaultValue(type));
		}
		return response;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public final Object onError(Exception e) {
		RestResponse response =new RestResponse<>();
		// Every error is reported with the fixed status 417, whatever the exception was.
		response.setStatus(417);
		if(type.isAssignableFrom(String.class)){
			response.setResponse(e.getMessage());
		}else if(type.isPrimitive()){
			response.setResponse(ReflectHelper.defaultValue(type));
		}
		return response;
	}

}
