/*
 * Builds a BasicManager from a Context and a settings object each time get() is called; get()
 * reads both providers and passes the values to the static createManager, which can also be called
 * directly.
 */
package app.factory;

import android.content.Context;

import inject.Provider;

import component.ComponentFactory;

public final class BasicManagerFactory implements ComponentFactory {
    private final Provider configProvider;
    private final Provider contextProvider;

    public BasicManagerFactory(Provider contextProvider, Provider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static BasicManagerFactory create(Provider contextProvider, Provider configProvider) {
        return new BasicManagerFactory(contextProvider, configProvider);
    }

    public static BasicManager createManager(Context context, Object settings) {
        // The settings object is cast to ManagerImpl, so a config provider that yields any other
        // type fails here with ClassCastException.
        return new BasicManager(context, (ManagerImpl) settings);
    }

    public BasicManager get() {
        return createManager((Context) this.contextProvider.get(), this.configProvider.get());
    }
}
