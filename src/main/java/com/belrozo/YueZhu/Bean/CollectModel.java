/*
 * Holds a list of entries with image, address, price and status fields inside a result/message
 * envelope. Only ObjectModel is Parcelable, so a single entry can go into a parcel but the wrapper
 * cannot. ObjectModel flattens to nineteen strings and one byte, and its Parcel constructor reads
 * them in the order writeToParcel writes them.
 */
package com.belrozo.YueZhu.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CollectModel {

    public String message;
    public ObjectBean object;
    public int result;

    /**
     * Adds one level of wrapping, so entries sit at object.list.
     */
    public static class ObjectBean {
        public List<ObjectModel> list;
    }

    public static class ObjectModel implements Parcelable{
        /**
         * unit and url start as empty strings for entries made with the public constructor; a
         * parceled copy takes whatever was written instead.
         */
        public String unit = "";
        public String firstImg;
        public String saleType;
        public String area;
        public String address;
        public String price;
        public String status;
        public String professionCode;
        public String name;
        public String label;
        public String id;
        public String addTime;
        public String releaseType;
        public String businessType;
        public String houseClassify;
        public String couponPrice;
        /**
         * Selection flag, parceled as one byte (1 or 0) between id and url.
         */
        public boolean isselect = false;
        public String specialRecord;
        public String isSublease;
        public String url = "";

        /**
         * Read order differs from declaration order, for example name comes after address and
         * price after professionCode, and it must stay in step with writeToParcel; isSublease and
         * couponPrice are Strings, not booleans or numbers.
         */
        protected ObjectModel(Parcel in) {
            firstImg = in.readString();
            saleType = in.readString();
            area = in.readString();
            address = in.readString();
            name = in.readString();
            label = in.readString();
            professionCode = in.readString();
            price = in.readString();
            status = in.readString();
            unit = in.readString();
            addTime = in.readString();
            releaseType = in.readString();
            businessType = in.readString();
            houseClassify = in.readString();
            specialRecord = in.readString();
            isSublease = in.readString();
            couponPrice = in.readString();
            id = in.readString();
            // Any nonzero byte reads as true.
            isselect = in.readByte() != 0;
            url = in.readString();

        }

        /**
         * Rebuilds one entry through the Parcel constructor; newArray yields an array of the
         * requested size with every slot null.
         */
        public static final Creator<ObjectModel> CREATOR = new Creator<ObjectModel>() {
            @Override
            public ObjectModel createFromParcel(Parcel in) {
                return new ObjectModel(in);
            }

            @Override
            public ObjectModel[] newArray(int size) {
                return new ObjectModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored; this write sequence is the layout the Parcel constructor depends on.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(firstImg);
            dest.writeString(saleType);
            dest.writeString(area);
            dest.writeString(address);
            dest.writeString(name);
            dest.writeString(label);
            dest.writeString(professionCode);
            dest.writeString(price);
            dest.writeString(status);
            dest.writeString(unit);
            dest.writeString(addTime);
            dest.writeString(releaseType);
            dest.writeString(businessType);
            dest.writeString(houseClassify);
            dest.writeString(specialRecord);
            dest.writeString(isSublease);
            dest.writeString(couponPrice);
            dest.writeString(id);
            dest.writeByte((byte) (isselect ? 1 : 0));
            dest.writeString(url);

        }

        /**
         * Public, unlike the Parcel constructor, so any code can create an empty entry with unit
         * and url set to empty strings.
         */
        public ObjectModel() {
        }
    }
}
