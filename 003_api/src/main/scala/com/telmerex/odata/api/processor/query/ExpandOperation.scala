/*
 * Pairs a source operation with a list of property names to expand, as a TransformOperation.
 */
package com.telmerex.odata.api.processor.query

import collection.JavaConverters._

case class ExpandOperation(source: QueryOperation, expandProperties: List[String]) extends TransformOperation {

  /**
   * Gives Java callers a java.util.List view of the same expand property names.
   */
  def getExpandPropertiesAsJava = expandProperties.asJava

  def getSource = source

  def getExpandProperties = expandProperties
}
