/*
 * Holds a user's id, email and name, compares and hashes them as values, and writes them as a JSON
 * object through the Bugsnag stream writer; READER is exposed as a static field for Java callers.
 */
package unnamed

import com.bugsnag.android.JsonStream as JsonStreamWriter
import com.bugsnag.android.JsonStream.Streamable as StreamableJson

class UserInfo(val id: String?, val email: String?, val name: String?) : StreamableJson {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing runtime classes means a subclass instance is never equal to a UserInfo, and a
        // null other also returns false here.
        if (javaClass != other?.javaClass) {
            return false
        }
        val user = other as UserInfo
        if (id != user.id) {
            return false
        }
        if (email != user.email) {
            return false
        }
        if (name != user.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so a user with all three fields null hashes to 0.
        val result = (id?.hashCode() ?: 0) * 31
        val withEmail = (result + (email?.hashCode() ?: 0)) * 31
        return withEmail + (name?.hashCode() ?: 0)
    }

    override fun toStream(writer: JsonStreamWriter) {
        writer.beginObject()
        writer.name("id")
        writer.value(id)
        writer.name("email")
        writer.value(email)
        writer.name("name")
        writer.value(name)
        writer.endObject()
    }

    companion object {
        @JvmField
        val READER = UserInfoReader()
    }
}
