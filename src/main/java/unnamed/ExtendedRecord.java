/*
 * Exposes the BaseRecord's data as a RecordView and implements clone by delegating to duplicate.
 */
package unnamed;

public final class ExtendedRecord extends BaseRecord implements RecordView {
    @Override
    public final RecordData getRecord() {
        return data;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public ExtendedRecord(RecordData recordData) {
        super(recordData);
    }
}
