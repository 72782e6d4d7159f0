/*
 * Runtime annotation for types that carries one base URL string, readable through reflection.
 */
package com.teltevik;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在类上配置BaseUrl
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Client {

    /**
     * Has no default, so every use of the annotation must supply it.
     */
    String baseUrl();

}
