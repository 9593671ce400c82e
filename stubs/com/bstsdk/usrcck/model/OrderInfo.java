// Stand-in for the channel SDK's (com.bstsdk.usrcck) order model, which cannot be had here: the
// setters QsChannelPlatformImp calls, the amount the stand-in's recharge answers with, and the
// order number tests read back.
package com.bstsdk.usrcck.model;

public class OrderInfo {

    private String cpOrderID;
    private int amount;
    private int count;
    private String goodsID;
    private String goodsName;
    private String goodsDesc;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }
}
