/*
 * Immutable value naming a type, whether it is a collection, and an optional property name
 * defaulting to None.
 */
package com.telmerex.odata.api.parser

case class TargetType(typeName: String, isCollection: Boolean, propertyName: Option[String] = None)
