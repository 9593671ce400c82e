/*
 * Real-name verification page: the user enters a name and an 18-character ID number, which are
 * posted with the user id taken from the "userinfo" login bean. Only a success code moves on,
 * reopening the container with function code 12 and the same bean, then finishing this activity.
 * Any other response leaves the user on the page. A loading indicator covers the request from
 * submission until onFinish.
 */
package com.zalneria.qssdk.page.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneria.android.framework.ToastUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqAas;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespAasBean;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.view.widget.ZalneRiaEditText;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;
import com.zalneria.qssdk.platform.QsPlatformImp;

public class ZalneRiaAssView extends QSContainerViewImp {
    private RespLoginBean respLoginBean;

    private ContainerActivity mActivity;
    private TextView qs_smrz_tv_msg;
    private ZalneRiaEditText qs_smrz_et_name;
    private ZalneRiaEditText qs_smrz_et_numbers;
    private Button qs_smrz_bt_confirm;

    public ZalneRiaAssView(ContainerActivity activity, Bundle savedInstanceState) {
        mActivity = activity;
        mActivity.setContentView(ResourceIdUtil.getLayout("qs_aas_view"));
        // The bean must be present, because startAuth reads its user id with no null check.
        respLoginBean = (RespLoginBean) savedInstanceState.getSerializable("userinfo");
        ImageView qs_smrz_logo = (ImageView) mActivity.findViewById(ResourceIdUtil.getId("qs_aas_logo"));
        setTitleLogo(qs_smrz_logo);
        qs_smrz_tv_msg = (TextView) mActivity.findViewById(ResourceIdUtil.getId("qs_aas_tv_msg"));
        qs_smrz_et_name = (ZalneRiaEditText) mActivity.findViewById(ResourceIdUtil.getId("qs_aas_et_name"));
        qs_smrz_et_numbers = (ZalneRiaEditText) mActivity.findViewById(ResourceIdUtil.getId("qs_aas_et_numbers"));
        qs_smrz_bt_confirm = (Button) mActivity.findViewById(ResourceIdUtil.getId("qs_aas_bt_confirm"));
        qs_smrz_bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAuth();
            }
        });
        // Any missing link in the config chain throws, and the exception is swallowed, so the
        // message keeps whatever text the layout supplies.
        try {
            String aasTips = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean()
                    .getConfig_resource().getRealname_auth_explain();
            qs_smrz_tv_msg.setText(aasTips);
        } catch (Exception e) {

        }
    }

    /**
     * Checks run in order and stop at the first failure: empty name, then empty number, then a
     * length other than 18. For example, a 15-character number is rejected, while 18 characters of
     * any kind pass to the server.
     */
    private void startAuth() {
        String name = qs_smrz_et_name.getText().toString();
        String numbers = qs_smrz_et_numbers.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名！");
            return;
        }
        if (TextUtils.isEmpty(numbers)) {
            ToastUtils.showToast("请输入身份证号码！");
            return;
        }
        if (numbers.length() != 18) {
            ToastUtils.showToast("身份证号码输入有误！");
            return;
        }
        ReqAas request = new ReqAas();
        request.idcard = numbers;
        request.real_name = name;
        request.user_id = respLoginBean.getUser_id();
        // Shown before the post and dismissed in onFinish, which covers both the result and the
        // error paths.
        showLoading(mActivity, ResourceIdUtil.getStringInfo("qs_str_commit_aas"));
        QsHttpManager.getInstance().sendPost(request, new HttpBackListener<RespDTO<RespAasBean>>(){

            @Override
            public void onResult(RespDTO<RespAasBean> respDTO) {
                // Only QS_SUC_CODE advances, and other codes give no feedback here. Errors
                // reported through onError also leave the page as it is.
                if (respDTO.code == QsErrorCode.QS_SUC_CODE) {
                    doActionChildView();
                }
            }

            @Override
            public void onError(RespDTO respDTO) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    /**
     * Replaces this screen with a new container page (code 12) carrying the same login bean.
     * overridePendingTransition(0, 0) removes the switch animation, and finish() drops this page
     * from the back stack.
     */
    protected void doActionChildView() {
        Intent target = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userinfo", respLoginBean);
        bundle.putInt("FUNCTION_CODE", 12);//跳转的目标页面
        target.putExtras(bundle);
        target.setClass(mActivity, ContainerActivity.class);
        mActivity.startActivityForResult(target, QsPlatformImp.LOGIN_REQUEST_CODE);
        mActivity.overridePendingTransition(0, 0);
        mActivity.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return false;
    }
}
