package unnamed

/** Ether's units (wei, gwei, ether) with their wei factors: web3j's Convert.Unit. */
typealias EthUnit = org.web3j.utils.Convert.Unit
