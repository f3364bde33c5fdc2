/*
 * Wraps a Scala BigDecimal, so one Literal type holds whole and fractional numbers.
 */
package com.telmerex.odata.api.parser

case class NumberLiteral(value: BigDecimal) extends Literal
