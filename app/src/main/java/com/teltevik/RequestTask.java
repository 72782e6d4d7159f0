/*
 * Carries one annotated call's arguments to a pool thread: the executor runs call, which hands
 * them unchanged to the client's invoke and casts the result to T.
 */
package com.teltevik;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;

final class RequestTask<T> implements Callable<T> {
	private Object target;
	private Method method;
	private Object[] args;
	private Class<?> returnType;
	private String path = null;
	private Map<String, String> headers = null;
	private ResponseFactory errorHandler = null;
	private String query = null;
	private String cacheDir = null;
	private Decoder<?> decoder;
	private EasyHttpClient client;
	
	public RequestTask(EasyHttpClient client, Object target, Method method, Object[] args, Class returnType, String path, Map headers, ResponseFactory errorHandler, String query, String cacheDir, Decoder<?> decoder) {
		this.client = client;
		this.target = target;
		this.method = method;
		this.args = args;
		this.returnType = returnType;
		this.path = path;
		this.headers = headers;
		this.errorHandler = errorHandler;
		this.query = query;
		this.cacheDir = cacheDir;
		this.decoder = decoder;
	}
	
	/**
	 * Exceptions from invoke propagate into the Future that submit stored, and the cast to T is
	 * unchecked.
	 */
	@Override
	final public T call() throws Exception {
		return (T)client.invoke(method, args, returnType, path,
				headers, errorHandler, query, cacheDir, decoder);
	}
}
