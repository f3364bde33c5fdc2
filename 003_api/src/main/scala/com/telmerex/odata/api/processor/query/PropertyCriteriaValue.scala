/*
 * Leaf criteria value that refers to a property by its name string.
 */
package com.telmerex.odata.api.processor.query

case class PropertyCriteriaValue(@scala.beans.BeanProperty propertyName: String)
  extends CriteriaValue
