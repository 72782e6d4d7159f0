package com.app.lib.persistence.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Meta-Annotation used to Mark The Respective Annotation a Qualifier.
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value= {ElementType.ANNOTATION_TYPE})
public @interface Qualifier {

}
