package com.valtatix.sign.storage.data.dao.temp;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the TempNamespaceDao table of the sign SDK's store. Each query keeps its parameters; mapCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class TempNamespaceDaoQueries {
    private TempNamespaceDaoQueries() {}

    public static final class GetTempNamespacesByRequestIdQuery extends FunctionTransformFlow {
        public final long requestId;

        public GetTempNamespacesByRequestIdQuery(long requestId, Function1 mapper) {
            super(mapper);
            this.requestId = requestId;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM TempNamespaceDao WHERE request_id = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(GetTempNamespacesByRequestIdQuery query, SQLiteStatement statement) {
            statement.bindLong(1, query.requestId);
            return Unit.INSTANCE;
        }
    }

    public static final class IsUpdateNamespaceRequestValidQuery extends FunctionTransformFlow {
        public final String topic;
        public final long requestId;

        public IsUpdateNamespaceRequestValidQuery(String topic, long requestId, Function1 mapper) {
            super(mapper);
            this.topic = topic;
            this.requestId = requestId;
        }

        @Override
        public String getSql() {
            return "SELECT COUNT(*) = 0 FROM TempNamespaceDao WHERE topic = ? AND request_id >= ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(IsUpdateNamespaceRequestValidQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.topic);
            statement.bindLong(2, query.requestId);
            return Unit.INSTANCE;
        }
    }
}
