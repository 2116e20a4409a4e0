/*
 * Shows today's step summary from values handed in through the host activity's intent. initView
 * reads a bundle stored under the package name and writes the target and today's step texts with
 * spans, plus distance and calories. After layout it draws a ring background and a progress arc
 * sized to run_data. The arc angle scales today's steps against the stored target, so reaching the
 * target maps to 270 degrees.
 */
package com.calririx.pbq.step.view.fragment.sportdata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;
import com.calririx.pbq.step.view.base.view.RunCircleDrawable;
import com.calririx.pbq.step.view.base.view.RunProcessBgDrawable;

public class TodayFragment extends BaseFragment {
    @Bind(R.id.process_view)
    ImageView processView;
    @Bind(R.id.run_step)
    TextView runStep;
    @Bind(R.id.run_chick)
    ImageView runChick;
    @Bind(R.id.target)
    TextView target;
    @Bind(R.id.run_data)
    RelativeLayout runData;
    @Bind(R.id.run_time_start)
    TextView runTimeStart;
    @Bind(R.id.run_distance)
    TextView runDistance;
    @Bind(R.id.run_kcal)
    TextView runKcal;
    @Bind(R.id.run_total_money)
    TextView runTotalMoney;
    @Bind(R.id.day_data)
    LinearLayout dayData;



    @Override
    protected int getLayoutResId() {
        return R.layout.day_sport_fg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected void initView(View viewRoot) {
        // Sets the fields used below straight from viewRoot; runChick, runTimeStart, runTotalMoney
        // and dayData are left to ButterKnife.
        runStep = viewRoot.findViewById(R.id.run_step);
        runDistance = viewRoot.findViewById(R.id.run_distance);
        runKcal = viewRoot.findViewById(R.id.run_kcal);
        target = viewRoot.findViewById(R.id.target);
        Intent intent = getActivity().getIntent();
        // The extra key is the app's package name; a null result skips all text and drawable setup
        // below.
        Bundle bundle = intent.getBundleExtra(getActivity().getPackageName());
        runData = viewRoot.findViewById(R.id.run_data);
        processView = viewRoot.findViewById(R.id.process_view);

        if (bundle != null) {
            //文字数据显示
            String targetStep = "目标步数" + Presenter.getInstance(getContext()).getTarget(getContext()) + "步";
            SpannableString spannableStringT = new SpannableString(targetStep);
            // Colours only the target number: for a target of 8000 the text is the four-character
            // prefix, then 8000, then the unit, and the span runs from index 4 to 8.
            spannableStringT.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_FFB82E)), "目标步数".length(), ("目标步数" + Presenter.getInstance(getContext()).getTarget(getContext())).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            target.setText(spannableStringT);
            String stepDay = bundle.getString("step_today");
            String stepDayStr = stepDay + "步";
            SpannableString spannableString = new SpannableString(stepDayStr);
            // Enlarges only the trailing unit: for "6543" the text has five characters and the
            // 36-pixel span covers index 4 to 5. A null step_today gives the text "null" plus the
            // unit here, and makes parseInt throw on the next line, as any non-numeric value does.
            spannableString.setSpan(new AbsoluteSizeSpan(36), String.valueOf(stepDay).length(), stepDayStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            runStep.setText(spannableString);
            final int stepToday = Integer.parseInt(stepDay);
            // Posted so the drawables are built after runData has been laid out; before that,
            // getWidth and getHeight would be zero.
            runData.post(new Runnable() {
                @Override
                public void run() {
                    if (stepToday > 0) {
                        int targetStepInt = Presenter.getInstance(getContext()).getTarget(getContext());
                        // Float division maps the target to 270 degrees: 5000 steps against a
                        // 10000 target gives 135, and 15000 gives 405, as no clamp is applied
                        // here. A target of 0 gives infinity rather than an exception.
                        float angle = stepToday * 270f / targetStepInt;
                        RunCircleDrawable runCircleDrawable = new RunCircleDrawable(TodayFragment.this.getContext(),
                                runData.getWidth(), runData.getHeight());
                        runData.setBackground(runCircleDrawable);
                        RunProcessBgDrawable stepProcessDrawable = new RunProcessBgDrawable(getContext(),
                                runData.getWidth(), runData.getHeight());
                        stepProcessDrawable.setAngle(angle);
                        processView.setImageDrawable(stepProcessDrawable);
                    } else {
                        RunCircleDrawable runCircleDrawable = new RunCircleDrawable(TodayFragment.this.getContext(),
                                runData.getWidth(), runData.getHeight());
                        runData.setBackground(runCircleDrawable);
                        RunProcessBgDrawable stepProcessDrawable = new RunProcessBgDrawable(getContext(),
                                runData.getWidth(), runData.getHeight());
                        stepProcessDrawable.setAngle(0);
                        processView.setImageDrawable(stepProcessDrawable);
                    }
                }
            });
            String distance = bundle.getString("distance");
            runDistance.setText(distance);

            String kcal = bundle.getString("kcal");
            runKcal.setText(kcal);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
