/*
 * A form for creating a new service item. It fetches the item types on start with request code 33
 * and lets the user pick one from a bottom dialog. A live total of unit price times task time is
 * shown as the user types. On save it checks the name, type and price, then posts the fields with
 * request code 35 and closes with RESULT_OK on success.
 */
package com.taldetor.carej.ui.adviser;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.ModifyItemType;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarNewModifyItemActivity extends AppBaseActivity {

    @Bind(R.id.tv_chose_item_type)
    TextView tv_chose_item_type;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.cet_name)
    ClearableEditText cet_name;
    @Bind(R.id.cet_unit_coast)
    ClearableEditText cet_unit_coast;
    @Bind(R.id.cet_task_time)
    ClearableEditText cet_task_time;
    @Bind(R.id.cet_unit_price)
    ClearableEditText cet_unit_price;
    @Bind(R.id.cet_remark)
    ClearableEditText cet_remark;
    /**
     * Null until the code-33 reply is parsed. While it is null or empty, tapping the type label
     * does nothing.
     */
    private List<ModifyItemType> itemTypes;
    /**
     * Required by saveItem. Set only from the dialog.
     */
    private ModifyItemType selectedItemType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_new_modify_item;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("新增服务项目");
        // The same filter array instance is set on all three numeric fields.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};
        cet_task_time.setFilters(filters);
        cet_unit_price.setFilters(filters);
        cet_unit_coast.setFilters(filters);
        cet_task_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                float price = 0;
                if (!TextUtils.isEmpty(cet_unit_price.getText().toString())) {
                    price = Float.parseFloat(cet_unit_price.getText().toString());
                }
                float time = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    time = Float.parseFloat(editable.toString());
                }
                tv_price.setText(MoneyFormatter.format(price * time));
            }
        });
        cet_unit_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // In this watcher, price holds the task time and time holds the unit price. The
                // product is the same either way.
                float price = 0;
                if (!TextUtils.isEmpty(cet_task_time.getText().toString())) {
                    price = Float.parseFloat(cet_task_time.getText().toString());
                }
                float time = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    time = Float.parseFloat(editable.toString());
                }
                tv_price.setText(MoneyFormatter.format(price * time));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        requestItemTypes();
    }

    @OnClick({R.id.btn_save, R.id.tv_chose_item_type})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chose_item_type:
                // The names are listed in the same order as itemTypes, so the position the dialog
                // reports indexes straight into itemTypes.
                if (itemTypes != null && itemTypes.size() > 0) {
                    List<String> types = new ArrayList<>();
                    for (int i = 0; i < itemTypes.size(); i++) {
                        types.add(itemTypes.get(i).getName());
                    }
                    ItemTypeDialog dialog = new ItemTypeDialog(this, types, new ItemTypeDialog.OnTypeSelectedListener() {
                        @Override
                        public void onSelected(int position) {
                            tv_chose_item_type.setText(itemTypes.get(position).getName());
                            selectedItemType = itemTypes.get(position);
                        }
                    });
                    dialog.show(Effectstype.SlideBottom, 1.0F);
                }
                break;
            case R.id.btn_save:
                saveItem();
                break;
        }
    }

    @Override
    public void onDataResult(BaseBean baseBean, int requestCode) {
        super.onDataResult(baseBean, requestCode);
        if (requestCode == 33) {
            // Each reply replaces the whole type list. An earlier selection stays in
            // selectedItemType.
            itemTypes = JSON.parseObject(baseBean.getData(), new TypeReference<List<ModifyItemType>>() {
            });
        } else if (requestCode == 35) {
            $toast("保存成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The map is sent with no parameters.
     */
    private void requestItemTypes() {
        Map<String, Object> map = new HashMap<>();
        sendRequest(map, true, 33);
    }

    private void saveItem() {
        String name = cet_name.getText().toString();
        String cost = cet_unit_coast.getText().toString();
        String taskTime = cet_task_time.getText().toString();
        String price = cet_unit_price.getText().toString();
        String remark = cet_remark.getText().toString();

        // Checks run in order: name, then type, then price. Each failure shows a toast and stops
        // the save. Unit cost and task time are optional and are sent exactly as typed, even when
        // empty.
        if (TextUtils.isEmpty(name)) {
            $toast("请输入项目名称");
            return;
        }
        if (selectedItemType == null) {
            $toast("请选择项目分类");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            $toast("请输入项目单价");
            return;
        } else if (Double.parseDouble(price) <= 0) {
            $toast("项目单价必须大于0");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("unitCost", cost);
        map.put("unitTime", taskTime);
        map.put("unitPrice", price);
        // The amount is the formatted total text on screen, not a value recomputed from the
        // fields.
        map.put("amount", tv_price.getText().toString());
        map.put("intro", remark);
        map.put("type", selectedItemType.getValue());

        sendRequest(map, true, 35);
    }
}
