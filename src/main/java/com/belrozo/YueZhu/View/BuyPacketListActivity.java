/*
 * Shows the purchasable packages as a vertical list of cards. initView requests the package list,
 * and the reply comes back through onSuccessV3. On success, showDialog rebuilds content with one
 * card per package, styled by its validity value. Tapping a card's buy button opens
 * PayDetailActivity with that package's fields as extras and closes this screen.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.findPackageBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class BuyPacketListActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.content)
    LinearLayout content;
    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.buy_packet_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // The list arrives later through onSuccessV3, so the title is set before any cards exist.
        mPresenter.findPackageList();
        settitle("购买套餐");
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onFailureV2(Throwable throwable) {

    }

    @Override
    public void onSuccessV3(String url, String result) {
         // Comparing from the constant side means a null url simply does not match.
         if("findPackageList".equals(url)){
            findPackageBean bean  = JSON.parseObject(result, findPackageBean.class);
            // On success, object must be non-null, because showDialog reads its size directly.
            if(bean.result ==1){
                showDialog(bean);
            }else{
                ToastUtils.show(bean.message);
            }
         }
    }

    @Override
    public void onFailureV3(String url, Throwable throwable) {

    }


    private void showDialog(findPackageBean bean){
         // Clearing first keeps a repeated reply from stacking a second set of cards.
         content.removeAllViews();
        for(int i =0;i<bean.object.size();i++){
            View v = getLayoutInflater().inflate(R.layout.packet_dialog_item, null);
            ImageView bg = v.findViewById(R.id.bg);
            ImageView ico = v.findViewById(R.id.icon);
            TextView title = v.findViewById(R.id.title);
            TextView des = v.findViewById(R.id.describe);
            TextView now_price =  v.findViewById(R.id.now_price);
            TextView before_price = v.findViewById(R.id.before_price);
            TextView buy_tv = v.findViewById(R.id.buy);
            des.setText(bean.object.get(i).packageDes);
            // The validity values "999999", "365" and "30" each pick their own background, icon
            // and button. Any other value gets the orange set, and a null value would throw at
            // equals.
            if(bean.object.get(i).packageValidity.equals("999999")){
                bg.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_green));
                ico.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_icon2));
                buy_tv.setBackground(getResources().getDrawable(R.drawable.packet_buy_bt_4));
            }else if(bean.object.get(i).packageValidity.equals("365")){
                 bg.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_red));
                ico.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_icon1));
                buy_tv.setBackground(getResources().getDrawable(R.drawable.packet_buy_bt_3));
            }else if(bean.object.get(i).packageValidity.equals("30")){
                bg.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_blue));
                ico.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_icon3));
                buy_tv.setBackground(getResources().getDrawable(R.drawable.packet_buy_bt_2));
            }else{
                bg.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_orange));
                ico.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_icon));
                buy_tv.setBackground(getResources().getDrawable(R.drawable.packet_buy_bt_1));
            }
            // Copied into locals so that each button's listener captures its own package's values,
            // not the loop's current index.
            String packageName = bean.object.get(i).packageName;
            String packageDes = bean.object.get(i).packageDes;
            String nowPrice = bean.object.get(i).nowPrice;
            String sourcePrice = bean.object.get(i).sourcePrice;
            String packageId = bean.object.get(i).packageId;
            buy_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(BuyPacketListActivity.this, PayDetailActivity.class);
                    intent.putExtra("packageName", packageName);
                    intent.putExtra("packageDes", packageDes);
                    intent.putExtra("nowPrice", nowPrice);
                    intent.putExtra("sourcePrice", sourcePrice);
                    intent.putExtra("packageId", packageId);
                    startActivity(intent);
                    // Closing the list means going back from the payment screen does not return to
                    // it.
                    finish();
                }
            });
            title.setText(bean.object.get(i).packageName);
            // The current price is shown as sent. Only the original price gets the ¥ prefix.
            now_price.setText(bean.object.get(i).nowPrice);
            before_price.setText("¥"+bean.object.get(i).sourcePrice);
            // setFlags replaces the paint's flags with the strike-through flag, which draws the
            // original price crossed out.
            before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            content.addView(v);
        }
    }
}
