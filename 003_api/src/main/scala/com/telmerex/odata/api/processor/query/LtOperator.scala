/*
 * Singleton comparison operator; toString yields "<" for strictly less.
 */
package com.telmerex.odata.api.processor.query

case object LtOperator extends ComparisonOperator {
  override def toString() : String = {
    return "<"
  }
}
