package com.valtatix.android.sdk.storage.data.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the EventDao table of the SDK's core store. Each query keeps its parameters; readCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class EventQueries {
    private EventQueries() {}

    public static final class GetAllEventsWithLimitAndOffsetQuery extends FunctionTransformFlow {
        public final long limit;
        public final long offset;

        public GetAllEventsWithLimitAndOffsetQuery(long limit, long offset, Function1 mapper) {
            super(mapper);
            this.limit = limit;
            this.offset = offset;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM EventDao ORDER BY event_id LIMIT ? OFFSET ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetAllEventsWithLimitAndOffsetQuery query, SQLiteStatement statement) {
            statement.bindLong(1, query.limit);
            statement.bindLong(2, query.offset);
            return Unit.INSTANCE;
        }
    }
}
