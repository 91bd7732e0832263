/*
 * Three-level selectable tree: TypesBean holds TypesModel items, and each TypesModel holds Bean
 * entries. Each level has code, text and an isselect flag.
 */
package com.belrozo.YueZhu.Bean;

import java.util.ArrayList;
import java.util.List;

public class TypesBean {

    /**
     * Strings start empty and lists start as empty ArrayLists, so a new instance has no null
     * fields until one is assigned.
     */
    public String code = "";
    public String text = "";
    public boolean isselect = false;


    public List<TypesModel> item = new ArrayList<>();

    public static class TypesModel {

        public boolean isselect = false;

        public String text = "";
        public String code = "";

        public List<Bean> list = new ArrayList<>();


    }

    public static class Bean {

        public String code = "";
        public String text = "";
        public boolean isselect = false;

    }

}
