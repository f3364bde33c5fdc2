/*
 * Wraps a plain String value as one kind of Literal.
 */
package com.telmerex.odata.api.parser

case class StringLiteral(value: String) extends Literal
