/*
 * Immutable value grouping an entity type, a navigation property and key values stored untyped as
 * Any.
 */
package com.telmerex.odata.api.parser

import com.telmerex.odata.api.edm.model.{ EntityType, NavigationProperty }

case class FromEntity(entityType: EntityType, navigationProperty: NavigationProperty, entityKey: Map[String, Any])
