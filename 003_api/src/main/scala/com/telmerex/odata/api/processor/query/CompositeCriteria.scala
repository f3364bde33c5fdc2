/*
 * Criteria node joining two criteria by a composite operator, letting conditions nest recursively.
 */
package com.telmerex.odata.api.processor.query

case class CompositeCriteria(@scala.beans.BeanProperty operator: CompositeOperator,
                             @scala.beans.BeanProperty left: Criteria,
                             @scala.beans.BeanProperty right: Criteria)
  extends Criteria
