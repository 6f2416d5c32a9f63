package unnamed;

public final class Result3 {

    public final boolean success;

    public final ScanResult payload;

    /**
     * @param success non-zero when successful.
     * @param payload the attached payload.
     */
    public Result3(int success, ScanResult payload) {
        this.success = success != 0;
        this.payload = payload;
    }
}
