/*
 * Declares the sort direction trait and its Ascending and Descending objects.
 */
package com.telmerex.odata.api.processor.query

trait OrderByDirection

case object Ascending extends OrderByDirection

case object Descending extends OrderByDirection
