/*
 * Runtime-retained memberless marker allowed only on types; only its presence can be read
 * reflectively.
 */
package com.app.lib.persistence.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value= {ElementType.TYPE})
public @interface Entity {
}
