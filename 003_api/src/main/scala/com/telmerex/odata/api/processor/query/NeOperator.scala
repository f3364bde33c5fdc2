/*
 * Singleton comparison operator for inequality; toString yields "<>", not "!=".
 */
package com.telmerex.odata.api.processor.query

case object NeOperator extends ComparisonOperator {
  override def toString() : String = {
    return "<>"
  }
}
