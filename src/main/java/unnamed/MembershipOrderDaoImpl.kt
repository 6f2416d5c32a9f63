package unnamed

/** The membership orders' DAO as its row readers use it: the holder of the fiat-order converter. */
class MembershipOrderDaoImpl {
    companion object {
        @JvmStatic
        fun getFiatOrderConverter(dao: MembershipOrderDaoImpl): FiatOrderConverter = FiatOrderConverter

        @JvmStatic
        fun fiatOrderConverter(dao: MembershipOrderDaoImpl): FiatOrderConverter = getFiatOrderConverter(dao)
    }
}
