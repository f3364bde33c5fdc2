/*
 * Function parameter wrapping a whole Expression, so any expression tree can be an argument.
 */
package com.telmerex.odata.api.parser

case class ExpressionFunctionExprParam(expression: Expression) extends FunctionExprParam
