/*
 * Writes the local records of a completed withdrawal when invoked. It updates the fee UTXO set and
 * then the main UTXO set, and inserts a change output for each side whose change is present. It
 * then inserts a withdrawal snapshot and a fee snapshot, and finally the withdrawal and fee raw
 * transactions. All writes go through the repository's AccountApi in that fixed order, each step
 * is logged with the trace id, and invoke returns Unit.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

import kernel.Tx;
import kernel.Utxo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import one.mixin.android.vo.safe.OutputState;
import one.mixin.android.vo.safe.RawTransactionType;
import one.mixin.android.vo.safe.SafeSnapshotType;

final public class WithdrawalTransactionWriter
        implements Function0 {
    public final String traceId;
    public final UtxoWallet feeUtxoSet;
    public final ChatRepository database;
    public final UtxoWallet utxoSet;
    public final SignResult changeOutput;
    public final String assetId;
    public final String receiverId;
    public final List outputs;
    public final SignResult feeChangeOutput;
    public final String feeAssetId;
    public final Tx snapshotTx;
    public final String snapshotId;
    public final String memo;
    public final String amount;
    public final String destination;
    public final String extraData;
    public final Tx feeTx;
    public final String feeDestination;
    public final String feeAmount;
    public final String feeMemo;
    public final String feeExtra;
    public final TransactionOutput signer;
    public final String rawAsset;
    public final TransactionOutput feeSigner;

    public WithdrawalTransactionWriter(String traceId, UtxoWallet feeUtxoSet, ChatRepository database, UtxoWallet utxoSet, SignResult changeOutput, String assetId, String receiverId, List outputs, SignResult feeChangeOutput, String feeAssetId, Tx snapshotTx, String snapshotId, String memo, String amount, String destination, String extraData, Tx feeTx, String feeDestination, String feeAmount, String feeMemo, String feeExtra, TransactionOutput signer, String rawAsset, TransactionOutput feeSigner) {
        this.traceId = traceId;
        this.feeUtxoSet = feeUtxoSet;
        this.database = database;
        this.utxoSet = utxoSet;
        this.changeOutput = changeOutput;
        this.assetId = assetId;
        this.receiverId = receiverId;
        this.outputs = outputs;
        this.feeChangeOutput = feeChangeOutput;
        this.feeAssetId = feeAssetId;
        this.snapshotTx = snapshotTx;
        this.snapshotId = snapshotId;
        this.memo = memo;
        this.amount = amount;
        this.destination = destination;
        this.extraData = extraData;
        this.feeTx = feeTx;
        this.feeDestination = feeDestination;
        this.feeAmount = feeAmount;
        this.feeMemo = feeMemo;
        this.feeExtra = feeExtra;
        this.signer = signer;
        this.rawAsset = rawAsset;
        this.feeSigner = feeSigner;
    }


    @Override
    final public Object
    invoke() {
        DebugLogger v = LoginTypeByItem.treeRoot;
        UtxoWallet feeUtxoSetCopy = this.feeUtxoSet;
        List feeUtxos = feeUtxoSetCopy.getUtxos();
        String traceIdCopy = this.traceId;
        v.log("Kernel Withdrawal(" + traceIdCopy + "): db update fee Utxo " + feeUtxos);
        AccountApi accountApi = this.database.accountApi;
        accountApi.updateUtxos(feeUtxoSetCopy.getUtxos());
        UtxoWallet utxoSetCopy = this.utxoSet;
        v.log("Kernel Withdrawal(" + traceIdCopy + "): db update Utxo " + utxoSetCopy.getUtxos());
        accountApi.updateUtxos(utxoSetCopy.getUtxos());
        SignResult changeOutputCopy = this.changeOutput;
        // A null change skips this insert. Otherwise the change becomes an output for assetId and
        // receiverId, keyed by the ghost key at outputs index 1, so outputs needs at least two
        // elements here.
        if (changeOutputCopy.getChange() != null) {
            Utxo changeUtxo = changeOutputCopy.getChange();
            List keys = ((GhostKey)this.outputs.get(1)).getKeys();
            Output output = UtxoMapper.createKid(changeUtxo, this.assetId, this.receiverId, keys, utxoSetCopy.getChangeOutput());
            v.log(StringFormat.format("Kernel Withdrawal(", traceIdCopy, "): db insert change"));
            accountApi.insertOutput(output);
        }
        SignResult feeChangeOutputCopy = this.feeChangeOutput;
        if (feeChangeOutputCopy.getChange() != null) {
            Utxo feeChangeUtxo = feeChangeOutputCopy.getChange();
            // The fee change uses the fee asset and the ghost key at index 2, so outputs needs a
            // third element whenever fee change exists.
            List feeKeys = ((GhostKey)this.outputs.get(2)).getKeys();
            Output feeOutput = UtxoMapper.createKid(feeChangeUtxo, this.feeAssetId, this.receiverId, feeKeys, feeUtxoSetCopy.getChangeOutput());
            v.log(StringFormat.format("Kernel Withdrawal(", traceIdCopy, "): db insert fee change"));
            accountApi.insertOutput(feeOutput);
        }
        String hash = this.snapshotTx.getHash();
        v.log(StringFormat.format("Kernel Withdrawal(", traceIdCopy, "): db insert snapshot"));
        // The id is a name-based UUID of the UTF-8 bytes of snapshotId:hash, so the same snapshot
        // and hash always map to the same id.
        String referenced = this.snapshotId + ':' + hash;
        Charset defaultCharset = Charsets.UTF_8;
        byte[] bytes = referenced.getBytes(defaultCharset);
        // These getClass calls throw NullPointerException on a null array, id or hash before the
        // insert runs.
        bytes.getClass();
        String id = UUID.nameUUIDFromBytes(bytes).toString();
        id.getClass();
        hash.getClass();
        AccountApi.insertSnapshot$default(accountApi, id, this.snapshotId, "", hash, traceIdCopy, this.memo, this.amount, this.destination, SafeSnapshotType.withdrawal, new Withdrawal("", this.extraData), null, 1024);
        String hash2 = this.feeTx.getHash();
        v.log(StringFormat.format("Kernel Withdrawal(", traceIdCopy, "): db insert fee snapshot"));
        // The fee snapshot id is derived the same way from the fee transaction's hash, so the two
        // ids differ whenever the two hashes differ, although they share snapshotId.
        byte[] bytes2 = new StringBuilder(this.snapshotId).append(":").append(hash2).toString().getBytes(defaultCharset);
        bytes2.getClass();
        String id2 = UUID.nameUUIDFromBytes(bytes2).toString();
        id2.getClass();
        hash2.getClass();
        AccountApi.insertSnapshot$default(accountApi, id2, snapshotId, feeDestination, hash2, feeAmount, feeMemo, feeExtra, "", SafeSnapshotType.snapshot, null, null, 1536);
        v.log(StringFormat.format("Kernel Withdrawal(", traceIdCopy, "): db raw transaction"));
        // The withdrawal raw transaction holds the signer data, the change result's raw value and
        // a memo encoded from extraData and rawAsset. It starts unspent and takes its last
        // timestamp from the main UTXO set.
        accountApi.insertRawTransaction(new RawTransaction(signer.getData(), changeOutputCopy.getRaw(), MemoEncoder.encode(extraData, rawAsset), RawTransactionType.WITHDRAWAL, OutputState.unspent, TimeUtil.now(), utxoSetCopy.getTimestamp()));
        v.log("Kernel Withdrawal(" + traceIdCopy + "): db insert fee raw transaction");
        // The fee raw transaction uses the fee signer and fee change, passes feeDestination where
        // the withdrawal passes its encoded memo, and has null as the final timestamp.
        accountApi.insertRawTransaction(new RawTransaction(feeSigner.getData(), feeChangeOutputCopy.getRaw(), feeDestination, RawTransactionType.FEE, OutputState.unspent, TimeUtil.now(), null));
        return Unit.INSTANCE;
    }
}
