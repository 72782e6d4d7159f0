/*
 * Runtime-retained validation marker for fields and parameters, carrying only a message template
 * whose default uses a {field} placeholder.
 */
package com.app.lib.annotations.validate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.FIELD, ElementType.PARAMETER})
public @interface NotNull {
	public abstract String message() default "{field} Value can't be Null";
}
