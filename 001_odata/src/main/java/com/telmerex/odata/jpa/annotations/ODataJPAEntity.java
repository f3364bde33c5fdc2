package com.telmerex.odata.jpa.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Represent an ODataEntity based on the JPA annotated class
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ODataJPAEntity {

    /**
     * The OData EntitySet name of the annotated class.
     *
     * @return EntitySet name of the annotated class
     */
    String value();
}
