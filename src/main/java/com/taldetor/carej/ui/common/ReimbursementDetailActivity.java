/*
 * Shows one reimbursement claim loaded by id, with its items and approval trail, and lets the user
 * cancel, approve, reject or resubmit it. Requests go out through sendRequest with numeric task
 * ids: 3002 loads the detail, 3012 fetches an upload token, 3004 submits a check and 3005 cancels.
 * onRequestSuccess and onRequestFailure switch on those ids. Approve and reject share one path: a
 * dialog's onSubmit stores checkState, remark and imageList in fields, then either submits at once
 * or fetches a token, uploads each picture in turn and submits after the last. A finished action
 * sets RESULT_OK and closes the screen.
 */
package com.taldetor.carej.ui.common;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.ui.base.act.ImagePagerActivity;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.common.adapter.ReimbCheckAdapter;
import com.taldetor.carej.ui.common.adapter.ReimbItemAdapter;
import com.taldetor.carej.ui.common.dialog.ReimbCheckDialog;
import com.taldetor.carej.ui.common.entity.ReimbCheck;
import com.taldetor.carej.ui.common.entity.ReimbItem;
import com.taldetor.carej.ui.common.entity.Reimbursement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class ReimbursementDetailActivity extends AppBaseActivity {

    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.tv_reimb_type)
    TextView tv_reimb_type;
    @Bind(R.id.tv_reimb_name)
    TextView tv_reimb_name;
    @Bind(R.id.tv_reimb_order_number)
    TextView tv_reimb_order_number;
    @Bind(R.id.tv_reimb_rmb)
    TextView tv_reimb_rmb;
    @Bind(R.id.tv_reimb_total_rmb)
    TextView tv_reimb_total_rmb;
    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    @Bind(R.id.rl_history_reimbursement)
    RelativeLayout rl_history_reimbursement;
    @Bind(R.id.btn_cancel)
    Button btn_cancel;
    @Bind(R.id.btn_reject)
    Button btn_reject;
    @Bind(R.id.btn_check)
    Button btn_check;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backing list shared with itemAdapter. It is cleared and refilled in place on each detail
     * load, so the adapter keeps the same reference.
     */
    private List<ReimbItem> reimbItems;
    private ReimbItemAdapter itemAdapter;
    @Bind(R.id.rv_check_list)
    RecyclerView rv_check_list;
    /**
     * Same in-place pattern for the approval trail shown by checkAdapter.
     */
    private List<ReimbCheck> checkItems;
    private ReimbCheckAdapter checkAdapter;
    private String reimbId;
    /**
     * Null until the 3002 answer is parsed. Only the history row checks it for null.
     */
    private Reimbursement reimbursement;
    @Bind(R.id.tv_again)
    TextView tv_again;
    /**
     * Each button press builds a new dialog into one of these fields. They are kept so
     * onActivityResult can hand picked images back and the request callbacks can re-enable or
     * dismiss them.
     */
    private ReimbCheckDialog rejectDialog, checkDialog;
    /**
     * Submission state written by the dialogs' onSubmit and read by submitCheck. checkState is
     * "C1" for approve and "C2" for reject.
     */
    private String checkState="", remark;
    private List<ImageBean> imageList;
    /**
     * Position in imageList of the picture being uploaded; reset to 0 when a token arrives in the
     * 3012 branch.
     */
    private int picIndex=0;

    /**
     * Opens the rejection dialog. Its image callback launches the picker with request code 102,
     * which onActivityResult routes back to this dialog. On submit it marks the check "C2" and,
     * when pictures are attached, shows loading and fetches an upload token instead of submitting
     * right away.
     */
    private void showRejectDialog(){
        rejectDialog = new ReimbCheckDialog(this, new ReimbCheckDialog.CheckListener() {
            @Override
            public void onImageRemoved(int position) {
                String [] perms = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ,Manifest.permission.READ_EXTERNAL_STORAGE};
                // All three permissions are needed. If any is missing, they are requested and the
                // picker is not opened, so the user has to tap again after granting.
                if (!EasyPermissions.hasPermissions(ReimbursementDetailActivity.this, perms)) {
                    EasyPermissions.requestPermissions(ReimbursementDetailActivity.this, "需要访问相机权限！", 10022, perms);
                    return;
                }
                net.brivoza.selector.ImageSelector.show(ReimbursementDetailActivity.this,position+1,true,null,102);
            }

            @Override
            public void onSubmit(String theRemark, List<ImageBean> list) {
                remark = theRemark;
                imageList = list;
                checkState = "C2";
                // With no pictures the check is submitted directly, skipping the token request and
                // the upload chain.
                if(imageList!=null&&imageList.size()>0) {
                    showLoading();
                    requestToken();
                }else{
                    submitCheck();
                }
            }
        });
        rejectDialog.setTitle("报销驳回");
        rejectDialog.show();
    }

    // Uploads the pictures that have no url yet one by one, then submits the check.
    private void uploadNextPicture(){
        // Each call handles imageList at picIndex and advances by calling itself: directly when
        // the picture already has a url, otherwise from the upload's onSuccess. This continues
        // until picIndex reaches the size and submitCheck runs. Example: for [A with empty url, B
        // with a url], the first call uploads A and stores its key and url. The second call finds
        // B's url set, picIndex becomes 2, and submitCheck sends both urls. picIndex must be below
        // the size on entry, which the size check in onSubmit and the reset in the 3012 branch
        // ensure.
        if(imageList==null){
            return;
        }
        ImageBean imageBean = imageList.get(picIndex);
        if(TextUtils.isEmpty(imageBean.getUrl())) {
            // Both ids go into the storage key, so without a user or organization the upload
            // stops. Loading is cleared, both dialogs' confirm buttons are re-enabled and the
            // login screen is opened.
            if(MyApp.getInstance().getUserInfo()==null || MyApp.getInstance().getOrganization() ==null){
                dismissLoading();
                if(checkDialog!=null){
                    checkDialog.enableConfirm();
                }
                if(rejectDialog!=null){
                    rejectDialog.enableConfirm();
                }
                $toast("需要重新登录");
                startActivity(new Intent(this, LoginActivity.class));
                return ;
            }
            // The key has the form image/<organization id>/<user id>/<local time down to
            // milliseconds>.png.
            String key = "image/"+ MyApp.getInstance().getOrganization().getId()+"/"+ MyApp.getInstance().getUserInfo().getId()+"/"+ TimeUtils.millis2String(System.currentTimeMillis(),"yyyyMMddHHmmssSSS")+".png";
            UploadManager.getInstance().upload(imageBean.getLocalPath(), key, new UploadManager.UploadCallback() {
                @Override
                public void onSuccess(String picKey, String picUrl) {
                    // Writes back into the list that submitCheck later joins. picIndex is advanced
                    // only after this, so here it still points at the uploaded picture.
                    imageList.get(picIndex).setKey(picKey);
                    imageList.get(picIndex).setUrl(picUrl);
                    picIndex++;
                    if(picIndex<imageList.size()){
                        uploadNextPicture();
                    }else{
                        submitCheck();
                    }
                }

                @Override
                public void onFailure(String err) {
                    // On failure the chain simply stops. A new submit goes back through the token
                    // request, which resets picIndex to 0.
                    if(checkDialog!=null){
                        checkDialog.enableConfirm();
                    }
                    if(rejectDialog!=null){
                        rejectDialog.enableConfirm();
                    }
                    dismissLoading();
                    $toast(err);
                }
            });
        }else{
            picIndex++;
            if(picIndex<imageList.size()){
                uploadNextPicture();
            }else{
                submitCheck();
            }
        }
    }

    /**
     * loadDetail sends reimbId, which initView reads from the intent, so this relies on initView
     * having run first.
     */
    @Override
    protected void initData() {
        super.initData();
        loadDetail();
    }

    /**
     * Reads the "reimbId" and "hideHistory" extras; hideHistory defaults to false, which keeps the
     * history row visible. Then sets up two vertical lists backed by reimbItems and checkItems,
     * with nested scrolling turned off on both.
     */
    @Override
    protected void initView() {
        super.initView();
        setTitleText("费用报销详情");
        reimbId = getIntent().getStringExtra("reimbId");
        if(getIntent().getBooleanExtra("hideHistory",false)){
            rl_history_reimbursement.setVisibility(View.GONE);
        }else{
            rl_history_reimbursement.setVisibility(View.VISIBLE);
        }
        reimbItems = new ArrayList<>();
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        itemAdapter = new ReimbItemAdapter(this,reimbItems);
        rvList.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only items with at least one picture open the pager, which starts at the first
                // picture.
                if(reimbItems.get(position).getPicList()!=null&&reimbItems.get(position).getPicList().size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("image_urls",reimbItems.get(position).getPicList());
                    bundle.putInt("image_index",0);
                    $startActivity(ImagePagerActivity.class,bundle);
                }
            }
        });
        checkItems = new ArrayList<>();
        rv_check_list.setHasFixedSize(true);
        rv_check_list.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_check_list.setLayoutManager(layoutManager);
        checkAdapter = new ReimbCheckAdapter(this,checkItems);
        rv_check_list.setAdapter(checkAdapter);
        // Same for trail entries, including the first entry built in the 3002 branch, for which no
        // pictures are set there.
        checkAdapter.setOnItemClickListener((view, position) -> {
            if(checkItems.get(position).getPicList()!=null&&checkItems.get(position).getPicList().size()>0){
                Bundle bundle = new Bundle();
                bundle.putSerializable("image_urls",checkItems.get(position).getPicList());
                bundle.putInt("image_index",0);
                $startActivity(ImagePagerActivity.class,bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 (RESULT_CANCELED) returns before data is read, so a picker closed
        // without a choice never reaches the switch.
        if(resultCode==0){
            return;
        }
        ArrayList<String> images;
        switch (requestCode){
            // Picked paths become ImageBeans with an empty url, so uploadNextPicture treats each
            // one as not yet uploaded. Code 101 comes from the approval dialog's picker and 102
            // from the rejection dialog's, so each list goes back to the dialog that asked for it.
            case 101:
                images = data.getStringArrayListExtra("key_back_pictures");
                List<ImageBean> list1 = new ArrayList<>();
                for(String str : images){
                    ImageBean bean = new ImageBean(str);
                    bean.setUrl("");
                    list1.add(bean);
                }
                checkDialog.setImages(list1);
                break;
            case 102:
                images = data.getStringArrayListExtra("key_back_pictures");
                List<ImageBean> list2 = new ArrayList<>();
                for(String str : images){
                    ImageBean bean = new ImageBean(str);
                    bean.setUrl("");
                    list2.add(bean);
                }
                rejectDialog.setImages(list2);
                break;
            // 103 is the resubmit screen opened from tv_again. Its success is passed up to this
            // screen's caller, and this screen closes.
            case 103:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    @OnClick({R.id.rl_history_reimbursement,R.id.btn_check,R.id.btn_reject,R.id.btn_cancel,R.id.tv_again})
    public void onClick(View v){
        // All five bound views share this handler, which switches on the clicked view's id.
        Bundle bundle;
        switch (v.getId()){
            case R.id.rl_history_reimbursement:
                if(reimbursement==null){
                    break;
                }
                bundle = new Bundle();
                bundle.putString("staffId",String.valueOf(reimbursement.getExpenseStaff()));
                $startActivity(ReimbursementHistoryActivity.class,bundle);
                break;
            case R.id.btn_check:
                // Approval opens only when the loaded claim reports canCheck 1; otherwise the tap
                // does nothing.
                if(reimbursement.getCanCheck()==1){
                    showCheckDialog();
                }
                break;
            case R.id.btn_reject:
                showRejectDialog();
                break;
            case R.id.btn_cancel:
                cancelReimbursement();
                break;
            case R.id.tv_again:
                // The whole loaded claim is passed to the resubmit screen under request code 103,
                // which onActivityResult handles.
                bundle = new Bundle();
                bundle.putSerializable("reimbursement",reimbursement);
                $startActivityForResult(ReimbAddActivity.class,bundle,103);
                break;
        }
    }

    /**
     * Asks for confirmation first. Only the confirm button sends the cancel request (task 3005)
     * with the claim's expense number, and both buttons close the dialog.
     */
    private void cancelReimbursement(){
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setMessage("确定取消？");
        tipDialog.addConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                Map<String,Object> map = new HashMap<>();
                map.put("expenseNumber",reimbursement.getExpenseNumber());
                sendRequest(map,true,3005);
            }
        });
        tipDialog.addCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    /**
     * Mirrors showRejectDialog with "C1" and picker code 101. Here showLoading is not called
     * before the token request, but the 3012 branch calls it once the token arrives.
     */
    private void showCheckDialog(){
        checkDialog = new ReimbCheckDialog(this, new ReimbCheckDialog.CheckListener() {
            @Override
            public void onImageRemoved(int position) {
                String [] perms = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ,Manifest.permission.READ_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(ReimbursementDetailActivity.this, perms)) {
                    EasyPermissions.requestPermissions(ReimbursementDetailActivity.this, "需要访问相机权限！", 10022, perms);
                    return;
                }
                net.brivoza.selector.ImageSelector.show(ReimbursementDetailActivity.this,position+1,true,null,101);
            }

            @Override
            public void onSubmit(String theRemark, List<ImageBean> list) {
                remark = theRemark;
                imageList = list;
                checkState = "C1";
                if(imageList!=null&&imageList.size()>0) {
                    requestToken();
                }else{
                    submitCheck();
                }
            }
        });
        checkDialog.setTitle("报销审核通过");
        checkDialog.show();
    }

    /**
     * Sends expense number, checkState and remark. Pictures are added only when present, as their
     * urls joined by commas. Example: urls u1 and u2 build "u1,u2," and the trailing comma is cut,
     * giving "u1,u2".
     */
    private void submitCheck(){
        Map<String,Object> map = new HashMap<>();
        map.put("expenseNumber",reimbursement.getExpenseNumber());
        map.put("checkState",checkState);
        map.put("remark",remark);
        if(imageList!=null&&imageList.size()>0){
            String pics = "";
            for(ImageBean bean : imageList){
                pics += bean.getUrl()+",";
            }
            if(pics.endsWith(",")){
                pics = pics.substring(0,pics.length()-1);
            }
            map.put("pics",pics);
        }
        sendRequest(map,true,3004);
    }

    /**
     * Asks for the detail by id (task 3002); the answer fills the screen in onRequestSuccess.
     */
    private void loadDetail(){
        Map<String,Object> map = new HashMap<>();
        map.put("id",reimbId);
        sendRequest(map,true,3002);
    }

    /**
     * An empty request for task 3012. The token comes back as baseBean's data and starts the
     * upload chain.
     */
    private void requestToken(){
        sendRequest(new HashMap<>(),false,3012);
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int taskId) {
        super.onRequestSuccess(baseBean, taskId);
        switch (taskId){
            case 3002:
                // The data string is parsed into a Reimbursement and kept in the field that the
                // buttons and submitCheck read.
                reimbursement = JSON.parseObject(baseBean.getData(),Reimbursement.class);
                tv_status.setText(reimbursement.getStatusText());
                tv_reimb_type.setText(reimbursement.getExpenseTypeText());
                tv_reimb_name.setText(reimbursement.getExpenseStaffName());
                tv_reimb_order_number.setText(reimbursement.getOrderNumber());
                tv_car_number.setText(reimbursement.getCarNumber());
                tv_reimb_rmb.setText(MoneyFormatter.format(reimbursement.getAmount()));
                tv_reimb_total_rmb.setText(MoneyFormatter.format(reimbursement.getAmountCount()));
                tv_mark.setText(reimbursement.getMark());
                tv_remark.setText(reimbursement.getRemark());
                reimbItems.clear();
                if (reimbursement.getItemList() != null) {
                    reimbItems.addAll(reimbursement.getItemList());
                }
                itemAdapter.notifyDataSetChanged();

                // The trail starts with an entry built from the claim itself (applicant name,
                // creation time, staffType 2). The server's check entries follow, then the send
                // entries, each marked staffType 1 before being added.
                checkItems.clear();
                ReimbCheck firstCheck = new ReimbCheck();
                firstCheck.setStaffType(2);
                firstCheck.setName(reimbursement.getExpenseStaffName());
                firstCheck.setCreatedTime(reimbursement.getCreatedTime());
                checkItems.add(firstCheck);
                if(reimbursement.getCheckList()!=null){
                    checkItems.addAll(reimbursement.getCheckList());
                }
                if(reimbursement.getSendList()!=null){
                    for(ReimbCheck check : reimbursement.getSendList()){
                        check.setStaffType(1);
                    }
                    checkItems.addAll(reimbursement.getSendList());
                }
                checkAdapter.notifyDataSetChanged();
                // For status BXOS1 or BXOS2 the bottom bar is hidden first. It is reopened with
                // cancel for the claim's creator and with reject and approve when canCheck is 1;
                // both can apply at once. Any other status hides the bar and shows tv_again only
                // for BXOS0 when the current user is the claim's staff member.
                if(reimbursement.getStatus().equals("BXOS2")||reimbursement.getStatus().equals("BXOS1")){
                    ll_bottom.setVisibility(View.GONE);
                    btn_cancel.setVisibility(View.GONE);
                    btn_reject.setVisibility(View.GONE);
                    btn_check.setVisibility(View.GONE);
                    // getUserInfo() is used without a null check here and at the BXOS0 branch, so a
                    // logged-in staff is assumed when the detail loads.
                    if (reimbursement.getCreatedBy() == MyApp.getInstance().getUserInfo().getId()) {
                        ll_bottom.setVisibility(View.VISIBLE);
                        btn_cancel.setVisibility(View.VISIBLE);
                    }
                    if(reimbursement.getCanCheck()==1){
                        ll_bottom.setVisibility(View.VISIBLE);
                        btn_reject.setVisibility(View.VISIBLE);
                        btn_check.setVisibility(View.VISIBLE);
                    }
                }else {
                    ll_bottom.setVisibility(View.GONE);
                    if(reimbursement.getStatus().equals("BXOS0")&&reimbursement.getExpenseStaff() == MyApp.getInstance().getUserInfo().getId()){
                        tv_again.setVisibility(View.VISIBLE);
                    }else{
                        tv_again.setVisibility(View.GONE);
                    }
                }
                break;
            case 3004:
            // Submit and cancel share this ending: any open dialog is dismissed, RESULT_OK is set
            // and the screen closes.
            case 3005:
                $toast("操作成功！");
                if(rejectDialog!=null&&rejectDialog.isShowing()){
                    rejectDialog.dismiss();
                }
                if(checkDialog!=null&&checkDialog.isShowing()){
                    checkDialog.dismiss();
                }
                setResult(RESULT_OK);
                finish();
                break;
            case 3012:
                // A non-empty token is handed to UploadManager and uploading starts at picture 0.
                // An empty one ends the attempt and re-enables the dialogs' confirm buttons.
                if(!TextUtils.isEmpty(baseBean.getData())){
                    UploadManager.getInstance().setToken(baseBean.getData());
                    picIndex = 0;
                    showLoading();
                    uploadNextPicture();
                }else{
                    dismissLoading();
                    if(checkDialog!=null){
                        checkDialog.enableConfirm();
                    }
                    if(rejectDialog!=null){
                        rejectDialog.enableConfirm();
                    }
                    $toast("获取token错误");
                }
                break;
        }
    }

    @Override
    public void onRequestFailure(int taskId, String err) {
        super.onRequestFailure(taskId, err);
        // For tasks 3012, 3004 and 3005 the dialogs' confirm buttons are re-enabled so the action
        // can be tried again. A failed detail load is handled only by the super call.
        if (taskId == 3012||taskId==3004||taskId==3005){
            if(checkDialog!=null){
                checkDialog.enableConfirm();
            }
            if(rejectDialog!=null){
                rejectDialog.enableConfirm();
            }
        }
    }

    /**
     * Layout inflated for this screen; it must contain every id the binder requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimbursement_detail;
    }
}
