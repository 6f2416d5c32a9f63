package com.valtatix.sign.storage.data.dao.session;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the SessionDao table of the sign SDK's store. Each query keeps its parameters; mapCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class SessionDaoQueries {
    private SessionDaoQueries() {}

    public static final class GetAllSessionTopicsByPairingTopicQuery extends FunctionTransformFlow {
        public final String pairingTopic;

        public GetAllSessionTopicsByPairingTopicQuery(String pairingTopic, Function1 mapper) {
            super(mapper);
            this.pairingTopic = pairingTopic;
        }

        @Override
        public String getSql() {
            return "SELECT topic FROM SessionDao WHERE pairing_topic = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(GetAllSessionTopicsByPairingTopicQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.pairingTopic);
            return Unit.INSTANCE;
        }
    }

    public static final class GetExpiryQuery extends FunctionTransformFlow {
        public final String topic;

        public GetExpiryQuery(String topic, Function1 mapper) {
            super(mapper);
            this.topic = topic;
        }

        @Override
        public String getSql() {
            return "SELECT expiry FROM SessionDao WHERE topic = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(GetExpiryQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.topic);
            return Unit.INSTANCE;
        }
    }

    public static final class GetSessionByTopicQuery extends FunctionTransformFlow {
        public final String topic;

        public GetSessionByTopicQuery(String topic, Function1 mapper) {
            super(mapper);
            this.topic = topic;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM SessionDao WHERE topic = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(GetSessionByTopicQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.topic);
            return Unit.INSTANCE;
        }
    }

    public static final class GetSessionIdByTopicQuery extends FunctionTransformFlow {
        public final String topic;

        public GetSessionIdByTopicQuery(String topic, Function1 mapper) {
            super(mapper);
            this.topic = topic;
        }

        @Override
        public String getSql() {
            return "SELECT id FROM SessionDao WHERE topic = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(GetSessionIdByTopicQuery query, SQLiteStatement statement) {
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
            return "SELECT topic FROM SessionDao WHERE topic = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(HasTopicQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.topic);
            return Unit.INSTANCE;
        }
    }
}
