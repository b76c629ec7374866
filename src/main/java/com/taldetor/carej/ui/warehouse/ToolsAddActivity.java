/*
 * A form that creates a tool item, or edits one when the intent carries a "toolBean" extra.
 * initView picks the mode and fills in the fields, onClick checks name, price and number, and
 * saveTool posts the typed text under flag 2051 for a new item or 2052 for an edit, adding the
 * item's id. On success the screen sets RESULT_OK and finishes, and ToolsActivity then reloads its
 * list from page 1.
 */
package com.taldetor.carej.ui.warehouse;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.warehouse.entity.ToolBean;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;

import java.util.HashMap;
import java.util.Map;

public class ToolsAddActivity extends AppBaseActivity {

    @Bind(R.id.cet_name)
    ClearableEditText cetName;
    @Bind(R.id.cet_price)
    ClearableEditText cetPrice;
    @Bind(R.id.cet_number)
    ClearableEditText cetNumber;
    @Bind(R.id.cet_remark)
    ClearableEditText cetRemark;

    /**
     * This is null in create mode, and whether it is set is all that selects edit mode in both
     * initView and saveTool.
     */
    private ToolBean tool;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_add;
    }

    @Override
    protected void initView() {
        super.initView();
        InputFilter[] filters = {new DecimalInputFilter()};
        cetPrice.setFilters(filters);
        tool = (ToolBean) getIntent().getSerializableExtra("toolBean");
        if (tool == null) {
            setTitleText("新增工具辅料");
        } else {
            setTitleText("编辑工具辅料");
            cetName.setText(tool.name);
            cetPrice.setText(MoneyFormatter.formatMoney(tool.price));
            cetNumber.setText(MoneyFormatter.formatCount(tool.num));
            cetRemark.setText(tool.remark);
        }
    }

    @OnClick(R.id.btn_save)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                String name = cetName.getText().toString();
                String price = cetPrice.getText().toString();
                String number = cetNumber.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    $toast("请输入名称");
                    return;
                }
                // Price and number are parsed only to reject zero, so "0" or "0.00" count as
                // missing. The typed text, not the parsed value, is what saveTool sends.
                if (TextUtils.isEmpty(price) || Double.parseDouble(price) == 0) {
                    $toast("请输入价格");
                    return;
                }
                if (TextUtils.isEmpty(number) || Integer.parseInt(number) == 0) {
                    $toast("请输入数量");
                    return;
                }
                saveTool();
                break;
        }
    }

    /**
     * The remark is not checked and is sent as an empty string when left blank.
     */
    private void saveTool() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", cetName.getText().toString());
        map.put("price", cetPrice.getText().toString());
        map.put("num", cetNumber.getText().toString());
        map.put("remark", cetRemark.getText().toString());
        if (tool != null) {
            map.put("id", tool.id);
            sendRequest(map, true, 2052);
        } else {
            sendRequest(map, true, 2051);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int flag) {
        super.onRequestSuccess(bean, flag);
        switch (flag) {
            case 2051:
                $toast("新增成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 2052:
                $toast("编辑成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
