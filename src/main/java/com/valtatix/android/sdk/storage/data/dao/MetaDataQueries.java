package com.valtatix.android.sdk.storage.data.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the MetaData table of the SDK's core store. Each query keeps its parameters; readCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class MetaDataQueries {
    /** Turns a metadata type value into the text stored in the type column. */
    public final Function1 typeEncoder;

    public MetaDataQueries(Function1 typeEncoder) {
        typeEncoder.getClass();
        this.typeEncoder = typeEncoder;
    }

    public static final class GetIdByTopicAndTypeQuery extends FunctionTransformFlow {
        public final String topic;
        public final Object type;
        public final MetaDataQueries queries;

        public GetIdByTopicAndTypeQuery(MetaDataQueries queries, String topic, Object type, Function1 mapper) {
            super(mapper);
            this.queries = queries;
            this.topic = topic;
            this.type = type;
        }

        @Override
        public String getSql() {
            return "SELECT id FROM MetaData WHERE sequence_topic = ? AND type = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, queries, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetIdByTopicAndTypeQuery query, MetaDataQueries queries, SQLiteStatement statement) {
            statement.bindText(1, query.topic);
            statement.bindText(2, (String) queries.typeEncoder.invoke(query.type));
            return Unit.INSTANCE;
        }
    }

    public static final class GetMetadataByTopicAndTypeQuery extends FunctionTransformFlow {
        public final String topic;
        public final Object type;
        public final MetaDataQueries queries;

        public GetMetadataByTopicAndTypeQuery(MetaDataQueries queries, String topic, Object type, Function1 mapper) {
            super(mapper);
            this.queries = queries;
            this.topic = topic;
            this.type = type;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM MetaData WHERE sequence_topic = ? AND type = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, queries, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetMetadataByTopicAndTypeQuery query, MetaDataQueries queries, SQLiteStatement statement) {
            statement.bindText(1, query.topic);
            statement.bindText(2, (String) queries.typeEncoder.invoke(query.type));
            return Unit.INSTANCE;
        }
    }
}
