/*
 * Runtime-retained annotation listing query parameters as "key:value" strings; EasyHttpHandler
 * joins those on an interface into a "key=value&..." string.
 */
package com.teltevik;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.PARAMETER, ElementType.TYPE })
public @interface Params {

	public abstract String name() default "";

	public abstract boolean encoded() default false;

	public abstract String[] params();
}
