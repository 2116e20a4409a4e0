// Stand-in for the title bar library's TitleBar (not served by any registry): a small replacement
// written for this project. A row with a back text "<" on the left, a centred title (from
// setTitle or the XML attribute android:title) and a right text (setRightTitle, empty until set);
// clicks go to the OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout implements View.OnClickListener {
    private final TextView left, title, right;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        left = add("<", 0, pad);
        title = add("", 1, pad);
        right = add("", 0, pad);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res/android";
            int res = attrs.getAttributeResourceValue(ns, "title", 0);
            title.setText(res != 0 ? context.getString(res) : attrs.getAttributeValue(ns, "title"));
        }
    }

    private TextView add(String text, float weight, int pad) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(pad, pad, pad, pad);
        t.setOnClickListener(this);
        addView(t, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return t;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener l) {
        listener = l;
        return this;
    }

    public TitleBar setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        right.setText(text);
        return this;
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (v == left) listener.onLeftClick(v);
        else if (v == title) listener.onTitleClick(v);
        else listener.onRightClick(v);
    }
}
