package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import javax.inject.Provider;
import androidx.savedstate.SavedStateRegistryOwner;
import app.util2.Utils;

/** {@link ViewModelProvider.Factory} that creates the listed view models from the component and leaves the rest to a delegate */
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

    // Class names of the view models that the component provides
    public final Set<String> keys;
    // The delegate Factory used if the key isn't found
    public final ViewModelProvider.Factory delegate;
    // Creates the listed view models together with their SavedStateHandle
    public final AbstractSavedStateViewModelFactory savedStateFactory;

    public DelegatingViewModelFactory(
            SavedStateRegistryOwner owner,
            Bundle defaultArgs,
            Set<String> keys,
            ViewModelProvider.Factory delegate,
            ViewModelComponentBuilder component) {
        this.keys = keys;
        this.delegate = delegate;
        this.savedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                // A new component is built for each view model, bound to the SavedStateHandle made
                // for it, so each instance gets its own handle.
                Map<String, Provider<ViewModel>> factories = ((ViewModelFactoryMap) Utils.castComponent(component.savedStateHandle(handle).build(), ViewModelFactoryMap.class)).factories();
                Provider<ViewModel> factory = factories.get(modelClass.getName());
                // This is reached only when a class named in keys has no provider in the map. It
                // means the key set and the map disagree.
                if (factory == null) {
                    throw new IllegalStateException(
                            "Expected the @HiltViewModel-annotated class '"
                                    + modelClass.getName()
                                    + "' to be available in the multi-binding of @HiltViewModelMap but none was found."
                    );
                }
                // This cast is unchecked. It relies on the map entry for a class name producing an
                // instance of that class.
                return (T) factory.get();
            }
        };
    }

    /**
     * The class name decides the route: listed names go through the saved-state factory, and all
     * others go unchanged to the delegate.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Listed view models are created through the component
        if (keys.contains(modelClass.getName())) {
            // The saved-state factory builds the handle and then calls the create override above.
            return savedStateFactory.create(modelClass);
        }
        // Everything else goes to the delegate
        return delegate.create(modelClass);
    }

    /** View model providers keyed by class name */
    public interface ViewModelFactoryMap {
        Map<String, Provider<ViewModel>> factories();
    }
}
