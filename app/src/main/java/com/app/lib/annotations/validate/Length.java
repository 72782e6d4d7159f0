/*
 * Runtime-retained validation marker for fields and parameters, holding length bounds as strings
 * plus a message template.
 */
package com.app.lib.annotations.validate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.FIELD, ElementType.PARAMETER})
public @interface Length {
	public abstract String min();
    public abstract String max();
    // The default message carries {0}, {min} and {max} placeholders.
    public abstract String message() default "{0} not in valid length (Expected Length {min}-{max})";
}
