/*
 * Edits one checklist item: its count, its yes/no flag and its pictures. Save checks the count,
 * then either submits at once or first requests an upload token; with the token, uploadNextImage
 * walks imageList, uploading only pictures without a name, and after the last one submitItem sends
 * the count, the flag and the comma-joined picture names. The saved item from the reply goes back
 * to the caller with RESULT_OK. imageList and imageIndex are shared across this asynchronous
 * chain, and btnSave stays disabled while the chain runs.
 */
package com.taldetor.carej.ui.common;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.imageshowpick.Loader;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.common.entity.OpenInfoList;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class OpenInfoListDetailEditActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {

    private TextView tvName;
    private ImageView ivChecked;
    private ClearableEditText etNumber;
    private ImageShowPickerView pickerView;
    private Button btnSave;

    /**
     * The item received from the intent; the check toggle changes its yesNo in place, and
     * submitItem sends that value.
     */
    private OpenInfoList openInfo;

    //图片
    private List<ImageBean> imageList;
    /**
     * Index of the next picture in imageList to process; it is reset to 0 whenever a token
     * arrives.
     */
    private int imageIndex = 0;

    /**
     * Recurses through the upload callback, one picture at a time; it needs imageIndex to point
     * inside a non-empty imageList, which onClick ensures by calling loadUploadToken only when
     * pictures exist.
     */
    private void uploadNextImage() {
        final ImageBean imageBean = imageList.get(imageIndex);
        // A non-empty name marks a picture as already uploaded (names come from openInfo.pics in
        // initView), so it is skipped; new picks get an empty name in onActivityResult.
        if (TextUtils.isEmpty(imageBean.getName())) {//图片没有保存过图片名称
            // Without a user or organization, the chain stops, save is re-enabled and the login
            // screen opens.
            if (MyApp.getInstance().getUserInfo() == null || MyApp.getInstance().getOrganization() == null) {
                dismissLoading();
                btnSave.setEnabled(true);
                $toast("需要重新登录");
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // The key has the form image/<organization id>/<user id>/<time as
            // yyyyMMddHHmmssSSS>.png.
            String key = "image/" + MyApp.getInstance().getOrganization().getId() + "/" + MyApp.getInstance().getUserInfo().getId() + "/" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS") + ".png";
            UploadManager.getInstance().upload(imageBean.getUrl(), key, new UploadManager.UploadCallback() {
                @Override
                public void onSuccess(String url, String name) {
                    // The returned name is what submitItem later sends for this picture.
                    imageList.get(imageIndex).setUrl(url);
                    imageList.get(imageIndex).setName(name);
                    imageIndex++;
                    // With three pictures, imageIndex goes 0, 1, 2, 3, and reaching 3 triggers
                    // submitItem.
                    if (imageIndex < imageList.size()) {
                        uploadNextImage();
                    } else {
                        submitItem();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Failure ends the chain and re-enables save; a retry gets a new token and
                    // restarts at index 0, skipping the pictures already named.
                    dismissLoading();
                    btnSave.setEnabled(true);
                    $toast(msg);
                }
            });
        } else {
            // An already-uploaded picture advances the chain without a network call.
            imageIndex++;
            if (imageIndex < imageList.size()) {
                uploadNextImage();
            } else {
                submitItem();
            }
        }
    }

    private void submitItem() {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", openInfo.id);
        // The count is sent as the raw text; onClick has already rejected an empty field.
        map.put("num", etNumber.getText().toString());
        map.put("yesNo", openInfo.yesNo);
        String s = "";
        if (imageList != null && imageList.size() > 0) {
            for (ImageBean imageBean : imageList) {
                // Names are joined with commas: a.png and b.png give "a.png,b.png" once the
                // trailing comma is removed.
                s += imageBean.getName() + ",";
            }
            if (s.endsWith(",")) {
                s = s.substring(0, s.length() - 1);
            }
            map.put("pics", s);
        } else {
            // With no pictures, an empty pics value is sent.
            map.put("pics", "");
        }
        requestData(map, true, 69);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("项目编辑");

        tvName = findViewById(R.id.tv_name);
        ivChecked = findViewById(R.id.iv_checked);
        etNumber = findViewById(R.id.cet_number);
        pickerView = findViewById(R.id.it_picker_view);
        btnSave = findViewById(R.id.btn_save);

        openInfo = (OpenInfoList) getIntent().getSerializableExtra("openinfolistdetail");
        if (openInfo == null) {
            // With no item there is nothing to edit; return stops the rest of the setup.
            finish();
            return;
        }
        tvName.setText(openInfo.title);
        etNumber.setText(String.valueOf(openInfo.num));
        if (openInfo.yesNo == 1) {
            ivChecked.setImageResource(R.drawable.ic_check_sel);
        } else {
            ivChecked.setImageResource(R.drawable.ic_check_nor);
        }
        // The picker starts empty, so only the item's existing pictures are added.
        pickerView.setNewData(new ArrayList<>());
        if (openInfo.picsList != null && openInfo.picsList.size() > 0) {
            String[] pics = openInfo.pics.split(",");
            // Names and URLs are paired by index, so both must have the same count: pics "x,y"
            // with two URLs gives two pictures named x and y, while a mismatch shows no existing
            // pictures.
            if (pics.length > 0 && pics.length == openInfo.picsList.size()) {
                List<ImageBean> imageBeans = new ArrayList<>();
                for (int i = 0; i < pics.length; i++) {
                    ImageBean bean = new ImageBean(openInfo.picsList.get(i));
                    bean.setName(pics[i]);
                    imageBeans.add(bean);
                }
                pickerView.addData(imageBeans);
            }
        }
        pickerView.setImageLoaderInterface(new Loader());
        pickerView.setShowAnim(true);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int position) {
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(OpenInfoListDetailEditActivity.this, perms)) {
                    EasyPermissions.requestPermissions(OpenInfoListDetailEditActivity.this, "需要访问相机权限！", 10022, perms);
                } else {
                    // Request code 9100 routes the chosen paths to onActivityResult.
                    net.brivoza.selector.ImageSelector.show(OpenInfoListDetailEditActivity.this, position + 1, true, null, 9100);
                }
            }

            @Override
            public void delOnClickListener(int click, int position) {
            }

            @Override
            public void picOnClickListener(List<com.yzs.imageshowpickerview.ImageShowPickerBean> imagePaths, int deletePosition, int position) {
            }
        });
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick adds nothing.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 9100:
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("key_back_pictures");
                List<ImageBean> imageBeans = new ArrayList<>();
                for (String s : mSelectPath) {
                    ImageBean bean = new ImageBean(s);
                    // An empty name marks the picture for upload in uploadNextImage.
                    bean.setName("");
                    imageBeans.add(bean);
                }
                pickerView.addData(imageBeans);
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_save, R.id.ll_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    $toast("请输入数量");
                    return;
                }
                // Disabling save blocks a second save while requests run; it is re-enabled only
                // when the token, the login check or an upload fails, and a successful save closes
                // the screen.
                btnSave.setEnabled(false);
                // The picture list is read at save time, so picks made after this point are not
                // included.
                imageList = pickerView.getDataList();
                if (imageList == null || imageList.size() == 0) {
                    submitItem();
                } else {
                    loadUploadToken();
                }
                break;
            case R.id.ll_right:
                // Toggles the flag in openInfo, which submitItem sends as yesNo.
                if (openInfo.yesNo == 1) {
                    openInfo.yesNo = 0;
                    ivChecked.setImageResource(R.drawable.ic_check_nor);
                } else {
                    openInfo.yesNo = 1;
                    ivChecked.setImageResource(R.drawable.ic_check_sel);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void loadUploadToken() {
        Map<String, Object> map = new HashMap<>();
        requestData(map, true, 3012);
    }

    @Override
    public void onResponse(BaseBean response, int reqcode) {
        super.onResponse(response, reqcode);
        switch (reqcode) {
            case 3012: {
                // An empty token aborts the save and re-enables the button.
                if (!TextUtils.isEmpty(response.getData())) {
                    UploadManager.getInstance().setToken(response.getData());
                    imageIndex = 0;
                    // The loading indicator is dismissed on the failure paths of the chain.
                    showLoading();
                    uploadNextImage();
                } else {
                    btnSave.setEnabled(true);
                    $toast("获取token错误");
                }
            }
            break;
            case 69:
                $toast("保存成功");
                // The saved item goes back under "openinfolist", the key
                // OpenInfoListDetailActivity reads; -1 is RESULT_OK, so the caller does not
                // discard the result.
                OpenInfoList infoList = JSON.parseObject(response.getData(), OpenInfoList.class);
                Intent intent = new Intent();
                if (infoList != null) {
                    intent.putExtra("openinfolist", infoList);
                }
                setResult(-1, intent);
                finish();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Once permission is granted, the picker opens as in addOnClickListener, but with 9 in
        // place of position + 1.
        if (10022 == requestCode) {
            net.brivoza.selector.ImageSelector.show(this, 9, true, null, 9100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_info_list_detail_edit;
    }
}
