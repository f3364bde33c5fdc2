/*
 * A RelativeUri case holding a resource path; its options list also fulfils the QueryOptions
 * member.
 */
package com.telmerex.odata.api.parser

case class ResourcePathUri(resourcePath: ResourcePath, override val options: List[QueryOption]) extends RelativeUri with QueryOptions
