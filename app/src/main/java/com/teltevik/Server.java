/*
 * Runtime type annotation that carries one name string, visible to reflection.
 */
package com.teltevik;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Server {

    /**
     * No default, so each use must give a name.
     */
    String name();

}
