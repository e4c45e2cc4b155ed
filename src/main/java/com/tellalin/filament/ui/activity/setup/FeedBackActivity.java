/*
 * Collects a feedback title and body and posts them as a form to the server's suggest endpoint.
 * ButterKnife fills the two text fields and routes taps on the submit button and the call row to
 * onViewClicked. A text watcher on the body keeps it to at most 150 characters. On submit,
 * getInputContent reads both fields into mTitleStr and mContentStr and empty values are rejected;
 * commit then sends the values and closes the screen once the server answers with code "000". The
 * back arrow in the title bar also closes the screen.
 */
package com.tellalin.filament.ui.activity.setup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseActivity;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.utlis.CallPhoneUtils;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.HashMap;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.feedback_title_et)
    EditText mTitleEt;
    @BindView(R.id.feedback_content_et)
    EditText mContentEt;


    /**
     * Trimmed copies of the two fields. getInputContent refreshes them just before validation and
     * commit reads them, so they are not kept in step while the user types.
     */
    private String mTitleStr;
    private String mContentStr;

    @Override
    protected int initLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("问题反馈")
                .setLeftTextOrImageListener(this);

    }

    @Override
    protected void initListener() {

        mContentEt.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;
            private CharSequence temp;//监听前的文本


            private int MAX_LENGTH = 150;
            private int Rest_Length = MAX_LENGTH;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Rest_Length = MAX_LENGTH - mContentEt.getText().length();
            }

            // When the text goes over 150 characters, the character before the cursor is removed
            // and the cursor is put where it was. For example, typing a 151st character at the end
            // deletes range 150..151, leaving 150, with the cursor at 150.
            @Override
            public void afterTextChanged(Editable editable) {
                editStart = mContentEt.getSelectionStart();
                editEnd = mContentEt.getSelectionEnd();
                if (temp.length() > MAX_LENGTH) {
                    ToastUtil.showShort(mActivity, "您输入的字数已经超过了限制！");
                    // The delete and the setText below both run this watcher again. By then the
                    // text is back at 150 characters, so this branch does not repeat.
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart - 1;// 记录文本框初始位置
                    mContentEt.setText(editable);
                    // The cursor is placed explicitly after setText rather than left wherever
                    // setText puts it.
                    mContentEt.setSelection(tempSelection);
                }
            }
        });

    }

    @OnClick({R.id.feedback_commit_bt, R.id.feedback_call_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_commit_bt:
                // Repeat taps caught by NoDoubleClickUtils return before anything is read, so
                // rapid double taps do not send duplicate requests.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getInputContent();
                // Both checks use the trimmed text. A title made only of spaces becomes "" and is
                // rejected with the title toast before the body is checked.
                if (TextUtils.isEmpty(mTitleStr)) {
                    ToastUtil.showShort(mActivity, "标题不能为空!");
                    return;
                }

                if (TextUtils.isEmpty(mContentStr)) {
                    ToastUtil.showShort(mActivity, "内容不能为空!");
                    return;
                }
                commit();
                break;
            case R.id.feedback_call_ll:
                //拨打客服电话
                CallPhoneUtils.DIALPhoneCustomerService(mActivity);
                break;
        }
    }

    /**
     * Sends title and content as form params, adding the bearer header only when an access token
     * is held, so a signed-out user posts without it. On code "000" the server message is toasted
     * and the activity finishes. Any other code leaves the screen and inputs unchanged with no
     * toast, and a network error shows a long failure toast and logs the exception.
     */
    private void commit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", mTitleStr);
        map.put("content", mContentStr);
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder
                .url(InterfaceUrl.getInterfaceUrl("/mine/suggest"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity, "提交失败");
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                            finish();
                        }
                    }

                });
    }


    private void getInputContent() {
        mTitleStr = mTitleEt.getText().toString().trim();
        mContentStr = mContentEt.getText().toString().trim();
    }

    /**
     * Registered as the title bar's left image listener in initView, so tapping the back arrow
     * closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
