/*
 * Declares NavigationProperty as a trait with no members, for types to extend.
 */
package com.telmerex.odata.api.edm.model

trait NavigationProperty
