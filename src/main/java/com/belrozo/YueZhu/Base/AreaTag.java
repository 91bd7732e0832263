/*
 * Plain mutable holder for one area label and whether it is selected.
 */
package com.belrozo.YueZhu.Base;

public class AreaTag {
    //区域名字

    public String name;

    //是否被选中

    public boolean isselect = false;

}
