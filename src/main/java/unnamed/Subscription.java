package unnamed;

public interface Subscription {
   void cancel();

   void request(long j);
}
