package unnamed;

public abstract class LogSite2 implements LogSiteKey {

    public static final DefaultLogSite FACTORY = new DefaultLogSite();

    public LogSite2() {
    }

    public int getLine() {
        return 0;
    }

    public String getClassName() {
        return "<unknown class>";
    }

    public String getFileName() {
        return null;
    }

    public String getMethodName() {
        return "<unknown method>";
    }

    public String getFilePath() {
        return null;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LogSite{");
        sb.append(" class=");
        sb.append(getClassName());
        sb.append(", method=");
        sb.append(getMethodName());
        sb.append(", line=");
        sb.append(getLine());
        // The file name and path appear only when they are non-null. With the defaults the output
        // is "LogSite{ class=<unknown class>, method=<unknown method>, line=0 }".
        if (getFileName() != null) {
            sb.append(", file=");
            sb.append(getFileName());
        }
        if (getFilePath() != null) {
            sb.append(", filePath=");
            sb.append(getFilePath());
        }
        sb.append(" }");
        return sb.toString();
    }
}
