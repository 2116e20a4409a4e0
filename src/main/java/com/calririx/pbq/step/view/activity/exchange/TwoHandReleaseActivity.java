package com.calririx.pbq.step.view.activity.exchange;

import com.calririx.pbq.step.view.base.activity.BaseActivity;

public class TwoHandReleaseActivity extends BaseActivity {
}
