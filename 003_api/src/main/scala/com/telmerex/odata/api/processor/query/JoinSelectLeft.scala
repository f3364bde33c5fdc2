/*
 * Selects the left source's entity set name and distinct flag in a JoinOperation.
 */
package com.telmerex.odata.api.processor.query

case object JoinSelectLeft extends JoinSelect
