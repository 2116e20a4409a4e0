package com.calririx.pbq.step.data;

/**
 * Holder for one shop list item as bound by ShopPageListAdapter. All values are kept as strings.
 */
public class ShopListData {
    //图片链接
    private String mImageUrl;
    private String mText;
    private String mMoneyUrl;
    private String mBtc;
    private String mNum;
    private String mGoodId;

    /**
     * Takes moneyUrl before text, which differs from the field order, so callers must pass the
     * arguments in this order.
     */
    public ShopListData(String imageUrl, String moneyUrl, String text, String btc,String num,String goodId){

        mImageUrl =imageUrl;
        mMoneyUrl = moneyUrl;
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

    public String getMoneyUrl() {
        return mMoneyUrl;
    }

    public void setMoneyUrl(String moneyUrl) {
        mMoneyUrl = moneyUrl;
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
