/*
 * Runtime-retained key marker on fields and methods; Reflections matches its key to inject values,
 * passing format into the value conversion.
 */
package com.app.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD, ElementType.FIELD})
public @interface Bindable {
	public abstract String key();
	public abstract String description() default "";
	public abstract String format() default "dd-MM-yyyy";

    // False by default, so Reflections compares keys ignoring case.
    @Deprecated
    public abstract boolean caseSensitive() default false;
}
