/*
 * A RelativeUri case for the service root itself, holding only an optional media type.
 */
package com.telmerex.odata.api.parser

import com.telmerex.odata.api.service.MediaType

case class ServiceRootUri(format: Option[MediaType]) extends RelativeUri
