package one.mixin.android.crypto.db

import unnamed.Session
import unnamed.ibg
import unnamed.j46

internal class InsertOrIgnoreSessionAdapter : j46<Session>() {
  /**
   * On a conflict, the existing row is kept and this insert is skipped without an error. nullif
   * sends an id of 0 as NULL.
   */
  public override fun b(): String =
      "INSERT OR IGNORE INTO `sessions` (`address`,`device`,`record`,`timestamp`,`_id`) VALUES (?,?,?,?,nullif(?, 0))"

  public override fun a(statement: ibg, `entity`: Session) {
    statement.z(1, entity.address)
    statement.i(2, entity.device.toLong())
    statement.j(3, entity.record)
    statement.i(4, entity.timestamp)
    statement.i(5, entity.id.toLong())
  }
}
