package com.stx.xhb.androidx.entity;

// Stand-in for XBanner's SimpleBannerInfo: the type of a banner page's model. The app's models are
// all null; XBanner only hands each one to loadBanner.
public abstract class SimpleBannerInfo {
}
