/*
 * Lists the child accounts of the logged-in parent inside the container activity and lets the user
 * add one, log in as one, or go back to the login page. The constructor reads the parent login
 * from the bundle, wires the buttons and ends by calling reqChildList to fetch the children. The
 * add dialog's callback and the list response both feed the same ChildAccountBaseAdapter, and
 * whichever arrives first creates it. Tapping a row runs childLogin; on success it reports a login
 * result built from the parent's token and the child's id, then finishes the activity.
 */
package com.zalneria.qssdk.page.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.constants.QSFunType;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqChildList;
import com.zalneria.qssdk.http.request.ReqChildLogin;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespChildAccountBean;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.view.dialog.QSAddChildAccountFragment;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;
import com.zalneria.qssdk.platform.QsPlatformImp;
import com.zalneria.qssdk.platform.bean.QsAccountInfo;

import java.util.ArrayList;
import java.util.List;

public class ZalneRiaChildAccountView extends QSContainerViewImp {



    private ContainerActivity mActivity;
    private ListView qs_child_lv;
    /**
     * Holds the children from the first successful list response; when the adapter is built from
     * it, the adapter keeps this same list object, so rows later inserted by notifyDatas land here
     * too.
     */
    private List<RespChildAccountBean> respChildAccountBeans;
    private ChildAccountBaseAdapter childAccountBaseAdapter;
    /**
     * Parent login passed in under "userinfo"; its user id is sent as the parent id and its token
     * is reused for every child login.
     */
    private RespLoginBean respLoginBean;



    public ZalneRiaChildAccountView(ContainerActivity activity, Bundle bundle) {
        this.mActivity = activity;
        mActivity.setContentView(ResourceIdUtil.getLayout("qs_child_choice_view"));
        // The bundle must carry a RespLoginBean under "userinfo"; without one, the username lookup
        // below throws.
        respLoginBean = (RespLoginBean) bundle.getSerializable("userinfo");
        setTitleLogo((ImageView) activity.findViewById(ResourceIdUtil.getId("qs_logo")));

        activity.findViewById(ResourceIdUtil.getId("qs_chlid_iv_info")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doChildInfoViewAction();
            }
        });
        qs_child_lv = (ListView) activity.findViewById(ResourceIdUtil.getId("qs_child_lv"));

        TextView qs_chlid_current_account = (TextView) activity.findViewById(ResourceIdUtil.getId("qs_chlid_current_account"));
        qs_chlid_current_account.setText(respLoginBean.getUsername());

        activity.findViewById(ResourceIdUtil.getId("qs_add_child")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QSAddChildAccountFragment fragment = new QSAddChildAccountFragment();
                fragment.setPid(respLoginBean.getUser_id(), new QSAddChildAccountFragment.ChildAccountCallBackListener() {
                    @Override
                    public void childAccountInfo(RespChildAccountBean respChildAccountBean) {
                        // This local list shadows the field of the same name and holds only the
                        // new child, so the field itself is not touched here.
                        List<RespChildAccountBean> respChildAccountBeans = new ArrayList<RespChildAccountBean>();
                        respChildAccountBeans.add(respChildAccountBean);

                        // If the list request has not built the adapter yet, the adapter is
                        // created over this one-entry list; otherwise notifyDatas prepends the
                        // child, so it appears at position 0 with the highlighted background.
                        if (childAccountBaseAdapter == null) {
                            childAccountBaseAdapter = new ChildAccountBaseAdapter(mActivity, respChildAccountBeans);
                            qs_child_lv.setAdapter(childAccountBaseAdapter);
                        } else {
                            childAccountBaseAdapter.notifyDatas(respChildAccountBeans);
                        }
                    }
                });
                fragment.show(mActivity, fragment, "QSAddChildAccountFragment");
            }
        });
        activity.findViewById(ResourceIdUtil.getId("qs_iv_switch_account")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bd = new Bundle();
                bd.putInt("FUNCTION_CODE", 1);
                intent.putExtras(bd);
                intent.setClass(mActivity, ContainerActivity.class);
                // Opens the container with function code 1 for a result, then finishes this screen
                // with no transition so the new page replaces it.
                mActivity.startActivityForResult(intent, QsPlatformImp.LOGIN_REQUEST_CODE);
                activity.overridePendingTransition(0, 0);
                activity.finish();
            }
        });


        reqChildList();
    }


    private void reqChildList() {
        ReqChildList reqChildList = new ReqChildList();
        // The parent's user id goes out as pid, and the reply is read as a list of
        // RespChildAccountBean.
        reqChildList.pid = respLoginBean.getUser_id();
        QsHttpManager.getInstance().sendPost(reqChildList, new HttpBackListener<RespDTO<List<RespChildAccountBean>>>() {
            @Override
            public void onResult(RespDTO<List<RespChildAccountBean>> result) {

                // Only a success code is handled; the list field and the adapter are each built at
                // most once, so a second successful response changes neither.
                if (result.code == QsErrorCode.QS_SUC_CODE) {
                    if (respChildAccountBeans == null) {
                        respChildAccountBeans = new ArrayList<RespChildAccountBean>();
                        respChildAccountBeans.addAll(result.getData());
                    }

                    if (childAccountBaseAdapter == null) {
                        childAccountBaseAdapter = new ChildAccountBaseAdapter(mActivity, respChildAccountBeans);
                        qs_child_lv.setAdapter(childAccountBaseAdapter);
                    }
                }
            }

            @Override
            public void onError(RespDTO dto) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void doChildInfoViewAction() {
        Intent intent = new Intent();
        Bundle bd = new Bundle();
        // Function code 13 selects the page ContainerActivity shows; unlike the switch-account
        // path, this screen is not finished and stays underneath.
        bd.putInt("FUNCTION_CODE", 13);
        intent.putExtras(bd);
        intent.setClass(mActivity, ContainerActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(0, 0);
    }

    /**
     * Both key hooks return true for every key and do nothing else in this view.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }




    /**
     * Adapter over a list it does not copy: notifyDatas inserts into that same list, and rows are
     * bound straight from it by position.
     */
    private final class ChildAccountBaseAdapter extends BaseAdapter {
        private Context context;
        private List<RespChildAccountBean> datas;
        private LayoutInflater inflater;

        public ChildAccountBaseAdapter(Context context, List<RespChildAccountBean> datas) {
            this.context = context;
            this.datas = datas;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Inserts the given children at the front in their given order, then redraws, so the
         * latest additions sit at position 0.
         */
        public void notifyDatas(List<RespChildAccountBean> list) {
            datas.addAll(0, list);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItem listItem = null;
            // Holder reuse: a new row is inflated once and its four views are cached in the tag,
            // and recycled rows read them back instead of searching again.
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIdUtil.getLayout("qs_child_adapter"), null);
                listItem = new ListItem();
                listItem.username = (TextView) convertView.findViewById(ResourceIdUtil.getId("qs_chlid_username"));
                listItem.nickname = (TextView) convertView.findViewById(ResourceIdUtil.getId("qs_chlid_nickname"));
                listItem.qs_rl_item = (RelativeLayout) convertView.findViewById(ResourceIdUtil.getId("qs_rl_item"));
                listItem.qs_adapter_bg = (RelativeLayout) convertView.findViewById(ResourceIdUtil.getId("rl_child_adapter_bg"));
                convertView.setTag(listItem);
            } else {
                listItem = (ListItem) convertView.getTag();
            }


            // Position 0 gets the selected-style background and every other row the plain one;
            // this is set on every bind because a recycled row keeps its previous background.
            if (position == 0){
                listItem.qs_adapter_bg.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bg_child_adapter_choice"));
            }else {
                listItem.qs_adapter_bg.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bg_child_adapter"));
            }

            final RespChildAccountBean respChildAccountBean = datas.get(position);
            listItem.username.setText(respChildAccountBean.getUsername());
            listItem.nickname.setText(respChildAccountBean.getNickname());

            // The listener is replaced on each bind, so a recycled row logs in as the child now at
            // its position.
            listItem.qs_rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the child login request. Once the server accepts it, the result is
                    // reported with the parent's token and the child's id.
                    childLogin(respChildAccountBean.getUser_child_id(), respLoginBean.getToken(), new Runnable() {
                        @Override
                        public void run() {
                            // The result is built locally rather than from the child-login reply:
                            // the parent's token, the child id as user id, and the child's
                            // username.
                            RespDTO<QsAccountInfo> respDTO = new RespDTO<QsAccountInfo>();
                            respDTO.code = QsErrorCode.QS_SUC_CODE ;
                            QsAccountInfo qsAccountInfo = new QsAccountInfo();
                            qsAccountInfo.setToken(respLoginBean.getToken());
                            qsAccountInfo.setUser_id(respChildAccountBean.getUser_child_id());
                            qsAccountInfo.setUsername(respChildAccountBean.getUsername());
                            respDTO.data = qsAccountInfo;
                            respDTO.msg = "success";
                            // The same result goes two ways: to the module listener as a login
                            // event for QsPlatformImp, and back to the caller as the "result"
                            // extra before the activity finishes.
                            ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_LOGIN_TYPE,respDTO);

                            Intent intent = new Intent();
                            intent.putExtra("result", respDTO);
                            mActivity.setResult(Activity.RESULT_OK,intent);

                            mActivity.finish();
                        }
                    });

                }
            });


            return convertView;
        }


        public final class ListItem {
            public TextView username;
            public TextView nickname;
            public RelativeLayout qs_rl_item;
            public RelativeLayout qs_adapter_bg;
        }
    }



    /**
     * Sends the child login request and runs onLogin when the server answers code 0; a refusal or
     * a network error leaves the screen as it is.
     */
    private void childLogin(final String user_child_id, final String token, final Runnable onLogin) {

        ReqChildLogin reqChildLogin = new ReqChildLogin();
        reqChildLogin.user_child_id = user_child_id;
        reqChildLogin.token = token;
        // Only the response code is checked; the returned bean is never read.
        QsHttpManager.getInstance().sendPost(reqChildLogin, new HttpBackListener<RespDTO<RespChildAccountBean>>() {
            @Override
            public void onResult(RespDTO<RespChildAccountBean> result) {
                if (result.code == QsErrorCode.QS_SUC_CODE) {
                    onLogin.run();
                }
            }

            @Override
            public void onError(RespDTO dto) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


}
