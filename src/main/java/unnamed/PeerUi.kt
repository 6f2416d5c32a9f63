/*
 * Holds a peer's link, name, icon, description and account as strings, with field-by-field
 * equality and a matching hash.
 */
package unnamed

class PeerUi(val uri: String, val name: String, val icon: String, val desc: String, val account: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeerUi) return false

        if (uri != other.uri) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (desc != other.desc) return false
        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31 in declaration order, so the same values
        // in other fields give another hash.
        var result = uri.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + account.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label reads PeerUI, not the class name.
        return "PeerUI(uri=$uri, name=$name, icon=$icon, desc=$desc, account=$account)"
    }
}
