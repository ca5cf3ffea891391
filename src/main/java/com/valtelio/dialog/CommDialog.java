/*
 * Shows a title-and-message AlertDialog built from the Builder's settings and returns a CommDialog
 * handle that can close it, whether it was shown or only queued. SYDialogsManager's showing flag
 * decides between displaying now and adding a wrapper that holds the Builder to the manager's
 * dialogQueue. The handle points at the real Dialog once it is shown and at the Builder while it
 * waits; each dismiss reports back through over().
 */
package com.valtelio.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.valtelio.dialog.manager.DialogWrapper;
import com.valtelio.dialog.manager.SYDialogsManager;

/**
 * 通用弹窗（标题 + 内容）。new CommDialog() 只是占位，dismiss() 随时可调；
 * Builder.show() 在另一个 CommDialog 显示时进入 SYDialogsManager 队列，前一个关闭（over()）后再显示。
 */
public class CommDialog {
    private Dialog dialog;
    private Builder builder;

    /**
     * 关闭弹窗；还在排队的则移出队列，从未显示的什么也不做
     */
    public void dismiss() {
        // A queued Builder that is later shown has dialog set, so it is dismissed as a dialog
        // rather than searched for in the queue.
        if (dialog != null) {
            dialog.dismiss();
        } else if (builder != null) {
            // Wrappers are matched by reference to this handle's Builder, so only this handle's
            // entry is removed.
            SYDialogsManager.getInstance().dialogQueue.removeIf(wrapper -> wrapper.dialog == builder);
        }
    }

    public static class Builder {
        private final Context context;
        private final CommDialog commDialog = new CommDialog();
        private int gravity = Gravity.CENTER;
        private CharSequence title;
        private CharSequence content;
        private boolean queued;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * 显示弹窗并返回它；已有 CommDialog 显示时先排队（SYDialogsManager.next() 轮到时再调用本方法）
         */
        public CommDialog show() {
            SYDialogsManager manager = SYDialogsManager.getInstance();
            // queued is set the first time, so any later show() on this Builder skips this branch
            // and displays.
            if (manager.showing && !queued) {
                queued = true;
                commDialog.builder = this;
                DialogWrapper wrapper = new DialogWrapper();
                wrapper.dialog = this;
                manager.dialogQueue.add(wrapper);
                return commDialog;
            }
            manager.showing = true;
            Dialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content).create();
            dialog.getWindow().setGravity(gravity);
            // Every dismiss, including one through the handle's dismiss(), reaches the manager
            // here.
            dialog.setOnDismissListener(d -> manager.over());
            commDialog.dialog = dialog;
            dialog.show();
            return commDialog;
        }
    }
}
