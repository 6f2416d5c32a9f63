/*
 * Holds region data in three Object fields plus a short weight, and each constructor fills the
 * fields with a different kind of value. The constructors take a timeout handler with a scheduled
 * executor, unmodifiable views of another instance's lists, a raw geometry string with a region
 * list and flags, three mutable metering lists, or a UUID with data and UUIDs. addRegion and the
 * list-view constructor rely on the fields holding ArrayLists, as the MeteringPoint constructor
 * creates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class MeteringRegions {
  public final Object aeRegions;
  public final Object afRegions;
  public Object awbRegions;
  public final short weight;

  public MeteringRegions(long androidAutoAddTileAnimationDirection, TimeoutHandler vaiInlineParser) {
    this.weight = (short)androidAutoAddTileAnimationDirection;
    this.aeRegions = vaiInlineParser;
    String label = BinarySearch.LABEL;
    // The executor's single thread comes from a NamedThreadFactory given the name WatchdogTimer.
    ThreadFactory factory = new NamedThreadFactory("WatchdogTimer", (byte)2);
    this.afRegions = Executors.newSingleThreadScheduledExecutor(factory);
  }

  public MeteringRegions(MeteringRegions other) {
    // These casts throw ClassCastException unless other was built by the MeteringPoint
    // constructor, and the views still reflect later changes to other's lists.
    this.aeRegions = Collections.unmodifiableList((ArrayList)other.aeRegions);
    this.afRegions = Collections.unmodifiableList((ArrayList)other.afRegions);
    this.awbRegions = Collections.unmodifiableList((ArrayList)other.awbRegions);
    this.weight = (short)((int)(long)other.weight);
  }

  public MeteringRegions(int kind, String rawGeometry, int weight, ArrayList aeRegions, byte[] flags) {
    this.aeRegions = rawGeometry;
    this.weight = (short)weight;
    List regions;
    if (aeRegions == null) {
      regions = Collections.EMPTY_LIST;
    } else {
      regions = Collections.unmodifiableList(aeRegions);
    }

    this.afRegions = regions;
    this.awbRegions = flags;
  }

  public MeteringRegions(MeteringPoint region, int mode) {
    super();
    this.aeRegions = new ArrayList();
    this.afRegions = new ArrayList();
    this.awbRegions = new ArrayList();
    this.weight = (short)5000;
    this.addRegion(region, mode);
  }

  public MeteringRegions(UUID uuid, int weight, byte[] data, UUID[] uuids) {
    this.aeRegions = uuid;
    this.weight = (short)weight;
    this.afRegions = data;
    this.awbRegions = uuids;
  }

  public final void addRegion(MeteringPoint region, int mode) {
    // mode is a bit mask from 1 to 7: bit 1 adds to aeRegions, 2 to afRegions and 4 to awbRegions.
    // Mode 5, for example, adds the region to aeRegions and awbRegions, while 0 or 8 fails the
    // check.
    boolean valid = mode >= 1 && mode <= 7;
    Checks.checkArgument("Invalid metering mode " + mode, valid);
    if ((mode & 1) != 0) {
      ((ArrayList)this.aeRegions).add(region);
    }

    if ((mode & 2) != 0) {
      ((ArrayList)this.afRegions).add(region);
    }

    if ((mode & 4) != 0) {
      ((ArrayList)this.awbRegions).add(region);
    }

  }

  /**
   * Weight 2 maps to 2048, 3 maps to 512 and any other weight maps to 0.
   */
  public final int getFlags() {
    short weight = this.weight;
    if (weight != 2) {
      if (weight != 3) {
        return 0;
      } else {
        return 512;
      }
    } else {
      return 2048;
    }
  }
}
