/*
 * Base type for the picker screen's binding. It exposes a list and an EditText field named
 * searchView, which a caller typically uses together to filter the list. The static factories all
 * target R.layout.fragment_picker. The shorter overloads supply DataBindingUtil's default
 * component, and the deprecated ones do the work through ViewDataBinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentPickerBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never null, so it can be read directly after inflation.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchView;

    /**
     * Only a subclass calls this. recyclerView comes first even though it occupies the later slot
     * in the subclass's array.
     */
    protected FragmentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , EditText searchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
    @NonNull
    public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the concrete binding that inflateInternal builds.
        return ViewDataBinding.<FragmentPickerBinding>inflateInternal(inflater, R.layout.fragment_picker, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the returned tree is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attachToRoot give the same detached result as the one-argument
        // overload.
        return ViewDataBinding.<FragmentPickerBinding>inflateInternal(inflater, R.layout.fragment_picker, null, false, component);
    }
    public static FragmentPickerBinding bind(@NonNull View view) {
        // Wraps an already inflated tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to this type.
        return (FragmentPickerBinding)bind(component, view, R.layout.fragment_picker);
    }
}
