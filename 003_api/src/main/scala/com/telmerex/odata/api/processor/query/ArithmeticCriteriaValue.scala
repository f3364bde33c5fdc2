/*
 * Value node combining two criteria values with an arithmetic operator; BeanProperty adds
 * Java-style getters.
 */
package com.telmerex.odata.api.processor.query

case class ArithmeticCriteriaValue(@scala.beans.BeanProperty operator: ArithmeticOperator,
                                   @scala.beans.BeanProperty left: CriteriaValue,
                                   @scala.beans.BeanProperty right: CriteriaValue)
  extends CriteriaValue
