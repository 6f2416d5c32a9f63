/*
 * Continuation step in an asynchronous file-download pipeline, applied through a to the result of
 * a previous future. Kind 0 inspects a status record: a completed download ends with efn.e,
 * otherwise it asks the environment for a target future, chains a qxm verifier on it and then a
 * kind-1 copy of this object that captures that future. Kind 1 reads the resolved Uri, registers
 * it with the environment, builds a gop or vop downloader depending on environment state, and
 * passes a lookup of any future already stored for that Uri, together with a yop task, to qip.p.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class FetchContinuation implements fen {
   // 0: continue after the file status was read, 1: continue after the download target was resolved
   public final byte kind;
   public final j50 environment;
   /**
    * A String in kind 0, which becomes kind 1's name; the target future in kind 1.
    */
   public final Object captured;
   public final d7o groupVersion;
   public final z5o fileGroup;
   public final ebo dataFile;
   public final lao groupKey;
   public final int index;
   public final long startTime;
   /**
    * In kind 0 this name goes to environment.h, while the kind-1 step built from it receives
    * captured as its name instead.
    */
   public final String name;
   public final d8o request;
   public final int retryCount;
   public final vvn conditions;
   public final lun trace;

   public FetchContinuation(j50 environment, ebo dataFile, String name, z5o fileGroup, d7o groupVersion, lao groupKey, int index, long startTime, String captured, d8o request, int retryCount, vvn conditions, lun trace) {
      this.kind = 0;
      this.environment = environment;
      this.dataFile = dataFile;
      this.name = name;
      this.fileGroup = fileGroup;
      this.groupVersion = groupVersion;
      this.groupKey = groupKey;
      this.index = index;
      this.startTime = startTime;
      this.captured = captured;
      this.request = request;
      this.retryCount = retryCount;
      this.conditions = conditions;
      this.trace = trace;
   }

   public FetchContinuation(j50 environment, gfn captured, d7o groupVersion, z5o fileGroup, ebo dataFile, lao groupKey, int index, long startTime, String name, d8o request, int retryCount, vvn conditions, lun trace) {
      this.kind = 1;
      this.environment = environment;
      this.captured = captured;
      this.groupVersion = groupVersion;
      this.fileGroup = fileGroup;
      this.dataFile = dataFile;
      this.groupKey = groupKey;
      this.index = index;
      this.startTime = startTime;
      this.name = name;
      this.request = request;
      this.retryCount = retryCount;
      this.conditions = conditions;
      this.trace = trace;
   }

   @Override
   public final gfn a(Object input) {
      switch (this.kind) {
         case 0: {
            String capturedName = (String) this.captured;
            wbo record = (wbo) input;
            gfn result;
            // A record already marked DOWNLOAD_COMPLETE skips target resolution, verification and
            // download.
            if (record.u() == cao.DOWNLOAD_COMPLETE) {
               result = efn.e;
            } else {
               sbo metadata = (sbo) record.f();
               int size = this.dataFile.C();
               String groupName = this.fileGroup.A();
               j50 environment = this.environment;
               gfn pending = environment.h(size, this.name, groupName);
               // The verifier and the kind-1 step both run on environment.C, chained after the
               // pending target future.
               hsp chain = hsp.f(pending);
               qxm verifier = new qxm(environment, metadata, this.dataFile, (byte) 13);
               Executor executor = (Executor) environment.C;
               hsp verified = chain.h(verifier, executor);
               // The kind-1 step gets pending as captured and capturedName as its name, with every
               // other field copied unchanged.
               result = verified.h(new FetchContinuation(environment, pending, this.groupVersion, this.fileGroup, this.dataFile, this.groupKey, this.index, this.startTime, capturedName, this.request, this.retryCount, this.conditions, this.trace), executor);
            }

            return result;
         }
         default: {
            // The captured future is chained ahead of this step, and qip.q turns it into the Uri.
            Uri uri = (Uri) qip.q((gfn) this.captured);
            j50 environment = this.environment;
            d3n delegate = (d3n) environment.v;
            q71 registry = (q71) environment.i;
            boolean present = delegate.e();
            d3n absent = h2n.d;
            // The gop path needs both delegate.e() true and a non-null groupVersion; if either is
            // missing, control falls through to the vop path below.
            if (present) {
               d7o version = this.groupVersion;
               if (version != null) {
                  Context context = (Context) environment.d;
                  tkp storage = (tkp) environment.e;
                  btm logger = (btm) environment.s;
                  imp monitor = (imp) environment.X;
                  int size = this.dataFile.C();
                  // When delegate.b() is not null, dq6.f() runs and null is returned instead of a
                  // future.
                  if (delegate.b() == null) {
                     xpp handler = (xpp) environment.Z;
                     d3n config = (d3n) environment.y;
                     oco flags = (oco) environment.x;
                     Executor executor = (Executor) environment.C;
                     gop downloader = new gop(context, storage, logger, monitor, this.fileGroup, size, version, handler, this.groupKey, this.index, this.startTime, this.name, config, flags, executor);
                     // Both paths register the Uri for this group key before building the lookup
                     // and task.
                     environment.g(this.groupKey, uri);
                     String checksum = this.dataFile.v();
                     String variant = version.v();
                     // Here the variant and build number come from groupVersion; the vop path
                     // takes them from fileGroup.E() and u() instead.
                     long build = version.s();
                     ((oco) registry.h).getClass();
                     // A future already stored in registry.i for this Uri is wrapped as g3n,
                     // otherwise the shared h2n.d value is used, and qip.l turns either into the
                     // lookup.
                     gfn existing = (gfn) ((HashMap) registry.i).get(uri);
                     efn lookup = qip.l(existing != null ? new g3n(existing) : absent);
                     yop task = new yop(registry, checksum, uri, downloader, this.groupKey, this.index, this.startTime, this.name, variant, build, this.request, this.retryCount, this.conditions, this.trace);
                     int mode = y1n.a;
                     b1n span = qzm.b();
                     // owm combines the span from qzm.b() with the yop task, and qip.p applies it
                     // to the lookup on executor registry.g.
                     return qip.p(lookup, new owm(span, task, (byte) 3), (Executor) registry.g);
                  }

                  dq6.f();
                  return null;
               }
            }

            tkp storage = (tkp) environment.e;
            btm logger = (btm) environment.s;
            int size = this.dataFile.C();
            xpp handler = (xpp) environment.Z;
            oco flags = (oco) environment.x;
            Executor executor = (Executor) environment.C;
            ui8 progress = (ui8) environment.Y;
            // Unlike gop, vop takes no Context, monitor, group version or config, but does take
            // the environment's Y object.
            vop downloader = new vop(storage, logger, this.fileGroup, size, handler, this.groupKey, this.index, this.startTime, this.name, flags, executor, progress);
            environment.g(this.groupKey, uri);
            String checksum = this.dataFile.v();
            String variant = this.fileGroup.E();
            long build = this.fileGroup.u();
            ((oco) registry.h).getClass();
            gfn existing = (gfn) ((HashMap) registry.i).get(uri);
            efn lookup = qip.l(existing != null ? new g3n(existing) : absent);
            yop task = new yop(registry, checksum, uri, downloader, this.groupKey, this.index, this.startTime, this.name, variant, build, this.request, this.retryCount, this.conditions, this.trace);
            int mode = y1n.a;
            b1n span = qzm.b();
            return qip.p(lookup, new owm(span, task, (byte) 3), (Executor) registry.g);
         }
      }
   }
}
