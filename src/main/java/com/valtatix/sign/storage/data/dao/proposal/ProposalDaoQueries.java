package com.valtatix.sign.storage.data.dao.proposal;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionTransformFlow;

/**
 * The queries on the ProposalDao table of the sign SDK's store. Each query keeps its parameters; mapCursor binds them
 * to the prepared statement and the query's mapper reads each row.
 */
public final class ProposalDaoQueries {
    private ProposalDaoQueries() {}

    public static final class GetProposalByKeyQuery extends FunctionTransformFlow {
        public final String proposerKey;

        public GetProposalByKeyQuery(String proposerKey, Function1 mapper) {
            super(mapper);
            this.proposerKey = proposerKey;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM ProposalDao WHERE proposer_key = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(GetProposalByKeyQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.proposerKey);
            return Unit.INSTANCE;
        }
    }

    public static final class GetProposalByPairingTopicQuery extends FunctionTransformFlow {
        public final String pairingTopic;

        public GetProposalByPairingTopicQuery(String pairingTopic, Function1 mapper) {
            super(mapper);
            this.pairingTopic = pairingTopic;
        }

        @Override
        public String getSql() {
            return "SELECT * FROM ProposalDao WHERE pairing_topic = ?";
        }

        @Override
        public void bind(SQLiteStatement statement) {
            mapCursor(this, statement);
        }

        /** Binds the parameters of query, in the order the SQL names them. */
        public static Unit mapCursor(GetProposalByPairingTopicQuery query, SQLiteStatement statement) {
            statement.bindText(1, query.pairingTopic);
            return Unit.INSTANCE;
        }
    }
}
