/*
 * Singleton arithmetic operator whose toString yields the slash "/".
 */
package com.telmerex.odata.api.processor.query

case object DivOperator extends ArithmeticOperator {
  override def toString() : String = {
    return "/"
  }
}
