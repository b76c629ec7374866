/*
 * Records a cash receipt against one customer. initView reads the Custom passed under "custom",
 * shows its amount due, and recomputes the remainder on every edit of the amount field. The first
 * tap on the account row fetches the account list (request 5036) and caches it; later taps open
 * the picker from that cache, and the picked JSON object is kept in selectedAccount. Submit checks
 * the amount and the account, asks for confirmation, then sends request 5008; its success returns
 * RESULT_OK and closes the screen.
 */
package com.taldetor.carej.ui.boss;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 老板工作台-客户-收银 */
public class CustomReceiveRmbActivity extends AppBaseActivity {
  @Bind(R.id.tv_total_rmb)
  TextView tv_total_rmb;
  @Bind(R.id.tv_left_rmb)
  TextView tv_left_rmb;
  @Bind(R.id.tv_receive_account)
  TextView tv_receive_account;
  @Bind(R.id.cet_this_rmb)
  ClearableEditText cet_this_rmb;

  private Custom customInfo;
  /**
   * accounts and accountNames share the same order, so entry i of accountNames is the name of
   * account object i; this is how a picker index maps back to an account.
   */
  private JSONArray accounts;
  private List<String> accountNames;
  private JSONObject selectedAccount;

  /**
   * Sends an empty parameter map. The reply comes back in handleResponse as type 5036, which fills
   * the cache and then opens the picker.
   */
  private void loadAccounts() {
    Map<String, Object> map = new HashMap<>();
    doRequest(map, true, 5036);
  }

  private void showAccountPicker() {
    // With no names, a toast appears instead of an empty dialog. This also happens right after a
    // 5036 reply that holds no accounts.
    if (accountNames != null && accountNames.size() > 0) {
      new ItemTypeDialog(this, accountNames, new ItemTypeDialog.OnTypeSelectedListener() {
        @Override
        public void onSelected(int index) {
          tv_receive_account.setText(accountNames.get(index));
          // Relies on the shared order with accountNames to fetch the account object that matches
          // the tapped name.
          selectedAccount = accounts.getJSONObject(index);
        }
      }).showWithEffect(Effectstype.SlideBottom, 1f);
    } else {
      $toast("暂无账户");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_custom_receive_rmb;
  }

  @Override
  protected void initView() {
    super.initView();
    setPageTitle("收银");
    customInfo = (Custom) getIntent().getSerializableExtra("custom");
    tv_total_rmb.setText(MoneyFormatter.format(customInfo.getAmountPay()));
    InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};
    cet_this_rmb.setFilters(filters);
    cet_this_rmb.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Empty text counts as 0, so clearing the field shows the full amount due as the
            // remainder. For example, due 500 and input 120 shows 380, and an input above the
            // amount due shows a negative remainder.
            double thisRmb = 0;
            if (!TextUtils.isEmpty(s.toString())) {
              thisRmb = Double.parseDouble(s.toString());
            }
            double leftRmb = customInfo.getAmountPay() - thisRmb;
            tv_left_rmb.setText(MoneyFormatter.format(leftRmb));
          }
        });
  }

  @Override
  @OnClick({
    R.id.btn_submit, R.id.iv_search, R.id.rl_chose_receive_account,
  })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_search:
        {
          Bundle bundle = new Bundle();
          bundle.putInt("customId", customInfo.getId());
          $startActivity(CustomReceiveRmbSearchActivity.class, bundle);
          break;
        }
      case R.id.rl_chose_receive_account:
        {
          // A request is sent only while the cache has no names. An empty 5036 reply therefore
          // leads to a new request on the next tap, and a filled cache is never reloaded.
          if (accountNames != null && accountNames.size() > 0) {
            showAccountPicker();
          } else {
            loadAccounts();
          }
          break;
        }
      case R.id.btn_submit:
        {
          // Three checks run in order (amount present, amount non-zero, account chosen), and the
          // first failure shows its toast and stops the submit.
          String rmbStr = cet_this_rmb.getText().toString();
          if (TextUtils.isEmpty(rmbStr)) {
            $toast("请输入收银金额");
            break;
          }
          double rmb = Double.parseDouble(rmbStr);
          // The exact comparison rejects inputs such as "0" or "0.00"; any non-zero value passes.
          if (rmb == 0) {
            $toast("收银金额不能为0");
            break;
          }
          if (selectedAccount == null) {
            $toast("请选择收款账户");
            break;
          }
          TipDialog tipDialog = new TipDialog(this);
          tipDialog.setMessage("确定收银？");
          tipDialog.addConfirmButton(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  tipDialog.dismiss();
                  // rmb is captured when submit is tapped, so the amount sent is the one that was
                  // checked, even if the field is edited while the dialog is open.
                  submitReceive(rmb);
                }
              });
          tipDialog.addCancelButton(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  tipDialog.dismiss();
                }
              });
          tipDialog.show();
          break;
        }
    }
  }

  private void submitReceive(double amount) {
    Map<String, Object> map = new HashMap<>();
    // The customer id goes out as userId, and balanceId is the "id" of the picked account;
    // selectedAccount is non-null here because submit checks it first.
    map.put("userId", customInfo.getId());
    map.put("amount", amount);
    map.put("balanceId", selectedAccount.getIntValue("id"));
    doRequest(map, true, 5008);
  }

  @Override
  public void handleResponse(BaseBean bean, int type) {
    super.handleResponse(bean, type);
    // The base handler runs first for every type. Here 5008 is the submit reply and 5036 the
    // account-list reply.
    if (type == 5008) {
      setResult(Activity.RESULT_OK);
      finish();
    } else if (type == 5036) {
      accounts = JSON.parseArray(bean.getData());
      // A new name list replaces the old one. With null or empty data it stays empty, and
      // showAccountPicker then shows the no-accounts toast.
      accountNames = new ArrayList<>();
      if (accounts != null && accounts.size() > 0) {
        for (int i = 0; i < accounts.size(); i++) {
          accountNames.add(accounts.getJSONObject(i).getString("name"));
        }
      }
      showAccountPicker();
    }
  }
}
