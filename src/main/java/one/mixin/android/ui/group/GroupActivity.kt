package one.mixin.android.ui.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import one.mixin.android.R
import unnamed.ActivityNavigator
import unnamed.GroupFragment

/**
 * The new-group screen: GroupFragment picks the members from the account's friends, then
 * NewConversationFragment takes the group's name and creates it (ConversationJob) before the
 * group's conversation opens.
 */
class GroupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group)
        if (savedInstanceState == null) {
            ActivityNavigator.replaceFragment(this, GroupFragment(), R.id.container, "GroupFragment")
        }
    }

    companion object {
        /** Static marker its Java callers read before they open the screen (a companion access). */
        @JvmField
        var companionFlag: Int = 0

        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, GroupActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
