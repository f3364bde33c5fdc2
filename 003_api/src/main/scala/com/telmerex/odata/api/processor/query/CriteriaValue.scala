/*
 * Declares CriteriaValue as a trait with no members, for types to extend.
 */
package com.telmerex.odata.api.processor.query

trait CriteriaValue
