/*
 * Records a signed kernel transaction in local storage through session.accountApi once signing is
 * done, in one of two modes picked by the constructor overload: 1 for a withdrawal, 0 for an
 * address transfer. Both modes may insert a change output, then write a snapshot whose id is
 * derived from the asset and transaction hash, insert a raw transaction row in the unspent state,
 * and mark the spent inputs. The withdrawal path marks the inputs before writing the snapshot,
 * while the transfer path marks them last. invoke returns Unit so the task can run as a Kotlin
 * Function0.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

import kernel.Tx;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import one.mixin.android.vo.safe.OutputState;
import one.mixin.android.vo.safe.RawTransactionType;
import one.mixin.android.vo.safe.SafeSnapshotType;

public final class KernelTransactionTask implements Function0 {

    /**
     * Mode 0 comes from the overload that ends in (keyHint, ApiResponse); mode 1 comes from the
     * overload that ends in (TransactionOutput, keyHint). invoke switches on it, and any value
     * other than 1 takes the transfer path.
     */
    public final byte mode;
    public final SignResult wallet;
    public final String fromAddress;
    public final String toAddress;
    public final List outputs;
    public final UtxoWallet utxoSet;
    public final String traceId;
    public final ChatRepository session;
    public final Tx transaction;
    public final String assetId;
    public final String memo;
    public final String extra;
    public final String sender;
    public final String receiver;
    public final String keyHint;
    /**
     * Holds an ApiResponse in mode 0 and a TransactionOutput in mode 1; invoke casts it to match,
     * so the mode and the type of context must agree.
     */
    public final Object context;

    public KernelTransactionTask(SignResult wallet, String fromAddress, String toAddress, List outputs, UtxoWallet utxoSet, String traceId, ChatRepository session, Tx transaction, String assetId, String memo, String extra, String sender, String receiver, String keyHint, ApiResponse context) {
        this.mode = 0;
        this.wallet = wallet;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.outputs = outputs;
        this.utxoSet = utxoSet;
        this.traceId = traceId;
        this.session = session;
        this.transaction = transaction;
        this.assetId = assetId;
        this.memo = memo;
        this.extra = extra;
        this.sender = sender;
        this.receiver = receiver;
        this.keyHint = keyHint;
        this.context = context;
    }

    /**
     * Differs from the other constructor only in the type and position of the last two arguments;
     * this one selects the withdrawal path.
     */
    public KernelTransactionTask(SignResult wallet, String fromAddress, String toAddress, List outputs, UtxoWallet utxoSet, String traceId, ChatRepository session, Tx transaction, String assetId, String memo, String extra, String sender, String receiver, TransactionOutput context, String keyHint) {
        this.mode = 1;
        this.wallet = wallet;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.outputs = outputs;
        this.utxoSet = utxoSet;
        this.traceId = traceId;
        this.session = session;
        this.transaction = transaction;
        this.assetId = assetId;
        this.memo = memo;
        this.extra = extra;
        this.sender = sender;
        this.receiver = receiver;
        this.context = context;
        this.keyHint = keyHint;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 1: {
                TransactionOutput transactionOutput = (TransactionOutput) context;
                AccountApi wallet = session.accountApi;
                // A change output is written only when signing produced change. Its keys come from
                // the last ghost key in outputs, so change must be the final output, and an empty
                // list makes CollectionsKt.last throw.
                if (this.wallet.getChange() != null) {
                    Utxo kid = UtxoMapper.createOutput(this.wallet.getChange(), fromAddress, toAddress, ((GhostKey) CollectionsKt.last(outputs)).getKeys(), utxoSet.getChangeValue());
                    Logger4.treeRoot.e(StringFormat.concat("Kernel Withdrawal(", traceId, "): db insert change"));
                    wallet.insertOutput(kid);
                }
                Logger4.treeRoot.e("Kernel Withdrawal(" + traceId + "): db update Utxo " + utxoSet.getInputIds());
                // On withdrawal, the inputs are marked before the snapshot and the raw transaction
                // are written.
                wallet.markUtxos(utxoSet.getInputIds());

                String hash = transaction.getHash();
                Logger4.treeRoot.e(StringFormat.concat("Kernel Withdrawal(", traceId, "): db update insert snapshot"));
                // nameUUIDFromBytes gives a deterministic name-based UUID, so the same assetId and
                // hash, joined as "assetId:hash", always produce the same snapshot id in both
                // modes.
                UUID nameUUIDFromBytes = UUID.nameUUIDFromBytes((assetId + ":" + hash).getBytes(Charsets.UTF_8));
                String snapshotId = nameUUIDFromBytes.toString();
                // For a withdrawal, the snapshot gets an empty third argument and a SafeWithdrawal
                // holding the receiver, and its last argument is null instead of keyHint.
                wallet.insertSnapshot(snapshotId, assetId, "", hash, traceId, memo, extra, sender, SafeSnapshotType.withdrawal, new SafeWithdrawal("", receiver), null);

                Logger4.treeRoot.e(StringFormat.concat("Kernel Withdrawal(", traceId, "): db update raw transaction"));
                // The withdrawal raw transaction takes its id from the TransactionOutput and a
                // memo encoded from the receiver and keyHint.
                String e = transactionOutput.getId();
                String raw = this.wallet.getRaw();
                String encodedMemo = MemoEncoder.encode(receiver, keyHint);
                RawTransactionType type = RawTransactionType.WITHDRAWAL;
                OutputState state = OutputState.unspent;
                String createdAt = TimeUtil.nowTimestamp();
                String utxoId = utxoSet.getUtxoId();
                wallet.insertRawTransaction(new RawTransaction(e, raw, encodedMemo, type, state, createdAt, utxoId));

                return Unit.INSTANCE;
            }


            default: {
                ApiResponse apiResponse = (ApiResponse) context;
                AccountApi wallet = session.accountApi;
                if (this.wallet.getChange() != null) {
                    Utxo kid = UtxoMapper.createOutput(this.wallet.getChange(), fromAddress, toAddress, ((GhostKey) CollectionsKt.last(outputs)).getKeys(), utxoSet.getChangeValue());
                    Logger4.treeRoot.e(StringFormat.concat("Kernel Address Transaction(", traceId, "): sign db insert change"));
                    wallet.insertOutput(kid);
                }

                String hash = transaction.getHash();
                Logger4.treeRoot.e(StringFormat.concat("Kernel Address Transaction(", traceId, "): sign db insert snapshot"));
                UUID nameUUIDFromBytes = UUID.nameUUIDFromBytes((assetId + ":" + hash).getBytes(Charsets.UTF_8));
                String snapshotId = nameUUIDFromBytes.toString();
                // The argument order differs from the withdrawal call: memo comes third, receiver
                // is passed directly, the type is snapshot, and keyHint comes last.
                wallet.insertSnapshot(snapshotId, assetId, memo, hash, traceId, extra, sender, receiver, SafeSnapshotType.snapshot, null, keyHint);

                Logger4.treeRoot.e(StringFormat.concat("Kernel Address Transaction(", traceId, "): sign db insert raw transaction"));
                // The raw transaction id comes from the first element of the response data list;
                // an empty list makes CollectionsKt.first throw.
                String e = ((TransactionOutput) CollectionsKt.first((List) apiResponse.getData())).getId();
                String raw = this.wallet.getRaw();
                String encodedMemo = "";
                RawTransactionType type = RawTransactionType.TRANSFER;
                OutputState state = OutputState.unspent;
                String createdAt = TimeUtil.nowTimestamp();
                String utxoId = utxoSet.getUtxoId();
                wallet.insertRawTransaction(new RawTransaction(e, raw, encodedMemo, type, state, createdAt, utxoId));

                Logger4.treeRoot.e(ErrorFactory.concat("Kernel Address Transaction(", traceId, "): sign db mark utxo ", CollectionsKt.joinToString(utxoSet.getInputIds(), ", ", "", "", -1, "...", null)));
                // On transfer, the inputs are marked only after the snapshot and the raw
                // transaction rows exist.
                wallet.markUtxos(utxoSet.getInputIds());
                Logger4.treeRoot.e("Kernel Address Transaction: sign end");
                return Unit.INSTANCE;
            }
        }
    }
}
