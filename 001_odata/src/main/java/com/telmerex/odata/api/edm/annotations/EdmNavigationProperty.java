package com.telmerex.odata.api.edm.annotations;

import com.telmerex.odata.api.edm.model.OnDeleteAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as an EDM navigation property to one related entity or a collection of them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EdmNavigationProperty {
    /**
     * The EDM navigation property name; empty stands for the field name.
     */
    String name() default "";

    boolean nullable() default true;

    /**
     * The navigation property on the related type that points back here; empty when none.
     */
    String partner() default "";

    OnDeleteAction onDelete() default OnDeleteAction.NONE;
}
