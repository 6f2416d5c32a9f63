package unnamed

import kotlin.text.Charsets

public class MatchingItemsContinuation(
   private val dataSource: AccountApi,
   private val lookupKey: String
) {
   public suspend operator fun invoke(scope: ApiResponse<List<DepositAddressProvider>>): DepositAddressProvider? {
      // Decode the trusted hex keys to byte arrays
      val markerHandlesBytes = DepositSignatureKeys.KEYS.map { HexCodec.decode(it) }

      // A null payload returns here, before anything is written to the DAO.
      val list = scope.data() ?: return null
      val matchingItems = ArrayList<DepositAddressProvider>()

      for (item in list) {
         // The signed message is the address, followed by ":" and the tag when one is set
         val tag = item.tag()
         val path = if (tag.isNullOrBlank()) item.address() else StringBuilderFactory.concat(item.address(), ":", item.tag())
         val hashBytes = DigestHelper.digest(path.toByteArray(charset = Charsets.UTF_8))

         // Decoded once per item, then checked against every key.
         val s = HexCodec.decode(item.signature())
         // With no keys, no item matches, so an empty list is stored.
         if (markerHandlesBytes.isNotEmpty()) {
            // Keep the item if any trusted key verifies its signature
            for (handleBytes in markerHandlesBytes) {
               if (ContextUtils2.verify(hashBytes, s, handleBytes)) {
                  matchingItems.add(item)
                  break
               }
            }
         }
      }

      val dao = dataSource.depositEntryDao as DepositEntryDaoImpl
      // Only items whose signature verified are passed on.
      dao.updateChainEntries(lookupKey, matchingItems)
      // Null when no verified item is primary.
      return matchingItems.firstOrNull { item -> item.isPrimary() }
   }
}
