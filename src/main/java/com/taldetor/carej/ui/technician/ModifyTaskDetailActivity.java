/*
 * Shows one modification task of a car service order and lets the technician edit its remark,
 * manage its photos, change technician, receive parts, or cancel, complete or delete the task.
 * initView copies the intent extras into fields, and initData requests the task detail with action
 * 1032. Every request goes through requestData, and its result comes back in onSuccess, which
 * switches on the same action number. Cancel, complete, delete and a technician change end the
 * screen with RESULT_OK, while returning from the photo screen reloads the detail. modifyTask
 * stays null until the 1032 response is parsed, so actions that need it return early.
 */
package com.taldetor.carej.ui.technician;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.SizeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.dialog.TechTaskMorePopup;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.ModifyItemPhoto;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.entity.PhotoResultBean;
import com.taldetor.carej.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyTaskDetailActivity extends AppBaseActivity {
    @Bind(R.id.iv_more)
    ImageView iv_more;
    @Bind(R.id.iv_car)
    ImageView iv_car;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    @Bind(R.id.cet_remark)
    ClearableEditText cet_remark;
    @Bind(R.id.tv_has_pics)
    TextView tv_has_pics;
    /**
     * These ids and numbers are copied from the launching intent in initView. They are sent to the
     * server and passed unchanged to the screens opened from here.
     */
    private String carNumber;
    private String taskId;
    private String orderCarServicingId;
    private TechTaskMorePopup moreMenu;
    private String orderNumber;
    /**
     * Holds the task detail parsed from the 1032 response and is replaced on each reload. It is
     * null before the first response, or when parsing yields null.
     */
    private OrderModifyTask modifyTask;

    @OnClick({R.id.iv_more, R.id.tv_change_technician, R.id.btn_cancel, R.id.btn_complete, R.id.rl_receive_materiel, R.id.rl_receive_materiel_history, R.id.rl_picture, R.id.tv_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // The negative offsets shift the popup 44dp left and 4dp up from its default spot
                // below iv_more. dp2px converts them so the shift has the same physical size on
                // any screen density.
                moreMenu.showAsDropDown(iv_more, -SizeUtils.dp2px(44.0F), -SizeUtils.dp2px(4.0F));
                break;
            case R.id.tv_change_technician:
                Bundle b = new Bundle();
                b.putString("taskId", taskId);
                // onActivityResult handles request code 114: any result other than RESULT_CANCELED
                // closes this screen with RESULT_OK as well.
                $startActivityForResult(ChangeTechnicianActivity.class, b, 114);
                break;
            case R.id.btn_cancel:
                final TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确定取消任务？");
                // cancelTask runs only from the confirm button, after the dialog is dismissed. The
                // other button just dismisses the dialog.
                dialog.addButton2("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cancelTask();
                    }
                });
                dialog.addButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.btn_complete:
                final TipDialog dialog2 = new TipDialog(this);
                dialog2.setMessage("确定完工？");
                dialog2.addButton2("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                        completeTask();
                    }
                });
                dialog2.addButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });
                dialog2.show();
                break;
            case R.id.rl_receive_materiel:
                Bundle bb = new Bundle();
                bb.putString("orderNumber", orderNumber);
                bb.putString("carNumber", carNumber);
                // This screen is keyed by orderCarServicingId, which is passed under the key
                // taskId, not by the field taskId.
                bb.putString("taskId", orderCarServicingId);
                $startActivity(ModifyReceivePartsActivity.class, bb);
                break;
            case R.id.rl_receive_materiel_history:
                Bundle b3 = new Bundle();
                b3.putString("carNumber", carNumber);
                // Integer.parseInt throws NumberFormatException if orderCarServicingId is null or
                // not a decimal integer, so the launching intent must supply a numeric string.
                b3.putInt("servicingId", Integer.parseInt(orderCarServicingId));
                $startActivity(CarPartsUsedHistoryActivity.class, b3);
                break;
            case R.id.rl_picture:
                Bundle b2 = new Bundle();
                // modifyTask is null until the 1032 load succeeds. A tap before then does
                // nothing.
                if (modifyTask == null) break;
                b2.putSerializable("picsList", modifyTask.getPicsList());
                b2.putString("picsRule", modifyTask.getPicsRule());
                // taskId follows the same numeric rule here. Result code 115 makes
                // onActivityResult reload the detail, so new photos appear and completeTask checks
                // them.
                b2.putInt("taskId", Integer.parseInt(taskId));
                $startActivityForResult(ModifyTaskPhotosActivity.class, b2, 115);
                break;
            case R.id.tv_save:
                saveRemark();
                break;
        }
    }

    private void cancelTask() {
        Map<String, Object> m = new HashMap<>();
        m.put("taskId", taskId);
        // onSuccess answers action 1010 by finishing with RESULT_OK. Nothing local changes before
        // that answer arrives.
        requestData(m, true, 1010);
    }

    private void completeTask() {
        if (modifyTask == null) return;
        boolean isPicsComplete = true;//图片完整？
        // Photos are required only when picsRule is non-empty. In that case there must be at least
        // one group, and every group must hold at least one photo. Example: group A with 2 photos
        // and group B with none gives false at B, so the toast shows and no request is sent.
        if (!TextUtils.isEmpty(modifyTask.getPicsRule())) {
            if (modifyTask.getPicsList() == null || modifyTask.getPicsList().size() == 0) {
                isPicsComplete = false;
            } else {
                for (ModifyItemPhoto p : modifyTask.getPicsList()) {
                    if (p.getList() == null || p.getList().size() == 0) {
                        isPicsComplete = false;
                        break;
                    }
                }
            }
        }
        if (!isPicsComplete) {
            $toast("请先添加图片");
            return;
        }

        final String remark = cet_remark.getText().toString();
        Map<String, Object> m = new HashMap<>();
        m.put("taskId", taskId);
        m.put("remark", remark);
        // Each group becomes a map holding its rule name, rule type and a comma-joined id string,
        // where a group with no photos gets an empty string. The whole list is sent as one JSON
        // string, and the pics key is left out when there are no groups.
        if (modifyTask.getPicsList() != null && modifyTask.getPicsList().size() > 0) {
            List<Map<String, Object>> picsList = new ArrayList<>();
            for (ModifyItemPhoto modifyItemPhoto : modifyTask.getPicsList()) {
                Map<String, Object> p = new HashMap<>();
                p.put("ruleName", modifyItemPhoto.getRuleName());
                p.put("ruleType", modifyItemPhoto.getRuleType());
                String pics = "";
                if (modifyItemPhoto.getList() != null && modifyItemPhoto.getList().size() > 0) {
                    for (PhotoResultBean photo : modifyItemPhoto.getList()) {
                        pics += photo.getId() + ",";
                    }
                    // The loop leaves a comma after the last id, and this strips it. Example: ids
                    // 5 and 7 build "5,7," which becomes "5,7".
                    if (pics.endsWith(",")) {
                        pics = pics.substring(0, pics.length() - 1);
                    }
                }
                p.put("pics", pics);
                picsList.add(p);
            }
            m.put("pics", JSON.toJSONString(picsList));
        }
        requestData(m, true, 1012);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_task_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        loadTaskDetail();
    }

    private void loadTaskDetail() {
        Map<String, Object> m = new HashMap<>();
        // The detail is looked up by orderCarServicingId, not by taskId.
        m.put("id", orderCarServicingId);
        requestData(m, true, 1032);
    }

    @Override
    protected void initView() {
        super.initView();
        // All six extras are read here. path and name are only shown once and are not kept in
        // fields.
        taskId = getIntent().getStringExtra("taskId");
        orderCarServicingId = getIntent().getStringExtra("orderCarServicingId");
        orderNumber = getIntent().getStringExtra("orderNumber");
        carNumber = getIntent().getStringExtra("carNumber");
        String path = getIntent().getStringExtra("path");
        String taskName = getIntent().getStringExtra("name");
        setTitleText("车牌" + carNumber);
        ImageLoader.loadImage(this, iv_car, path);
        tv_name.setText(taskName);
        // The popup is built from the intent values, and onSuccess adds the order id and owner id
        // to it after each 1032 load.
        moreMenu = new TechTaskMorePopup(this, orderCarServicingId, carNumber, orderNumber);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED counts, so RESULT_OK and any custom code both
        // trigger the handling below.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 114) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 115) {
                loadTaskDetail();
            }
        }
    }

    public void deleteTask() {
        if (modifyTask == null) return;
        // A user who did not create the task gets no request and no message.
        if (modifyTask.getCreatedBy() == MyApp.getInstance().getUserInfo().getId()) {//自己创建的任务才能删除
            Map<String, Object> m = new HashMap<>();
            m.put("id", modifyTask.getId());
            // onSuccess answers action 37 with a toast and then finishes with RESULT_OK.
            requestData(m, true, 37);
        }
    }

    @Override
    public void onSuccess(BaseBean data, int action) {
        super.onSuccess(data, action);
        switch (action) {
            case 1032:
                // data.getData() holds the task as JSON. If parsing yields null, the views and the
                // popup keep what they showed before.
                modifyTask = JSON.parseObject(data.getData(), OrderModifyTask.class);
                if(modifyTask != null) {
                    moreMenu.setOrderId(modifyTask.getOrderId());
                    moreMenu.setOwnerId(modifyTask.getCreatedBy());
                    tv_remark.setText(modifyTask.getFromText());
                    cet_remark.setText(modifyTask.getRemark());
                    // tv_has_pics is shown whenever at least one photo group exists, whether or
                    // not those groups contain photos.
                    if (modifyTask.getPicsList() != null && modifyTask.getPicsList().size() > 0) {
                        tv_has_pics.setVisibility(View.VISIBLE);
                    } else {
                        tv_has_pics.setVisibility(View.GONE);
                    }
                }
                break;
            // Cancel and complete end the same way: the screen closes with RESULT_OK.
            case 1010:
                setResult(RESULT_OK);
                finish();
                break;
            case 1012:
                setResult(RESULT_OK);
                finish();
                break;
            case 37:
                $toast("删除成功");
                setResult(RESULT_OK);
                finish();
                break;
            // Saving the remark keeps the screen open, and only a toast confirms it.
            case 1049:
                $toast("保存成功");
                break;
        }
    }

    public void saveRemark() {
        String remark = cet_remark.getText().toString();
        // An empty remark is rejected with a toast before any request is sent. completeTask, by
        // contrast, sends the remark even when it is empty.
        if (TextUtils.isEmpty(remark)) {
            $toast("请输入故障描述");
            return;
        }
        Map<String, Object> m = new HashMap<>();
        m.put("taskId", taskId);
        m.put("remark", remark);
        requestData(m, true, 1049);
    }
}
