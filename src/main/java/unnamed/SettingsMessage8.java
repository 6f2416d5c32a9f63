/*
 * Holds seven boolean settings as a protobuf-lite message, with a presence bit for each field in
 * bitField. The runtime gets the parser, default instance, builder and message info through
 * dynamicMethod.
 */
package unnamed;

import com.google.protobuf.Parser;

public final class SettingsMessage8 extends GeneratedMessageBase {
  private static volatile Parser parser;
  private static final SettingsMessage8 defaultInstance = new SettingsMessage8();
  /**
   * Bit 0x1 marks enabled and each later field takes the next bit, up to 0x40 for pinned. Setters
   * set the bit even when writing false, so an explicit false differs from an unset field.
   */
  private int bitField;
  private boolean enabled;
  private boolean visible;
  private boolean locked;
  private boolean dirty;
  private boolean active;
  private boolean expanded;
  private boolean pinned;

  static {
    // The field initializer above has already run, so a non-null instance is registered.
    GeneratedMessageBase.registerDefaultInstance(SettingsMessage8.class, defaultInstance);
  }

  public static ProtoMessageBuilder newBuilder() {
    return (ProtoMessageBuilder)defaultInstance.createBuilder();
  }

  public static SettingsMessage8 getDefaultInstance() {
    return defaultInstance;
  }

  public final void setEnabled(final boolean value) {
    this.bitField |= 0x1;
    this.enabled = value;
  }

  public final void setVisible(final boolean value) {
    this.bitField |= 0x2;
    this.visible = value;
  }

  public final void setLocked(final boolean value) {
    this.bitField |= 0x4;
    this.locked = value;
  }

  public final void setDirty(final boolean value) {
    this.bitField |= 0x8;
    this.dirty = value;
  }

  public final void setActive(final boolean value) {
    this.bitField |= 0x10;
    this.active = value;
  }

  public final void setExpanded(final boolean value) {
    this.bitField |= 0x20;
    this.expanded = value;
  }

  public final void setPinned(final boolean value) {
    this.bitField |= 0x40;
    this.pinned = value;
  }

  @Override
  public final Object dynamicMethod(final int n) {
    // Dispatches on n - 1: 0 returns byte 1, 2 the message info, 3 a new message, 4 a builder, 5
    // the default instance and 6 the parser. Any other value, n = 2 among them, reaches throw null
    // and raises a NullPointerException.
    switch (n - 1) {
      default: {
        throw null;
      }
      case 6: {
        // parser is volatile, so once it is published other threads skip the lock; the second read
        // inside the lock stops two threads from each building one.
        Parser parser = SettingsMessage8.parser;
        if (parser == null) {
          synchronized (SettingsMessage8.class) {
            parser = SettingsMessage8.parser;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(SettingsMessage8.defaultInstance);
              SettingsMessage8.parser = parser;
            }
          }
        }
        return parser;
      }
      case 5: {
        return SettingsMessage8.defaultInstance;
      }
      case 4: {
        return new ProtoMessageBuilder(SettingsMessage8.defaultInstance);
      }
      case 3: {
        return new SettingsMessage8();
      }
      case 2: {
        return newMessageInfo(SettingsMessage8.defaultInstance, "", new Object[] { "", "", "", "", "", "", "", "" });
      }
      case 0: {
        return (byte)1;
      }
    }
  }

  /**
   * Getters ignore the presence bits, so an unset field reads false.
   */
  public final boolean getEnabled() {
    return this.enabled;
  }

  public final boolean getVisible() {
    return this.visible;
  }

  public final boolean getLocked() {
    return this.locked;
  }

  public final boolean getDirty() {
    return this.dirty;
  }

  public final boolean getActive() {
    return this.active;
  }

  public final boolean getExpanded() {
    return this.expanded;
  }

  public final boolean getPinned() {
    return this.pinned;
  }
}
