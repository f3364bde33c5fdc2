/*
 * Wraps a java.util.UUID value as one kind of Literal.
 */
package com.telmerex.odata.api.parser

import java.util.UUID

case class GuidLiteral(guid: UUID) extends Literal
