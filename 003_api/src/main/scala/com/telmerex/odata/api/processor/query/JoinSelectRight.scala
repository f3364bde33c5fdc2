/*
 * Selects the right source's entity set name and distinct flag in a JoinOperation.
 */
package com.telmerex.odata.api.processor.query

case object JoinSelectRight extends JoinSelect
