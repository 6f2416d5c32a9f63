/*
 * Stores the intermediate state of a suspended media search, including texts, lists, an iterator,
 * byte data and a cursor, so the search can pick up where it stopped. When the search is resumed,
 * invokeSuspend records the result and re-enters ChatRepository.searchMedia with this object,
 * which searchMedia can then read back.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class MediaSearchContinuation extends ContextualContinuation {
    public Object result;
    public final ChatRepository owner;
    public SearchCursor cursor;
    public Object pending;
    int label;
    public SearchFilter filter;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public SearchResultSet resultSet;
    public SearchScope scope;
    public Context context;
    public int index;
    public boolean flag;
    public int count;
    public byte[] bytes;
    public Object waiting;
    public Iterator iterator;
    public List firstList;
    public List secondList;
    public List itemList;
    public SearchConfig config;

    public MediaSearchContinuation(
            ChatRepository repository, ContextualContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering searchMedia, and the lower bits are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both arguments. The only other thing passed is this object, whose
        // fields hold the saved values.
        return owner.searchMedia(null, null, this);
    }
}
