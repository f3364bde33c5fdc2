/*
 * Wraps a raw byte array as a Literal; the array itself stays mutable.
 */
package com.telmerex.odata.api.parser

case class BinaryLiteral(bytes: Array[Byte]) extends Literal
