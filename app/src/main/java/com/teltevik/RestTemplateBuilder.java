/*
 * Gathers a converter, call adapter, headers and queries through chained calls, then build wraps
 * them in an EasyHttpHandler behind a dynamic proxy of the requested interface. Each build copies
 * headers and queries afresh, so later builder changes leave earlier proxies untouched.
 */
package com.teltevik;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RestTemplateBuilder {

    private ResponseFactory converter;

    /**
     * Kept as key:value strings, so entries passed to addHeaders must already use that form.
     */
    private ArrayList<String> headers = new ArrayList<>();

    private Map<String, String> queries = new HashMap<>();

    private Decoder<?> callAdapter;

    private RestTemplateBuilder() {}

    public static RestTemplateBuilder create() {
        return new RestTemplateBuilder();
    }

    public final RestTemplateBuilder
    setConverter(ResponseFactory factory) {
        this.converter = factory;
        return this;
    }

    public final RestTemplateBuilder
    addHeader(String key, String value) {
        headers.add(key + ":" + value);
        return this;
    }

    public final RestTemplateBuilder
    addHeaders(ArrayList<String> headers) {
        this.headers.addAll(headers);
        return this;
    }

    public final RestTemplateBuilder
    addQueries(HashMap<String, String> queries) {
        this.queries.putAll(queries);
        return this;
    }

    public final RestTemplateBuilder
    setCallAdapter(Decoder<?> adapter) {
        this.callAdapter = adapter;
        return this;
    }

    @SuppressWarnings("unchecked")
    public final <T> T build(Class<T> clz) {
        // The handler takes the queries as "key:value" strings and the headers as a map.
        Map<String, String> headerMap = new HashMap<>();
        // Splits at the first colon: "a:b:c" gives key "a" and value "b:c". A repeated key keeps
        // its last value, and an entry with no colon throws.
        headers.forEach(h -> headerMap.put(h.substring(0, h.indexOf(':')), h.substring(h.indexOf(':') + 1)));
        EasyHttpHandler handler = new EasyHttpHandler(clz, converter, queries.entrySet().stream().map(q -> q.getKey() + ":" + q.getValue()).toArray(String[]::new), headerMap, callAdapter, null);
        // clz must be an interface, otherwise Proxy rejects it; every call on the result goes to
        // handler.
        return (T) Proxy.newProxyInstance(clz.getClassLoader(), new Class[]{ clz }, handler);
    }

}
