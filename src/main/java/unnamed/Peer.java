package unnamed;

/** An entry of PeerList's peers; nothing reads a member of it. */
public final class Peer {
}
