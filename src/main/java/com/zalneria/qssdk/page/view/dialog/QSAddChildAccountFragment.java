package com.zalneria.qssdk.page.view.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.zalneria.android.framework.ToastUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.base.QSBaseDialog;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqChildRegister;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespChildAccountBean;

/**
 * 添加小号弹框
 */
public class QSAddChildAccountFragment extends QSBaseDialog {

    private String pid; //主账号user_id
    private ChildAccountCallBackListener listener;

    public interface ChildAccountCallBackListener {
        void childAccountInfo(RespChildAccountBean respChildAccountBean);
    }

    public void setPid(String pid, ChildAccountCallBackListener listener) {
        this.pid = pid;
        this.listener = listener;
    }

    @Override
    public View onDialogCreate() {
        View inflate = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayout("qs_dialog_add_child_account"), null);

        final EditText et_nickname = (EditText) inflate.findViewById(ResourceIdUtil.getId("qs_et_child_account_nickname"));

        inflate.findViewById(ResourceIdUtil.getId("qs_child_dilaog_bt_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = et_nickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_child_input_hiht"));
                    return;
                }
                ReqChildRegister reqChildRegister = new ReqChildRegister();
                reqChildRegister.nickname = nickname;
                reqChildRegister.pid = pid;
                QsHttpManager.getInstance().sendPost(reqChildRegister, new HttpBackListener<RespDTO<RespChildAccountBean>>() {
                    @Override
                    public void onResult(RespDTO<RespChildAccountBean> result) {
                        if (result.code == QsErrorCode.QS_SUC_CODE) {
                            if (listener != null) {
                                listener.childAccountInfo(result.getData());
                            }
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(RespDTO error) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });

        inflate.findViewById(ResourceIdUtil.getId("qs_child_dilaog_bt_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }
}
