/*
 * Pairs a source operation with a list of property names, as a TransformOperation, also offered as
 * a java.util.List.
 */
package com.telmerex.odata.api.processor.query

import collection.JavaConverters._

case class SelectPropertiesOperation(source: QueryOperation, propertyNames: List[String]) extends TransformOperation {
  def getPropertyNamesAsJava = propertyNames.asJava

  def getSource = source

  def getPropertyNames = propertyNames
}
