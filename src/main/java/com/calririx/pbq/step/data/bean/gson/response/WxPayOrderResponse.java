package com.calririx.pbq.step.data.bean.gson.response;

// Field type only; the pay screen reads the order reply with fastjson.
public class WxPayOrderResponse {
}
