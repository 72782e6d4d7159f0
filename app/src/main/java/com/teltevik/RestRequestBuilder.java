/*
 * Fluent builder for a single REST call: create(url), then add query params, headers and a body,
 * and finish with getAs or postAs. Both build a RestTemplateImpl through RestTemplateBuilder. They
 * use TypedResponseFactory as the converter and a call adapter that turns the response text into
 * the requested type, then return the resulting RestResponse.
 */
package com.teltevik;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.app.lib.utility.JsonConverter;
import com.app.lib.utility.ReflectHelper;

public final class RestRequestBuilder {

	private HashMap<String, String> formParams;
	private ArrayList<String> headerList;
	private String url;
	private String body;

	private RestRequestBuilder(String url) {
		this.formParams = new HashMap<>();
		this.headerList = new ArrayList<>();
		this.url = url;
	}

	public static RestRequestBuilder create(String url) {
		return new RestRequestBuilder(url);
	}

	public final RestRequestBuilder addParam(String key, String value) {
		this.formParams.put(key, value);
		return this;
	}

	public final RestRequestBuilder addHeader(String key, String value) {
		// Headers are kept as "key:value" strings and repeats are all kept, unlike addParam, where
		// a repeated key replaces the earlier value.
		this.headerList.add(key + ":" + value);
		return this;
	}

	public final RestRequestBuilder setBody(String body) {
		this.body = body;
		return this;
	}

	public final <T> RestResponse<T> postAs(Class<T> type) {
		return buildTemplate(type).post(this.url, this.body);
	}

	private <T> RestTemplateImpl<T> buildTemplate(Class<T> type) {
		return RestTemplateBuilder.create().addQueries(this.formParams).addHeaders(this.headerList)
				.setConverter(new TypedResponseFactory(this, type)).setCallAdapter((params) -> {
					// The adapter always reports status 200. Primitives, and types that String or
					// BigDecimal can be assigned to, go through ReflectHelper.convertValue with
					// the date pattern dd-MM-yyyy. Map or List types are parsed into generic JSON
					// structures, and every other type is mapped onto the given class. A
					// conversion failure is printed and leaves the response value null.
					RestResponse<T> response = new RestResponse<>();
					response.setStatus(200);
					try {
						if (type.isPrimitive() || type.isAssignableFrom(String.class) || type.isAssignableFrom(BigDecimal.class)) {
							response.setResponse((T) ReflectHelper.convertValue(type, params, "dd-MM-yyyy"));
						} else if (type.isAssignableFrom(Map.class) || type.isAssignableFrom(List.class)) {
							response.setResponse((T) JsonConverter.getInstance().parseJson(params));
						} else {
							response.setResponse(JsonConverter.getInstance().fromJson(params, type));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return response;
				}).build(RestTemplateImpl.class);
	}

	public final <T> RestResponse<T> getAs(Class<T> type) {
		return buildTemplate(type).get(this.url);
	}
}
