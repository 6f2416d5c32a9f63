/*
 * Holds one ArrayList whose contents depend on use: TimedCue entries ordered by startTime for cue
 * lookup, TypeMapping pairs for findMatchingTypes, TimedEntry2 items sorted by start, JsonCue
 * objects read from JSON, or Subtitle sources. The cue methods rely on the order addCue keeps, and
 * treat -9223372036854775807 (Long.MIN_VALUE + 1) as an unset time, meaning an open-ended cue. The
 * type byte matters only at construction and in toString.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CueList implements BufferConfig6 {
    public final byte type;
    public ArrayList entries;

    public CueList(byte b) {
        super();
        this.type = b;
        // type 1 starts without a list; addEntry and addEntriesFrom create it on demand
        if (b == 1) {
            this.entries = null;
        } else {
            this.entries = new ArrayList();
        }
    }

    /**
     * Builds a type 2 list; a null array gives an empty list, and elements that are not JSON
     * objects are skipped.
     */
    public CueList(JSONArray array) {
        super();
        this.type = 2;
        ArrayList list = new ArrayList();
        int i = 0;
        if(array != null) {
            while(i < array.length()) {
                JSONObject object = array.optJSONObject(i);
                if(object != null) {
                    list.add(new JsonCue(object));
                }

                ++i;
            }
        }

        this.entries = list;
    }

    @Override  // unnamed.BufferConfig6
    public final boolean addCue(TimedCue timedCue, long timeUs) {
        long startTime = timedCue.startTime;
        Assertions.checkArgument(startTime != -9223372036854775807L);
        boolean active;
        if(startTime <= timeUs) {
            long endTime = timedCue.endTime;
            active = endTime == -9223372036854775807L || timeUs < endTime;
        }
        else {
            active = false;
        }

        for(int i = this.entries.size() - 1; i >= 0; --i) {
            if(startTime >= ((TimedCue)this.entries.get(i)).startTime) {
                this.entries.add(i + 1, timedCue);
                return active;
            }

            if(((TimedCue)this.entries.get(i)).startTime <= timeUs) {
                active = false;
            }
        }

        this.entries.add(0, timedCue);
        return active;
    }

    /**
     * Returns just target when it already accepts source; otherwise each mapping whose from
     * accepts source and whose to fits target, without duplicates, in list order.
     */
    public final synchronized ArrayList findMatchingTypes(Class source, Class target) {
        ArrayList list = new ArrayList();
        if(target.isAssignableFrom(source)) {
            list.add(target);
            return list;
        }

        for(TypeMapping typeMapping : (ArrayList<TypeMapping>) this.entries) {
            if(typeMapping.from.isAssignableFrom(source) && target.isAssignableFrom(typeMapping.to) && !list.contains(typeMapping.to)) {
                list.add(typeMapping.to);
            }
        }

        return list;
    }

    @Override  // unnamed.BufferConfig6
    public final CueGroup getCuesAt(long timeUs) {
        int index = this.findIndexAfter(timeUs);
        if(index == 0) {
            CueIterator emptyIterator = CueGroup.EMPTY_ITERATOR;
            return RegularCueGroup.EMPTY;
        }

        TimedCue timedCue = (TimedCue)this.entries.get(index - 1);
        long endTime = timedCue.endTime;
        if(endTime != -9223372036854775807L && timeUs >= endTime) {
            CueIterator emptyIterator = CueGroup.EMPTY_ITERATOR;
            return RegularCueGroup.EMPTY;
        }

        return timedCue.cues;
    }

    @Override  // unnamed.BufferConfig6
    public final long getCueStartTime(long timeUs) {
        ArrayList entries = this.entries;
        if(!entries.isEmpty() && timeUs >= ((TimedCue)entries.get(0)).startTime) {
            for(int i = 1; i < entries.size(); ++i) {
                long startTime = ((TimedCue)entries.get(i)).startTime;
                if(timeUs == startTime) {
                    return startTime;
                }

                if(timeUs < startTime) {
                    TimedCue previous = (TimedCue)entries.get(i - 1);
                    long endTime = previous.endTime;
                    if(endTime != -9223372036854775807L && endTime <= timeUs) {
                        return endTime;
                    }

                    return previous.startTime;
                }
            }

            TimedCue last = (TimedCue)CollectionHelpers.last(entries);
            long endTime = last.endTime;
            if(endTime != -9223372036854775807L && timeUs >= endTime) {
                return endTime;
            }

            return last.startTime;
        }

        return -9223372036854775807L;
    }

    @Override  // unnamed.BufferConfig6
    public final void clear() {
        this.entries.clear();
    }

    /**
     * Linear scan; index - 1 is the latest entry that has started.
     */
    public final int findIndexAfter(long timeUs) {
        int i = 0;
        while(i < this.entries.size()) {
            if(timeUs < ((TimedCue)this.entries.get(i)).startTime) {
                return i;
            }

            ++i;
        }

        return this.entries.size();
    }

    @Override  // unnamed.BufferConfig6
    public final long getNextCueTime(long timeUs) {
        ArrayList entries = this.entries;
        if(!entries.isEmpty()) {
            if(timeUs < ((TimedCue)entries.get(0)).startTime) {
                return ((TimedCue)entries.get(0)).startTime;
            }

            for(int i = 1; i < entries.size(); ++i) {
                long startTime = ((TimedCue)entries.get(i)).startTime;
                if(timeUs < startTime) {
                    long endTime = ((TimedCue)entries.get(i - 1)).endTime;
                    if(endTime != -9223372036854775807L && endTime > timeUs && endTime < startTime) {
                        return endTime;
                    }

                    return startTime;
                }
            }

            long endTime = ((TimedCue)CollectionHelpers.last(entries)).endTime;
            if(endTime != -9223372036854775807L && timeUs < endTime) {
                return endTime;
            }
        }

        return Long.MIN_VALUE;
    }

    @Override  // unnamed.BufferConfig6
    public final void discardCuesBefore(long timeUs) {
        int index = this.findIndexAfter(timeUs);
        if(index == 0) {
            return;
        }

        long endTime = ((TimedCue)this.entries.get(index - 1)).endTime;
        // Removes every entry started by timeUs except the latest one while it is still open (no
        // end, or end at or after timeUs); entries starting later stay.
        this.entries.subList(0, endTime == -9223372036854775807L || endTime >= timeUs ? index - 1 : index).clear();
    }

    /**
     * Inserts before the first entry with a strictly later start, so equal starts keep arrival
     * order; the list is created if missing.
     */
    public final void addEntry(TimedEntry2 timedEntry2) {
        if(this.entries == null) {
            this.entries = new ArrayList();
        }

        int i;
        for(i = 0; i < this.entries.size(); ++i) {
            if(((TimedEntry2)this.entries.get(i)).timing.start > timedEntry2.timing.start) {
                this.entries.add(i, timedEntry2);
                return;
            }
        }

        this.entries.add(timedEntry2);
    }

    public final void addEntriesFrom(CueList other) {
        if(other.entries != null) {
            if(this.entries == null) {
                this.entries = new ArrayList(other.entries.size());
            }

            for(TimedEntry2 timedEntry2 : (ArrayList<TimedEntry2>) other.entries) {
                this.addEntry(timedEntry2);
            }
        }
    }

    public final void addSubtitleSource(StateHolder9 stateHolder9) {
        ArrayList entries = this.entries;
        if((stateHolder9 instanceof Subtitle)) {
            entries.add(stateHolder9);
            return;
        }

        if((stateHolder9 instanceof ConcatenatedFormatStructure)) {
            for(Subtitle subtitle : (ArrayList<Subtitle>) ((ConcatenatedFormatStructure)stateHolder9).items) {
                entries.add(subtitle);
            }

            return;
        }

        ConfigTypeAdapter.fail();
    }

    @Override
    public final String toString() {
        // Only type 1 replaces the default text: one line per entry, or an empty string when no
        // list exists.
        if(this.type != 1) {
            return super.toString();
        }

        if(this.entries == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for(TimedEntry2 timedEntry2 : (ArrayList<TimedEntry2>) this.entries) {
            builder.append(timedEntry2.toString());
            builder.append('\n');
        }

        return builder.toString();
    }
}
