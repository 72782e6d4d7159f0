/*
 * Runtime-retained annotation that carries header strings; EasyHttpHandler reads headers() from an
 * interface and splits each entry at its first ':'.
 */
package com.teltevik;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER })
public @interface Headers {
	public abstract String name() default "";

	public abstract String[] headers() default {};

}
