package com.valtatix.android.sdk.storage.data.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the JsonRpcHistoryDao table of the SDK's core store. Each query keeps its parameters; readCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class JsonRpcHistoryQueries {
    private JsonRpcHistoryQueries() {}

    public static final class DoesJsonRpcNotExistQuery extends FunctionTransformFlow {
        public final long requestId;

        public DoesJsonRpcNotExistQuery(long requestId, Function1 mapper) {
            super(mapper);
            this.requestId = requestId;
        }

        @Override
        public String getSql() {
            return "SELECT NOT EXISTS (SELECT 1 FROM JsonRpcHistoryDao WHERE request_id = ?)";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(DoesJsonRpcNotExistQuery query, SQLiteStatement statement) {
            statement.bindLong(1, query.requestId);
            return Unit.INSTANCE;
        }
    }

    public static final class GetJsonRpcHistoryRecordQuery extends FunctionTransformFlow {
        public final long requestId;

        public GetJsonRpcHistoryRecordQuery(long requestId, Function1 mapper) {
            super(mapper);
            this.requestId = requestId;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM JsonRpcHistoryDao WHERE request_id = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetJsonRpcHistoryRecordQuery query, SQLiteStatement statement) {
            statement.bindLong(1, query.requestId);
            return Unit.INSTANCE;
        }
    }

    public static final class GetJsonRpcRecordsByTopicQuery extends FunctionTransformFlow {
        public final String topic;

        public GetJsonRpcRecordsByTopicQuery(String topic, Function1 mapper) {
            super(mapper);
            this.topic = topic;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM JsonRpcHistoryDao WHERE topic = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetJsonRpcRecordsByTopicQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.topic);
            return Unit.INSTANCE;
        }
    }
}
