package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import androidx.savedstate.SavedStateRegistryOwner;
import app.util2.Utils;

/** Builds the default view model factories of activities and fragments. */
public final class ViewModelFactories {

    /** Entry point that provides the factory holder for activities */
    public interface ActivityFactoryProvider {
        FactoryHolder factoryHolder();
    }

    /** Entry point that provides the factory holder for fragments */
    public interface FragmentFactoryProvider {
        FactoryHolder factoryHolder();
    }

    /** Holds the application, the names of the provided view models and the component builder */
    public static final class FactoryHolder {
        public final Application application;
        public final Set<String> keys;
        public final ViewModelComponentBuilder component;

        /**
         * Fields are stored as given. The key set is not copied, so later changes to it are seen
         * by factories created afterwards.
         */
        public FactoryHolder(Application application, Set<String> keys, ViewModelComponentBuilder component) {
            this.application = application;
            this.keys = keys;
            this.component = component;
        }

        /**
         * Builds a factory that serves the view models named in keys from the component and hands
         * every other class to defaultFactory.
         */
        public final ViewModelProvider.Factory create(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory defaultFactory) {
            // Without a default factory, fall back to a SavedStateViewModelFactory for the application.
            if (defaultFactory == null) {
                // A null default factory is replaced here, so the delegate handed on below is
                // never null.
                defaultFactory = new SavedStateViewModelFactory(application, owner, defaultArgs);
            }
            // The listed view models come from the component, all others from the default factory
            return new DelegatingViewModelFactory(owner, defaultArgs, keys, defaultFactory, component);
        }
    }

    /** Factory for an activity, with its intent extras as default arguments */
    public static ViewModelProvider.Factory activityFactory(ComponentActivity activity, ViewModelProvider.Factory defaultFactory) {
        // The extras are passed as default arguments only when the activity has an intent. Without
        // one, null is passed instead.
        return ((ActivityFactoryProvider) Utils.castComponent(activity, ActivityFactoryProvider.class))
                .factoryHolder()
                .create(activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null, defaultFactory);
    }

    /** Factory for a fragment, with its arguments as default arguments */
    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory defaultFactory) {
        // The cast to FragmentFactoryProvider throws if the fragment's component does not expose
        // that entry point.
        return ((FragmentFactoryProvider) Utils.castComponent(fragment, FragmentFactoryProvider.class)).factoryHolder().create(fragment, fragment.getArguments(), defaultFactory);
    }
}
