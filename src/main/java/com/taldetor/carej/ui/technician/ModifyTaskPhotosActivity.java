/*
 * Lets a technician view grouped task photos, add to them, upload them and save them to the
 * server. initView builds the photo groups from intent extras and gives them to
 * ModifyTaskPhotosAdapter, whose grids call refreshPhotos after a pick. Save and auto-upload use
 * one chain: a token request, then uploadNextImage uploading imageList one file at a time by the
 * shared uploadIndex, then submitPhotoList posting every group's keys. Responses arrive in
 * onRequestSuccess by request code. The uploading flag records whether a pick or Save started the
 * chain, and that decides whether a successful save closes the screen.
 */
package com.taldetor.carej.ui.technician;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.ModifyItemPhoto;
import com.taldetor.carej.entity.PhotoResultBean;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.technician.adapter.ModifyTaskPhotosAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyTaskPhotosActivity extends AppBaseActivity {
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    @Bind(R.id.tv_save)
    Button btnSave;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private ModifyTaskPhotosAdapter adapter;

    /**
     * 图片类型显示规则
     */
    private String picsRule;

    /**
     * The same list object is passed to the adapter, so the images the grids add are the ones that
     * uploads and saves read.
     */
    private List<ModifyItemPhoto> photoList;

    /**
     * 任务ID
     */
    private int taskId;

    /**
     * 编辑模式
     */
    private boolean editMode;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("图片信息");

        picsRule = getIntent().getStringExtra("picsRule");
        taskId = getIntent().getIntExtra("taskId", 0);
        photoList = (ArrayList<ModifyItemPhoto>) getIntent().getSerializableExtra("picsList");

        boolean showAddItem = getIntent().getBooleanExtra("showAddItem", true);
        boolean showDel = getIntent().getBooleanExtra("showDel", true);
        editMode = getIntent().getBooleanExtra("isErweibl", false);

        // Submit shows only in edit mode with adding allowed, and Save hides whenever adding is
        // off, so a read-only view shows neither button.
        if (editMode && showAddItem) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
        if (!showAddItem) {
            btnSave.setVisibility(View.GONE);
        }

        // With no saved groups, the groups come from the picsRule JSON array; a missing rule, or
        // one that parses to nothing, yields a single default group of type 图片.
        if (photoList == null || photoList.size() == 0) {
            if (TextUtils.isEmpty(picsRule)) {
                photoList = new ArrayList<>();
                ModifyItemPhoto itemPhoto1 = new ModifyItemPhoto();
                itemPhoto1.setRuleName("照片");
                itemPhoto1.setRuleType("图片");
                itemPhoto1.setImages(new ArrayList<>());
                itemPhoto1.setList(new ArrayList<>());
                photoList.add(itemPhoto1);
            } else {
                photoList = JSON.parseObject(picsRule, new TypeReference<List<ModifyItemPhoto>>() {
                });
                if (photoList == null || photoList.size() == 0) {
                    photoList = new ArrayList<>();
                    ModifyItemPhoto itemPhoto1 = new ModifyItemPhoto();
                    itemPhoto1.setRuleName("照片");
                    itemPhoto1.setRuleType("图片");
                    itemPhoto1.setImages(new ArrayList<>());
                    itemPhoto1.setList(new ArrayList<>());
                    photoList.add(itemPhoto1);
                } else {
                    for (int i = 0; i < photoList.size(); i++) {
                        ModifyItemPhoto itemPhoto = photoList.get(i);
                        // Rule entries carry their label in name; it is copied into ruleName
                        // because the save payload reads ruleName.
                        itemPhoto.setRuleName(itemPhoto.getName());
                        itemPhoto.setImages(new ArrayList<>());
                        itemPhoto.setList(new ArrayList<>());
                    }
                }
            }
        } else {
            // For saved groups, each stored PhotoResultBean becomes an ImageBean whose path and
            // url are the stored path and whose picId is the stored id. A non-empty picId marks
            // the image as already uploaded, so the chain skips it. Null entries are dropped.
            for (int i = 0; i < photoList.size(); i++) {
                ModifyItemPhoto itemPhoto = photoList.get(i);
                itemPhoto.setImages(new ArrayList<>());
                if (itemPhoto.getList() == null || itemPhoto.getList().size() <= 0) {
                    continue;
                }
                for (PhotoResultBean pic : itemPhoto.getList()) {
                    if (pic == null) {
                        continue;
                    }
                    ImageBean imageBean = new ImageBean(pic.getPath());
                    imageBean.setUrl(pic.getPath());
                    imageBean.setPicId(String.valueOf(pic.getId()));
                    imageBean.setType(itemPhoto.getRuleType());
                    itemPhoto.getImages().add(imageBean);
                }
            }
        }

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ModifyTaskPhotosAdapter(this, photoList);
        adapter.setEditable(showAddItem);
        adapter.setDeletable(showDel);
        rvList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_save, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        // Save gathers every group's images in group order, which is the upload order. It starts
        // the chain with uploading false, so a successful 1044 save closes the screen.
        if (view.getId() == R.id.tv_save) {
            imageList = new ArrayList<>();
            for (ModifyItemPhoto itemPhoto : photoList) {
                if (itemPhoto.getImages() != null && itemPhoto.getImages().size() > 0) {
                    imageList.addAll(itemPhoto.getImages());
                }
            }
            if (imageList.size() > 0) {
                uploading = false;
                btnSave.setEnabled(false);
                requestUploadToken();
            } else {
                $toast("请先添加图片");
            }
        } else if (view.getId() == R.id.btn_submit) {
            //提交
            if (editMode) {
                confirmSubmit();
            }
        }
    }

    /**
     * The body is empty; the token comes back as the data of code 3012, and onRequestSuccess then
     * starts the uploads.
     */
    private void requestUploadToken() {
        Map<String, Object> map = new HashMap<>();
        sendRequest(map, true, 3012);
    }

    /**
     * uploadIndex points into imageList at the file being uploaded and is reset to 0 each time a
     * token arrives.
     */
    private boolean uploading = false;
    private List<ImageBean> imageList;
    private int uploadIndex = 0;

    /**
     * Files go one at a time: the upload callback recurses, and after the last index
     * submitPhotoList runs. Both callers check that imageList is non-empty before asking for a
     * token. A missing user or organization stops the chain, re-enables Save and opens the login
     * screen.
     */
    private void uploadNextImage() {
        if (MyApp.getInstance().getUserInfo() == null ||
                MyApp.getInstance().getOrganization() == null) {
            hideLoading();
            btnSave.setEnabled(true);
            $toast("需要重新登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        ImageBean bean = imageList.get(uploadIndex);
        if (TextUtils.isEmpty(bean.getPicId())) {
            UploadManager.UploadCallback callback = new UploadManager.UploadCallback() {
                @Override
                public void onSuccess(String url, String key) {
                    // imageList holds the same ImageBean objects as the groups, so the returned
                    // key becomes that image's picId in the save payload.
                    imageList.get(uploadIndex).setUrl(url);
                    imageList.get(uploadIndex).setPicId(key);

                    uploadIndex++;
                    if (uploadIndex < imageList.size()) {
                        uploadNextImage();
                    } else {
                        submitPhotoList();
                    }
                }

                @Override
                public void onError(String error) {
                    // A failure stops the chain and re-enables Save. A retry fetches a new token
                    // and restarts from index 0, skipping files that already got a key.
                    btnSave.setEnabled(true);
                    hideLoading();
                    $toast(error);
                }
            };

            String pic = bean.getPath();
            if (PictureMimeType.isContent(pic)) {
                pic = PictureFileUtils.getPath(this, Uri.parse(pic));
            }
            if (bean.getType().equals("图片")) {
                // The key is image/<organization id>/<user id>/<yyyyMMddHHmmssSSS time>.png. For
                // example, organization 5 and user 9 give image/5/9/, a 17-digit timestamp, then
                // .png, whatever the source format.
                String key = "image/" + MyApp.getInstance().getOrganization().getId() + "/" +
                        MyApp.getInstance().getUserInfo().getId() + "/" +
                        TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS") + ".png";
                UploadManager.getInstance().uploadImage(pic, key, callback);
            } else {
                // Videos keep their own extension taken from the last dot; a path with no dot
                // gets no extension, and a path that did not resolve goes to the upload's failure.
                int dot = pic == null ? -1 : pic.lastIndexOf(".");
                String ext = dot >= 0 ? pic.substring(dot) : "";
                String key = "video/" + MyApp.getInstance().getOrganization().getId() + "/" +
                        MyApp.getInstance().getUserInfo().getId() + "/" +
                        TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS") + ext;
                UploadManager.getInstance().uploadVideo(pic, key, callback);
            }
        } else {
            // An image that already has a picId is skipped without a network call.
            uploadIndex++;
            if (uploadIndex < imageList.size()) {
                uploadNextImage();
            } else {
                submitPhotoList();
            }
        }
    }

    /**
     * Builds one entry per group, empty groups included, holding ruleName, ruleType and the
     * group's picIds joined by commas. For example, picIds k1 and k2 give "k1,k2", and an empty
     * group gives "". In edit mode the list updates by id under 1047; otherwise it saves against
     * taskId under 1044.
     */
    private void submitPhotoList() {
        Map<String, Object> map = new HashMap<>();

        List<Map<String, Object>> picsList = new ArrayList<>();
        for (ModifyItemPhoto photo : photoList) {
            Map<String, Object> pic = new HashMap<>();
            pic.put("ruleName", photo.getRuleName());
            pic.put("ruleType", photo.getRuleType());
            String picKeys = "";
            if (photo.getImages() != null && photo.getImages().size() > 0) {
                for (ImageBean imageBean : photo.getImages()) {
                    picKeys += imageBean.getPicId() + ",";
                }
                if (picKeys.endsWith(",")) {
                    picKeys = picKeys.substring(0, picKeys.length() - 1);
                }
            }
            pic.put("pics", picKeys);
            picsList.add(pic);
        }

        map.put("pics", JSON.toJSONString(picsList));

        if (editMode) {
            map.put("id", taskId);
            sendRequest(map, true, 1047);
        } else {
            map.put("taskId", taskId);
            sendRequest(map, true, 1044);
        }
    }

    /**
     * Confirms with only the task id under 1048; no photos are uploaded or saved here.
     */
    private void confirmSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        sendRequest(map, true, 1048);
    }

    /**
     * Called by the photo grids after a pick: redraws the groups and uploads the new images.
     */
    public void refreshPhotos() {
        adapter.notifyDataSetChanged();
        startUpload();
    }

    /**
     * Collects images as Save does, but asks for a token only when at least one image lacks a
     * picId, so a refresh with nothing new sends no request. The chain runs with uploading true,
     * so its save leaves the screen open.
     */
    public void startUpload() {
        imageList = new ArrayList<>();
        for (ModifyItemPhoto itemPhoto : photoList) {
            if (itemPhoto.getImages() != null && itemPhoto.getImages().size() > 0) {
                imageList.addAll(itemPhoto.getImages());
            }
        }
        if (imageList.size() > 0) {
            boolean needUpload = false;
            for (ImageBean bean : imageList) {
                if (TextUtils.isEmpty(bean.getPicId())) {
                    needUpload = true;
                    break;
                }
            }
            if (needUpload) {
                uploading = true;
                btnSave.setEnabled(false);
                requestUploadToken();
            }
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);
        switch (requestCode) {
            case 3012: {
                // An empty token re-enables Save and stops; otherwise the token must be set on
                // UploadManager before the first upload.
                if (!TextUtils.isEmpty(bean.getData())) {
                    UploadManager.getInstance().setToken(bean.getData());

                    uploadIndex = 0;
                    showLoading();
                    uploadNextImage();
                } else {
                    btnSave.setEnabled(true);
                    $toast("获取token错误");
                }
                break;
            }
            case 1044: {
                btnSave.setEnabled(true);
                // Redraws so the grids keep the uploaded keys, as after 1047.
                adapter.notifyDataSetChanged();
                // The result is OK even for a save started by a pick, but only a save started by
                // Save finishes the screen here.
                setResult(RESULT_OK);
                if (!uploading) {
                    finish();
                }
                break;
            }
            case 1047: {
                btnSave.setEnabled(true);
                adapter.notifyDataSetChanged();
                break;
            }
            case 1048: {
                $toast("提交成功");
                setResult(RESULT_OK);
                finish();
                break;
            }
        }
    }

    @Override
    public void onRequestError(int requestCode, String msg) {
        super.onRequestError(requestCode, msg);
        // The token and both save requests re-enable the save button.
        if (requestCode == 3012 || requestCode == 1044 || requestCode == 1047) {
            btnSave.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_task_photos;
    }
}
