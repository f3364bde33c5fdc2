/*
 * Pairs a source operation with a String-keyed map of key values, as a FilterOperation.
 */
package com.telmerex.odata.api.processor.query

import collection.JavaConverters._

case class SelectByKeyOperation(source: QueryOperation, key: Map[String, Object]) extends FilterOperation {
  /**
   * Gives Java callers a java.util.Map view of the same key entries.
   */
  def getKeyAsJava: java.util.Map[String, Object] = key.asJava

  def getSource = source

  def getKey = key
}
