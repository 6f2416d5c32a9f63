package unnamed;

public abstract class LogSite implements LogSiteKey {
    public static final ConfigBuilder UNKNOWN = new ConfigBuilder();

    public String getClassName() {
        return "<unknown class>";
    }

    public String getMethodName() {
        return "<unknown method>";
    }

    public int getLineNumber() {
        return 0;
    }

    public String getFileName() {
        return null;
    }

    public String getFilePath() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LogSite{ class=");
        stringBuilder.append(getClassName());
        stringBuilder.append(", method=");
        stringBuilder.append(getMethodName());
        stringBuilder.append(", line=");
        stringBuilder.append(getLineNumber());
        // File name and path are appended only when non-null, so the defaults give LogSite{
        // class=<unknown class>, method=<unknown method>, line=0 }.
        if (getFileName() != null) {
            stringBuilder.append(", file=");
            stringBuilder.append(getFileName());
        }
        if (getFilePath() != null) {
            stringBuilder.append(", filePath=");
            stringBuilder.append(getFilePath());
        }
        stringBuilder.append(" }");
        return stringBuilder.toString();
    }
}
