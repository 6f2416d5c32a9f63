package one.mixin.android.crypto.db

import unnamed.Session
import unnamed.c46
import unnamed.ibg

internal class UpdateSessionAdapter : c46<Session>() {
  /**
   * The same id fills placeholders 5 and 6, so the row is found by its key and keeps it. A missing
   * row updates nothing.
   */
  public override fun b(): String =
      "UPDATE `sessions` SET `address` = ?,`device` = ?,`record` = ?,`timestamp` = ?,`_id` = ? WHERE `_id` = ?"

  public override fun a(statement: ibg, `entity`: Session) {
    statement.z(1, entity.address)
    statement.i(2, entity.device.toLong())
    statement.j(3, entity.record)
    statement.i(4, entity.timestamp)
    statement.i(5, entity.id.toLong())
    statement.i(6, entity.id.toLong())
  }
}
