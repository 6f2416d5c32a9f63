/*
 * Builds a new Cache on each get() call. It reads the context straight from the module's field and
 * pulls a helper, three service clients, a conversation reference and an executor from the
 * injected providers. It also creates a fresh logger tag and context provider, then assigns all
 * nine values to the Cache's fields. The providers are queried in a fixed order, so any side
 * effects of their get() methods happen in that order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppServiceProvider implements ValueProvider3 {
    public final AppModule module;
    public final ValueProvider3 helperProvider;
    public final ValueProvider3 clientProvider;
    public final ValueProvider3 executorProvider;
    public final ValueProvider3 secondaryClientProvider;
    public final ConversationRefProvider accountProvider;
    public final ValueProvider3 tertiaryClientProvider;

    public AppServiceProvider(AppModule module, ValueProvider3 helperProvider,
                              ValueProvider3 clientProvider, ConversationRefProvider accountProvider,
                              ValueProvider3 executorProvider, ValueProvider3 secondaryClientProvider,
                              ValueProvider3 tertiaryClientProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
        this.clientProvider = clientProvider;
        this.accountProvider = accountProvider;
        this.executorProvider = executorProvider;
        this.secondaryClientProvider = secondaryClientProvider;
        this.tertiaryClientProvider = tertiaryClientProvider;
    }

    @Override
    public final Object get() {
        // The cast fails with ClassCastException unless the module's context field holds a
        // Context.
        Context context = (Context) this.module.context;
        ServiceHelper helper = (ServiceHelper) this.helperProvider.get();
        ServiceClient ortcClient = (ServiceClient) this.clientProvider.get();
        ConversationRef userId = (ConversationRef) this.accountProvider.get();
        Executor tag = (Executor) this.executorProvider.get();
        ServiceClient alias = (ServiceClient) this.secondaryClientProvider.get();
        // These two objects are built here on every call rather than injected, so each Cache gets
        // its own pair.
        LoggerTag logger = new LoggerTag((byte) 18);
        AppContextProvider actions = new AppContextProvider((byte) 16);
        ServiceClient config = (ServiceClient) this.tertiaryClientProvider.get();
        Cache request = new Cache();
        request.context = context;
        request.helper = helper;
        request.primaryClient = ortcClient;
        request.conversationRef = userId;
        request.executor = tag;
        request.secondaryClient = alias;
        request.loggerTag = logger;
        request.contextProvider = actions;
        request.tertiaryClient = config;
        return request;
    }
}
