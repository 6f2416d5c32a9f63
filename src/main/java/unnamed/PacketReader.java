/*
 * Reassembles one packet at a time from a stream of headers, each followed by segments whose sizes
 * it lists. readPacket reads headers through PacketHeader and appends runs of segments to the
 * payload buffer, using readSegmentSize to total each run. A run whose last size is 255 carries on
 * after the next header. State between calls lives in segmentIndex, segmentOffset and packetEnded.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class PacketReader {
    public final PacketHeader header = new PacketHeader();
    public final PacketBuffer payload = new PacketBuffer(0, new byte[65025]);
    /**
     * A value of -1 means the next step must read a new header; otherwise it is the next segment
     * to use in the current header.
     */
    public int segmentIndex = -1;
    public boolean packetEnded;
    /**
     * Number of segments used by the last readSegmentSize call.
     */
    public int segmentOffset;

    // Adds up segment sizes from the given segment until one is smaller than 255.
    public final int readSegmentSize(int segmentIndex) {
        int segmentSize = 0;
        // For sizes 255, 255, 10, 40 starting at 0, the loop returns 520 and leaves segmentOffset
        // at 3; it also stops at segmentCount, so a final 255 ends the run early.
        this.segmentOffset = 0;
        while (true) {
            int index = segmentIndex + this.segmentOffset;
            PacketHeader packetHeader = this.header;
            if (index >= packetHeader.segmentCount) {
                break;
            }
            int[] sizes = packetHeader.segmentSizes;
            int offset = this.segmentOffset;
            this.segmentOffset = offset + 1;
            int size = sizes[index];
            segmentSize += size;
            if (size != 255) {
                break;
            }
        }
        return segmentSize;
    }

    public final boolean readPacket(t05 input) throws IOException {
        int segmentIndex;
        MoneyFieldUtils.checkStateNoFormat(input != null);
        // The previous call delivered a complete packet, so the buffer is cleared before gathering
        // the next one.
        if (this.packetEnded) {
            this.packetEnded = false;
            PacketBuffer packetBuffer = this.payload;
            packetBuffer.reset(0);
        }
        while (!this.packetEnded) {
            int currentIndex = this.segmentIndex;
            PacketHeader packetHeader = this.header;
            if (currentIndex < 0) {
                if (!packetHeader.readHeader(input, -1L) || !packetHeader.populate(input, true)) {
                    return false;
                }
                int headerSize = packetHeader.headerSize;
                PacketBuffer packetBuffer2 = this.payload;
                // When bit 0 of the flags is set and nothing has been gathered yet, the first run
                // of segments is added to the count passed to f and reading starts after it, so
                // those bytes never reach payload.
                if ((packetHeader.flags & 1) == 1 && packetBuffer2.limit == 0) {
                    headerSize += readSegmentSize(0);
                    segmentIndex = this.segmentOffset;
                } else {
                    segmentIndex = 0;
                }
                try {
                    input.f(headerSize, false);
                } catch (EOFException e) {
                    return false;
                }
                this.segmentIndex = segmentIndex;
            }
            // A total of zero only advances the index and appends nothing.
            int readSegmentSize = readSegmentSize(this.segmentIndex);
            int nextIndex = this.segmentIndex + this.segmentOffset;
            boolean hasData = readSegmentSize > 0;
            if (hasData) {
                PacketBuffer packetBuffer3 = this.payload;
                packetBuffer3.ensureCapacity(packetBuffer3.limit + readSegmentSize);
                PacketBuffer packetBuffer4 = this.payload;
                byte[] data = packetBuffer4.data;
                int offset = packetBuffer4.limit;
                try {
                    input.m(data, offset, readSegmentSize, false);
                    if (hasData) {
                        PacketBuffer packetBuffer5 = this.payload;
                        packetBuffer5.setLimit(packetBuffer5.limit + readSegmentSize);
                        // The packet is complete once the last segment used is shorter than 255.
                        this.packetEnded = packetHeader.segmentSizes[nextIndex + -1] != 255;
                    }
                    // After the header's last segment the index goes back to -1, so the next pass
                    // reads a new header.
                    if (nextIndex == packetHeader.segmentCount) {
                        nextIndex = -1;
                    }
                    this.segmentIndex = nextIndex;
                } catch (EOFException e) {
                    return false;
                }
            } else {
                if (nextIndex == packetHeader.segmentCount) {
                    nextIndex = -1;
                }
                this.segmentIndex = nextIndex;
            }
        }
        return true;
    }
}
