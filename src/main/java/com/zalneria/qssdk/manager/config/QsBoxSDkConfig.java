/*
 * Immutable-style login config, built through the nested Builder, that holds the package id, app
 * id, secret, token, user ids and an Activity. Only build() checks the values. The public
 * constructor copies the builder's fields without any check, and the setters can change fields
 * after construction.
 */
package com.zalneria.qssdk.manager.config;

import android.app.Activity;

import com.zalneria.qssdk.exception.ConfigParamsNullPointException;
import com.zalneria.qssdk.utils.QSToolsUtils;

/**
 * <p>功能描述</p>: sdk登录配置信息
 */
public class QsBoxSDkConfig {

    /**
     * Each field is a copy of the builder value taken when the object was built. Later builder
     * changes do not reach an instance that already exists.
     */
    private String QsSdkPackageId; //包名
    private String QsSdkAppId; //应用id
    private String QsSdkAppSecret; //应用密钥
    private Activity mActivity;
    private String QsSdkToken; //应用token
    private String QsSdkMainUserId; //主账号id
    private String QsSdkChildUserId; //子账号id

    public String getQsSdkPackageId() {
        return QsSdkPackageId;
    }

    public void setQsSdkPackageId(String qsSdkPackageId) {
        QsSdkPackageId = qsSdkPackageId;
    }

    public String getQsSdkAppId() {
        return QsSdkAppId;
    }

    public void setQsSdkAppId(String qsSdkAppId) {
        QsSdkAppId = qsSdkAppId;
    }

    public String getQsSdkAppSecret() {
        return QsSdkAppSecret;
    }

    public void setQsSdkAppSecret(String qsSdkAppSecret) {
        QsSdkAppSecret = qsSdkAppSecret;
    }

    public String getQsSdkMainUserId() {
        return QsSdkMainUserId;
    }

    public void setQsSdkMainUserId(String qsSdkMainUserId) {
        QsSdkMainUserId = qsSdkMainUserId;
    }

    public String getQsSdkChildUserId() {
        return QsSdkChildUserId;
    }

    public void setQsSdkChildUserId(String qsSdkChildUserId) {
        QsSdkChildUserId = qsSdkChildUserId;
    }

    public String getQsSdkToken() {
        return QsSdkToken;
    }

    public void setQsSdkToken(String qsSdkToken) {
        QsSdkToken = qsSdkToken;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * This copies all seven builder fields one by one. A new field must be added both here and in
     * Builder, or it will silently stay null.
     */
    public QsBoxSDkConfig(Builder builder) {
        QsSdkAppId = builder.QsSdkAppId;
        QsSdkPackageId = builder.QsSdkPackageId;
        QsSdkAppSecret = builder.QsSdkAppSecret;
        mActivity = builder.mActivity;
        QsSdkToken = builder.QsSdkToken;
        QsSdkMainUserId = builder.QsSdkMainUserId;
        QsSdkChildUserId = builder.QsSdkChildUserId;
    }

    /**
     * Fluent builder: each setter returns this, so calls chain, and build() checks before
     * constructing.
     */
    public static class Builder {
        private String QsSdkPackageId; //包名
        private String QsSdkAppId; //应用id
        private String QsSdkAppSecret; //应用密钥
        private Activity mActivity;
        private String QsSdkToken; //应用token
        private String QsSdkMainUserId; //主账号id
        private String QsSdkChildUserId; //子账号id

        /**
         * All fields start null. Any field that is never set reaches the config as null, unless
         * build() rejects it.
         */
        public Builder() {

        }

        public Builder withActivity(Activity mActivity) {
            this.mActivity = mActivity;
            return this;
        }

        public Builder setQsSdkPackageId(String qsSdkPackageId) {
            QsSdkPackageId = qsSdkPackageId;
            return this;
        }

        public Builder setQsSdkAppId(String qsSdkAppId) {
            QsSdkAppId = qsSdkAppId;
            return this;
        }

        public Builder setQsSdkAppSecret(String qsSdkAppSecret) {
            QsSdkAppSecret = qsSdkAppSecret;
            return this;
        }

        public Builder setQsSdkMainUserId(String qsSdkMainUserId) {
            QsSdkMainUserId = qsSdkMainUserId;
            return this;
        }

        public Builder setQsSdkChildUserId(String qsSdkChildUserId) {
            QsSdkChildUserId = qsSdkChildUserId;
            return this;
        }

        public Builder setQsSdkToken(String qsSdkToken) {
            QsSdkToken = qsSdkToken;
            return this;
        }

        public QsBoxSDkConfig build() {
            // Only the package id, app secret, main user id and token are checked. The app id,
            // child user id and Activity may be null. For example, a builder with everything
            // except the token fails here with ConfigParamsNullPointException.
            if (QSToolsUtils.isEmpty(QsSdkPackageId, QsSdkAppSecret, QsSdkMainUserId, QsSdkToken)) {
                throw new ConfigParamsNullPointException("please check param is empty");
            }
            return new QsBoxSDkConfig(this);
        }
    }

}
