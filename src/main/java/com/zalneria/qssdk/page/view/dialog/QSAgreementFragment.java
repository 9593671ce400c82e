package com.zalneria.qssdk.page.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.base.QSBaseDialog;
import com.zalneria.qssdk.http.response.bean.RespConfigProtocolBean;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;

/**
 * 首次打开的用户协议与隐私政策弹框，同意后回调
 */
public class QSAgreementFragment extends QSBaseDialog {

    private AgreeCallBack agreeCallBack;

    public interface AgreeCallBack {
        void callBack();
    }

    public void setAgreeCallBack(AgreeCallBack agreeCallBack) {
        this.agreeCallBack = agreeCallBack;
    }

    @Override
    public View onDialogCreate() {
        // Only the agree button closes it.
        setCancelable(false);

        View inflate = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayout("qs_dialog_agreement"), null);

        TextView content = (TextView) inflate.findViewById(ResourceIdUtil.getId("qs_agreement_content"));
        String text = ResourceIdUtil.getStringInfo("qs_agreement_content");
        SpannableString spannable = new SpannableString(text);
        setLinkSpan(spannable, text, ResourceIdUtil.getStringInfo("qs_agree_pact"), true);
        setLinkSpan(spannable, text, ResourceIdUtil.getStringInfo("qs_agree_yinsi"), false);
        content.setText(spannable);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        inflate.findViewById(ResourceIdUtil.getId("qs_additon_bt_agree")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (agreeCallBack != null) {
                    agreeCallBack.callBack();
                }
            }
        });

        return inflate;
    }

    /**
     * 给文本中的《用户协议》或《隐私政策》加上点击跳转
     */
    private void setLinkSpan(SpannableString spannable, String text, String linkText, final boolean isPact) {
        int start = text.indexOf(linkText);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openAgreement(isPact);
            }
        }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void openAgreement(boolean isPact) {
        try {
            // The config is read on each tap; before a successful init it is missing and the tap
            // does nothing.
            RespConfigProtocolBean prorocol_resource = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getProrocol_resource();
            String url = isPact ? prorocol_resource.getPact_url() : prorocol_resource.getPrivacy_url();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("FUNCTION_CODE", 3);
                bundle.putString("SJXY_URL", url);
                intent.putExtras(bundle);
                intent.setClass(getActivity(), ContainerActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
