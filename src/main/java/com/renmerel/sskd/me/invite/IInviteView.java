/*
 * View contract through which the invite presenter hands the server's invite-code result back to
 * the screen.
 */
package com.renmerel.sskd.me.invite;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.InviteCodeResult;

public interface IInviteView extends IBaseView {

    void showInputCodeResult(InviteCodeResult result);
}
