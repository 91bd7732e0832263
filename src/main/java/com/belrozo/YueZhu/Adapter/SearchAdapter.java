/*
 * Lists search results: each row shows an image, a name, a special record line, a horizontal strip
 * of labels, an optional coupon, a price with its unit and a sublease badge. The caller manages
 * the contents with AddDatas and ClearDatas, which only change the list, so the caller must also
 * notify the adapter. A tap opens CommonWebviewActivity with a URL built from the row's type.
 * Types 1 to 3 append the id to a base URL, types 4, 5, 7, 8 and 9 fill the parameters of a
 * template, and any other type does nothing.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Bean.SearchBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SearchBean.ObjectBean.ListBean> list = new ArrayList<>();
    private ArrayList<String> lablelist;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current results, which suits loading further pages. Call ClearDatas first to
     * start over.
     */
    public void AddDatas(List<SearchBean.ObjectBean.ListBean> list) {
        this.list.addAll(list);
    }

    public void ClearDatas() {
        this.list.clear();
    }

    public List<SearchBean.ObjectBean.ListBean> getDatas() {
        return this.list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root gets the RecyclerView's default layout
        // params.
        View view = View.inflate(context, R.layout.rc_item_show, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a MyViewHolder, so this check always passes.
        if (holder instanceof MyViewHolder) {
            // Glide rounds the image corners with a radius of 10 pixels and shows the holder
            // mipmap until the image loads.
            Glide.with(context)
                    .load(list.get(position).getImgUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .placeholder(R.mipmap.holder)
                    .into(((MyViewHolder) holder).img);
            ((MyViewHolder) holder).name.setText(list.get(position).getName());
            ((MyViewHolder) holder).type.setText(list.get(position).getSpecialRecord());
            // The labels string is comma-separated. For example, "a,b" gives ["a","b"], while null
            // or "" leaves the list empty. String.split drops trailing empty parts, so "a,b," also
            // gives ["a","b"], but ",a" gives ["", "a"].
            String labels = list.get(position).getLabels();
            lablelist = new ArrayList<>();
            if (!TextUtils.isEmpty(labels)) {
                String[] split = labels.split(",");
                for (int i = 0; i < split.length; i++) {
                    lablelist.add(split[i]);
                }
            }
            ((MyViewHolder) holder).lables.setVisibility(View.INVISIBLE);
            if (lablelist.size() != 0) {
                ((MyViewHolder) holder).lables.setVisibility(View.VISIBLE);
            }
            // A new horizontal layout manager and LableAdapter are built on every bind, so the
            // nested strip always shows only this row's labels.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((MyViewHolder) holder).lables.setLayoutManager(manager);
            LableAdapter adapter = new LableAdapter(lablelist, context);
            ((MyViewHolder) holder).lables.setAdapter(adapter);
            list.get(position).getDaikeFlag();
            ((MyViewHolder) holder).rela.setVisibility(View.INVISIBLE);
            ((MyViewHolder) holder).h.setVisibility(View.GONE);
            ((MyViewHolder) holder).lv.setVisibility(View.GONE);

            // The coupon block appears only when couponPrice is non-empty. The value must parse as
            // a number, otherwise parseDouble throws, and the cast drops the fraction: "12.8"
            // shows as "¥12".
            if (TextUtils.isEmpty(list.get(position).couponPrice)) {
                ((MyViewHolder) holder).yyyyy.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).yyyyy.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).bnnnnn.setText("¥" + (int) Double.parseDouble(list.get(position).couponPrice));
            }

            ((MyViewHolder) holder).price.setText(list.get(position).getPrice() + list.get(position).unit);

            // The badge shows only when houseClassify is "20" and isSublease is "1". Every other
            // combination hides it. Because the constants are compared first, null fields simply
            // hide the badge.
            if ("20".equals(list.get(position).getHouseClassify())) {
                if ("1".equals(list.get(position).isSublease)) {
                    ((MyViewHolder) holder).issublease.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) holder).issublease.setVisibility(View.GONE);
                }
            } else {
                ((MyViewHolder) holder).issublease.setVisibility(View.GONE);
            }
            ((MyViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is created for every tap but started only for the types listed
                    // below, so a type such as "6" or null does nothing.
                    Intent intent = new Intent(context, CommonWebviewActivity.class);
                    if ("1".equals(list.get(position).type)) {
                        // Types 1 to 3 differ only in their base URL, and the item id is appended
                        // to the end of it.
                        intent.putExtra("url", URLS.XINFANG_ITEM + list.get(position).getId());
                        context.startActivity(intent);
                    } else if ("2".equals(list.get(position).type)) {
                        intent.putExtra("url", URLS.ERSHOUFANG_ITEM + list.get(position).getId());
                        context.startActivity(intent);
                    } else if ("3".equals(list.get(position).type)) {
                        intent.putExtra("url", URLS.ZUFANG_ITEM + list.get(position).getId());
                        context.startActivity(intent);
                    } else if ("4".equals(list.get(position).type)) {
                        // Fills a template by replacing each "name=" with "name=" plus the value;
                        // String.replace changes every occurrence. For example,
                        // "...?businessType=&releaseType=&id=" with the values 2, 1 and 55 becomes
                        // "...?businessType=2&releaseType=1&id=55". A null value is inserted as
                        // the text "null".
                        String url = URLS.PARK_URL;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).getId());
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if ("5".equals(list.get(position).type)) {
                        // Uses the same parameter filling as type 4, with its own template.
                        String url = URLS.SHANGPU_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).getId());
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if ("7".equals(list.get(position).type)) {
                        // Uses the same parameter filling as type 4, with its own template.
                        String url = URLS.SHANGBANXIEZILOU_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).getId());
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if ("8".equals(list.get(position).type)) {
                        // Uses the same parameter filling as type 4, with its own template.
                        String url = URLS.SHANGBANCHANYEYUAN_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).getId());
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if ("9".equals(list.get(position).type)) {
                        // Uses the same parameter filling as type 4, with its own template.
                        String url = URLS.SHANGBANGONGXIANGBANGONG_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + list.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + list.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + list.get(position).getId());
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
        return list.size();
    }

    /**
     * Looks up each row's child views once when the row is inflated, so that binding can reuse
     * them without repeated findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout, yyyyy;
        public TextView bnnnnn;
        public ImageView issublease;
        private final ImageView img;
        private final TextView name;
        private final TextView type;
        private final TextView price;
        private final TextView comm;
        private final RelativeLayout rela;
        private final RecyclerView lables;
        private final ImageView lv;
        private final ImageView h;

        public MyViewHolder(@NonNull View view) {
            super(view);
            img = view.findViewById(R.id.img_item);
            name = view.findViewById(R.id.name_item);
            type = view.findViewById(R.id.type_item);
            price = view.findViewById(R.id.price_item);
            lables = view.findViewById(R.id.recy_lables_item);
            lv = view.findViewById(R.id.daike_lv);
            h = view.findViewById(R.id.daike_h);
            comm = view.findViewById(R.id.comm_price);
            rela = view.findViewById(R.id.rela1);
            layout = view.findViewById(R.id.layout);
            yyyyy = view.findViewById(R.id.yyyyy);
            bnnnnn = view.findViewById(R.id.bnnnnn);
            issublease = view.findViewById(R.id.issublease);
        }
    }
}
