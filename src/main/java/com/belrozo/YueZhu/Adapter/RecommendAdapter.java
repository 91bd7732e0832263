/*
 * Shows RCBean.ObjectBean.ListBean listings as rc_item_show rows. Each row gets a rounded Glide
 * image, name, record text, a horizontal strip of comma-split labels, commission, price, an
 * optional coupon and a sublease marker. Callers fill the adapter through clearDatas and addDatas.
 * Neither of those calls a notify method, so the caller must refresh the RecyclerView itself.
 * Tapping a row opens CommonWebviewActivity with a "url" extra built from the listing's house
 * classify code, its id and, for code "30", its business and release types.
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
import com.belrozo.YueZhu.Bean.RCBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 before any data arrives.
     * getDatas hands out this same list, so edits to the returned list change what the adapter
     * shows.
     */
    private List<RCBean.ObjectBean.ListBean> list = new ArrayList<>();
    /**
     * Looks up every child view once per inflated row so that binding only sets values. layout,
     * yyyyy and bnnnnn are declared after the constructor but are still assigned inside it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private final RecyclerView lables;
        private final ImageView img;
        private final TextView name,type,price;
        private final ImageView daikeLvIcon, daikeHIcon;
        private final TextView comm;
        private final RelativeLayout rela;
        public ImageView
                issublease;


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
            layout = itemView.findViewById(R.id.layout);
            yyyyy=  itemView.findViewById( R.id.yyyyy );
            bnnnnn = itemView.findViewById( R.id.bnnnnn );
            issublease = itemView.findViewById(R.id.issublease);
        }
            public RelativeLayout layout;
            public RelativeLayout yyyyy;
            public TextView bnnnnn;

    }

    public RecommendAdapter(Context context) {
        this.context = context;
    }
    /**
     * Empties the backing list without notifying; the rows on screen stay stale until the caller
     * notifies.
     */
    public void clearDatas(){
        list.clear();
    }
    /**
     * Appends after any existing items, so a refresh needs clearDatas first. A null argument makes
     * ArrayList.addAll throw NullPointerException.
     */
    public void addDatas(List<RCBean.ObjectBean.ListBean> lists){
        list.addAll(lists);
    }
    public List<RCBean.ObjectBean.ListBean> getDatas(){
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_* attributes of rc_item_show are not
        // applied to the row.
        View v = View.inflate(context, R.layout.rc_item_show, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates MyViewHolder, so every cast below relies on this
        // check.
        if (holder instanceof MyViewHolder){
            // The corner radius of 10 is in pixels. The placeholder shows while the image loads
            // and whenever the URL is empty.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(context).load(list.get(position).getImgUrl()).apply(options).placeholder( R.mipmap.holder ).into(((MyViewHolder) holder).img);
            ((MyViewHolder) holder).name.setText(list.get(position).getName());
            ((MyViewHolder) holder).type.setText(list.get(position).getSpecialRecord());
            // Labels arrive as one comma-separated string: "a,b" gives ["a","b"]. split drops
            // trailing empties, so "a,b," also gives two items, while ",a" gives "" and "a". A
            // null or empty string leaves the list empty.
            String labels = list.get(position).getLabels();
            ArrayList<String> beenList = new ArrayList<>();
            if (!TextUtils.isEmpty(labels)) {
                String[] split = labels.split(",");
                for (int i=0;i<split.length;i++){
                    beenList.add(split[i]);
                }
            }
            ((MyViewHolder) holder).lables.setVisibility(View.INVISIBLE);
            if (beenList.size()!=0){
                ((MyViewHolder) holder).lables.setVisibility(View.VISIBLE);
            }

            // A new horizontal manager and LableAdapter are created on each bind, which replaces
            // whatever labels the recycled row showed before.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((MyViewHolder) holder).lables.setLayoutManager(manager);
            LableAdapter adapter = new LableAdapter(beenList, context);
            ((MyViewHolder) holder).lables.setAdapter(adapter);

            list.get(position).getDaikeFlag();
            ((MyViewHolder) holder).daikeHIcon.setVisibility(View.GONE);
            ((MyViewHolder) holder).daikeLvIcon.setVisibility(View.GONE);
            if ("0".equals("0")){
                ((MyViewHolder) holder).rela.setVisibility(View.INVISIBLE);
                ((MyViewHolder) holder).daikeHIcon.setVisibility(View.GONE);
                ((MyViewHolder) holder).daikeLvIcon.setVisibility(View.GONE);
            }
            if ("0".equals("1")){
                ((MyViewHolder) holder).rela.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).daikeHIcon.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).daikeLvIcon.setVisibility(View.GONE);
            }
            if ("0".equals("2")){
                ((MyViewHolder) holder).rela.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).daikeHIcon.setVisibility(View.GONE );
                ((MyViewHolder) holder).daikeLvIcon.setVisibility(View.VISIBLE);
            }
            if ("0".equals("3")){
                ((MyViewHolder) holder).daikeHIcon.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).daikeLvIcon.setVisibility(View.GONE);
                ((MyViewHolder) holder).rela.setVisibility(View.VISIBLE);
            }


            // The text is cleared first so a recycled row never keeps a previous listing's
            // commission. For example, "12" shows as "赚12元".
            String commision = list.get(position).getCommision();
            ((MyViewHolder) holder).comm.setText("");
            if (!TextUtils.isEmpty(commision)){
                ((MyViewHolder) holder).comm.setText("赚"+commision+"元");
            }

            // The sublease marker appears only when the classify code is "20" and isSublease is
            // "1". Every other path sets GONE to reset recycled rows.
            if ("20".equals(list.get(position).getHouseClassify())){
                if ("1".equals(list.get(position).isSublease)){
                    ((MyViewHolder) holder).issublease.setVisibility( View.VISIBLE );
                }
                else {
                    ((MyViewHolder) holder).issublease.setVisibility( View.GONE );
                }
            }
            else {
                ((MyViewHolder) holder).issublease.setVisibility( View.GONE );
            }

            ((MyViewHolder) holder).price.setText((int)list.get(position).getPrice()+list.get(position).unit );
            // The coupon box shows only for non-empty couponPrice. The value is truncated, so
            // "120.5" shows "¥120". Text that is not numeric makes Double.parseDouble throw
            // NumberFormatException during binding.
            if(TextUtils.isEmpty( list.get( position ).couponPrice )) {
                ((MyViewHolder) holder).yyyyy.setVisibility( View.GONE );
            }
            else {
                ((MyViewHolder) holder).yyyyy.setVisibility( View.VISIBLE );
                ((MyViewHolder) holder).bnnnnn.setText( "¥" +(int)Double.parseDouble( list.get( position ).couponPrice ) );
            }


            ((MyViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Intent is built on every tap but started only when a branch matches. An
                    // unmatched classify code, or a "30" listing with an unmatched businessType,
                    // opens nothing.
                    Intent intent = new Intent(context, CommonWebviewActivity.class);
                    // Codes "00", "10" and "20" each append the id directly to the end of their
                    // own URL constant.
                    if ("00".equals(list.get(position).getHouseClassify())){
                        intent.putExtra("url", URLS.XINFANG_ITEM+list.get(position).getId());
                        context.startActivity(intent);
                    }else if ("10".equals(list.get(position).getHouseClassify())){
                        intent.putExtra("url",URLS.ERSHOUFANG_ITEM+list.get(position).getId());
                        context.startActivity(intent);
                    }else if ("20".equals(list.get(position).getHouseClassify())){
                        intent.putExtra("url",URLS.ZUFANG_ITEM+list.get(position).getId());
                        context.startActivity(intent);
                    }else if ("30".equals(list.get(position).getHouseClassify())){
                        // Code "30" picks one of four URL templates by businessType "0" to "3".
                        // Each template then goes through the same three parameter substitutions.
                        if("0".equals( list.get( position ).businessType )){
                            //写字楼
                            String url = URLS.SHANGBANXIEZILOU_ITEM;
                            // Empty query values are filled by text replacement. A template
                            // containing "businessType=" becomes "businessType=0" for type "0".
                            // String.replace changes every occurrence of the key, not only the
                            // first.
                            if(url.contains( "businessType" ) ){
                                url = url.replace( "businessType=" , "businessType="  + list.get( position ).businessType );
                            }
                            if(url.contains( "releaseType" ) ){
                                url = url.replace( "releaseType=" , "releaseType="  + list.get( position ).releaseType );
                            }
                            // Only the "id=" substring is replaced. The contains check tests "id",
                            // so a template with "id" but no "id=" passes through unchanged.
                            if(url.contains( "id" )){
                                url = url.replace( "id=" , "id="  + list.get( position ).getId() );
                            }
                            intent.putExtra("url",url);
                            context.startActivity(intent);
                        }
                        else if("1".equals( list.get( position ).businessType )){
                            //产业园
                            String url = URLS.SHANGBANCHANYEYUAN_ITEM;
                            if(url.contains( "businessType" ) ){
                                url = url.replace( "businessType=" , "businessType="  + list.get( position ).businessType );
                            }
                            if(url.contains( "releaseType" ) ){
                                url = url.replace( "releaseType=" , "releaseType="  + list.get( position ).releaseType );
                            }
                            if(url.contains( "id" )){
                                url = url.replace( "id=" , "id="  + list.get( position ).getId() );
                            }
                            intent.putExtra("url",url);
                            context.startActivity(intent);
                        }
                        else if("2".equals( list.get( position ).businessType )){
                            //共享办公
                            String url = URLS.SHANGBANGONGXIANGBANGONG_ITEM;
                            if(url.contains( "businessType" ) ){
                                url = url.replace( "businessType=" , "businessType="  + list.get( position ).businessType );
                            }
                            if(url.contains( "releaseType" ) ){
                                url = url.replace( "releaseType=" , "releaseType="  + list.get( position ).releaseType );
                            }
                            if(url.contains( "id" )){
                                url = url.replace( "id=" , "id="  + list.get( position ).getId() );
                            }
                            intent.putExtra("url",url);
                            context.startActivity(intent);
                        }
                        else if("3".equals( list.get( position ).businessType )){
                            //商铺
                            String url = URLS.SHANGPU_ITEM;
                            if(url.contains( "businessType" ) ){
                                url = url.replace( "businessType=" , "businessType="  + list.get( position ).businessType );
                            }
                            if(url.contains( "releaseType" ) ){
                                url = url.replace( "releaseType=" , "releaseType="  + list.get( position ).releaseType );
                            }
                            if(url.contains( "id" )){
                                url = url.replace( "id=" , "id="  + list.get( position ).getId() );
                            }
                            intent.putExtra("url",url);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Equals the backing list size, which is only correct on screen after the caller notifies
     * following clearDatas or addDatas.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

}
