package one.mixin.android.crypto.db

import unnamed.Session
import unnamed.c46
import unnamed.ibg

internal class UpdateOrReplaceSessionAdapter : c46<Session>() {
  /**
   * SET and WHERE both receive entity.id, so the key never moves. OR REPLACE deletes any rows that
   * the new values collide with.
   */
  public override fun b(): String =
      "UPDATE OR REPLACE `sessions` SET `address` = ?,`device` = ?,`record` = ?,`timestamp` = ?,`_id` = ? WHERE `_id` = ?"

  public override fun a(statement: ibg, `entity`: Session) {
    statement.z(1, entity.address)
    statement.i(2, entity.device.toLong())
    statement.j(3, entity.record)
    statement.i(4, entity.timestamp)
    statement.i(5, entity.id.toLong())
    statement.i(6, entity.id.toLong())
  }
}
