package one.mixin.android.crypto.db

import unnamed.Session
import unnamed.c46
import unnamed.ibg

internal class DeleteSessionAdapter : c46<Session>() {
  /**
   * Matches on _id only, so the entity's other fields have no effect.
   */
  public override fun b(): String = "DELETE FROM `sessions` WHERE `_id` = ?"

  public override fun a(statement: ibg, `entity`: Session) {
    statement.i(1, entity.id.toLong())
  }
}
