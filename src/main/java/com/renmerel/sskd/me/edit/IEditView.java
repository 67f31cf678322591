package com.renmerel.sskd.me.edit;

import android.content.Context;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.JobResult;
import com.renmerel.sskd.entity.result.UploadPortraitResult;
import com.renmerel.sskd.entity.result.UserInfoResult;

/**
 * Callbacks EditUserPresent makes with the profile, the local choice lists and the results of
 * each profile change.
 */
public interface IEditView extends IBaseView {

    void showUserEditView(UserInfoResult result);

    void showEducationInfo(String[] result);

    void showJobData(JobResult result);

    void showUploadPortraitResult(UploadPortraitResult result);

    /**
     * The presenter reads the app's own choice lists through this context.
     */
    Context getContext();

    void showSetEduResult(BaseResult result);

    void showSetJobResult(BaseResult result);

    void showSetSexResult(BaseResult result);

    void showSetBirthResult(BaseResult result);

    void showSetNickResult(BaseResult result);
}
