/*
 * Singleton arithmetic operator whose toString yields the asterisk "*".
 */
package com.telmerex.odata.api.processor.query

case object MulOperator extends ArithmeticOperator {
  override def toString() : String = {
    return "*"
  }
}
