/*
 * Shows one car part's details and offers actions on it. initView reads the part id, an optional
 * action string and an optional stock record from the launching intent, and sets which action rows
 * show by user role. initData then calls loadDetail, whose response arrives in onDataLoaded under
 * request code 2004, is parsed into carParts and rendered by showDetail. onClick opens the photo
 * and edit screens for a result, the price dialog or the print screen, each only once carParts has
 * loaded. When a photo or edit screen returns anything but RESULT_CANCELED, the detail is reloaded
 * and RESULT_OK is set for this screen's caller.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.PriceLookDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.entity.PhotoBean;
import com.taldetor.carej.ui.base.act.ImagePagerActivity;
import com.taldetor.carej.ui.technician.PartsPhotoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PartsDetailActivity extends AppBaseActivity {
    @Bind(R.id.ll_parts_info)
    LinearLayout ll_parts_info;
    @Bind(R.id.tv_show_hide)
    TextView tv_show_hide;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_parts_info)
    TextView tv_parts_info;
    @Bind(R.id.tv_stock_num)
    TextView tv_stock_num;
    @Bind(R.id.tv_sale_price)
    TextView tv_sale_price;
    @Bind(R.id.tv_category)
    TextView tv_category;
    @Bind(R.id.tv_car_models)
    TextView tv_car_models;
    @Bind(R.id.tv_bar_code)
    TextView tv_bar_code;
    @Bind(R.id.tv_specs)
    TextView tv_specs;
    @Bind(R.id.tv_brand)
    TextView tv_brand;
    @Bind(R.id.tv_chandi)
    TextView tv_chandi;
    @Bind(R.id.tv_unit_name)
    TextView tv_unit_name;
    @Bind(R.id.tv_stock_num_info)
    TextView tv_stock_num_info;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;

    @Bind(R.id.iv_parts)
    ImageView iv_parts;

    @Bind(R.id.ll_edit)
    LinearLayout ll_edit;
    @Bind(R.id.ll_print)
    LinearLayout ll_print;
    @Bind(R.id.ll_price)
    LinearLayout ll_price;
    /**
     * Sent as the "id" parameter of every detail request and passed to the photo screen; null if
     * the "partsId" extra is missing.
     */
    private String partsId;
    /**
     * Latest parsed detail; null until a load succeeds, and every action in onClick is skipped
     * while it is null.
     */
    private CarParts carParts;
    /**
     * Optional stock record from the "stockParts" extra; supplies stock count and shelf text and
     * is handed to the price dialog, possibly null.
     */
    private CarParts stockParts;
    /**
     * Only its emptiness is used: a missing or empty "action" extra makes the price dialog receive
     * true.
     */
    private String action;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("配件详情");
        partsId = getIntent().getStringExtra("partsId");
        action = getIntent().getStringExtra("action");
        stockParts = (CarParts) getIntent().getSerializableExtra("stockParts");
        // Without a stock record the count and shelf rows are GONE, so they take no space.
        if (stockParts != null) {
            tv_stock_num.setText("库存数：" + stockParts.getNum());
            tv_parts_info.setText("货架号：" + stockParts.getShelfSpace());
        } else {
            tv_stock_num.setVisibility(View.GONE);
            tv_parts_info.setVisibility(View.GONE);
        }
        // visible actions depend on the user's role
        if (MyApp.getInstance().getUserRole() == 1) {
            // Role 1 hides all three actions; INVISIBLE keeps their space, so the action bar
            // layout does not shift.
            ll_edit.setVisibility(View.INVISIBLE);
            ll_print.setVisibility(View.INVISIBLE);
            ll_price.setVisibility(View.INVISIBLE);
        } else if (MyApp.getInstance().getUserRole() == 0) {
            ll_edit.setVisibility(View.INVISIBLE);
            ll_print.setVisibility(View.INVISIBLE);
            // Role 0 keeps only price lookup.
            ll_price.setVisibility(View.VISIBLE);
        } else {
            // Any other role value, including unknown ones, gets edit, print and price.
            ll_edit.setVisibility(View.VISIBLE);
            ll_print.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen causes no reload, and this screen's own result is left
        // unchanged.
        if (resultCode == RESULT_CANCELED) return;
        if (requestCode == 101) {
            //照片修改
            loadDetail();
            // Reports RESULT_OK upward so this screen's opener can refresh; 101 and 102 are the
            // codes used in onClick.
            setResult(RESULT_OK);
        } else if (requestCode == 102) {
            //配件编辑
            loadDetail();
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadDetail();
    }

    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", partsId);
        // 2004 is the code the response is routed back with; onDataLoaded ignores every other
        // code.
        requestData(params, true, 2004);
    }

    @Override
    public void onDataLoaded(BaseBean t, int code) {
        super.onDataLoaded(t, code);
        if (code == 2004) {
            // A null parse result leaves the screen as it was, but carParts itself becomes null,
            // so action clicks do nothing until a later load succeeds.
            carParts = JSON.parseObject(t.getData(), CarParts.class);
            if (carParts != null) {
                showDetail();
            }
        }
    }

    private void showDetail() {
        if (carParts == null) return;
        tv_name.setText(carParts.getName());
        tv_sale_price.setText("零售价：" + carParts.getAmountLs());
        tv_category.setText(carParts.getCategoryName());
        tv_car_models.setText(carParts.getApplyModels());
        tv_bar_code.setText(carParts.getBarCode());
        tv_specs.setText(carParts.getModel());
        tv_brand.setText(carParts.getGoodsBrand());
        tv_chandi.setText(carParts.getPlaceOrigin());
        tv_unit_name.setText(carParts.getUnit());
        tv_stock_num_info.setText("上限: " + carParts.getStockUp() + "  下限: " + carParts.getStockDown() + "  标准库存: " + carParts.getStockUnit());
        // The shown time is the updated time when present, else the created time; the label text
        // is the same either way.
        String createTime = TimeUtils.date2String(carParts.getCreatedTime());
        if (carParts.getUpdatedTime() != null) {
            createTime = TimeUtils.date2String(carParts.getUpdatedTime());
        }
        tv_create_time.setText("入库时间：" + createTime);
        // Image loading and its click handler are set up only when there is at least one photo;
        // otherwise iv_parts gets no listener.
        if (carParts.getPics() != null && carParts.getPics().size() > 0) {
            // Defaults to the first photo, then prefers the first one named "主图"; for pics [A, B
            // named "主图"], B is shown.
            String url = carParts.getPics().get(0).getPath();
            for (PhotoBean photoBean : carParts.getPics()) {
                if (photoBean.getName().equals("主图")) {
                    url = photoBean.getPath();
                    break;
                }
            }
            ImageLoader.loadImage(this, iv_parts, url, false);
            // The listener reads carParts when tapped, so after a reload it pages through the
            // newest photo list; the pager opens at index 0, the first photo in list order.
            iv_parts.setOnClickListener(v -> {
                ArrayList<String> photos = new ArrayList<>();
                for (PhotoBean photoBean : carParts.getPics()) {
                    photos.add(photoBean.getPath());
                }
                Intent intent = new Intent(this, ImagePagerActivity.class);
                intent.putExtra("image_urls", photos);
                intent.putExtra("image_index", 0);
                startActivity(intent);
            });
        }
    }

    @Override
    @OnClick({R.id.tv_show_hide, R.id.ll_photo, R.id.ll_edit, R.id.ll_price, R.id.ll_print})
    public void onClick(View view) {
        // Single handler for all five bound clickable views, distinguished by id.
        switch (view.getId()) {
            case R.id.tv_show_hide:
                // Toggles the extra info block and swaps the toggle label; GONE removes the
                // block's space.
                if (ll_parts_info.getVisibility() == View.VISIBLE) {
                    ll_parts_info.setVisibility(View.GONE);
                    tv_show_hide.setText("展开显示更多>>");
                } else {
                    ll_parts_info.setVisibility(View.VISIBLE);
                    tv_show_hide.setText("收缩>>");
                }
                break;
            case R.id.ll_photo: //配件图片
                if (carParts != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("partsId", partsId);
                    bundle.putSerializable("photos", carParts.getPics());
                    // Request code 101 is what onActivityResult checks to reload after photo
                    // changes.
                    $startActivityForResult(PartsPhotoActivity.class, bundle, 101);
                }
                break;
            case R.id.ll_edit: //编辑
                if (carParts != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("carParts", carParts);
                    // 102 takes the same reload-and-RESULT_OK path on return.
                    $startActivityForResult(PartsEditActivity.class, bundle, 102);
                }
                break;
            case R.id.ll_price: //查看价格
                if (carParts != null) {
                    PriceLookDialog priceLookDialog = new PriceLookDialog(this);
                    // stockParts may be null here; the third argument is true when no action extra
                    // was given.
                    priceLookDialog.bindPrices(carParts, stockParts, TextUtils.isEmpty(action));
                    priceLookDialog.show();
                }
                break;
            case R.id.ll_print://打印
                if (carParts != null) {
                    Bundle bundle = new Bundle();
                    // Started without a result, so returning from printing never reloads the
                    // detail.
                    bundle.putInt("goodsId", carParts.getId());
                    $startActivity(PartsPrintChoseActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }
}
