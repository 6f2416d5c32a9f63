/*
 * Keeps the conversation-list filter in a StateFlow and saves it to shared preferences. The
 * starting value is read from those preferences once, when the object is built. setFilter updates
 * the flow first and then writes the filter kind and, for circles, the circle id and name.
 * resolveFilter decides which filter a screen should actually apply; it does not change the stored
 * value.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConversationFilterStore
    internal constructor(
        private val session: ChatHistoryHolder,
        private val circleSettings: SessionHandle,
    ) : BaseHolder2() {
        private val preferences: SharedPreferences = PreferenceReader.defaultPreferences()
        // The stored kind picks the filter. Values "all" and "circle", an unknown value, or no
        // saved value all fall to the else branch. There the circle id alone decides: id "c1"
        // gives CircleFilter("c1", name), while a missing or blank id gives AllFilter.
        private val filterState: MutableStateFlow<ConversationFilter> =
            MutableStateFlow(
                run {
                    val context: Context =
                        AppContext.context
                    when (preferences.getString(KEY_FILTER, null)) {
                        VALUE_CONTACTS -> ContactsFilter
                        VALUE_GROUPS -> GroupsFilter
                        VALUE_BOTS -> BotsFilter
                        VALUE_STRANGERS -> StrangersFilter
                        else -> {
                            val id = preferences.getString(KEY_CIRCLE_ID, null)?.ifBlank { null }
                            if (id != null) {
                                // A circle id saved without a name still gives a usable filter,
                                // labelled "Lattice".
                                val name = preferences.getString(KEY_CIRCLE_NAME, null) ?: "Lattice"
                                CircleFilter(id, name)
                            } else {
                                AllFilter
                            }
                        }
                    }
                },
            )

        val filter: StateFlow<ConversationFilter> = filterState.asStateFlow()

        // On a narrow screen (not a wide layout and smallestScreenWidthDp below 600) only a
        // CircleFilter survives. For example, GroupsFilter on a 360dp phone resolves to AllFilter.
        // filterState keeps GroupsFilter, so a wider screen shows it again.
        fun resolveFilter(context: Context): ConversationFilter {
            val current = filterState.value
            val filters = FilterCatalog.items
            if (ScreenUtils.isWideLayout(context) ||
                context.resources.configuration.smallestScreenWidthDp >= 600 ||
                current is CircleFilter
            ) {
                return current
            }
            return AllFilter
        }

        fun setFilter(value: ConversationFilter) {
            // Setting an equal filter returns early, so it neither emits nor writes preferences.
            if (filterState.value == value) return
            filterState.value = value
            val circleFilter = value as? CircleFilter
            val editor = preferences.edit()
            editor.putString(
                KEY_FILTER,
                when (value) {
                    AllFilter -> VALUE_ALL
                    ContactsFilter -> VALUE_CONTACTS
                    GroupsFilter -> VALUE_GROUPS
                    BotsFilter -> VALUE_BOTS
                    StrangersFilter -> VALUE_STRANGERS
                    is CircleFilter -> VALUE_CIRCLE
                },
            )
            // Non-circle filters pass null here, and SharedPreferences treats a null string as a
            // removal. This keeps a stale circle id from being reloaded as a CircleFilter.
            editor.putString(KEY_CIRCLE_ID, circleFilter?.circleId)
            editor.putString(KEY_CIRCLE_NAME, circleFilter?.name)
            // apply() writes in the background, so the flow already holds the new value before the
            // preferences are saved.
            editor.apply()
        }

        private companion object {
            const val KEY_FILTER = "conversation_filter"
            const val KEY_CIRCLE_ID = "circle_id"
            const val KEY_CIRCLE_NAME = "circle_name"
            const val VALUE_ALL = "all"
            const val VALUE_CONTACTS = "contacts"
            const val VALUE_GROUPS = "groups"
            const val VALUE_BOTS = "bots"
            const val VALUE_STRANGERS = "strangers"
            const val VALUE_CIRCLE = "circle"
        }
    }
