/*
 * Shows one notice. It reads the notice id from the launching intent and requests the notice's
 * details. When the reply arrives, it fills in the title, publish time and content. If the content
 * is a web address, tapping it opens that address in WebViewActivity.
 */
package com.taldetor.carej.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.base.act.WebViewActivity;
import com.taldetor.carej.ui.common.entity.AdvInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 公告详情
 */

public class AdvInfoDetailActivity extends AppBaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_content)
    TextView tv_content;
    private int advId; //公告id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adv_info_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("公告详情");
        Intent intent = getIntent();
        // Defaults to 0 when the intent has no advId extra. loadDetail sends this value, so it has
        // to be read before loadDetail runs.
        advId = intent.getIntExtra("advId", 0);
    }

    @Override
    protected void initData() {
        super.initData();
        loadDetail();
    }

    @Override
    public void onDataResult(BaseBean result, int requestCode) {
        super.onDataResult(result, requestCode);
        switch (requestCode) {
            // Code 75 ties this branch to the request sent in loadDetail. Replies with other codes
            // get only the superclass handling above.
            case 75:
                AdvInfo advInfo = JSON.parseObject(result.getData(), AdvInfo.class);
                tv_title.setText(advInfo.title);
                tv_time.setText("发布时间：" + advInfo.createdTime);
                tv_content.setText(advInfo.content);
                // The null check comes first so startsWith is never called on null. Content
                // beginning with https also matches the http prefix.
                if (advInfo.content != null && advInfo.content.startsWith("http")) {// 内容是网址时点击打开网页
                    tv_content.setOnClickListener(v -> { Bundle bundle = new Bundle(); bundle.putString("WEB_URL", advInfo.content); $startActivity(WebViewActivity.class, bundle); });
                }
                break;
        }
    }

    /**
     * 加载公告详情
     */
    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id",advId);
        requestData(params, true, 75);
    }
}
