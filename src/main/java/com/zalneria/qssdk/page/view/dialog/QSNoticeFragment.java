/*
 * Builds the notice dialog's view by choosing a portrait or landscape layout and loading the
 * configured notice image into it. Tapping the image opens the configured notice URL in an outside
 * app, and the close control dismisses the dialog.
 */
package com.zalneria.qssdk.page.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.xutils.x;
import com.zalneria.android.framework.common.util.NotchUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import org.xutils.image.ImageOptions;
import com.zalneria.qssdk.base.QSBaseDialog;
import com.zalneria.qssdk.manager.config.ConfigHandler;

/**
 * 公告提醒弹窗
 */
public class QSNoticeFragment extends QSBaseDialog {

    @Override
    public View onDialogCreate() {

        View inflate;

        if (NotchUtils.isPortrait(getActivity())){
            inflate = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayout("qs_dialog_notice"), null);
        }else{
            inflate = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayout("qs_dialog_notice_land"), null);
        }

        ImageView iv = (ImageView) inflate.findViewById(ResourceIdUtil.getId("qs_notice_iv"));

        // Any exception in the config chain, such as a null bean along the way, dismisses the
        // dialog instead of propagating out of onDialogCreate.
        try {
            String resourcepath = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getNotice_resource().getNotice_image();

            // TextUtils.isEmpty treats null the same as an empty string, so a missing image path
            // also dismisses the dialog.
            if (TextUtils.isEmpty(resourcepath)){
                dismiss();
            }

            // CENTER_INSIDE shrinks the image to fit inside the view without cropping and never
            // enlarges it.
            x.image().bind(iv,resourcepath,new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.CENTER_INSIDE).build());

        }catch (Exception e){
            dismiss();
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The URL is read when the image is tapped, not at creation, so it reflects
                    // whatever the config holds at that moment.
                    String notice_url = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getNotice_resource().getNotice_url();
                    if (!TextUtils.isEmpty(notice_url)) {
                        Uri uri = Uri.parse(notice_url);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // A null from resolveActivity means no installed app can handle the URI,
                        // and the tap then does nothing instead of throwing
                        // ActivityNotFoundException.
                        if (it.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(it);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        inflate.findViewById(ResourceIdUtil.getId("qs_notice_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }
}
