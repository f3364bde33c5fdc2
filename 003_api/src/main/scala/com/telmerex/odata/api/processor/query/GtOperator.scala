/*
 * Singleton comparison operator; toString yields ">" for strictly greater.
 */
package com.telmerex.odata.api.processor.query

case object GtOperator extends ComparisonOperator {
  override def toString() : String = {
    return ">"
  }
}
