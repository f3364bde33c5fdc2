package com.telmerex.odata.api.processor.query

/**
 * Singleton arithmetic operator whose toString yields the minus sign "-".
 */
case object SubOperator extends ArithmeticOperator {
  override def toString() : String = {
    return "-"
  }
}
