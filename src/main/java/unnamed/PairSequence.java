/*
 * Holds a version integer and an algorithm reference and encodes them as a two-element sequence,
 * version first. Objects become instances through getInstance, which passes existing instances
 * through and parses anything else.
 */
package unnamed;

public final class PairSequence extends StructureBase {
   public final IntegerValue version;
   public final AlgorithmRef algorithm;

   public PairSequence(AlgorithmRef algorithm) {
      // Instances built directly from an algorithm always get version 0.
      this.version = new IntegerValue(0L);
      this.algorithm = algorithm;
   }

   public PairSequence(SequenceValue sequence) {
      // Element 0 is read as the version and element 1 as the algorithm, the same order getPayload
      // writes them.
      this.version = IntegerValue.fromObject(sequence.elementAt(0));
      this.algorithm = AlgorithmRef.fromObject(sequence.elementAt(1));
   }

   /**
    * Returns the same object if it is already a PairSequence, and null for null. Any other object
    * goes through SequenceValue.fromObject.
    */
   public static final PairSequence getInstance(Object source) {
      PairSequence result;
      if(source instanceof PairSequence) {
         result = (PairSequence)source;
      } else if(source != null) {
         result = new PairSequence(SequenceValue.fromObject(source));
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final PrimitiveValue getPayload() {
      FormatCollector collector = new FormatCollector((byte)0);
      collector.add(this.version);
      collector.add(this.algorithm);
      DefiniteSequence sequence = new DefiniteSequence(collector, (byte)0);
      sequence.cachedLength = -1;
      return sequence;
   }
}
