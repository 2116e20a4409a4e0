package com.calririx.pbq.step.view.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's pages: inflates getLayoutResId() and hands the root to initView().
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutResId();

    protected void initView(View viewRoot) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), container, false);
        initView(root);
        return root;
    }

    /**
     * Starts cls with the Bundle as the extra keyed by the package name, as BaseActivity does.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra(getActivity().getPackageName(), bundle);
        }
        startActivity(intent);
    }
}
