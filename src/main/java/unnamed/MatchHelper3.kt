package unnamed

/** Whether a new perps order adds to a position the account holds (the confirm sheet's "args_add_position_id"). */
object MatchHelper3 {
    /** True for an open [position] on the order's side at the order's leverage. */
    @JvmStatic
    fun isAddingToPosition(position: ActionState?, isLong: Boolean, leverage: Int?): Boolean =
        position != null && position.state == "open" && position.side.equals("long", ignoreCase = true) == isLong && position.leverage == leverage
}
