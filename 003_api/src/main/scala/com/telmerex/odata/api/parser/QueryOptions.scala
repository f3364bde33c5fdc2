/*
 * Declares a trait whose implementations expose their query options as a list.
 */
package com.telmerex.odata.api.parser

trait QueryOptions {
  def options: List[QueryOption]
}
