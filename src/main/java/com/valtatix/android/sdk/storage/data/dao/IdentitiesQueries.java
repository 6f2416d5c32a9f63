package com.valtatix.android.sdk.storage.data.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the Identities table of the SDK's core store. Each query keeps its parameters; readCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class IdentitiesQueries {
    private IdentitiesQueries() {}

    public static final class GetAccountIdByIdentityQuery extends FunctionTransformFlow {
        public final String identity;

        public GetAccountIdByIdentityQuery(String identity, Function1 mapper) {
            super(mapper);
            this.identity = identity;
        }

        @Override
        public String getSql() {
            return "SELECT account_id FROM Identities WHERE identity = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetAccountIdByIdentityQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.identity);
            return Unit.INSTANCE;
        }
    }

    public static final class GetCacaoPayloadByIdentityQuery extends FunctionTransformFlow {
        public final String identity;

        public GetCacaoPayloadByIdentityQuery(String identity, Function1 mapper) {
            super(mapper);
            this.identity = identity;
        }

        @Override
        public String getSql() {
            return "SELECT cacao_payload FROM Identities WHERE identity = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            readCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit readCursor(GetCacaoPayloadByIdentityQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.identity);
            return Unit.INSTANCE;
        }
    }
}
