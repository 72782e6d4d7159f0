/*
 * Runtime method annotation with a string value and an optional flag, both given defaults.
 */
package com.teltevik;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Option {

    String value() default "";

    boolean optional() default false; // false:非可选参数 true:可选参数

}
