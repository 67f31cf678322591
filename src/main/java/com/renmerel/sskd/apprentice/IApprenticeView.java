/*
 * Callbacks through which ApprenticePresent delivers each parsed server result, one method per
 * request type, on top of the loading and error methods inherited from IBaseView.
 */
package com.renmerel.sskd.apprentice;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.FriendGoldResult;
import com.renmerel.sskd.entity.result.NewFriendsResult;
import com.renmerel.sskd.entity.result.ShareResult;
import com.renmerel.sskd.entity.result.TotalEarnResult;
import com.renmerel.sskd.entity.result.UserHomeResult;

public interface IApprenticeView extends IBaseView {
    /**
     * ApprenticePresent calls these methods on the main thread, and only after checking that the
     * view is still present.
     */
    void showIncomeResult(TotalEarnResult result);

    void showShareUrlResult(ShareResult result);

    void showNewFriendResult(NewFriendsResult result);

    void showFriendGoldResult(FriendGoldResult result);

    void showUserHomeView(UserHomeResult result);
}
