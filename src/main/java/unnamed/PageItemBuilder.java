/*
 * Mutable builder over a PageItem message. Every mutating method calls copyOnWrite and then
 * forwards to the same-named method of the wrapped instance. Nested values given as builders are
 * built before they are stored. The readers getEntries, getCount and getVersion skip the copy and
 * read the current instance directly. Call order matters only as the PageItem methods themselves
 * define it, since each call changes the same instance in sequence.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link PageItem}; every change copies the message first and then forwards to it.
 */
public final class PageItemBuilder extends GeneratedMessageLite.Builder {

    /**
     * The payload becomes the starting instance that later copies are taken from.
     */
    public PageItemBuilder(GeneratedMessageBase payload) {
        super(payload);
    }

    public void finish() {
        // The copy happens before each change, so a message already handed out from this builder
        // is not altered by later calls.
        copyOnWrite();
        ((PageItem) this.instance).finish();
    }

    public void setSeekPosition(int value) {
        copyOnWrite();
        ((PageItem) this.instance).setSeekPosition(value);
    }

    public void setSource(SettingsMessage value) {
        copyOnWrite();
        ((PageItem) this.instance).setSource(value);
    }

    public void setFilter(ProtoConfig value) {
        copyOnWrite();
        ((PageItem) this.instance).setFilter(value);
    }

    public void setStartTime(long value) {
        copyOnWrite();
        ((PageItem) this.instance).setStartTime(value);
    }

    public void setTrack(ItemListPresenter value) {
        // The track is built from its presenter at this point, so changes made to the presenter
        // later are not seen.
        copyOnWrite();
        ((PageItem) this.instance).setTrack((ItemList) value.build());
    }

    public void setTitle(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setTitle(value);
    }

    public void setArtist(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setArtist(value);
    }

    public void start() {
        copyOnWrite();
        ((PageItem) this.instance).start();
    }

    public void setAlbum(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setAlbum(value);
    }

    public void stop() {
        copyOnWrite();
        ((PageItem) this.instance).stop();
    }

    public void setItems(ArrayList value) {
        copyOnWrite();
        ((PageItem) this.instance).setItems(value);
    }

    public void setLabel(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setLabel(value);
    }

    public void setVolume(int value) {
        copyOnWrite();
        ((PageItem) this.instance).setVolume(value);
    }

    public void pause() {
        copyOnWrite();
        ((PageItem) this.instance).pause();
    }

    public void setTag(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setTag(value);
    }

    public void setEntries(List value) {
        copyOnWrite();
        ((PageItem) this.instance).setEntries(value);
    }

    public void setDuration(long value) {
        copyOnWrite();
        ((PageItem) this.instance).setDuration(value);
    }

    public void setPosition(long value) {
        copyOnWrite();
        ((PageItem) this.instance).setPosition(value);
    }

    public void setHeader(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setHeader(value);
    }

    public void setFooter(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setFooter(value);
    }

    public void setTimestamp(long value) {
        copyOnWrite();
        ((PageItem) this.instance).setTimestamp(value);
    }

    public void setEnabled(boolean value) {
        copyOnWrite();
        ((PageItem) this.instance).setEnabled(value);
    }

    public List getEntries() {
        // The list is wrapped read-only, so entries can change only through the builder's entry
        // methods. It is a view, not a snapshot, and later entry changes may show through it.
        return Collections.unmodifiableList(((PageItem) this.instance).getEntries());
    }

    public int getCount() {
        // Reads need no copy, because they do not modify the instance.
        return ((PageItem) this.instance).getCount();
    }

    public void setEntryAt(int index, EntryBuilder builder) {
        // The index is passed through unchecked, so PageItem.setEntryAt decides what an
        // out-of-range index does.
        copyOnWrite();
        ((PageItem) this.instance).setEntryAt(index, (Entry) builder.build());
    }

    public void addEntry(EntryBuilder builder) {
        // The entry is built at the moment of adding, so later edits to the same EntryBuilder do
        // not reach this item.
        copyOnWrite();
        ((PageItem) this.instance).addEntry((Entry) builder.build());
    }

    public void removeEntry(int index) {
        // Removal also goes through the copy first, just like additions.
        copyOnWrite();
        ((PageItem) this.instance).removeEntry(index);
    }

    public void setOption(OptionBuilder builder) {
        // The option is built from its builder before it is stored.
        copyOnWrite();
        ((PageItem) this.instance).setOption((Option) builder.build());
    }

    public void clearOptions() {
        copyOnWrite();
        ((PageItem) this.instance).clearOptions();
    }

    public void setRate(long value) {
        copyOnWrite();
        ((PageItem) this.instance).setRate(value);
    }

    public void reset() {
        // Like every other mutator, reset copies the instance before changing it.
        copyOnWrite();
        ((PageItem) this.instance).reset();
    }

    public void seekTo(long value) {
        copyOnWrite();
        ((PageItem) this.instance).seekTo(value);
    }

    public void prepare() {
        copyOnWrite();
        ((PageItem) this.instance).prepare();
    }

    public void release() {
        copyOnWrite();
        ((PageItem) this.instance).release();
    }

    public void reportDeviceModel() {
        String device = Build.MODEL;
        // Copying still comes before the change.
        copyOnWrite();
        ((PageItem) this.instance).reportDeviceModel();
    }

    public void setKey(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setKey(value);
    }

    public void setMode(int value) {
        copyOnWrite();
        ((PageItem) this.instance).setMode(value);
    }

    public void setName(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setName(value);
    }

    public String getVersion() {
        // Returns the current instance's value without copying.
        return ((PageItem) this.instance).getVersion();
    }

    public void setPath(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setPath(value);
    }

    public void setIdentifier(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setIdentifier(value);
    }

    public void setLimit(long value) {
        copyOnWrite();
        ((PageItem) this.instance).setLimit(value);
    }

    public void clear() {
        // Clearing also acts on a fresh copy, so messages built earlier keep their contents.
        copyOnWrite();
        ((PageItem) this.instance).clear();
    }

    public void setDescription(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setDescription(value);
    }

    public void setVisible(boolean value) {
        copyOnWrite();
        ((PageItem) this.instance).setVisible(value);
    }

    public void setCategory(String value) {
        copyOnWrite();
        ((PageItem) this.instance).setCategory(value);
    }

    public void setOffset(long value) {
        copyOnWrite();
        ((PageItem) this.instance).setOffset(value);
    }

    public void setPriority(int value) {
        copyOnWrite();
        ((PageItem) this.instance).setPriority(value);
    }
}
