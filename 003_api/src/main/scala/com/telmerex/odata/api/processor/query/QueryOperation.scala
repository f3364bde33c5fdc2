/*
 * Declares the entity set name and distinct flag every operation reports.
 */
package com.telmerex.odata.api.processor.query

trait QueryOperation {
  def entitySetName: String
  def selectDistinct: Boolean
}
