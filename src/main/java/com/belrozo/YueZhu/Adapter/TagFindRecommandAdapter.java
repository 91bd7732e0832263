/*
 * Shows property listings as cards in a RecyclerView and opens a tapped listing's detail page in
 * CommonWebviewActivity. Callers fill the backing list through addDatas and clearDatas, then
 * notify the adapter. onBindViewHolder reads one ObjectModelContent per row to set the image,
 * title, a type/area/premises line and price. It also fills a nested horizontal list from
 * comma-separated labels and shows an optional coupon price. The tap handler picks a URL by the
 * item's type: some types append houseId to a base address, and others fill businessType,
 * releaseType and id into a URL template.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Bean.TagFindBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses MyViewHolder; the adapter is typed on the base ViewHolder, so the instanceof
 * check in onBindViewHolder guards the cast.
 */
public class TagFindRecommandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by the adapter; getItemCount reports its size, and each bind and each
     * click reads it by position.
     */
    private List<TagFindBean.ObjectModelContent> list = new ArrayList<>();
    private Context context;

    public TagFindRecommandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the given items after the current ones; nothing is notified here, so the caller must
     * notify the adapter after adding.
     */
    public void addDatas(List<TagFindBean.ObjectModelContent> list) {
        this.list.addAll(list);
    }

    /**
     * Empties the list without notifying; the caller must notify the adapter before the
     * RecyclerView lays out again.
     */
    public void clearDatas() {
        list.clear();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item's root gets no layout params from the RecyclerView.
        View view = View.inflate(context, R.layout.v6_rc_item_show, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // the user type is fixed, so only the plain item display applies
        String USER_TYPE = "0";
        if (holder instanceof MyViewHolder) {
            // Loads firstImg with 5-pixel rounded corners and shows the holder placeholder until
            // the image arrives.
            RequestBuilder<Drawable> load = Glide
                    .with(context)
                    .load(list.get(position).firstImg)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .placeholder(R.mipmap.holder);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            load.into(myViewHolder.img);
            myViewHolder.name.setText(list.get(position).title);
            // Joins three fields into the subtitle: houseType "A", structureAcreage "89" and
            // premisesName "B" read "A/建面89㎡/B", and a null field prints as "null".
            myViewHolder.type.setText(list.get(position).houseType + "/建面" + list.get(position).structureAcreage + "㎡/" + list.get(position).premisesName);
            // Price and unit are joined with no separator, so totalPrice "120" with totalUnit "万"
            // shows "120万".
            myViewHolder.price.setText(list.get(position).totalPrice + list.get(position).totalUnit);
            // Labels arrive as one comma-separated string; a null or empty value hides the label
            // row.
            if (!TextUtils.isEmpty(list.get(position).labels)) {
                myViewHolder.lables.setVisibility(View.VISIBLE);
                // split drops trailing empty pieces, so "a,b," gives two labels, while "a,,b"
                // keeps an empty middle label.
                String[] split = list.get(position).labels.split(",");
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    strings.add(split[i]);
                }
                // Each bind attaches a fresh horizontal layout manager and LableAdapter, which
                // replace whatever the recycled holder showed before.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                myViewHolder.lables.setLayoutManager(layoutManager);
                LableAdapter lableAdapter = new LableAdapter(strings, context);
                myViewHolder.lables.setAdapter(lableAdapter);
            } else {
                // INVISIBLE rather than GONE keeps the space the label row takes up in the card.
                myViewHolder.lables.setVisibility(View.INVISIBLE);
            }

            // The earnings row is hidden first; only the USER_TYPE branches for "1", "2" and "3"
            // show it again, with recommendMoney in its text.
            myViewHolder.rela.setVisibility(View.GONE);
            String recommendMoney = list.get(position).recommendMoney;
            String daikeFlag = list.get(position).daikeFlag;
            // Each branch sets both icon visibilities, because a recycled holder may still show
            // icons from an earlier bind.
            if ("0".equals(USER_TYPE)) {
                myViewHolder.daikeHIcon.setVisibility(View.GONE);
                myViewHolder.daikeLvIcon.setVisibility(View.GONE);
            }
            if ("1".equals(USER_TYPE)) {
                myViewHolder.daikeHIcon.setVisibility(View.VISIBLE);
                myViewHolder.daikeLvIcon.setVisibility(View.GONE);
                myViewHolder.rela.setVisibility(View.VISIBLE);
                myViewHolder.comm.setText("赚" + recommendMoney + "元");
            }
            if ("2".equals(USER_TYPE)) {
                myViewHolder.daikeHIcon.setVisibility(View.GONE);
                myViewHolder.daikeLvIcon.setVisibility(View.VISIBLE);
                myViewHolder.rela.setVisibility(View.VISIBLE);
                myViewHolder.comm.setText("赚" + recommendMoney + "元");
            }
            if ("3".equals(USER_TYPE)) {
                myViewHolder.daikeHIcon.setVisibility(View.GONE);
                myViewHolder.daikeLvIcon.setVisibility(View.VISIBLE);
                myViewHolder.rela.setVisibility(View.VISIBLE);
                myViewHolder.comm.setText("赚" + recommendMoney + "元");
            }
            // A null or empty couponPrice hides the coupon row. Otherwise the price is parsed as a
            // double and cut to an int, so "99.8" shows "¥99".
            if (TextUtils.isEmpty(list.get(position).couponPrice)) {
                myViewHolder.couponLayout.setVisibility(View.GONE);
            } else {
                myViewHolder.couponLayout.setVisibility(View.VISIBLE);
                // A couponPrice that is not a number makes parseDouble throw NumberFormatException
                // during the bind.
                myViewHolder.couponPriceText.setText("¥" + (int) Double.parseDouble(list.get(position).couponPrice));
            }
            // The listener keeps the bind-time position and reads the list when tapped; a type
            // that matches no branch below opens nothing.
            myViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CommonWebviewActivity.class);
                    // Types "1", "2" and "3" append houseId straight to their base URL, so houseId
                    // 55 gives that base address followed by 55.
                    if ("1".equals(list.get(position).type)) {
                        intent.putExtra("url", URLS.XINFANG_ITEM + list.get(position).houseId);
                        context.startActivity(intent);
                    } else if ("2".equals(list.get(position).type)) {
                        intent.putExtra("url", URLS.ERSHOUFANG_ITEM + list.get(position).houseId);
                        context.startActivity(intent);
                    } else if ("3".equals(list.get(position).type)) {
                        intent.putExtra("url", URLS.ZUFANG_ITEM + list.get(position).houseId);
                        context.startActivity(intent);
                    } else if ("4".equals(list.get(position).type)) {
                        // Types "4", "5", "7", "8" and "9" each start from a URL template and
                        // insert values right after its keys. A template holding
                        // "businessType=&releaseType=&id=", with businessType 2, releaseType 1 and
                        // houseId 55, becomes "businessType=2&releaseType=1&id=55".
                        String url = URLS.PARK_URL;
                        // Each replace runs only when its key appears, so a template without a key
                        // stays unchanged for that field; String.replace inserts the value at
                        // every occurrence of the key.
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if ("5".equals(list.get(position).type)) {
                        // Fills the type "5" template the same way as type "4".
                        String url = URLS.SHANGPU_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                    else if ("7".equals(list.get(position).type)) {
                        // Fills the type "7" template the same way as type "4".
                        String url = URLS.SHANGBANXIEZILOU_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                    else if ("8".equals(list.get(position).type)) {
                        // Fills the type "8" template the same way as type "4".
                        String url = URLS.SHANGBANCHANYEYUAN_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                    else if ("9".equals(list.get(position).type)) {
                        // Fills the type "9" template the same way as type "4".
                        String url = URLS.SHANGBANGONGXIANGBANGONG_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list, so it stays 0 until addDatas adds items.
        return list.size();
    }

    /**
     * Looks up each view of the item layout once, so binding does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView img;
        private final TextView name;
        private final TextView type;
        private final TextView price;
        private final RecyclerView lables;
        private final ImageView daikeLvIcon;
        private final ImageView daikeHIcon;
        private final TextView comm;
        private final RelativeLayout rela;
        public RelativeLayout layout;
        public RelativeLayout couponLayout;
        public TextView couponPriceText;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_item);
            name = itemView.findViewById(R.id.name_item);
            type = itemView.findViewById(R.id.type_item);
            price = itemView.findViewById(R.id.price_item);
            lables = itemView.findViewById(R.id.recy_lables_item);

            daikeLvIcon = itemView.findViewById(R.id.daike_lv);
            daikeHIcon = itemView.findViewById(R.id.daike_h);
            comm = itemView.findViewById(R.id.comm_price);
            rela = itemView.findViewById(R.id.rela1);
            // The click target covering the card; the cast assumes R.id.layout is a
            // RelativeLayout.
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
            // Coupon row and its price text, shown or hidden per item by the coupon check in
            // onBindViewHolder.
            couponLayout = itemView.findViewById(R.id.yyyyy);
            couponPriceText = itemView.findViewById(R.id.bnnnnn);
        }
    }

}
