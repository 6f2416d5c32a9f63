/*
 * Uses the same kind-based dispatch as the general query invoker, but for metadata queries. Their
 * readers also need the owning MetaDataQueries instance, which is passed through together with the
 * statement.
 */
package com.valtatix.android.sdk.storage.data.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteStatement;
import unnamed.FunctionTransformFlow;

// Maps a cursor through the metadata query selected by kind.
public final class MetaDataQueryInvoker implements Function1 {
   public final byte kind;
   public final FunctionTransformFlow query;
   public final MetaDataQueries queries;

   public MetaDataQueryInvoker(FunctionTransformFlow query, MetaDataQueries metaDataQueries, byte kind) {
      this.kind = kind;
      this.query = query;
      this.queries = metaDataQueries;
   }

   @Override
   public final Object invoke(Object cursor) {
      Object object;
      // Kind 0 reads through GetIdByTopicAndTypeQuery. Every other kind assumes a
      // GetMetadataByTopicAndTypeQuery, so the query passed in must be of that class.
      switch(this.kind) {
         case 0:
            object = MetaDataQueries.GetIdByTopicAndTypeQuery.readCursor((MetaDataQueries.GetIdByTopicAndTypeQuery)this.query, this.queries, (SQLiteStatement)cursor);
            return object;
         default:
            object = MetaDataQueries.GetMetadataByTopicAndTypeQuery.readCursor((MetaDataQueries.GetMetadataByTopicAndTypeQuery)this.query, this.queries, (SQLiteStatement)cursor);
            return object;
      }
   }
}
