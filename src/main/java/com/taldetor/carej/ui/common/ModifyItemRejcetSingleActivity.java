/*
 * Lets the user choose which of the passed-in OrderModifyTask items to reject, then submits them.
 * initView reads the list from the "datas" extra, closes the screen if it is missing or empty, and
 * shows it through RejectTaskAdapter. The adapter's check callback and the select-all label keep
 * each task's checked flag and the label in agreement. The reject button needs at least one
 * checked task and a confirmation in a TipDialog. submitReject then sends the checked ids as
 * request 56, and success closes the screen with RESULT_OK.
 */
package com.taldetor.carej.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.ui.common.adapter.RejectTaskAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyItemRejcetSingleActivity extends AppBaseActivity {
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_all_check)
    TextView tv_all_check;
    /**
     * Each task's checked flag is the selection state that the select-all label, the reject check
     * and submitReject all read.
     */
    private List<OrderModifyTask> tasks;
    private RejectTaskAdapter adapter;

    @Override
    protected void initView() {
        super.initView();

        setTitleText("质检驳回");
        tasks = (List<OrderModifyTask>) getIntent().getSerializableExtra("datas");
        // The return after finish is required, because finish does not stop this method and the
        // code below would go on to use a null or empty list.
        if (tasks == null || tasks.size() == 0) {
            $toast("维修项目不能为空");
            finish();
            return;
        }
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new RejectTaskAdapter(this, tasks);
        rvList.setAdapter(adapter);
        // keep the "select all" toggle in sync with the items' check state
        adapter.setOnCheckChangeListener(new RejectTaskAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(int pos, boolean isCheck) {
                // The state is rebuilt from every task rather than from pos and isCheck. With
                // three tasks and two of them checked, isAll is false and the label goes back to
                // select-all.
                boolean isAll=true;
                for (OrderModifyTask t:tasks){
                    if (!t.isChecked()){
                        isAll=false;
                        break;
                    }
                }
                if (isAll){
                    tv_all_check.setText("全不选");
                    tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_sel, 0, 0, 0);
                }else{
                    tv_all_check.setText("全选");
                    tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_nor, 0, 0, 0);
                }
            }
        });



        tv_all_check.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The label's own text holds the toggle state. While it shows the select-all text,
                // a tap checks every task; otherwise a tap unchecks them all. notifyDataSetChanged
                // then redraws every row's checkbox.
                if(tv_all_check.getText().equals("全选")){
                    tv_all_check.setText("全不选");
                    tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_sel, 0, 0, 0);

                    for(OrderModifyTask task:tasks){
                        task.setChecked(true);
                    }
                }else{
                    tv_all_check.setText("全选");
                    tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_nor, 0, 0, 0);

                    for(OrderModifyTask task:tasks){
                        task.setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_reject)
    @Override
    public void onClick(View view) {
        // The button's id is checked because this onClick override can be reached from views other
        // than the reject button.
        if (view.getId() == R.id.btn_reject) {
            boolean isAnyCheck = false;
            for (OrderModifyTask task : tasks) {
                if (task.isChecked()) {
                    isAnyCheck = true;
                    break;
                }
            }
            if (!isAnyCheck) {
                $toast("请选择要驳回的项目");
                return;
            }
            // The dialog is final so both button listeners can dismiss it. Confirm dismisses the
            // dialog before sending the request.
            final TipDialog dialog = new TipDialog(this);
            dialog.setMessage("确定驳回？");
            dialog.addConfirmButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    submitReject();
                }
            });
            dialog.addCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void submitReject() {
        // Appends "id," for each checked task and then drops the final comma, so checked ids 4 and
        // 9 give "4,9". If no task is checked, ids stays empty and the endsWith test leaves it
        // unchanged.
        String ids = "";
        for (OrderModifyTask task : tasks) {
            if (task.isChecked()) {
                ids += task.getId() + ",";
            }
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        Map<String, Object> pm = new HashMap<>();
        pm.put("servicingIds", ids);
        // 56 is the request code that onRequestSuccess matches to recognise this response.
        sendRequest(pm, true, 56);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);
        // The base handler runs first; only the reject response closes this screen.
        if (requestCode == 56) {
            $toast("单项驳回成功");
            // RESULT_OK tells a caller that started this screen for a result that the rejection
            // succeeded.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_item_reject_single;
    }
}
