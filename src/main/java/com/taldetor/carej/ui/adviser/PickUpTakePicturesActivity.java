/*
 * Collects photos for an order, uploads the ones not yet on the server, and submits every image id
 * for that order. initView reads the order number and action from the intent, sets up the picker
 * and requests the photos already taken (code 62); these come back already carrying server ids.
 * Confirm starts a chain: request 3012 fetches an upload token, then uploadPictures walks
 * imageList by currentIndex and uploads only entries with an empty id. Past the last entry,
 * submitInspection sends the joined ids (code 47). Request outcomes arrive in onRequestSuccess and
 * onRequestFailed, matched by request code, and actionType decides how the screen is left.
 */
package com.taldetor.carej.ui.adviser;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.yzs.imageshowpickerview.ImageShowPickerBean;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.event.PickUpCarEvent;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.imageshowpick.Loader;
import com.taldetor.carej.ui.adviser.entity.PhotoTakeBean;
import com.taldetor.carej.ui.base.act.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class PickUpTakePicturesActivity extends AppBaseActivity {

    @Bind(R.id.it_picker_view)
    ImageShowPickerView pickerView;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Read from the intent extra "orderNumber" in initView and sent with requests 62 and 47.
     */
    private String orderNumber;
    /**
     * Intent extra "action", defaulting to 0. A value of 1 means leaving only finishes the
     * activity; any other value goes back to main and, for user role 1, also posts a
     * PickUpCarEvent.
     */
    private int actionType;

    /**
     * Replaced by the picker's data list on each confirm tap; the upload chain reads entries from
     * it and writes each uploaded entry's url and image id back.
     */
    private List<ImageBean> imageList;
    /**
     * Index of the entry the upload chain handles next. It is reset to 0 when a token arrives and
     * advanced once per entry, and it is shared by the recursive call and the async upload
     * callback, so only one chain may run at a time.
     */
    private int currentIndex = 0;

    /**
     * 获取已经拍过的照片
     */
    private void fetchTakePhotos() {
        Map<String, Object> param = new HashMap<>();
        param.put("orderNumber", orderNumber);
        // The response is handled under code 62 in onRequestSuccess, which adds the returned
        // photos to the picker.
        sendRequest(param, true, 62);
    }

    private void requestUploadToken() {
        // The loading indicator stays up across the token request; the 3012 success, empty-token
        // and failure branches decide when it is hidden.
        showLoading();
        Map<String, Object> param = new HashMap<>();
        sendRequest(param, false, 3012);
    }

    // Uploads the images one after another, skipping those that already have an id
    private void uploadPictures() {
        // Requires currentIndex < imageList.size(). Example with three entries where entry 1
        // already has an id: entry 0 is uploaded, its callback moves to 1, entry 1 is skipped,
        // entry 2 is uploaded, and its callback reaches index 3 == size and calls
        // submitInspection.
        ImageBean imageBean = imageList.get(currentIndex);
        if (TextUtils.isEmpty(imageBean.getImageId())) {
            // Without a user or organization no key can be built, so the chain stops here and the
            // button is released. A later confirm fetches a new token, which resets currentIndex
            // to 0.
            if (MyApp.getInstance().getUserInfo() == null || MyApp.getInstance().getOrganization() == null) {
                hideLoading();
                btnConfirm.setEnabled(true);
                $toast("需要重新登录");
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // The key combines organization id, user id and a 17-digit stamp down to milliseconds,
            // and always ends in ".png" whatever the local file is.
            String time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS");
            String key = "image/" + MyApp.getInstance().getOrganization().getId() + "/" + MyApp.getInstance().getUserInfo().getId() + "/" + time + ".png";
            UploadManager.getInstance().upload(imageBean.getPath(), key, new UploadManager.UploadCallback() {
                @Override
                public void onSuccess(String localPath, String remotePath) {
                    // currentIndex has not moved since this upload started, so the url and id are
                    // written to the entry that was just uploaded. Only then is the index advanced
                    // and the next step taken.
                    imageList.get(currentIndex).setUrl(localPath);
                    imageList.get(currentIndex).setImageId(remotePath);
                    currentIndex++;
                    if (currentIndex < imageList.size()) {
                        uploadPictures();
                    } else {
                        submitInspection();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // The chain stops at the failing entry. The button and loading state are
                    // restored so the user can tap confirm again, which starts a new chain from
                    // index 0.
                    btnConfirm.setEnabled(true);
                    hideLoading();
                    $toast(msg);
                }
            });
        } else {
            // Entries that already have an id, such as photos loaded by request 62, are not
            // uploaded again; the chain only moves on.
            currentIndex++;
            if (currentIndex < imageList.size()) {
                uploadPictures();
            } else {
                submitInspection();
            }
        }
    }

    /**
     * 提交环车信息
     */
    private void submitInspection() {
        // Joins the ids with commas and strips the trailing one, so ids "11" and "12" become
        // "11,12". onClick rejects an empty list, so at least one id is present here.
        String pics = "";
        for (ImageBean i : imageList) {
            pics += i.getImageId() + ",";
        }
        if (pics.endsWith(",")) {
            pics = pics.substring(0, pics.length() - 1);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("orderNumber", orderNumber);
        param.put("pics", pics);
        sendRequest(param, true, 47);
    }

    @OnClick({R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The null or empty check runs before the button is disabled, so an empty picker
                // leaves the button usable.
                imageList = pickerView.getDataList();
                if (imageList == null || imageList.size() == 0) {
                    $toast("照片不能为空！");
                    return;
                }
                // Stays disabled until the submit succeeds, an upload fails, request 3012 returns
                // an empty token, or request 3012 or 47 fails. This stops a second upload chain
                // from starting at the same time.
                btnConfirm.setEnabled(false);
                //提交到服务器
                requestUploadToken();
                break;
        }
    }

    @Override
    public void backViewOnClick(View v) {
        // Follows the same exit rule as onBackPressed and the code-47 success.
        if (v.getId() == R.id.iv_back) {
            if (actionType == 1) {
                finish();
            } else {
                backToMain();
                if (MyApp.getInstance().getUserRole() == 1) {
                    EventBus.getDefault().post(new PickUpCarEvent("技师接车成功"));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickup_take_pictures;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("环检拍照");

        orderNumber = getIntent().getStringExtra("orderNumber");
        actionType = getIntent().getIntExtra("action", 0);

        // Starts empty so the field is not null before the first confirm replaces it.
        imageList = new ArrayList<>();

        // The picker starts with no photos; results from request 62 and from the selector are
        // added to it later.
        pickerView.setNewData(new ArrayList<ImageBean>());
        pickerView.setImageLoaderInterface(new Loader());
        pickerView.setShowAnim(true);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(final int pos) {
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // All three permissions must be granted. Otherwise they are requested under code
                // 10022 and no selector opens, so the user has to tap add again.
                if (!EasyPermissions.hasPermissions(PickUpTakePicturesActivity.this, permissions)) {
                    EasyPermissions.requestPermissions(PickUpTakePicturesActivity.this, "需要访问相机权限！",
                            10022, permissions);
                } else {
                    // The selected paths come back to onActivityResult under request code 9013.
                    net.brivoza.selector.ImageSelector.show(PickUpTakePicturesActivity.this, pos + 1, true, null, 9013);
                }
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> buttonBeans, int pos, int viewType) {

            }

            @Override
            public void delOnClickListener(int pos, int viewType) {

            }
        });
        pickerView.show();

        // Runs after the picker is configured, so the photos added by the code-62 response go into
        // a view that is ready.
        fetchTakePhotos();
    }

    @Override
    public void onRequestSuccess(BaseBean response, int requestCode) {
        super.onRequestSuccess(response, requestCode);
        switch (requestCode) {
            case 3012:
                // An empty token hides the loading and re-enables the confirm button here.
                if (!TextUtils.isEmpty(response.getData())) {
                    // The token is set before the chain starts so every upload in it uses this
                    // token. currentIndex is reset to 0 so a retry starts at the first entry and
                    // skips those that already have ids.
                    UploadManager.getInstance().setToken(response.getData());
                    currentIndex = 0;
                    showLoading();
                    uploadPictures();
                } else {
                    hideLoading();
                    btnConfirm.setEnabled(true);
                    $toast("获取token错误");
                }
                break;
            case 47:
                // The button is released even when the activity is about to finish, so it is
                // usable again if the screen stays on.
                btnConfirm.setEnabled(true);
                $toast("环检成功");
                if (actionType == 1) {
                    finish();
                } else {
                    backToMain();
                    if (MyApp.getInstance().getUserRole() == 1) {
                        EventBus.getDefault().post(new PickUpCarEvent("技师接车成功"));
                    }
                }
                break;
            case 62:
                // Each fetched photo becomes an entry whose image id is its resourceId, so the
                // upload chain skips it. A null or empty parse adds nothing.
                List<PhotoTakeBean> photo = JSON.parseObject(response.getData(), new TypeReference<List<PhotoTakeBean>>() {
                });
                if (photo != null && photo.size() > 0) {
                    List<ImageBean> list = new ArrayList<>();
                    for (PhotoTakeBean p : photo) {
                        ImageBean bean = new ImageBean(p.getPath());
                        bean.setImageId(String.valueOf(p.getResourceId()));
                        list.add(bean);
                    }
                    pickerView.addData(list);
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(int error_no, String errorMsg) {
        super.onRequestFailed(error_no, errorMsg);
        // Only failures of the token request (3012) and the submit (47) release the button and
        // hide loading; any other failure, such as request 62, changes nothing here.
        if (error_no == 3012 || error_no == 47) {
            hideLoading();
            btnConfirm.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same exit rule as the back icon.
        if (actionType == 1) {
            finish();
        } else {
            backToMain();
            if (MyApp.getInstance().getUserRole() == 1) {
                EventBus.getDefault().post(new PickUpCarEvent("技师接车成功"));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled selector adds nothing.
        if (resultCode == 0)
            return;
        switch (requestCode) {
            case 9013:
                // Each returned path becomes an entry with an empty id, which the upload chain
                // will upload on the next confirm.
                ArrayList<String> backPictures = data.getStringArrayListExtra("key_back_pictures");
                List<ImageBean> list = new ArrayList<>();
                for (String path : backPictures) {
                    ImageBean b = new ImageBean(path);
                    b.setImageId("");
                    list.add(b);
                }
                pickerView.addData(list);
                break;
        }
    }
}
