/*
 * Loads the configured title logo and owns a single reusable loading dialog for SDK pages. The
 * other container callbacks do nothing or report events as unhandled. showLoading creates the
 * dialog lazily, dismissLoading hides it, and onDestory releases it so the next showLoading builds
 * a new one.
 */
package com.zalneria.qssdk.page.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;

import org.xutils.x;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.interfaces.IContainerView;
import com.zalneria.qssdk.page.view.ZalneRiaLoadingDialog;

public class QSContainerViewImp implements IContainerView {

    /**
     * Created by the first showLoading call and kept until onDestory, so its activity and message
     * are fixed when it is created.
     */
    private ZalneRiaLoadingDialog zalneRiaLoadingDialog;

    public void setTitleLogo(ImageView imageView) {
        try {
            // Any failure, including a null anywhere in the config chain, is swallowed and leaves
            // the image view unchanged.
            String resourcepath = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getIcon_resource().getLogo();
            x.image().bind(imageView,resourcepath);
        }catch (Exception e){

        }
    }

    @Override
    public void onDestory() {
        if (zalneRiaLoadingDialog != null) {
            zalneRiaLoadingDialog.dismiss();
            zalneRiaLoadingDialog = null;
        }
    }

    public void showLoading(Activity context, String message) {

        // The message is used only here, so a later call with a different message still shows the
        // first one.
        if (zalneRiaLoadingDialog == null){
            zalneRiaLoadingDialog = new ZalneRiaLoadingDialog(context,message);
        }

        if (!zalneRiaLoadingDialog.isShowing()){
            zalneRiaLoadingDialog.show();
        }else{
            zalneRiaLoadingDialog.dismiss();
            zalneRiaLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (zalneRiaLoadingDialog != null)
            zalneRiaLoadingDialog.dismiss();
    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false here and in onBackPressed leaves the event for the caller to handle.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {

    }
}
