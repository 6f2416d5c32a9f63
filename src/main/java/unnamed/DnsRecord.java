package unnamed;

public final class DnsRecord implements DnsCacheEntry {
    public DnsName name;
    public int ttl;
    public char type;
    public int expiry;

    @Override
    public final int remainingTtl(int ttl_left) {
        return this.ttl - ttl_left;
    }

    @Override
    public final boolean isExpired() {
        return ((int) (System.currentTimeMillis() / 1000)) >= this.expiry;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        if (this.type == '\u0000') {
            stringBuffer.append(new StringBuffer("NXDOMAIN ").append(this.name).toString());
        } else {
            stringBuffer.append(new StringBuffer("").append(this.name).append(" ").append(DnsTypeNames.DEFAULT.nameOf(this.type)).toString());
        }
        stringBuffer.append("").append(this.ttl);
        return stringBuffer.toString();
    }
}
