/*
 * Binds a list of property listings into map-search result rows. Each row loads a rounded cover
 * image and shows the title, a summary line whose format depends on the index given at
 * construction, the total price, an optional average price, a horizontal strip of comma-separated
 * labels and an optional coupon price. addDatas replaces the list that onBindViewHolder and
 * getItemCount read. Tapping a row opens CommonWebviewActivity with a "url" extra built from the
 * listing's type: a URLS base plus houseId for types 1 to 3, or a URLS template with businessType,
 * releaseType and houseId spliced in for types 4, 5, 7, 8 and 9.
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
import com.belrozo.YueZhu.Bean.MapFindLiseBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class FindMapXiaoquAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter's own list: addDatas copies the caller's elements into it, so later changes to
     * the caller's list are not seen here.
     */
    private List<MapFindLiseBean.ObjectModelContent> list = new ArrayList<>();
    /**
     * Selects the summary-line format in onBindViewHolder, with 1, 2 or 3 handled; any other value
     * leaves the type text untouched, so a recycled row keeps its previous text.
     */
    int index ;
    public FindMapXiaoquAdapter(Context context,int index){
        this.context = context;
        this.index = index;
    }
    /**
     * Clears and then refills rather than appending. Nothing here notifies the RecyclerView, so
     * the caller must call a notify method afterwards for rows to change; a null argument throws
     * from addAll after the list has already been cleared.
     */
    public void addDatas(List<MapFindLiseBean.ObjectModelContent> datas){
        list.clear();
        list.addAll(datas);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.rc_item_show_v6,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder){
            // Glide loads firstImg with 5-pixel rounded corners and shows R.mipmap.holder until
            // the image arrives; Glide.with(context) ties the request to that context's lifecycle.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(list.get(position).firstImg)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).placeholder(R.mipmap.holder);
            requestBuilder.into(((MyViewHolder) holder).img);
            ((MyViewHolder) holder).name.setText(list.get(position).title);
            // For index 3, bedroomNum 3, livingroomNum 2, bathroomNum 1, structureAcreage 89 and
            // premisesName P give "3室2厅1卫/89㎡/P". Index 2 builds the same line without the three
            // room suffixes, and index 1 starts with propertyCatagory instead of room counts.
            if (index==2){
                ((MyViewHolder) holder).type.setText(list.get(position).bedroomNum+list.get(position).livingroomNum+list.get(position).bathroomNum+
                        "/"+list.get(position).structureAcreage+"㎡"+"/"+list.get(position).premisesName);
            }else if (index==1){
                ((MyViewHolder) holder).type.setText(list.get(position).propertyCatagory+"/"
                        +list.get(position).structureAcreage+"㎡"+"/"+list.get(position).premisesName);
            }else if (index==3){
                ((MyViewHolder) holder).type.setText(list.get(position).bedroomNum+"室"+list.get(position).livingroomNum+"厅"+list.get(position).bathroomNum+"卫"+
                        "/"+list.get(position).structureAcreage+"㎡"+"/"+list.get(position).premisesName);
            }
            ((MyViewHolder) holder).price.setText(list.get(position).totalPrice+list.get(position).totalUnit);
            // Types 1 and 3 show no average price; the text is set to empty rather than hidden so
            // a reused row does not keep the previous listing's value.
            if ("1".equals(list.get(position).type) || "3".equals(list.get(position).type)){
                ((MyViewHolder) holder).avg_price.setText("");
            }else{
                ((MyViewHolder) holder).avg_price.setText(list.get(position).averagePrice+list.get(position).averageUnit);
            }
            // An empty or null labels string hides the label strip entirely.
            if (TextUtils.isEmpty(list.get(position).labels)){
                ((MyViewHolder) holder).lables.setVisibility(View.GONE);
            }else{
                ((MyViewHolder) holder).lables.setVisibility(View.VISIBLE);
                // split drops trailing empty pieces: "a,b," gives two labels, while "a,,b" keeps
                // an empty label in the middle.
                String[] labelNames = list.get(position).labels.split(",");
                ArrayList<String> showLabel = new ArrayList<>();
                for (int i =0;i<labelNames.length;i++){
                    showLabel.add(labelNames[i]);
                }
//创建对象
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
//设置滑动的方向，横向滑动
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
//设置给RecyclerView
                ((MyViewHolder) holder).lables.setLayoutManager(linearLayoutManager);
                // A new layout manager and LableAdapter are built on every bind, so labels never
                // carry over between recycled rows.
                LableAdapter adapter = new LableAdapter(showLabel, context);
                ((MyViewHolder) holder).lables.setAdapter(adapter);
            }
            String df = "0";

            ((MyViewHolder) holder).h.setVisibility(View.GONE);
            ((MyViewHolder) holder).lv.setVisibility(View.GONE);
            String  dfs = list.get(position).daikeFlag;
            // the daike flag is checked but not applied, df stays "0"
            if (!TextUtils.isEmpty(dfs)  && dfs!=null && !"null".equals(dfs)){
            }
            ((MyViewHolder) holder).rela.setVisibility(View.GONE);
            // Visibility map for df: 0 hides h, lv and rela; 1 shows h and rela; 2 and 3 show lv
            // and rela.
            if ("0".equals(df)){
                ((MyViewHolder) holder).h.setVisibility(View.GONE);
                ((MyViewHolder) holder).lv.setVisibility(View.GONE);
                ((MyViewHolder) holder).rela.setVisibility(View.GONE);
            }
            if ("1".equals(df)){
                ((MyViewHolder) holder).h.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).lv.setVisibility(View.GONE);
                ((MyViewHolder) holder).rela.setVisibility(View.VISIBLE);
            }
            if ("2".equals(df)){
                ((MyViewHolder) holder).h.setVisibility(View.GONE);
                ((MyViewHolder) holder).lv.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).rela.setVisibility(View.VISIBLE);
            }
            if ("3".equals(df)){
                ((MyViewHolder) holder).h.setVisibility(View.GONE);
                ((MyViewHolder) holder).lv.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).rela.setVisibility(View.VISIBLE);
            }
            //佣金
            String co = list.get(position).recommendMoney;
            String com = "";
            if (!TextUtils.isEmpty(com)){
                ((MyViewHolder) holder).rela.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).comm.setText("赚" +com+"元");
            }
            // couponPrice is parsed as a double and cast to int, which truncates: "99.9" shows
            // "¥99". A non-numeric value throws NumberFormatException during bind.
            if (TextUtils.isEmpty(list.get(position).couponPrice)){
                ((MyViewHolder) holder).yyyyy.setVisibility(View.GONE);
            }else {
                ((MyViewHolder) holder).yyyyy.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).bnnnnn.setText("¥"+(int) Double.parseDouble(list.get(position).couponPrice));
            }
            ((MyViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener reads list.get(position) when tapped, using the position
                    // captured at bind time, so the list must not change between binds without
                    // notifying the adapter. A type outside 1 to 5 and 7 to 9 starts nothing.
                    Intent intent = new Intent(context, CommonWebviewActivity.class);
                    if ("1".equals(list.get(position).type)){
                        intent.putExtra("url", URLS.XINFANG_ITEM+list.get(position).houseId);
                        context.startActivity(intent);
                    }else if ("2".equals(list.get(position).type)){
                        intent.putExtra("url", URLS.ERSHOUFANG_ITEM+list.get(position).houseId);
                        context.startActivity(intent);
                    }else  if ("3".equals(list.get(position).type)){
                        intent.putExtra("url", URLS.ZUFANG_ITEM+list.get(position).houseId);
                        context.startActivity(intent);
                    }else  if ("4".equals(list.get(position).type)){
                        // Each key is filled by inserting the value right after its "=". With a
                        // template such as "...?businessType=&releaseType=&id=", businessType 1,
                        // releaseType 2 and houseId 88 yield
                        // "...?businessType=1&releaseType=2&id=88". The contains checks look only
                        // for the bare name, so a template that has the name without "=" passes
                        // unchanged. replace fills every occurrence, including any longer key
                        // ending in "id=".
                        String urlc = URLS.PARK_URL;
                        if (urlc.contains("businessType")){
                            urlc = urlc.replace("businessType=","businessType="+list.get(position).businessType);
                        }
                        if (urlc.contains("releaseType")){
                            urlc = urlc.replace("releaseType=","releaseType="+list.get(position).releaseType);
                        }
                        if (urlc.contains("id")){
                            String td = urlc.replace("id=","id="+list.get(position).houseId);
                            urlc = td;
                        }
                        intent.putExtra("url", urlc);
                        context.startActivity(intent);
                    }else  if ("5".equals(list.get(position).type)){
                        // Same splicing as the type 4 branch, applied to URLS.SHANGPU_ITEM.
                        String url = URLS.SHANGPU_ITEM;
                        if (url.contains("businessType")){
                            url = url.replace("businessType=","businessType="+list.get(position).businessType);
                        }
                        if (url.contains("releaseType")){
                            url = url.replace("releaseType=","releaseType="+list.get(position).releaseType);
                        }
                        if (url.contains("id")){
                            String t = url.replace("id=","id="+list.get(position).houseId);
                            url = t;
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                    else  if ("7".equals(list.get(position).type)){
                        // Same splicing as the type 4 branch, applied to
                        // URLS.SHANGBANXIEZILOU_ITEM.
                        String url = URLS.SHANGBANXIEZILOU_ITEM;
                        if (url.contains("businessType")){
                            url = url.replace("businessType=","businessType="+list.get(position).businessType);
                        }
                        if (url.contains("releaseType")){
                            url = url.replace("releaseType=","releaseType="+list.get(position).releaseType);
                        }
                        if (url.contains("id")){
                            String t = url.replace("id=","id="+list.get(position).houseId);
                            url = t;
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                    else  if ("8".equals(list.get(position).type)){
                        // Same splicing as the type 4 branch, applied to
                        // URLS.SHANGBANCHANYEYUAN_ITEM.
                        String url = URLS.SHANGBANCHANYEYUAN_ITEM;
                        if (url.contains("businessType")){
                            url = url.replace("businessType=","businessType="+list.get(position).businessType);
                        }
                        if (url.contains("releaseType")){
                            url = url.replace("releaseType=","releaseType="+list.get(position).releaseType);
                        }
                        if (url.contains("id")){
                            String t = url.replace("id=","id="+list.get(position).houseId);
                            url = t;
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }else  if ("9".equals(list.get(position).type)){
                        // Same splicing as the type 4 branch, applied to
                        // URLS.SHANGBANGONGXIANGBANGONG_ITEM.
                        String url = URLS.SHANGBANGONGXIANGBANGONG_ITEM;
                        if (url.contains("businessType")){
                            url = url.replace("businessType=","businessType="+list.get(position).businessType);
                        }
                        if (url.contains("releaseType")){
                            url = url.replace("releaseType=","releaseType="+list.get(position).releaseType);
                        }
                        if (url.contains("id")){
                            String t = url.replace("id=","id="+list.get(position).houseId);
                            url = t;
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
     * Caches the row's views, looked up once by id when the holder is created, so each bind only
     * sets their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView img,h;
        public TextView name,price,type,avg_price,bnnnnn;
        public RecyclerView lables;
        public ImageView lv;
        public RelativeLayout layout;
        public RelativeLayout rela,yyyyy;

        public TextView comm;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_item);
            name = itemView.findViewById(R.id.name_item);
            type = itemView.findViewById(R.id.type_item);
            price = itemView.findViewById(R.id.price_item);
            lables = itemView.findViewById(R.id.recy_lables_item);
            lv = itemView.findViewById(R.id.daike_lv);
            h = itemView.findViewById(R.id.daike_h);
            comm = itemView.findViewById(R.id.comm_price);
            rela = itemView.findViewById(R.id.rela1);
            layout = itemView.findViewById(R.id.layout);
            avg_price = itemView.findViewById(R.id.avg_price);
            // yyyyy is the container shown only when couponPrice is present, and bnnnnn holds the
            // truncated coupon price.
            yyyyy = (RelativeLayout) itemView.findViewById(R.id.yyyyy);
            bnnnnn = (TextView) itemView.findViewById(R.id.bnnnnn);
        }
    }
}
