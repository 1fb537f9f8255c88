/*
 * Builds a new ManagerImpl on each get() from a Context and two SettingsStore instances, one from
 * the cache provider and one from the config provider. get() reads all three providers and passes
 * the values to the static createManager, which does the construction and can be used without a
 * factory.
 */
package app.factory;

import android.content.Context;

import inject.Provider;

import component.ComponentFactory;

import settings.SettingsStore;

public final class FullManagerFactory implements ComponentFactory {
    private final Provider cacheProvider;
    private final Provider configProvider;
    private final Provider contextProvider;

    public FullManagerFactory(Provider contextProvider, Provider cacheProvider, Provider configProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    public static FullManagerFactory create(Provider contextProvider, Provider cacheProvider, Provider configProvider) {
        return new FullManagerFactory(contextProvider, cacheProvider, configProvider);
    }

    public static ManagerImpl createManager(Context context, SettingsStore cacheStore, SettingsStore configStore) {
        return new ManagerImpl(context, cacheStore, configStore);
    }

    public ManagerImpl get() {
        // The cache store must come before the config store to match createManager's parameters;
        // both have the same type, so swapping them would still compile.
        return createManager((Context) this.contextProvider.get(), (SettingsStore) this.cacheProvider.get(), (SettingsStore) this.configProvider.get());
    }
}
