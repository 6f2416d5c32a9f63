/*
 * Lets one Function1 class serve as the row reader for many DAO queries. The query object and a
 * kind byte are fixed at construction. Each invoke casts the query and the incoming
 * SQLiteStatement to the types that kind needs, then delegates to that query's readCursor. The
 * kind and the query's runtime class must agree, or the cast throws ClassCastException.
 */
package com.valtatix.android.sdk.storage.data.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteStatement;
import unnamed.FunctionTransformFlow;

// Maps a cursor through the query selected by kind.
public final class DaoQueryInvoker implements Function1 {
   /**
    * Selects the branch in invoke. Values 0 to 9 name specific queries, and any other value falls
    * through to the verify-context reader.
    */
   public final byte kind;
   /**
    * Stored under the shared FunctionTransformFlow type and narrowed in each branch, so its
    * runtime class must be the one its kind expects.
    */
   public final FunctionTransformFlow query;

   public DaoQueryInvoker(FunctionTransformFlow query, byte kind) {
      this.kind = kind;
      this.query = query;
   }

   @Override
   public final Object invoke(Object cursor) {
      // Each branch returns whatever that query's readCursor maps the current statement row to.
      // For example, kind 6 hands the statement to the GetPairingByTopicQuery reader.
      switch(this.kind) {
         case 0:
            return EventQueries.GetAllEventsWithLimitAndOffsetQuery.readCursor((EventQueries.GetAllEventsWithLimitAndOffsetQuery)this.query, (SQLiteStatement)cursor);
         case 1:
            return IdentitiesQueries.GetAccountIdByIdentityQuery.readCursor((IdentitiesQueries.GetAccountIdByIdentityQuery)this.query, (SQLiteStatement)cursor);
         case 2:
            return IdentitiesQueries.GetCacaoPayloadByIdentityQuery.readCursor((IdentitiesQueries.GetCacaoPayloadByIdentityQuery)this.query, (SQLiteStatement)cursor);
         case 3:
            return JsonRpcHistoryQueries.DoesJsonRpcNotExistQuery.readCursor((JsonRpcHistoryQueries.DoesJsonRpcNotExistQuery)this.query, (SQLiteStatement)cursor);
         case 4:
            return JsonRpcHistoryQueries.GetJsonRpcHistoryRecordQuery.readCursor((JsonRpcHistoryQueries.GetJsonRpcHistoryRecordQuery)this.query, (SQLiteStatement)cursor);
         case 5:
            return JsonRpcHistoryQueries.GetJsonRpcRecordsByTopicQuery.readCursor((JsonRpcHistoryQueries.GetJsonRpcRecordsByTopicQuery)this.query, (SQLiteStatement)cursor);
         case 6:
            return PairingQueries.GetPairingByTopicQuery.readCursor((PairingQueries.GetPairingByTopicQuery)this.query, (SQLiteStatement)cursor);
         case 7:
            return PairingQueries.HasTopicQuery.readCursor((PairingQueries.HasTopicQuery)this.query, (SQLiteStatement)cursor);
         case 8:
            return PushMessageQueries.DoesMessagesExistsByRequestIdQuery.readCursor((PushMessageQueries.DoesMessagesExistsByRequestIdQuery)this.query, (SQLiteStatement)cursor);
         case 9:
            return PushMessageQueries.GetPushMessageByIdQuery.readCursor((PushMessageQueries.GetPushMessageByIdQuery)this.query, (SQLiteStatement)cursor);
         default:
            return VerifyContextQueries.GetVerifyContextByIdQuery.readCursor((VerifyContextQueries.GetVerifyContextByIdQuery)this.query, (SQLiteStatement)cursor);
      }
   }
}
