/*
 * Form for creating or editing a warehouse. When the launching intent carries a Warehouse under
 * "warehouse", the fields are filled from it and saving updates that warehouse; otherwise saving
 * creates a new one. The type is picked from a list fetched from the server under 5019 and kept in
 * typeArray, and the chosen entry's value is kept in typeValue. Save requires a name and a type
 * and asks for confirmation. It then sends name, type, state and remark under 5022, or under 5023
 * with the id for an edit. A successful save sets RESULT_OK and closes the screen, which the
 * warehouse list uses to reload.
 */
package com.taldetor.carej.ui.boss;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.SlideSwitch;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseAddActivity extends AppBaseActivity {

    @Bind(R.id.cet_name)
    ClearableEditText cet_name;
    @Bind(R.id.cet_remark)
    ClearableEditText cet_remark;
    @Bind(R.id.slide_enable)
    SlideSwitch slide_enable;

    @Bind(R.id.tv_type_name)
    TextView tv_type_name;

    private Warehouse warehouse;

    /**
     * S1 follows the switch's open position and S2 its closed one.
     */
    private String state = "S1";
    /**
     * Holds the type options from the server as objects with name and value. It stays null until
     * the first fetch.
     */
    private JSONArray typeArray;
    /**
     * null means no type has been chosen yet, and saving is refused until one is.
     */
    private String typeValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_add;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("添加仓库");
        slide_enable.setState(true); // the switch shows what is saved: state starts S1

        warehouse = (Warehouse) getIntent().getSerializableExtra("warehouse");
        if (warehouse != null) {
            cet_name.setText(warehouse.getName());
            cet_remark.setText(warehouse.getRemark());

            // Any state other than S1 is shown and kept as S2. getState must be non-null here,
            // since equals is called on it.
            if (warehouse.getState().equals("S1")) {
                slide_enable.setState(true);
                state = "S1";
            } else {
                slide_enable.setState(false);
                state = "S2";
            }

            tv_type_name.setText(warehouse.getTypeText());
            // Keeping the stored type value lets an edit be saved without opening the type list.
            typeValue = warehouse.getType();
        }

        // The listener only updates state; nothing is sent to the server until save.
        slide_enable.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                state = "S1";
            }

            @Override
            public void close() {
                state = "S2";
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.rl_chose_type})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                // TextUtils.isEmpty rejects only zero-length text.
                if (TextUtils.isEmpty(cet_name.getText().toString())) {
                    $toast("请输入仓库名称");
                    return;
                }

                if (typeValue == null) {
                    $toast("请选择仓库类型");
                    return;
                }

                // Saving waits for the confirm button, and cancel only closes the dialog.
                final TipDialog tipDialog = new TipDialog(this);
                tipDialog.setMessage("确定保存？");
                tipDialog.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        saveWarehouse();
                    }
                });
                tipDialog.addCancelButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.rl_chose_type:
                // The type list is fetched only while none is held, and onDataResult opens the
                // dialog once it arrives. After that, later taps open the dialog straight away.
                if (typeArray == null || typeArray.size() == 0) {
                    loadTypes();
                } else {
                    showTypeDialog();
                }
                break;
        }
    }

    private void loadTypes() {
        Map<String, Object> map = new HashMap<>();
        // Sends no parameters; the answer comes back to onDataResult under 5019.
        requestData(map, true, 5019);
    }

    private void saveWarehouse() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", cet_name.getText().toString());
        map.put("type", typeValue);
        map.put("state", state);
        map.put("remark", cet_remark.getText().toString());

        // A null warehouse means the screen was opened without one, so 5022 creates a warehouse.
        // Otherwise the id is added and 5023 updates it.
        if (warehouse == null) {
            requestData(map, true, 5022);
        } else {
            map.put("id", warehouse.getId());
            requestData(map, true, 5023);
        }
    }

    private void showTypeDialog() {
        // Names are added in array order, so the index the dialog reports also picks the matching
        // value from typeArray.
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < typeArray.size(); i++) {
            names.add(typeArray.getJSONObject(i).getString("name"));
        }

        ItemTypeDialog typeDialog = new ItemTypeDialog(this, names, new ItemTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onSelected(int index) {
                tv_type_name.setText(names.get(index));
                typeValue = typeArray.getJSONObject(index).getString("value");
            }
        });
        typeDialog.showWithEffect(Effectstype.SlideBottom, 1.0f);
    }

    @Override
    public void onDataResult(BaseBean bean, int requestCode) {
        super.onDataResult(bean, requestCode);

        switch (requestCode) {
            case 5019:
                // If the list comes back empty or missing, only a toast is shown and typeArray
                // stays empty, so the next tap on the type row fetches again.
                typeArray = JSON.parseArray(bean.getData());

                if (typeArray == null || typeArray.size() == 0) {
                    $toast("仓库类型列表为空!");
                } else {
                    showTypeDialog();
                }
                break;
            case 5022:
            case 5023:
                $toast("保存成功！");
                // RESULT_OK is non-zero, and a non-zero result is what the caller checks before
                // reloading.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
