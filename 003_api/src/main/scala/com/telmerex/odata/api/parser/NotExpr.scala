/*
 * Takes and yields a BooleanExpr, so its nesting stays in boolean expressions.
 */
package com.telmerex.odata.api.parser

case class NotExpr(expression: BooleanExpr) extends BooleanExpr
