/*
 * Holds one shop goods entry as six strings for ShopPageListAdapter, which reads the image url,
 * text, price, btc and num to fill a row. The goods id travels with the entry, but that adapter
 * does not read it.
 */
package com.calririx.pbq.step.data;

public class ShopListData {
    //图片链接
    private String mImageUrl;
    private String mText;
    /**
     * Shown as given in the shop_page_list_money view, so any currency formatting must already be
     * in the string.
     */
    private String mPrice;
    /**
     * Shown as given in the shop_page_list_btc view.
     */
    private String mBtc;
    private String mNum;
    private String mGoodId;

    /**
     * Takes price before text, which differs from the field order, so callers must pass the
     * arguments in this order.
     */
    public ShopListData(String imageUrl, String price, String text, String btc,String num,String goodId){

        mImageUrl =imageUrl;
        mPrice = price;
        mText = text;
        mBtc = btc;
        mNum = num;
        mGoodId = goodId;

    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getBtc() {
        return mBtc;
    }

    public void setBtc(String btc) {
        mBtc = btc;
    }

    public String getNum() {
        return mNum;
    }

    public void setNum(String num) {
        mNum = num;
    }

    public String getGoodId() {
        return mGoodId;
    }

    public void setGoodId(String goodId) {
        mGoodId = goodId;
    }

}
