/*
 * A RelativeUri case holding an optional media type and an optional context fragment; either may
 * be None.
 */
package com.telmerex.odata.api.parser

import com.telmerex.odata.api.service.MediaType

case class MetadataUri(format: Option[MediaType], context: Option[ContextFragment]) extends RelativeUri
