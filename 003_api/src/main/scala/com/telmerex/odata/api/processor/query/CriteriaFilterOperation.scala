/*
 * Pairs a source operation with a Criteria, forming one FilterOperation node in a query chain.
 */
package com.telmerex.odata.api.processor.query

case class CriteriaFilterOperation(source: QueryOperation, criteria: Criteria) extends FilterOperation {
  def getSource = source

  def getCriteria = criteria
}
