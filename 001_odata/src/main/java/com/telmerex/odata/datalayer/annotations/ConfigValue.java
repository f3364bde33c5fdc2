package com.telmerex.odata.datalayer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Configuration field values
 *
 */
@Retention( RetentionPolicy.RUNTIME )
@Target(ElementType.FIELD)
public @interface ConfigValue
{
}
