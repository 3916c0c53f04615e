/*
 * Base for fragments that inflate getLayoutId() without attaching it, bind ButterKnife fields in
 * onViewCreated, and then call initView, so initView can already use the bound views.
 * onDestroyView unbinds and drops the unbinder, so a recreated view gets fresh bindings.
 * reportEvent forwards to the host activity.
 */
package com.jallelio.avy5.nur.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jallelio.avy5.nur.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the main screen's tabs: inflates getLayoutId(), binds the views, then calls initView.
 */
public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes onDestroyView safe to reach without a bind, and clearing the
        // unbinder stops a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The cast requires a BaseActivity host. A fragment that is not attached throws from
     * requireActivity.
     */
    public void reportEvent(String event) {
        ((BaseActivity) requireActivity()).trackEvent(event);
    }
}
