/*
 * Names an entity set and has no source operation; selectDistinct defaults to true.
 */
package com.telmerex.odata.api.processor.query

case class SelectOperation(entitySetName: String, selectDistinct: Boolean = true) extends QueryOperation {
  def getEntitySetName = entitySetName

  def isSelectDistinct = selectDistinct
}
