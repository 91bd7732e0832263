/*
 * Response envelope whose object list holds named ObjectBean groups, each holding an ArrayList of
 * ObjectModel entries. Only ObjectModel is Parcelable: it writes nine Strings and then isselect as
 * one byte, and its Parcel constructor reads them back in that same order. Its own list field is
 * not written, so an ObjectModel read back from a Parcel has list null.
 */
package com.belrozo.YueZhu.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TagModel {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public String id;
        public String name;

        /**
         * Declared as ArrayList rather than List, so only an ArrayList can be assigned here.
         */
        public ArrayList<ObjectModel> list;
    }

    public static class ObjectModel implements Parcelable {

        /**
         * Starts false on a new instance; after a Parcel round trip it takes the value that was
         * written.
         */
        public boolean isselect=false;
        public String dictId;
        public String dictCateId;
        public String dictCode;
        public String dictName;
        public String showSort;
        public String dictValue;
        public String dictDesc;
        public String createTime;
        public String remarks;
        public List<ObjectBean> list;

        /**
         * Reads the nine Strings and then one byte, mirroring writeToParcel; any nonzero byte
         * turns into true.
         */
        protected ObjectModel(Parcel in) {
            dictId = in.readString();
            dictCateId = in.readString();
            dictCode = in.readString();
            dictName = in.readString();
            showSort = in.readString();
            dictValue = in.readString();
            dictDesc = in.readString();
            createTime = in.readString();
            remarks = in.readString();
            isselect = in.readByte() != 0;
        }

        /**
         * Android's Parcelable contract requires this public static field; createFromParcel calls
         * the Parcel constructor and newArray returns a null-filled array.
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

        /**
         * Empty constructor so instances can be built without a Parcel.
         */
        public ObjectModel() {

        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nine Strings and then isselect as 1 or 0; the order must match the Parcel
         * constructor field for field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dictId);
            dest.writeString(dictCateId);
            dest.writeString(dictCode);
            dest.writeString(dictName);
            dest.writeString(showSort);
            dest.writeString(dictValue);
            dest.writeString(dictDesc);
            dest.writeString(createTime);
            dest.writeString(remarks);
            dest.writeByte((byte) (isselect ? 1 : 0));
        }
    }
}
