package unnamed;

/**
 * An enum whose constants stand for wire numbers. Its implementers give the number under one of two
 * names (DownloadStatus as getCode, FlSourceType as getNumber); each name answers through the other.
 */
public interface NumberedEnum {
    default int getNumber() {
        return getCode();
    }

    default int getCode() {
        return getNumber();
    }
}
