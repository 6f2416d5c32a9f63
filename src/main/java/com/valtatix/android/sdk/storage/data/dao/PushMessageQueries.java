package com.valtatix.android.sdk.storage.data.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the PushMessage table of the SDK's core store. Each query keeps its parameters; readCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class PushMessageQueries {
    private PushMessageQueries() {}

    public static final class DoesMessagesExistsByRequestIdQuery extends FunctionTransformFlow {
        public final String id;

        public DoesMessagesExistsByRequestIdQuery(String id, Function1 mapper) {
            super(mapper);
            this.id = id;
        }

        @Override
        public String getSql() {
            return "SELECT EXISTS (SELECT 1 FROM PushMessage WHERE id = ?)";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(DoesMessagesExistsByRequestIdQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.id);
            return Unit.INSTANCE;
        }
    }

    public static final class GetPushMessageByIdQuery extends FunctionTransformFlow {
        public final String id;

        public GetPushMessageByIdQuery(String id, Function1 mapper) {
            super(mapper);
            this.id = id;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM PushMessage WHERE id = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetPushMessageByIdQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.id);
            return Unit.INSTANCE;
        }
    }
}
