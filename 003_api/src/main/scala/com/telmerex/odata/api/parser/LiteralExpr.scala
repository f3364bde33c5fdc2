/*
 * Leaf Expression node holding one Literal value, with no child expressions.
 */
package com.telmerex.odata.api.parser

case class LiteralExpr(value: Literal) extends Expression
