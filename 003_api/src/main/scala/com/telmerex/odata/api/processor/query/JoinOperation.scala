/*
 * Joins two source operations on one named property, optionally as an outer join, with outerJoin
 * false unless set. The joinSelect value decides whether the left or right source supplies the
 * join's entity set name and distinct flag.
 */
package com.telmerex.odata.api.processor.query

case class JoinOperation(leftSource: QueryOperation, rightSource: QueryOperation, joinPropertyName: String, joinSelect: JoinSelect, outerJoin: Boolean = false) extends QueryOperation {
  def getLeftSource = leftSource

  def getRightSource = rightSource

  def getJoinPropertyName = joinPropertyName

  def getJoinSelect = joinSelect

  def isOuterJoin = outerJoin

  /**
   * For example, with JoinSelectRight and a right SelectOperation("Orders"), this returns
   * "Orders".
   */
  override def entitySetName = joinSelect match {
    case JoinSelectLeft => leftSource.entitySetName
    case JoinSelectRight => rightSource.entitySetName
  }

  override def selectDistinct = joinSelect match {
    case JoinSelectLeft => leftSource.selectDistinct
    case JoinSelectRight => rightSource.selectDistinct
  }
}
