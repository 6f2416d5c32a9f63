package com.valtatix.sign.storage.data.dao.namespace;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the NamespaceDao table of the sign SDK's store. Each query keeps its parameters; mapCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class NamespaceDaoQueries {
    private NamespaceDaoQueries() {}

    public static final class GetNamespacesQuery extends FunctionTransformFlow {
        public final long sessionId;

        public GetNamespacesQuery(long sessionId, Function1 mapper) {
            super(mapper);
            this.sessionId = sessionId;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM NamespaceDao WHERE session_id = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(GetNamespacesQuery query, SQLiteStatement statement) {
            statement.bindLong(1, query.sessionId);
            return Unit.INSTANCE;
        }
    }

    public static final class IsUpdateNamespaceRequestValidQuery extends FunctionTransformFlow {
        public final long sessionId;
        public final long requestId;

        public IsUpdateNamespaceRequestValidQuery(long sessionId, long requestId, Function1 mapper) {
            super(mapper);
            this.sessionId = sessionId;
            this.requestId = requestId;
        }

        @Override
        public String getSql() {
            return "SELECT COUNT(*) = 0 FROM NamespaceDao WHERE session_id = ? AND request_id >= ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(IsUpdateNamespaceRequestValidQuery query, SQLiteStatement statement) {
            statement.bindLong(1, query.sessionId);
            statement.bindLong(2, query.requestId);
            return Unit.INSTANCE;
        }
    }
}
