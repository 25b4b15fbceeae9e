/*
 * Holds a login result: the user's identity, head image, loginId and token, the user type, and
 * whether a company must be chosen from corpList. needSelectCorp and corpList are separate, and
 * nothing here checks that a true flag comes with a non-empty list. All values are read-only, so
 * the result is used as received.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：登录结果（用户信息、令牌与可选企业）
 */
public class LoginBean {

    private String userId;
    private String username;
    private String phone;
    private String headImgUrl;
    private String loginId;
    private String token;
    /**
     * "1" 企业用户，"0" 个人用户
     */
    private String userType;
    /**
     * 是否需要选择企业
     */
    private boolean needSelectCorp;
    private List<CorpListBean> corpList;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getToken() {
        return token;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isNeedSelectCorp() {
        return needSelectCorp;
    }

    public List<CorpListBean> getCorpList() {
        return corpList;
    }

    /**
     * 描述：账号可登录的企业
     */
    public static class CorpListBean {

        /**
         * corpFlag is numeric text, so code that needs a number must parse it and handle null.
         */
        private String corpId;
        /**
         * 企业系统类型，数字文本，如 "4"
         */
        private String corpFlag;

        public String getCorpId() {
            return corpId;
        }

        public String getCorpFlag() {
            return corpFlag;
        }
    }
}
