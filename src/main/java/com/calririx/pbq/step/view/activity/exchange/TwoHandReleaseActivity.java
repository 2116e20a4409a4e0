/*
 * Collects a second-hand good from three text fields and posts it together with the login token.
 * The post starts only when the name is filled in. On success the screen sets RESULT_OK and
 * closes; on failure it stays open with the form still filled, so the user can try again.
 */
package com.calririx.pbq.step.view.activity.exchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Form for a new second-hand good (name, description, address; the user's name and picture come
 * from the account). Posting it returns RESULT_OK.
 */
public class TwoHandReleaseActivity extends BaseBarActivity {
    @Override
    protected String title() {
        return "发布闲置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_hand_release_activity);
        findViewById(R.id.release_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
    }

    /**
     * Reads an EditText by id and trims it, so a name made only of spaces counts as empty.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void release() {
        // The name is the only field checked here. Content and address may be empty and are then
        // sent as "".
        if (TextUtils.isEmpty(text(R.id.release_text))) {
            PaoToastUtils.showLongToast(this, "请填写宝贝名称");
            return;
        }
        Map<String, String> param = new HashMap<>();
        // The token comes from the private login preferences. When no "user_token" is stored, the
        // literal "0" is sent instead.
        param.put("headtoken", getSharedPreferences("com.calririx.pbq.step.login", MODE_PRIVATE).getString("user_token", "0"));
        param.put("text", text(R.id.release_text));
        param.put("content", text(R.id.release_content));
        param.put("address", text(R.id.release_address));
        Presenter.getInstance(this).postPaoBuSimple("https://api.exchange-service.example/v1/secondHandExchange", param, new PaoCallBack() {
            @Override
            protected void onSuc(String body) {
                // RESULT_OK is set before finish(), so the result reaches the activity that
                // started this screen for a result.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                PaoToastUtils.showLongToast(TwoHandReleaseActivity.this, getString(R.string.error_red));
            }
        });
    }
}
