/*
 * Dynamic-proxy handler that turns calls on an interface marked with @Api into calls on the
 * EasyHttpClient singleton. The constructor settles the request settings once: the base URL (a
 * non-empty serverName argument, otherwise @Client's baseUrl), the merged headers, the query
 * string and the cache directory. invoke then passes these settings with every call. Methods
 * without @Endpoint go through EasyHttpClient.invoke and return its result, while @Endpoint
 * methods are submitted with their ResponseCallback argument and return null at once.
 */
package com.teltevik;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

final class EasyHttpHandler implements InvocationHandler {

	private String url = "";
	private Map<String, String> headers = null;
	private ResponseFactory responseFactory = null;
	private Decoder<?> decoder;

	private String queryString = null;

	private String cacheDir = "";

	public EasyHttpHandler(Class<?> interfaceClass, ResponseFactory responseFactory, String[] queries,
			Map<String, String> headers, Decoder<?> decoder, String serverName) {
		this.headers = new HashMap<String, String>();
		this.responseFactory = responseFactory;
		if (!interfaceClass.isAnnotationPresent(Api.class)) {
			throw new RuntimeException("EasyHttp Annotation is not found in Interface ");
		}

		if (serverName == null || serverName.isEmpty()) {

			if (interfaceClass.isAnnotationPresent(Client.class)) {
				Client baseUrl = interfaceClass.getAnnotation(Client.class);
				this.url = baseUrl.baseUrl();
			}

		} else
			this.url = serverName;

		if (interfaceClass.isAnnotationPresent(Headers.class)) {
			Headers httpHeaders = interfaceClass.getAnnotation(Headers.class);
			for (String header : httpHeaders.headers()) {
				// Each entry must be "key:value"; a value containing ':' is kept whole, and an
				// entry without ':' throws ArrayIndexOutOfBoundsException.
				String[] headerKeyValue = header.split(":", 2);
				this.headers.put(headerKeyValue[0], headerKeyValue[1]);
			}
		}

		// Passed-in headers are added after the annotation's headers, so when a key appears in
		// both, the passed value wins.
		if (headers != null && !headers.isEmpty()) {
			this.headers.putAll(headers);
		}

		if (interfaceClass.isAnnotationPresent(Params.class)) {
			Params params = interfaceClass.getAnnotation(Params.class);
			if (this.queryString == null) {
				this.queryString = "";
			}

			for (String param : params.params()) {
				String[] keyValue = param.split(":");
				this.queryString += keyValue[0] + "=" + keyValue[1] + "&";
			}
			// Each pair leaves a trailing '&', which is cut here: {"a:1","b:2"} gives "a=1&b=2".
			this.queryString = this.queryString.substring(0, this.queryString.length() - 1);
		}

		if (queries != null && queries.length > 0)
			for (String param : queries) {
				if (this.queryString == null) {
					this.queryString = "";
				}

				// Joins onto an existing @Params string: "a=1&b=2" plus query "c:3" becomes
				// "a=1&b=2&c=3&", and the trim below leaves "a=1&b=2&c=3".
				if (this.queryString != null && this.queryString.length() > 0
						&& this.queryString.charAt(this.queryString.length() - 1) != '&') {
					this.queryString = this.queryString + "&";
				}
				String[] paramKeyValue = param.split(":");
				this.queryString = this.queryString + paramKeyValue[0] + "=" + paramKeyValue[1] + "&";
			}

		if (queries != null && queries.length > 0)
			this.queryString = this.queryString.substring(0, this.queryString.length() - 1);

		if (interfaceClass.isAnnotationPresent(Server.class)) {

			Server server = interfaceClass.getAnnotation(Server.class);

			// Placeholders in @Server's name are resolved first, and the resulting directory is
			// created if it does not exist.
			this.cacheDir = resolveProperties(server.name());

			File dirFile = new File(cacheDir);

			if (!dirFile.exists())
				dirFile.mkdirs();

		}

		this.decoder = decoder;

	}

	// Replaces {name} placeholders with the matching system property.
	private String resolveProperties(String cacheDir) {
		if (cacheDir.contains("{")) {
			StringBuilder sb = new StringBuilder();
			int i = 0;
			final int n = cacheDir.length();
			while (i < n) {
				char c = cacheDir.charAt(i);
				// Only a '{' followed by an identifier-start character opens a placeholder; any
				// other character, including a lone '{', is copied as is. Example:
				// "{user.home}/cache" with user.home=/home/u gives "/home/u/cache". A missing
				// property throws NullPointerException.
				if (c == '{' && i + 1 < n && Character.isJavaIdentifierStart(cacheDir.charAt(i + 1))) {
					int j = i + 2;
					while (j < n && cacheDir.charAt(j) != '}')
						j++;
					String key = cacheDir.substring(i + 1, j);
					String value = System.getProperty(key);
					if (value != null) {
						sb.append(value);
					} else
						throw new NullPointerException(key + " Property Not found");

					// Moves i onto the closing '}' so that the i++ below steps past it.
					i += key.length() + 1;
				} else {
					sb.append(c);
				}
				i++;
			}
			cacheDir = sb.toString();
		}

		return cacheDir;
	}

	@Override
	public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

		Class<?> returnType = method.getReturnType();

		if (!method.isAnnotationPresent(Endpoint.class)) {
			return EasyHttpClient.getInstance().invoke(method, args, returnType, url, headers, this.responseFactory,
					this.queryString, this.cacheDir, this.decoder);
		} else {
			Endpoint request = method.getAnnotation(Endpoint.class);

			Type[] types = method.getGenericParameterTypes();
			ResponseCallback<?> callback = null;

			Class<?> actualType = null;

			// If several parameters are callback types, the last one decides actualType; the
			// argument loop below likewise keeps the last callback.
			for (Type type : types) {
				if (type instanceof ParameterizedType && ResponseCallback.class
						.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
					ParameterizedType params = (ParameterizedType) type;
					// The callback parameter's first type argument (its raw class if generic) is
					// taken as the result type.
					Type arg = params.getActualTypeArguments()[0];
					actualType = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType()
							: arg);
				}
			}

			if (args != null) {
				for (Object object : args) {
					if (object instanceof ResponseCallback<?>) {
						callback = (ResponseCallback<?>) object;
					}
				}
			}

			// An @Endpoint method needs both a callback argument and a generic callback parameter
			// type; if either is missing, a NullPointerException is thrown.
			if (callback == null)
				throw new NullPointerException("HttpResponse Interface not found");

			if (actualType == null)
				throw new NullPointerException("Generic return type not found ");

			EasyHttpClient.getInstance().submit(proxy, method, args, actualType, request, url, headers,
					this.responseFactory, this.queryString, callback, this.cacheDir, decoder);

			return null;
		}

	}

}
