package com.calririx.pbq.step.view.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calririx.pbq.step.R;

/**
 * A screen with the app's title bar above its content: bar_title shows title(), and the return
 * button goes back.
 */
public abstract class BaseBarActivity extends BaseActivity {

    protected abstract String title();

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.base_bar_layout, root);
        getLayoutInflater().inflate(layoutResID, root);
        ((TextView) root.findViewById(R.id.bar_title)).setText(title());
        root.findViewById(R.id.button_return_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setContentView(root);
        initView();
    }
}
