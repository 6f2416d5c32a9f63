package one.mixin.android.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import one.mixin.android.R;
import one.mixin.android.ui.wallet.DepositFragmentKt;
import unnamed.Account;
import unnamed.Session;

/**
 * The account's receive code, opened with the account's user id under "args_user_id" (the profile
 * page's receive entry, as SheetLauncherFunction's kind 4 starts it): the account's name and
 * identity number over the QR code of its code link (code_url). As the tree's SwitchRunnable
 * (task 10) does, the code is drawn off the main thread once the QR view is laid out, at its width,
 * and set only while the screen is alive.
 */
public class ReceiveQrActivity extends AppCompatActivity {
    public static final String ARGS_USER_ID = "args_user_id";
    private static final Executor QR_EXECUTOR = Executors.newSingleThreadExecutor();

    public static void show(Context context, String userId) {
        Intent intent = new Intent(context, ReceiveQrActivity.class);
        intent.putExtra(ARGS_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_qr);
        Account account = Session.INSTANCE.getAccount();
        if (account == null) {
            finish();
            return;
        }
        TextView name = findViewById(R.id.name);
        name.setText(account.getFullName() == null ? "" : account.getFullName());
        TextView identity = findViewById(R.id.id_tv);
        identity.setText(getString(R.string.receive_qr_identity, account.getIdentityNumber() == null ? "" : account.getIdentityNumber()));
        ImageView qr = findViewById(R.id.qr);
        String code = account.getCodeUrl();
        if (code == null || code.isEmpty()) return;
        qr.post(() -> QR_EXECUTOR.execute(() -> {
            Bitmap bitmap = DepositFragmentKt.qrBitmap(code, qr.getWidth() > 0 ? qr.getWidth() : qr.getLayoutParams().width);
            runOnUiThread(() -> {
                if (!isDestroyed()) qr.setImageBitmap(bitmap);
            });
        }));
    }
}
