/*
 * Shows a list of suggested service items and submits the selected ones for an order. The adapter
 * is given the same items list, and submitItems collects the items whose check flag is set and
 * sends a request. onResult, for the matching request tag, shows a confirmation, closes the dialog
 * and notifies the listener.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.ModifyItem;
import com.taldetor.carej.ui.common.adapter.ModifyItemChoseAdapter;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能推荐项目
 */

public class ItemSelectDialog extends BaseDialog implements View.OnClickListener {

    private List<ModifyItem> items;

    private Context context;

    private OnItemSelectListener listener;
    private String orderNumber;
    private String carNumber;

    /**
     * orderNumber and carNumber are only forwarded as request parameters in submitItems.
     */
    public ItemSelectDialog(Context context, List<ModifyItem> items, String orderNumber, String carNumber, OnItemSelectListener listener) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.orderNumber = orderNumber;
        this.carNumber = carNumber;
        initViews();
    }

    private void submitItems() {
        List<ModifyItem> datas = new ArrayList<>();
        for (ModifyItem item : items) {
            if (item.isCheck())
                datas.add(item);
        }

        // With nothing checked, a prompt is shown and no request is sent.
        if (datas.size() == 0) {
            ToastUtil.showToast(context, "请先选择项目");
            return;
        }

        // Joins the ids with commas and no trailing separator; for example, ids 5, 8 and 12 become
        // "5,8,12".
        StringBuilder itemsId = new StringBuilder();
        ModifyItem item;
        for (int i = 0; i < datas.size(); i++) {
            item = datas.get(i);
            if (i == datas.size() - 1) {
                itemsId.append(item.getId());
            } else {
                itemsId.append(item.getId());
                itemsId.append(",");
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("carNumber", carNumber);
        params.put("servicingItemIds", itemsId.toString());

        // The tag 36 passed here is the value onResult checks, so the two must change together;
        // results with other tags get only the base handling.
        request(params, true, 36);
    }

    @Override
    public void onResult(BaseBean data, int clickType) {
        super.onResult(data, clickType);
        if (clickType == 36) {
            ToastUtil.showToast(context, "添加成功");
            // The dialog closes before the listener runs, so the listener acts with the dialog
            // already gone.
            dismiss();
            if (listener != null) {
                listener.onItemsSelected();
            }
        }
    }

    private void initViews() {
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) findViewById(R.id.btn_confirm);
        RecyclerView listView = (RecyclerView) findViewById(R.id.rv_list);

        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new ModifyItemChoseAdapter(context, items));

        cancelButton.setOnClickListener(view -> dismiss());
        confirmButton.setOnClickListener(view -> submitItems());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_smart_recomend_item;
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnItemSelectListener {
        void onItemsSelected();
    }
}
