package com.norribex.temconnect.Base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layout that a subclass names in setContentView, then lets it bind its views in
 * onInitView.
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    public abstract int setContentView();

    public abstract void onInitView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        onInitView();
        return rootView;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
