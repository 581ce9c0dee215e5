/*
 * Base screen that subclasses fill in through abstract hooks: onCreate builds the view, binds
 * Butter Knife and calls the hooks in a fixed order, and onDestroy undoes the binding. titleBar is
 * set only when showTitleBar() is true, so getTitleBar() may return null and callers check it.
 */
package com.pingan.baselibs.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.pingan.baselibs.widget.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen template: the content view (under a title bar unless showTitleBar() is false), Butter
 * Knife binding, then initView() and init().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public boolean isStatusBarTextBlack = true;
    public TitleBar titleBar;
    public Unbinder unbinder;

    public abstract int getContentViewId();

    public abstract void init();

    public abstract void initView();

    public View getContentView() {
        return null;
    }

    public boolean showTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A view built in code wins over the layout id; getContentViewId() is read only when
        // getContentView() returns null.
        View content = getContentView();
        if (content == null) {
            content = getLayoutInflater().inflate(getContentViewId(), null);
        }
        if (showTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleBar(this);
            root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Height 0 with weight 1 makes the content fill whatever height the title bar leaves.
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            setContentView(content);
        }
        // Binding runs after setContentView so the views exist; initView() then runs before
        // init(), so both hooks can use bound views and the title bar.
        unbinder = ButterKnife.bind(this);
        initView();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void setBack() {
        if (titleBar != null) {
            titleBar.setBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // Without a title bar only the window title changes.
        if (titleBar != null) {
            titleBar.setTitle(getString(titleId));
        }
    }

    @Override
    public void onClick(View view) {
    }
}
