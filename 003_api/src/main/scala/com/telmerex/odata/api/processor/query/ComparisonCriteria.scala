/*
 * Criteria node comparing two criteria values, so values and arithmetic nest beneath each
 * comparison.
 */
package com.telmerex.odata.api.processor.query

case class ComparisonCriteria(@scala.beans.BeanProperty operator: ComparisonOperator,
                              @scala.beans.BeanProperty left: CriteriaValue,
                              @scala.beans.BeanProperty right: CriteriaValue)
  extends Criteria
