/*
 * Fills in a customer form and sends it. Request codes drive every step: 18 and 19 load the level
 * and source choices at start, 21 fills the form when editing, and 17 or 30 save it.
 * onRequestSuccess dispatches on these codes, while onRequestError only restores the save button.
 * The choice arrays, the chosen ids, the birthday and the contact list are kept in fields so that
 * saveCustom can send them later.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.WheelDateDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.entity.CustomContact;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加或编辑客户。带字符串extra "customId"进来时先加载该客户（21）再编辑，并可管理其他联系人；
 * 保存（新增17、编辑30）成功后以RESULT_OK返回"name"和"phone"。
 */
public class CustomAddActivity extends AppBaseActivity {

    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    @Bind(R.id.cet_name)
    ClearableEditText cet_name;
    @Bind(R.id.cet_mobile)
    ClearableEditText cet_mobile;
    @Bind(R.id.cet_user_name)
    ClearableEditText cet_user_name;
    @Bind(R.id.rg_sex)
    RadioGroup rg_sex;
    @Bind(R.id.cet_user_phone)
    ClearableEditText cet_user_phone;
    @Bind(R.id.tv_level)
    TextView tv_level;
    @Bind(R.id.tv_from)
    TextView tv_from;
    @Bind(R.id.tv_birthday)
    TextView tv_birthday;
    @Bind(R.id.cet_remark)
    ClearableEditText cet_remark;
    @Bind(R.id.rl_other_contacts)
    RelativeLayout rl_other_contacts;
    @Bind(R.id.tv_other_contacts)
    TextView tv_other_contacts;
    @Bind(R.id.btn_save)
    Button btnSave;

    /**
     * 空为新增客户，否则为编辑
     */
    private String customId;
    /**
     * Raw server lists. Each name list is built from its array in the same order, so one dialog
     * position indexes both.
     */
    private JSONArray levelArray, fromArray;
    private List<String> levelNames, fromNames;
    /**
     * Ids chosen in the dialogs or loaded with the customer; while empty, saveCustom leaves the
     * matching key out.
     */
    private String levelId, fromId;
    /**
     * yyyy-MM-dd
     */
    private String birthday;
    /**
     * Other contacts: sent to CustomOtherContactsActivity and replaced as a whole by the list it
     * returns.
     */
    private ArrayList<CustomContact> contacts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_add;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra and an empty one both mean a new customer.
        customId = getIntent().getStringExtra("customId");
        if (TextUtils.isEmpty(customId)) {
            setTitleText("添加客户");
            // 新客户还没有id，其他联系人要在保存后编辑时添加
            rl_other_contacts.setVisibility(View.GONE);
        } else {
            setTitleText("编辑客户");
            rl_other_contacts.setVisibility(View.VISIBLE);
        }
        contacts = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // Level and source lists are fetched for new and existing customers alike; until they
        // arrive, tapping those rows shows a toast instead of a dialog.
        sendRequest(new HashMap<String, Object>(), false, 18);
        sendRequest(new HashMap<String, Object>(), false, 19);
        if (!TextUtils.isEmpty(customId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", customId);
            // Details load only when editing, and the response fills the form through showCustom.
            sendRequest(params, true, 21);
        }
    }

    @OnClick({R.id.rl_level, R.id.rl_from, R.id.rl_birthday, R.id.rl_other_contacts, R.id.btn_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_level: //客户等级
                // The dialog opens only after request 18 has delivered at least one level.
                if (levelNames != null && levelNames.size() > 0)
                    new ItemTypeDialog(this, levelNames, position -> {
                        tv_level.setText(levelNames.get(position));
                        // Reads the id at the same position in levelArray, which relies on names()
                        // keeping the array's order.
                        levelId = levelArray.getJSONObject(position).getString("id");
                    }).show(Effectstype.SlideBottom, 1.0f);
                else $toast("暂无客户等级！");
                break;
            case R.id.rl_from: //客户来源
                if (fromNames != null && fromNames.size() > 0)
                    new ItemTypeDialog(this, fromNames, position -> {
                        tv_from.setText(fromNames.get(position));
                        fromId = fromArray.getJSONObject(position).getString("id");
                    }).show(Effectstype.SlideBottom, 1.0f);
                else $toast("暂无客户来源！");
                break;
            case R.id.rl_birthday: //生日
                String birthdayStart = birthday;
                // Only a value of length 10 with three dash-separated parts seeds the picker; a
                // shorter value, such as one with a single-digit month, or an empty one starts
                // from today.
                if (TextUtils.isEmpty(birthday) || birthday.split("-").length != 3 || birthday.length() != 10) {
                    birthdayStart = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                }
                new WheelDateDialog(this, birthdayStart, date -> {
                    birthday = date;
                    tv_birthday.setText(birthday);
                }).show();
                break;
            case R.id.rl_other_contacts: //其他联系人
                Bundle bundle = new Bundle();
                bundle.putString("customId", customId);
                // The current list is handed over so that the contacts screen can edit it; request
                // code 112 identifies its result.
                bundle.putSerializable("contacts", contacts);
                $startActivityForResult(CustomOtherContactsActivity.class, bundle, 112);
                break;
            case R.id.btn_save:
                saveCustom();
                break;
        }
    }

    private void saveCustom() {
        String name = cet_name.getText().toString();
        String phone = cet_mobile.getText().toString();
        if (TextUtils.isEmpty(name)) {
            $toast("请输入客户名称");
            return;
        }
        // Both checks run before any request is built, so an empty name or phone never reaches the
        // server.
        if (TextUtils.isEmpty(phone)) {
            $toast("请输入客户电话");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // 编辑时带上客户id
        if (!TextUtils.isEmpty(customId)) {
            params.put("id", customId);
        }
        // Anything other than the company option, including no selection, is sent as USER_TYPE_GR.
        params.put("type", rg_type.getCheckedRadioButtonId() == R.id.rb_type_qy ? "USER_TYPE_QY" : "USER_TYPE_GR");
        params.put("name", name);
        params.put("phone", phone);
        params.put("userName", cet_user_name.getText().toString());
        // 1为先生，0为女士
        params.put("sex", rg_sex.getCheckedRadioButtonId() == R.id.rb_sex_woman ? 0 : 1);
        params.put("userPhone", cet_user_phone.getText().toString());
        // Unset level, source and birthday are left out rather than sent empty.
        if (!TextUtils.isEmpty(levelId)) params.put("level", levelId);
        if (!TextUtils.isEmpty(fromId)) params.put("from", fromId);
        if (!TextUtils.isEmpty(birthday)) params.put("birthday", birthday);
        params.put("remark", cet_remark.getText().toString());
        // Stays disabled until the request ends: success closes the screen, and onRequestError
        // enables it again.
        btnSave.setEnabled(false);
        // 新增用17，编辑用30
        sendRequest(params, true, TextUtils.isEmpty(customId) ? 17 : 30);
    }

    private void showCustom(Custom custom) {
        // Any type other than USER_TYPE_QY selects the personal option, matching how saveCustom
        // encodes it.
        rg_type.check("USER_TYPE_QY".equals(custom.getType()) ? R.id.rb_type_qy : R.id.rb_type_gr);
        cet_name.setText(custom.getName());
        cet_mobile.setText(custom.getPhone());
        cet_user_name.setText(custom.getUserName());
        // Sex 0 selects the woman option; any other value selects man, matching saveCustom.
        rg_sex.check(custom.getSex() == 0 ? R.id.rb_sex_woman : R.id.rb_sex_man);
        cet_user_phone.setText(custom.getUserPhone());
        // 等级和来源为0表示未设置
        if (custom.getLevel() != 0) {
            // Stored as a string so it is sent the same way as an id picked in the dialog.
            levelId = String.valueOf(custom.getLevel());
            tv_level.setText(custom.getLevelName());
        }
        if (custom.getFrom() != 0) {
            fromId = String.valueOf(custom.getFrom());
            tv_from.setText(custom.getFromName());
        }
        birthday = custom.getBirthday();
        tv_birthday.setText(birthday);
        cet_remark.setText(custom.getRemark());
        // Cleared before filling so that a repeated load does not duplicate contacts; the row
        // shows the count, e.g. three contacts display "3人".
        contacts.clear();
        if (custom.getOther() != null) {
            contacts.addAll(custom.getOther());
        }
        tv_other_contacts.setText(contacts.size() + "人");
    }

    private List<String> names(JSONArray array) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            names.add(array.getJSONObject(i).getString("name"));
        }
        return names;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result except RESULT_CANCELED is accepted, as long as it comes from request 112 and
        // carries data.
        if (resultCode != RESULT_CANCELED && requestCode == 112 && data != null) {
            // The returned list replaces the field rather than being merged, so contacts removed
            // on that screen are gone here too.
            ArrayList<CustomContact> list = (ArrayList<CustomContact>) data.getSerializableExtra("contacts");
            if (list != null) {
                contacts = list;
                tv_other_contacts.setText(contacts.size() + "人");
            }
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);
        switch (requestCode) {
            case 17: //保存客户
            case 30: //修改客户
                $toast("保存成功");
                Intent intent = new Intent();
                // Name and phone are read from the form at the moment of success.
                intent.putExtra("name", cet_name.getText().toString());
                intent.putExtra("phone", cet_mobile.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 18: //客户等级
                levelArray = JSON.parseArray(bean.getData());
                // Names are rebuilt only when parsing produced an array; otherwise the previous
                // list stays.
                if (levelArray != null) levelNames = names(levelArray);
                break;
            case 19: //客户来源
                fromArray = JSON.parseArray(bean.getData());
                if (fromArray != null) fromNames = names(fromArray);
                break;
            case 21: //客户信息
                Custom custom = JSON.parseObject(bean.getData(), Custom.class);
                if (custom != null) {
                    showCustom(custom);
                } else {
                    // A result that yields no customer leaves the form as it was and shows the
                    // server's message.
                    $toast(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onRequestError(int requestCode, String msg) {
        super.onRequestError(requestCode, msg);
        // Only save failures are handled here; a failed list or detail load leaves the related
        // rows unfilled.
        if (requestCode == 17 || requestCode == 30) {
            btnSave.setEnabled(true);
        }
    }
}
