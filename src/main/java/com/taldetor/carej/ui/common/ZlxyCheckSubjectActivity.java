/*
 * Lets the user answer one check subject: choose an option from radio buttons built from the
 * subject's children, enter a quantity, and attach pictures. The extras give the subject, the
 * paper id and canModify, which turns the editing controls on or off. An earlier answer in
 * subject.profile fills in the quantity, the rejection remark, the pictures and the chosen option.
 * Submitting checks the input and then takes one of two paths. It either saves at once (request
 * 73), or first fetches an upload token (request 3012). In the second case, it uploads each
 * picture that has no key yet, one at a time through UploadManager, and saves the joined keys
 * after the last one. A successful save returns RESULT_OK.
 */
package com.taldetor.carej.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.OnClick;

import com.fenmevia.qcodelib.utils.SizeUtils;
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
import com.taldetor.carej.ui.common.entity.ZlxyCheckSubject;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.FlowRadioGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class ZlxyCheckSubjectActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {

    private TextView tvTitle;
    private TextView tvRemark;
    private FlowRadioGroup optionGroup;
    private ImageShowPickerView imagePicker;
    private Button btnSubmit;
    private ClearableEditText contentInput; // 输入数量
    private ZlxyCheckSubject subject;
    private int paperId;
    private boolean canModify;
    /**
     * Taken from the picker at submit time. The upload chain writes each entry's url and key into
     * it in place, and submitAnswer reads the keys from it.
     */
    private List<ImageBean> imageList;
    /**
     * The id of the chosen option, sent as profileItemIds. It comes from the saved profile or else
     * the first child, and radio taps change it.
     */
    private int profileItemId;
    /**
     * The name of the chosen option. If it equals 是, at least one picture is required before
     * saving.
     */
    private String selectedName;
    /**
     * The position in imageList of the picture the upload chain is working on.
     */
    private int uploadIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zlxy_check_subject;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("进行考核");

        tvTitle = findViewById(R.id.tv_title);
        tvRemark = findViewById(R.id.tv_remark);
        optionGroup = findViewById(R.id.frg_shaixuan);
        imagePicker = findViewById(R.id.it_picker_view);
        btnSubmit = findViewById(R.id.btn_submit);
        contentInput = findViewById(R.id.cet_number);
        // This is the Serializable child that ZlxyCheckStartActivity.openSubject puts into the
        // intent.
        subject = (ZlxyCheckSubject) getIntent().getSerializableExtra("subject");
        paperId = getIntent().getIntExtra("paperId", 0);
        canModify = getIntent().getBooleanExtra("canModify", false);

        tvTitle.setText(subject.name);

        if (!canModify) {
            btnSubmit.setVisibility(View.GONE);
            imagePicker.setShowDel(false);
            contentInput.setEnabled(false);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
            imagePicker.setShowDel(true);
            contentInput.setEnabled(true);
        }

        // The picker starts empty, and saved pictures are added to it below.
        imagePicker.setNewData(new ArrayList<>());

        if (subject.profile != null) {
            contentInput.setText(subject.profile.content);

            if (!TextUtils.isEmpty(subject.profile.remark)) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText("驳回原因：" + subject.profile.remark);
            } else {
                tvRemark.setVisibility(View.GONE);
            }

            if (subject.profile.picsList != null && subject.profile.picsList.size() > 0) {
                // 将每个图片地址与其对应的 pics 项配对

                String[] pics = subject.profile.pics.split(",");
                // Saved pictures are shown only when the key count matches the URL count; on a
                // mismatch, no saved pictures are shown. For example, pics "a,b" with two URLs
                // gives two beans with keys a and b. Because these beans already have keys,
                // uploadNextImage skips them later.
                if (pics.length > 0 && pics.length == subject.profile.picsList.size()) {
                    List<ImageBean> dataList = new ArrayList<>();
                    for (int i = 0; i < pics.length; i++) {
                        String url = subject.profile.picsList.get(i);
                        ImageBean ib = new ImageBean(url);
                        ib.setKey(pics[i]);
                        dataList.add(ib);
                    }

                    imagePicker.addData(dataList);
                }
            }

            // The saved option id; the radio button whose child id matches it is checked further
            // down.
            profileItemId = subject.profile.profileItemIds;
        } else {
            tvRemark.setVisibility(View.GONE);

            // With no saved answer, the first child is preselected, so an option id is always set
            // when children exist.
            if (subject.children != null && subject.children.size() > 0) {
                profileItemId = subject.children.get(0).id;
                selectedName = subject.children.get(0).name;
            }
        }

        imagePicker.setImageLoaderInterface(new Loader());
        imagePicker.setShowAnim(true);
        imagePicker.setPickerListener(new ImageShowPickerListener() {

            @Override
            public void addOnClickListener(int position) {
                // In read-only mode, tapping the add slot only shows a toast.
                if (canModify) {
                    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    // Without all three permissions, it asks for them under code 10022, and
                    // onPermissionsGranted opens the selector instead. The chosen pictures come
                    // back in onActivityResult under code 9100.
                    if (!EasyPermissions.hasPermissions(ZlxyCheckSubjectActivity.this, perms)) {
                        EasyPermissions.requestPermissions(ZlxyCheckSubjectActivity.this, "需要访问相机权限！", 10022, perms);
                    } else {
                        net.brivoza.selector.ImageSelector.show(ZlxyCheckSubjectActivity.this, (position + 1), true, null, 9100);
                    }
                } else {
                    $toast("不支持编辑");
                }
            }

            @Override
            public void picOnClickListener(List<com.yzs.imageshowpickerview.ImageShowPickerBean> dataList, int showCollectStatus, int showDownloadStatus) {

            }

            @Override
            public void delOnClickListener(int position, int type) {

            }
        });

        imagePicker.show();

        if (subject.children != null && subject.children.size() > 0) {
            for (int i = 0; i < subject.children.size(); i++) {
                final ZlxyCheckSubject item = subject.children.get(i);

                RadioButton rb = new RadioButton(this);
                rb.setText(item.name);
                // Each button's view id is its child index.
                rb.setId(i);
                rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        profileItemId = item.id;
                        selectedName = item.name;
                    }
                });
                rb.setTextSize(14);
                rb.setTextColor(getResources().getColor(R.color.text_black));
                rb.setButtonDrawable(R.drawable.check_bg);
                rb.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(10), SizeUtils.dp2px(20), SizeUtils.dp2px(10));

                // The listener was attached above, so checking a button here also runs it and
                // stores the same id and name. If no child matches a saved id, no button is
                // checked, but profileItemId keeps the saved value.
                if (item.id == profileItemId) {
                    selectedName = item.name;
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }

                // In read-only mode, the options stay visible but cannot be changed.
                if (canModify) {
                    rb.setEnabled(true);
                } else {
                    rb.setEnabled(false);
                }

                optionGroup.addView(rb);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector adds nothing.
        if (resultCode == 0) {
            return;
        }

        // 9100 is the selector request code used in both places that open the picture selector.
        if (requestCode == 9100) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("key_back_pictures");

            //接收到的选择图片为本地图片路径，转化成自己的ImageBean
            List<ImageBean> dataList = new ArrayList<>();
            for (String str : stringArrayListExtra) {
                ImageBean ib = new ImageBean(str);
                // An empty key marks a local picture that still has to be uploaded before saving.
                ib.setKey("");
                dataList.add(ib);
            }

            imagePicker.addData(dataList);
        }
    }

    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        // The quantity is required. With no pictures, the answer is saved directly unless the
        // chosen option is 是. With pictures, the button is disabled until the token request or an
        // upload fails.
        if (v.getId() == R.id.btn_submit) {
            if (TextUtils.isEmpty(contentInput.getText().toString())) {
                $toast("请输入数量");
                return;
            }

            imageList = imagePicker.getDataList();
            // A null or empty picker list counts as no pictures.
            if (imageList == null || imageList.size() == 0) {
                // 如果选是
                if ("是".equals(selectedName)) {
                    $toast("请上传图片");
                    return;
                }

                submitAnswer();
                return;
            }

            btnSubmit.setEnabled(false);
            requestUploadToken();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 获取图片上传的token
    private void requestUploadToken() {
        Map<String, Object> ps = new HashMap<>();
        // Sends no parameters; the token comes back in handleResponse under 3012.
        requestData(ps, true, 3012);
    }

    private void submitAnswer() {

        Map<String, Object> ps = new HashMap<>();
        // The saved answer is made of the paper id, the subject id, the chosen option id, the
        // quantity text and the picture keys.
        ps.put("userPaperId", paperId);
        ps.put("profileId", subject.id);
        ps.put("profileItemIds", profileItemId);
        ps.put("content", contentInput.getText().toString());

        // The keys are joined with commas and the trailing comma is dropped. For example, keys k1
        // and k2 give "k1,k2", and no pictures gives "".
        if (imageList != null && imageList.size() > 0) {
            String images = "";
            for (ImageBean ib : imageList) {
                images = images + ib.getKey() + ",";
            }

            if (images.endsWith(",")) {
                images = images.substring(0, images.length() - 1);
            }

            ps.put("pics", images);
        } else {
            ps.put("pics", "");
        }

        requestData(ps, true, 73);
    }

    /**
     * Handles one picture per call and moves on only after that picture is done, so uploads run
     * one after another. For three pictures where the first was saved earlier: index 0 is skipped,
     * index 1 is uploaded, then index 2 is uploaded from its success callback, and then the answer
     * is saved. This needs imageList to be non-empty, which onClick ensures before it gets here.
     */
    private void uploadNextImage() {
        ImageBean item = imageList.get(uploadIndex);

        // A picture that already has a key is not uploaded again; it advances, or saves if it was
        // the last.
        if (!TextUtils.isEmpty(item.getKey())) {
            uploadIndex++;
            if (uploadIndex < imageList.size()) {
                uploadNextImage();
            } else {
                submitAnswer();
            }
            return;
        }

        // The storage key is built from the organization and user ids. If either is missing, the
        // chain stops, the button is enabled again, and the login screen is opened.
        if (MyApp.getInstance().getUserInfo() == null || MyApp.getInstance().getOrganization() == null) {
            dismissLoading();
            btnSubmit.setEnabled(true);
            $toast("需要重新登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // The key has the form image/<orgId>/<userId>/<time to the millisecond>.png.
        String fileKey = "image/" + MyApp.getInstance().getOrganization().getId() + "/" + MyApp.getInstance().getUserInfo().getId()
                + "/" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS") + ".png";

        UploadManager.getInstance().upload(item.getUrl(), fileKey, new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(String url, String key) {
                // The returned key replaces the empty one, and it is what submitAnswer sends for
                // this picture.
                imageList.get(uploadIndex).setUrl(url);
                imageList.get(uploadIndex).setKey(key);
                uploadIndex++;
                if (uploadIndex < imageList.size()) {
                    uploadNextImage();
                } else {
                    submitAnswer();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure stops the chain at the current picture, and no save is sent.
                dismissLoading();
                btnSubmit.setEnabled(true);
                $toast(msg);
            }
        });
    }

    @Override
    public void handleResponse(BaseBean result, int msgWhat) {
        super.handleResponse(result, msgWhat);
        // 73 is the save reply from submitAnswer, and 3012 is the token reply from
        // requestUploadToken.
        if (msgWhat == 73) {
            $toast("保存成功");
            setResult(Activity.RESULT_OK);
            finish();
        } else if (msgWhat == 3012) {
            // An empty token stops the upload before it starts and re-enables the submit button.
            if (!TextUtils.isEmpty(result.getData())) {
                UploadManager.getInstance().setToken(result.getData());
                // Each attempt starts the chain from the first picture; pictures that already have
                // keys are skipped in turn.
                uploadIndex = 0;
                showLoading();
                uploadNextImage();
            } else {
                btnSubmit.setEnabled(true);
                $toast("获取token错误");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 10022 is the code used when asking for permissions from the add slot.
        if (10022 == requestCode) {
            net.brivoza.selector.ImageSelector.show(this, 9, true, null, 9100);
        }
    }
}
