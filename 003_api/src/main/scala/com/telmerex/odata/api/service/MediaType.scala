package com.telmerex.odata.api.service

/**
 * A format such as application/json.
 */
case class MediaType(value: String)
