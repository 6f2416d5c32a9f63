/*
 * Observes a biometric prompt's events, one kind per instance: success, error, help text, failure,
 * negative button, more options, and dismiss for any other value. Each branch acts through the
 * fragment by reporting to the client, showing a message, dismissing or opening the credential
 * flow. It then resets the matching event holder on the shared model, creating the holder first if
 * it is absent. A null or false value is ignored.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

public final class BiometricCallback implements ValueObserver {
    public final byte kind;
    public final BiometricAuthFragment fragment;

    public BiometricCallback(BiometricAuthFragment fragment, byte b) {
        this.kind = b;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        BiometricAuthFragment fragment = this.fragment;
        switch (this.kind) {
            case (byte) 0:
                // Success is sent to the fragment first, then resultEvent is reset to null.
                AuthResult dialogResult = (AuthResult) result;
                if (dialogResult != null) {
                    fragment.sendSuccess(dialogResult);
                    BiometricDialog dialog = fragment.model;
                    TextState it = dialog.resultEvent;
                    if (it == null) {
                        it = new TextState();
                        dialog.resultEvent = it;
                    }
                    BiometricDialog.updateValue(it, null);
                    return;
                }
                return;
            case (byte) 1:
                AuthError dialogResult2 = (AuthError) result;
                if (dialogResult2 != null) {
                    int errorCode = dialogResult2.code;
                    CharSequence errString2 = dialogResult2.message;
                    // Normalizes the code: the listed codes pass through, 18 and 21 become 1, and
                    // any other code becomes 8, so 16 becomes 8.
                    switch (errorCode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 20:
                        case 22:
                            break;
                        case 18:
                        case 21:
                            errorCode = 1;
                            break;
                        default:
                            errorCode = 8;
                            break;
                    }
                    Context context = fragment.H();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Breaking out of this block skips the prompt handling below but still reaches
                    // the messageEvent reset after it.
                    handled: {
                        // Below API 29, codes 7 and 9 switch to the device-credential flow when
                        // there is a context, the keyguard reports a secure device and the allowed
                        // authenticators permit device credentials. A missing KeyguardManager
                        // counts as not secure.
                        if (sdkInt < 29 && (errorCode == 7 || errorCode == 9) && context != null) {
                            KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
                            if ((keyguardManager == null ? false : keyguardManager.isDeviceSecure()) && AuthenticatorFlags.isDeviceCredentialAllowed(fragment.model.allowedAuthenticators)) {
                                fragment.launchConfirmCredential();
                                break handled;
                            }
                        }
                        if (fragment.isUsingFingerprintDialog()) {
                            // A null message is filled from getErrorString for the normalized
                            // code.
                            if (errString2 == null) {
                                errString2 = FieldOps2.getErrorString(fragment.H(), errorCode);
                            }
                            BiometricDialog dialog2 = fragment.model;
                            // Code 5 reaches the client only when canceledFrom is 0 or 3, but the
                            // prompt is dismissed in every case.
                            if (errorCode == 5) {
                                byte canceledFrom = dialog2.canceledFrom;
                                if (canceledFrom == 0 || canceledFrom == 3) {
                                    fragment.sendErrorToClient(errorCode, errString2);
                                }
                                fragment.dismissPrompt();
                            } else {
                                // Once dismissInstantly is set, a later error is sent and
                                // dismissed at once instead of being shown first.
                                if (dialog2.dismissInstantly) {
                                    fragment.sendErrorAndDismiss(errorCode, errString2);
                                } else {
                                    // Shows the message, then posts an ErrorTask with the code and
                                    // message on the fragment's handler after the computed delay.
                                    fragment.showFingerprintMessage(errString2);
                                    int delay = 0;
                                    Handler hostHandler = fragment.handler;
                                    ErrorTask msgCallback = new ErrorTask(fragment, errorCode, errString2, (byte) 0);
                                    Context hostContext = fragment.H();
                                    // Models listed in the resource array get no delay.
                                    delayed: {
                                        // With no context, an API level other than 28, or a model
                                        // that matches no prefix, the loop does not break and the
                                        // delay becomes 2000. A match leaves it at 0.
                                        if (hostContext != null) {
                                            String model = Build.MODEL;
                                            if (sdkInt == 28 && model != null) {
                                                String[] modelPrefixes = hostContext.getResources().getStringArray(2130903052);
                                                for (String prefix : modelPrefixes) {
                                                    if (model.startsWith(prefix)) {
                                                        break delayed;
                                                    }
                                                }
                                            }
                                        }
                                        delay = 2000;
                                    }
                                    hostHandler.postDelayed(msgCallback, delay);
                                }
                                // Set after every error other than 5 in the fingerprint path, so
                                // the next error takes the immediate branch.
                                fragment.model.dismissInstantly = true;
                            }
                        } else {
                            // Without the fingerprint dialog the error is sent and dismissed at
                            // once. A null message becomes P's text for a fixed id, a space and
                            // the code, so code 8 ends in " 8".
                            fragment.sendErrorAndDismiss(errorCode, errString2 == null ? fragment.P(2132018839) + " " + errorCode : errString2);
                        }
                    }
                    BiometricDialog dialog3 = fragment.model;
                    // messageEvent is reset after every non-null error, whichever branch ran.
                    TextState it2 = dialog3.messageEvent;
                    if (it2 == null) {
                        it2 = new TextState();
                        dialog3.messageEvent = it2;
                    }
                    BiometricDialog.updateValue(it2, null);
                    return;
                }
                return;
            case (byte) 2:
                CharSequence helpString = (CharSequence) result;
                if (helpString != null) {
                    // Help text is shown only in the fingerprint dialog, but messageEvent is reset
                    // either way.
                    if (fragment.isUsingFingerprintDialog()) {
                        fragment.showFingerprintMessage(helpString);
                    }
                    BiometricDialog dialog4 = fragment.model;
                    TextState it3 = dialog4.messageEvent;
                    if (it3 == null) {
                        it3 = new TextState();
                        dialog4.messageEvent = it3;
                    }
                    BiometricDialog.updateValue(it3, null);
                    return;
                }
                return;
            case (byte) 3:
                if (((Boolean) result).booleanValue()) {
                    if (fragment.isUsingFingerprintDialog()) {
                        fragment.showFingerprintMessage(fragment.P(2132019132));
                    }
                    BiometricDialog dialog5 = fragment.model;
                    // The failure is forwarded only while the model awaits a result. It runs a
                    // FragmentTask on the model's executor, or on a new PromptExecutor if none is
                    // set. failureEvent is reset to false either way.
                    if (dialog5.awaitingResult) {
                        Executor executor = dialog5.executor;
                        if (executor == null) {
                            executor = new PromptExecutor((byte) 1);
                        }
                        FragmentTask action2 = new FragmentTask(fragment, (byte) 1);
                        executor.execute(action2);
                    } else {
                        Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
                    }
                    BiometricDialog dialog8 = fragment.model;
                    TextState it4 = dialog8.failureEvent;
                    if (it4 == null) {
                        it4 = new TextState();
                        dialog8.failureEvent = it4;
                    }
                    BiometricDialog.updateValue(it4, Boolean.valueOf(false));
                    return;
                }
                return;
            case (byte) 4:
                if (((Boolean) result).booleanValue()) {
                    // If the fragment manages the credential button, the negative button opens the
                    // credential flow. Otherwise the prompt closes with error 13 and finish reason
                    // 2.
                    if (fragment.isManagingCredentialButton()) {
                        fragment.launchConfirmCredential();
                    } else {
                        BiometricDialog dialog7 = fragment.model;
                        // The message comes from the override, then the settings' negative text
                        // (empty if null), then P's text for a fixed id when there are no
                        // settings.
                        String message2 = null;
                        String override = dialog7.negativeButtonTextOverride;
                        if (override != null) {
                            message2 = override;
                        } else {
                            PromptSettings settings = dialog7.promptSettings;
                            if (settings != null) {
                                message2 = settings.negativeText;
                                if (message2 == null) {
                                    message2 = "";
                                }
                            }
                        }
                        fragment.sendErrorAndDismiss(13, message2 == null ? fragment.P(2132018839) : message2);
                        fragment.finishWithReason(2);
                    }
                    fragment.model.setNegativePending(false);
                    return;
                }
                return;
            case (byte) 5:
                if (((Boolean) result).booleanValue()) {
                    // More options closes the prompt with error 22 and finish reason 4, then
                    // resets moreOptionsEvent to false.
                    fragment.sendErrorAndDismiss(22, fragment.P(2132018802));
                    fragment.finishWithReason(4);
                    BiometricDialog dialog6 = fragment.model;
                    TextState it5 = dialog6.moreOptionsEvent;
                    if (it5 == null) {
                        it5 = new TextState();
                        dialog6.moreOptionsEvent = it5;
                    }
                    BiometricDialog.updateValue(it5, Boolean.valueOf(false));
                    return;
                }
                return;
            default:
                // Any kind above 5 is the dismiss event: finish reason 1, close the prompt, then
                // reset dismissEvent to false.
                if (((Boolean) result).booleanValue()) {
                    fragment.finishWithReason(1);
                    fragment.dismissPrompt();
                    BiometricDialog dialog = fragment.model;
                    TextState it6 = dialog.dismissEvent;
                    if (it6 == null) {
                        it6 = new TextState();
                        dialog.dismissEvent = it6;
                    }
                    BiometricDialog.updateValue(it6, Boolean.valueOf(false));
                    return;
                }
                return;
        }
    }
}
