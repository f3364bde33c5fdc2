package com.telmerex.odata.api.processor.query

/**
 * Takes its entity set and distinct flag from its source.
 */
trait FilterOperation extends QueryOperation {
  def source: QueryOperation
  def entitySetName: String = source.entitySetName
  def selectDistinct: Boolean = source.selectDistinct
}
