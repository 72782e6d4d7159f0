/*
 * Runtime, documented method annotation that holds a request path and an async flag, readable
 * through reflection.
 */
package com.teltevik;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
public @interface Endpoint {

    // 请求路径
    String path();


    /**
     * Defaults to true when a method leaves it out.
     */
    boolean async() default true;



}
