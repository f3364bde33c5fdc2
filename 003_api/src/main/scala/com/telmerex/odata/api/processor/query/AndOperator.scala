/*
 * Singleton composite operator whose string form is the word "AND".
 */
package com.telmerex.odata.api.processor.query

case object AndOperator extends CompositeOperator {
  override def toString() : String = {
    return "AND"
  }
}
