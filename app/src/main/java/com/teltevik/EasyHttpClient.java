/*
 * Runs annotated method calls as HTTP requests on a shared thread pool, with an optional on-disk
 * response cache. submit wraps each call in a RequestTask whose call runs invoke on the pool.
 * invoke reads the method's annotations and arguments to build the URL, headers and body, then
 * answers from the cache or from doRequest. It turns the response text into the declared return
 * type, or passes failures to a ResponseFactory. ETag values live in one map that writeCache saves
 * whole to a store file and the constructor reloads while the stored entry is unexpired.
 */
package com.teltevik;

import com.app.lib.utility.Base64Codec;
import com.app.lib.utility.JsonConverter;
import com.app.lib.utility.ReflectHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.IntStream;

public class EasyHttpClient {

	/**
	 * volatile lets getInstance's unlocked first read see only a fully constructed client.
	 */
	private static volatile EasyHttpClient instance = null;
	private ObjectMapper objectMapper;
	/**
	 * Futures per endpoint path; a path's list is made on its first submit and appended to only
	 * for async endpoints.
	 */
	ConcurrentHashMap<String, List<PendingFuture<?>>> pendingRequests;
	private ExecutorService executor;
	private Thread daemonThread;
	/**
	 * ETag per cache key, shared by every request; loaded from the store file and written back
	 * whole by each writeCache.
	 */
	private ConcurrentHashMap<String, String> etags = null;
	int timeoutMillis = 1000;
	// Connect and read limit of one request; timeoutMillis is only the cleaner's pause.
	private static final int REQUEST_TIMEOUT_MILLIS = 60000;
	/**
	 * The store file for the ETag map, not for response bodies, which go under each request's
	 * cacheDir.
	 */
	private final String cacheFilePath;

	private EasyHttpClient() {
		pendingRequests = new ConcurrentHashMap<>();
		daemonThread = null;
		executor = Executors.newCachedThreadPool();
		objectMapper = new ObjectMapper();
		if (System.getProperty("netbeans.user") != null) {
			cacheFilePath = System.getProperty("netbeans.user") + System.getProperty("file.separator") + "easyHttpCache";
		} else {
			cacheFilePath = System.getProperty("user.dir") + System.getProperty("file.separator") + "easyHttpCache";
		}
		CacheEntry cache;
		// readCacheStore gives null for a missing, unreadable or expired store, which starts an
		// empty map.
		if ((cache = readCacheStore()) != null) {
			etags = cache.getData();
		} else {
			etags = new ConcurrentHashMap<>();
		}
	}

	public static EasyHttpClient getInstance() {
		EasyHttpClient result = instance;
        if (result == null) {
            synchronized (EasyHttpClient.class) {
                // Second read under the lock stops two threads that both saw null from each
                // building a client.
                result = instance;
                if (result == null) {
                    instance = result = new EasyHttpClient();
                }
            }
        }
        return result;
	}

	/**
	 * Deserializes the stored CacheEntry; any failure is printed and treated like a missing file,
	 * and an entry whose expiry time (epoch milliseconds) is already past is dropped.
	 */
	private CacheEntry readCacheStore() {
		FileInputStream fi = null;
		ObjectInputStream oi = null;
		CacheEntry cache = null;
		try {
			File file = new File(cacheFilePath);
			if (file.exists()) {
				fi = new FileInputStream(file);
				oi = new ObjectInputStream(fi);
				cache = (CacheEntry) oi.readObject();
			}
			if (cache != null && cache.getExpiryTime() < new Date().getTime()) {
				cache = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fi != null)
					fi.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (oi != null)
					oi.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cache;
	}

	final public synchronized void submit(Object target, Method method, Object[] args, Class<?> returnType, Endpoint endpoint,
			String path, Map<String, String> headers, ResponseFactory errorHandler, String query,
			ResponseCallback<?> callback, String cacheDir, Decoder<?> decoder) {
		// The cleaner thread is started lazily by the first submit, and again if it has ended; as a
		// daemon it never keeps the JVM alive.
		if (daemonThread == null || !daemonThread.isAlive()) {
			daemonThread = new Thread(new FutureCleaner(this), "easyHttpDeamon");
			daemonThread.setDaemon(true);
			daemonThread.start();
		}
		List<PendingFuture<?>> pend;
		RequestTask<?> task = new RequestTask<>(this, target, method, args, returnType, path, headers, errorHandler,
				query, cacheDir, decoder);
		// The first call for an endpoint path always runs; a later call for the same path runs
		// only when endpoint.async() is true, otherwise it is not submitted and its callback gets
		// no PendingFuture.
		if ((pend = pendingRequests.get(endpoint.path())) == null) {
			pend = new ArrayList<>();
			Future future = executor.submit(task);
			pend.add(new PendingFuture(this, endpoint, future, callback));
			pendingRequests.putIfAbsent(endpoint.path(), pend);
		} else {
			if (endpoint.async()) {
				Future future = executor.submit(task);
				pend.add(new PendingFuture(this, endpoint, future, callback));
				pendingRequests.put(endpoint.path(), pend);
			}
		}
	}

	/**
	 * Without an HttpRequest annotation no request is made and the return type's default value
	 * comes back; exceptions thrown while fetching and non-success statuses go to a
	 * ResponseFactory argument first, else to errorHandler, and primitive return types then get
	 * their default value instead.
	 */
	protected final Object invoke(Method method, Object[] args, Class<?> returnType, String path,
			Map<String, String> headers, ResponseFactory errorHandler, String query, String cacheDir, Decoder<?> decoder)
			throws Exception {
		HttpMethod reqMethod = HttpMethod.GET;
		String body = null;
		String fullPath;
		HttpRequest httpRequestAnnotation;
		Headers headersAnnotation = null;
		ResponseFactory errorResponseHandler = null;
		// Copying keeps the caller's map unchanged while annotation and parameter headers are
		// added.
		headers = new HashMap<String, String>(headers);
		if (method.isAnnotationPresent(HttpRequest.class)) {
			httpRequestAnnotation = method.getAnnotation(HttpRequest.class);
			// Multipart paths ignore the base path passed in.
			if (httpRequestAnnotation.multipart()) {
				fullPath = httpRequestAnnotation.path();
			} else {
				fullPath = (path != null ? path : "") + httpRequestAnnotation.path();
			}
			boolean retry = httpRequestAnnotation.retry();
			reqMethod = httpRequestAnnotation.method();
			if (method.isAnnotationPresent(Headers.class)) {
				headersAnnotation = method.getAnnotation(Headers.class);
				for (String h : headersAnnotation.headers()) {
					// Each entry must contain a colon; the value after the first one is kept whole,
					// and an entry without one throws.
					String[] arr = h.split(":", 2);
					headers.put(arr[0], arr[1]);
				}
			}
			if (args != null) {
				for (Object o : args) {
					// If several arguments are ResponseFactory instances, the last one wins.
					if (o instanceof ResponseFactory) {
						errorResponseHandler = (ResponseFactory) o;
					}
				}
			}
			// An argument of type HttpMethod overrides the annotation's method; only the first
			// such parameter counts.
			final int methodIdx = IntStream.range(0, method.getParameterCount())
					.filter(idx -> method.getParameters()[idx].getType() == HttpMethod.class).findFirst().orElse(-1);
			if (methodIdx >= 0) {
				reqMethod = (HttpMethod) args[methodIdx];
			}
			long timeTaken = System.currentTimeMillis();
			String url;
			if (reqMethod == HttpMethod.GET) {
				// For example, path "/user/{0}" with args ["42"] becomes "/user/42", then "?" and
				// the @Params pairs; the "?" is added whenever args is non-empty, even if no pairs
				// result.
				StringBuilder sb = new StringBuilder(formatPath(fullPath, args));
				if (args != null && args.length > 0) {
					sb.append("?");
					sb.append(buildQueryString(method, args));
				}
				url = sb.toString().trim();
				if (!httpRequestAnnotation.json()) {
					// The extra query is joined with "&", so "/a?x=1" and "k=v" give "/a?x=1&k=v".
					if (query != null) {
						if (!url.contains("?")) {
							url += "?";
						}
						url += "&" + query;
					}
				}
				int i = 0;
				// A Map argument adds all its entries; any other value is stored under the
				// annotation's name via String.valueOf, so null becomes "null".
				for (Parameter pram : method.getParameters()) {
					if (pram.isAnnotationPresent(Headers.class)) {
						if (args[i] instanceof Map) {
							headers.putAll((Map<String, String>) args[i]);
						} else {
							headers.put(pram.getAnnotation(Headers.class).name(), String.valueOf(args[i]));
						}
					}
					i++;
				}
			} else {
				url = formatPath(fullPath, args);
				// For non-GET methods the @Params pairs start out as the body rather than the
				// query.
				body = buildQueryString(method, args);
				int i = 0;
				for (Parameter pram : method.getParameters()) {
					// A @Required parameter moves that pair text into the URL and replaces the
					// body: required=true serializes the argument as JSON (JsonConverter when
					// retry, else Jackson), required=false uses it only when it is a String.
					if (pram.isAnnotationPresent(Required.class)) {
						if (body != null && body.isEmpty() == false) {
							url += "?" + body;
						}
						final Required req = pram.getAnnotation(Required.class);
						if (req.required()) {
							if (retry) {
								body = JsonConverter.getInstance().toJson(args[i]);
							} else {
								body = objectMapper.writeValueAsString(args[i]);
							}
						} else {
							if (args[i] instanceof String) {
								body = String.valueOf(args[i]);
							}
						}
					}
					if (pram.isAnnotationPresent(Headers.class)) {
						if (args[i] instanceof Map) {
							headers.putAll((Map<String, String>) args[i]);
						} else {
							headers.put(pram.getAnnotation(Headers.class).name(), String.valueOf(args[i]));
						}
					}
					i++;
				}
				if (!httpRequestAnnotation.json()) {
					if (query != null) {
						if (!url.contains("?")) {
							url += "?";
						}
						// Avoids "?&" when the URL already ends with "?".
						if (url.charAt(url.length() - 1) == '?') {
							url += query;
						} else {
							url += "&" + query;

						}
					}
				}
			}
			Option option = null;
			StatusMessage res;
			try {
				String cacheKey;
				if (method.isAnnotationPresent(Option.class)) {
					option = method.getAnnotation(Option.class);
					cacheKey = cacheKeyFor(url, cacheDir, option.value());
					System.out.println(cacheKey);
					// An optional Option with a cached file is answered as a 304 from disk, with
					// no network call.
					if (option.optional() && cacheKey != null && fileExists(cacheKey)) {
						String cache = readFile(cacheKey);
						if (cache != null && cache.length() >= 0) {
							res = new StatusMessage(this);
							res.statusCode = 304;
							res.message = cache;
						} else {
							res = null;
						}
					} else {
						res = null;
					}
					// Conditional request only when both an ETag and the cached body are present,
					// so a 304 can be served.
					if (cacheKey != null && etags.get(cacheKey) != null && fileExists(cacheKey)) {
						headers.put("If-None-Match", etags.get(cacheKey));
					}
				} else {
					res = null;
				}
				res = (res != null ? res : doRequest(url.trim(), headers, body, reqMethod, option, cacheDir));
			} catch (Exception e) {
				Object error = null;
				if (errorResponseHandler != null) {
					error = errorResponseHandler.onError(e);
				} else if (errorHandler != null) {
					error = errorHandler.onError(e);
				}
				if (returnType.isPrimitive()) {
					return ReflectHelper.defaultValue(returnType);
				}
				return error;
			}
			Object result = null;
			System.out.println("Time Taken for Request - { " + url + " }"
					+ (System.currentTimeMillis() - timeTaken));
			// Anything outside 2xx and 304 goes to onResponse with the status and body text.
			if (!((res.statusCode >= 200 && res.statusCode < 300) || res.statusCode == 304)) {
				Object error = null;
				if (errorResponseHandler != null) {
					error = errorResponseHandler.onResponse(res.statusCode, res.message);
				} else if (errorHandler != null) {
					error = errorHandler.onResponse(res.statusCode, res.message);
				}
				if (returnType.isPrimitive()) {
					return ReflectHelper.defaultValue(returnType);
				}
				return error;
			}
			// Optional caching stores only non-blank 200 GET bodies; a 304 served from disk is not
			// rewritten.
			if (option != null && option.optional() && res.message != null && (res.message.trim().length() > 0)) {
				if (res.statusCode == 200 && reqMethod == HttpMethod.GET) {
					final String cacheKey = this.cacheKeyFor(url, cacheDir, option.value());
					this.writeCache(cacheKey, res.message);
				}
			}
			// Non-String object types are decoded by the decoder if given, else by JsonConverter
			// when retry, else by Jackson.
			if (!returnType.isPrimitive() && !returnType.isAssignableFrom(String.class)) {
				if (decoder != null) {
					result = decoder.decode(res.message);
				} else if (retry) {
					result = JsonConverter.getInstance().fromJson(res.message, returnType);
				} else {
					result = objectMapper.readValue(res.message, returnType);
				}
			} else if (!returnType.isPrimitive()
					&& (httpRequestAnnotation.cacheable() == false
							|| (!returnType.isAssignableFrom(String.class))
									&& (!returnType.isAssignableFrom(BigDecimal.class)))) {
				result = res.message;
			} else if (httpRequestAnnotation.cacheable()) {
				final Map<String, Object> map = JsonConverter.getInstance()
						.parseMap(res.message);
				final Object data = decodeValue(map.get(map.keySet().iterator().next()), returnType);
				result = data;
			} else {
				result = ReflectHelper.convertValue(returnType, res.message, "dd-MM-yyyy");
			}
			return result;
		}
		return ReflectHelper.defaultValue(returnType);
	}
	
	/**
	 * Follows the first element of lists and the first value of maps until a String or another
	 * type is reached, then converts it; an empty list or map throws.
	 */
	private Object decodeValue(Object objVal, Class<?> classType) throws Exception {
		Object data = objVal;
		while (data.getClass().isPrimitive() == false
				&& (String.class.isAssignableFrom(data.getClass())) == false) {
			if (List.class.isAssignableFrom(data.getClass())) {
				data = ((List<?>) data).get(0);
			} else if (Map.class.isAssignableFrom(data.getClass())) {
				data = ((Map) data).values().iterator().next();
			} else {
				break;
			}
		}
		data = ReflectHelper.convertValue(classType, data, "dd-MM-yyyy");
		return data;
	}

	/**
	 * Null when no cacheDir is given; a key is appended straight to cacheDir, so cacheDir needs
	 * its own trailing separator; otherwise the name is the MD5 hex of the URL's Base64 form with
	 * '/' and '+' made '-'.
	 */
	private String cacheKeyFor(String url, String cacheDir, String key) {
		if (cacheDir == null || cacheDir.trim().length() <= 0) {
			return null;
		}
		if (key == null || key.trim().isEmpty()) {
			return cacheDir + md5(new String(Base64Codec.encode(url.getBytes()).replace('/', '-').replace('+', '-')));
		}
		return cacheDir + key;
	}

	/**
	 * 32 lowercase hex characters, two per digest byte; null if MD5 is unavailable.
	 */
	private static String md5(String in) {
		MessageDigest digest;
		try {
			digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(in.getBytes(StandardCharsets.UTF_8));
			byte[] hash = digest.digest();
			final StringBuilder sb = new StringBuilder();
			for (byte value : hash) {
				sb.append(String.format("%02x", value));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Replaces {N} with args[N], e.g. "/a/{1}/b" with ["x","y"] gives "/a/y/b"; only digits
	 * directly after '{' count, so "{id}" stays literal, and the character after the digits is
	 * skipped as the closing brace without checking it.
	 */
	private static String formatPath(String path, Object[] data) {
		if (path.contains("{") && data != null) {
			final StringBuilder value = new StringBuilder();
			final int strlen = path.length();
			for (int i = 0; i < strlen; i++) {
				char c = path.charAt(i);
				if (c == '{' && i + 1 < strlen && Character.isDigit(path.charAt(i + 1))) {
					int j = i + 2;
					while (j < strlen && Character.isDigit(path.charAt(j)))
						j++;
					final String digits = path.substring(i + 1, j);
					value.append(data[Integer.parseInt(digits)]);
					i += digits.length() + 1;
				} else {
					value.append(c);
				}
			}
			return value.toString();
		}
		return path;
	}

	private static String buildQueryString(Method method, Object[] args) {
		int idx = 0;
		Params params;
		StringBuilder sb = new StringBuilder();
		Object val;
		for (Parameter p : method.getParameters()) {
			if (p.isAnnotationPresent(Params.class)) {
				params = p.getAnnotation(Params.class);
				if ((val = args[idx]) == null) {
					if (params.encoded()) {
						idx++;
						continue;
					}
					val = params.name();
				}
				sb.append(params.params()[0]).append("=").append(val).append("&");
			}
			idx++;
		}
		if (sb.length() > 0) {
			sb.setLength(sb.length() - 1);
		}
		return sb.toString();
	}

	private StatusMessage doRequest(String url, Map<String, String> headers, String body, HttpMethod reqMethod,
			Option option, String cacheDir)
			throws IOException, URISyntaxException {
		StatusMessage res = new StatusMessage(this);
		HttpURLConnection conn = null;
		BufferedReader rd = null;
		String l = "";
		StringBuilder builder = new StringBuilder("");
		URL u = new URL(url);
		// Rebuilding through the multi-argument URI constructor percent-encodes characters such as
		// spaces in the path and query.
		URI uri = new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(),
				u.getRef());
		u = uri.toURL();
		System.out.println("Url " + u.toString());
		conn = (HttpURLConnection) u.openConnection();
		conn.setConnectTimeout(REQUEST_TIMEOUT_MILLIS);
		conn.setReadTimeout(REQUEST_TIMEOUT_MILLIS);
		try {
		conn.setRequestMethod(reqMethod.toString());
		for (Map.Entry<String, String> header : headers.entrySet())
			conn.setRequestProperty(header.getKey(), header.getValue());
		System.out.println(conn.getRequestProperties());
		// Bodies are sent only for non-GET methods, encoded in the platform default charset.
		if (body != null && reqMethod != HttpMethod.GET) {
			conn.setDoOutput(true);
			try (final OutputStream stream = conn.getOutputStream()) {
				stream.write(body.getBytes());
				stream.flush();
			}
		}
		res.statusCode = conn.getResponseCode();
		if ((res.statusCode >= 200 && res.statusCode <= 300)) {
			rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		} else if (res.statusCode == 304) {
			// A 304 whose cached file is empty or missing becomes a 408; removing the ETag and
			// blanking the file means the next request carries no If-None-Match.
			String message = null;
			String cacheKey = this.cacheKeyFor(url, cacheDir, option.value());
			message = readFile(cacheKey);
			if (message == null || message.length() == 0) {
				message = "Request Time out";
				res.statusCode = 408;
				etags.remove(cacheKey);
				writeCache(cacheKey, "");
			}
			res.message = message;
			conn.disconnect();
			return res;
		} else if (conn.getErrorStream() != null) {
			rd = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
		}
		// Lines are joined without separators, so line breaks in the body are lost.
		while (rd != null && (l = rd.readLine()) != null) {
			builder.append(l);
		}
		res.message = builder.toString();
		// Only non-optional Option methods store ETags here; optional ones are cached by invoke
		// without an ETag.
		if (res.statusCode == 200 && reqMethod == HttpMethod.GET && option != null && !option.optional()) {
			try {
				String tagValue = conn.getHeaderField("ETag");
				if (tagValue != null) {
					if (res.message != null && (res.message.length() > 0)) {
						final String cacheKey = cacheKeyFor(url, cacheDir, option.value());
						etags.put(cacheKey, tagValue);
						writeCache(cacheKey, res.message);
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		} finally {
			if (rd != null) {
				rd.close();
			}
			conn.disconnect();
		}
		return res;
	}

	/**
	 * Writes the data Base64-encoded as UTF-8 to the file named by key, then saves the whole ETag
	 * map to the store file, keeping an unexpired entry's expiry; synchronized so concurrent
	 * writers do not interleave store writes.
	 */
	private synchronized void writeCache(String key, String data) {
		Writer writer = null;
		try {
			final File file = new File(key);
			if (!file.exists()) {
				file.createNewFile();
			}
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(key), "utf-8"));
			writer.write(Base64Codec.encode(data.getBytes(StandardCharsets.UTF_8)));
			FileOutputStream fo = null;
			ObjectOutputStream oo = null;
			try {
				CacheEntry cache = readCacheStore();
				if (cache == null) {
					cache = new CacheEntry(etags);
				}
				else {
					cache.setData(etags);
				}
				fo = new FileOutputStream(cacheFilePath);
				oo = new ObjectOutputStream(fo);
				oo.writeObject(cache);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (oo != null)
						oo.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (fo != null)
						fo.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static boolean fileExists(String path) {
		final File f = new File(path);
		return f.exists();
	}

	/**
	 * Joins the file's lines and Base64-decodes them as UTF-8; null on any error.
	 */
	private static String readFile(String fileName) {
		FileInputStream fis = null;
		Scanner br = null;
		StringBuffer value = new StringBuffer();
		String line;
		try {
			fis = new FileInputStream(fileName);
			br = new Scanner(fis, "UTF-8");
			while (br.hasNextLine()) {
				line = br.nextLine();
				value.append(line);
			}
			// Scanner hides read errors, so they are checked here and give null.
			if (br.ioException() != null) {
				return null;
			}
			byte[] content = Base64Codec.decode(value.toString().getBytes());
			return new String(content, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				br.close();
			}
		}
		return null;
	}
}
