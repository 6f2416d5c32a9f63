/*
 * Sorts values by one of several rules picked by kind, and context supplies that rule's input: a
 * search state, a comparator to refine, a sort column, a rank map or list, a target ratio, a
 * position index or score state. Kinds 3, 4, 8 and 13 wrap another SortComparator and only break
 * its ties, so instances chain into multi-key orders. Every cast is unchecked, so a, b and context
 * must have the types the chosen kind reads. Any kind other than 0 to 14 compares scores.
 */
package unnamed

import android.util.Rational
import java.math.BigDecimal
import java.util.Comparator
import java.util.Locale
import one.mixin.android.ui.home.web3.market.MarketSortColumn
import one.mixin.android.vo.App
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem

class SortComparator(
    @JvmField val kind: Byte,
    @JvmField val context: Any?,
) : Comparator<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun compare(a: Any?, b: Any?): Int {
    return when (kind) {
      // pinA belongs to b and pinB to a, and false sorts before true, so when a matches the query
      // and b does not, pinA=false, pinB=true and the result is -1, which puts a first.
      0.toByte() -> {
          // Entries matching the query come first
          val pairA = b as App
          val pairB = a as App
          val pinA = ObjectHelper.equals(pairA.name(), (context as AppSearchState).query) || ObjectHelper.equals(pairA.number(), context.query)
          val pinB = ObjectHelper.equals(pairB.name(), context.query) || ObjectHelper.equals(pairB.number(), context.query)
          pinA.compareTo(pinB)
      }

      // Same rule as kind 0, for users read against a UserSearchState.
      1.toByte() -> {
          // Entries matching the query come first
          val pairA = b as User
          val pairB = a as User
          val pinA = ObjectHelper.equals(pairA.name(), (context as UserSearchState).query) || ObjectHelper.equals(pairA.number(), context.query)
          val pinB = ObjectHelper.equals(pairB.name(), context.query) || ObjectHelper.equals(pairB.number(), context.query)
          pinA.compareTo(pinB)
      }

      2.toByte() -> {
          // ImportOrdering decides first and price only breaks its ties; b's price is passed first
          // to reverse the order, and a price that yields no decimal counts as zero.
          var result = (context as ImportOrdering).compare(a, b)
          if (result == 0) {
              // Then by price, highest first
              result = compareNullable(
                  (b as BadgeItem).price().toDecimalOrNull() ?: BigDecimal.ZERO,
                  (a as BadgeItem).price().toDecimalOrNull() ?: BigDecimal.ZERO,
              )
          }
          result
      }

      3.toByte() -> {
          var result = (context as SortComparator).compare(a, b)
          if (result == 0) {
              // Locale.ROOT keeps lowercasing independent of the device locale, so the
              // case-insensitive name order is the same everywhere.
              result = (a as BadgeItem).name().lowercase(Locale.ROOT).compareTo((b as BadgeItem).name().lowercase(Locale.ROOT))
          }
          result
      }

      4.toByte() -> {
          val result = (context as SortComparator).compare(a, b)
          if (result == 0) {
              // Ties under the wrapped comparator fall back to comparing ids.
              return compareNullable((a as BadgeItem).id(), (b as BadgeItem).id())
          }
          result
      }

      // Same rule as kind 2.
      5.toByte() -> {
          var result = (context as ImportOrdering).compare(a, b)
          if (result == 0) {
              // Then by price, highest first
              result = compareNullable(
                  (b as BadgeItem).price().toDecimalOrNull() ?: BigDecimal.ZERO,
                  (a as BadgeItem).price().toDecimalOrNull() ?: BigDecimal.ZERO,
              )
          }
          result
      }

      6.toByte() -> {
          val pairA = a as BadgeItem
          val sortColumn = context as MarketSortColumn
          // The sort column picks which field is read from both items, in ascending order; a
          // missing price, market cap or change counts as zero, and rank is converted through
          // BigDecimal.valueOf.
          val v1 = when (sortColumn) {
              MarketSortColumn.Price -> pairA.price().toDecimalOrNull()
              MarketSortColumn.MarketCap -> pairA.marketCap().toDecimalOrNull()
              MarketSortColumn.Change -> pairA.priceChange()
              MarketSortColumn.Rank -> BigDecimal.valueOf(pairA.rank())
          } ?: BigDecimal.ZERO
          val pairB = b as BadgeItem
          return when (sortColumn) {
              MarketSortColumn.Price -> compareNullable(v1, pairB.price().toDecimalOrNull() ?: BigDecimal.ZERO)
              MarketSortColumn.MarketCap -> compareNullable(v1, pairB.marketCap().toDecimalOrNull() ?: BigDecimal.ZERO)
              MarketSortColumn.Change -> compareNullable(v1, pairB.priceChange() ?: BigDecimal.ZERO)
              MarketSortColumn.Rank -> compareNullable(v1, BigDecimal.valueOf(pairB.rank()))
          }
      }

      7.toByte() -> {
          val keysA = a as BadgeItem
          val keysB = b as BadgeItem
          val priceTiers = context as LinkedHashMap<Any?, Int>
          // Ids missing from the tier map get Int.MAX_VALUE, so they sort after every mapped id
          // and tie with each other.
          val indexA = priceTiers[keysA.id()] ?: Int.MAX_VALUE
          val indexB = priceTiers[keysB.id()] ?: Int.MAX_VALUE
          return indexA.compareTo(indexB)
      }

      8.toByte() -> {
          var result = (context as SortComparator).compare(a, b)
          if (result == 0) {
              // Then by price, lowest first
              result = compareNullable(
                  (a as BadgeItem).price().toDecimalOrNull() ?: BigDecimal.ZERO,
                  (b as BadgeItem).price().toDecimalOrNull() ?: BigDecimal.ZERO,
              )
          }
          result
      }

      9.toByte() -> {
          val rational1 = a as Rational
          val rational2 = b as Rational
          val rational3 = context as Rational

          val minRange = rational1.floatValue()
          val maxRange = rational3.floatValue()
          // Each distance is the smaller of the item's value and the target's value divided by the
          // larger, so it is 1 for an exact match and shrinks as they diverge; for target 16/9,
          // 4/3 gives 0.75 and 16/9 gives 1.0.
          val distance1 = if (minRange > maxRange) { maxRange / minRange } else { minRange / maxRange }

          val minRange2 = rational2.floatValue()
          val maxRange2 = rational3.floatValue()
          val distance2 = if (minRange2 > maxRange2) { maxRange2 / minRange2 } else { minRange2 / maxRange2 }

          // The order is reversed so that the larger distance, meaning the closer ratio, sorts
          // first: with a=4/3 and b=16/9 this returns 1, which puts b ahead.
          return distance2.compareTo(distance1)
      }

      10.toByte() -> {
          val itemA = a as TokenItem
          val itemB = b as TokenItem
          val popularAssetIds = context as List<Any?>
          // indexOf gives -1 for an asset id that is not in the list, so such tokens sort before
          // every listed one.
          val rankA = popularAssetIds.indexOf(itemA.assetId())
          val rankB = popularAssetIds.indexOf(itemB.assetId())
          return rankA.compareTo(rankB)
      }

      11.toByte() -> {
          val gasLimitA = (a as Number).toLong()
          val gasLimitB = (b as Number).toLong()
          val estimatedBlockTimeMs = context as PositionIndex
          // The order follows the value that positionOf returns for each number after it is
          // converted to Long.
          val costA = estimatedBlockTimeMs.positionOf(gasLimitA)
          val costB = estimatedBlockTimeMs.positionOf(gasLimitB)
          return costA.compareTo(costB)
      }

      12.toByte() -> {
          // Here context may be any Comparator, not only a SortComparator.
          var result = (context as Comparator<Any?>).compare(a, b)
          if (result == 0) {
              val c1 = (a as PositionedItem).position
              val c2 = (b as PositionedItem).position
              // Then by x, then by index
              result = if (c1.x() != c2.x()) {
                  c1.x().compareTo(c2.x())
              } else {
                  c1.index().compareTo(c2.index())
              }
          }
          return result
      }

      13.toByte() -> {
          val result = (context as SortComparator).compare(a, b)
          if (result == 0) {
              return (a as PositionedItem).order.compareTo((b as PositionedItem).order)
          }
          return result
      }

      14.toByte() -> {
          val order = (context as ElementOrder).elements
          val iterator1 = (a as ElementGroup).members.iterator()
          if (!iterator1.hasNext()) {
              // An empty group calls Errors2.emptyCollection(); if that call returns, the pair
              // counts as equal.
              Errors2.emptyCollection()
              return 0
          }
          // Each group's key is the smallest index of its members in the element order; a member
          // missing from that order gives -1, which makes its group sort first.
          var next1 = order.indexOf(iterator1.next() as Element)
          while (iterator1.hasNext()) {
              val next2 = order.indexOf(iterator1.next() as Element)
              if (next1.compareTo(next2) > 0) {
                  next1 = next2
              }
          }
          val iterator2 = (b as ElementGroup).members.iterator()
          if (!iterator2.hasNext()) {
              Errors2.emptyCollection()
              return 0
          }
          var next2 = order.indexOf(iterator2.next() as Element)
          while (iterator2.hasNext()) {
              val next = order.indexOf(iterator2.next() as Element)
              if (next2.compareTo(next) > 0) {
                  next2 = next
              }
          }
          return next1.compareTo(next2)
      }

      else -> {
          val scores = (context as StateHolder).state as SettingsState
          // Reads both keys' scores from the SettingsState and compares b to a, so higher scores
          // come first; each key must map to a Float or the cast fails.
          return (scores.get(b as String) as Float).compareTo(scores.get(a as String) as Float)
      }
    }
  }
}
