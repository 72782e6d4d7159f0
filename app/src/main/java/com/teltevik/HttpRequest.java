/*
 * Runtime-retained method annotation describing a request: the HTTP method (GET by default), a
 * required path, and flags for multipart, JSON, retry (on by default) and caching.
 */
package com.teltevik;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
	public abstract HttpMethod method() default HttpMethod.GET;
	public abstract String path();
	public abstract boolean multipart() default false;
	public abstract boolean json() default false;
	public abstract boolean retry() default true;
	public abstract boolean cacheable() default false;
}
