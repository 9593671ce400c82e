/*
 * Shows an explanation of child accounts inside the container activity. The text comes from the
 * config held by ConfigHandler, and a single button closes the activity.
 */
package com.zalneria.qssdk.page.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;

public class ZalneRiaChildInfoView extends QSContainerViewImp {

    private ContainerActivity mActivity;
    public ZalneRiaChildInfoView(final ContainerActivity activity, Bundle bundle) {
        mActivity = activity;
        activity.setContentView(ResourceIdUtil.getLayout("qs_child_account_info_view"));
        setTitleLogo((ImageView) activity.findViewById(ResourceIdUtil.getId("qs_defaultlogin_logo")));
        // The button finishes the whole container activity, not just this view.
        activity.findViewById(ResourceIdUtil.getId("qs_child_know_bt")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        TextView qs_tv_child_account_info = (TextView) activity.findViewById(ResourceIdUtil.getId("qs_tv_child_account_info"));
        // Any exception along the config getter chain, such as a null link, is swallowed, and the
        // layout's own text stays in place.
        try {
            String child_explain = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getConfig_resource().getChild_explain();
            qs_tv_child_account_info.setText(child_explain);
        }catch(Exception ex){

        }

    }

    /**
     * Results from other activities are ignored, and both key hooks below return true for every
     * key.
     */
    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }


}
