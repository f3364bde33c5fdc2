/*
 * Singleton comparison operator for equality; toString yields a single "=".
 */
package com.telmerex.odata.api.processor.query

case object EqOperator extends ComparisonOperator {
  override def toString() : String = {
    return "="
  }
}
