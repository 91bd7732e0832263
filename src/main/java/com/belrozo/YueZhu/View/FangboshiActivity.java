/*
 * Runs a question-and-answer chat with a robot. On start it reads a city code from preferences and
 * requests page 1 of suggested questions, which arrive as a greeting entry at the top of the list.
 * Typed questions and tapped suggestions are both appended as "me" entries and sent through ask
 * with the city code. onSuccessV3 then appends the robot reply by its type and scrolls to the end.
 * The adapter's list is the shared state every path edits before calling notifyDataSetChanged.
 */
package com.belrozo.YueZhu.View;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belrozo.YueZhu.Adapter.FangboshiAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.AskBean;
import com.belrozo.YueZhu.Bean.AskBeanV6;
import com.belrozo.YueZhu.Bean.FangboshiChatBean;
import com.belrozo.YueZhu.Bean.FangboshiTagBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class FangboshiActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    @BindView(R.id.edittext)
    EditText edittext;

    private FangboshiAdapter adapter;

    private SharedPreferences sp;

    /**
     * Read once in initView and sent with every question and page request.
     */
    private String cityCode;
    /**
     * Page of suggested questions; starts at 1 and goes up by one on each "1" click from the
     * adapter, never going back.
     */
    private int page = 1;

    @Override
    protected int provideLayoutId() {
        return R.layout.fangboshi;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @OnClick({R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                if (TextUtils.isEmpty(edittext.getText().toString())) {
                    ToastUtils.show("请输入问题");
                } else {
                    // The request is sent before the field is cleared, because the text is read
                    // again for the chat entry; clearing first would add an empty bubble.
                    mPresenter.ask(edittext.getText().toString(), cityCode);
                    FangboshiChatBean bean = new FangboshiChatBean();
                    // An empty msg_type marks the user's own entry, unlike the "0", "1" and "3"
                    // types used for robot entries.
                    bean.msg_type = "";
                    bean.text = edittext.getText().toString();
                    bean.type = "me";
                    adapter.getDatas().add(bean);
                    adapter.notifyDataSetChanged();
                    edittext.setText("");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onFailure(Throwable error) {

    }

    @Override
    public void onFailureV2(Throwable error) {

    }

    @Override
    public void onSuccessV3(String id, String result) {
        if (id.equals("getQuestions")) {
            FangboshiTagBean bean = JSON.parseObject(result, FangboshiTagBean.class);
            if (bean.result == 1) {
                // A null or empty question list adds nothing and leaves the list unchanged.
                if (bean.object != null && bean.object.size() != 0) {
                    FangboshiChatBean chatBean = new FangboshiChatBean();
                    chatBean.msg_type = "3";
                    chatBean.text = "您好，我是房博士，很高兴和您对话";
                    chatBean.type = "robot";
                    chatBean.object = bean.object;
                    // Index 0 is overwritten when it already holds the greeting. Loading another page
                    // therefore replaces the greeting instead of adding a second one.
                    if (adapter.getDatas().size() != 0 && "3".equals(adapter.getDatas().get(0).msg_type)) {
                        adapter.getDatas().set(0, chatBean);
                    } else {
                        adapter.getDatas().add(0, chatBean);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(bean.message);
            }
        } else if (id.equals("ask")) {
            // Parsing or field errors, such as a null object, are caught and printed so the scroll
            // step below still runs.
            try {
                AskBean bean = JSON.parseObject(result, AskBean.class);
                if (bean.result == 1) {
                    // Type "0" replies carry plain text in value. Type "1" replies are parsed
                    // again as AskBeanV6 because value then holds link data, which is set on
                    // objectlinkBean. Other types add no entry.
                    if ("0".equals(bean.object.type)) {
                        FangboshiChatBean beans = new FangboshiChatBean();
                        beans.msg_type = bean.object.type;
                        beans.text = bean.object.value;
                        beans.type = "robot";
                        adapter.getDatas().add(beans);
                        adapter.notifyDataSetChanged();
                    } else if ("1".equals(bean.object.type)) {
                        AskBeanV6 beanV6 = JSON.parseObject(result, AskBeanV6.class);
                        FangboshiChatBean beans = new FangboshiChatBean();
                        beans.msg_type = beanV6.object.type;
                        beans.type = "robot";
                        beans.objectlinkBean = beanV6.object.value;
                        adapter.getDatas().add(beans);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(bean.message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after every reply with a non-empty list, including ids not handled above, and moves
        // to the newest entry.
        if (adapter.getDatas().size() > 0) {
            // For example, with three entries it scrolls to position 2.
            recy_recommend_house.smoothScrollToPosition(adapter.getDatas().size() - 1);
        }
    }

    @Override
    public void onFailureV3(String id, Throwable error) {


    }

    @Override
    protected void initView() {
        super.initView();
        settitle("房博士");
        sp = getSharedPreferences("position", 0);
        // Falls back to the 110100 code when no cityCode was saved under the "position"
        // preferences.
        cityCode = sp.getString("cityCode", "110100");
        mPresenter.getQuestions(page+"", cityCode);
        LinearLayoutManager LinearLayoutManagers = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is off so the list does not pass scroll gestures to a parent.
        recy_recommend_house.setNestedScrollingEnabled(false);
        recy_recommend_house.setLayoutManager(LinearLayoutManagers);
        adapter = new FangboshiAdapter(this);
        adapter.setOnClickListener(new FangboshiAdapter.OnClickListener() {
            @Override
            public void click(String strs, String item) {
                // The adapter reports "1" to ask for the next page of suggestions and "2" with the
                // tapped question text; any other value is ignored.
                if ("1".equals(strs)) {
                    page = (page + 1);
                    mPresenter.getQuestions(page+"", cityCode);
                } else if ("2".equals(strs)) {
                    // A tapped suggestion follows the same path as a typed one: a "me" entry is
                    // shown, then ask is sent.
                    FangboshiChatBean bean = new FangboshiChatBean();
                    bean.msg_type = "";
                    bean.text = item;
                    bean.type = "me";
                    adapter.getDatas().add(bean);
                    adapter.notifyDataSetChanged();
                    mPresenter.ask(item, cityCode);
                }
            }
        });
        recy_recommend_house.setAdapter(adapter);
    }

}
