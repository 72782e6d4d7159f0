/*
 * Runtime-retained memberless field marker, separate from the transient modifier, so serialization
 * ignores it.
 */
package com.app.lib.persistence.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value= {ElementType.FIELD})
public @interface Transient {
}
