/*
 * Expression node carrying only an alias string, with equality by alias.
 */
package com.telmerex.odata.api.parser

case class ParameterAliasExpr(alias: String) extends Expression
