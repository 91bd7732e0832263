/*
 * Lets the user type or pick a search term and either hands it back to the calling screen or opens
 * SResultActivity with it. The "from" intent extra decides which history database setDataBase
 * opens and whether a chosen term is returned: "zixun" and "AI" callers get it under "key" with
 * result code 2000, any other caller gets the results screen. Hot words from HotPresenter arrive
 * in onTop10Success and become clickable chips in the FlowLayout, while stored history fills the
 * RecyclerView in onResume, newest first. setDataBase must run before any history read or write.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrozo.YueZhu.Adapter.HistoryDaoAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.HistoryDao;
import com.belrozo.YueZhu.Bean.HotBean;
import com.belrozo.YueZhu.Contract.HotContract;
import com.belrozo.YueZhu.Presenter.HotPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.myapplication.greendao.gen.DaoMaster;
import com.belrozo.YueZhu.myapplication.greendao.gen.DaoSession;
import com.belrozo.YueZhu.myapplication.greendao.gen.HistoryDaoDao;

import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity<HotPresenter> implements HotContract.IView {
    private static final String TAG = "SearchActivity";
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.back_search)
    TextView backSearch;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.a)
    TextView tipText;

    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;
    /**
     * Reused for each hot-word chip created in onTop10Success; only the last one stays referenced.
     */
    private TextView tv;
    private List<HotBean.ObjectBean.ListBean> hotlist;
    private HistoryDaoAdapter historyDaoAdapter;
    /**
     * Session on the history database chosen in setDataBase; every insert, delete and query here
     * goes through it.
     */
    private DaoSession daoSession;
    /**
     * Kept so onDestroy can close the database.
     */
    private DaoMaster.DevOpenHelper helper;


    @Override
    protected HotPresenter providePresenter() {
        return new HotPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run first, since every history operation below uses daoSession.
        setDataBase();
        // Callers passing "zixun" as "from" request hot words with flag "1"; any other caller uses
        // "0".
        if ("zixun".equals(getIntent().getStringExtra("from"))) {
            mPresenter.Top10Presenter("1");
        } else {
            mPresenter.Top10Presenter("0");
        }


        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts once per Enter press: 66 is KeyEvent.KEYCODE_ENTER, and only the key-down
                // event passes.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // For "zixun" and "AI" callers the trimmed text is stored only when not empty,
                    // but it is handed back under "key" with result code 2000 even when empty;
                    // other callers go through search().
                    if ("zixun".equals(getIntent().getStringExtra("from"))) {
                        String name = search.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            daoSession.insert(new HistoryDao(null, name));
                        }
                        Intent intent = new Intent();
                        intent.putExtra("key", search.getText().toString().trim());
                        setResult(2000, intent);
                        finish();
                    } else if ("AI".equals(getIntent().getStringExtra("from"))) {
                        String name = search.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            daoSession.insert(new HistoryDao(null, name));
                        }
                        Intent intent = new Intent();
                        intent.putExtra("key", search.getText().toString().trim());
                        setResult(2000, intent);
                        finish();
                    } else {
                        search();
                    }
                }
                // Returning false leaves the key event to the EditText's normal handling.
                return false;
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyHistory.setLayoutManager(linearLayoutManager);

        historyDaoAdapter = new HistoryDaoAdapter(this);
        recyHistory.setAdapter(historyDaoAdapter);
        historyDaoAdapter.notifyDataSetChanged();
        // The entity is read from the list by position, so it is deleted from the database before
        // being removed from the list.
        historyDaoAdapter.setOnDeleteClick(new HistoryDaoAdapter.onDeleteClick() {
            @Override
            public void onItemDelete(int position) {
                daoSession.delete(historyDaoAdapter.getDatas().get(position));
                historyDaoAdapter.getDatas().remove(position);
                historyDaoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemclick(int position) {
                if ("zixun".equals(getIntent().getStringExtra("from"))) {
                    Intent intent = new Intent();
                    intent.putExtra("key", historyDaoAdapter.getDatas().get(position).getName());
                    setResult(2000, intent);
                    finish();
                } else if ("AI".equals(getIntent().getStringExtra("from"))) {
                    Intent intent = new Intent();
                    intent.putExtra("key", historyDaoAdapter.getDatas().get(position).getName());
                    setResult(2000, intent);
                    finish();
                } else {
                    Intent intent = new Intent(SearchActivity.this, SResultActivity.class);
                    intent.putExtra("text", historyDaoAdapter.getDatas().get(position).getName());
                    startActivity(intent);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the list is empty; otherwise deletes every stored entry and
                // empties the list.
                if (historyDaoAdapter.getDatas().size() != 0) {
                    // 删除表的所有数据
                    daoSession.deleteAll(HistoryDao.class);
                    historyDaoAdapter.getDatas().clear();
                    historyDaoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Ignores blank input after trimming; otherwise opens the results screen and stores the text
     * as a new row, so repeated searches store repeated rows.
     */
    private void search() {
        String etString = search.getText().toString().trim();
        if (TextUtils.isEmpty(etString)) {
            return;
        }
        Intent intent = new Intent(this, SResultActivity.class);
        intent.putExtra("text", etString);
        startActivity(intent);
        daoSession.insert(new HistoryDao(null, etString));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.back_search)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTop10Success(HotBean bean) {
        if (bean != null) {
            hotlist = bean.getObject().getList();

            if (hotlist != null) {
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                p.setMargins(10, 5, 10, 5);//4个参数按顺序分别是左上右下
                if (flow != null) {
                    flow.removeAllViews();
                }
                for (int i = 0; i < hotlist.size(); i++) {
                    tv = new TextView(this);
                    tv.setPadding(28, 10, 28, 10);
                    tv.setText(hotlist.get(i).getHotWord());
                    tv.setMaxEms(10);
                    tv.setSingleLine();
                    tv.setBackgroundResource(R.drawable.search);
                    tv.setLayoutParams(p);
                    flow.addView(tv, p);
                }
                // A tapped non-empty word is stored in history first, then handed back with result
                // code 2000 to "zixun" or "AI" callers, or opened in the results screen for
                // others.
                flow.sethOnClickListener(new FlowLayout.onClickListener() {
                    @Override
                    public void click(String s) {
                        if (!s.isEmpty()) {
                            if ("zixun".equals(getIntent().getStringExtra("from"))) {
                                HistoryDao historyDao = new HistoryDao();
                                daoSession.insert(new HistoryDao(null, s));
                                Intent intent = new Intent();
                                intent.putExtra("key", s);
                                setResult(2000, intent);
                                finish();
                            } else if ("AI".equals(getIntent().getStringExtra("from"))) {
                                HistoryDao historyDao = new HistoryDao();
                                daoSession.insert(new HistoryDao(null, s));
                                Intent intent = new Intent();
                                intent.putExtra("key", s);
                                setResult(2000, intent);
                                finish();
                            } else {
                                Intent intent = new Intent(SearchActivity.this, SResultActivity.class);
                                intent.putExtra("text", s);
                                HistoryDao historyDao = new HistoryDao();
                                daoSession.insert(new HistoryDao(null, s));
                                startActivity(intent);
                            }
                        }
                    }
                });

            }
        }
    }

    @Override
    public void onTop10Failure(Throwable e) {
        Log.d(TAG, "onTop10Failure: " + e.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows come in ascending id order, excluding id "999" and capped at 999, then are reversed
        // so the largest id comes first; ids 1, 2, 3 show as 3, 2, 1.
        List<HistoryDao> list;
        // 查询数据
        list = daoSession.queryBuilder(HistoryDao.class).where(HistoryDaoDao.Properties.Id.notEq("999")).orderAsc(HistoryDaoDao.Properties.Id).limit(999).build().list();

        // 逆置List集合
        Collections.reverse(list);
        Logger.e("list.size(): " + list.size());
        // An empty query leaves the adapter's current rows in place instead of clearing them.
        if (list.size() > 0) {
            historyDaoAdapter.getDatas().clear();
            historyDaoAdapter.getDatas().addAll(list);
            historyDaoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // helper is set in setDataBase; the null check covers a destroy before that ran.
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * "zixun" callers use their own history_zixun.db file; all others, "AI" included, share
     * history.db, so the two histories never mix.
     */
    public void setDataBase() {
        if ("zixun".equals(getIntent().getStringExtra("from"))) {
            //创建数据库
            helper = new DaoMaster.DevOpenHelper(this, "history_zixun.db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoSession = new DaoMaster(db).newSession();
        } else {
            helper = new DaoMaster.DevOpenHelper(this, "history.db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoSession = new DaoMaster(db).newSession();
        }
    }
}
