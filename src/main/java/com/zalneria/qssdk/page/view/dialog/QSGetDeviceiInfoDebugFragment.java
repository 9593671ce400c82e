package com.zalneria.qssdk.page.view.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.base.QSBaseDialog;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.manager.config.QsConfigParamsBean;

/**
 * 调试用：显示当前设备id和设备信息，可复制
 */
public class QSGetDeviceiInfoDebugFragment extends QSBaseDialog {

    private ClickCallBack callBack;

    public interface ClickCallBack {
        void callBack();
    }

    public void setCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onDialogCreate() {
        View inflate = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayout("qs_dialog_device_debug"), null);

        QsConfigParamsBean bean = ConfigHandler.getInstance().getQsConfigParamsBean();
        final String info = "deviceId:" + bean.getDeviceId() + "\ndeviceInfo:" + bean.getDeviceInfo();

        TextView content = (TextView) inflate.findViewById(ResourceIdUtil.getId("qs_device_debug_content"));
        content.setText(info);

        inflate.findViewById(ResourceIdUtil.getId("qs_device_debug_copy")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("deviceInfo", info));
            }
        });

        inflate.findViewById(ResourceIdUtil.getId("qs_device_debug_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.callBack();
                }
            }
        });

        return inflate;
    }
}
