/*
 * Opens a clicked media entry through the owner, passing the stored enabled, showDetails and
 * allowLongPress flags. Kinds 0 to 3 always open the entry. Any other kind, including the 4 set by
 * the first constructor, first checks the current playback controller: when it is in state 4 on
 * this same entry, onCurrentEntryClicked is called instead.
 */
package unnamed

import android.view.View

class SelectionClickListener:View.OnClickListener{
    val kind: Byte
    val owner: EntryOpener
    val enabled: Boolean
    val showDetails: Boolean
    val allowLongPress: Boolean
    val item: MediaEntry
    val listener: EntryClickHandler

    /**
     * Fixes kind at 4, which gives the playback-aware click behaviour.
     */
    constructor(item: MediaEntry, listener: EntryClickHandler, owner: EntryOpener, enabled: Boolean, showDetails: Boolean, allowLongPress: Boolean){
        kind= 4
        this.item=item
        this.listener=listener
        this.owner=owner
        this.enabled=enabled
        this.showDetails=showDetails
        this.allowLongPress=allowLongPress
    }

    /**
     * Lets the caller choose kind; values 0 to 3 always open the entry directly.
     */
    constructor(owner: EntryOpener, enabled: Boolean, showDetails: Boolean, allowLongPress: Boolean,item: MediaEntry, listener: EntryClickHandler, kind: Byte){
        this.kind=kind
        this.owner=owner
        this.enabled=enabled
        this.showDetails=showDetails
        this.allowLongPress=allowLongPress
        this.item=item
        this.listener=listener
    }
    override fun onClick(view: View) {
        when(kind.toInt()){
            0,1,2,3 -> {
                val entry=item
                val handler=listener
                owner.open(handler, entry, enabled, showDetails, allowLongPress)
            }
            else -> {
                val l = this
                val entry=l.item
                val entryId= entry.entryId()
                val controller = PlaybackController.current
                val handler: EntryClickHandler = l.listener
                // A null controller, any other state, or a different entry id all fall through to
                // opening the entry.
                if(controller!=null && controller.state==4 && controller.currentEntryId()==entryId){
                    handler.onCurrentEntryClicked(entry)
                }else{
                    l.owner.open(handler, entry, l.enabled, l.showDetails, l.allowLongPress)
                }
            }
        }
    }

}
