/*
 * Runs one of several text-classifier tasks against a shared TextClassifierLibImpl, picked by the
 * id byte. Ids 1 to 3 take leases from the model bundle in c and replace or clear annotator,
 * LangId or actions state only when a lease or flag reports a change. Id 4 passes the model in o
 * to x on the model in l, and any other id except 0 runs language detection on a request. Writers
 * hold the write side of the read-write locks in h, i and j while swapping state, and detection
 * reads o under i's read lock. Id 0 just returns the library instance.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.util.Log;

import com.google.knowledge.cerebra.sense.textclassifier.lib3.AnnotatorModel;
import com.google.knowledge.cerebra.sense.textclassifier.lib3.LangIdModel;
import com.google.knowledge.cerebra.sense.textclassifier.tclib.TextClassifierLibImpl;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ModelReloadTask implements ModelReloader {
    public final byte $id;
    public final TextClassifierLibImpl textClassifier;

    public ModelReloadTask(TextClassifierLibImpl textClassifierLibImpl, byte id) {
        this.$id = id;
        this.textClassifier = textClassifierLibImpl;
    }

    @Override
    public final Object reload(Object obj) {
        TextClassifierLibImpl textClassifierLibImpl = this.textClassifier;
        switch (this.$id) {
            case 0:
                return textClassifierLibImpl;
            case 1: {
                ReentrantReadWriteLock annotatorLock = textClassifierLibImpl.h;
                boolean unused = TextClassifierLibImpl.w;
                try {
                    ModelBundle modelBundle = textClassifierLibImpl.c;
                    SharedModelState sharedModelState = modelBundle.annotatorModelState;
                    ReentrantLock reentrantLock = sharedModelState.lock;
                    // The state lock stays held until leaseResult is closed at the end of the try
                    // block through the LockReleaser built below, so changed and modelFile are
                    // read as one snapshot.
                    reentrantLock.lock();
                    boolean stateChanged = sharedModelState.changed;
                    ModelFile modelFile = sharedModelState.modelFile;
                    LockReleaser lockReleaser = new LockReleaser(reentrantLock, (byte) 1);
                    // closing this lease releases the state lock taken above
                    LeaseResult leaseResult = new LeaseResult(stateChanged, modelFile, lockReleaser);
                    // The flag is cleared as soon as it is read, so the next call sees false
                    // unless something sets it again.
                    sharedModelState.changed = false;
                    // Resources close in reverse order: the extras, flags, locales and config
                    // leases close first, and leaseResult, which releases the state lock, closes
                    // last.
                    try (leaseResult;
                         LeaseResult configLease = modelBundle.annotatorConfigSource.lease();
                         LeaseResult localesLease = modelBundle.annotatorLocalesSource.lease();
                         LeaseResult flagsLease = modelBundle.annotatorFlagsSource.lease();
                         LeaseResult extrasLease = modelBundle.annotatorExtrasSource.lease()) {
                        boolean reloadNeeded = true;
                        // Short-circuiting matters: the flags in e and f are only read and reset
                        // when no earlier source changed. For example, if only the config lease
                        // changed, the reload runs but e.changed stays set, so the next call
                        // reloads again.
                        if (!leaseResult.changed && !configLease.changed && !extrasLease.changed) {
                            ChangeFlag changeFlag = textClassifierLibImpl.e;
                            boolean flagChanged = changeFlag.changed;
                            changeFlag.changed = false;
                            if (!flagChanged) {
                                ConfigurableStream configurableStream = textClassifierLibImpl.f;
                                boolean streamChanged = configurableStream.enabled;
                                configurableStream.enabled = false;
                                // Skipping needs all seven sources unchanged: the model, config,
                                // extras, locales and flags leases plus the flags in e and f.
                                if (!streamChanged && !localesLease.changed && !flagsLease.changed) {
                                    Log.d("TextClassifierLibImpl", "Skipping asynchronous annotator reload. No model change.");
                                    reloadNeeded = false;
                                }
                            }
                        }
                        if (reloadNeeded) {
                            AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) leaseResult.payload;
                            // With no model descriptor only e() is called and no AnnotatorModel is
                            // built.
                            if (assetFileDescriptor == null) {
                                textClassifierLibImpl.e();
                            } else {
                                AnnotatorModel annotatorModel;
                                try {
                                    // A descriptor the constructor rejects with
                                    // IllegalArgumentException becomes a ModelLoadException, which
                                    // the outer catch turns into a RendererInitException.
                                    annotatorModel = new AnnotatorModel(assetFileDescriptor);
                                } catch (IllegalArgumentException e) {
                                    throw new ModelLoadException("Could not load model from ".concat(assetFileDescriptor.toString()), e);
                                }
                                // Version and name are read before the write lock is taken,
                                // keeping the locked section to e() and the assignment of l.
                                int version = AnnotatorModel.d(assetFileDescriptor);
                                String name = AnnotatorModel.w(assetFileDescriptor);
                                // m.k receives the new model before it is published in l.
                                textClassifierLibImpl.m.k(annotatorModel);
                                // Holding h's write lock makes e() and the assignment of l a
                                // single step for every other holder of h.
                                annotatorLock.writeLock().lock();
                                try {
                                    textClassifierLibImpl.e();
                                    textClassifierLibImpl.l = annotatorModel;
                                    Locale locale = Locale.US;
                                    // The log reads name_vversion; for example, a name en with
                                    // version 3 prints en_v3.
                                    Log.d("TextClassifierLibImpl", "Loaded annotator model: ".concat(name + "_v" + version));
                                } finally {
                                    annotatorLock.writeLock().unlock();
                                }
                            }
                        }
                    }
                    // SUCCESS is returned both when the reload is skipped and when it completes.
                    return TaskStatus.SUCCESS;
                } catch (ModelLoadException e) {
                    throw new RendererInitException("Failed to load the native annotator.", e, (byte) 29);
                }
            }
            case 2: {
                ReentrantReadWriteLock langIdLock = textClassifierLibImpl.i;
                boolean unused = TextClassifierLibImpl.w;
                try (LeaseResult langIdLease = textClassifierLibImpl.c.langIdModelSource.lease()) {
                    // On a change, m.w gets null and o is cleared under i's write lock; no new
                    // LangId model is built here.
                    if (langIdLease.changed) {
                        textClassifierLibImpl.m.w(null);
                        langIdLock.writeLock().lock();
                        try {
                            textClassifierLibImpl.o = null;
                        } finally {
                            langIdLock.writeLock().unlock();
                        }
                    } else {
                        Log.d("TextClassifierLibImpl", "Skipping asynchronous LangId reload. No model change.");
                    }
                    return TaskStatus.SUCCESS;
                } catch (ModelLoadException e) {
                    // A ModelLoadException from obtaining or closing the lease is rethrown as
                    // RendererInitException.
                    throw new RendererInitException("Failed to load the native LangId.", e, (byte) 29);
                }
            }
            case 3: {
                ReentrantReadWriteLock actionsLock = textClassifierLibImpl.j;
                boolean unused = TextClassifierLibImpl.w;
                try {
                    ModelBundle modelBundle = textClassifierLibImpl.c;
                    try (LeaseResult actionsLease = modelBundle.actionsModelSource.lease();
                         LeaseResult actionsConfigLease = modelBundle.actionsConfigSource.lease()) {
                        // A change in either the actions model or its config triggers the rebuild;
                        // it is skipped only when both are unchanged.
                        if (!actionsLease.changed && !actionsConfigLease.changed) {
                            Log.d("TextClassifierLibImpl", "Skipping asynchronous actions model reload. No model change.");
                        } else {
                            // m.d is given null before d() runs under j's write lock.
                            textClassifierLibImpl.m.d(null);
                            actionsLock.writeLock().lock();
                            try {
                                textClassifierLibImpl.d();
                            } finally {
                                actionsLock.writeLock().unlock();
                            }
                        }
                    }
                    return TaskStatus.SUCCESS;
                } catch (ModelLoadException e) {
                    throw new RendererInitException("Failed to load the native actions model.", e, (byte) 29);
                }
            }
            case 4: {
                ReentrantReadWriteLock annotatorLock = textClassifierLibImpl.h;
                // h's write lock is taken before i's read lock and released after it. o is only
                // read, so i's read side suffices, while h's write side keeps every other holder
                // of h out while x runs on l.
                annotatorLock.writeLock().lock();
                ReentrantReadWriteLock langIdLock = textClassifierLibImpl.i;
                langIdLock.readLock().lock();
                try {
                    LangIdModel langIdModel = textClassifierLibImpl.o;
                    // Nothing happens unless both o and l are set.
                    if (langIdModel != null) {
                        AnnotatorModel annotatorModel = textClassifierLibImpl.l;
                        if (annotatorModel != null) {
                            annotatorModel.x(langIdModel);
                        }
                    }
                } finally {
                    langIdLock.readLock().unlock();
                    annotatorLock.writeLock().unlock();
                }
                return TaskStatus.SUCCESS;
            }
            default: {
                // obj must be a LangDetectRequest or the cast throws ClassCastException.
                LangDetectRequest request = (LangDetectRequest) obj;
                ReentrantReadWriteLock langIdLock = textClassifierLibImpl.i;
                // w only switches on extra logging that includes the process id.
                if (TextClassifierLibImpl.w) {
                    ErrorFactory.logWithPid(android.os.Process.myPid(), "detectLanguage in PID ", "TextClassifierLibImpl");
                }
                try {
                    // Blocks on the future in a. If it was cancelled or failed, or the wait is
                    // interrupted, the error is logged and detection returns null instead of a
                    // result.
                    textClassifierLibImpl.a.get();
                } catch (CancellationException | ExecutionException | InterruptedException e) {
                    ResultKt3.logError("Failed to initialize.", e);
                    return null;
                }
                textClassifierLibImpl.c();
                String charSequence = request.text.toString();
                // o is read under i's read lock, so case 2 cannot replace it while results are
                // collected.
                langIdLock.readLock().lock();
                try {
                    ArrayBuilder2 arrayBuilder = null;
                    LangIdModel langIdModel = textClassifierLibImpl.o;
                    if (langIdModel != null) {
                        for (LangIdModel.LanguageResult languageResult : langIdModel.k(charSequence)) {
                            // Each result's a field becomes a Locale, paired with its score b.
                            Locale locale = new Locale(languageResult.a);
                            float score = languageResult.b;
                            // The builder is created on the first result only, with room for 4
                            // entries; a null o or an empty result leaves it null, which gives
                            // FrozenList.EMPTY.
                            if (arrayBuilder == null) {
                                ObjectPool objectPool = ObjectPoolRegistry.DEFAULT_POOL;
                                arrayBuilder = new ArrayBuilder2(4);
                            }
                            arrayBuilder.add(new LanguageScore(locale, score));
                        }
                    }
                    FrozenList languages;
                    if (arrayBuilder != null) {
                        languages = arrayBuilder.build();
                    } else {
                        ObjectPool objectPool = ObjectPoolRegistry.DEFAULT_POOL;
                        languages = FrozenList.EMPTY;
                    }
                    return new TextLanguage(languages);
                } finally {
                    langIdLock.readLock().unlock();
                }
            }
        }
    }
}
