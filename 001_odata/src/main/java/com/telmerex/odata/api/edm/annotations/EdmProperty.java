package com.telmerex.odata.api.edm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as an EDM property of the declaring entity or complex type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EdmProperty {
    /**
     * The EDM property name; empty stands for the field name.
     */
    String name() default "";

    boolean nullable() default true;

    String defaultValue() default "";
}
