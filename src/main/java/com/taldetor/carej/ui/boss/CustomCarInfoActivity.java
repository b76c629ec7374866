/*
 * Shows one car passed in by the launching intent, with its number and picture. Taps on its action
 * rows become a phone call, a launch of another screen, or a placeholder toast. initView reads the
 * CarInfo before onClick can use it. Every launched screen receives the car number in a Bundle,
 * plus extras specific to the row.
 */
package com.taldetor.carej.ui.boss;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.ui.adviser.CarInfoActivity;
import com.taldetor.carej.ui.adviser.CustomAddActivity;
import com.taldetor.carej.ui.common.CarModifyHistoryActivity;
import com.taldetor.carej.util.MoneyFormatter;

public class CustomCarInfoActivity extends AppBaseActivity {
    /**
     * Set only in initView from the "carInfo" extra. onClick uses it without a null check.
     */
    private CarInfo carInfo;

    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;


    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("");
        // The launching intent must carry a CarInfo under "carInfo". Without it, the next line
        // throws a NullPointerException.
        carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
        tv_car_number.setText(carInfo.getCarNumber());
        ImageLoader.loadImage(this, iv_pic, carInfo.getPath());
    }

    @Override
    @OnClick({R.id.ll_yuyue, R.id.ll_receive_car, R.id.ll_tixing, R.id.ll_owen_call, R.id.rl_modify_history, R.id.rl_owen_info, R.id.rl_car_info,
            R.id.rl_visit_history, R.id.rl_car_qrcode, R.id.rl_tixing})
    public void onClick(View v) {
        // A fresh Bundle is built on each click and always holds carNumber, so extras added in one
        // case never carry over to another click.
        Bundle bundle = new Bundle();
        bundle.putString("carNumber", carInfo.getCarNumber());
        switch (v.getId()) {
            case R.id.ll_yuyue:
                $toast("敬请期待...");
                break;
            case R.id.ll_receive_car:
                // Receiving is refused when isInFactory is non-empty and not "0". For example, "1"
                // shows the already-in-factory toast, while null, "" or "0" opens CarInfoActivity
                // with action 1.
                if (!TextUtils.isEmpty(carInfo.getIsInFactory()) && !carInfo.getIsInFactory().equals("0"))
                    $toast("车辆已在厂！");
                else {
                    bundle.putInt("action", 1);
                    $startActivity(CarInfoActivity.class, bundle);
                }
                break;
            case R.id.ll_tixing:
                $toast("敬请期待...");
                break;
            case R.id.ll_owen_call:
                MoneyFormatter.callPhone(CustomCarInfoActivity.this, carInfo.getConsumerPhone());
                break;
            case R.id.rl_modify_history:
                $startActivity(CarModifyHistoryActivity.class, bundle);
                break;
            case R.id.rl_owen_info:
                // userId is converted to a string for the customId extra.
                bundle.putString("customId", String.valueOf(carInfo.getUserId()));
                $startActivity(CustomAddActivity.class, bundle);
                break;
            case R.id.rl_car_info:
                // Differs from the receive case only by the extra result value of 1.
                bundle.putInt("result", 1);
                bundle.putInt("action", 1);
                $startActivity(CarInfoActivity.class, bundle);
                break;
            // ll_yuyue, ll_tixing and the last three ids only show the same placeholder toast and
            // start nothing.
            case R.id.rl_visit_history:
                $toast("敬请期待...");
                break;
            case R.id.rl_car_qrcode:
                $toast("敬请期待...");
                break;
            case R.id.rl_tixing:
                $toast("敬请期待...");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_car_info;
    }


}
