/*
 * Singleton arithmetic operator whose string form is the plus sign "+".
 */
package com.telmerex.odata.api.processor.query

case object AddOperator extends ArithmeticOperator {
  override def toString() : String = {
    return "+"
  }
}
