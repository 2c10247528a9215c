package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for BGABanner's BGABannerUtil: dp to pixels with the context's display metrics.
 */
public class BGABannerUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
