/*
 * Each get call builds a transport under the FIREBASE_ML_SDK name, with the type byte choosing
 * both the payload encoding and the transformer object passed along.
 */
package unnamed;

public final class MlTransportProvider implements ValueProvider {
   public final byte type;
   public final TransportSource transport;

   public MlTransportProvider(TransportSource transport, byte type) {
      this.type = type;
      this.transport = transport;
   }

   @Override
   public final Object get() {
      // Types 0, 2 and 4 use json, and types 1 and 3 use proto. Any other value, including
      // negatives, falls to the default proto branch, and a new transport is requested on every
      // call.
      switch(this.type) {
         case 0:
            return this.transport.createTransport("FIREBASE_ML_SDK", new PayloadEncoding("json"), new ByteTypedFunction((byte)24));
         case 1:
            return this.transport.createTransport("FIREBASE_ML_SDK", new PayloadEncoding("proto"), new PerpsSheets((byte)24));
         case 2:
            return this.transport.createTransport("FIREBASE_ML_SDK", new PayloadEncoding("json"), JsonTransforms.DEFAULT);
         case 3:
            return this.transport.createTransport("FIREBASE_ML_SDK", new PayloadEncoding("proto"), ProtoTransforms.DEFAULT);
         case 4:
            return this.transport.createTransport("FIREBASE_ML_SDK", new PayloadEncoding("json"), new LogEventTransformer((byte)7));
         default:
            return this.transport.createTransport("FIREBASE_ML_SDK", new PayloadEncoding("proto"), new LogEventSerializer((byte)7));
      }
   }
}
