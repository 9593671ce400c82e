package com.zalneria.qssdk.page.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.base.QSBaseDialog;

/**
 * 防沉迷提示弹框，显示参数content中的内容
 */
public class QSAdditionFragment extends QSBaseDialog {

    @Override
    public View onDialogCreate() {
        View inflate = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayout("qs_dialog_addition"), null);

        TextView tv = (TextView) inflate.findViewById(ResourceIdUtil.getId("qs_addition_tv"));
        tv.setText(getArguments().getString("content"));

        inflate.findViewById(ResourceIdUtil.getId("qs_additon_bt_agree")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }
}
