package com.valtatix.android.sdk.storage.data.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the VerifyContext table of the SDK's core store. Each query keeps its parameters; readCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class VerifyContextQueries {
    private VerifyContextQueries() {}

    public static final class GetVerifyContextByIdQuery extends FunctionTransformFlow {
        public final long id;

        public GetVerifyContextByIdQuery(long id, Function1 mapper) {
            super(mapper);
            this.id = id;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM VerifyContext WHERE id = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetVerifyContextByIdQuery query, SQLiteStatement statement) {
            statement.bindLong(1, query.id);
            return Unit.INSTANCE;
        }
    }
}
