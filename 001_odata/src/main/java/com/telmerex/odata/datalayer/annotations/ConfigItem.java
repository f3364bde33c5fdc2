package com.telmerex.odata.datalayer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type as a configuration item belonging to the given area.
 *
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.TYPE )
public @interface ConfigItem
{
	/**
	 * Retained at runtime so the area can be read from the annotated type by reflection.
	 */
	String area() default "";
}
