/*
 * Function4 that forwards a String and three Lists to one of three static storage-repository
 * methods, chosen by the type byte given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import com.valtatix.sign.storage.proposal.ProposalStorageRepository;
import com.valtatix.sign.storage.sequence.SessionStorageRepository;

import java.util.List;

public final class StorageQueryRouter implements Function4 {
    public final /* synthetic */ byte type;

    public /* synthetic */ StorageQueryRouter(byte b) {
        this.type = b;
    }

    @Override // unnamed.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Type 0 goes to ProposalStorageRepository.b, type 1 to SessionStorageRepository.d, and
        // any other value to SessionStorageRepository.b; arguments of the wrong class throw
        // ClassCastException.
        switch (this.type) {
            case 0:
                return ProposalStorageRepository.b((String) obj, (List) obj2, (List) obj3, (List) obj4);
            case 1:
                return SessionStorageRepository.d((String) obj, (List) obj2, (List) obj3, (List) obj4);
            default:
                return SessionStorageRepository.b((String) obj, (List) obj2, (List) obj3, (List) obj4);
        }
    }
}
