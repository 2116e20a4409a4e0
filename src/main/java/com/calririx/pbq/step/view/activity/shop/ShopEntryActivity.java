/*
 * Gathers a business's details from a form and posts them. onClick routes each tap to the picture
 * picker, the location request, the VIP toggle or confirm(). onActivityResult shows a picked
 * picture, and onLocationChanged stores the first good fix in latitude and longitude, which
 * confirm() requires. confirm() builds the parameter map, and the request's callback either closes
 * the screen or shows the error. onDestroy stops any location updates still running.
 */
package com.calririx.pbq.step.view.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A business's entry form: name, pictures, phone, hours, location (from the location fix), address,
 * invite code and VIP choice. Confirm posts it to /v1/Business and closes.
 */
public class ShopEntryActivity extends BaseBarActivity implements TencentLocationListener {
    /**
     * Views of the form that onClick, the result and location callbacks, and confirm() read or
     * write.
     */
    ImageView barReturnDrawable;
    TextView timeWait;
    RelativeLayout buttonReturnBar;
    TextView barTitle;
    TextView barTvRight;
    EditText editSponsorName;
    LinearLayout sponsorNamePan;
    ImageView editSponsorOutPics;
    LinearLayout sponsorOutPicsPan;
    EditText editSponsorPhone;
    LinearLayout sponsorPhonePan;
    TextView editSponsorTime;
    EditText editSponsorDay;
    EditText editSponsorHour;
    LinearLayout sponsorTimePan;
    TextView editSponsorLocationPan;
    ImageView goToLocation;
    LinearLayout sponsorLocationPan;
    TextView tvAdressTitle;
    EditText editSponsorLocationDetailPan;
    LinearLayout sponsorLocationDetailPan;
    ImageView editSponsorInnerPics;
    LinearLayout sponsorInnerPicsPan;
    EditText editSponsorInviteCode;
    LinearLayout sponsorInviteCodePan;
    TextView textContent;
    TextView sponsors;
    Button btnConfirm;
    ImageView selectVip;

    /**
     * The VIP choice starts as false. Each tap flips it, and confirm() sends "1" or "0".
     */
    private boolean vip;
    /**
     * Both stay null until the first good fix, and confirm() treats a null latitude as "not
     * located yet". The value is String.valueOf of the double, so 31.23 becomes "31.23".
     */
    private String latitude;
    private String longitude;

    @Override
    protected String title() {
        return "商家入驻";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_entry_activity);
        // bind comes after setContentView so that the layout it works on is already inflated.
        ButterKnife.bind(this);
    }

    /**
     * Handles the form's taps by view id. Ids not listed fall through and do nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.sponsor_out_pics_pan:
            case R.id.sponsor_inner_pics_pan:
                // Request code 1 = outside picture, 2 = inside picture.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        view.getId() == R.id.sponsor_out_pics_pan ? 1 : 2);
                break;
            case R.id.edit_sponsor_location_pan:
            case R.id.sponsor_location_pan:
                // Starts updates with the default request, with this activity as the listener.
                // onLocationChanged removes the listener after the first good fix, so tapping
                // again asks for a fresh position.
                TencentLocationManager.getInstance(this).requestLocationUpdates(TencentLocationRequest.create(), this);
                break;
            case R.id.vip_select_span:
                // Each tap flips the flag and swaps the check icon to match, so the icon shows
                // what confirm() will send.
                vip = !vip;
                selectVip.setImageResource(vip ? R.mipmap.selection_iocn : R.mipmap.selection_icon_false);
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results are ignored. Request code 1 fills the outside picture,
        // and the other accepted code fills the inner picture.
        if (resultCode == RESULT_OK && data != null && data.getData() != null && requestCode <= 2) {
            (requestCode == 1 ? editSponsorOutPics : editSponsorInnerPics).setImageURI(data.getData());
        }
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only the first good fix is used: it fills the location and stops the updates.
        if (error == TencentLocation.ERROR_OK) {
            // For example, latitude 31.23 and longitude 121.47 show as "31.23,121.47" on the
            // location line.
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            editSponsorLocationPan.setText(latitude + "," + longitude);
            TencentLocationManager.getInstance(this).removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    private void confirm() {
        String name = editSponsorName.getText().toString().trim();
        // The name is checked first, so when both are missing the toast asks for the name.
        if (TextUtils.isEmpty(name) || latitude == null) {
            PaoToastUtils.showLongToast(this, TextUtils.isEmpty(name) ? "请填写商家名称" : "请先定位商家位置");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", editSponsorPhone.getText().toString().trim());
        // Day and hour are joined by a space and then trimmed. "周一至周五" and "9-18" give "周一至周五
        // 9-18", and an empty hour gives just "周一至周五".
        params.put("hours", (editSponsorDay.getText() + " " + editSponsorHour.getText()).trim());
        params.put("addra", editSponsorLocationDetailPan.getText().toString().trim());
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("invite_code", editSponsorInviteCode.getText().toString().trim());
        params.put("is_vip", vip ? "1" : "0");
        Presenter.getInstance(this).postPaoBuSimple("https://api.pedometer-app.example/v1/Business", params, new PaoCallBack() {
            @Override
            protected void onSuc(String body) {
                finish();
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                // The server's message is shown when an ErrorCode was parsed; otherwise a fixed
                // failure text is shown.
                PaoToastUtils.showLongToast(ShopEntryActivity.this, errorBean == null ? "提交失败" : errorBean.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing updates here covers leaving the screen before a good fix arrived, because
        // otherwise only a good fix removes them.
        TencentLocationManager.getInstance(this).removeUpdates(this);
        super.onDestroy();
    }
}
