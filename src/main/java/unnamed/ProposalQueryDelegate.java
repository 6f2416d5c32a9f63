/*
 * Row-mapping callback that hands the cursor, together with the stored driver and queries, to one
 * of three ProposalDaoQueries methods picked by kind.
 */
package unnamed;

import com.valtatix.sign.storage.data.dao.proposal.ProposalDaoQueries;

import kotlin.jvm.functions.Function1;

public final class ProposalQueryDelegate implements Function1 {
    public final byte kind;
    public final RowMapper driver;
    public final ProposalDaoQueries queries;

    public ProposalQueryDelegate(RowMapper driver, ProposalDaoQueries queries, byte kind) {
        this.kind = kind;
        this.driver = driver;
        this.queries = queries;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ProposalDaoQueries queries = this.queries;
        RowMapper driver = this.driver;
        QueryCursor mapper = (QueryCursor) obj;
        // Kinds 0 and 1 pick their own methods; every other kind, not only 2, falls through to the
        // default.
        switch (kind) {
            case 0:
                return ProposalDaoQueries.d(driver, queries, mapper);
            case 1:
                return ProposalDaoQueries.c(driver, queries, mapper);
            default:
                return ProposalDaoQueries.f(driver, queries, mapper);
        }
    }
}
