/*
 * Stores logged-in accounts as QsUserInfoBean rows in a local xUtils SQLite database through one
 * shared instance. init builds the database config that every later read and write passes to
 * x.getDb, so init has to run first. Reads sort rows by id in descending order and turn any
 * exception into null or false. Writes rethrow a DbException wrapped in a RuntimeException.
 */
package com.zalneria.qssdk.page.db;

import org.xutils.DbManager;
import org.xutils.x;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;

import java.util.List;

public class DBHandler {

    /**
     * Built by init and shared by every read and write; it stays null until init runs.
     */
    private DbManager.DaoConfig daoConfig;

    public static DBHandler getInstance() {
        return InstanceImpl.mInstance;
    }

    /**
     * Holder class, so the single instance is only created on the first getInstance call.
     */
    private static class InstanceImpl {
        private static final DBHandler mInstance = new DBHandler();
    }

    /**
     * Always returns true; WAL mode is switched on each time the database is opened through this
     * config.
     */
    public boolean init() {
        daoConfig = new DbManager.DaoConfig()
                .setDbName("qsuserinfo")//设置数据名称
                .setDbVersion(1)//设置版本，
                .setDbOpenListener(new DbManager.DbOpenListener() {//打开数据库时开启WAL模式
                    @Override
                    public void onDbOpened(DbManager db) throws DbException {
                        db.getDatabase().enableWriteAheadLogging();
                    }
                });
        return true;
    }


    /**
     * Returns every row with the highest id first, or null if the query throws.
     */
    public List<QsUserInfoBean> queryDatas() {
        try {
            return x.getDb(daoConfig).selector(QsUserInfoBean.class).orderBy("id", true).findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With the same descending order, the first row is the one with the highest id; returns null
     * on failure.
     */
    public QsUserInfoBean queryDataFirst() {
        try {
            return x.getDb(daoConfig).selector(QsUserInfoBean.class).orderBy("id", true).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads all rows only to check that at least one exists; a failed query counts as no data.
     */
    public boolean hasDatas() {
        try {
            List<QsUserInfoBean> list = x.getDb(daoConfig).selector(QsUserInfoBean.class).orderBy("id", true).findAll();
            if (list != null && !list.isEmpty()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void deleteUser(QsUserInfoBean userInfoBean) {
        try {
            x.getDb(daoConfig).delete(userInfoBean);
        } catch (DbException e) {

            throw new RuntimeException(e);
        }
    }

    /**
     * Copies name, password and bind flag from the login response and stamps the current time in
     * milliseconds as the login time, then inserts a new row.
     */
    public void saveUser(RespLoginBean loginBean) {

        try {
            QsUserInfoBean qsUserInfoBean = new QsUserInfoBean();
            qsUserInfoBean.setUsername(loginBean.getUsername());
            qsUserInfoBean.setPassword(loginBean.getPassword());
            qsUserInfoBean.setLoginTime(System.currentTimeMillis());
            qsUserInfoBean.setIsBind(loginBean.getIs_phone());

            x.getDb(daoConfig).save(qsUserInfoBean);
        } catch (DbException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Inserts the bean if no matching row exists yet, otherwise overwrites that row.
     */
    public void updateUser(QsUserInfoBean qsUserInfoBean) {
        try {
            x.getDb(daoConfig).saveOrUpdate(qsUserInfoBean);
        } catch (DbException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets the isreal column on every row whose username matches and leaves the other columns as
     * they are.
     */
    public void updateUserRealWhere(String username, int isReal) {
        try {
            x.getDb(daoConfig).update(QsUserInfoBean.class,
                    WhereBuilder.b("username", "=", username),
                    new KeyValue("isreal", isReal));
        } catch (DbException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Matches rows the same way as updateUserRealWhere, but writes the logintime column instead.
     */
    public void updateUserLoginTimeWhere(String username, long loginTime) {
        try {
            x.getDb(daoConfig).update(QsUserInfoBean.class,
                    WhereBuilder.b("username", "=", username),
                    new KeyValue("logintime", loginTime));
        } catch (DbException e) {
            throw new RuntimeException(e);
        }
    }

}
