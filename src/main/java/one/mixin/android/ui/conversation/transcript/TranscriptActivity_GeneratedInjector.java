/*
 * Contract the activity component implements so Hilt_TranscriptActivity can cast it and inject a
 * TranscriptActivity.
 */
package one.mixin.android.ui.conversation.transcript;

// Injector for one.mixin.android.ui.conversation.transcript.TranscriptActivity
public interface TranscriptActivity_GeneratedInjector {
    void injectTranscriptActivity(TranscriptActivity transcriptActivity);
}
