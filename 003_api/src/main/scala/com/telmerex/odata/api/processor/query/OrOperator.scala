/*
 * Singleton composite operator whose string form is the word "OR".
 */
package com.telmerex.odata.api.processor.query

case object OrOperator extends CompositeOperator {
  override def toString () : String = {
    return "OR"
  }
}
