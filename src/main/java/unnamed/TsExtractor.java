/*
 * Demultiplexes an MPEG transport stream of 188-byte packets that start with sync byte 71. sniff
 * finds an offset where five packets line up, init wraps the output, and read is then called
 * repeatedly, each call handling at most one packet or one step of the duration scan. Packets are
 * routed by PID through payloadReaders, which starts with a PAT reader on PID 0 that receives this
 * extractor, so it can register further readers. tsBuffer, continuityCounters and lastSyncSkip
 * carry state between read calls, and seek resets them. Mode 2 skips continuity checks and
 * duration scanning, and seek rejects it.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Extractor {
    public final TokenHandler clock;
    public MediaOutput output;
    public PacketReader currentReader;
    public final int flags;
    public final List payloadQueue;
    /**
     * Used by read as the PID searched for timestamps; it starts at -1, and any value of 0 or
     * below makes the duration scan end at once.
     */
    public int lastPcr;
    public final ReaderFactory payloadReaderFactory;
    public final ParsableBytes tsBuffer;
    public final SparseBooleanArray pidSeen;
    public final SparseBooleanArray pidPayloadPresent;
    public final SparseArray payloadReaders;
    public final SparseIntArray continuityCounters;
    public final DurationScanner sectionTable;
    public boolean seeking;
    public boolean seekInitialized;
    public boolean pendingSeekRestart;
    public BinarySeeker seekReader;
    public int sequenceNumber;
    /**
     * Running count of bytes skipped while looking for a sync byte; reset to 0 once a full packet
     * follows a sync byte.
     */
    public int lastSyncSkip;
    public final byte mode;


    public TsExtractor(int mode, int flags, TokenHandler clock, TimeAdjuster adjuster, ReaderFactory payloadReaderFactory) {
        this.payloadReaderFactory = payloadReaderFactory;
        this.mode = (byte) mode;
        this.flags = flags;
        this.clock = clock;
        if (mode == 1 || mode == 2) {
            // Modes 1 and 2 get a fixed single-element list; other modes get a growable list.
            payloadQueue = Collections.singletonList(adjuster);
        } else {
            ArrayList arrayList = new ArrayList();
            payloadQueue = arrayList;
            arrayList.add(adjuster);
        }
        // 9400 bytes holds exactly 50 packets of 188 bytes.
        tsBuffer = new ParsableBytes(0, new byte[9400]);
        pidSeen = new SparseBooleanArray();
        pidPayloadPresent = new SparseBooleanArray();
        payloadReaders = new SparseArray();
        continuityCounters = new SparseIntArray();
        sectionTable = new DurationScanner((byte) 1);
        output = MediaOutput.PLACEHOLDER;
        lastPcr = -1;
        pidSeen.clear();
        payloadReaders.clear();
        SparseArray initialReaders = new SparseArray();
        int size = initialReaders.size();
        for (int i = 0; i < size; i++) {
            payloadReaders.put(initialReaders.keyAt(i), (PacketReader) initialReaders.valueAt(i));
        }
        // PID 0 carries the program association table.
        payloadReaders.put(0, new SectionReaderWrapper(new PatSectionReader(this)));
        currentReader = null;
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray sparseArray = payloadReaders;
        List payloadQueue = this.payloadQueue;
        // Seeking in mode 2 fails this state check.
        Preconditions2.checkState(mode != 2);
        int size = payloadQueue.size();
        for (int i = 0; i < size; i++) {
            TimeAdjuster adjuster = (TimeAdjuster) payloadQueue.get(i);
            long baseTimestamp;
            synchronized (adjuster) {
                baseTimestamp = adjuster.baseTimestamp;
            }
            // An adjuster is restarted when its base timestamp is unset, or when its first
            // timestamp is known, nonzero and not equal to the target time.
            boolean resetAdjuster = baseTimestamp == -9223372036854775807L;
            if (!resetAdjuster) {
                long firstTimestamp = adjuster.getFirstTimestamp();
                resetAdjuster = firstTimestamp != -9223372036854775807L && firstTimestamp != 0L && firstTimestamp != timeUs;
            }
            if (resetAdjuster) {
                adjuster.restart(timeUs);
            }
        }
        // A target of 0 leaves any binary seeker untouched.
        if (timeUs != 0L) {
            BinarySeeker binarySeeker = seekReader;
            if (binarySeeker != null) {
                binarySeeker.setSeekTarget(timeUs);
            }
        }
        // Buffered bytes and continuity history are dropped, so the next read starts fresh and a
        // counter jump is not treated as a gap.
        tsBuffer.reset(0);
        continuityCounters.clear();
        for (int i = 0; i < sparseArray.size(); i++) {
            ((PacketReader) sparseArray.valueAt(i)).onSeek();
        }
        lastSyncSkip = 0;
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPosition) throws IOException {
        BufferedMediaInput bufferedInput = (BufferedMediaInput) input;
        long inputLength = bufferedInput.length;
        byte mode = this.mode;
        boolean isHls = mode == 2;
        // While seeking is set, each call does one step of the duration scan, returning 1 with
        // seekPosition set when the input must be repositioned and 0 when the step is done.
        if (seeking) {
            long timestamp = -9223372036854775807L;
            DurationScanner durationScanner = this.sectionTable;
            // The scan needs a known length, a mode other than 2, and an unfinished scanner.
            if (inputLength != -1L && !isHls && !durationScanner.finished) {
                int pcrPid = this.lastPcr;
                TimeAdjuster adjuster = durationScanner.adjuster;
                ParsableBytes buffer = durationScanner.buffer;
                if (pcrPid <= 0) {
                    durationScanner.finish(bufferedInput);
                    return 0;
                }
                if (!durationScanner.lastPcrRead) {
                    // Read the tail of the input and search backwards for the last PCR.
                    int searchSize = (int) Math.min(112800L, inputLength);
                    long searchStart = inputLength - searchSize;
                    if (bufferedInput.position != searchStart) {
                        seekPosition.position = searchStart;
                        return 1;
                    }
                    buffer.reset(searchSize);
                    bufferedInput.peekOffset = 0;
                    bufferedInput.peekFully(buffer.data, 0, searchSize, false);
                    int start = buffer.position;
                    int end = buffer.limit;
                    // The backward search begins at the last position that can still hold a full
                    // packet.
                    int packetStart = end - 188;
                    search:
                    while (packetStart >= start) {
                        byte[] data = buffer.data;
                        int offset = -4;
                        int syncCount = 0;
                        while (true) {
                            // Offsets -4 to 4 packets around packetStart are probed; five sync
                            // bytes in a row are needed, and a mismatch resets the run.
                            if (offset <= 4) {
                                int syncPosition = offset * 188 + packetStart;
                                if (syncPosition < start || syncPosition >= end || data[syncPosition] != 71) {
                                    syncCount = 0;
                                    offset++;
                                    continue;
                                }
                                if (++syncCount != 5) {
                                    offset++;
                                    continue;
                                }
                                // After five aligned sync bytes, the PCR is read at packetStart; a
                                // missing PCR moves the search one byte back.
                                long pcr = ByteEnumBase.readTimestamp(buffer, packetStart, pcrPid);
                                if (pcr != -9223372036854775807L) {
                                    timestamp = pcr;
                                    break;
                                }
                            }
                            packetStart--;
                            continue search;
                        }
                        break;
                    }
                    // Stored even when unset, so the next call either finishes or moves on to the
                    // forward search.
                    durationScanner.lastPcrValue = timestamp;
                    durationScanner.lastPcrRead = true;
                    return 0;
                }
                if (durationScanner.lastPcrValue == -9223372036854775807L) {
                    durationScanner.finish(bufferedInput);
                    return 0;
                }
                // Unlike the tail search, the head search tries every byte equal to 71 without
                // checking alignment of neighbouring packets.
                if (!durationScanner.firstPcrRead) {
                    // Read the head of the input and search forwards for the first PCR.
                    int searchSize = (int) Math.min(112800L, bufferedInput.length);
                    if (bufferedInput.position != 0L) {
                        seekPosition.position = 0L;
                        return 1;
                    }
                    buffer.reset(searchSize);
                    bufferedInput.peekOffset = 0;
                    bufferedInput.peekFully(buffer.data, 0, searchSize, false);
                    int position = buffer.position;
                    int limit = buffer.limit;
                    long firstPcr;
                    while (true) {
                        if (position >= limit) {
                            firstPcr = -9223372036854775807L;
                            break;
                        }
                        if (buffer.data[position] == 71) {
                            firstPcr = ByteEnumBase.readTimestamp(buffer, position, pcrPid);
                            if (firstPcr != -9223372036854775807L) {
                                break;
                            }
                        }
                        position++;
                    }
                    durationScanner.firstPcrValue = firstPcr;
                    durationScanner.firstPcrRead = true;
                    return 0;
                }
                long firstPcr = durationScanner.firstPcrValue;
                if (firstPcr == -9223372036854775807L) {
                    durationScanner.finish(bufferedInput);
                    return 0;
                }
                // Duration is the adjusted last PCR minus the adjusted first PCR, e.g. 11,000,000
                // - 1,000,000 = 10,000,000.
                long adjustedFirstPcr = adjuster.adjust(firstPcr);
                durationScanner.durationUs = adjuster.adjustAfterPrevious(durationScanner.lastPcrValue) - adjustedFirstPcr;
                durationScanner.finish(bufferedInput);
                return 0;
            }
            // Runs once: with a known duration a BinarySeeker over the whole input becomes the
            // seek map; otherwise a FixedDurationMap is given the unset duration.
            if (!seekInitialized) {
                seekInitialized = true;
                long durationUs = sectionTable.durationUs;
                if (durationUs != -9223372036854775807L) {
                    TimeAdjuster adjuster = sectionTable.adjuster;
                    int pcrPid = lastPcr;
                    DummyMediaDrm dummyMediaDrm = new DummyMediaDrm();
                    Holder holder = new Holder(pcrPid, adjuster);
                    BinarySeeker binarySeeker = this.seekReader = new BinarySeeker(dummyMediaDrm, holder, durationUs, 1L + durationUs, 0L, inputLength, 188L, 940);
                    this.output.setSeekMap(binarySeeker.seekMap);
                } else {
                    this.output.setSeekMap(new FixedDurationMap(durationUs));
                }
            }
            // Set at the end of an earlier read when seeking began mid-packet; the extractor
            // rewinds to 0 and asks the caller to reposition there.
            if (pendingSeekRestart) {
                pendingSeekRestart = false;
                seek(0L, 0L);
                if (bufferedInput.position != 0L) {
                    seekPosition.position = 0L;
                    return 1;
                }
            }
            BinarySeeker binarySeeker = this.seekReader;
            // While the binary seeker has a pending seek, it handles the whole read call.
            if (binarySeeker != null && binarySeeker.pendingSeek != null) {
                return binarySeeker.handlePendingSeek(bufferedInput, seekPosition);
            }
        }
        ParsableBytes buffer = this.tsBuffer;
        byte[] data = buffer.data;
        // Compacts when under one packet of room remains, e.g. position 9300 and limit 9350 move
        // 50 unread bytes to offset 0.
        if (9400 - buffer.position < 188) {
            int bytesLeft = buffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(data, buffer.position, data, 0, bytesLeft);
            }
            buffer.resetData(bytesLeft, data);
        }
        SparseArray sparseArray;
        // Reads until at least one whole packet is buffered, each read filling up to the free
        // capacity.
        while (true) {
            int bytesLeft = buffer.bytesLeft();
            sparseArray = this.payloadReaders;
            if (bytesLeft >= 188) {
                break;
            }
            int limit = buffer.limit;
            int read = bufferedInput.read(data, limit, 9400 - limit);
            // At end of input, PES readers still mid-packet (state 1, or state 3 with size -1) are
            // flushed with an empty buffer and flag 1; in mode 2, Mpeg2Reader streams are skipped
            // and canFlush must hold.
            if (read == -1) {
                for (int i = 0; i < sparseArray.size(); i++) {
                    PacketReader packetReader = (PacketReader) sparseArray.valueAt(i);
                    if (packetReader instanceof PesPayloadReader) {
                        PesPayloadReader pesReader = (PesPayloadReader) packetReader;
                        boolean canFlush = !isHls || pesReader.canFlush();
                        byte state = pesReader.state;
                        if ((state == 3 && pesReader.payloadSize == -1 || state == 1) && (!isHls || !(pesReader.streamReader instanceof Mpeg2Reader)) && canFlush) {
                            pesReader.consume(1, new ParsableBytes());
                        }
                    }
                }
                return -1;
            }
            buffer.setLimit(limit + read);
        }
        int start = buffer.position;
        int limit = buffer.limit;
        byte[] packetData = buffer.data;
        int syncPosition;
        // Advances to the first sync byte, or to the limit if none is buffered.
        for (syncPosition = start; syncPosition < limit && packetData[syncPosition] != 71; syncPosition++) {}
        buffer.setPosition(syncPosition);
        int packetEnd = syncPosition + 188;
        PacketReader packetReader = null;
        if (packetEnd > limit) {
            // In mode 2, more than 376 skipped bytes (two packets) without a complete packet is
            // treated as not a transport stream.
            int skipped = lastSyncSkip = syncPosition - start + lastSyncSkip;
            if (mode == 2 && skipped > 376) {
                throw ParseErrors.malformed("Cannot find sync byte. Most likely not a Transport Stream.", null);
            }
        } else {
            lastSyncSkip = 0;
        }
        int currentLimit = buffer.limit;
        if (packetEnd > currentLimit) {
            return 0;
        }
        int header = buffer.readInt();
        // Transport error indicator set: drop the packet.
        if ((0x800000 & header) != 0) {
            buffer.setPosition(packetEnd);
            return 0;
        }
        int payloadFlags;
        // Payload unit start becomes flag bit 1 for the reader.
        if ((0x400000 & header) != 0) {
            payloadFlags = 1;
        } else {
            payloadFlags = 0;
        }
        // The 13-bit PID sits in bits 8–20 of the header.
        int pid = (0x1fff00 & header) >> 8;
        boolean hasAdaptationField = (header & 0x20) != 0;
        // A reader is looked up only when the payload bit 0x10 is set; packets without payload or
        // with an unknown PID are skipped.
        if ((header & 0x10) != 0) {
            packetReader = (PacketReader) sparseArray.get(pid);
        }
        if (packetReader == null) {
            buffer.setPosition(packetEnd);
            return 0;
        }
        if (mode != 2) {
            int continuityCounter = header & 0xf;
            SparseIntArray continuityCounters = this.continuityCounters;
            // A PID's first packet defaults to counter - 1, so it always counts as continuous.
            int previousCounter = continuityCounters.get(pid, continuityCounter - 1);
            continuityCounters.put(pid, continuityCounter);
            // A repeated counter marks a duplicate packet, which is dropped.
            if (previousCounter == continuityCounter) {
                buffer.setPosition(packetEnd);
                return 0;
            }
            previousCounter++;
            // Counters wrap at 16, e.g. previous 15 then 0 is continuous; any other jump resets
            // the reader through onSeek.
            if (continuityCounter != (previousCounter & 0xf)) {
                packetReader.onSeek();
            }
        }
        if (hasAdaptationField) {
            // Bit 0x40 of the first adaptation byte after the length is the random access
            // indicator, which becomes flag 2; the length already counts that byte, hence the
            // decrement.
            int adaptationLength = buffer.readUnsignedByte();
            payloadFlags |= (buffer.readUnsignedByte() & 0x40) != 0 ? 2 : 0;
            adaptationLength--;
            buffer.skipBytes(adaptationLength);
        }
        boolean wasSeeking = this.seeking;
        // The limit is narrowed to packetEnd so the reader cannot consume the next packet, then
        // restored.
        if (mode == 2 || wasSeeking || !this.pidPayloadPresent.get(pid, false)) {
            buffer.setLimit(packetEnd);
            packetReader.consume(payloadFlags, buffer);
            buffer.setLimit(currentLimit);
        }
        // If consuming this packet turned seeking on, a restart from position 0 is scheduled for
        // the next read when the length is known.
        if (mode != 2 && !wasSeeking && this.seeking && inputLength != -1L) {
            this.pendingSeekRestart = true;
        }
        buffer.setPosition(packetEnd);
        return 0;
    }

    @Override
    public final void init(MediaOutput mediaOutput) {
        // Flag bit 0 clear wraps the output in a TranscodingOutput driven by the clock; set passes
        // it through unchanged.
        output = (flags & 1) == 0 ? new TranscodingOutput(mediaOutput, clock) : mediaOutput;
    }

    @Override
    public final void release() {}

    @Override
    public final boolean sniff(MediaInput input) throws IOException {
        byte[] bArr = tsBuffer.data;
        BufferedMediaInput bufferedInput = (BufferedMediaInput) input;
        // 940 bytes is five packets, peeked into the packet buffer's array.
        bufferedInput.peekFully(bArr, 0, 940, false);
        // Look for an offset where five consecutive packets all start with the sync byte.
        search:
        for (int i = 0; i < 188; i++) {
            for (int packet = 0; packet < 5; packet++) {
                // For offset 3, bytes 3, 191, 379, 567 and 755 must all be 71; the matching offset
                // is then skipped so reading starts on a packet boundary.
                if (bArr[(packet * 188) + i] != 71) {
                    continue search;
                }
            }
            bufferedInput.skipFully(i, false);
            return true;
        }
        return false;
    }

}
