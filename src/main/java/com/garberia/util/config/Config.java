/*
 * Holds app-wide state as the Application object: the signed-in user's values, the selected event,
 * family and peripheral, a device list, and Handlers that screens register so other code can
 * signal them. getFamilies caches the family table read through FamilyDaoImpl. notifyEventChanged,
 * notifyFamilyChanged and commit mark that cache stale, set AvatarImageLoader.reload and post
 * message 12 to the registered handlers, skipping any that are null. reset drops the cache and the
 * login values. Several accessor pairs read and write the same field under two names.
 */
package com.garberia.util.config;

import android.app.Application;
import android.os.Handler;

import com.garberia.util.AvatarImageLoader;
import com.garberia.util.dao.impl.FamilyDaoImpl;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Peripheral;

import java.util.List;

public class Config extends Application {
    public static int STATE_ON = 1, STATE_OFF = 0;
    private BT_Event event;
    private List families;
    /**
     * Set by the three change methods and cleared by getFamilies after a reload; while it is false
     * and families is non-null, getFamilies returns the cached list without touching the database.
     */
    private boolean familiesDirty;
    private Handler familyHandler;
    private List devices;
    private Handler reloadHandler;
    private String label;
    private Peripheral peripheral;
    private Family family;
    private Handler tempHandler;
    private Handler dataHandler;
    private Handler notifyHandler;
    private Handler syncHandler;
    private Handler remindHandler;

    public final BT_Event getEvent() {
        return event;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setDataHandler(Handler t) {
        dataHandler = t;
    }

    public final void setEvent(BT_Event event) {
        this.event = event;
    }

    public final void setFamily(Family family) {
        this.family = family;
    }

    public final void setPeripheral(Peripheral peripheral) {
        this.peripheral = peripheral;
    }

    public Config() {
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setDevices(List devices) {
        this.devices = devices;
    }

    public final Family getFamily() {
        return family;
    }

    public final void setFamilyHandler(Handler h) {
        familyHandler = h;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final List getDevices() {
        return devices;
    }

    private String userName;
    private int type;
    private String address;
    private int lastType;

    public final void setReloadHandler(Handler reloadHandler) {
        this.reloadHandler = reloadHandler;
    }

    public final List getFamilies() {
        // Reloads when nothing is cached or a change method has marked the cache stale; e.g. after
        // notifyFamilyChanged the next call queries the table once, and later calls reuse that
        // list.
        if (families == null || familiesDirty) {
            // A new FamilyDaoImpl is built for each reload, and the list it returns replaces the
            // cached one.
            families = new FamilyDaoImpl(getApplicationContext())
                    .findAll();
            familiesDirty = false;
        }
        return families;
    }

    public final void setTempHandler(Handler handler) {
        tempHandler = handler;
    }

    public final Handler getDataHandler() {
        return dataHandler;
    }

    public final void setNotifyHandler(Handler h) {
        notifyHandler = h;
    }

    public final Handler getFamilyHandler() {
        return familyHandler;
    }

    public final void setRemindHandler(Handler h) {
        remindHandler = h;
    }

    public final int getType() {
        return type;
    }

    public final void setSyncHandler(Handler h) {
        syncHandler = h;
    }

    public final String getAddress() {
        return address;
    }

    public final void notifyEventChanged() {
        // The cache is marked stale before the message is posted, so a handler that calls
        // getFamilies while handling message 12 gets freshly read data.
        this.familiesDirty = true;
        AvatarImageLoader.reload = true;
        if (reloadHandler != null)
            reloadHandler.sendEmptyMessage(12);
        // Unlike commit, both notify methods also signal the notify handler.
        sendNotify();
    }

    public final void notifyFamilyChanged() {
        this.familiesDirty = true;
        AvatarImageLoader.reload = true;
        // Same steps as notifyEventChanged, except that the first message goes to the family
        // handler instead of the reload handler.
        if (this.familyHandler != null)
            this.familyHandler.sendEmptyMessage(12);
        this.sendNotify();
    }

    public final Handler getTempHandler() {
        return this.tempHandler;
    }

    public final Peripheral getPeripheral() {
        return this.peripheral;
    }

    public final Handler getNotifyHandler() {
        return this.notifyHandler;
    }

    public final Handler getSyncHandler() {
        return this.syncHandler;
    }

    private void sendNotify() {
        if (this.notifyHandler != null)
            this.notifyHandler.sendEmptyMessage(12);
    }

    public final void reset() {
        if (this.families != null) {
            // Clears the cached list in place, so a caller still holding the list returned by
            // getFamilies sees it emptied; the reference is then dropped so the next getFamilies
            // reloads.
            this.families.clear();
            this.families = null;
        }
        this.userName = null;
        // -1 marks that no member is logged in, for both getType and getMemberId, which share this
        // field.
        this.type = -1;
        this.address = null;
        this.lastType = -1;
        // Only the reload and notify handlers are dropped here; the data, family, temp, sync and
        // remind handlers, the event, family, devices and familiesDirty keep their values.
        this.reloadHandler = null;
        this.peripheral = null;
        this.notifyHandler = null;
        this.label = null;
    }

    /** The client key the server gave at login; the same value as getAddress. */
    public final String getClientKey() {
        return address;
    }

    public final void setClientKey(String clientKey) {
        // Writes the same field as setAddress, so either setter overwrites the other's value.
        this.address = clientKey;
    }

    /** The logged-in member's id; the same value as getType. */
    public final int getMemberId() {
        return type;
    }

    public final void setMemberId(int memberId) {
        // Writes the same field as setType; reset sets it to -1.
        this.type = memberId;
    }

    /** The logged-in user name; the same value as setLabel stores. */
    public final void setUserName(String userName) {
        this.label = userName;
    }

    /**
     * The measuring screen's handler: it gets the readings (the temp handler), the disconnect
     * notice and the family reload notice, so getHandler and getTempHandler return one handler.
     */
    public final Handler getHandler() {
        return tempHandler;
    }

    public final void setHandler(Handler handler) {
        // Replaces whatever setTempHandler stored, since both write tempHandler.
        this.tempHandler = handler;
    }

    /**
     * After the family table was rewritten: the next getFamilies reloads it, and an open family
     * list (the reload handler) reloads now.
     */
    public final void commit() {
        // Unlike the two notify methods, commit posts only to the reload handler and does not call
        // sendNotify.
        this.familiesDirty = true;
        AvatarImageLoader.reload = true;
        if (reloadHandler != null)
            reloadHandler.sendEmptyMessage(12);
    }

    public final void resetState() {
        reset();
    }
}
