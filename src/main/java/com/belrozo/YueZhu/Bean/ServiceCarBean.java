/*
 * Response envelope whose object list holds ObjectBean records that can travel through an Android
 * Parcel. ObjectBean writes its 23 String fields in writeToParcel and reads them back in the
 * protected Parcel constructor, which CREATOR calls. The read order must match the write order
 * field for field; adding or moving a field in only one of the two shifts every later value into
 * the wrong field.
 */
package com.belrozo.YueZhu.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceCarBean {

    public int result;
    public String message;
    public List<ObjectBean> object;

    /**
     * Parcelable lets instances be packed into a Parcel, for example to pass through an Intent or
     * Bundle.
     */
    public static class ObjectBean implements Parcelable{

        public String id;
        public String categoryId;
        public String goodsName;
        public String spec;
        public String num;
        public String volume;
        public String loadWeight;
        public String description;
        public String imageUrl;
        public String advancePrice;
        public String startingPrice;
        public String exceedPrice;
        public String floorHandling;
        public String joiningPrice;
        public String unloadingPrice;
        public String platformPrice;
        public String deleteStatus;
        public String createTime;
        public String createUser;
        public String updateTime;
        public String updateUser;
        public String sort;
        public String detail;

        /**
         * No-argument constructor for building an empty instance without a Parcel.
         */
        public ObjectBean() {
        }

        /**
         * Reads the 23 Strings in the same order writeToParcel writes them; a null written out
         * comes back as null.
         */
        protected ObjectBean(Parcel in) {
            id = in.readString();
            categoryId = in.readString();
            goodsName = in.readString();
            spec = in.readString();
            num = in.readString();
            volume = in.readString();
            loadWeight = in.readString();
            description = in.readString();
            imageUrl = in.readString();
            advancePrice = in.readString();
            startingPrice = in.readString();
            exceedPrice = in.readString();
            floorHandling = in.readString();
            joiningPrice = in.readString();
            unloadingPrice = in.readString();
            platformPrice = in.readString();
            deleteStatus = in.readString();
            createTime = in.readString();
            createUser = in.readString();
            updateTime = in.readString();
            updateUser = in.readString();
            sort = in.readString();
            detail = in.readString();
        }

        /**
         * Android's Parcelable contract requires this public static field; createFromParcel hands
         * off to the Parcel constructor, and newArray returns an array of the given size filled
         * with nulls.
         */
        public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel in) {
                return new ObjectBean(in);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                return new ObjectBean[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor or any other special object.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field as a String in declaration order; flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(categoryId);
            dest.writeString(goodsName);
            dest.writeString(spec);
            dest.writeString(num);
            dest.writeString(volume);
            dest.writeString(loadWeight);
            dest.writeString(description);
            dest.writeString(imageUrl);
            dest.writeString(advancePrice);
            dest.writeString(startingPrice);
            dest.writeString(exceedPrice);
            dest.writeString(floorHandling);
            dest.writeString(joiningPrice);
            dest.writeString(unloadingPrice);
            dest.writeString(platformPrice);
            dest.writeString(deleteStatus);
            dest.writeString(createTime);
            dest.writeString(createUser);
            dest.writeString(updateTime);
            dest.writeString(updateUser);
            dest.writeString(sort);
            dest.writeString(detail);
        }
    }
}
