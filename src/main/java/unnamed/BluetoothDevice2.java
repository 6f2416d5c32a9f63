package unnamed;

/** A Bluetooth headset route; the name is the headset's product name, or "Bluetooth". */
public final class BluetoothDevice2 extends DeviceType {
    public final String name;

    public BluetoothDevice2(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final String toString() {
        return "BluetoothHeadset(name=" + name + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof BluetoothDevice2 && name.equals(((BluetoothDevice2) other).name));
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
