/*
 * Runtime-retained parameter annotation with a single flag, required(), which is true unless set
 * otherwise.
 */
package com.teltevik;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PARAMETER })
	public @interface Required {
		public abstract boolean required() default true;
	}
