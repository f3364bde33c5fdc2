package com.telmerex.odata.jpa.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Represents a EdmProperty within ODataEntity, when the model is defined by JPA
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ODataJPAProperty {

    /**
     * The OData attribute name of the annotated property; empty by default.
     *
     * @return attribute name of the annotated property
     */
    String value() default "";
}
