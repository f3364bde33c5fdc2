/*
 * Declares BooleanExpr as a memberless trait that is also an Expression.
 */
package com.telmerex.odata.api.parser

trait BooleanExpr extends Expression
