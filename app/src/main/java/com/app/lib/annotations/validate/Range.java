/*
 * Runtime-retained validation marker for fields and parameters with int bounds, unlike Length,
 * whose bounds are strings.
 */
package com.app.lib.annotations.validate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.FIELD, ElementType.PARAMETER})
public @interface Range {
	public abstract int min();
    public abstract int max();
    // The default message carries {0}, {min} and {max} placeholders.
    public abstract String message() default "{0} not in valid range (Expected Range {min}-{max})";
}
