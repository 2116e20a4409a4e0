// Stand-in for the share SDK's platform enum: a small replacement written for this project.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { QQ, WEIXIN, WEIXIN_CIRCLE }
