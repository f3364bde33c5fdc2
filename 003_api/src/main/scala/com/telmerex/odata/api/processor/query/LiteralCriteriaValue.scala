/*
 * Leaf criteria value holding a constant of any type, typed only as Any.
 */
package com.telmerex.odata.api.processor.query

case class LiteralCriteriaValue(@scala.beans.BeanProperty value: Any)
  extends CriteriaValue
