/*
 * Base dialog fragment that applies a no-title style looked up by name and shows whatever view the
 * subclass returns from onDialogCreate.
 */
package com.zalneria.qssdk.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalneria.android.framework.common.util.ResourceIdUtil;

/**
 * SDK弹框基类，子类在onDialogCreate中返回弹框的内容
 */
public abstract class QSBaseDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is found by name at runtime; a missing style gives id 0, and setStyle then
        // chooses its default theme for STYLE_NO_TITLE.
        setStyle(DialogFragment.STYLE_NO_TITLE, ResourceIdUtil.getStyle("ZalneRia_Dialog"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onDialogCreate();
    }

    public abstract View onDialogCreate();

    /**
     * 在activity上显示弹框
     */
    public void show(Activity activity, QSBaseDialog dialog, String tag) {
        // Shows the dialog argument, not this instance, through the activity's framework
        // FragmentManager.
        dialog.show(activity.getFragmentManager(), tag);
    }
}
