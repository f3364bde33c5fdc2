/*
 * Declares RelativeUri as a trait with no members, for types to extend.
 */
package com.telmerex.odata.api.parser

trait RelativeUri
