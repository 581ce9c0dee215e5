/*
 * Generic screen showing an empty text view under a title bar with a back action, titled from the
 * EXTRA_TITLE intent extra.
 */
package common.client.app;

import android.view.View;
import android.widget.TextView;

import com.pingan.baselibs.base.BaseActivity;

/**
 * A screen that is not part of this code, shown as its title.
 */
public class DestinationActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "title";

    @Override
    public int getContentViewId() {
        // Not read, since getContentView() returns a view.
        return 0;
    }

    @Override
    public View getContentView() {
        return new TextView(this);
    }

    @Override
    public void initView() {
        setBack();
    }

    @Override
    public void init() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            getTitleBar().setTitle(title);
            // setTitle(CharSequence) is not the int overload BaseActivity overrides, so the bar is
            // set separately; with no extra the bar stays blank.
            setTitle(title);
        }
    }
}
