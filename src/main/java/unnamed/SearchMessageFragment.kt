/*
 * Shows the messages of one conversation that match the typed text, and redraws the list each time
 * the text changes. The arguments hold the conversation's details and an opening query.
 * onViewCreated wires up the views and the text watcher, then puts the opening query into the
 * field, which runs the first search. Each search cancels the one before it. It looks up the
 * matches on the IO dispatcher and passes them to the adapter along with the trimmed query. A tap
 * on a row goes back through open, which uses the same arguments.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.databinding.FragmentSearchMessageBinding
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.vo.Message
import one.mixin.android.widget.AvatarView

/**
 * Searches one conversation's messages (the full-text index, FtsHelper.search) for the typed
 * words, newest first; a tap on a found message opens the conversation at that message with the
 * words as its keyword. Opened with [newInstance] by the conversation's profile
 * (OpenSearchMessageCoroutine).
 */
class SearchMessageFragment : BaseFragment2(R.layout.fragment_search_message) {
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var binding: FragmentSearchMessageBinding
    /**
     * Lazy, so the bundle is read on first use; newInstance stores the args under
     * ARGS_SEARCH_MESSAGE, and without them the read throws.
     */
    private val args: SearchMessageArgs by lazy {
        androidx.core.os.BundleCompat.getParcelable(requireArguments(), ARGS_SEARCH_MESSAGE, SearchMessageArgs::class.java)!!
    }
    val adapter = MessageAdapter()
    /**
     * Kept so that a newer query can cancel the search still running.
     */
    private var searchJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchMessageBinder.BINDER.invoke(view) as FragmentSearchMessageBinding
        binding.titleView.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.searchRv.layoutManager = LinearLayoutManager(requireContext())
        binding.searchRv.adapter = adapter
        binding.loadingView.visibility = View.GONE
        // The watcher is installed before setText, so that the opening query takes the same path
        // as typed text.
        binding.searchEt.doAfterTextChanged { search(it?.toString().orEmpty()) }
        binding.searchEt.setText(requireArguments().getString(ARGS_QUERY).orEmpty())
    }

    private fun search(query: String) {
        // Once cancelled, the old job cannot reach submit, so a slow earlier search never
        // overwrites newer results.
        searchJob?.cancel()
        val context = requireContext().applicationContext
        // Launched in the view's lifecycle, so the job ends with the view and never touches a
        // stale binding.
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            binding.loadingView.visibility = View.VISIBLE
            val messages = withContext(Dispatchers.IO) {
                // Every match (LIMIT -1), its messages read a chunk of ids at a time, listed in the index's
                // order (newest first by time, not by the time's text: "…:05Z" is older than "…:05.5Z").
                val ids = FtsHelper.search(FtsDatabase.getDatabase(context), query, args.conversationId, -1)
                val messageDao = MixinDatabase.getDatabase(context).messageDao()
                // The ids are queried in batches of CHUNK: 450 ids make three queries, of 200, 200
                // and 50. The results are keyed by id because the batches do not return rows in id
                // order.
                val found = ids.chunked(CHUNK).flatMap { messageDao.findMessagesByIds(it) }.associateBy { it.id }
                // Rebuilds the list in the index's order; an id with no stored message is dropped.
                ids.mapNotNull { found[it] }
            }
            binding.loadingView.visibility = View.GONE
            // Only the keyword is trimmed: "  hi " is searched as typed but passed on as "hi".
            adapter.submit(messages, query.trim())
        }
    }

    /** A contact's chat names the user as its recipient; a group's has none. */
    private fun open(message: Message, keyword: String) {
        // CONTACT is the only category that passes a recipient.
        val recipientId = if (args.conversationCategory == "CONTACT") args.userId else null
        ConversationActivity.show(requireContext(), args.conversationId, recipientId, message.id, keyword)
    }

    inner class MessageAdapter : RecyclerView.Adapter<MessageAdapter.Holder>() {
        val items = ArrayList<Message>()
        private var keyword = ""

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val avatarView: AvatarView = ViewCompat.requireViewById(itemView, R.id.avatar_view)
            val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.name_tv)
            val messageView: TextView = ViewCompat.requireViewById(itemView, R.id.msg_tv)
        }

        /**
         * Replaces the whole list and refreshes every row, so each click listener is rebound with
         * the new keyword.
         */
        fun submit(messages: List<Message>, keyword: String) {
            items.clear()
            items.addAll(messages)
            this.keyword = keyword
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_conversation, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val message = items[position]
            // Group rows show the group icon, and all other rows show the user's avatar.
            if (args.conversationCategory == "GROUP") holder.avatarView.setGroup(args.conversationAvatarUrl) else holder.avatarView.setInfo(args.userFullName, args.userAvatarUrl, args.userId)
            // A contact's chat has no conversation name, so it falls back to the user's full name.
            holder.nameView.text = args.conversationName ?: args.userFullName
            holder.messageView.text = message.content
            holder.itemView.setOnClickListener { open(message, keyword) }
        }
    }

    companion object {
        const val ARGS_SEARCH_MESSAGE = "args_search_message"
        const val ARGS_QUERY = "args_query"
        /**
         * The most ids in one findMessagesByIds call.
         */
        private const val CHUNK = 200

        fun newInstance(args: SearchMessageArgs, query: String): SearchMessageFragment =
            SearchMessageFragment().apply { arguments = bundleOf(ARGS_SEARCH_MESSAGE to args, ARGS_QUERY to query) }
    }
}
