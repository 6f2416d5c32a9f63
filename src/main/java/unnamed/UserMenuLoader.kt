/*
 * Builds the grouped action menu for a user inside UserMenuFragment and mounts it into
 * binding.messageFm. It first reads the group user ids from the dao and loads the conversation
 * item on the IO dispatcher. It then builds the menu only if the fragment is still added. Which
 * Menu2 entries and Group lists are appended depends on the relationship string, isApp, phone
 * presence and whether the expiry lies in the future. The rendered layout is stored as the
 * adapter, and the buttons and the more-click listener are wired last.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.common.info.MenuStyle
import one.mixin.android.vo.User

private suspend fun UserMenuFragment.loadUserMenu(user: User) {
    // These ids are read on the caller's context and later passed positionally into the
    // shared-items entry.
    val users = bottomViewModel.repository.dao.getCoreAppGroupUserIds(conversationId)
    // The conversation may be null; the disappearing entry then falls back to an empty subtitle.
    val conversation = withContext(Dispatchers.IO) { bottomViewModel.getConversationItem(conversationId) }
    // The coroutine may resume after the fragment detaches; getString and requireActivity need an
    // attached fragment, so the whole build is skipped when it is not added.
    if (isAdded) {
        val menuDeleteMessage =
            Menu2(
                title = getString(2132017347),
                style = MenuStyle.Danger,
                onClick = { _, _, _ -> deleteMessages() },
            )

        // An expiry still in the future gets a dated entry, otherwise a plain one
        val expireAt = user.expireAt()
        // For example, a non-null expireAt later than TimeUtil.now() yields a built item that
        // opens the status bar, while a null or past expiry yields a Menu2 that calls verifyUser.
        val status_bar =
            if (expireAt != null && TimeUtil.now().isBefore(TimeUtil.parse(expireAt))) {
                MenuItemBuilder().apply {
                    title = getString(2132018315)
                    subtitle = getString(2132017742, user.expireAt()?.let { formatDate(it) })
                    onClick = { _ -> showStatusBar() }
                }.build()
            } else {
                Menu2(
                    title = getString(2132017741),
                    style = MenuStyle.Normal,
                    onClick = { _, _, _ -> verifyUser() },
                )
            }

        val reportMenu =
            Menu2(
                title = getString(2132018281),
                style = MenuStyle.Normal,
                onClick = { _, _, _ -> report(user) },
            )

        val shareMenu =
            Menu2(
                title = getString(2132017492),
                style = MenuStyle.Normal,
                onClick = { _, _, _ -> shareUser(user) },
            )

        val editVerifyMenu =
            Menu2(
                title = getString(2132018371),
                style = MenuStyle.Normal,
                onClick = { _, _, _ -> editVerifyMenu() },
            )

        // The phone is taken from the fragment's own user property, not from the user parameter.
        val phone = this.user.phone
        val phoneMenu =
            if (!phone.isNullOrEmpty()) {
                // The tel: URI is built only for a non-empty phone; otherwise phoneMenu stays null
                // and is filtered out further down.
                val uri = Uri.parse("tel:$phone")
                Menu2(
                    title = getString(2132017889),
                    subtitle = phone,
                    style = MenuStyle.Normal,
                    onClick = { _, _, _ -> callPhone(phone, uri) },
                )
            } else {
                null
            }

        val editMenu =
            Menu2(
                title = getString(2132017467),
                style = MenuStyle.Normal,
                onClick = { _, _, _ -> editAlias() },
            )

        // Groups are appended to this list in the order of the statements below.
        val menuList = mutableListOf<Group>()

        menuList.add(
            Group(
                listOf(
                    MenuItemBuilder().apply {
                        title = getString(2132018127)
                        onClick = { _ -> openConversation(user) }
                    }.build(),
                ),
            ),
        )

        val appTypeMenuList = mutableListOf<Menu2>()
        appTypeMenuList.add(
            MenuItemBuilder().apply {
                title = getString(2132018133)
                onClick = { _ -> showApps() }
            }.build(),
        )

        appTypeMenuList.add(
            MenuItemBuilder().apply {
                title = getString(2132018069)
                onClick = { _ -> showBots() }
            }.build(),
        )

        menuList.add(
            Group(appTypeMenuList),
        )

        val menu = MenuList(menuList)

        // The disappearing-messages subtitle is the conversation's expireIn run through
        // TimeUtil2.formatDuration.
        menuList.add(
            Group(
                listOf(
                    Menu2(
                        title = getString(2132018883),
                        subtitle = if (conversation == null) "" else TimeUtil2.formatDuration(conversation.expireIn),
                        style = MenuStyle.Normal,
                        onClick = { _, _, _ -> editDisappearing() },
                    ),
                ),
            ),
        )

        // Only a "FRIEND" relationship pairs status_bar with shareMenu; every other value gets
        // status_bar alone.
        if (user.relationship() == "FRIEND") {
            menuList.add(
                Group(
                    listOf(
                        status_bar,
                        shareMenu,
                    ),
                ),
            )
        } else {
            menuList.add(
                Group(
                    listOf(
                        status_bar,
                    ),
                ),
            )
        }

        // Apps get a phone group only when phoneMenu exists, so no empty group is added. Non-apps
        // always get editVerifyMenu, with phoneMenu dropped by listOfNotNull when it is null.
        if (user.isApp) {
            if (phoneMenu != null) {
                menuList.add(
                    Group(
                        listOf(
                            phoneMenu,
                        ),
                    ),
                )
            }
        } else {
            menuList.add(
                Group(
                    listOfNotNull(
                        editVerifyMenu,
                        phoneMenu,
                    ),
                ),
            )
        }

        // Apps get the alias edit entry next to report; non-apps get report only.
        if (user.isApp) {
            menuList.add(
                Group(
                    listOf(
                        editMenu,
                        reportMenu,
                    ),
                ),
            )
        } else {
            menuList.add(
                Group(
                    listOf(
                        reportMenu,
                    ),
                ),
            )
        }

        menuList.add(
            Group(
                listOf(
                    Menu2(
                        title = getString(2132017602),
                        style = MenuStyle.Normal,
                        onClick = { _, _, _ -> shareContact() },
                    ),
                ),
            ),
        )

        // This Menu2 is built positionally: users is the seventh argument, and the other optional
        // slots are null.
        menuList.add(
            Group(
                listOf(
                    Menu2(
                        getString(2132017344),
                        null,
                        MenuStyle.Normal,
                        { _, _, _ -> showSharedItems() },
                        null,
                        null,
                        users,
                        null,
                    ),
                ),
            ),
        )

        menuList.add(
            Group(
                listOf(
                    Menu2(
                        title = getString(2132017183),
                        style = MenuStyle.Normal,
                        onClick = { _, _, _ -> openHistory() },
                    ),
                ),
            ),
        )

        // The relationship decides the danger group, and each branch pairs its action with
        // menuDeleteMessage. Any value other than the three listed adds no group here, so the
        // delete-messages entry is then absent.
        when (user.relationship()) {
            "FRIEND" -> {
                menuList.add(
                    Group(
                        listOf(
                            Menu2(
                                title = getString(if (this.user.isApp) 2132017997 else 2132017998),
                                style = MenuStyle.Danger,
                                onClick = { _, _, _ -> deleteFriend() },
                            ),
                            menuDeleteMessage,
                        ),
                    ),
                )
            }

            "BLOCKING" -> {
                menuList.add(
                    Group(
                        listOf(
                            Menu2(
                                title = getString(2132018310),
                                style = MenuStyle.Danger,
                                onClick = { _, _, _ -> unBlock(user) },
                            ),
                            menuDeleteMessage,
                        ),
                    ),
                )
            }

            "STRANGER" -> {
                menuList.add(
                    Group(
                        listOf(
                            Menu2(
                                title = getString(2132017277),
                                style = MenuStyle.Danger,
                                onClick = { _, _, _ -> addContact(user) },
                            ),
                            menuDeleteMessage,
                        ),
                    ),
                )
            }
        }

        // The remove-user group is appended unconditionally, after all the other groups.
        menuList.add(
            Group(
                listOf(
                    Menu2(
                        title = getString(2132018013),
                        style = MenuStyle.Danger,
                        onClick = { _, _, _ -> removeUser(user) },
                    ),
                ),
            ),
        )

        // Existing children are cleared first, so a repeated load does not stack a second menu
        // layout.
        binding.messageFm.removeAllViews()
        val layout = createMenuLayout(menu, requireActivity(), null)
        // The created layout is kept in adapter as well as being added to the container.
        adapter = layout
        binding.messageFm.addView(layout)
        showButtons()
        binding.more.setOnClickListener { showMoreBottom() }
    }
}
