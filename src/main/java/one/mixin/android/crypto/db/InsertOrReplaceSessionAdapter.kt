package one.mixin.android.crypto.db

import unnamed.Session
import unnamed.ibg
import unnamed.j46

internal class InsertOrReplaceSessionAdapter : j46<Session>() {
  /**
   * OR REPLACE deletes any row that conflicts on a unique key before inserting. nullif sends an id
   * of 0 as NULL.
   */
  public override fun b(): String =
      "INSERT OR REPLACE INTO `sessions` (`address`,`device`,`record`,`timestamp`,`_id`) VALUES (?,?,?,?,nullif(?, 0))"

  public override fun a(statement: ibg, `entity`: Session) {
    statement.z(1, entity.address)
    statement.i(2, entity.device.toLong())
    statement.j(3, entity.record)
    statement.i(4, entity.timestamp)
    statement.i(5, entity.id.toLong())
  }
}
