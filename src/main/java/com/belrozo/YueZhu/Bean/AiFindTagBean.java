/*
 * Describes a four-level tree of tag data: the top holds a result code, a message and a list of
 * ObjectBean groups, each group lists ObjectModel entries, each entry lists ObjectModelItem items,
 * and each item lists ObjectModelEach leaves. Every level implements Parcelable through a CREATOR
 * that calls its Parcel constructor, and each Parcel constructor must read fields in exactly the
 * order its writeToParcel writes them. None of the list fields is written to a parcel, so a round
 * trip keeps only the flat fields of the object passed and drops everything below it.
 */
package com.belrozo.YueZhu.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AiFindTagBean implements Parcelable {

    public int result;
    public String message;
    public List<ObjectBean> object;

    /**
     * Leaves result at 0 and message and object null, for code that fills the fields directly.
     */
    public AiFindTagBean() {
    }

    /**
     * Reads result and then message, mirroring writeToParcel; object stays null because it is
     * never parceled.
     */
    protected AiFindTagBean(Parcel in) {
        result = in.readInt();
        message = in.readString();
    }


    /**
     * A named group whose list holds ObjectModel entries; only name and message cross a parcel, so
     * list comes back null.
     */
    public static class ObjectBean implements Parcelable {

        public String name;
        public String message;
        public List<ObjectModel> list;

        protected ObjectBean(Parcel in) {
            name = in.readString();
            message = in.readString();
        }

        /**
         * Rebuilds an ObjectBean through the Parcel constructor; newArray returns an array of the
         * requested size with every slot null.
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
         * Returning 0 means the flattened form holds no file descriptors, and every
         * describeContents in these beans returns the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(message);
        }


        /**
         * Protected, so only this package and subclasses can create an empty group.
         */
        protected ObjectBean() {
        }
    }

    /**
     * A dictionary entry with a selection flag; its list of ObjectModelItem is not written to the
     * parcel.
     */
    public static class ObjectModel implements Parcelable {
        /**
         * Selection flag that starts false and is the only non-String field this class parcels,
         * stored as one byte.
         */
        public boolean isselect = false;
        public String dictName;
        public String dictValue;
        public String dictCode;
        public String dictDesc;
        public String createTime;
        public String dictId;
        public String dictCateId;
        public String remarks;
        public String showSort;
        public List<ObjectModelItem> list;

        /**
         * Field initializers run first, so isselect is false until the final readByte sets it; the
         * nine strings are read as dictValue, dictDesc, createTime, dictCode, showSort,
         * dictCateId, dictName, dictId, remarks, which differs from declaration order.
         */
        protected ObjectModel(Parcel in) {
            dictValue = in.readString();
            dictDesc = in.readString();
            createTime = in.readString();
            dictCode = in.readString();
            showSort = in.readString();
            dictCateId = in.readString();
            dictName = in.readString();
            dictId = in.readString();
            remarks = in.readString();
            // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
            isselect = in.readByte() != 0;
        }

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
         * A new field needs its write appended here and its read added at the same position in the
         * Parcel constructor, or every later read shifts onto the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dictValue);
            dest.writeString(dictDesc);
            dest.writeString(createTime);
            dest.writeString(dictCode);
            dest.writeString(showSort);
            dest.writeString(dictCateId);
            dest.writeString(dictName);
            dest.writeString(dictId);
            dest.writeString(remarks);
            dest.writeByte((byte) (isselect ? 1 : 0));
        }


        protected ObjectModel() {
        }
    }

    /**
     * An item with name and id; its list of ObjectModelEach leaves is not written to the parcel.
     */
    public static class ObjectModelItem implements Parcelable {
        public String name;
        public String id;
        public List<ObjectModelEach> list;

        protected ObjectModelItem(Parcel in) {
            name = in.readString();
            id = in.readString();
        }

        public static final Creator<ObjectModelItem> CREATOR = new Creator<ObjectModelItem>() {
            @Override
            public ObjectModelItem createFromParcel(Parcel in) {
                return new ObjectModelItem(in);
            }

            @Override
            public ObjectModelItem[] newArray(int size) {
                return new ObjectModelItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
        }


        protected ObjectModelItem() {
        }
    }

    /**
     * A leaf entry with a selection flag and a price range held as Strings.
     */
    public static class ObjectModelEach implements Parcelable {
        public boolean isselect = false;
        public String dictValue;
        public String createTime;
        public String dictCode;
        public String showSort;
        public String dictName;
        public String dictId;
        public String remarks;
        /**
         * Both start as empty strings for leaves made with the no-arg constructor; the Parcel
         * constructor replaces them with whatever was written, which is null if null had been set.
         */
        public String priceStart = "";
        public String priceEnd = "";
        /**
         * Reads seven strings, then the selection byte, then priceStart and priceEnd; because the
         * byte sits between strings, moving it in either method misaligns everything after it.
         */
        protected ObjectModelEach(Parcel in) {
            dictValue = in.readString();
            createTime = in.readString();
            dictCode = in.readString();
            showSort = in.readString();
            dictName = in.readString();
            dictId = in.readString();
            remarks = in.readString();
            isselect = in.readByte() != 0;
            priceStart = in.readString();
            priceEnd = in.readString();
        }

        public static final Creator<ObjectModelEach> CREATOR = new Creator<ObjectModelEach>() {
            @Override
            public ObjectModelEach createFromParcel(Parcel in) {
                return new ObjectModelEach(in);
            }

            @Override
            public ObjectModelEach[] newArray(int size) {
                return new ObjectModelEach[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dictValue);
            dest.writeString(createTime);
            dest.writeString(dictCode);
            dest.writeString(showSort);
            dest.writeString(dictName);
            dest.writeString(dictId);
            dest.writeString(remarks);
            dest.writeByte((byte) (isselect ? 1 : 0));
            dest.writeString(priceStart);
            dest.writeString(priceEnd);
        }


        protected ObjectModelEach() {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only result and message are written, so the object list and every nested group are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(result);
        dest.writeString(message);
    }

    /**
     * Recreates the top-level bean from a parcel, with object left null.
     */
    public static final Creator<AiFindTagBean> CREATOR = new Creator<AiFindTagBean>() {
        @Override
        public AiFindTagBean createFromParcel(Parcel in) {
            return new AiFindTagBean(in);
        }

        @Override
        public AiFindTagBean[] newArray(int size) {
            return new AiFindTagBean[size];
        }
    };
}
