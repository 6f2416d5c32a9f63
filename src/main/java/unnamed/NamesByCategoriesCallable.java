package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads the first column of every row as text, with the given texts bound to the parameters in order. */
public final class NamesByCategoriesCallable implements Function1<SQLiteConnection, List<String>> {
    public final String sql;
    public final List<String> args;

    public NamesByCategoriesCallable(String sql, List<String> args, Continuation<?> continuation) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final List<String> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            int index = 1;
            for (String arg : this.args) {
                statement.bindText(index++, arg);
            }
            List<String> names = new ArrayList<>();
            while (statement.step()) {
                names.add(statement.getText(0));
            }
            return names;
        } finally {
            statement.close();
        }
    }
}
