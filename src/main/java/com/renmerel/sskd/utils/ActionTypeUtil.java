package com.renmerel.sskd.utils;

import android.content.Context;

import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.me.activity.AppendActivity;
import com.renmerel.sskd.me.forward.ForwardArticleActivity;
import com.renmerel.sskd.me.read.GetGoldByReadActivity;
import com.renmerel.sskd.me.translate.GoldTranslateActivity;
import com.renmerel.sskd.me.withdraw.WithDrawActivity;

public class ActionTypeUtil {
    /**
     * Maps server action codes to screens. Codes 2, 20, 30 and 40 open MainActivity on tabs 3, 1,
     * 0 and 2. Any unlisted code does nothing.
     */
    public static void switchActionType(Context context, int actionType) {
        switch (actionType) {
            case 2:
                MainActivity.start(context, 3);
                break;
            case 3:
                GetGoldByReadActivity.start(context);
                break;
            case 4:
                ApprenticeActivity.start(context, "");
                break;
            case 5:
                ForwardArticleActivity.start(context);
                break;
            case 6:
                AppendActivity.start(context);
                break;
            case 7:
                GoldTranslateActivity.start(context);
                break;
            case 8:
                WithDrawActivity.start(context);
                break;
            case 20:
                MainActivity.start(context, 1);
                break;
            case 30:
                MainActivity.start(context, 0);
                break;
            case 40:
                MainActivity.start(context, 2);
                break;  
        }
    }
}
