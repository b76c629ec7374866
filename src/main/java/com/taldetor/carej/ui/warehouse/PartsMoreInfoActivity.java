/*
 * Edits a part's extra attributes. initView fills the form from the launching Intent's extras. The
 * picker rows open brand, factory and category screens, and their OK results overwrite single
 * fields in onActivityResult. confirm parses the three stock numbers, packs every field back under
 * the same keys plus category, and finishes with RESULT_OK. Until confirm succeeds nothing is set,
 * so backing out leaves the caller with the default canceled result.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * 配件更多信息：规格型号、品牌、产地、品类、单位和库存设置。
 * PartsEditActivity以1010启动，确定后把各项放回Intent并返回RESULT_OK。
 */
public class PartsMoreInfoActivity extends AppBaseActivity {

    @Bind(R.id.cet_model)
    ClearableEditText cet_model;
    @Bind(R.id.cet_brand)
    ClearableEditText cet_brand;
    @Bind(R.id.cet_place_origin)
    ClearableEditText cet_place_origin;
    @Bind(R.id.tv_category)
    TextView tv_category;
    @Bind(R.id.cet_unit)
    ClearableEditText cet_unit;
    @Bind(R.id.cet_stock_up)
    ClearableEditText cet_stock_up;
    @Bind(R.id.cet_stock_down)
    ClearableEditText cet_stock_down;
    @Bind(R.id.cet_stock_unit)
    ClearableEditText cet_stock_unit;
    @Bind(R.id.cb_stock_warn)
    CheckBox cb_stock_warn;

    /**
     * Request codes that tell the three picker results apart in onActivityResult; they only need
     * to differ from one another within this activity.
     */
    private static final int REQUEST_BRAND = 1021;
    private static final int REQUEST_FACTORY = 1022;
    private static final int REQUEST_CATEGORY = 1023;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_more_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("更多信息");
        Intent intent = getIntent();
        cet_model.setText(intent.getStringExtra("model"));
        cet_brand.setText(intent.getStringExtra("goodsBrand"));
        cet_place_origin.setText(intent.getStringExtra("placeOrigin"));
        cet_unit.setText(intent.getStringExtra("unit"));
        // Missing stock extras default to 0 and are shown as the text "0"; missing string extras
        // come back null, which the text fields show as empty.
        cet_stock_up.setText(String.valueOf(intent.getIntExtra("stockUp", 0)));
        cet_stock_down.setText(String.valueOf(intent.getIntExtra("stockDown", 0)));
        cet_stock_unit.setText(String.valueOf(intent.getIntExtra("stockUnit", 0)));
        // 1:预警 0:不预警
        cb_stock_warn.setChecked(intent.getIntExtra("stockWarn", 0) == 1);
    }

    @Override
    @OnClick({R.id.tv_chose_brand, R.id.tv_chose_factory, R.id.rl_chose_category, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chose_brand:
                $startActivityForResult(PartsChoseBrandActivity.class, REQUEST_BRAND);
                break;
            case R.id.tv_chose_factory:
                $startActivityForResult(PartsChoseFactoryActivity.class, REQUEST_FACTORY);
                break;
            case R.id.rl_chose_category:
                $startActivityForResult(PartsChoseCategoryActivity.class, REQUEST_CATEGORY);
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择页直接关闭时没有结果，保留原来填写的内容
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_BRAND:
                // Each picker result replaces its field only when the expected extra is present,
                // so an OK without it keeps what was typed.
                if (data.hasExtra("goodsBrand"))
                    cet_brand.setText(data.getStringExtra("goodsBrand"));
                break;
            case REQUEST_FACTORY:
                if (data.hasExtra("placeOrigin"))
                    cet_place_origin.setText(data.getStringExtra("placeOrigin"));
                break;
            case REQUEST_CATEGORY:
                if (data.hasExtra("category"))
                    tv_category.setText(data.getStringExtra("category"));
                break;
        }
    }

    private void confirm() {
        int stockUp, stockDown, stockUnit;
        // All three numbers are parsed before anything is built. One bad entry, such as "1.5" or a
        // value beyond the int range, aborts with a toast, keeps the screen open and sets no
        // result.
        try {
            stockUp = toInt(cet_stock_up.getText().toString());
            stockDown = toInt(cet_stock_down.getText().toString());
            stockUnit = toInt(cet_stock_unit.getText().toString());
        } catch (NumberFormatException e) {
            $toast("请输入正确的库存数");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("model", cet_model.getText().toString());
        bundle.putString("goodsBrand", cet_brand.getText().toString());
        bundle.putString("placeOrigin", cet_place_origin.getText().toString());
        bundle.putString("category", tv_category.getText().toString());
        bundle.putString("unit", cet_unit.getText().toString());
        bundle.putInt("stockUp", stockUp);
        bundle.putInt("stockDown", stockDown);
        bundle.putInt("stockUnit", stockUnit);
        // The checkbox goes back as 1 or 0, the same encoding initView reads.
        bundle.putInt("stockWarn", cb_stock_warn.isChecked() ? 1 : 0);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 空白按0处理
     */
    private int toInt(String text) {
        // Example: "" gives 0, " 12 " gives 12 after trimming, and "abc" throws
        // NumberFormatException for confirm to catch.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return Integer.parseInt(text.trim());
    }
}
