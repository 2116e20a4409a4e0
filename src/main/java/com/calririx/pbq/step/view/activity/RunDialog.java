/*
 * Listens on three buttons. For each of the two run choices it starts the matching screen, then
 * closes itself; the close button only finishes.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.activity.BaseActivity;

/**
 * Dialog-styled choice of a run: outdoor (map and GPS), indoor (step counter), or close.
 */
public class RunDialog extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.run_dialog);
        findViewById(R.id.run_outdoor).setOnClickListener(this);
        findViewById(R.id.run_indoor).setOnClickListener(this);
        findViewById(R.id.run_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.run_outdoor) {
            startActivity(new Intent(this, UpRuningActivity.class));
        } else if (v.getId() == R.id.run_indoor) {
            startActivity(new Intent(this, InRuningActivity.class));
        }
        // finish runs on every click, so the dialog never stays under the run screen it opened and
        // close needs no branch of its own.
        finish();
    }
}
