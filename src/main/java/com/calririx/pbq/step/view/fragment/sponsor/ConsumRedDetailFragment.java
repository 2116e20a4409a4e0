/*
 * Shows one business's details, fetched once when the view is created, and handles the page's
 * local taps. onCreateView binds the views, requests /v1/Business/{id}, and fills the name, phone,
 * hours, address and picture from the reply's data object. onClick flips the collect and like
 * marks and the like count, shows or hides the comment editor, or scrolls sponsorScroll to one of
 * three sections. None of these taps sends anything to the server. onDestroyView unbinds the
 * views, and the reply handler checks for that before writing to them.
 */
package com.calririx.pbq.step.view.fragment.sponsor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

/**
 * One business (argument int "businessid"): its name, phone, hours, address and picture from
 * /v1/Business/{id}; collect and like marks, the comment field, and links that scroll to the
 * details, the reds and the people who got them.
 */
public class ConsumRedDetailFragment extends BaseFragment {
    ImageView barReturnDrawable;
    RelativeLayout buttonReturnBar;
    TextView barTitle;
    TextView barTvRight;
    ImageView currentPic;
    LinearLayout sponsorFaceSpan;
    ImageView sponsorTelIcon;
    TextView sponsorTelNum;
    LinearLayout sponsorTelSpan;
    ImageView sponsorTimeIcon;
    TextView sponsorTimeNum;
    LinearLayout sponsorTimeSpan;
    ImageView sponsorLocationIcon;
    TextView sponsorLocationNum;
    LinearLayout sponsorLocationSpan;
    View line2;
    TextView sponsorHave;
    ImageView goTo;
    LinearLayout gotoSponsor;
    ImageView centerPic;
    TextView sponsorTelNumStr;
    TextView sponsorTimeNumStr;
    TextView locationStr;
    TextView moreStr;
    ImageView goodsA;
    ImageView goodsB;
    TextView sponsorName;
    LinearLayout collectSponsor;
    LinearLayout likeSponsorSpan;
    LinearLayout sponsorContentSpan;
    ImageView keppSponsorIcon;
    ImageView likeSponsorIcon;
    TextView likeSponsorDesc;
    TextView sponsorContentNum;
    ImageView editExpression;
    EditText contentText;
    TextView sendContent;
    LinearLayout editContent;
    FrameLayout elEmotion;
    RecyclerView contentRecycler;
    ScrollView sponsorScroll;
    LinearLayout recvPerson;
    RecyclerView headRecycler;
    TextView goToDetails;
    TextView listReds;
    LinearLayout redInfo;
    ImageView redImages;
    ImageView picRedSample;
    LinearLayout redImagesSpan;
    TextView sponsorSample;
    View sponsorPicLine;
    TextView keppSponsorDesc;
    TextView sponsorContent;
    LinearLayout sponsorOpreation;
    TextView newContent;
    View lineContent;
    View vEmpty;
    TextView picIndex;
    TextView tvName;
    TextView tvStep;
    ImageView imLoc;
    TextView tvDistance;
    LinearLayout tvStepLinear;
    TextView tvDate;
    TextView tvMoney;
    TextView tvLimiteMoney;
    TextView tvStatus;
    TextView ticketDes;
    TextView notifyText;
    TextView timeWait;

    /**
     * The collect state, the like state and the like count live only in this fragment. They start
     * at false, false and 0 and are lost when the fragment is recreated.
     */
    private boolean collected;
    private boolean liked;
    private int likes;

    @Override
    protected int getLayoutResId() {
        return R.layout.consum_red_detail_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        barTitle.setText("商家详情");
        buttonReturnBar.setOnClickListener(v -> getActivity().onBackPressed());
        // With no arguments Bundle, business 0 is requested.
        int id = getArguments() == null ? 0 : getArguments().getInt("businessid");
        // No query parameters are sent; the id is part of the path.
        Presenter.getInstance(getContext()).getPaoBuSimple("https://api.pedometer-app.example/v1/Business/" + id, null, new PaoCallBack() {
            @Override
            protected void onSuc(String body) {
                // The views are gone once the page is closed.
                if (sponsorName == null) {
                    return;
                }
                JSONObject data = JSONObject.parseObject(body).getJSONObject("data");
                sponsorName.setText(data.getString("name"));
                sponsorTelNum.setText(data.getString("phone"));
                sponsorTimeNum.setText(data.getString("hours"));
                // The address is read from the reply's "addra" key.
                sponsorLocationNum.setText(data.getString("addra"));
                Presenter.getInstance(getContext()).getPlaceErrorImage(currentPic, data.getString("pic"), R.drawable.null_bitmap, R.drawable.null_bitmap);
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
            }
        });
        return rootView;
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_sponsor:
                collected = !collected;
                mark(keppSponsorIcon, collected);
                break;
            case R.id.like_sponsor_span:
                liked = !liked;
                // The count follows the like state. It starts at 0 and each tap alternates between
                // +1 and -1, so it stays 0 or 1: one tap gives 1 and a second gives 0 again.
                likes += liked ? 1 : -1;
                mark(likeSponsorIcon, liked);
                likeSponsorDesc.setText(String.valueOf(likes));
                break;
            case R.id.sponsor_content_span:
                // A visible editor is hidden; any other state, including invisible, becomes
                // visible.
                editContent.setVisibility(editContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.go_to_details:
                // Each link scrolls until the target section's top, as given by getTop(), reaches
                // the top of the scroll view.
                sponsorScroll.smoothScrollTo(0, sponsorFaceSpan.getTop());
                break;
            case R.id.list_reds:
                sponsorScroll.smoothScrollTo(0, redInfo.getTop());
                break;
            case R.id.head_recycler:
                sponsorScroll.smoothScrollTo(0, recvPerson.getTop());
                break;
        }
    }

    /**
     * The collect and like toggles share this helper, so both use the same selected and unselected
     * icons as the payment choice.
     */
    private static void mark(ImageView icon, boolean on) {
        icon.setImageResource(on ? R.mipmap.selection_iocn : R.mipmap.selection_icon_false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
