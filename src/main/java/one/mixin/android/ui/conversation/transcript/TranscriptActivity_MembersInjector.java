/*
 * Fills the three injected fields of TranscriptActivity (userRepository, conversationRepository
 * and jobManager) from providers passed in at construction. injectMembers asks each provider for a
 * value only when it runs, in that order, and assigns it through the static setters. These setters
 * can also be called on their own with a ready value. The fields are assigned directly, so they
 * must be reachable from this package.
 */
package one.mixin.android.ui.conversation.transcript;

import dagger.MembersInjector;

import javax.inject.Provider;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.repository.ConversationRepository;
import one.mixin.android.repository.UserRepository;

public final class TranscriptActivity_MembersInjector implements MembersInjector<TranscriptActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<MixinJobManager> jobManagerProvider;

  public TranscriptActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<MixinJobManager> jobManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  /**
   * Static factory equal to the constructor; the providers stay unresolved until injectMembers
   * runs.
   */
  public static MembersInjector<TranscriptActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<MixinJobManager> jobManagerProvider) {
    return new TranscriptActivity_MembersInjector(userRepositoryProvider, conversationRepositoryProvider, jobManagerProvider);
  }

  @Override
  public void injectMembers(TranscriptActivity instance) {
    // get() is called here and not in the constructor, so each injection receives whatever each
    // provider yields at that moment.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectConversationRepository(instance, conversationRepositoryProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectUserRepository(TranscriptActivity instance,
      UserRepository userRepository) {
    // Plain field write with no null check, so a null from the provider is stored as is.
    instance.userRepository = userRepository;
  }

  public static void injectConversationRepository(TranscriptActivity instance,
      ConversationRepository conversationRepository) {
    instance.conversationRepository = conversationRepository;
  }

  public static void injectJobManager(TranscriptActivity instance, MixinJobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
