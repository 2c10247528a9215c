/*
 * Base fragment that keeps its host activity in mActivity from onAttach and ties ButterKnife
 * bindings to the lifetime of the fragment's view.
 */
package com.hr.bense.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Binds the ButterKnife views of the fragment's view once it is created.
 */
public class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds here and unbinds in onDestroyView because the view can be destroyed and recreated
        // while the fragment lives on.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated call harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
