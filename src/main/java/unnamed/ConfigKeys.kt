package unnamed

/** A key at [offset] relative to [parent]'s key (ConfigKey.prev, ConfigKey.prevPrev). */
class RelativeKey(val value: Any, val offset: Int, val parent: ConfigKey)

/** A key at [offset] from [parent]'s key (ConfigKey.current, ConfigKey.next). */
class AbsoluteKey(val value: Any, val offset: Int, val parent: ConfigKey)
