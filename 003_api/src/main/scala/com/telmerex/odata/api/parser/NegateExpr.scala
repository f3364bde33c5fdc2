/*
 * Unary Expression node wrapping one child, which may be any Expression, unlike NotExpr.
 */
package com.telmerex.odata.api.parser

case class NegateExpr(expression: Expression) extends Expression
