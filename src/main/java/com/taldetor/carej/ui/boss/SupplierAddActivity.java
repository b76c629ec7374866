/*
 * Lets the user enter a new supplier, or edit one passed in the "supplier" extra, and sends it to
 * the server. initData requests the supplier-type and settlement-type lists, and their replies
 * arrive in onRequestSuccess to fill the two JSONArray fields. The chooser dialogs in onClick do
 * nothing until their list has arrived. Each chooser writes the shown name into its TextView's
 * text and the server value into its tag, and save sends the tags. Area choice keeps province,
 * city and county together with their indices, which seed the picker's starting position, and a
 * successful save returns RESULT_OK and closes the screen.
 */
package com.taldetor.carej.ui.boss;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.CityPickerDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.ui.sharedwh.entity.Province;
import com.taldetor.carej.ui.sharedwh.entity.Supplier;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.SlideSwitch;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplierAddActivity extends AppBaseActivity {

    @Bind(R.id.tv_chose_settlement_type)
    TextView tv_chose_settlement_type;
    @Bind(R.id.tv_chose_supplier_type)
    TextView tv_chose_supplier_type;
    @Bind(R.id.tv_chose_area)
    TextView tv_chose_area;
    @Bind(R.id.cet_supplier_name)
    ClearableEditText cet_supplier_name;
    @Bind(R.id.cet_username)
    ClearableEditText cet_username;
    @Bind(R.id.cet_usermobile)
    ClearableEditText cet_usermobile;
    @Bind(R.id.cet_address_detail)
    ClearableEditText cet_address_detail;
    @Bind(R.id.cet_remark)
    ClearableEditText cet_remark;
    @Bind(R.id.slide_status)
    SlideSwitch slide_status;

    /**
     * Mirrors the switch through its slide listener; save turns true into "S1" and false into
     * "S0".
     */
    private boolean enabled = true;
    /**
     * These three are always assigned together, either by the full match in initView or by the
     * picker callback, so a non-null province means city and county are set too, which save relies
     * on.
     */
    private Province province, city, county;
    /**
     * Positions in MyApp's province tree used as the picker's starting selection; while nothing is
     * chosen they stay 0, so the picker opens at the first entry of each level.
     */
    private int provinceIndex = 0, cityIndex = 0, countyIndex = 0;
    /**
     * Null until the reply to request 5028 arrives; each element carries a "name" to show and a
     * "value" to send.
     */
    private JSONArray supplierTypes;
    /**
     * Null until the reply to request 5027 arrives; elements have the same "name"/"value" shape as
     * supplierTypes.
     */
    private JSONArray settleTypes;
    /**
     * Null in add mode; when set, save switches to the update request and adds its id.
     */
    private Supplier supplier;


    /**
     * Sends no parameters; the reply, handled under code 5027, fills settleTypes.
     */
    private void loadSettleTypes() {
        Map<String, Object> params = new HashMap<>();
        sendRequest(params, true, 5027);
    }

    /**
     * Sends no parameters; the reply, handled under code 5028, fills supplierTypes.
     */
    private void loadSupplierTypes() {
        Map<String, Object> params = new HashMap<>();
        sendRequest(params, true, 5028);
    }

    /**
     * Validates in a fixed order and stops at the first empty required field with one toast, so
     * only one message shows per tap; address and remark are optional.
     */
    private void save() {
        String name = cet_supplier_name.getText().toString();
        String username = cet_username.getText().toString();
        String usermobile = cet_usermobile.getText().toString();
        String address_detail = cet_address_detail.getText().toString();
        String remark = cet_remark.getText().toString();
        if (TextUtils.isEmpty(name)) {
            $toast("请输入供应商名称");
            return;
        }
        if (TextUtils.isEmpty(username)) {
            $toast("请输入负责人");
            return;
        }
        if (TextUtils.isEmpty(usermobile)) {
            $toast("请输入手机号");
            return;
        }
        // The chooser labels are checked by their text, but the tags are what get sent; every path
        // that sets the text also sets the tag, so a non-empty text means a tag is present.
        if (TextUtils.isEmpty(tv_chose_settlement_type.getText().toString())) {
            $toast("请选择结算");
            return;
        }
        if (TextUtils.isEmpty(tv_chose_supplier_type.getText().toString())) {
            $toast("请选择往来类型");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        // The tag holds the list's "value" field, not the displayed name.
        params.put("type", tv_chose_supplier_type.getTag());
        params.put("contact", username);
        params.put("phone", usermobile);
        params.put("state", enabled ? "S1" : "S0");
        params.put("settleType", tv_chose_settlement_type.getTag());
        // Area fields go out only once an area has been matched or picked, so street text typed
        // without choosing an area is not sent at all.
        if (province != null) {
            params.put("provinceId", province.getId());
            params.put("cityId", city.getId());
            params.put("countyId", county.getId());
            params.put("address", address_detail);
        }
        params.put("remark", remark);
        // The request code picks create (5029) or update (5033); both replies take the same
        // success branch.
        if (supplier == null) {
            sendRequest(params, true, 5029);
        } else {
            params.put("id", supplier.getId());
            sendRequest(params, true, 5033);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_add;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both list requests go out at start; until each reply arrives, tapping its chooser has no
        // effect.
        loadSupplierTypes();
        loadSettleTypes();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("新增供应商");
        slide_status.setState(enabled); // the switch shows what is saved: enabled until changed
        // Keeps enabled in step with each slide the user makes, so save reads the latest position.
        slide_status.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                enabled = true;
            }

            @Override
            public void close() {
                enabled = false;
            }
        });

        // The presence of this extra decides between add mode and edit mode.
        supplier = (Supplier) getIntent().getSerializableExtra("supplier");
        if (supplier != null) {
            cet_supplier_name.setText(supplier.getName());
            cet_username.setText(supplier.getContact());
            cet_usermobile.setText(supplier.getPhone());
            cet_address_detail.setText(supplier.getAddress());
            cet_remark.setText(supplier.getRemark());
            slide_status.setState(supplier.getState().equals("S1"));
            tv_chose_supplier_type.setText(supplier.getTypeText());
            // Setting the tag as well as the text lets save send the stored type unchanged if the
            // user never reopens the chooser.
            tv_chose_supplier_type.setTag(supplier.getType());

            tv_chose_settlement_type.setText(supplier.getSettleTypeText());
            tv_chose_settlement_type.setTag(supplier.getSettleType());

            // Walks the cached area tree three levels deep to find the supplier's province, city
            // and county; for example, a province at i=2, a city at j=0 and a county at k=5 give
            // indices 2, 0, 5 and a label "province•city•county".
            if (MyApp.getProvinceCity() != null) {
                for (int i = 0; i < MyApp.getProvinceCity().getList().size(); i++) {
                    Province temp = (Province) MyApp.getProvinceCity().getList().get(i);
                    if (temp.getId().equals(supplier.getProvinceId())) {
                        // The index is stored as soon as its level matches, even if a deeper level
                        // later fails; the picker then opens there, but province stays null and
                        // save sends no area.
                        provinceIndex = i;
                        if (temp.getList() != null && temp.getList().size() > 0) {
                            for (int j = 0; j < temp.getList().size(); j++) {
                                Province temp2 = (Province) temp.getList().get(j);
                                if (temp2.getId().equals(supplier.getCityId())) {
                                    cityIndex = j;
                                    for (int k = 0; k < temp2.getList().size(); k++) {
                                        Province temp3 = (Province) temp2.getList().get(k);
                                        if (temp3.getId().equals(supplier.getCountyId())) {
                                            countyIndex = k;
                                            // the area is only taken over when all three levels match
                                            province = temp;
                                            city = temp2;
                                            county = temp3;
                                            tv_chose_area.setText(province.getCityname() + "•" + city.getCityname() + "•" + county.getCityname());
                                            // Returning ends initView, since the area lookup is
                                            // its last step.
                                            return;
                                        }
                                    }
                                    // Stops at the first city whose id matches, whether or not one
                                    // of its counties matched.
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }


    }

    @Override
    @OnClick({R.id.tv_chose_area, R.id.tv_chose_supplier_type, R.id.tv_chose_settlement_type, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chose_area:
                // The callback's parameters share the fields' names, which is why the fields are
                // written through this.
                new CityPickerDialog(this, MyApp.getProvinceCity(),
                        (provinceIndex, cityIndex, countyIndex) -> {
                            // The chosen objects are read back from the same tree the picker was
                            // given, by the indices it reports.
                            province = (Province) MyApp.getProvinceCity().getList().get(provinceIndex);
                            city = (Province) province.getList().get(cityIndex);
                            county = (Province) city.getList().get(countyIndex);
                            tv_chose_area.setText(province.getCityname() + "•" + city.getCityname() + "•" + county.getCityname());
                            this.provinceIndex = provinceIndex;
                            this.cityIndex = cityIndex;
                            this.countyIndex = countyIndex;
                        }).showDialog("选择城市", provinceIndex, cityIndex, countyIndex);
                break;
            case R.id.tv_chose_supplier_type:
                // A tap is ignored while the list is missing or empty.
                if (supplierTypes != null && supplierTypes.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < supplierTypes.size(); i++) {
                        // Names are added in array order, so a dialog index is also a valid index
                        // into supplierTypes for reading the matching "value".
                        list.add(supplierTypes.getJSONObject(i).getString("name"));
                    }
                    new ItemTypeDialog(this, list, (index) -> {
                        tv_chose_supplier_type.setText(list.get(index));
                        tv_chose_supplier_type.setTag(supplierTypes.getJSONObject(index).getString("value"));
                    }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                }
                break;
            case R.id.tv_chose_settlement_type:
                if (settleTypes != null && settleTypes.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < settleTypes.size(); i++) {
                        // Same index pairing as the supplier-type chooser: list position i comes
                        // from settleTypes element i.
                        list.add(settleTypes.getJSONObject(i).getString("name"));
                    }
                    new ItemTypeDialog(this, list, (index) -> {
                        tv_chose_settlement_type.setText(list.get(index));
                        tv_chose_settlement_type.setTag(settleTypes.getJSONObject(index).getString("value"));
                    }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                }
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }


    @Override
    public void onRequestSuccess(BaseBean baseBean, int RequestCode) {
        // The base handler runs first, and only the request codes listed here are acted on.
        super.onRequestSuccess(baseBean, RequestCode);
        switch (RequestCode) {
            case 5027:
                // The reply data is parsed as a JSON array of the settlement options.
                settleTypes = JSON.parseArray(baseBean.getData());
                break;
            case 5028:
                supplierTypes = JSON.parseArray(baseBean.getData());
                break;
            case 5029://新增供应商
            case 5033://修改供应商
                // RESULT_OK is how the caller learns the supplier changed; the detail screen
                // closes itself on it.
                $toast("保存成功");
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
