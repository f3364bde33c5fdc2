/*
 * Singleton comparison operator; toString yields ">=" for greater-or-equal.
 */
package com.telmerex.odata.api.processor.query

case object GeOperator extends ComparisonOperator {
  override def toString() : String = {
    return ">="
  }
}
