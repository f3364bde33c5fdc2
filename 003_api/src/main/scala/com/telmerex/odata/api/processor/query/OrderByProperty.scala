/*
 * Names a property together with an OrderByDirection for sorting.
 */
package com.telmerex.odata.api.processor.query

case class OrderByProperty(propertyName: String, direction: OrderByDirection) {
  def getPropertyName = propertyName

  def getDirection = direction
}

/**
 * Offers shorthands for building entries, e.g. asc("name") gives OrderByProperty("name",
 * Ascending).
 */
object OrderByProperty {
  def asc(fieldName: String) = OrderByProperty(fieldName, Ascending)

  def desc(fieldName: String) = OrderByProperty(fieldName, Descending)
}
