package com.valtatix.android.sdk.storage.data.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the Pairing table of the SDK's core store. Each query keeps its parameters; readCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class PairingQueries {
    private PairingQueries() {}

    public static final class GetPairingByTopicQuery extends FunctionTransformFlow {
        public final String topic;

        public GetPairingByTopicQuery(String topic, Function1 mapper) {
            super(mapper);
            this.topic = topic;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM Pairing WHERE topic = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetPairingByTopicQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.topic);
            return Unit.INSTANCE;
        }
    }

    public static final class HasTopicQuery extends FunctionTransformFlow {
        public final String topic;

        public HasTopicQuery(String topic, Function1 mapper) {
            super(mapper);
            this.topic = topic;
        }

        @Override
        public String getSql() {
            return "SELECT topic FROM Pairing WHERE topic = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(HasTopicQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.topic);
            return Unit.INSTANCE;
        }
    }
}
