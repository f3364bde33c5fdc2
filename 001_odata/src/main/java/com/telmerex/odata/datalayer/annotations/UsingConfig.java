/*
 * Runtime marker with no members, put on fields that hold items this one refers to or contains.
 */
package com.telmerex.odata.datalayer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target(ElementType.FIELD)
public @interface UsingConfig
{
}
