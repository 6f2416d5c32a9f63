/*
 * Holds a hash-tree private key: four byte arrays that are each one digest long, the tree
 * parameters, a next-index counter and a traversal state, and turns them into one byte array. The
 * constructor reads everything from a builder and checks the length of each supplied array. It
 * then either adopts the builder's BdsState or builds a new one, and checks that state against the
 * builder's maxIndex. serializeState writes a fixed-size header (index followed by the four
 * arrays) and appends the Java serialization of the state. getEncoded delegates to it under the
 * same monitor.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public final class BdsPrivateKey extends KeyParametersBase implements EncodableKey
{
    public final TreeParameters params;
    public final byte[] secretKeySeed;
    public final byte[] secretKeyPrf;
    public final byte[] publicSeed;
    public final byte[] root;

    public volatile long index;
    public volatile BdsState state;

    public BdsPrivateKey(PrivateKeyBuilder builder)
    {
        super(builder.parameters.digest.treeDigest);

        this.params = builder.parameters;
        int digestSize = params.digest.digestSize;
        this.index = builder.index;

        // A null array means it was not supplied, and a zero-filled array of digestSize takes its
        // place. A non-null array of any other length is rejected before it is stored. The same
        // rule repeats below for secretKeyPrf, publicSeed and root.
        byte[] secretKeySeed = builder.secretKeySeed;
        if (secretKeySeed != null)
        {
            if (secretKeySeed.length != digestSize)
            {
                Logger3.invalidArgument("size of secretKeySeed needs to be equal size of digest");
                throw null;
            }
            this.secretKeySeed = secretKeySeed;
        }
        else
        {
            this.secretKeySeed = new byte[digestSize];
        }

        byte[] secretKeyPrf = builder.secretKeyPrf;
        if (secretKeyPrf != null)
        {
            if (secretKeyPrf.length != digestSize)
            {
                Logger3.invalidArgument("size of secretKeyPRF needs to be equal size of digest");
                throw null;
            }
            this.secretKeyPrf = secretKeyPrf;
        }
        else
        {
            this.secretKeyPrf = new byte[digestSize];
        }

        byte[] publicSeed = builder.publicSeed;
        if (publicSeed != null)
        {
            if (publicSeed.length != digestSize)
            {
                Logger3.invalidArgument("size of publicSeed needs to be equal size of digest");
                throw null;
            }
            this.publicSeed = publicSeed;
        }
        else
        {
            this.publicSeed = new byte[digestSize];
        }

        byte[] root = builder.root;
        if (root != null)
        {
            if (root.length != digestSize)
            {
                Logger3.invalidArgument("size of root needs to be equal size of digest");
                throw null;
            }
            this.root = root;
        }
        else
        {
            this.root = new byte[digestSize];
        }

        // The condition reads the local publicSeed and secretKeySeed, which hold what the builder
        // supplied, not the zero-filled fields. A state is therefore derived from real seeds only
        // when both were given and the index is valid for the height. Otherwise the state is built
        // from maxIndex + 1; for example, a builder maxIndex of 1023 passes 1024.
        BdsState bdsState = builder.bdsState;
        if (bdsState == null)
        {
            if (ColorUtils.isIndexValid(params.height, builder.index) && publicSeed != null && secretKeySeed != null)
            {
                bdsState = new BdsState(params, builder.index, publicSeed, secretKeySeed);
            }
            else
            {
                bdsState = new BdsState(builder.maxIndex + 1L);
            }
        }
        this.state = bdsState;

        // A negative maxIndex means it was not set and skips the check. Any other value must equal
        // the state's maxIndex, so a builder-supplied bdsState that disagrees with it is rejected.
        long maxIndex = builder.maxIndex;
        if ((maxIndex >= 0L) && (maxIndex != state.maxIndex))
        {
            Logger3.invalidArgument("maxIndex set but not reflected in state");
            throw null;
        }
    }

    public final byte[] serializeState() {
        synchronized (this) {
            int n = params.digest.digestSize;
            // The index takes ceil(height / 8) bytes. For example, height 10 gives (10 + 7) / 8 =
            // 2 bytes, so with a 32-byte digest the header is 2 + 4 * 32 = 130 bytes.
            int indexSize = (params.height + 7) / 8;
            byte[] tmp = new byte[indexSize + n + n + n + n];
            // Layout: index at offset 0, secretKeySeed at indexSize, secretKeyPrf at indexSize +
            // n, publicSeed at indexSize + 2n and root at indexSize + 3n.
            ColorUtils.copyInto(0, tmp, ColorUtils.toBytes(indexSize, index));
            ColorUtils.copyInto(indexSize, tmp, secretKeySeed);
            ColorUtils.copyInto(indexSize + n, tmp, secretKeyPrf);
            ColorUtils.copyInto(indexSize + n + n, tmp, publicSeed);
            ColorUtils.copyInto(indexSize + n + n + n, tmp, root);
            try {
                // The volatile field is read once, so every byte written below comes from a single
                // state reference even if the field is reassigned meanwhile.
                BdsState currentState = state;
                ByteArrayOutputStream strm = new ByteArrayOutputStream();
                ObjectOutputStream objStream = new ObjectOutputStream(strm);
                objStream.writeObject(currentState);
                objStream.flush();
                byte[] stateBytes = strm.toByteArray();
                if (stateBytes == null) {
                    return ByteArrays.copy(tmp);
                }
                // The state bytes follow the header directly, with no length prefix. A reader
                // therefore finds them at offset indexSize + 4n and must take the rest of the
                // array.
                byte[] out = new byte[tmp.length + stateBytes.length];
                System.arraycopy(tmp, 0, out, 0, tmp.length);
                System.arraycopy(stateBytes, 0, out, tmp.length, stateBytes.length);
                return out;
            } catch (IOException e) {
                // The checked IOException is rethrown unchecked, so callers of getEncoded never
                // see a checked exception.
                throw new IllegalStateException("error serializing bds state: " + e.getMessage(), e);
            }
        }
    }

    @Override
    public final byte[] getEncoded() {
        synchronized (this) {
            return serializeState();
        }
    }
}
