/*
 * Pairs a service root string with the RelativeUri case resolved beneath it.
 */
package com.telmerex.odata.api.parser

case class ODataUri(serviceRoot: String, relativeUri: RelativeUri)
