/*
 * Runtime field marker for a link back to a referring item; its value names that item's property
 * pointing here.
 */
package com.telmerex.odata.datalayer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target(ElementType.FIELD)
public @interface UsedByConfig
{
	String value();
}
