/*
 * Subclasses supply their view either built in code or as a layout id. onCreateView picks one and
 * binds it, onViewCreated runs the subclass setup, and onDestroyView releases the binding. The
 * unbinder field carries the binding from creation to teardown.
 */
package com.mo.chat.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Main tab template: the content view (getContentView(), else the getContentViewId() layout),
 * Butter Knife binding, then initView() and init().
 */
public abstract class BaseMainFragment extends Fragment {
    public Unbinder unbinder;

    public abstract int getContentViewId();

    public abstract View getContentView();

    /**
     * Whether the tab wants a title bar above its content.
     */
    public abstract boolean showTitleBar();

    public abstract void initView();

    public abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getContentView();
        // A non-null getContentView() wins, and getContentViewId() is then never read;
        // attachToRoot false leaves attaching the view to the fragment framework.
        if (view == null) {
            view = inflater.inflate(getContentViewId(), container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before init, so init can use whatever initView prepared.
        initView();
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the field references bound in onCreateView so they do not outlive the view, while
        // the fragment itself may live on.
        unbinder.unbind();
    }
}
