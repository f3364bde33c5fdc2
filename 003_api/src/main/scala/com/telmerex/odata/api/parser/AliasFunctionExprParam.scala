/*
 * Function parameter that holds only an alias string and is compared by value.
 */
package com.telmerex.odata.api.parser

case class AliasFunctionExprParam(alias: String) extends FunctionExprParam
