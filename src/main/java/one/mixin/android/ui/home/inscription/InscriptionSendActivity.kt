package one.mixin.android.ui.home.inscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import unnamed.ContactListFragment

/**
 * Picks the user an inscription is sent to: lists the account's friends (user DAO), and a tap hands the
 * chosen user back to the caller under "args_result" with RESULT_OK, as the tree's pick handler does.
 */
class InscriptionSendActivity : AppCompatActivity() {
    val adapter = ContactListFragment.FriendAdapter { user ->
        val intent = Intent()
        intent.putExtra("args_result", user)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.id = R.id.recycler_view
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        MixinDatabase.getDatabase(applicationContext).userDao().observeFriends().observe(this) { adapter.submit(it) }
    }
}
