/*
 * Runs a single shared queue of dialog builders: next() removes the head entry and shows it, and
 * over() clears the showing flag and then shows the following one.
 */
package com.valtelio.dialog.manager;

import com.valtelio.dialog.CommDialog;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 弹窗管理
 */
public class SYDialogsManager {
    public volatile boolean showing = false;

    public static SYDialogsManager getInstance() {
        return DialogHolder.instance;
    }

    private SYDialogsManager() {
    }

    public ConcurrentLinkedQueue<DialogWrapper> dialogQueue = new ConcurrentLinkedQueue<>();


    /**
     * 上个弹窗关闭
     */
    public synchronized void over() {
        showing = false;
        next();
    }


    /**
     * 弹出下一个窗口
     */
    public final synchronized void next() {
        // An empty queue or a null builder shows nothing and leaves showing as it was; next() does
        // not check showing before it shows a dialog.
        DialogWrapper dialogWrapper = dialogQueue.poll();
        if (dialogWrapper != null) {
            CommDialog.Builder dialog = dialogWrapper.getDialog();
            if (dialog != null) {
                showing = true;
                dialog.show();
            }
        }
    }


    public static class DialogHolder {
        public static SYDialogsManager instance = new SYDialogsManager();
    }
}
