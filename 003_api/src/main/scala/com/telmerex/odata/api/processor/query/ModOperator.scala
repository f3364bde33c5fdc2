/*
 * Singleton arithmetic operator whose toString yields the percent sign "%".
 */
package com.telmerex.odata.api.processor.query

case object ModOperator extends ArithmeticOperator {
  override def toString() : String = {
    return "%"
  }
}
