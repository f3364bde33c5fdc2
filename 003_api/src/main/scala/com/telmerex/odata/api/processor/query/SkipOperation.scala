/*
 * Pairs a source operation with an Int count, forming one FilterOperation node.
 */
package com.telmerex.odata.api.processor.query

case class SkipOperation(source: QueryOperation, count: Int) extends FilterOperation {
  def getSource = source

  def getCount = count
}
