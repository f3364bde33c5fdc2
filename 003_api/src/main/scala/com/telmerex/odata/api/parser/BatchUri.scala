/*
 * A singleton RelativeUri case with no fields, so every batch match compares against one shared
 * value.
 */
package com.telmerex.odata.api.parser

case object BatchUri extends RelativeUri
