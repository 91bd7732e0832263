/*
 * Shows the details of one record fetched by id. initView asks the presenter for the record, and
 * the reply arrives in onSuccessV3, which parses the JSON into a DetailBean and fills the bound
 * views. Only the "findById" reply is handled. Every other success and failure callback is empty,
 * so a failed request leaves the screen showing its layout defaults.
 */
package com.belrozo.YueZhu.View;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.DetailBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class CommitInfoDetailActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView{

    /**
     * These fields are filled by the binding class from the given ids and must stay non-private so
     * it can assign them.
     */
    @BindView(R.id.name)
    TextView name;
    /**
     * comment_hit and layout1 are hidden together when the record has no comment date.
     */
    @BindView(R.id.comment_hit)
    LinearLayout comment_hit;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.accpet_time)
    TextView accpet_time;
    @BindView(R.id.complete_time)
    TextView complete_time;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.needs)
    TextView needs;
    @BindView(R.id.client_name)
    TextView client_name;
    @BindView(R.id.client_area)
    TextView client_area;
    @BindView(R.id.client_time)
    TextView client_time;
    @BindView(R.id.client_phone)
    TextView client_phone;
    @BindView(R.id.card1)
    ImageView card1;
    @BindView(R.id.card2)
    ImageView card2;
    @BindView(R.id.card3)
    ImageView card3;
    @BindView(R.id.img_content)
    LinearLayout img_content;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.comment_time)
    TextView comment_time;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.layout1)
    LinearLayout layout1;


    @Override
    protected int provideLayoutId() {
        return R.layout.commitinfodetail;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onSuccessV3(String url, String result) {
        // The url string tells which request a reply belongs to; replies for other requests are
        // ignored.
        if("findById".equals(url)){
            DetailBean bean = JSON.parseObject(result,DetailBean.class);
            // A result of 1 means success here; any other value shows the server message as a
            // toast and leaves the views untouched.
            if(bean.result==1){
                ViewGroup.LayoutParams layoutParams = card1.getLayoutParams();
                // Height is the width divided by 1.58, e.g. 316 px wide gives 200 px tall; the
                // cast truncates, so 300 px gives 189.
                layoutParams.height=(int) (card1.getWidth()/1.58);
                ViewGroup.LayoutParams layoutParams1 = card2.getLayoutParams();
                // card2's height is also taken from card1's width, so both get the same height.
                layoutParams1.height=(int) (card1.getWidth()/1.58);

                name.setText(bean.object.userName);
                area.setText(bean.object.cityName);
                type.setText(bean.object.type);
                time.setText(bean.object.date);
                phone.setText(bean.object.phone);
                accpet_time.setText(bean.object.orderDate);
                complete_time.setText(bean.object.dealDate);
                needs.setText(bean.object.needs);
                // An empty or null commentDate hides both comment sections; TextUtils.isEmpty
                // treats null as empty.
                if(TextUtils.isEmpty(bean.object.commentDate)){
                    layout1.setVisibility(View.GONE);
                    comment_hit.setVisibility(View.GONE);
                }else{
                    ratingbar.setStar(bean.object.grade);
                    comment_time.setText(bean.object.commentDate);
                }

                client_name.setText(bean.object.clientName);
                client_area.setText(bean.object.clientCity);
                // client_time shows dealDate, the same value as complete_time.
                client_time.setText(bean.object.dealDate);
                client_phone.setText(bean.object.clientPhone);
                detail.setText(bean.object.comment);
                // Images of type "0", "1" and "2" go to card1, card2 and card3; a later entry of
                // the same type replaces the earlier load, and types other than "0" to "3" are
                // skipped.
                for (int i = 0; i < bean.object.imgs.size(); i++) {
                    if("0".equals(bean.object.imgs.get(i).type)){
                        Glide.with(this).load(bean.object.imgs.get(i).imgUrl).placeholder(R.mipmap.holder).into(card1);
                    }else if("1".equals(bean.object.imgs.get(i).type)){
                        Glide.with(this).load(bean.object.imgs.get(i).imgUrl).placeholder(R.mipmap.holder).into(card2);
                    }else if("2".equals(bean.object.imgs.get(i).type)){
                        Glide.with(this).load(bean.object.imgs.get(i).imgUrl).placeholder(R.mipmap.holder).into(card3);
                    }else if("3".equals(bean.object.imgs.get(i).type)){
                        // Each type "3" image gets a fresh item_img view appended to img_content,
                        // so the strip holds one view per such entry, in list order.
                        View view = getLayoutInflater().inflate(R.layout.item_img,null);
                        ImageView ig = view.findViewById(R.id.img);
                        Glide.with(this).load(bean.object.imgs.get(i).imgUrl).placeholder(R.mipmap.holder).into(ig);
                        img_content.addView(view);
                    }
                }
            }else{
                ToastUtils.show(bean.message);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("详情");
        // The id comes from the launching intent's "id" extra; a missing extra passes null to
        // findById.
        mPresenter.findById(getIntent().getStringExtra("id"));
    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String url, Throwable e) {

    }
}
