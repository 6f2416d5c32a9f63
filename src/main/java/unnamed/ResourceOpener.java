/*
 * SqlConnection that wraps a SqlDatabaseConnection. close delegates to the wrapped connection, and
 * openStream picks a statement type from the first three letters of the trimmed SQL. A matching
 * prefix yields a ValueStatement with byte 1 and empty binding arrays. Everything else, including
 * SQL shorter than three characters after trimming, yields a SimpleStatement.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class ResourceOpener implements SqlConnection {
    public final SqlDatabaseConnection source;

    public ResourceOpener(SqlDatabaseConnection resolver) {
        resolver.getClass();
        this.source = resolver;
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final ClosableStatement openStream(String s) {
        s.getClass();
        SqlDatabaseConnection source = this.source;
        source.getClass();
        // Only the prefix test uses the trimmed text; both statement types receive the original
        // string s. For "  ab " the trimmed length is 2, so a SimpleStatement is returned.
        String data = StringsKt.trim((CharSequence) s).toString();
        if (data.length() >= 3) {
            String charStr = data.substring(0, 3);
            // Locale.ROOT keeps uppercasing independent of the device language, for example around
            // the Turkish dotless i.
            String uppercase = charStr.toUpperCase(Locale.ROOT);
            uppercase.getClass();
            // The hash narrows the candidates, and equals then confirms the prefix, since
            // different strings can share a hash.
            switch (uppercase.hashCode()) {
                case 79487:
                case 81978:
                case 85954:
                    if (uppercase.equals("")) {
                        ValueStatement dbStmt = new ValueStatement(source, s, (byte) 1);
                        int[] emptyInts = new int[0];
                        dbStmt.intValues = emptyInts;
                        long[] emptyLongs = new long[0];
                        dbStmt.longValues = emptyLongs;
                        double[] emptyDoubles = new double[0];
                        dbStmt.doubleValues = emptyDoubles;
                        String[] emptyStrings = new String[0];
                        dbStmt.stringValues = emptyStrings;
                        byte[][] emptyBytes = new byte[0][];
                        dbStmt.blobValues = emptyBytes;
                        return dbStmt;
                    }
                    break;
            }
        }
        return new SimpleStatement(source, s);
    }
}
