/*
 * Checks that nested query operations report the entity set name and distinct flag of the
 * innermost select. It also checks that a join reports the values of the side its join-select
 * value picks.
 */
package com.telmerex.odata.api.processor.query

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class QueryOperationTest {

  @Test
  def chainAndJoinTakeEntitySetAndDistinctFromTheirSource(): Unit = {
    val criteria = ComparisonCriteria(EqOperator, PropertyCriteriaValue("Area"), LiteralCriteriaValue("Web"))
    // The select is four wrappers deep, so both assertions depend on each wrapper passing the
    // values through.
    val chain = LimitOperation(SelectPropertiesOperation(ExpandOperation(
      CriteriaFilterOperation(SelectOperation("ConfigurationItems", selectDistinct = false), criteria),
      List("Values")), List("Name")), 10)
    assertEquals("ConfigurationItems", chain.entitySetName)
    assertEquals(false, chain.selectDistinct)

    val right = SkipOperation(SelectOperation("ConfigurationValues"), 1)
    val left = JoinOperation(chain, right, "Values", JoinSelectLeft)
    assertEquals(("ConfigurationItems", false), (left.entitySetName, left.selectDistinct))
    val joinRight = left.copy(joinSelect = JoinSelectRight)
    // The right select was built without a distinct argument, so this expects its default to be
    // true.
    assertEquals(("ConfigurationValues", true), (joinRight.entitySetName, joinRight.selectDistinct))
  }
}
